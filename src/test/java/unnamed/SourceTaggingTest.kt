/*
 * Checks that the shared tokencheckClient turns an X-Source-ID header into an Authorization header
 * built from the stored token. It also checks that the source header is removed before the request
 * is sent. A token is saved for GOOGLE account 2, and the handlers are cleared. A local HttpServer
 * records the two headers it receives.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.OAuthToken
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A request tagged with an account's source id goes out with that account's stored token. */
@RunWith(RobolectricTestRunner::class)
class SourceTaggingTest {
    @Test
    fun taggedRequestCarriesTheStoredTokenAndNoSourceHeader() {
        // The request below is tagged GOOGLE2, built from the account kind and the number given
        // here.
        OAuthToken(accessToken = "tok2", expiresIn = 3600).saveToken("GOOGLE", 2)
        MyApplication.handlers.clear() // the interceptor restores the account from the preferences
        val seen = ArrayList<String?>()
        // Port 0 lets the system choose a free port, which is read back through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            seen += ex.requestHeaders.getFirst("Authorization")
            seen += ex.requestHeaders.getFirst("X-Source-ID")
            // A length of -1 sends the 200 with no body.
            ex.sendResponseHeaders(200, -1)
            ex.close()
        }
        server.start()
        try {
            val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/files")
                .header("X-Source-ID", "GOOGLE2").build()
            MyApplication.instance.tokencheckClient.newCall(request).execute().use { assertEquals(200, it.code) }
        } finally {
            server.stop(0)
        }
        // The token arrives with a Bearer prefix, and the source header is absent.
        assertEquals(listOf("Bearer tok2", null), seen)
    }
}
