/*
 * Wraps a Kotlin lambda as a JS-callable asynchronous function. register collects each argument's
 * expected type and hands an AsyncCallHandler to the bridging object, passing it a weak reference
 * to the app context. When the handler runs, call converts the raw arguments with
 * ArgsHelper.buildArgs and dispatches on kind. Kind 0 passes the promise to the lambda, which
 * settles it itself; any other kind resolves the promise with the lambda's return value.
 */
package unnamed;

import expo.modules.kotlin.exception.InvalidArgsNumberException;
import expo.modules.kotlin.jni.ExpectedType;
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class AsyncFunction extends ExpoFunction {
    public final JsFunction function;
    /**
     * Chooses how function is invoked: 0 means a Function2 taking (arguments, promise), and any
     * other value means a Function1 whose result resolves the promise.
     */
    public final int kind;

    public AsyncFunction(String name, ArgumentInfo[] argInfo, JsFunction function, int kind) {
        super(name, argInfo);
        this.kind = kind;
        this.function = function;
    }

    public void call(Object[] args, Promise promise, AppContext appContext) throws InvalidArgsNumberException, CodedException {
        JsFunction jsFunction = this.function;
        switch (this.kind) {
            case 0:
                ((Function2) jsFunction).invoke(ArgsHelper.buildArgs(this, args, appContext), promise);
                return;
            default:
                promise.resolve(((Function1) jsFunction).invoke(ArgsHelper.buildArgs(this, args, appContext)));
                return;
        }
    }

    @Override
    public final void register(AppContext appContext, JSDecoratorsBridgingObject object, String jsName) {
        WeakReference reference = new WeakReference<>(appContext);
        boolean onQueue = isOnQueue();
        boolean enabled = this.enabled;
        ArgumentInfo[] args = this.args;
        ArrayList types = new ArrayList<>(args.length);
        for (ArgumentInfo argument : args) {
            // typeConverter is lazy, so getValue forces it here, and the expected types end up in
            // argument order.
            types.add(((TypeConverter) argument.typeConverter.getValue()).getExpectedType());
        }
        ExpectedType[] expectedTypes = (ExpectedType[]) types.toArray(new ExpectedType[0]);
        AsyncCallHandler handler = new AsyncCallHandler(reference, jsName, this, appContext, 0);
        object.registerAsyncFunction(name, onQueue, enabled, expectedTypes, handler);
    }
}
