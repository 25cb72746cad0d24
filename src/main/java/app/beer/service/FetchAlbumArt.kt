/*
 * Runs as a WorkManager coroutine worker that gathers albums from the app database and stores a
 * colour palette for each one. doWork picks the album list from the input data: an explicit id
 * list, a chunked lookup over every stored id when temp_request is 1, or the no-media albums of
 * one drive. Local albums whose media-store art decodes get their colours written to the database
 * at once. The rest are pushed onto pendingAlbums and handed to an ArtTaskRunnable thread kept in
 * threadAlbumArt, and doWork returns only once that stack is empty. fetchAlbumInfo sends two
 * remote requests whose callbacks share one Flag and one set of colour Holders.
 */
package app.beer.service

import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.model.Album
import java.io.InputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Stack
import javax.net.ssl.SSLHandshakeException
import unnamed.AlbumCallback
import unnamed.ApiFactory
import unnamed.ArtTaskRunnable
import unnamed.CoroutineUtil
import unnamed.Defaults
import unnamed.FI0
import unnamed.Flag
import unnamed.Holder
import unnamed.Ids
import unnamed.LazyProvider
import unnamed.MainApi
import unnamed.PlayerApi
import unnamed.RequestCache
import unnamed.SearchApi
import unnamed.SearchCallback
import unnamed.TaskThread
import unnamed.TransportCallback
import unnamed.uk0

class FetchAlbumArt(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
	override suspend fun doWork(): Result {
		var albumArray = ArrayList<Album>()
		val driveId = inputData.h("DRIVEID")
		val driveName = inputData.getString("drive_name")
		val localStorage = inputData.h("local_storage")
		val idTag = inputData.h("tags_fileid")
		val tempRequest = inputData.h("temp_request")
		val arrayIdTags = inputData.getIntArray("tags_id_array")
		val ordered = arrayIdTags?.asList()
		val prefs = applicationContext.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)
		// True only when the stored value is exactly the string "false"; a missing preference
		// reads as the default "true", which gives false.
		val useExoPlayer = prefs?.getString("useexo", "true") == "false"
		// The id list is used only when it is non-null and non-empty and idTag isn't -1; otherwise
		// temp_request picks between the two other queries.
		if (ordered != null && ordered.isNotEmpty() && idTag != -1) {

			albumArray = MyApplication.database?.artistDao()?.getListAlbums(ordered) as ArrayList<Album>
		} else {
			if (tempRequest==1){
				val songsListNoMedia = MyApplication.database?.artistDao()?.getAll()
				// Ids go to findByIds in windows of at most 800, so each call stays small; a list
				// of 800 or fewer is sent in one call.
				val chunk=800
				val albums=ArrayList<Album>()
				if(songsListNoMedia!=null&&songsListNoMedia.size>800){
					var size =0
					var sizeLess =chunk
					// With 2000 ids the windows are 0–800, 800–1600 and 1600–2000; then size
					// equals 2000 and the loop stops.
					while(size!=songsListNoMedia.size) {
						// subList covers the half-open range from size to sizeLess, so windows
						// never overlap.
						val ids= songsListNoMedia.subList(size,sizeLess)
						MyApplication.database?.artistDao()?.findByIds(ids)?.let { albums.addAll(it) }
						size = sizeLess
						sizeLess += chunk
						// Clamping makes the last window end at the list's end, which lets size
						// hit the list size exactly and end the loop.
						if (sizeLess>songsListNoMedia.size){
							sizeLess = songsListNoMedia.size
						}
					}
				}
				else if (songsListNoMedia!=null){
					MyApplication.database?.artistDao()?.findByIds(songsListNoMedia)?.let { albums.addAll(it) }
				}
				albumArray = albums

			}
			else{
			albumArray = MyApplication.database?.artistDao()?.getListAlbumsNoMedia(driveId) as ArrayList<Album>
		}}
		val size = albumArray.size
		if (size > 0) {
			// Holds the single art-fetch thread, if any; a new thread starts only when this is
			// empty or its thread has finished.
			val threadAlbumArt = Holder(0)
			val resolver = applicationContext.contentResolver
			var j=0
			for (it in albumArray) {
				// Only local albums flagged -100 try the media store first; non-local albums
				// flagged -100 go straight to the online path in the else branch.
				if ((it != null && it.cloudId != null && it.cloudId == Ids.LOCAL_CLOUD_ID && it.idInFileViewModel == -100)) {
					val sArtworkUri =
						Uri.parse("content://media/external/audio/albumart")
					val path = Uri.withAppendedPath(sArtworkUri, it.mediaAlbumId)
					val albumId = it.fId
					var vibrant = Color.parseColor("#747474")
					var darkVibrant = Color.parseColor("#747474")
					var lightVibrant = Color.parseColor("#747474")
					var muted = Color.parseColor("#747474")
					var darkMuted = Color.parseColor("#747474")
					var lightMuted = Color.parseColor("#747474")
					var dominant = Color.parseColor("#747474")
					var bodyTextColor = Color.parseColor("#FFFFFF")
					var titleTextColor = Color.parseColor("#000000")
				//	these are the color values that will be saved in DB
					var inputStream: InputStream? = null
					try {
						inputStream = resolver.openInputStream(path)
						val myBitmap =
							BitmapFactory.decodeStream(inputStream)
						inputStream?.close()
						// decodeStream gives null for data it can't decode; the chain then copies
						// vibrant, still grey, into every swatch, so the row is stored all grey.
						if (myBitmap == null) {
							darkVibrant = vibrant
							lightVibrant = darkVibrant
							muted = lightVibrant
							darkMuted = muted
							dominant = darkMuted
							lightMuted = dominant

						} else {
							val wk = uk0(myBitmap).a()

							vibrant =
								wk.a(FI0.e, vibrant)
							darkVibrant =
								wk.a(FI0.f, darkVibrant)
							lightVibrant =
								wk.a(FI0.d, lightVibrant)
							muted = wk.a(FI0.h, muted)
							darkMuted = wk.a(FI0.i, darkMuted)
							lightMuted =
								wk.a(FI0.g, lightMuted)
							dominant = wk.e(dominant)
							val bodySwatch =
								wk.i(FI0.i)
							// The text colours change only when the swatch lookup returns
							// non-null; otherwise they stay white and black.
							if (bodySwatch != null) {
								bodySwatch.a()
								bodyTextColor=bodySwatch.h
							}
							val titleSwatch =
								wk.i(FI0.i)
							if (titleSwatch != null) {
								titleSwatch.a()
								titleTextColor=titleSwatch.g
							}

						}
						// The row is keyed by albumId and also gets null, an empty string and -100
						// in the fixed slots.
						MyApplication.database?.artistDao()?.updateColors(
							albumId, null, vibrant, darkVibrant, lightVibrant,
							muted, darkMuted, lightMuted, dominant,
							bodyTextColor, titleTextColor, "", -100
						)

					} catch (e: Exception) {
						if(it!=null&&it.albumName!=null){
							e.message
						}
						// openInputStream may throw before the stream is assigned, so the close is
						// null-safe.
						inputStream?.close()

						// the art could not be read locally, so it is fetched online instead
						if (it.idInFileViewModel == -100) {
							val title = MyApplication.database?.artistDao()?.findTitleById(albumId)
							// The album is pushed before the thread check, so while a thread is
							// still running the album only waits on the stack and no second thread
							// starts.
							pendingAlbums.push(it)
							val currentThread = threadAlbumArt.value
							if (currentThread != null && (currentThread as Thread).isAlive) {
								(threadAlbumArt.value as Thread).isAlive
							} else {
								val fetchAlbumArt =
									ArtTaskRunnable(threadAlbumArt, this, j, title)
								val thread = TaskThread(
									1,
									fetchAlbumArt
								)

								thread.start()
								// Stored so that later albums in the loop find this thread alive.
								threadAlbumArt.value = thread
							}
						}
					}
				} else {

					if(it!=null&&it.idInFileViewModel == -100 ){
						val title = MyApplication.database?.artistDao()?.findTitleById(it.fId)
						pendingAlbums.push(it)
						val currentThread = threadAlbumArt.value
						if (currentThread != null && (currentThread as Thread).isAlive) {
							(threadAlbumArt.value as Thread).isAlive
						} else {
							val fetchAlbumArt =
								ArtTaskRunnable(threadAlbumArt, this, j)
							val thread = TaskThread(
								1,
								fetchAlbumArt
							)

							thread.start()
							threadAlbumArt.value = thread
						}
					}
				}

				// j is the loop index passed to each runnable; the break at the last index matches
				// the loop's own end.
				if (j==size-1) {
					break
				}
				j++
			}

		}

		// wait until every pending album has been handled
		while (!pendingAlbums.empty()) {

		}
		// The worker's result comes from CoroutineUtil.b() and is reached only after the stack has
		// drained.
		val mydata = CoroutineUtil.b()
		return mydata
	}

	/**
	 * Synchronized, so calls from several threads run one at a time on this worker. Each call
	 * builds grey, white and black Holders and hands the same Holders and Flag to both callbacks,
	 * along with the plain default values.
	 */
	@Synchronized
	fun fetchAlbumInfo(
		j: Int,
		con: String?,
		artist: String?,
		album: String?
	) {
		val flag = Flag(0)
		var money = Color.parseColor("#747474")
		var bodyT = Color.parseColor("#FFFFFF")
		var titleT = Color.parseColor("#000000")
		var money1 = Holder(0)
		money1.value = money
		var dark1 = Holder(0)
		dark1.value = money
		var dwk1 = Holder(0)
		dwk1.value = money
		var mut1 = Holder(0)
		mut1.value = money
		var darkmut1 = Holder(0)
		darkmut1.value = money
		var lightMut1 = Holder(0)
		lightMut1.value = money
		var domi1 = Holder(0)
		domi1.value = money
		var bodyT1 = Holder(0)
		bodyT1.value = bodyT
		var titleT1 = Holder(0)
		titleT1.value = titleT
		// Any exception while building the request gives null, and the first request is then
		// skipped.
		val call1 = try {

			(lazyMainApi.a() as MainApi).b("", con, artist, "YOUR_API_KEY", "json")
		} catch (e: IllegalArgumentException) {
			e.printStackTrace()
			null
		} catch (e: Exception) {
			e.printStackTrace()
			null
		}

		val resultAlbumImages = Holder(0)
		if (call1 != null) {
			call1.enqueue(
				SearchCallback(
					resultAlbumImages,
					con,
					album,
					flag,
					this,
					j,
					money1,
					money,
					dark1,
					dwk1,
					darkmut1,
					mut1,
					lightMut1,
					domi1,
					bodyT1,
					bodyT,
					titleT1,
					titleT
				)
			)
		}

		val time = System.currentTimeMillis()
		// Refreshes when no token or time is stored, or when the token is older than 3599000 ms
		// and flag is unset; a token stored at time 0 and checked at 3600000 gives 3600000 >
		// 3599000, so it refreshes.
		if ((MainActivity.accessToken == null || MainActivity.accessTokenTime == null) ||
			(time - MainActivity.accessTokenTime!! > 3599000 && !flag.value)
		) {
			try {
				val call11 =
					getPlayerApi()!!.a("transport", "web_player")
				// The response is handed straight to TransportCallback with the time taken before
				// the request.
				call11?.execute()?.let { TransportCallback(1, time).onResponse(call11, it) }

			} catch (ssl: SSLHandshakeException) {
				ssl.message
			} catch (soc: SocketTimeoutException) {

				soc.message
			} catch (uho: UnknownHostException) {
				uho.message
			} catch (ce: ConnectException) {
				ce.message
			} catch (e: Exception) {
				e.message
			}

		}
		// The query joins album and artist with a space, so album "Blue" by "Joni" searches "Blue
		// Joni".
		val mutab = try {
			(lazySearchApi.a() as SearchApi).b(
					" Bearer " + MainActivity.accessToken,
					"album",
					"$album $artist",
					"false",
					"true",
					"audio",
					4
				)

		} catch (e: IllegalArgumentException) {
			e.printStackTrace()
			null
		} catch (e: Exception) {
			e.printStackTrace()
			null
		}

		// This callback gets the same Flag and Holders as the first one.
		if (mutab != null) {
			mutab.enqueue(
				AlbumCallback(
					flag,
					this,
					con,
					album,
					j,
					money1,
					money,
					dark1,
					dwk1,
					darkmut1,
					mut1,
					lightMut1,
					domi1,
					bodyT1,
					bodyT,
					titleT1,
					titleT
				)
			)
		}

	}

	/**
	 * Returns lazyPlayerApi's value cast to PlayerApi; the token refresh calls it.
	 */
	fun getPlayerApi(): PlayerApi? {
		return lazyPlayerApi.a() as PlayerApi?
	}

	companion object {

		const val NOTIFICATION_ID = 0

	}

	val requestCache = RequestCache(
		Defaults.INSTANCE,
		16
	)
	val lazyMainApi = LazyProvider(ApiFactory(5))
	val lazySearchApi =
		LazyProvider(ApiFactory(6))
	val lazyPlayerApi = LazyProvider(ApiFactory(7))

	/**
	 * Filled by doWork and shared with the art thread; java.util.Stack methods are synchronized,
	 * and doWork waits until the stack is empty.
	 */
	val pendingAlbums: Stack<Album?>
	val decodeOptions = BitmapFactory.Options()


	init {
		pendingAlbums = Stack()
		val notificationManager = context.getSystemService(
			Context.NOTIFICATION_SERVICE
		) as NotificationManager


	}
}
