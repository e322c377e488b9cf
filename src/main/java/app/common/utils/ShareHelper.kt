/*
 * Groups app-wide helpers behind one eagerly created instance: share intents for plain text,
 * WhatsApp and a named app, a parser for ISO-8601 time durations, number and currency formatting
 * driven by DataManager flags, an HLS media source builder and small lookups. The sharing methods
 * end in either shareText (the system chooser) or openWhatsAppShare. Every currency alias
 * delegates to formatCurrency with two fraction digits. The constructor reads string resources, so
 * the application context must exist when the companion is first touched.
 */
package app.common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.hls.HlsMediaSource
import co.classplus.app.ClassplusApplication
import co.stan.xxnzg.R
import app.common.utils.ViewUtils
import java.net.URLEncoder
import java.text.NumberFormat
import java.util.Locale

class ShareHelper private constructor() {
    /**
     * Keys 1, 2 and 3 map to the localized names for days, months and years; the init block fills
     * them.
     */
    private val periodNames = SparseArray<String>(3)

    init {
        periodNames.put(1, ClassplusApplication.appContext.getString(R.string.days))
        periodNames.put(2, ClassplusApplication.appContext.getString(R.string.months))
        periodNames.put(3, ClassplusApplication.appContext.getString(R.string.years))
    }

    fun getPeriodNames(): SparseArray<String> = this.periodNames

    /**
     * Turns a duration such as "PT1H05M30S" into "h:m:s" and adds a "d:" prefix only when a "DT"
     * marker is present. Each part is cut between the previous marker found and its own marker,
     * stripped of non-digits, then passed through stripLeadingZeros. Trace: temp is "1H05M30S",
     * with H at 1, M at 4 and S at 7, so hours come from "1", minutes from "05" and seconds from
     * "30". A missing part becomes "00", so "PT45S" gives "00:00:" followed by the seconds.
     */
    fun formatIsoDuration(input: String): String {
        var temp = input
        var days: String? = null
        var hours: String? = null
        var minutes: String? = null
        var seconds: String? = null

        // Only the literal "PT" is removed. "P1DT2H" does not contain it, so the leading "P" stays
        // and the non-digit filter drops it later: days come from "P1" and hours from the "2"
        // between "DT" and "H".
        temp = temp.replace("PT","")

        val indexDays = temp.indexOf("DT")
        val indexHours = temp.indexOf("H")
        val indexMinutes = temp.indexOf("M")
        val indexSeconds = temp.indexOf("S")

        var daysFlag = false
        var hoursFlag = false
        var minutesFlag = false

        if (temp.contains("DT")){
            days = temp.substring(0, indexDays).replace("[^0-9]".toRegex(), "").stripLeadingZeros()
            daysFlag = true
        }

        if (temp.contains("H")) {
            // With a day part present, hours start two characters after the "DT" index, which
            // skips both letters.
            hours = if(daysFlag){
                temp.substring(indexDays+2, indexHours).replace("[^0-9]".toRegex(), "")
            } else{
                temp.substring(0, indexHours).replace("[^0-9]".toRegex(), "")
            }.stripLeadingZeros()
            hoursFlag = true
        }

        if (temp.contains("M")) {
            minutes = if(hoursFlag){
                temp.substring(indexHours+1, indexMinutes).replace("[^0-9]".toRegex(), "")
            } else{
                if(daysFlag){
                    temp.substring(indexDays+2, indexMinutes).replace("[^0-9]".toRegex(), "")
                } else{
                    temp.substring(0, indexMinutes).replace("[^0-9]".toRegex(), "")
                }
            }.stripLeadingZeros()
            minutesFlag = true
        }

        if (temp.contains("S")) {
            // Seconds start after the nearest marker found before them: minutes if present, else
            // hours, else "DT", else the start of the string.
            seconds = if(hoursFlag || minutesFlag){
                if(minutesFlag){
                    temp.substring(indexMinutes+1, indexSeconds).replace("[^0-9]".toRegex(), "")
                } else{
                    temp.substring(indexHours+1, indexSeconds).replace("[^0-9]".toRegex(), "")
                }
            } else{
                if(daysFlag){
                    temp.substring(indexDays+2, indexSeconds).replace("[^0-9]".toRegex(), "")
                } else{
                    temp.substring(0, indexSeconds).replace("[^0-9]".toRegex(), "")
                }
            }.stripLeadingZeros()
        }

        return "" + (if(daysFlag) "$days:" else "") + "${hours ?: "00"}:${minutes ?: "00"}:${seconds ?: "00"}"
    }

    /**
     * Each constant carries the string tag stored in type.
     */
    enum class VideoHostType(val type: String) {
        YOUTUBE("youtube-hosted"), JW_PLAYER("jw-hosted"), EXO_HOSTED(
            "exo-hosted"
        ),
        AGORA("agora-hosted"), YOUTUBE_EXO("youtube-exo"), YOUTUBE_LIVE("youtube-live"),
        YOUTUBE_NEW("youtube-new"), YOUTUBE_HTML("youtube-html")
    }

    /**
     * Wraps a plain-text ACTION_SEND in a chooser titled with the share string resource, so the
     * user picks the target app each time.
     */
    fun shareText(activity: Context, text: String?) {
        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(Intent.createChooser(sharingIntent, activity.getString(R.string.share)))
    }

    /**
     * Only logs when shareTxt is null or empty. Otherwise it fills the special-offer template with
     * userName, shareTxt and subjectText, in that order. The text goes to WhatsApp when
     * ViewUtils.isTrue accepts whatsappOnly, and to the chooser otherwise.
     */
    fun shareSpecialOffer(
        activity: Context,
        subjectText: String?,
        userName: String?,
        shareTxt: String?,
        whatsappOnly: Int = 0
    ) {
        if (TextUtils.isEmpty(shareTxt)) {
            Log.d("ERROR", "Empty sharing text")
        } else {
            var strShareText = String.format(
                activity.getString(R.string.you_have_been_given_special),
                userName,
                shareTxt,
                subjectText
            )
            if (ViewUtils.isTrue(whatsappOnly)) {
                openWhatsAppShare(activity, strShareText, null)
            } else {
                shareText(activity, strShareText)
            }
        }
    }

    /**
     * Builds a WhatsApp send link with the text URL-encoded as UTF-8 and aims it at the
     * com.whatsapp package. The phone parameter is added only when phone is non-empty, and null or
     * empty text does nothing.
     */
    fun openWhatsAppShare(context: Context, shareTxt: String?, phone: String?) {
        if (shareTxt != null && shareTxt.isNotEmpty()) {
            val baseUrl =
                if (ViewUtils.isNotNullOrEmpty(phone)) "https://api.whatsapp.com/send?phone=${phone}&text=" else "https://api.whatsapp.com/send?text="
            val url = baseUrl + URLEncoder.encode(shareTxt, "UTF-8")
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(url)
            intent.setPackage("com.whatsapp")

            try {
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }

        }
    }

    /**
     * Sends invitationMsg to an installed activity whose package name starts with appName, and
     * returns at once when appName is null. If no activity matches, the message goes instead as
     * ACTION_VIEW on apkUrl.
     */
    fun shareToApp(
        activity: Context,
        appName: String?,
        apkUrl: String?,
        invitationMsg: String?
    ) {
        if (appName == null) return
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, invitationMsg)
            type = "text/plain"
        }
        val resInfos = activity.packageManager.queryIntentActivities(shareIntent, 65536)
        var resolved = false
        if (appName == "com.facebook.katana") {
            // The last matching Facebook app is used
            for (info in resInfos) {
                // Packages starting with "com.facebook.lite" also match here, compared in
                // lowercase.
                if (info.activityInfo.packageName.startsWith(appName) || info.activityInfo.packageName.lowercase(Locale.getDefault())
                        .startsWith("com.facebook.lite")
                ) {
                    shareIntent.setClassName(
                        info.activityInfo.packageName,
                        info.activityInfo.name
                    )
                    resolved = true
                }
            }
        } else run {
            // For any other app the search stops at the first matching package, unlike the loop
            // above.
            for (info in resInfos) {
                if (info.activityInfo.packageName.startsWith(appName)) {
                    shareIntent.setClassName(
                        info.activityInfo.packageName,
                        info.activityInfo.name
                    )
                    resolved = true
                    break
                }
            }
        }
        if (resolved) {
            activity.startActivity(shareIntent)
        } else {
            // With a null apkUrl the view intent carries no data; a missing handler is only
            // logged.
            val viewIntent = Intent().apply {
                putExtra(Intent.EXTRA_TEXT, invitationMsg)
                action = Intent.ACTION_VIEW
                if (apkUrl != null) data = Uri.parse(apkUrl)
            }
            try {
                activity.startActivity(viewIntent)
            } catch (ex: ActivityNotFoundException) {
                Log.d("ERROR", "No app can open the share link")
            }
        }
    }

    /**
     * Needs both courseName and name to be non-empty. It picks the purchased or the checkout
     * template, fills it with courseName then name, and always sends through WhatsApp.
     */
    fun shareCourse(isPurchased: Boolean, courseName: String?, name: String?, activity: Context) {
        if (TextUtils.isEmpty(courseName) || TextUtils.isEmpty(name)) {
            Log.d("ERROR", "Empty sharing text")
        } else {
            val text =
                activity.getString(R.string.checkout_this_course)
            val textBought = activity.getString(R.string.bought_this_amazing_course)
            val strShareText = if (isPurchased) {
                String.format(textBought, courseName, name)
            } else {
                String.format(text, courseName, name)
            }
            openWhatsAppShare(activity, strShareText, null)
        }
    }

    fun shareViaWhatsApp(strShareText: String?, activity: Context) {
        if (TextUtils.isEmpty(strShareText)) {
            Log.d("ERROR", "Empty sharing text")
        } else {
            openWhatsAppShare(activity, strShareText, null)
        }
    }

    /**
     * The application context must be the app's own Application subclass, since its HTTP data
     * source factory feeds the HLS factory. A null url becomes an empty URI string.
     */
    fun createHlsMediaSource(context: Context, url: String?): HlsMediaSource {
        val applicationCtx = context.applicationContext as ClassplusApplication
        val mediaSourceFactory = HlsMediaSource.Factory(applicationCtx.getHttpDataSourceFactory())
        val mediaItem = MediaItem.fromUri(url ?: "")
        return mediaSourceFactory.createMediaSource(mediaItem)
    }

    fun addHttpsScheme(baseUrl: String): String {
        var url = baseUrl

        if (!url.startsWith("http://") && !url.startsWith("https://")){
            url = "https://$url"
        }
        return url
    }

    /**
     * Formats with the en-IN locale and zero to two fraction digits, adding "+" only to positive
     * values: 2.5 gives "+2.5", 0 gives "0" and -3 gives "-3" with the formatter's own minus sign.
     */
    fun formatSignedNumber(number: Double): String {
        val formater = NumberFormat.getNumberInstance(Locale("en", "IN"))
        formater.minimumFractionDigits = 0
        formater.maximumFractionDigits = 2

        return if (number > 0) {
            "+" + formater.format(number)
        } else {
            formater.format(number)
        }

    }

    fun formatCurrency(priceValue : String?, maxFractionDigit: Int = 2) : String? {
        val formatter = if (ViewUtils.isTrue(ClassplusApplication.getInstance().getDataManager().getUseUsNumberFormat())) {
            NumberFormat.getInstance(Locale.US)
        } else {
            NumberFormat.getInstance()
        }
        formatter.maximumFractionDigits = maxFractionDigit
        var formatedPrice: String? = null
        try {
            if (priceValue == null || priceValue.isEmpty() || priceValue.equals("null", ignoreCase = true)) return formatedPrice
            val formattedNumber = formatter.format(priceValue.toDouble())
            formatedPrice = if (ViewUtils.isTrue(ClassplusApplication.getInstance().getDataManager().getCurrencySuffixFlag())) "$formattedNumber ${ClassplusApplication.getInstance().getDataManager().getCurrencySymbol()}" else "${ClassplusApplication.getInstance().getDataManager().getCurrencySymbol()} $formattedNumber"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return formatedPrice
    }

    /**
     * Same as formatCurrency with the default two fraction digits.
     */
    fun formatNumber(priceValue : String?) = formatCurrency(priceValue)

    // --- shared: the names callers also use for the currency format ---
    fun formatPrice(priceValue: String?) = formatCurrency(priceValue)
    fun format(priceValue: String?) = formatCurrency(priceValue)
    fun getFormattedAmount(priceValue: String?) = formatCurrency(priceValue)

    /**
     * Compares name with the TestConstants.ContentType constant names, ignoring case, and returns
     * that constant's value. The loop never stops early, so the last match wins, and no match
     * gives -1.
     */
    fun findValueByName(name: String): Int {
        val enumValues = TestConstants.ContentType.values()
        var choice = -1
        enumValues.forEach { enumValue ->
            if (name.equals(enumValue.name,true)){
                choice = enumValue.value
            }
        }
        return choice
    }

    /**
     * BATCH maps to 3 and COURSE to 4; any other value, or null, gives -1.
     */
    fun mapCourseTypeToValue(courseType: String?): Int {
        return when {
            courseType == TestConstants.CourseType.BATCH.value -> 3
            courseType == TestConstants.CourseType.COURSE.value -> 4
            else -> -1
        }
    }

    /**
     * Takes the uppercased first letter of at most two non-blank words. Splitting on single spaces
     * leaves empty pieces where spaces repeat, and the trim check skips them, so "mobile  app dev"
     * gives "MA".
     */
    fun getInitials(name: String): String {
        var initials = ""
        for (word in name.split(" ")) {
            if (initials.length < 2 && ViewUtils.isNotNullOrEmpty(word.trim())) {
                initials += word.toCharArray()[0].toString().uppercase()
            }
        }
        return initials
    }

    /**
     * Reads the stored tutor id from the private preferences file named here and returns -1 when
     * it was never stored.
     */
    fun getCurrentTutorId(ctx: Context) : Int {
       return ctx.getSharedPreferences("classplus_pref", Context.MODE_PRIVATE)
           .getInt("PREF_KEY_CURRENT_TUTOR_ID", -1)
    }

    /**
     * Numeric codes: OFFLINE is 1 and ONLINE is 2.
     */
    enum class ConnectionMode(val value: Int){OFFLINE(1), ONLINE(2)}

    companion object {
        /**
         * Built once, when the companion is first accessed, which also runs the init block's
         * resource lookups; every getInstance variant returns this object.
         */
        @JvmStatic
        @get:JvmName("instanceValue")
        val instance = ShareHelper()
        /** Callers also reach the one instance as CommonUtils/AmountFormatter.getInstance(), getInstance2(), getInstance3(). */
        @JvmStatic fun getInstance(): ShareHelper = instance
        @JvmStatic fun getInstance2(): ShareHelper = instance
        @JvmStatic fun getInstance3(): ShareHelper = instance
        /**
         * Runs the runnable at once when already on the main looper. Otherwise it posts the
         * runnable to a new Handler on the main looper, so it runs later. A null runnable is
         * ignored.
         */
        fun runOnMainThread(runnable: Runnable?) {
            if (runnable != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    runnable.run()
                } else {
                    Handler(Looper.getMainLooper()).post(runnable)
                }
            }
        }

        // --- livestream ---
        @JvmStatic fun setTextColor(view: android.widget.TextView?, color: String?, default: String) = ViewUtils.setTextColor(view, color, default)
        /**
         * Forwards to ViewUtils without changing the arguments.
         */
        @JvmStatic fun setDrawableColor(drawable: android.graphics.drawable.Drawable?, color: Int) = ViewUtils.setDrawableColor(drawable, color)
        /** A screen's source type (its PARAM_TYPE) as a content's sourceType. */
        @JvmStatic fun getSourceType(type: Int): Long = type.toLong()
    }
}
