package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a record field that must be present. */
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiredField {
}
