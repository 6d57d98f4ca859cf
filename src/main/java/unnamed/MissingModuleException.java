/*
 * Unchecked failure carrying a message and the underlying cause.
 */
package unnamed;

public final class MissingModuleException extends RuntimeException {
    public MissingModuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
