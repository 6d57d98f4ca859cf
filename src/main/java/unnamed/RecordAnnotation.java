package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a record class. */
@Retention(RetentionPolicy.RUNTIME)
public @interface RecordAnnotation {
}
