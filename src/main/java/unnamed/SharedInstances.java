/*
 * Creates one instance each of three strategies and the signature fetcher at class load, shared by
 * every caller.
 */
package unnamed;

public abstract class SharedInstances {
    public static final DefaultStrategy sharedDefaultStrategy = new DefaultStrategy();
    public static final SignatureFetcherBase sharedSignatureFetcher = new SignatureFetcherBase();
    public static final AlternateStrategy sharedAlternateStrategy = new AlternateStrategy();
    public static final IndexedStrategy sharedIndexedStrategy = new IndexedStrategy(0);
}
