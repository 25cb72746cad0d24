package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class TokenAuthenticator implements Authenticator {
    /**
     * Static, so every instance shares one lock per source id.
     */
    public static final ConcurrentHashMap refreshLocks = new ConcurrentHashMap();
    public final Context context;

    public TokenAuthenticator(Context context) {
        // Touches the token manager so that its singleton is initialised.
        TokenManager tokenManager = TokenManager.INSTANCE;
        this.context = context;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        E10.i(response, "response");
        Logger logger = LogHolder.logger;
        logger.tag("TokenAuthenticator");
        logger.debug("Auth required for: " + response.request().url() + " (" + response.code() + ")");
        // Requests without this header are never retried: returning null tells OkHttp to give up
        // and hand back the response.
        String sourceId = response.request().header("X-Source-ID-Internal");
        if (sourceId == null) {
            logger.tag("TokenAuthenticator");
            logger.warn("Cannot refresh: X-Source-ID-Internal missing. Authenticator skipping.");
            return null;
        }
        // One lock per source, so concurrent refreshes for the same source are serialised.
        Object objComputeIfAbsent = refreshLocks.computeIfAbsent(sourceId, new FunctionBridge(0, new IndexedLambda(16)));
        E10.h(objComputeIfAbsent, "computeIfAbsent(...)");
        Hl0 lock = (Hl0) objComputeIfAbsent;
        jB dispatcher = eF.a;
        // The refresh coroutine's result is returned as is; a null result also stops OkHttp from
        // retrying.
        return (Request) Dh.T(JA.v, new TokenAuthenticatorRefresh(lock, sourceId, response, this, null));
    }
}
