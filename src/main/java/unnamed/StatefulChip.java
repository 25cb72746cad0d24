/*
 * Chip that differs from ChipBase only by reporting itself as stateful.
 */
package unnamed;

public final class StatefulChip extends ChipBase {

    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulChip(ChipConfig config) {
        super(config);
    }
}
