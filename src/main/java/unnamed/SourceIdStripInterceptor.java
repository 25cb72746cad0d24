/*
 * OkHttp interceptor that removes the X-Source-ID header from outgoing requests, logs the URL when
 * it does so, and sends requests without that header unchanged.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class SourceIdStripInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        if (request.header("X-Source-ID") != null) {
            Timber.tag("SourceIdCleanupInt");
            Timber.d("Removing X-Source-ID header before sending request for " + request.url());
            // Requests cannot be changed, so a rebuilt copy is sent; removeHeader drops every
            // value with that name.
            request = request.newBuilder().removeHeader("X-Source-ID").build();
        }
        return chain.proceed(request);
    }
}
