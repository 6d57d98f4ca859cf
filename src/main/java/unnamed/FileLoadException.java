/*
 * Unchecked failure naming the file in its message, with the original cause kept.
 */
package unnamed;

import java.io.File;

public final class FileLoadException extends RuntimeException {
    public FileLoadException(File file, Throwable cause) {
        super("Could not load file: " + file, cause);
    }
}
