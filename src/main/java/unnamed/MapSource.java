/*
 * Holds the task that supplies a map, fixed at construction.
 */
package unnamed;

/**
 * A source whose provider gives a map.
 */
public final class MapSource {
    public final Task provider;

    public MapSource(Task provider) {
        this.provider = provider;
    }
}
