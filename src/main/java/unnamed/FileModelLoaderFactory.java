/*
 * A DataLoader whose kind picks the behavior: kind 0 accepts any model and builds a UriKey with
 * fetcher mode 1, and kind 1 requires a File and uses mode 0. Other kinds build null and handle
 * nothing, and size and options are never read.
 */
package unnamed;

import java.io.File;

public final class FileModelLoaderFactory implements DataLoader {
    public static final FileModelLoaderFactory ANY_FACTORY = new FileModelLoaderFactory(0);

    public final int kind;

    public FileModelLoaderFactory(final int i) {
        this.kind = i;
    }

    @Override
    public final LoadRequest buildLoadData(Object obj, int i, int i2, LoadOptions options) {
        switch (this.kind) {
            case 0:
                return new LoadRequest(new UriKey(obj), new FileDataFetcher(1, obj));
            case 1:
                File model = (File) obj;
                return new LoadRequest(new UriKey(model), new FileDataFetcher(0, model));
            default:
                return null;
        }
    }

    @Override
    public final boolean handles(Object model) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                // The cast throws ClassCastException for a non-File model instead of returning
                // false.
                File file = (File) model;
                return true;
            default:
                return false;
        }
    }
}
