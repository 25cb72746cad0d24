/*
 * Serves two factory roles, selected by kind and driveId. construct dispatches on kind to one of
 * several ConstructorConstructor calls, each given driveId, and any kind above 3 falls to the last
 * call. createSource builds an HttpStreamSource that sends Basic authentication for driveId,
 * reading the user and password from PlayerService.mediaSourceCache.
 */
package unnamed;

import android.util.Base64;

import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorizedClientFactory implements ObjectConstructor, StreamSourceFactory {
    public final int kind;
    public final String driveId;

    @Override
    public StreamSource createSource() {
        FileViewModel model = PlayerService.currentTrack;
        String driveId = this.driveId;

        // Throws if driveId is null, before any source is built.
        Intrinsics.checkNotNullParameter(driveId, "$driveId");

        ActionRunner runner = new ActionRunner(16);
        HttpStreamSource source = new HttpStreamSource(8000, 8000, runner);
        AppLogger log = LogHolder.log;
        log.tag("PlayerService: ");
        HashMap cache = PlayerService.mediaSourceCache;
        // A missing cache entry gives a null user here and in the two lookups below.
        AccessToken accessToken = (AccessToken) cache.get(driveId);
        String str = accessToken != null ? accessToken.user : null;
        log.write(cache + " " + str);
        AccessToken accessToken2 = (AccessToken) PlayerService.mediaSourceCache.get(driveId);
        String str2 = accessToken2 != null ? accessToken2.user : null;
        AccessToken accessToken3 = (AccessToken) PlayerService.mediaSourceCache.get(driveId);
        // Joins the user and password with a colon and encodes the text with
        // CharsetHolder.DEFAULT.
        byte[] bytes = TextUtil.concat(str2, ":", accessToken3 != null ? accessToken3.password : null).getBytes(CharsetHolder.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // Base64.NO_WRAP leaves out line breaks. For example, "a:b" encodes to
        // "YTpi" with no trailing newline.
        String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
        Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
        // With user a and password b, the header value becomes Basic YTpi.
        String str3 = "Basic ".concat(encoded);
        source.requestProperties.set("Authorization", str3);
        return source;
    }

    public AuthorizedClientFactory(String str, int i) {
        this.kind = i;
        this.driveId = str;
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 0:
                return ConstructorConstructor.q(this.driveId);
            case 1:
                return ConstructorConstructor.d(this.driveId);
            case 2:
                return ConstructorConstructor.j(this.driveId);
            case 3:
                return ConstructorConstructor.n(this.driveId);
            default:
                return ConstructorConstructor.p(this.driveId);
        }
    }
}
