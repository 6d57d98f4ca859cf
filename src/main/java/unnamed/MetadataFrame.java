/*
 * Base for metadata frames, each keeping its frame id string.
 */
package unnamed;

/**
 * A metadata frame named by its id, e.g. "PRIV".
 */
public abstract class MetadataFrame {
    public final String id;

    public MetadataFrame(String id) {
        this.id = id;
    }
}
