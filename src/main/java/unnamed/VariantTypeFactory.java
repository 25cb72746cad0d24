/*
 * Chooses one of several list-backed node types from an integer variant. Every node is given the
 * same data list that was passed to BaseNode together with the fixed value 4. Variants 0 and 2
 * give ListNode with 0 and 1; variants 1, 3 and 4 give ListGroupNode with 0, 1 and 2; variant 5
 * gives ListWrapperNode; and any other value gives ListNode with 2.
 */
package unnamed;

import java.util.List;

public final class VariantTypeFactory extends BaseNode {

    public final int variant;

    public VariantTypeFactory (int variant, List data) {
        super(4, data);
        this.variant = variant;
    }

    @Override
    public final Node create() {
        // Each call returns a new node over data cast to List.
        switch (variant) {
            case 0:
                return new ListNode(0, (List)data);

            case 1:
                return new ListGroupNode(0, (List)data);

            case 2:
                return new ListNode(1, (List)data);

            case 3:
                return new ListGroupNode(1, (List)data);

            case 4:
                return new ListGroupNode(2, (List)data);

            case 5:
                return new ListWrapperNode((List)data);

            default: return new ListNode(2, (List)data);
        }
    }
}
