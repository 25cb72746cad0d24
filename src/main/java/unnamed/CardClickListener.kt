/*
 * Handles taps on the about screen's cards, choosing one of four behaviours by the action code
 * fixed at construction. Codes 0 to 2 each build an Intent and launch it through the host fragment
 * or its activity, falling back to a web address or a toast when no app can take it. Any other
 * code builds a licenses dialog: a WebView inside a vertical layout, filled with HTML generated
 * from a map of license to entries, with colours derived from the theme's floating background. The
 * HTML is assembled in one StringBuilder and handed to the WebView as base64 before the dialog is
 * created and shown.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast

import app.beer.MainActivity
import app.beer.R

import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.TreeMap

import kotlin.math.min
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * host supplies the activity and context for every action; action is not checked at construction,
 * so any value outside 0 to 2 opens the licenses dialog.
 */
class CardClickListener(val host: AboutFragment, val action: Int) :
	View.OnClickListener {
    override fun onClick(v: View) {
		when (action) {
			0 -> {
				// The cast assumes the fragment is attached to MainActivity; a detached fragment
				// or another activity type makes it throw.
				val hostActivity = host.activity as MainActivity
				hostActivity.startActivity(
						try {
							// getPackageInfo serves only as a presence check: it throws when the
							// package is not installed, and the catch below then uses the web
							// profile address instead of the app deep link.
							hostActivity.packageManager.getPackageInfo("com.twitter.android", 0)
							Intent(Intent.ACTION_VIEW,
								Uri.parse("twitter://user?user_id=" + "sample_handle")
							).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
						} catch (e: Exception) {
							Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + "sample_handle"))
						}
				)
			}
			1 -> {
				val uri = Uri.parse("market://details?id=app.beer")
				// The flags keep the store page out of this app's history and open it as a
				// separate document task.
				val appStoreIntent = Intent(Intent.ACTION_VIEW, uri)
					.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
				// Devices without a handler for the market scheme throw ActivityNotFoundException,
				// and the same listing is then opened over http.
				try {
					host.startActivity(appStoreIntent)
				} catch (e: ActivityNotFoundException) {
					host.startActivity(Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=app.beer")))
				}
			}
			2 -> {
				val log = Timber.Forest
				log.tag("Send email")
				val emailBody = ""
				log.d(emailBody)

				val recipient = arrayOf("feedback@player.example")
				val carbonCopy = arrayOf("")
				val emailIntent = Intent(Intent.ACTION_SEND)
				emailIntent.data = Uri.parse("mailto:")
				emailIntent.type = "text/plain"
				emailIntent.putExtra(Intent.EXTRA_EMAIL, recipient)
				emailIntent.putExtra(Intent.EXTRA_CC, carbonCopy)
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Melodia player")
				try {
					// The chooser is launched through the fragment; when nothing can take it, a
					// short no_email_client toast is shown instead.
					host.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
				} catch (ex: ActivityNotFoundException) {
					Toast.makeText(host.activity, R.string.no_email_client, Toast.LENGTH_SHORT).show()
				}
			}
			else -> {
				val context: Context? = host.context
				val noticesLicense: MutableMap<License, MutableList<LicenseEntry>> = HashMap()
				val htmlBuilder = StringBuilder()
				val mainDescription = "Notices for files:"
				val themeColor = -1
				var materialAlertDialog: androidx.appcompat.app.AlertDialog? = null
				// A null context means the fragment is detached; the dialog needs an activity, so
				// this fails at once with a NullPointerException carrying a message.
				val hostActivity = context as Activity?
					?: throw NullPointerException("There is no activity attached to context")
				// MaterialAlertDialogBuilder below is given this activity, and this check requires
				// it to be an AppCompatActivity first.
				if (hostActivity !is androidx.appcompat.app.AppCompatActivity) {
					throw NullPointerException("You need to use an AppCompatActivity")
				}
				val alertDialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(hostActivity, R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
				val webView = WebView(hostActivity)
				val layout = LinearLayout(hostActivity)
				layout.orientation = LinearLayout.VERTICAL
				val webViewParams: ViewGroup.MarginLayoutParams =
					LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
				// System density converts 16dp of top margin to pixels, e.g. density 2.0 gives a
				// 32px gap above the WebView.
				val scale = Resources.getSystem().displayMetrics.density
				webViewParams.setMargins(0, (16 * scale).toInt(), 0, 0)
				webView.settings?.useWideViewPort = true
				webView.settings?.loadWithOverviewMode = true
				webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
				webView.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
				// Link handling in the page is delegated to LinkOpeningWebViewClient.
				webView.webViewClient = LinkOpeningWebViewClient()
				layout.addView(webView, webViewParams)
				alertDialog.setView(layout)
				alertDialog.setTitle("Licenses")
				var theme = themeColor
				// Each license key maps to the entries listed under it; only APACHE2 is filled
				// here, so the page has a single section.
				noticesLicense[License.APACHE2] = ArrayList()
				noticesLicense[License.APACHE2]?.add(LicenseEntry("Exoplayer",
					"https://github.com/google/ExoPlayer", License.APACHE2))
				noticesLicense[License.APACHE2]?.add(LicenseEntry("Retrofit",
					"https://github.com/square/retrofit", License.APACHE2))
				noticesLicense[License.APACHE2]?.add(LicenseEntry("Glide",
					"https://github.com/bumptech/glide", License.APACHE2))
				noticesLicense[License.APACHE2]?.add(LicenseEntry("Glide",
					"https://github.com/bumptech/glide", License.APACHE2))
				noticesLicense[License.APACHE2]?.add(LicenseEntry("RxJava",
					"https://github.com/ReactiveX/RxJava", License.APACHE2))
				noticesLicense[License.APACHE2]?.add(LicenseEntry("lottie-android",
					"https://github.com/airbnb/lottie-android", License.APACHE2))
				noticesLicense[License.APACHE2]?.add(LicenseEntry("sardine-android",
					"https://github.com/thegrizzlylabs/sardine-android", License.APACHE2))
				noticesLicense[License.APACHE2]?.add(LicenseEntry("kotlinx.coroutines",
					"https://github.com/Kotlin/kotlinx.coroutines", License.APACHE2))
				noticesLicense[License.APACHE2]?.add(LicenseEntry("ProgressView",
					"https://github.com/skydoves/ProgressView", License.APACHE2))
				noticesLicense[License.APACHE2]?.add(LicenseEntry("AndroidFastScroll",
					"https://github.com/zhanghai/AndroidFastScroll", License.APACHE2))
				noticesLicense[License.APACHE2]?.add(LicenseEntry("Blurry",
					"https://github.com/wasabeef/Blurry", License.APACHE2))
				val dismissListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
				val c: Context? = context
				val positive = c?.resources?.getString(android.R.string.ok)
				alertDialog.let {
					it.setPositiveButton(positive, dismissListener)
				}
				// The page is built only while the WebView has no loaded URL; a WebView created
				// just above has none.
				if (webView.url == null) {
					// -1 marks the colour as not yet set, and as an Int it is also opaque white
					// (0xFFFFFFFF); if colorBackgroundFloating cannot be resolved, t stays -1 and
					// the page is drawn on white.
					if (theme == -1) {
						val tv = TypedValue()
						var t: Int = -1
						if (c!!.theme.resolveAttribute(R.attr.colorBackgroundFloating, tv, true)) {
							t = tv.data
						}
						theme = t
					}
					val backgroundColor = theme
					// Code blocks are slightly darker than the background by default
					val hsv = FloatArray(3)
					// Scaling the HSV value by 0.8 darkens the code block colour, e.g. a
					// background with value 0.5 gives blocks at 0.4.
					Color.colorToHSV(backgroundColor, hsv)
					hsv[2] *= 0.8f
					var pre = Color.HSVToColor(hsv)
					val textColorPrimary: Int
					if (backgroundColor != Color.BLACK) {
						if (backgroundColor != Color.WHITE && backgroundColor != Color.TRANSPARENT) {
							// Weighted luminance runs 0 to 255, and the test 1 - L/255 < 0.4 picks
							// black text only when L exceeds 153. Example: background (48,48,48)
							// gives L = 48 and 1 - 0.19 = 0.81, so text is white.
							val luminance =
								Color.red(backgroundColor) * 0.299 + Color.green(backgroundColor) * 0.587 + Color.blue(
									backgroundColor) * 0.114
							textColorPrimary =
								if (1 - luminance / 255 < .4) Color.BLACK else Color.WHITE
						} else {
							textColorPrimary = Color.BLACK
						}
					} else {
						textColorPrimary = Color.WHITE
					}
					// On dark backgrounds code blocks are lightened instead
					if (textColorPrimary == Color.WHITE) {
						// Each channel is raised by 15% of 255 and capped at 255 while alpha is
						// kept; for (48,48,48) that is 48 + 38.25 = 86.25, rounded to 86.
						val value = 0.15f
						val alpha = Color.alpha(backgroundColor)
						val red = min(Color.red(backgroundColor) + (255 * value), 255.0f)
						val green =
							min(Color.green(backgroundColor) + (255 * value), 255.0f)
						val blue =
							min(Color.blue(backgroundColor) + (255 * value), 255.0f)
						pre = Color.argb(alpha,
							red.roundToInt(),
							green.roundToInt(),
							blue.roundToInt())
					}
					theme = backgroundColor
					val headBuilder = htmlBuilder
					// The builder is cleared before the head is written, so a rebuild never
					// appends to earlier HTML.
					headBuilder.setLength(0)
					headBuilder.append("<html><head>")
					headBuilder.append("<meta charset=\"utf-8\">\n")
					headBuilder.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n")
					headBuilder.append("<style>body{font-family:sans-serif;margin:0;padding-left:8px;padding-right:8px;background-color:")
					headBuilder.append(ColorFormatter.toHex(backgroundColor))
					headBuilder.append(";color:").append(ColorFormatter.toHex(textColorPrimary))
					headBuilder.append(";}").append("a{color:")
					headBuilder.append(ColorFormatter.toHex(textColorPrimary))
					headBuilder.append(";}li{margin:0 0 4px;}pre{padding:1em;white-space:pre-wrap;margin:0;background-color:")
					headBuilder.append(ColorFormatter.toHex(pre))
					headBuilder.append(";color:").append(ColorFormatter.toHex(textColorPrimary))
					headBuilder.append(";}h3{margin-left:16px;}ul{margin-top:-12px;}</style>\n")
					headBuilder.append("</head><body>")
					val noticesMap: MutableMap<License, MutableList<LicenseEntry>> = noticesLicense
					// The TreeMap orders licenses by enum name, descending, so sections appear in
					// reverse alphabetical order of their names.
					val reverse = compareByDescending<License> { it.name }
					val sortedMap: MutableMap<License, MutableList<LicenseEntry>> =
						TreeMap(reverse)
					sortedMap.putAll(noticesMap)
					for ((stopShip1, value1) in sortedMap) {
						// Licenses with a null or empty entry list are skipped, so no heading
						// without entries is written.
						val entries = if (value1 != null && !value1.isEmpty()) value1 else continue
						headBuilder.append("<h3>").append(mainDescription).append("</h3>")
						headBuilder.append("<ul>")
						for (entry in entries) {
							val notice_id = entry.name
							// Kotlin's vararg append writes the four pieces in order, opening the
							// list item and link around the entry's bold name.
							headBuilder.append(
								"<li><a href=\"",
								entry.url,
								"\"><b>",
								notice_id)
							headBuilder.append("</b></a></li>")
						}
						headBuilder.append("</ul>")
						// The license's full text follows its list in a pre block, styled with the
						// pre colour computed above.
						headBuilder.append("<pre>").append(stopShip1.text).append("</pre>")
					}
					headBuilder.append("</body></html>")
					val html = headBuilder.toString()
					// The HTML is encoded as UTF-8 bytes, then as base64 without padding, matching
					// the base64 encoding argument passed to loadData.
					val data = Base64.encodeToString(html.toByteArray(StandardCharsets.UTF_8),
						Base64.NO_PADDING)
					webView.loadData(data, "text/html; charset=UTF-8", "base64")
				}
				// create() runs only when no dialog exists yet; show() then displays it, and its
				// positive button dismisses it.
				if (materialAlertDialog == null) {
					materialAlertDialog = alertDialog.create()
				}
				materialAlertDialog?.show()
			}
		}
	}
}
