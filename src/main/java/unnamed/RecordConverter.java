/*
 * A BaseConverter for records, built from a type reference only.
 */
package unnamed;

public final class RecordConverter extends BaseConverter {
    public RecordConverter(TypeRef type) {
        super(type);
    }
}
