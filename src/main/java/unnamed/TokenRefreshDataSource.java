package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException;
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException;
import androidx.media3.datasource.HttpDataSource.RequestProperties;
import app.beer.MyApplication;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import timber.log.Timber;
import kotlinx.coroutines.CoroutineScope;

/**
 * A custom DataSource wrapper that retrieves access tokens for each unique `sourceId`.
 * It acts as a decorator for an underlying `HttpDataSource`. Its primary responsibilities are:
 * - Passing custom headers to the underlying HTTP stack.
 * - Handling re-authentication/refresh if a request fails due to token expiration (HTTP 401/403).
 * - Wrapping underlying IOExceptions into HttpDataException for standard handling.
 */
public final class TokenRefreshDataSource extends BaseDataSource implements DataSource {

    /**
     * Replaced on every open attempt and set to null by closeDelegate, so it is non-null only
     * while a connection from the latest attempt is live.
     */
    public HttpDataSource delegate;

    // Keep track of the dataSpec passed to open() to pass to wrapped Exceptions
    public DataSpec dataSpec;

    // Whether the open call of this wrapper succeeded and started the transfer
    public boolean opened;

    public final Context context;
    public final String sourceId; // Unique identifier for the data source
    public final CoroutineScope scope;
    public final TokenManager tokenStore;
    public final ConnectionConfig config;
    public final RequestProperties headers;

    public TokenRefreshDataSource(Context context, String sourceId, CoroutineScope scope, ConnectionConfig config) {
        super(/* isNetwork= */ true);
        this.context = context;
        this.sourceId = sourceId;
        this.scope = scope;
        this.tokenStore = TokenManager.INSTANCE;
        this.config = config;
        // Request properties are kept here because each attempt builds a new delegate; they are
        // replayed onto it in openWithToken.
        this.headers = new RequestProperties();
    }

    @Override
    public final Map getResponseHeaders() {
        HttpDataSource current = delegate;
        if (current != null) {
            Map responseHeaders = current.getResponseHeaders();
            if (responseHeaders != null) {
                return responseHeaders;
            }
        }
        // Never returns null: an empty map is returned when there is no delegate or the delegate
        // has no headers.
        return Collections.emptyMap();
    }

    @Override
    public final void close() {
        Timber.Forest logger = Timber.Forest;
        logger.tag("TokenRefreshWrapper");
        logger.i("[" + sourceId + "] Closing DataSource Wrapper.");
        // The delegate is closed first; transferEnded is then called only if openWithToken had
        // called transferStarted, so start and end events stay paired.
        closeDelegate();
        if (opened) {
            opened = false;
            transferEnded();
        }
        this.dataSpec = null; // Clear stored dataSpec for the wrapper
    }

    public final void setRequestProperty(String name, String value) {
        // Stored first so that later attempts also send it; forwarding to a live delegate only
        // affects the current connection.
        headers.set(name, value);
        // If already open, propagate to delegate immediately
        HttpDataSource current = delegate;
        if (current != null) {
            current.setRequestProperty(name, value);
        }
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec; // Store for potential exception wrapping
        Timber.Forest logger = Timber.Forest;
        logger.tag("TokenRefreshWrapper");
        logger.i("[" + sourceId + "] open called for uri: " + dataSpec.uri);

        // At most two attempts: the first, plus one retry after a forced token refresh on 401 or
        // 403.
        int attempt = 0;
        int maxAttempts = 2;

        while (attempt < maxAttempts) {
            attempt++;
            logger.tag("TokenRefreshWrapper");
            logger.i("[" + sourceId + "] Attempt #" + attempt + " to open");
            try {
                // A cached token is used as is; expiry is only detected through a 401 or 403 from
                // the server.
                DriveCredentials cachedCreds = tokenStore.getOrLoadCredentials(MyApplication.appContext, sourceId);
                String token = cachedCreds != null ? cachedCreds.token : null;

                // NO CHECK FOR TOKEN EXPIRY. Rely on server 401 and refresh.

                if (token == null) {
                    logger.tag("TokenRefreshWrapper");
                    logger.w("[" + sourceId + "] Token is null in attempt #" + attempt + ". Trying to refresh/load...");
                    // Try one refresh/load attempt
                    DriveCredentials freshCreds = (DriveCredentials) ResolveAppContextCoroutineKt.loadToken(this);
                    token = freshCreds != null ? freshCreds.token : null;
                    // The message must contain "Access token" so the IOException handler below
                    // rethrows it without wrapping.
                    if (token == null) {
                        // If token is still null even after refresh/load attempt, fail this attempt.
                        throw new HttpDataSourceException(
                                "Access token missing and refresh failed for sourceId: " + sourceId,
                                new IOException("Access token missing"),
                                dataSpec, HttpDataSourceException.TYPE_OPEN);
                    }
                }
                return openWithToken(dataSpec, token);

            } catch (InvalidResponseCodeException invalidResponseException) {
                int code = invalidResponseException.responseCode;
                // A refresh is tried only on the first attempt; a 401 or 403 on the second
                // attempt, or any other status, is rethrown.
                if ((code == 401 || code == 403) && attempt < maxAttempts) {
                    logger.tag("TokenRefreshWrapper");
                    logger.w("[" + sourceId + "] Server returned " + code + ". Force refreshing token...");
                    // The failed delegate is closed before refreshing so no connection stays open
                    // across the retry.
                    closeDelegate(); // Clean up the old connection

                    // A false result means the refresh failed, and the original response exception
                    // is propagated.
                    if (!ResolveAppContextCoroutineKt.forceRefresh(this)) {
                        logger.tag("TokenRefreshWrapper");
                        logger.e("[" + sourceId + "] Refresh failed after 401.");
                        throw invalidResponseException;
                    }
                    // The next loop iteration uses the fresh token from the cache
                    logger.tag("TokenRefreshWrapper");
                    logger.d("[" + sourceId + "] Refresh successful after 401. Retrying request...");
                } else {
                    // Another status or last attempt
                    throw invalidResponseException;
                }
            } catch (IOException e) {
                // A rethrow from the catch block above does not reach this handler. Token-missing
                // errors pass through unchanged; every other IOException is wrapped with the
                // stored dataSpec.
                if (e instanceof HttpDataSourceException) {
                    String message = e.getMessage();
                    if (message != null && message.contains("Access token")) {
                        throw e; // Re-throw token-related HttpDataException unchanged
                    }
                }
                logger.tag("TokenRefreshWrapper");
                logger.e("[" + sourceId + "] IOException in open attempt #" + attempt + ": " + e.getMessage());
                throw HttpDataSourceException.createForIOException(e, dataSpec, 1);
            }
        }
        // Only reached if the loop finishes without a successful return or throw.
        throw new HttpDataSourceException(
                "Failed to open connection for " + sourceId + " after " + attempt + " attempts",
                new IOException("Max attempts reached"),
                dataSpec, HttpDataSourceException.TYPE_OPEN);
    }

    @Override
    public final Uri getUri() {
        // The delegate's URI is the one of the current stream.
        HttpDataSource current = delegate;
        return current != null ? current.getUri() : null;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        HttpDataSource delegateSource = delegate;
        if (delegateSource == null) {
            throw new IllegalStateException("DataSource not open");
        }

        try {
            int bytesRead = delegateSource.read(buffer, offset, length);
            // -1 is passed back to the caller but not counted as transferred bytes.
            if (bytesRead != -1) { // -1 marks the end of input
                bytesTransferred(bytesRead);
            }
            return bytesRead;
        } catch (IOException e) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("TokenRefreshWrapper");
            logger.e(e, "[" + sourceId + "] IOException during read");
            // dataSpec is cleared by close, so it is checked before building the wrapped
            // exception.
            DataSpec currentSpec = dataSpec;
            if (currentSpec != null) {
                throw HttpDataSourceException.createForIOException(e, currentSpec, 2);
            }
            throw new IllegalStateException("dataSpecInternal is null", e);
        }
    }

    public final long openWithToken(DataSpec dataSpec, String token) throws IOException {
        // Each attempt gets a fresh delegate; leaving the previous one open would leak its
        // connection.
        closeDelegate(); // Close any previous delegate

        ConnectionConfig config = this.config;
        delegate = new DefaultHttpDataSource.Factory().setConnectTimeoutMs(
                config.connectTimeoutMs).setReadTimeoutMs(
                config.readTimeoutMs).setDefaultRequestProperties(
                config.defaultHeaders.getSnapshot()).createDataSource();

        // Apply all stored headers from setRequestProperty()
        Map snapshot = headers.getSnapshot();
        // Stored headers are applied first and Authorization last, so the fresh token is the final
        // value given for that name.
        for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            delegate.setRequestProperty(key, value);
        }
        delegate.setRequestProperty("Authorization", "Bearer ".concat(token));

        // --- EXCEPTION HANDLING BLOCK START ---
        long length;
        try {
            // Open the delegate DataSource.
            length = delegate.open(dataSpec);
        } catch (IOException e) {
            // A bad response code is rethrown with this wrapper's dataSpec.
            if (e instanceof InvalidResponseCodeException) {
                InvalidResponseCodeException responseException = (InvalidResponseCodeException) e;
                Throwable cause = e.getCause();
                IOException underlyingIoException = cause instanceof IOException ? (IOException) cause : null;

                // Rebuilt so it carries this call's dataSpec; the cause is kept only when it is an
                // IOException, otherwise null.
                throw new InvalidResponseCodeException(
                        responseException.responseCode,
                        responseException.responseMessage,
                        underlyingIoException,
                        responseException.headerFields,
                        dataSpec,
                        responseException.responseBody);
            }
            // Re-throw any other IOException unchanged
            throw e;
        }
        // --- EXCEPTION HANDLING BLOCK END ---

        transferStarted(dataSpec);
        // Set only after the delegate opened; close relies on this flag to call transferEnded.
        opened = true;
        Timber.Forest logger = Timber.Forest;
        logger.tag("TokenRefreshWrapper");
        logger.i("[" + sourceId + "] Open successful via delegate. Length: " + length);
        return length;
    }

    public final void closeDelegate() {
        HttpDataSource toClose = delegate;
        // Cleared before closing so the field is null even if close throws; close errors are
        // logged and not rethrown.
        delegate = null;
        if (toClose != null) {
            try {
                toClose.close();
            } catch (IOException e) {
                Timber.Forest logger = Timber.Forest;
                logger.tag("TokenRefreshWrapper");
                logger.e(e, "[" + sourceId + "] Error closing delegate");
            }
        }
    }
}
