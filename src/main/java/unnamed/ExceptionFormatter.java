/*
 * Renders a throwable's full printStackTrace output, causes and suppressed exceptions included,
 * into one string.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ExceptionFormatter {
    /**
     * The exception's text with its stack trace and causes.
     */
    public static String format(Throwable thrown) {
        StringWriter writer = new StringWriter();
        thrown.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
