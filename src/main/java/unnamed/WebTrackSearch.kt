/*
 * Looks up one track by artist, title and target length on several music sites, and records the
 * matching rows as ItemModel entries. Each search builds a query address through site(), checks
 * isNetworkAvailable, fetches the page with Jsoup or with a form post over OkHttp, and selects
 * parallel element lists that are read by row position. Rows are scored by the absolute gap
 * between the target and the parsed length in ms, with separate rules for exact titles, and each
 * chosen row is appended to the PlaybackEntry that MainActivity.para holds under instanceArray.
 * Shared state also lives in PlayerService: a flag and time stamp gate searchTancpol, and
 * refreshFreemp3cloudToken fills currentArtist and currentTitle for searchFreemp3cloud. Every
 * search does blocking network I/O, so it must run off the Android main thread.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import java.io.IOException
import java.io.StringReader
import java.net.URLEncoder
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements
import kotlin.math.abs
import timber.log.Timber

/**
 * Holds no state of its own; everything it changes lives in MainActivity.para and PlayerService,
 * and none of those reads or writes are synchronized here. The type values written per source are
 * 1 for searchHitplayer, 0 for searchRilds, 2 for searchFreemp3cloud, 3 for searchTancpol and 4
 * for searchMp3bullet.
 */
object WebTrackSearch {

    /**
     * Rows are read by position, so the i-th title, artist and duration must belong to the i-th
     * download link. If any of those lists is shorter than the links, the missing fields read
     * as null. Items appended here have type 1.
     */
    @JvmStatic
    fun searchHitplayer(title: String, artist: String, duration: Int?, instanceArray: Long?) {
        // URLEncoder.encode already turns spaces into '+', so the query reaches the site as artist
        // and title joined by '+', with other characters percent-encoded as UTF-8.
        val queryArtist  = URLEncoder.encode("$artist $title", "utf-8").replace(" ", "+")
        val url2 = site("https://box.hitplayer.ru/?s=$queryArtist")
        // Timber's tag() applies only to the next log call, which is why each d() below is
        // preceded by its own tag().
        val logger = Timber.Forest
        if (duration != null) {
            logger.tag("Last fm duration: ")
            logger.d("$duration")
        }
        // These stay null when the fetch or the select fails; the loop then runs zero times
        // because links?.size falls back to 0.
        var doc: Document? = null
        var titles: Elements? = null
        var artists: Elements? = null
        var durations: Elements? = null
        var links: Elements? = null
        // Without a network the method returns at once, and the entry under instanceArray keeps
        // the items it already had.
        if(isNetworkAvailable()){
            try {
                // Jsoup throws on connection failures and on non-2xx statuses. Both are logged by
                // message only and leave doc null, which ends the search with nothing added.
                doc = Jsoup.connect(url2).get()
            } catch (e: Exception) {
                e.message ?.let {
                    logger.tag("Jsoup.connect(url2): ")
                    logger.d(it)
                }
            }
            if(doc != null){
                // para.string must hold a HashMap or null, or the cast throws. An existing entry
                // is reused, so new items go after earlier ones; a null or unknown key gives a new
                // PlaybackEntry. If that entry's items is null, the add below does nothing.
                val playbackEntry = (MainActivity.para.string as HashMap<Long?, PlaybackEntry?>?)?.get(instanceArray) ?: PlaybackEntry()
                // A second check gates the parsing: if the network dropped after the download, the
                // page is dropped too and nothing is added.
                if(isNetworkAvailable()){
                    try {
                        // Only the link list fixes the row count; a page with titles but no
                        // matching links yields no rows.
                        links = doc.select("a.dwnld.fa.fa-download")
                        titles = doc.select("span.title")
                        artists = doc.select("span.tt")
                        durations = doc.select("span.dur")
                    } catch (e: Exception) {
                        e.message?.let {
                            logger.tag("Jsoup.doc!!.select: ")
                            logger.d(it)
                        }
                    }
                    // Rows without a usable length also get 1000000, so at the start they never
                    // pass the strictly-closer test, since 1000000 > 1000000 is false. They can
                    // still pass the exact-title test, because 1000000 + 3000 = 1003000 > 1000000.
                    var bestDiff = 1000000
                    // Counts only the rows appended by this call, starting at 0, so index matches
                    // a position in items only when items was empty on entry.
                    var resultIndex = 0
                    var bestItemUrl: String? = null
                    var trackTitle: String? = null
                    var trackArtist: String? = null
                    val array = playbackEntry.items
                    for (element in 0 until (links?.size ?: 0)) {
                        val title1 = titles?.getOrNull(element)?.text()
                        val artist1 = artists?.getOrNull(element)?.text()
                        val duration2 = durations?.getOrNull(element)?.text()
                        // Example: "3:33" parses to 213 seconds, 213000 ms; with duration 215000
                        // the diff is 2000. A malformed length skips the row.
                        val duration3 = try {
                            durations?.getOrNull(element)?.let { parseDuration(it.text()) }?.times(1000)
                        } catch (e: Exception) {
                            continue
                        }
                        // If either the target or the row's length is missing, the diff is 1000000
                        // and no real length comparison takes place.
                        val diff = if (duration3 != null && duration != null) abs(duration - duration3) else 1000000
                        // A strictly closer row is accepted whatever its title says, as long as a
                        // title exists and does not contain "bassboost" in any case.
                        if((bestDiff>diff && title1 != null && !title1.contains("bassboost", ignoreCase = true))) {
                            bestDiff = diff
                            // links is not null inside the loop, and attr() gives an empty string
                            // when href is absent, so bestItemUrl is never null and the add below
                            // runs for every accepted row when items exists.
                            bestItemUrl =  links?.get(element)?.attr("href")
                            trackTitle = title1
                            trackArtist = artist1
                            val itemModel = ItemModel()
                            itemModel.title = title1
                            // The stored link gets "?play" added; an empty href gives just
                            // "?play".
                            itemModel.url = "$bestItemUrl?play"
                            itemModel.artist = artist1
                            itemModel.duration = duration2
                            // index is set before the increment, so it names the item about to be
                            // appended. Since every accepted row becomes the new best, index ends
                            // on the last accepted row.
                            playbackEntry.index = resultIndex
                            itemModel.type = 1
                            resultIndex++
                            bestItemUrl?.let { array?.add(itemModel) }
                            instanceArray?.let {
                                // contain is called after each accepted row rather than once at
                                // the end, and only when instanceArray is not null.
                                MainActivity.para.contain(it, playbackEntry)
                            }
                        }
                        // An exact title match (case-insensitive) is accepted up to 3000 ms worse
                        // than the current best, and bestDiff is then raised to that value.
                        // Example: with best 1000, an exact-title diff of 3500 passes because 4000
                        // > 3500. A row that passed the check above is not checked again here.
                        else if(bestDiff + 3000 > diff && title1 != null && title1.equals(title, true)) {
                            // bestDiff can rise in this branch, which makes the strictly-closer
                            // test easier for later rows. Example: with best 1000, an exact-title
                            // diff of 3500 sets best to 3500, and a later row with a diff of 2000
                            // then passes the first test.
                            bestDiff = diff
                            bestItemUrl =  links?.get(element)?.attr("href")
                            trackTitle = title1
                            trackArtist = artist1
                            val itemModel = ItemModel()
                            itemModel.title = title1
                            itemModel.url = "$bestItemUrl?play"
                            itemModel.duration = duration2
                            itemModel.artist = artist1
                            playbackEntry.index = resultIndex
                            itemModel.type = 1
                            resultIndex++
                            bestItemUrl?.let { array?.add(itemModel) }
                            instanceArray?.let {
                                MainActivity.para.contain(it, playbackEntry)
                            }
                        }
                        if (diff <= 3000 && trackTitle.equals(title, ignoreCase = true) && trackArtist.equals(artist, ignoreCase = true)) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches one results page and appends every row that has a data-url, type 0, better or not,
     * and points index at the chosen row. para.contain is called once, after the loop. Unlike the
     * other searches, one catch at the end covers the whole run, including the cast of
     * para.string.
     */
    @JvmStatic
    fun searchRilds(title: String, artist: String, duration: Int?, instanceArray: Long?) {
        val logger = Timber.Forest
        // Every log line in this method uses this tag, and it is set again before each call
        // because a Timber tag lasts for one log call only.
        val debugTag = "RILDS_DEBUG" // Единый тег для удобной фильтрации

        logger.tag(debugTag)
        logger.d("=== START SearchRilds (Final) ===")
        logger.tag(debugTag)
        logger.d("Query: Artist='$artist', Title='$title'")

        val query = "$artist $title"
        // The encoder gives '+' for spaces and percent codes for the rest, so no further replacing
        // is needed.
        val encodedQuery = URLEncoder.encode(query, "utf-8")
        val url2 = site("https://rilds.com/api/search?query=$encodedQuery")

        logger.tag(debugTag)
        logger.d("Initial URL: $url2")

        // A missing target counts as 0 ms, so the diff equals the row's own length and the
        // shortest track wins. Example: rows of 3:00 and 2:00 give diffs of 180000 and 120000, and
        // the second one is chosen.
        val targetDurationMs = duration ?: 0

        // Returns before any request, so nothing is logged beyond the query and the entry is left
        // as it was.
        if (!isNetworkAvailable()) {
            return
        }
        try {
            // 1. Создаем соединение
            val connection = Jsoup.connect(url2)

            // 2. Настраиваем конфиг (через свойство .config)
            val config = connection.request()

            // Принудительно ставим User-Agent, имитируя броузер
            config.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
            // Добавляем язык, как у обычного юзера
            config.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,*/*;q=0.8")
            // Headers go on the request object of the same connection, so execute() below sends
            // them.
            config.header("Accept-Language", "en-US,en;q=0.5")
            config.header("Referer", "https://rilds.com/")

            config.followRedirects(true)
            // ignoreContentType lets execute return bodies that are not HTML instead of throwing
            // on the MIME type; followRedirects makes response.url() report the final address.
            config.ignoreContentType(true)

            // 3. Ставим таймаут
            connection.timeout(20000)

            // Jsoup throws for error statuses unless told to ignore them, so those reach the catch
            // at the end; the check below covers any other code.
            val response = connection.execute()
            logger.tag(debugTag)
            logger.d("Final URL: ${response.url()}")
            logger.tag(debugTag)
            logger.d("Status Code: ${response.statusCode()}")

            if (response.statusCode() != 200) {
                logger.tag(debugTag)
                logger.w("Search returned non-200 code. Probably not found.")
                return
            }

            // The body is parsed as HTML whatever its content type was.
            val doc = response.parse()
            val links = doc.select("a.playlist-play")
            val titles = doc.select("span.playlist-name-title")
            val artists = doc.select("span.playlist-name-artist")
            val durations = doc.select("span.playlist-duration")

            // Rows are read by position: title, artist and length come from the same index as the
            // link, and a shorter list reads as null through getOrNull.
            val count = links.size
            logger.tag(debugTag)
            logger.d("Found tracks: $count")

            // With no rows, contain is never called and the entry stays as it was.
            if (count == 0) {
                return
            }

            val playbackEntry = (MainActivity.para.string as HashMap<Long?, PlaybackEntry?>?)?.get(instanceArray) ?: PlaybackEntry()
            var bestDiff = 1000000
            var bestItemUrl: String? = null
            val array = playbackEntry.items
            // resultIndex counts every appended row, not only the better ones; rows skipped by
            // continue use no index.
            var resultIndex = 0

            for (i in 0 until count) {
                val tTitle = titles.getOrNull(i)?.text()?.trim()
                val tArtist = artists.getOrNull(i)?.text()?.trim()
                var tDurationStr = durations.getOrNull(i)?.text()?.trim()
                // attr() gives an empty string for a missing data-url, and such rows are skipped
                // just below.
                val tUrl = links.getOrNull(i)?.attr("data-url")

                if (tUrl.isNullOrEmpty()) continue

                // A missing length counts as 0 ms, so its diff equals the target. Example: a
                // target of 215000 gives a diff of 215000. A malformed length skips the row.
                val trackDurationMs = if (!tDurationStr.isNullOrEmpty()) {
                    try { parseDuration(tDurationStr) * 1000 } catch (e: Exception) { continue }
                } else 0

                // Example: a target of 215000 and a row of 3:30 (210000 ms) give a diff of 5000.
                val diff = abs(targetDurationMs - trackDurationMs)

                logger.tag(debugTag)
                // take(30) shortens the link in the log only; the full link is stored.
                logger.i("[$i] $tArtist - $tTitle ($tDurationStr). Link: ${tUrl.take(30)}... Diff: $diff")

                // A row with no title never counts as exact.
                val isExactMatch = tTitle?.equals(title, ignoreCase = true) == true

                val isBadMix = tTitle?.contains("bassboost", true) == true

                var isBetter = false
                // The exact-title test comes first, so an exact title wins even when it contains
                // "bassboost" and its diff is up to 3499 ms worse. Example: best 5000, exact title
                // at 220000 against 215000 gives a diff of 5000; 8500 > 5000, so it becomes the
                // best.
                if (bestDiff + 3500 > diff && isExactMatch) {
                    isBetter = true
                } else if (bestDiff > diff && !isBadMix) {
                    // A row with no title gives isBadMix false, so it can still be chosen as
                    // strictly closer.
                    isBetter = true
                }

                if (isBetter) {
                    logger.tag(debugTag)
                    logger.d(" -> CANDIDATE: $tTitle")
                    // bestDiff can go up here after an exact-title pick, which relaxes the test
                    // for later rows.
                    bestDiff = diff
                    bestItemUrl = tUrl
                }

                // Every row with a link is stored, chosen or not, with its raw length text; a
                // missing length is stored as null.
                val itemModel = ItemModel().apply {
                    this.title = tTitle
                    this.url = tUrl
                    this.duration = tDurationStr
                    this.artist = tArtist
                    this.type = 0
                }

                if (isBetter) {
                    // With items empty on entry, items[index] ends as the last row that became the
                    // best.
                    playbackEntry.index = resultIndex
                }
                resultIndex++

                array?.add(itemModel)
            }

            // Called once with the whole list; a null instanceArray means the filled entry is
            // never handed on.
            instanceArray?.let {
                MainActivity.para.contain(it, playbackEntry)
            }

            logger.tag(debugTag)
            logger.d("Result URL: $bestItemUrl")
        } catch (e: Exception) {
            logger.tag(debugTag)
            // The exception is logged with its stack trace and the search ends; rows already
            // appended stay in the entry, but contain is not called.
            logger.e(e, "Error parsing Rilds")
        }
    }

    /**
     * Runs only through the PlayerService gate below, and appends type 3 items for exact-title
     * rows or rows whose title and artist contain the query's. contain is called after each
     * accepted row.
     */
    @JvmStatic
    fun searchTancpol(title: String, artist: String, duration: Int?, instanceArray: Long?) {
        // Runs when isPlayingFlag is already set or when at least 60000 ms have passed since
        // lastPositionMs. Example: with the flag false and the stamp 30000 ms old, nothing
        // happens.
        if (PlayerService.isPlayingFlag || System.currentTimeMillis() - PlayerService.lastPositionMs >= 60000L && !PlayerService.isPlayingFlag) {
            val url2 = site("https://tancpol.net/music/${URLEncoder.encode("$artist $title", "utf-8").replace(" ", "+")}")
            // Both fields are set before the fetch, so a failed fetch still restarts the 60000 ms
            // clock, and while the flag stays true later calls pass on the flag alone.
            PlayerService.isPlayingFlag = true
            PlayerService.lastPositionMs = System.currentTimeMillis()
            if(isNetworkAvailable()){
                var doc: Document? = null
                try {
                    // Any exception is logged by message and leaves doc null.
                    doc = Jsoup.connect(url2).get()
                } catch (e: Exception) {
                    e.message?.let {
                        val logger = Timber.Forest
                        logger.tag("Jsoup.connect(url2): "); logger.d(it)
                    }
                }
                // Checked again after the fetch; without a network the page is not parsed.
                if(isNetworkAvailable()){
                    var tracks: Elements? = null
                    var titles: Elements? = null
                    var artists: Elements? = null
                    var durations: Elements? = null
                    try {
                        // With doc null every list is null and the loop runs zero times.
                        tracks = doc?.select("div.item-track")
                        titles = doc?.select("p.item-subtitle")
                        artists = doc?.select("a.item-title")
                        durations = doc?.select("div.item-track-time")
                    } catch (e: Exception) {
                        e.message?.let {
                            val logger = Timber.Forest
                            logger.tag("Jsoup.doc!!.select: ")
                            logger.d(it)
                        }
                    }
                    var bestDiff = 1000000
                    var bestItemUrl: String? = null
                    var title1: String? = null
                    var artist1: String? = null
                    // Counts the rows appended by this call, from 0; index takes its value before
                    // the increment.
                    var i = 0x0
                    // Same lookup as the other searches; para.string must be a HashMap or null.
                    val playbackEntry = (MainActivity.para.string as HashMap<Long?, PlaybackEntry?>?)?.get(instanceArray) ?: PlaybackEntry()
                    for (element in 0 until (tracks?.size ?: 0)) {
                        val trackTitle = titles?.getOrNull(element)?.text()
                        val trackArtist = artists?.getOrNull(element)?.text()
                        val duration2 = durations?.getOrNull(element)?.text()
                        // The length stays in seconds here and is scaled in the diff below. A
                        // malformed length skips the row.
                        val duration3 = try {
                            // The length stays in seconds here; a missing cell gives null and thus
                            // a diff of 1000000.
                            durations?.getOrNull(element)?.let { parseDuration(it.text()) }
                        } catch (e: Exception) {
                            continue
                        }
                        // Example: "3:35" gives 215, scaled to 215000; against 213000 the diff is
                        // 2000.
                        val diff = if (duration3 != null && duration != null) abs(duration - duration3 * 1000) else 1000000
                        // The exact-title test comes first and allows up to 3499 ms worse than the
                        // current best, even for a title with "bassboost".
                        if (bestDiff + 3500 > diff && trackTitle != null && trackTitle.equals(title, ignoreCase = true)) {
                            bestDiff = diff
                            if (tracks != null) {
                                bestItemUrl = "https://" + tracks[element].attr("data-file").substring(0x2)
                                title1 = trackTitle
                                artist1 = trackArtist
                            }
                            val itemModel = ItemModel().apply {
                                this.title = trackTitle
                                this.url = bestItemUrl
                                this.duration = duration2
                                this.artist = trackArtist
                                this.type = 3
                            }
                            // index names the item about to be appended, so it ends on the last
                            // accepted row.
                            playbackEntry.index = i
                            i++
                            if (bestItemUrl != null) {
                                // tracks is not null inside the loop, so bestItemUrl is set by now
                                // and the item is appended whenever items exists.
                                playbackEntry.items?.add(itemModel)
                            }
                            instanceArray?.let {
                                MainActivity.para.contain(it, playbackEntry)
                            }
                        } else if (bestDiff > diff && trackTitle != null && !trackTitle.contains("bassboost", ignoreCase = true)) {
                            // Both checks are substring checks ignoring case, and a row without an
                            // artist is rejected.
                            if (trackTitle.contains(title, ignoreCase = true) && trackArtist != null && trackArtist.contains(artist, ignoreCase = true)) {
                                bestDiff = diff
                                if (tracks != null) {
                                    bestItemUrl = "https://" + tracks[element].attr("data-file").substring(0x2)
                                    artist1 = trackArtist
                                    title1 = trackTitle
                                }
                                val itemModel = ItemModel().apply {
                                    this.title = trackTitle
                                    this.url = bestItemUrl
                                    this.artist = trackArtist
                                    this.duration = duration2
                                    this.type = 3
                                }
                                playbackEntry.index = i
                                i++
                                if (bestItemUrl != null) {
                                    playbackEntry.items?.add(itemModel)
                                }
                                instanceArray?.let {
                                    MainActivity.para.contain(it, playbackEntry)
                                }
                            }
                        }
                        if (diff <= 3000 && title1.equals(title, ignoreCase = true) && artist1.equals(artist, ignoreCase = true)) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the query as a form post with the token and cookies that refreshFreemp3cloudToken
     * stores in PlayerService.currentArtist and currentTitle, retries once after a refresh, and
     * appends type 2 items for accepted rows.
     */
    @JvmStatic
    fun searchFreemp3cloud(
        title: String,
        artist: String,
        duration: Int?,
        instanceArray: Long?,
    ) {

        // Only spaces are replaced here; FormBody.Builder percent-encodes the field value itself.
        val url1 = "$artist $title".replace(" ", "+")
        // Used only for the Host header; HttpUrl fills in port 443 for https.
        val url = HttpUrl.Builder()
            .scheme("https")
            .host("freemp3cloud.com")
            .build()
        if(isNetworkAvailable()) {
            // A refresh happens only when either stored value is missing, so a stale pair is found
            // only by the failed post below.
            if (PlayerService.currentArtist.isNullOrEmpty() || PlayerService.currentTitle.isNullOrEmpty()) {
                refreshFreemp3cloudToken()
            }
            // If the refresh left either value empty, the method does nothing.
            if (!PlayerService.currentArtist.isNullOrEmpty() && !PlayerService.currentTitle.isNullOrEmpty()) {
                // The token field is filled from currentArtist, the value read from the page's
                // verification input.
                var body = FormBody.Builder()
                    .add("searchSong", url1)
                    .add("__RequestVerificationToken", PlayerService.currentArtist!!)
                    .build()
                // The cookie header carries currentTitle, the joined Set-Cookie values from the
                // refresh.
                val request: Request = Request.Builder()
                    .url(site("https://freemp3cloud.com"))
                    .header("cookie", PlayerService.currentTitle!!)
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .header("Origin", "https://freemp3cloud.com")
                    .header("Referer", "https://freemp3cloud.com/downloader/")
                    .header("path", "/downloader/")
                    .addHeader("Host", hostWithPort(url))
                    .post(body)
                    .build()

                // Stays null when the call throws an IOException.
                var response: Response? = null
                try {
                    response = MyApplication.instance.simpleclient
                        .newCall(request).execute()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Any failure or non-200 code triggers one refresh and one retry. Example: a 403
                // reply leads to a fresh token and a second post.
                if (response == null || response.code != 200) {
                    refreshFreemp3cloudToken()
                    // The body is rebuilt only when the refresh gave both values; otherwise the
                    // first body is sent again.
                    if (!PlayerService.currentArtist.isNullOrEmpty() && !PlayerService.currentTitle.isNullOrEmpty()) {
                        body = FormBody.Builder()
                            .add("searchSong", url1)
                            .add("__RequestVerificationToken", PlayerService.currentArtist!!)
                            .build()
                    }
                    val retryRequest: Request = Request.Builder()
                        .url(site("https://freemp3cloud.com"))
                        .header("cookie", PlayerService.currentTitle!!)
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .header("Origin", "https://freemp3cloud.com")
                        .header("Referer", "https://freemp3cloud.com/downloader/")
                        .header("path", "/downloader/")
                        .addHeader("Host", hostWithPort(url))
                        .post(body)
                        .build()

                    try {
                        // The also block runs before the assignment, so it closes the first
                        // response, not the new one. If the retry throws, response keeps the first
                        // reply.
                        response = MyApplication.instance.simpleclient
                            .newCall(retryRequest).execute().also { response?.close() }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                var doc: Document? = null
                // string() reads the whole body and closes it. If the retry failed, the first
                // reply is parsed even when its code was not 200.
                if (response?.body != null) {
                    try {
                        val html = response?.body?.string()
                        doc = Jsoup.parse(html!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Without a parsed page the entry is never looked up or changed.
                if (doc != null) {
                    val item: PlaybackEntry = (MainActivity.para.string as HashMap<Long?, PlaybackEntry?>?)?.get(instanceArray) ?: PlaybackEntry()
                    if(isNetworkAvailable()) {
                        var url3: Elements? = null
                        var titles: Elements? = null
                        var artists: Elements? = null
                        var time: Elements? = null
                        try {
                            url3 = doc.select("div.downl")
                            titles = doc.select("div.s-title")
                            artists = doc.select("div.s-artist")
                            time = doc.select("div.s-time")
                        } catch (e: Exception) {
                            e.message?.let {
                                val logger = Timber.Forest
                                logger.tag("Jsoup.doc!!.select: ")
                                logger.d(it)
                            }
                        }

                        // Same sentinel as the other searches: rows without a usable length get
                        // 1000000 and can only pass the exact-title test.
                        var bestDiff = 1000000
                        var i = 0x0
                        // Shared across rows and reset to an empty string for each accepted row
                        // before its link is looked up.
                        var location: String? = null

                        // The download blocks fix the row count; titles, artists and lengths are
                        // read by the same index.
                        for (element in 0 until (url3?.size ?: 0)) {

                            val title1 = titles?.getOrNull(element)?.text()
                            val artist1 = artists?.getOrNull(element)?.text()
                            val time1 = time?.getOrNull(element)?.text()

                            // A malformed length skips the row.
                            val r = try {
                                // Lengths are turned into ms here, so the diff below compares ms
                                // to ms.
                                time?.getOrNull(element)?.let { parseDuration(it.text()) * 1000 }
                            } catch (e: Exception) {
                                continue
                            }
                            val diff = if (r != null && duration != null) abs(duration - r) else 1000000

                            // A strictly closer row must contain the title and must not mention
                            // bassboost. The exact-title check below runs only when this one does
                            // not pass.
                            if (bestDiff > diff && title1 != null && !title1.contains("bassboost", ignoreCase = true)) {
                                if (title1.contains(title, ignoreCase = true)) {
                                    bestDiff = diff
                                    if (url3 != null) {
                                        // If the row has no anchor with an href, location stays
                                        // empty and an item with an empty url is still appended.
                                        location = ""
                                        // Only the first anchor with an href in the row's block is
                                        // used.
                                        for (element1 in url3[element].select("a")) {
                                            if (element1.hasAttr("href")) {
                                                location = element1.attr("href")
                                                break
                                            }
                                        }
                                    }
                                    val itemModel = ItemModel().apply {
                                        this.title = title1
                                        this.url = location
                                        this.artist = artist1
                                        this.duration = time1
                                        this.type = 2
                                    }
                                    // index names the item about to be appended, so it ends on the
                                    // last accepted row.
                                    item.index = i
                                    i++
                                    if (location != null) {
                                        item.items?.add(itemModel)
                                    }
                                    instanceArray?.let {
                                        MainActivity.para.contain(it, item)
                                    }
                                }
                            }
                            else if (bestDiff + 3000 > diff && title1 != null && title1.equals(title, ignoreCase = true)) {
                                // bestDiff can rise here, up to 2999 ms above the previous best.
                                bestDiff = diff
                                if (url3 != null) {
                                    location = ""
                                    for (element1 in url3[element].select("a")) {
                                        if (element1.hasAttr("href")) {
                                            location = element1.attr("href")
                                            break
                                        }
                                    }
                                }

                                val itemModel = ItemModel().apply {
                                    this.title = title1
                                    this.url = location
                                    this.duration = time1
                                    this.artist = artist1
                                    this.type = 2
                                }
                                item.index = i
                                i++
                                if (location != null) {
                                    item.items?.add(itemModel)
                                }
                                instanceArray?.let {
                                    MainActivity.para.contain(it, item)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the site's front page and stores its cookies in PlayerService.currentTitle and the
     * verification token in PlayerService.currentArtist. Any exception is printed and leaves the
     * fields as far as they got.
     */
    fun refreshFreemp3cloudToken() {
        if(isNetworkAvailable()) {
            val url = HttpUrl.Builder()
                .scheme("https")
                .host("freemp3cloud.com")
                .build()
            // Host is given as host:port, built by hostWithPort.
            val request: Request = Request.Builder()
                .url(site("https://freemp3cloud.com"))
                .addHeader("Host", hostWithPort(url))
                .build()
            try {
                val response = MyApplication.instance.simpleclient.newCall(request)
                    .execute()
                // headers() returns every Set-Cookie value, and they are joined with ";" with
                // attributes kept. Example: "a=1; Path=/" and "b=2" become "a=1; Path=/;b=2".
                val gotHeader = response.headers("Set-Cookie")
                // The cookie is written before the body is read, so if reading fails the cookie is
                // new while the token is old.
                PlayerService.currentTitle = gotHeader.joinToString(";")

                // A null body leaves the token as it was.
                val html = response.body?.string()
                if (html != null) {
                    val r = Jsoup.parse(html)
                        .select("input[name=__RequestVerificationToken]")

                    // If the page has no token input, currentArtist becomes null, and the next
                    // search calls this method again before posting.
                    PlayerService.currentArtist = r.firstOrNull()?.attr("value")
                    val logger = Timber.Forest
                    logger.tag("token ")
                    // toString() prints "null" when no token was found.
                    logger.d(PlayerService.currentArtist.toString())
                }

                response.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns PlayerService.playQueue as is; no copy is made here.
     */
    fun getPlaylist(): ArrayList<FileViewModel> = PlayerService.playQueue

    /**
     * Returns PlayerService.currentTrack, which may be null.
     */
    fun getFileViewModel(): FileViewModel? = PlayerService.currentTrack

    // Host header value; IPv6 hosts are wrapped in brackets.
    fun hostWithPort(url: HttpUrl): String {
        // With an https HttpUrl that has no explicit port, the result is the host followed by
        // ":443".
        return (if (url.host.contains(":")) "[${url.host}]" else url.host) + ":" + url.port
    }

    fun isNetworkAvailable(): Boolean {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        val manager = MyApplication.appContext.getSystemService("connectivity") as ConnectivityManager
        val logger = Timber.Forest
        // From API 29 on, only the active network is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // With no active network getNetworkCapabilities returns null, and the result is false.
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            if (networkCapabilities == null) {
                logger.tag("isNetworkAvailable: ")
                logger.d("false")
                return false
            }
            logger.tag("isNetworkAvailable: ")
            logger.d(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).toString())
            // NET_CAPABILITY_INTERNET means the network reports internet access; it does not mean
            // the access has been validated.
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        // Below API 29, any connected network counts, active or not.
        for (info in manager.allNetworkInfo) {
            if (info != null && info.isConnected) {
                logger.tag("isNetworkAvailable: ")
                logger.d("true")
                return true
            }
        }
        logger.tag("isNetworkAvailable: ")
        logger.d("false")
        return false
    }

    /** A site's address; -Dbeer.stubs.mp3=http://127.0.0.1:PORT/ points every site at one stand-in, under the site's host. */
    fun site(url: String) = System.getProperty("beer.stubs.mp3")?.let { url.replace("https://", it) } ?: url

    /**
     * Turns "m:ss" text into whole seconds; callers scale to ms where needed.
     */
    fun parseDuration(s: String): Int {
        // Example: "3:33" gives 213. A string without ':' throws because there is no second part;
        // "1:02:03" reads only "1" and "02" and gives 62; non-digits throw NumberFormatException.
        // Every caller catches these and skips the row.
        val (minutes, seconds) = s.split(":")
        return minutes.toInt() * 60 + seconds.toInt()
    }

    /**
     * Scrapes one results page and appends type 4 items for exact-title rows or strictly closer
     * rows whose artist contains the query artist, calling contain after each accepted row.
     */
    @JvmStatic
    fun searchMp3bullet(
        title: String,
        artist: String,
        duration: Int?,
        instanceArray: Long?
    ) {
        // The query goes in the play parameter, encoded as UTF-8 with spaces as '+'.
        val url2 = site("https://mp3bullet.ru/?play=${
            URLEncoder.encode("$artist $title", "utf-8")
                .replace(" ", "+")
        }")
        val logger = Timber.Forest
        if (duration != null) {
            logger.tag("Last fm duration: ");logger.d(duration.toString()) }
        if(isNetworkAvailable()){
            var doc: Document? = null
            try {
                doc = Jsoup.connect(url2).get()
            } catch (e: Exception) {
                e.message?.let { logger.tag("Jsoup.connect(url2): ");logger.d(it) }
            }
            // A failed fetch ends the search here, before the entry is looked up.
            if (doc == null) return
            var links: Elements? = null
            var titles: Elements? = null
            var artists: Elements? = null
            var durations: Elements? = null

            // Checked again after the fetch; without a network the page is not parsed and nothing
            // is added.
            if(isNetworkAvailable()) {
                try {
                    // Link anchors fix the row count; the other lists are read by the same index.
                    links = doc.select("a.link")
                    titles = doc.select("a.trackLink")
                    artists = doc.select("b.artist")
                    durations = doc.select("span.dur")
                } catch (e: Exception) {
                    e.message?.let { logger.tag("Jsoup.doc!!.select: ");logger.d(it) }
                }
                // Counts the rows appended by this call, from 0; index takes its value before the
                // increment.
                var i = 0x0
                var best: Int = 1000000
                var mrc: String? = null
                var tit: String? = null
                var bestArtist: String? = null
                // Same lookup as the other searches; para.string must be a HashMap or null.
                val es: PlaybackEntry = (MainActivity.para.string as HashMap<Long?, PlaybackEntry?>?)?.get(instanceArray) ?: PlaybackEntry()
                for (element in 0 until (links?.size ?: 0)) {
                    val tit2 = titles?.getOrNull(element)?.text()
                    val trackArtist = artists?.getOrNull(element)?.text()
                    // If the page has no duration cells at all, every row gets the text "1" and a
                    // length of 2 ms, so the diff is roughly the target. Example: duration 215000
                    // gives 214998. If some rows lack a cell, the missing length reads as null; a
                    // malformed length skips the row.
                    val dur = if (durations != null && durations.size > 0x0) {
                        durations.getOrNull(element)?.text()
                    } else
                        "1"
                    val d3 = if (durations != null && durations.size > 0x0) {
                        try { durations.getOrNull(element)?.let { parseDuration(it.text()) * 1000 } } catch (e: Exception) { continue }
                    } else
                        2
                    val dif = if (d3 != null && duration != null) abs(duration - d3) else 1000000
                    // The exact-title test comes first and allows up to 3499 ms worse than the
                    // current best, even for a title with "bassboost".
                    if (best + 3500 > dif && tit2 != null && tit2.equals(title, ignoreCase = true)) {
                        best = dif
                        if (links != null) {
                            // The site root, passed through site(), is joined with the row's href;
                            // links is not null inside the loop, so mrc is always set by now.
                            mrc = site("https://mp3bullet.ru/") + links[element].attr("href")
                            tit = tit2
                            bestArtist = trackArtist
                        }
                        val itemModel = ItemModel()
                        itemModel.title = tit2
                        itemModel.url = mrc
                        itemModel.duration = dur
                        itemModel.artist = trackArtist
                        es.index = i
                        itemModel.type = 4
                        i++
                        if (mrc != null) {
                            // mrc is already set at this point, so the item is appended whenever
                            // items exists.
                            es.items?.add(itemModel)
                        }
                        instanceArray?.let { MainActivity.para.contain(it, es) }
                    } else if (best > dif && tit2 != null && !tit2.contains("bassboost", ignoreCase = true) && trackArtist != null) {
                        // The artist check is a substring match ignoring case; the title only has
                        // to exist and lack "bassboost".
                        if (trackArtist.contains(artist, ignoreCase = true)) {
                            best = dif
                            if (links != null) {
                                mrc = site("https://mp3bullet.ru/") + links[element].attr("href")
                                bestArtist = trackArtist
                                tit = tit2
                            }
                            val itemModel = ItemModel ()
                            itemModel.title = tit2
                            itemModel.url = mrc
                            itemModel.artist = trackArtist
                            itemModel.duration = dur
                            es.index = i
                            itemModel.type = 4
                            i++
                            if (mrc != null) {
                                es.items?.add(itemModel)
                            }
                            instanceArray?.let { MainActivity.para.contain(it, es) }
                        }
                    }
                    if (dif <= 3000 && tit.equals(title, ignoreCase = true) && bestArtist.equals(artist, ignoreCase = true)) {
                    }
                }
            }
        }
    }
}
