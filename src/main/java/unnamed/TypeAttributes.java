/*
 * An immutable list of annotation names; List.of rejects null names.
 */
package unnamed;

import java.util.List;

public final class TypeAttributes {
    public final List<String> annotations;

    public TypeAttributes(String... names) {
        annotations = List.of(names);
    }
}
