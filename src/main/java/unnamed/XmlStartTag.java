/*
 * Start-tag element whose reset also drops its attribute list and whose toString renders it as
 * markup. Output is "<name attrs>" when attributes exist, otherwise "<name>", ending in "/>"
 * instead of ">" when selfClosing. A missing name prints as "[unset]", so a div with no attributes
 * gives "<div>".
 */
package unnamed;

public final class XmlStartTag extends XmlElement2 {
    @Override
    public final void clear() {
        reset();
    }

    public XmlStartTag(int i, HtmlParser htmlParser) {
        super(i, htmlParser);
    }

    @Override
    public final XmlElement2 reset() {
        super.reset();
        this.attributes = null;
        return this;
    }

    @Override
    public final String toString() {
        String tail = this.selfClosing ? "/>" : ">";
        XmlAttributes p = this.attributes;
        if (p != null && p.size > 0) {
            StringBuilder sb = new StringBuilder("<");
            sb.append(this.tagName != null ? this.tagName : "[unset]").append(" ").append(this.attributes.toString()).append(tail);
            return sb.toString();
        }
        StringBuilder sb2 = new StringBuilder("<");
        return StringUtils.appendAndBuild(sb2, this.tagName != null ? this.tagName : "[unset]", tail);
    }
}
