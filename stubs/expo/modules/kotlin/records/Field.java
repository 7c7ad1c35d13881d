// Stand-in for Expo's records Field annotation: marks a record property.
package expo.modules.kotlin.records;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Field {
    String key() default "";
}
