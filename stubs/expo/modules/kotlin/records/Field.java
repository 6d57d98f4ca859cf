// Stand-in for Expo's records.Field annotation (Expo is not served here): only what the app calls.
package expo.modules.kotlin.records;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Field {
    String key() default "";
}
