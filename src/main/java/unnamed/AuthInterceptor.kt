package unnamed

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/** Sends username and password as HTTP Basic credentials with every request (WebDAV). */
class AuthInterceptor : Interceptor {
    var username: String? = null
    var password: String? = null

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder().header("Authorization", Credentials.basic(username ?: "", password ?: "")).build()
    )
}
