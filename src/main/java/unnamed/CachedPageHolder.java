/*
 * Keeps a Fetcher, an M61 and a TX as final fields, next to two static instances built with codes
 * 18 and 17; the Action argument goes only to q10.l and is not stored.
 */
package unnamed;

public final class CachedPageHolder {
    public final Fetcher pageStore;
    public final M61 pageLoader;
    public final TX pageIndex;

    public static final DefaultHandler pageFactory = new DefaultHandler(18);

    public static final ActivityCompanion pageSerializer = new ActivityCompanion(17);

    public CachedPageHolder(Fetcher store, M61 loader, TX scheduler, Action onPageSkipped) {
        q10.l(onPageSkipped, "cachedPageEvent");
        this.pageStore = store;
        this.pageLoader = loader;
        this.pageIndex = scheduler;
    }
}
