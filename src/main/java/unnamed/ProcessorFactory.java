/*
 * Factory that builds a new DefaultProcessor on each create call from the request, the chain and
 * itself; owner keeps the ListMPFactory given at construction.
 */
package unnamed;

public final class ProcessorFactory implements Factory {
    public final ListMPFactory owner;

    public ProcessorFactory(String dispatcherName, ListMPFactory listMPFactory) {
        this.owner = listMPFactory;
    }

    @Override
    public final Processor create(Request4 request, Response2 response, Chain chain) {
        return new DefaultProcessor(request, chain, this);
    }
}
