/*
 * Process-wide singleton holding one volatile flag, so every thread sees a change at once.
 */
package unnamed

object CrashHandler {
    /** Whether the uncaught exception handler has been wrapped in this process. */
    @Volatile
    var installed: Boolean = false
}
