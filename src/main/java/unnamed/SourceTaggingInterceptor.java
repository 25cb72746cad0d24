/*
 * An OkHttp interceptor for requests that carry an X-Source-ID header. It copies the ID into
 * X-Source-ID-Internal and sets a bearer Authorization header from the credentials loaded for that
 * source. When no token is available, it removes any Authorization header. Requests without the ID
 * header go through unchanged.
 */
package unnamed;

import app.beer.MyApplication;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class SourceTaggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        String header = request.header("X-Source-ID");
        if (header != null) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("SourceTaggingInt");
            logger.d("[" + header + "] Applying Source ID logic for " + request.url() + ".");
            Request.Builder newBuilder = request.newBuilder().header("X-Source-ID-Internal", header);
            TokenManager tokenManager = TokenManager.INSTANCE;
            // Credentials are looked up by the source ID, and missing credentials are handled the
            // same way as a missing token.
            DriveCredentials uc = tokenManager.getOrLoadCredentials(MyApplication.appContext, header);
            String token;
            if (uc != null) {
                token = uc.token;
            } else {
                token = null;
            }
            if (token != null) {
                newBuilder.header("Authorization", "Bearer ".concat(token));
                logger.tag("SourceTaggingInt");
                logger.d("[" + header + "] Added initial Authorization header.");
            } else {
                logger.tag("SourceTaggingInt");
                logger.w("[" + header + "] No current token found to add initial header.");
                // The request then goes out with no Authorization header at all, rather than one
                // set earlier in the chain.
                newBuilder.removeHeader("Authorization");
            }
            request = newBuilder.build();
        } else {
            Objects.toString(request.url());
        }
        // proceed receives the rewritten request when one was built, and the original request
        // otherwise.
        return chain.proceed(request);
    }
}
