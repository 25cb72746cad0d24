/*
 * A tree node that always returns true from i() and 1 from j(), and counts itself plus both child
 * entries in size.
 */
package unnamed;

public final class RedNode extends TreeNode {
    public RedNode(Object key, Object value, TreeEntry left, TreeEntry right) {
        super(key, value, left, right);
    }

    @Override
    public final TreeNode c(Object obj, Object obj2, TreeEntry treeEntry, TreeEntry treeEntry2) {
        // Null arguments keep this node's current values, so a copy can never set a field to null.
        // The result is always a new RedNode.
        TreeNode treeNode2 = this;
        if (obj == null) {
            obj = treeNode2.n;
        }
        if (obj2 == null) {
            obj2 = treeNode2.u;
        }
        if (treeEntry == null) {
            treeEntry = treeNode2.v;
        }
        if (treeEntry2 == null) {
            treeEntry2 = treeNode2.w;
        }
        return new RedNode(obj, obj2, treeEntry, treeEntry2);
    }

    @Override
    public final boolean i() {
        return true;
    }

    @Override
    public final int j() {
        return 1;
    }

    @Override
    public final int size() {
        // Children of sizes 2 and 0 give 3.
        return this.w.size() + this.v.size() + 1;
    }
}
