/*
 * A Renderable whose before- and after-children hooks append nothing to the builder; the
 * constructor hands its three arguments unchanged to the base class.
 */
package unnamed;

public final class EmptyRenderable extends Renderable {
    @Override
    public void appendAfterChildren(StringBuilder sb, int i, Printer printer) {
    }

    @Override
    public void appendBeforeChildren(StringBuilder sb, int i, Printer printer) {
    }

    public EmptyRenderable(Parent parent, String str, XmlAttributes xmlAttributes) {
        super(parent, str, xmlAttributes);
    }
}
