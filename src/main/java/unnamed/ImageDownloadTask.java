/*
 * Coroutine body that downloads one image URL with a blocking OkHttp call, saves it through
 * AppUtils and returns the saved path or null. Auth headers from MetadataFetchWorker are added
 * when a FileViewModel is given. The response is rejected on a non-success status, a missing body,
 * a declared size above 20 MB or a non-image content type, each logged under the META_DEBUG tag.
 * Any Exception is logged and turned into null instead of failing the coroutine.
 */
package unnamed;

import app.beer.MyApplication;
import app.beer.model.FileViewModel;
import app.beer.service.MetadataFetchWorker;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

// ── HELPER : Download & Save Image ──
public final class ImageDownloadTask extends SuspendLambda implements Function2 {
    public final String $url;
    public final FileViewModel $fileId;
    public final MetadataFetchWorker worker;

    public ImageDownloadTask(String str, FileViewModel file_viewModel, MetadataFetchWorker metadataFetchWorker, Continuation continuation) {
        super(2, continuation);
        this.$url = str;
        this.$fileId = file_viewModel;
        this.worker = metadataFetchWorker;
    }

    /**
     * Each invocation gets a new instance carrying the same URL, file and worker, bound to the
     * given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageDownloadTask(this.$url, this.$fileId, this.worker, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ImageDownloadTask) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any network work starts.
        CommonKt.throwOnFailure(obj);
        try {
            AppContext appContext = MyApplication.appContext;
            OkHttpClient client = CommonKt.getHttpClient().getClient();
            Request.Builder url = new Request.Builder().url(this.$url);
            FileViewModel fileViewModel = this.$fileId;
            // Requests without a file go out with no extra headers.
            if (fileViewModel != null) {
                HashMap cache = MetadataFetchWorker.cache;
                for (Map.Entry entry : (Set<Map.Entry>) MetadataFetchWorker.buildAuthHeaders(fileViewModel).entrySet()) {
                    url.addHeader((String) entry.getKey(), (String) entry.getValue());
                }
            }
            // execute blocks the calling thread until the response arrives.
            Response response = client.newCall(url.build()).execute();
            String saveImageToFile = null;
            // The response is closed on every path, like Kotlin's use()
            try {
                // Every rejection breaks out of this block with the result still null, so the
                // response is still closed below.
                read: {
                    if (!response.isSuccessful()) {
                        Logger2 companion = LogHolder.logger;
                        companion.setTag("META_DEBUG");
                        companion.warn("Download Image Failed. Code: " + response.code() + " | URL: " + this.$url);
                        break read;
                    }
                    ResponseBody body = response.body();
                    if (body == null) {
                        break read;
                    }
                    long contentLength = body.contentLength();
                    // 20971520 is 20 × 1024 × 1024; e.g. a declared 31457280 bytes logs "30 MB"
                    // and is skipped. OkHttp reports -1 for an unknown length, which passes this
                    // check.
                    if (contentLength > 20971520L) {
                        Logger2 companion2 = LogHolder.logger;
                        companion2.setTag("META_DEBUG");
                        companion2.info("File too large: " + ((contentLength / 1024) / 1024) + " MB. Skipping: " + this.$url);
                        break read;
                    }
                    MediaType contentType = body.contentType();
                    String typeName;
                    String lowerCase = (contentType == null || (typeName = contentType.toString()) == null) ? "" : typeName.toLowerCase(Locale.ROOT);
                    // Skips only when the type is known, lacks "image", and the URL has neither
                    // ".jpg" nor ".png", matched case-sensitively. E.g. "text/html" for a URL
                    // ending in ".jpg" still downloads, and an absent type always does.
                    if (lowerCase.length() > 0 && !StringsKt.contains(lowerCase, "image", false) && !StringsKt.contains(this.$url, ".jpg", false) && !StringsKt.contains(this.$url, ".png", false)) {
                        Logger2 companion3 = LogHolder.logger;
                        companion3.setTag("META_DEBUG");
                        companion3.info("Content-Type is not an image (" + lowerCase + "). Skipping: " + this.$url);
                        break read;
                    }
                    byte[] bArr = null;
                    try {
                        bArr = body.bytes();
                    } catch (OutOfMemoryError unused) {
                        Logger2 companion4 = LogHolder.logger;
                        companion4.setTag("META_DEBUG");
                        companion4.info("OOM while reading bytes for image: " + this.$url);
                    }
                    // Payloads of 10 bytes or fewer are not saved.
                    if (bArr != null && bArr.length > 10) {
                        saveImageToFile = AppUtils.saveImageToFile(bArr, this.worker.context);
                    }
                }
            } catch (Throwable th) {
                // Closes the response with the failure attached, then rethrows; an Exception then
                // reaches the outer handler, while other throwables leave the coroutine.
                AppUtils.closeFinally(response, th);
                throw th;
            }
            AppUtils.closeFinally(response, null);
            return saveImageToFile;
        } catch (Exception e) {
            Logger2 companion5 = LogHolder.logger;
            companion5.setTag("META_DEBUG");
            companion5.error(e, "downloadAndSaveImage Error");
            return null;
        }
    }
}
