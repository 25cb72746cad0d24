/*
 * A singleton node for an empty tree. Queries answer as if there were no children, value or
 * priority, and priority, child and path lookups return the node itself. insertPath recurses to
 * the end of the path and attaches each level with updateChild. updateChild builds a ChildrenNode
 * only when a non-empty child is added under a key other than the minimum key.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyNode extends ChildrenNode {
    public static final EmptyNode INSTANCE = new EmptyNode();

    @Override
    public final ChildKey getPredecessorChildKey(ChildKey childKey) {
        return null;
    }

    @Override
    public final Object getNullValue(boolean z) {
        return null;
    }

    @Override
    public final Node insertPath(Settings path, Node node) {
        if (path.isEmpty()) {
            return node;
        }
        // For the path a/b, the node is first placed at b under an empty node, and that result is
        // then placed under a here.
        return updateChild(path.getFront(), insertPath(path.getBack(), node));
    }

    @Override
    public final Iterator keyIterator() {
        return Collections.emptyList().iterator();
    }

    @Override
    public final String getPathString() {
        return "";
    }

    @Override
    public final int compareNode(Node node) {
        // Empty sorts equal to any empty node and before any non-empty one.
        return node.isEmpty() ? 0 : -1;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareNode((Node) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof EmptyNode) {
            return true;
        }
        // A node of another class counts as equal when it is empty and its priority equals this
        // node.
        return (obj instanceof Node) && ((Node) obj).isEmpty() && equals(((Node) obj).getPriority());
    }

    @Override
    public final Object getValue() {
        return null;
    }

    @Override
    public final int hashCode() {
        // Every EmptyNode is equal to every other, so a constant hash keeps hashCode consistent
        // with equals.
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return Collections.emptyList().iterator();
    }

    @Override
    public final Node updateChild(ChildKey childKey, Node node) {
        // Adding an empty child, or any child under the minimum key, leaves the result empty.
        if (node.isEmpty()) {
            return this;
        }
        ChildKey childKey2 = ChildKey.MIN_KEY;
        if (childKey.equals(childKey2)) {
            return this;
        }
        ReverseComparator reverseComparator = ChildrenNode.defaultComparator;
        SortedChildMap sortedChildMap = new SortedChildMap(reverseComparator);
        ChildMap children = sortedChildMap;
        boolean isMinKey = childKey.equals(childKey2);
        ChildrenNode result = INSTANCE;
        if (isMinKey) {
            if (!sortedChildMap.isEmpty()) {
                result = new ChildrenNode(children, node);
            }
        } else {
            if (sortedChildMap.containsKey(childKey)) {
                children = sortedChildMap.remove(childKey);
            }
            if (!node.isEmpty()) {
                children = children.insert(node, childKey);
            }
            if (!children.isEmpty()) {
                // The new ChildrenNode gets the updated children, with INSTANCE as its second
                // argument.
                result = new ChildrenNode(children, result);
            }
        }
        return result;
    }

    @Override
    public final Node getImmediateChild(ChildKey childKey) {
        // Asking for any child yields another empty node, so lookups never return null.
        return this;
    }

    @Override
    public final Node getPriority() {
        return this;
    }

    @Override
    public final Node withPriority(Node node) {
        return this;
    }

    @Override
    public final Node getNodeAtPath(Settings settings) {
        return this;
    }

    @Override
    public final String toString() {
        return "<Empty Node>";
    }

    @Override
    public final String getHashString(int i) {
        // The empty node contributes an empty hash string at every level.
        return "";
    }

    @Override
    public final int getChildCount() {
        return 0;
    }

    @Override
    public final boolean hasChild(ChildKey childKey) {
        return false;
    }
}
