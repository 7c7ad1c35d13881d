/*
 * Turns the raw values of a JS call into the typed argument array of an ExpoFunction.
 */
package unnamed;

public final class ArgsHelper {
    private ArgsHelper() {
    }

    /** Checks the argument count and converts each JS value with its declared converter. */
    public static Object[] buildArgs(ExpoFunction function, Object[] values, AppContext appContext) throws CodedException {
        ArgumentInfo[] infos = function.args;
        // The counts must match exactly. With 2 declared arguments and 3 values, the call fails
        // with ERR_INVALID_ARGS_NUMBER before any conversion runs.
        if (values.length != infos.length) {
            throw new CodedException("ERR_INVALID_ARGS_NUMBER", "Received " + values.length + " arguments, but "
                    + infos.length + " was expected", null);
        }
        Object[] converted = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            // The Lazy builds the converter on the first call and returns the same one afterwards.
            TypeConverter converter = (TypeConverter) infos[i].typeConverter.getValue();
            try {
                converted[i] = converter.convert(values[i], appContext);
            } catch (CodedException e) {
                // Coded errors pass through unchanged so their own code reaches JS. Other runtime
                // failures are wrapped with the index, for example index 1 of function f, and keep
                // the original as cause.
                throw e;
            } catch (RuntimeException e) {
                throw new CodedException("ERR_ARGUMENT_CAST", "Argument at index '" + i + "' of function '"
                        + function.name + "' could not be converted", e);
            }
        }
        return converted;
    }
}
