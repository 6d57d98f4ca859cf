/*
 * Holds the app context holder it was built with.
 */
package unnamed;

public final class ImageModule {
    public final AppContextHolder contextHolder;

    public ImageModule(AppContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }
}
