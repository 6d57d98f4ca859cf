/*
 * Owns one ModuleRegistry, created together with the context.
 */
package unnamed;

public final class AppContext {
    public final ModuleRegistry moduleRegistry = new ModuleRegistry();
}
