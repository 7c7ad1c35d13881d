// Stand-in for Expo's Either: a value that is of one of two types.
package expo.modules.kotlin.types;

public class Either<FirstType, SecondType> {
    public final Object value;

    public Either(Object value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public FirstType getFirst() {
        return (FirstType) value;
    }

    @SuppressWarnings("unchecked")
    public SecondType getSecond() {
        return (SecondType) value;
    }
}
