/*
 * Wraps one element TypeBase as a TypeBase, checking it for null through RuntimeChecks before
 * storing it.
 */
package unnamed;

public final class ElementTypeHolder extends TypeBase {

    public final TypeBase elementType;

    public ElementTypeHolder(TypeBase elementType) {
        RuntimeChecks.checkNotNullParameter(elementType, "elementType");
        this.elementType = elementType;
    }
}
