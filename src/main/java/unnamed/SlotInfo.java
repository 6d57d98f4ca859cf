/*
 * Holds one int slot value, fixed at construction.
 */
package unnamed;

public final class SlotInfo {
    public final int value;

    public SlotInfo(int value) {
        this.value = value;
    }
}
