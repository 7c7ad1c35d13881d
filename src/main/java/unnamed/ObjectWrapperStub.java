/*
 * Parcelable stub that carries one arbitrary object under a fixed interface descriptor string and
 * the code 2.
 */
package unnamed;

public final class ObjectWrapperStub extends ParcelableStub {
    public final Object remoteObject;

    public ObjectWrapperStub(Object argType) {
        super("com.google.android.gms.dynamic.IObjectWrapper", 2);
        this.remoteObject = argType;
    }
}
