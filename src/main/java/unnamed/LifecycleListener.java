package unnamed;

/** The app module's lifecycle listener; its start runs inline in MainApplication.onCreate. */
public final class LifecycleListener {
}
