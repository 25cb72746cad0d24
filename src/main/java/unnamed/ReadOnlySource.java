/*
 * Incomplete state that wraps a fixed node list, hands it out from getList, and always reports
 * itself as not active.
 */
package unnamed;

public final class ReadOnlySource implements Incomplete {
    public final NodeList source;

    public ReadOnlySource(NodeList nodeList) {
        this.source = nodeList;
    }

    @Override
    public final NodeList getList() {
        return this.source;
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
