/*
 * Bundles unrelated helpers and interface implementations into one class, and the constructor's
 * styleId changes only l() and toString(). fetchUrlResponse sends a GET over HttpURLConnection,
 * flattens the response headers with flattenHeaders, and either closes the connection or hands it
 * out as the body. The companion object holds static helpers: a data-URL decoder, a
 * connect-on-open helper, a span-widening delete around a collapsed cursor, and a style-resource
 * reader. Instance overrides cover opening and closing file input streams, writing a GIF buffer to
 * a file, subtitle decoder choice by MIME type, extent math on Dm values, and stack-trace
 * trimming.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Rect
import android.graphics.RectF
import android.text.Editable
import android.text.Selection
import android.util.Base64
import android.util.Log

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException

import kotlin.math.max
import kotlin.math.min

import okhttp3.Credentials

/**
 * styleId is the only field. Only l() and toString() read it, so every other override acts the
 * same on every instance.
 */
class UtilityBridge(val styleId: Int) : mX0, oH0, rT, uL, AL, hO, bP, JT, vK0, RU0, pL, sr0, o51 {

    /**
     * Sends a GET to req.u with the given headers and returns the status, flattened headers,
     * content length and body. Timeouts of req.C.b milliseconds apply both to connecting and to
     * each read.
     */
    @Throws(IOException::class)
    fun fetchUrlResponse(req: s30, headers: Map<String, String>): Vk {
        val allHeaders = HashMap<String, String>()
        allHeaders.putAll(headers)
        allHeaders.putAll(emptyMap<String, String>())

        val url = URL(req.u)
        val conn = url.openConnection() as HttpURLConnection
        // Copies the JVM-wide redirect default onto this connection instead of hard-coding a
        // choice.
        conn.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
        val timeoutMs = req.C.b
        conn.connectTimeout = timeoutMs
        conn.readTimeout = timeoutMs
        conn.useCaches = false
        conn.doInput = true
        val https = "https" == url.protocol

        // The connection stays open only when its stream is handed out as the body
        var keepConnectionOpen = false
        try {
            for (key in allHeaders.keys) {
                conn.setRequestProperty(key, allHeaders[key])
            }

            conn.requestMethod = "GET"
            // Reading responseCode is what sends the request, so every request property must
            // already be set by now.
            val status = conn.responseCode

            // HttpURLConnection reports -1 when the reply is not valid HTTP, so no usable status
            // exists.
            if (status == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }

            // Informational, 204 and 304 responses carry no body
            if ((status >= 100 && status < 200) || status == 204 || status == 304) {
                val headerList = flattenHeaders(conn.headerFields)
                // A length of -1 and a null body mark the no-body case. keepConnectionOpen is
                // still false, so finally disconnects.
                return Vk(status, headerList, -1, null)
            }

            // From here the finally block no longer disconnects, so releasing the connection is
            // left to whoever holds the returned body.
            keepConnectionOpen = true
            val headers2 = flattenHeaders(conn.headerFields)
            // contentLength is -1 when the server sends no usable Content-Length.
            val contentLength = conn.contentLength

            val body = PY(conn)
            return Vk(status, headers2, contentLength, body)
        } finally {
            if (!keepConnectionOpen) {
                conn.disconnect()
            }
        }
    }

    /**
     * Exchanges a refresh grant for new credentials and stores the parsed body under fileId and
     * fileMode. Every failure is logged and swallowed, so the caller sees a normal return either
     * way.
     */
    suspend fun refreshAccessToken(refreshApi: DropboxApi, originalUrl: String, fileMode: String, fileId: Int) {
        try {
            val clientId = "YOUR_CLIENT_ID"
            val clientSecret = "YOUR_CLIENT_SECRET"
            // Builds an HTTP Basic header value from the client id and secret joined by a colon
            // and base64-encoded.
            val basicAuth = Credentials.basic(clientId, clientSecret)
            val response = refreshApi.refreshToken(basicAuth, "refresh_token", originalUrl)
            // A null response or a null body stores nothing and logs nothing.
            if (response != null) {
                val authResponse = response.body()
                if (authResponse != null) {
                    authResponse.store(fileId, fileMode)
                }
            }
        } catch (e: UnknownHostException) {
            val temp = LogHolder.logger
            temp.info("Retrofit error: ")
            temp.warn("Unable to resolve host wwww.google.com. No Internet Connection?")
        } catch (e2: ConnectException) {
            val temp = LogHolder.logger
            temp.info("Connection: ")
            temp.warn("Internet connection error")
            e2.printStackTrace()
        } catch (e3: SocketTimeoutException) {
            val temp = LogHolder.logger
            temp.info("Connection: ")
            temp.warn("SocketTimeoutException")
            e3.printStackTrace()
        } catch (e3: Exception) {
            val temp = LogHolder.logger
            temp.info("Connection: ")
            temp.warn("SocketTimeoutException")
            e3.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun wrapTypeIfEligible(
            type: d61,
            isMarkedNullable: Boolean
        ): fC? {
            // An existing fC is returned as is. Otherwise the type is wrapped with the given
            // nullability only when requiresTypeWrapper is true, else null is returned.
            return if (type is fC) type
            else {
                type.C()
                // False when the constructor's c() is not an I41 and the type is not a Gm0. True
                // when c() is a J41 whose F is false. In every other case the result comes from
                // W41.e or the negated se1.p check.
                val requiresTypeWrapper =
                    if (type.C().c() !is I41 && type !is Gm0) false
                    else {
                        val descriptor = type.C().c() as? J41
                        if (descriptor == null || descriptor.F) {
                            if (isMarkedNullable && type.C().c() is I41) W41.e(type)
                            else !se1.p(Rw.o(false, true, rg1.L, null, null, 24), F61.B(type), m41.m)
                        } else true
                    }

                if (requiresTypeWrapper) {
                    if (type is HP) {
                        // Both bounds' constructors are compared; the result is not checked
                        type.u.C() == type.v.C()
                    }
                    fC(F61.B(type).G0(false), isMarkedNullable)
                } else null
            }
        }

        @JvmStatic
        fun flattenHeaders(headerVec: Map<String?, List<String>>): ArrayList<FX> {
            val result = ArrayList<FX>(headerVec.size)
            for ((key, values) in headerVec) {
                if (key == null) continue
                for (value in values) {
                    result.add(FX(key, value))
                }
            }
            return result
        }

        @JvmStatic
        fun fromStyleResource(
            context: Context,
            styleResId: Int
        ): UtilityBridge {
            // A styleResId of 0 is rejected before any attributes are read.
            kl1.i("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            val a =
                context.obtainStyledAttributes(
                    styleResId, uG0.v)
            val insetLeft =
                a.getDimensionPixelOffset(
                    0, 0
                )
            val insetTop =
                a.getDimensionPixelOffset(
                    2, 0
                )
            val insetRight =
                a.getDimensionPixelOffset(
                    1, 0
                )
            val insetBottom =
                a.getDimensionPixelOffset(
                    3, 0
                )
            // The Rect holds four insets, not coordinates. The attribute indices map as 0 left, 2
            // top, 1 right, 3 bottom.
            val rect = Rect(insetLeft, insetTop, insetRight, insetBottom)
            Jy.D(context, a, 4)
            Jy.D(context, a, 9)
            Jy.D(context, a, 7)
            a.getDimensionPixelSize(8, 0)
            val iconGravityTextStart =
                a.getResourceId(5, 0)
            val iconVerticalGravity =
                a.getResourceId(6, 0)
            eR0.a(context, iconGravityTextStart, iconVerticalGravity)
                .b()
            // The TypedArray must not be read after recycle, so every attribute read happens
            // before this line.
            a.recycle()

            // The returned instance always has styleId 0. The inset values go to kl1.k but are not
            // stored in it.
            val b = UtilityBridge(0)

            kl1.k(rect.left)
            kl1.k(rect.top)
            kl1.k(rect.right)
            kl1.k(rect.bottom)
            return b

        }

        @JvmStatic
        fun decodeDataUrl(dataUrl: String): ByteArrayInputStream {
            if (!dataUrl.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }

            // Base64 text never contains a comma, so the first comma reliably splits header from
            // data.
            val commaIndex = dataUrl.indexOf(',')
            if (commaIndex == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }

            val headerPart = dataUrl.substring(0, commaIndex)
            // Only the suffix is checked, so parameters between the media type and ";base64" are
            // allowed.
            if (!headerPart.endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }

            val base64Data = dataUrl.substring(commaIndex + 1)
            // Base64.decode throws IllegalArgumentException on malformed input, the same exception
            // type as the checks above.
            val imageBytes = Base64.decode(base64Data, Base64.DEFAULT)
            return ByteArrayInputStream(imageBytes)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openConnection2(urlString: String): vT {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // connect() opens the connection right away, so network failures surface here as
            // IOException rather than on first use.
            connection.connect()
            return vT(connection)
        }

        /**
         * Deletes the given number of characters (or code points) around a collapsed
         * selection, widened to cover every span it touches.
         */
        @JvmStatic
        fun deleteStyledSpans(
            batchEditor: KH,
            spannable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            var start: Int
            var end: Int
            var removedSpan = false
            // Returns true only when at least one g51 span overlapped the range and a delete ran.
            // A non-empty selection, negative lengths or a null text all return false without
            // editing.
            if (spannable != null && beforeLength >= 0 && afterLength >= 0) {
                val selectionStart = Selection.getSelectionStart(spannable)
                val selectionEnd = Selection.getSelectionEnd(spannable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    if (inCodePoints) {
                        // Walk backwards by code points; an unpaired surrogate gives -1
                        var beforeCharacters = max(beforeLength, 0)
                        val length = spannable.length
                        start = -1
                        // For the text "a" followed by one emoji (chars a, high, low) with the
                        // cursor at 3 and beforeLength 1: index 2 is a low surrogate, index 1
                        // pairs with it, the count reaches 0, and start becomes 1.
                        if (selectionStart >= 0 && length >= selectionStart && beforeCharacters >= 0) {
                            var index = selectionStart
                            var seenLowSurrogate = false
                            while (true) {
                                if (beforeCharacters == 0) {
                                    start = index
                                    break
                                }
                                --index
                                if (index < 0) {
                                    // Running past the start with no pending low surrogate clamps
                                    // start to 0, so asking for more characters than exist is
                                    // fine. A pending low surrogate at index 0 is unpaired and
                                    // leaves -1.
                                    if (!seenLowSurrogate) start = 0
                                    break
                                }
                                val c = spannable[index]
                                if (seenLowSurrogate) {
                                    if (!Character.isHighSurrogate(c)) break
                                    --beforeCharacters
                                    seenLowSurrogate = false
                                    continue
                                }
                                if (!Character.isSurrogate(c)) {
                                    --beforeCharacters
                                    continue
                                }
                                // A high surrogate reached without a low surrogate after it is
                                // unpaired, so the walk stops with start still -1.
                                if (Character.isHighSurrogate(c)) break
                                seenLowSurrogate = true
                            }
                        }

                        // Walk forwards by code points; an unpaired surrogate gives -1
                        var afterCharacters = max(afterLength, 0)
                        end = -1
                        if (selectionEnd >= 0 && length >= selectionEnd && afterCharacters >= 0) {
                            var index = selectionEnd
                            var seenHighSurrogate = false
                            while (true) {
                                if (afterCharacters == 0) {
                                    end = index
                                    break
                                }
                                if (index >= length) {
                                    // As with start, running off the end clamps to length unless a
                                    // high surrogate is still waiting for its pair.
                                    if (!seenHighSurrogate) end = length
                                    break
                                }
                                val c = spannable[index]
                                if (seenHighSurrogate) {
                                    if (!Character.isLowSurrogate(c)) break
                                    --afterCharacters
                                    ++index
                                    seenHighSurrogate = false
                                    continue
                                }
                                if (!Character.isSurrogate(c)) {
                                    --afterCharacters
                                    ++index
                                    continue
                                }
                                if (Character.isLowSurrogate(c)) break
                                ++index
                                seenHighSurrogate = true
                            }
                        }
                        // Either walk hitting an unpaired surrogate aborts the whole operation
                        // with no edit.
                        if (start == -1 || end == -1) {
                            return removedSpan
                        }
                    } else {
                        // For "hello" with the cursor at 3, beforeLength 1 and afterLength 1, this
                        // gives start 2 and end 4.
                        start = max(selectionStart - beforeLength, 0)
                        end = min(selectionEnd + afterLength, spannable.length)
                    }

                    val styledSpans = spannable.getSpans(start, end, g51::class.java)
                    if (styledSpans != null && styledSpans.isNotEmpty()) {
                        for (span in styledSpans) {
                            val spanStart = spannable.getSpanStart(span)
                            val spanEnd = spannable.getSpanEnd(span)
                            // The range only grows, so any span it touches is deleted whole. In
                            // the "hello" case, a span over 1..4 widens the delete to 1..4,
                            // removing "ell".
                            start = min(spanStart, start)
                            end = max(spanEnd, end)
                        }
                        val deleteStart = max(start, 0)
                        val deleteEnd = min(end, spannable.length)
                        // The begin and end calls bracket the single delete, so it is reported as
                        // one batch edit.
                        batchEditor.beginBatchEdit()
                        spannable.delete(deleteStart, deleteEnd)
                        batchEditor.endBatchEdit()
                        removedSpan = true
                    }
                }
            }
            return removedSpan
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(pm: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when no package has this name. The array comes from the
        // PackageInfo the manager returns.
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    @Throws(FileNotFoundException::class)
    override fun o(file: File): Any {
        // Pairs with t(), which closes the stream, and a(), which reports InputStream as the data
        // class.
        return FileInputStream(file)
    }

    @Throws(IOException::class)
    override fun t(stream: Any?) {
        (stream as InputStream).close()
    }

    override fun p(
        resource: Any?,
        file: File,
        options: xu0
    ): Boolean {
        // The resource is unwrapped to its drawable, and the ByteBuffer reached through its fields
        // is written to file by el.d. An IOException makes the method return false.
        val gifDrawable = (resource as pK0).get() as bW
        var threw = false
        try {
            // asReadOnlyBuffer shares the bytes but has its own position, so the write does not
            // move the source buffer's position.
            el.d((gifDrawable.n.b as iW).a.d.asReadOnlyBuffer(), file)
        } catch (e: IOException) {
            threw = true
            Log.isLoggable("GifEncoder", Log.WARN)
        }
        return !threw
    }

    override fun m(in_rect: RectF, scale: Float, out_rect: Dm) {
        // Shrinks in_rect from the bottom by the gap between f and d, times scale. With f=40, d=10
        // and scale 0.5, the bottom moves up by 15.
        val dy =
            Math.abs(out_rect.f - out_rect.d)
        in_rect.bottom -= dy * scale
    }

    override fun j(part: Float, c: Float, m: Float, w: Float, h: Float, ww: Float, wh: Float): Dm {
        // s is turned into two ratios. With w=100, ww=200 and s=50, dx is 0.5 and dy is 0.25, and
        // the heights become 0.5*h and 0.25*wh.
        val s =
            D31.d(w, ww, c, m, part, true)
        val dx =
            s / w
        val dy =
            s / ww
        return Dm(
            dx, dy, s, dx * h,
            s, dy * wh
        )
    }

    override fun e(format: SR): oX0 {
        // A null MIME type throws here, with "null" in the message.
        val mimeType = format.n ?: throw IllegalArgumentException("Unsupported MIME type: " + format.n)
        val initData = format.q

        // Some decoders receive the format's initialization data q, while others are built from
        // fixed arguments only. The nine types here must match those in g() and i().
        return when (mimeType) {
            "application/dvbsubs" -> yt(initData)
            "application/pgs" -> uc1(13)
            "application/x-mp4-vtt" -> dH0(23)
            "text/vtt" -> Oa1(0)
            "application/x-quicktime-tx3g" -> c41(initData)
            "text/x-ssa" -> LU0(initData)
            "application/vobsub" -> qY0(initData)
            "application/x-subrip" -> VW0()
            "application/ttml+xml" -> Z31()
            else -> {
                throw IllegalArgumentException("Unsupported MIME type: " + mimeType)
            }
        }
    }

    override fun g(format: SR): Boolean {
        val mimeType = format.n
        // Accepts exactly the nine MIME types that e() can build a decoder for.
        return "text/x-ssa" == mimeType ||
                "text/vtt" == mimeType ||
                "application/x-mp4-vtt" == mimeType ||
                "application/x-subrip" == mimeType ||
                "application/x-quicktime-tx3g" == mimeType ||
                "application/pgs" == mimeType ||
                "application/vobsub" == mimeType ||
                "application/dvbsubs" == mimeType ||
                "application/ttml+xml" == mimeType
    }

    override fun i(format: SR): Int {
        val mimeType = format.n
        if (mimeType != null) {
            // Returns 2 for dvbsubs, pgs, x-mp4-vtt, tx3g and vobsub, and 1 for the other four
            // types. Any other value, including null, throws.
            when (mimeType) {
                "application/dvbsubs", "application/pgs", "application/x-mp4-vtt" -> return 2
                "text/vtt" -> return 1
                "application/x-quicktime-tx3g" -> return 2
                "text/x-ssa" -> return 1
                "application/vobsub" -> return 2
                "application/x-subrip", "application/ttml+xml" -> return 1
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: " + mimeType)
    }

    override fun apply(input: Any?): Any? {
        // Returns its input unchanged, in line with the "IdentityFunction" name toString gives for
        // styleId 20.
        return input
    }

    override fun getType(): b70 {
        // This implementation always throws, so callers must not reach it.
        throw IllegalStateException("This method should not be called")
    }

    override fun F(options: xu0): Int {
        // Returns 1 whatever the options are.
        return 1
    }

    override fun f(extent: Dm): Boolean {
        // Uses the same d and f fields as m(): true when d exceeds f.
        return extent.d > extent.f
    }

    override fun l(progress: Float, startFraction: Float, endFraction: Float): EL {
        // With startFraction 0.2 and endFraction 0.6, the midpoint is 0.2 + 0.4 * 0.35 = 0.34,
        // which splits the range into a fade-out part and a fade-in part.
        return when (styleId) {
            14 -> {
                val startAlpha = E31.e(startFraction, endFraction, progress, 255, 0)
                // Under styleId 14, only the start alpha changes, from 255 to 0, and the end alpha
                // stays fixed at 255.
                EL(startAlpha, 255, false)
            }
            else -> {
                // Fade out until 35% of the fade range, then fade in
                val midFraction = startFraction + (endFraction - startFraction) * 0.35f
                val startAlpha = E31.e(startFraction, midFraction, progress, 255, 0)
                val endAlpha = E31.e(midFraction, endFraction, progress, 0, 255)
                EL(startAlpha, endAlpha, false)
            }
        }
    }

    override fun n(first: Int, second: Int): D21 {
        // Both arguments are ignored and a new ME is returned on each call.
        return ME()
    }

    // Keeps the first and last 512 elements of an over-long stack trace
    override fun h(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        val maxLength = 1024
        // An array of 1024 or fewer elements is returned as the same array, not a copy.
        if (stackTrace.size <= maxLength) return stackTrace

        val result = arrayOfNulls<StackTraceElement>(maxLength)

        System.arraycopy(stackTrace, 0, result, 0, maxLength / 2)
        // For a 1500-element trace, the result holds indices 0..511 followed by 988..1499, and
        // everything in between is dropped.
        System.arraycopy(stackTrace, stackTrace.size - maxLength / 2, result, maxLength / 2, maxLength / 2)
        return result
    }

    override fun toString(): String {
        return if (styleId == 20) "IdentityFunction" else super.toString()
    }

    override fun call(): wr0 {
        // Builds a new Br0(16) on every call.
        return Br0(16)
    }

    override fun x(): Any {
        // Each call returns a new, empty, mutable list.
        return ArrayList<Any>()
    }

    override fun retry() {}

    override fun d() {}

    override fun k() {}

    override fun b(host: pS) {
    }

    override fun s(callback: rP0) { }

    override fun a(): Class<*> {
        // The data class that matches the streams o() opens and t() closes.
        return InputStream::class.java
    }
}
