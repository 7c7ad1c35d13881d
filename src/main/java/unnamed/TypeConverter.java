/*
 * Converter contract: report the expected JS type and convert a value within an app context.
 */
package unnamed;

import expo.modules.kotlin.jni.ExpectedType;

/** Converts a JS value to the argument type of a native function. */
public interface TypeConverter {
    ExpectedType getExpectedType();

    Object convert(Object value, AppContext appContext);
}
