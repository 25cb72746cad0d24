package unnamed;

/**
 * Single-method interface whose argument is itself a Visitor.
 */
public interface Visitor {
    void visit(Visitor traversal);
}
