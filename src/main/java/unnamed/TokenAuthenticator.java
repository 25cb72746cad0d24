/*
 * OkHttp authenticator that refreshes credentials per source when a request needs authentication.
 * It identifies the source from the X-Source-ID-Internal header of the failed request and gives up
 * when that header is absent. Otherwise it takes the Mutex stored for that source and blocks the
 * calling thread while TokenAuthenticatorRefresh runs on the IO dispatcher. The Request that the
 * refresh returns, or null, becomes OkHttp's retry decision.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InterruptedIOException;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import timber.log.Timber;

public final class TokenAuthenticator implements Authenticator {
    /**
     * Static, so every instance shares it: one Mutex per source id, added lazily by
     * computeIfAbsent.
     */
    public static final ConcurrentHashMap refreshLocks = new ConcurrentHashMap();
    public final Context context;

    public TokenAuthenticator(Context context) {
        // Touches the token manager so that its singleton is initialised.
        TokenManager tokenManager = TokenManager.INSTANCE;
        this.context = context;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(response, "response");
        Timber.Forest logger = Timber.Forest;
        logger.tag("TokenAuthenticator");
        logger.d("Auth required for: " + response.request().url() + " (" + response.code() + ")");
        String sourceId = response.request().header("X-Source-ID-Internal");
        if (sourceId == null) {
            logger.tag("TokenAuthenticator");
            logger.w("Cannot refresh: X-Source-ID-Internal missing. Authenticator skipping.");
            // Returning null tells OkHttp not to retry, so the failed response goes back to the
            // caller.
            return null;
        }
        // One lock per source, so concurrent refreshes for the same source are serialised.
        Object objComputeIfAbsent = refreshLocks.computeIfAbsent(sourceId, key -> MutexKt.Mutex(false));
        Intrinsics.checkNotNullExpressionValue(objComputeIfAbsent, "computeIfAbsent(...)");
        Mutex lock = (Mutex) objComputeIfAbsent;
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        try {
            // runBlocking holds the OkHttp thread until the refresh coroutine finishes, and its
            // Request result, possibly null, is returned as is.
            return (Request) BuildersKt.runBlocking(dispatcher, new TokenAuthenticatorRefresh(lock, sourceId, response, this));
        } catch (InterruptedException e) {
            // Rethrown as InterruptedIOException because authenticate may only throw IOException.
            throw new InterruptedIOException(e.getMessage());
        }
    }
}
