/*
 * Keeps one AppContext set at construction and returns it unchanged.
 */
package unnamed;

public final class AppContextHolder {
    private final AppContext appContext;

    public AppContextHolder(AppContext appContext) {
        this.appContext = appContext;
    }

    public AppContext getAppContext() {
        return this.appContext;
    }
}
