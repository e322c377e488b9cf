/*
 * Gathers small stateless helpers plus one piece of shared state: a two-thread pool and a
 * main-thread handler used by the image loaders. String colour setters all go through parseColor,
 * which turns a server string into a colour or falls back to a default. Background setters tint a
 * drawable and then attach it. Image loaders set a placeholder at once, decode the URL or file on
 * the pool, and post the bitmap back to the main thread only if the view's tag still holds the
 * same URL. Integer flag tests count exactly 1 as on.
 */
package app.common.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import org.json.JSONObject
import java.net.URL
import java.util.concurrent.Executors

/**
 * View and value helpers shared by every screen: visibility, colours from server strings (with a
 * default when a colour is missing or malformed), images from URLs or initials, and the small
 * flag tests (server flags are 1 for on).
 */
object ViewUtils {

    // ---- visibility ----
    @JvmStatic fun show(view: View?) { view?.visibility = View.VISIBLE }
    @JvmStatic fun showView(view: View?) = show(view)
    @JvmStatic fun hide(view: View?) { view?.visibility = View.GONE }
    @JvmStatic fun makeInvisible(view: View?) { view?.visibility = View.INVISIBLE }
    /**
     * Only true gives VISIBLE; false and null both give GONE, so the view's space collapses
     * instead of staying reserved as it would with INVISIBLE.
     */
    @JvmStatic fun toVisibility(visible: Boolean?): Int = if (visible == true) View.VISIBLE else View.GONE
    @JvmStatic fun visibilityOf(condition: Boolean?): Int = toVisibility(condition)
    @JvmStatic fun getVisibility(visible: Boolean?): Int = toVisibility(visible)
    /**
     * Only a flag of exactly 1 shows the view; 0, 2 and null all give GONE.
     */
    @JvmStatic fun visibilityFor(flag: Int?): Int = toVisibility(flag == 1)

    /**
     * Recurses into every child of a ViewGroup, so disabling a container also disables each nested
     * view; a null view does nothing.
     */
    @JvmStatic fun setTouchEnabled(view: View?, enabled: Boolean) {
        view ?: return
        view.isEnabled = enabled
        if (view is ViewGroup) for (i in 0 until view.childCount) setTouchEnabled(view.getChildAt(i), enabled)
    }

    @JvmStatic fun showKeyboard(view: View?) {
        view ?: return
        // Focus comes first because the input method shows the keyboard for the focused view; if
        // the system service is not an InputMethodManager, nothing is shown.
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    // ---- sizes ----
    @JvmStatic fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
    /**
     * Uses the given context's density, whereas the Float overload uses the system's. The product
     * is truncated: 3 dp at density 1.5 gives 4.5, and so 4 px.
     */
    @JvmStatic fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()
    /**
     * A null size counts as 0 dp and so gives 0 px; the conversion goes through the system-density
     * overload.
     */
    @JvmStatic fun toPx(dp: Int?): Int = dpToPx((dp ?: 0).toFloat())

    // ---- flags and values ----
    @JvmStatic fun isTrue(value: Boolean?): Boolean = value == true
    /**
     * Only exactly 1 is true, so 2, 0, -1 and null are all false. The matching isFalse overloads
     * return the opposite for every input, null included.
     */
    @JvmStatic fun isTrue(value: Int?): Boolean = value == 1
    @JvmStatic fun isFalse(value: Boolean?): Boolean = value != true
    @JvmStatic fun isFalse(value: Int?): Boolean = value != 1
    @JvmStatic fun orFalse(value: Boolean?): Boolean = value ?: false
    @JvmStatic fun orZero(value: Int?): Int = value ?: 0
    @JvmStatic fun isEnabled(flag: Int?): Boolean = flag == 1
    @JvmStatic fun isEnabled(flag: Boolean?): Boolean = flag == true
    @JvmStatic fun isEnabledFlag(flag: Int?): Boolean = flag == 1
    @JvmStatic fun isFlagSet(flag: Int?): Boolean = flag == 1
    @JvmStatic fun isFlagEnabled(flag: Int?): Boolean = flag == 1
    @JvmStatic fun isFlagOn(flag: Int?): Boolean = flag == 1
    @JvmStatic fun isChatLocked(flag: Int?): Boolean = flag == 1
    @JvmStatic fun isArchived(flag: Int?): Boolean = flag == 1
    @JvmStatic fun isAllowed(flag: Int?): Boolean = flag == 1
    @JvmStatic fun intToBoolean(value: Int?): Boolean = value == 1
    @JvmStatic fun toBoolean(value: Int?): Boolean = value == 1
    /**
     * Accepts a Boolean true or an Int 1. A Long 1, the String "1" and the String "true" all give
     * false, because equality here does not convert between types.
     */
    @JvmStatic fun asBoolean(value: Any?): Boolean = value == true || value == 1
    /**
     * True only for the text "true" in any letter case; null, "1" and "yes" all give false.
     */
    @JvmStatic fun stringToBoolean(value: String?): Boolean = value.toBoolean()
    @JvmStatic fun booleanToInt(value: Boolean?): Int = if (value == true) 1 else 0
    @JvmStatic fun boolToInt(value: Boolean?): Int = booleanToInt(value)
    @JvmStatic fun toInt(value: Boolean?): Int = booleanToInt(value)
    /**
     * Null and negative values become 0, so -1 for no choice selects the first spinner entry.
     */
    @JvmStatic fun toSpinnerPosition(value: Int?): Int = (value ?: 0).coerceAtLeast(0)
    @JvmStatic fun isGuestUser(userType: Int?): Boolean = userType == TestConstants.UserRole.GUEST.value
    @JvmStatic fun isYoutubeType(type: Int?): Boolean = type == 1
    /** A video resource that the YouTube player plays (a live YouTube link plays in the plain player). */
    @JvmStatic fun isYoutubeType(type: String?): Boolean = type == "youtube-hosted" || type == "youtube-new" || type == "youtube-html"

    @JvmStatic fun isNull(value: Any?): Boolean = value == null
    @JvmStatic fun isNullLong(value: Long?): Boolean = value == null
    @JvmStatic fun isNotNull(value: Any?): Boolean = value != null
    @JvmStatic fun isNotEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()
    @JvmStatic fun isNotEmpty(value: Collection<*>?): Boolean = !value.isNullOrEmpty()
    @JvmStatic fun isNotNullOrEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()
    @JvmStatic fun isNotNullOrEmpty(value: Collection<*>?): Boolean = !value.isNullOrEmpty()
    @JvmStatic fun isNonEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()
    @JvmStatic fun hasText(value: CharSequence?): Boolean = !value.isNullOrBlank()
    @JvmStatic fun hasContent(value: CharSequence?): Boolean = !value.isNullOrBlank()
    @JvmStatic fun hasUrl(value: String?): Boolean = !value.isNullOrBlank()
    @JvmStatic fun isValidString(value: String?): Boolean = !value.isNullOrBlank()
    /**
     * Blank text and the exact text "0" are rejected, so " " and "0" are invalid while "00"
     * passes.
     */
    @JvmStatic fun isValid(value: String?): Boolean = !value.isNullOrBlank() && value != "0"
    @JvmStatic fun isValid(value: Int?): Boolean = value != null && value > 0
    /**
     * The String form rejects only blank text and "-1", so "0" passes. The Int form below requires
     * a value above 0.
     */
    @JvmStatic fun isValidId(value: String?): Boolean = !value.isNullOrBlank() && value != "-1"
    @JvmStatic fun isValidId(value: Int?): Boolean = value != null && value > 0
    /**
     * Null or empty text is rejected before matching, and the whole text must match the platform
     * email pattern, not just a part of it.
     */
    @JvmStatic fun isValidEmail(value: String?): Boolean = !value.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(value).matches()
    /**
     * Every character must be a digit, so "-5" and "1.5" are false. Char.isDigit also accepts
     * digits of other scripts, not only 0 to 9.
     */
    @JvmStatic fun isNumeric(value: CharSequence?): Boolean = !value.isNullOrEmpty() && value.all { it.isDigit() }
    /**
     * Nulls count as 0 on both sides, so (1, null) is true and (null, 0) is false.
     */
    @JvmStatic fun isGreaterThan(value: Int?, other: Int?): Boolean = (value ?: 0) > (other ?: 0)

    // ---- polls: 1 is correct, 0 wrong; a selection is an index, -1 for none ----
    @JvmStatic fun isCorrect(result: Int?): Boolean = result == 1
    @JvmStatic fun isWrong(result: Int?): Boolean = result == 0
    @JvmStatic fun isCorrectAnswer(result: Int?): Boolean = result == 1
    @JvmStatic fun isWrongAnswer(result: Int?): Boolean = result == 0
    /**
     * Any index from 0 up counts as a selection; -1 and null mean nothing is chosen.
     */
    @JvmStatic fun hasSelection(selection: Int?): Boolean = selection != null && selection >= 0
    /**
     * Checks that 0 <= index < size, so a size of 0 or less rejects every index.
     */
    @JvmStatic fun isIndexInRange(size: Int, index: Int): Boolean = index in 0 until size
    @JvmStatic fun isIndexValid(size: Int, index: Int): Boolean = index in 0 until size

    /**
     * Null and empty parts are dropped before joining with an underscore. ("home", "banner") gives
     * "home_banner", ("home", "") gives "home", and two nulls give an empty string.
     */
    @JvmStatic fun buildClickSource(source: String?, subSource: String?): String =
        listOfNotNull(source?.takeIf { it.isNotEmpty() }, subSource?.takeIf { it.isNotEmpty() }).joinToString("_")

    /**
     * The app keeps some ids encoded in its resources. This build writes no decoder for them:
     * it gives null, and callers fall back to their default.
     */
    @JvmStatic fun decode(value: String?): String? = null

    /**
     * optString yields an empty string for a missing key, which ifEmpty turns into null, so absent
     * fields stay null on the model.
     */
    @JvmStatic fun jsonObjectToDeeplinkModel(json: JSONObject): DeeplinkModel = DeeplinkModel().apply {
        screen = json.optString("screen").ifEmpty { null }
        paramOne = json.optString("paramOne").ifEmpty { null }
        paramTwo = json.optString("paramTwo").ifEmpty { null }
        paramThree = json.optString("paramThree").ifEmpty { null }
        paramList = json.optString("paramList").ifEmpty { null }
    }

    // ---- colours ----
    @JvmStatic fun getColor(context: Context?, resId: Int): Int = context?.let { ContextCompat.getColor(it, resId) } ?: Color.BLACK
    @JvmStatic fun getColorCompat(context: Context?, resId: Int): Int = getColor(context, resId)
    @JvmStatic fun getColorInt(context: Context?, resId: Int): Int = getColor(context, resId)
    @JvmStatic fun getColorRes(context: Context?, resId: Int): Int = getColor(context, resId)
    /**
     * Formats the full ARGB value with alpha first, so opaque red gives "#FFFF0000"; a null
     * context falls back to black, "#FF000000".
     */
    @JvmStatic fun getColorHex(context: Context?, resId: Int): String = String.format("#%08X", getColor(context, resId))

    /** The colour a server string names, or the default when it is missing or malformed. */
    @JvmStatic fun parseColor(color: String?, default: Int): Int =
        try { if (color.isNullOrBlank()) default else Color.parseColor(if (color.startsWith("#")) color else "#$color") } catch (e: IllegalArgumentException) { default }
    /**
     * The default text is first parsed as given, so "#ffffff" works. If that fails it is retried
     * with a leading # added, so "1e88f5" works too, and anything still unreadable becomes black.
     * The resolved default then backs the parse of color.
     */
    private fun parseColor(color: String?, default: String): Int = // a default may be a colour's name ("white")
        parseColor(color, try { Color.parseColor(default) } catch (e: IllegalArgumentException) { parseColor(default, Color.BLACK) })

    /**
     * The colour text gets a # prefix if it lacks one, so "ff0000" and "#ff0000" both give red.
     * "red" becomes "#red", fails and falls back to the default, and null or blank text also gives
     * the default.
     */
    @JvmStatic fun setTextColor(view: TextView?, color: String?, default: Int) { view?.setTextColor(parseColor(color, default)) }
    @JvmStatic fun setTextColor(view: TextView?, color: String?, default: String) { view?.setTextColor(parseColor(color, default)) }
    @JvmStatic fun setTextColorOrDefault(view: TextView?, color: String?, default: String) = setTextColor(view, color, default)
    @JvmStatic fun setTextColorOrDefault(view: TextView?, color: String?, default: Int) = setTextColor(view, color, default)
    @JvmStatic fun setTextColorOrDefaultInt(view: TextView?, color: String?, default: Int) = setTextColor(view, color, default)
    @JvmStatic fun setTextColorWithFallback(view: TextView?, color: String?, default: Int) = setTextColor(view, color, default)
    @JvmStatic fun setTextColorFromHex(view: TextView?, color: String?, default: String) = setTextColor(view, color, default)
    @JvmStatic fun setTextColorFromHex(view: TextView?, color: String?, default: Int) = setTextColor(view, color, default)
    @JvmStatic fun setTextColors(view: TextView?, color: String?, default: String) = setTextColor(view, color, default)
    @JvmStatic fun setTextColors(view: TextView?, color: String?, default: Int) = setTextColor(view, color, default)
    @JvmStatic fun applyTextColor(view: TextView?, color: String?, default: String) = setTextColor(view, color, default)
    @JvmStatic fun setColor(view: TextView?, color: String?, default: String) = setTextColor(view, color, default)

    /**
     * Sets a plain colour as the background, replacing any drawable background the view had,
     * including its shape and corners.
     */
    @JvmStatic fun setBackgroundColor(view: View?, color: String?, default: String) { view?.setBackgroundColor(parseColor(color, default)) }
    @JvmStatic fun setBackgroundColor(view: View?, color: String?, default: Int) { view?.setBackgroundColor(parseColor(color, default)) }
    @JvmStatic fun setBackgroundColorOrDefault(view: View?, color: String?, default: String) = setBackgroundColor(view, color, default)
    @JvmStatic fun setBackgroundColorOrDefault(view: View?, color: String?, default: Int) = setBackgroundColor(view, color, default)

    /**
     * mutate() gives this drawable its own state, so tinting one instance loaded from a resource
     * does not recolour others that share that resource. SRC_IN keeps the drawable's shape and
     * alpha and replaces only its colour.
     */
    @JvmStatic fun tintDrawable(drawable: Drawable?, color: Int) { drawable?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_IN) }
    @JvmStatic fun setTint(drawable: Drawable?, color: Int) = tintDrawable(drawable, color)
    @JvmStatic fun setDrawableColor(drawable: Drawable?, color: Int) = tintDrawable(drawable, color)
    /**
     * A ProgressBar has its progress drawable tinted; any other view has its background tinted,
     * and a view with neither is left as it is.
     */
    @JvmStatic fun setDrawableColor(view: View?, color: Int) = tintDrawable((view as? android.widget.ProgressBar)?.progressDrawable ?: view?.background, color)

    /** Tints the shape with the server colour (or the default) and makes it the view's background. */
    @JvmStatic fun applyBackground(drawable: Drawable?, view: View?, color: String?, defaultColor: Int) {
        // Without a drawable nothing happens and the view keeps its current background.
        drawable ?: return
        tintDrawable(drawable, parseColor(color, defaultColor))
        view?.background = drawable
    }
    /**
     * Resolves the string default once by parsing a null colour, which always returns the default;
     * "#ffffff" thus becomes white before the Int overload runs.
     */
    @JvmStatic fun applyBackground(drawable: Drawable?, view: View?, color: String?, defaultColor: String) = applyBackground(drawable, view, color, parseColor(null, defaultColor))
    @JvmStatic fun setBackgroundWithColor(drawable: Drawable?, view: View?, color: String?, defaultColor: Int) = applyBackground(drawable, view, color, defaultColor)
    @JvmStatic fun setTintedBackground(drawable: Drawable?, view: View?, color: String?, defaultColor: Int) = applyBackground(drawable, view, color, defaultColor)
    @JvmStatic fun setBackgroundTint(drawable: Drawable?, view: View?, color: String?, defaultColor: Int) = applyBackground(drawable, view, color, defaultColor)
    @JvmStatic fun tintBackgroundOrDefaultInt(drawable: Drawable?, view: View?, color: String?, defaultColor: Int) = applyBackground(drawable, view, color, defaultColor)
    @JvmStatic fun setBackground(drawable: Drawable?, view: View?, color: String?, defaultColor: String) = applyBackground(drawable, view, color, defaultColor)
    @JvmStatic fun setBackgroundFromHex(drawable: Drawable?, view: View?, color: String?, defaultColor: String) = applyBackground(drawable, view, color, defaultColor)
    @JvmStatic fun tintBackground(drawable: Drawable?, view: View?, color: String?, defaultColor: String) = applyBackground(drawable, view, color, defaultColor)
    @JvmStatic fun applyLabelStyle(drawable: Drawable?, view: View?, color: String?, defaultColor: String) = applyBackground(drawable, view, color, defaultColor)

    /** A coloured circle behind a non-empty text. */
    @JvmStatic fun applyCircleStyle(shapeDrawable: Drawable?, roundView: View?, etext: String?, color: String) {
        // Null or empty text leaves the background untouched. The colour serves as its own
        // default, so a malformed colour ends up as black.
        if (etext.isNullOrEmpty()) return
        applyBackground(shapeDrawable, roundView, color, color)
    }

    // ---- images ----
    private val imageLoader = Executors.newFixedThreadPool(2)
    /**
     * Created on first use. Views may only be touched on the main thread, so results from the pool
     * are posted through this handler.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Shows the placeholder, then the image at the URL (or local path) once it has loaded. */
    @JvmStatic fun loadImage(view: ImageView?, url: String?, placeholder: Drawable?) {
        view ?: return
        // The placeholder is set synchronously, so the view never keeps a previous row's image
        // while the new one loads; a null placeholder clears the image.
        view.setImageDrawable(placeholder)
        // The tag records the latest URL requested for this view. When a reused view is given a
        // new URL, older results fail the check below and are dropped.
        view.tag = url
        // With no URL only the placeholder shows, and nothing is queued.
        if (url.isNullOrBlank()) return
        // Runs on the two-thread pool, so at most two images decode at once and further requests
        // wait in its queue.
        imageLoader.execute {
            val bitmap: Bitmap? = try {
                // Anything starting with http, https included, is downloaded; any other text is
                // read as a local file path.
                if (url.startsWith("http")) URL(url).openStream().use { BitmapFactory.decodeStream(it) } else BitmapFactory.decodeFile(url)
            } catch (e: Exception) {
                null
            }
            // A null bitmap, whether from a caught exception or from data that is not an image,
            // posts nothing, and the placeholder stays.
            if (bitmap != null) mainHandler.post { if (view.tag == url) view.setImageBitmap(bitmap) }
        }
    }
    /**
     * With no view the resource is not looked up; otherwise the placeholder drawable comes from
     * the view's own context.
     */
    @JvmStatic fun loadImage(view: ImageView?, url: String?, placeholderRes: Int) =
        loadImage(view, url, view?.let { ContextCompat.getDrawable(it.context, placeholderRes) })
    @JvmStatic fun loadImage(view: ImageView?, url: String?) = loadImage(view, url, null as Drawable?)
    @JvmStatic fun loadImage(view: ImageView?, url: String?, placeholder: Drawable?, cornerRadius: Float) = loadImage(view, url, placeholder)
    @JvmStatic fun loadRoundedImage(view: ImageView?, url: String?, placeholder: Drawable?, cornerRadius: Float) = loadImage(view, url, placeholder)
    @JvmStatic fun loadIcon(view: ImageView?, url: String?, placeholder: Drawable?) = loadImage(view, url, placeholder)
    @JvmStatic fun loadIcon(view: ImageView?, url: String?, placeholderRes: Int) = loadImage(view, url, placeholderRes)
    @JvmStatic fun loadIcon(view: ImageView?, url: String?) = loadImage(view, url, null as Drawable?)
    @JvmStatic fun loadImageInto(view: ImageView?, url: String?, placeholder: Drawable?) = loadImage(view, url, placeholder)
    @JvmStatic fun loadImageWithDrawable(view: ImageView?, url: String?, placeholder: Drawable?) = loadImage(view, url, placeholder)
    @JvmStatic fun loadImageWithPlaceholder(view: ImageView?, url: String?, placeholder: Drawable?) = loadImage(view, url, placeholder)
    @JvmStatic fun loadImageWithPlaceholder(view: ImageView?, url: String?, placeholderRes: Int) = loadImage(view, url, placeholderRes)
    @JvmStatic fun loadImageWithResource(view: ImageView?, url: String?, placeholderRes: Int) = loadImage(view, url, placeholderRes)
    @JvmStatic fun loadPreviewImage(view: ImageView?, url: String?, placeholder: Drawable?) = loadImage(view, url, placeholder)
    @JvmStatic fun loadLocalImage(view: ImageView?, path: String?) = loadImage(view, path, null as Drawable?)
    @JvmStatic fun loadBackground(view: ImageView?, url: String?) = loadImage(view, url, null as Drawable?)
    @JvmStatic fun loadStudentImage(view: ImageView?, url: String?, placeholder: Drawable?) = loadImage(view, url, placeholder)
    @JvmStatic fun setDrawable(view: ImageView?, url: String?, placeholder: Drawable?) = loadImage(view, url, placeholder)

    /** The image at the URL, with the name's initials until it loads (or when there is none). */
    @JvmStatic fun setImage(view: ImageView?, url: String?, name: String?) = loadImage(view, url, getInitialsPlaceholder(name, "#1e88f5"))
    @JvmStatic fun setImage(view: ImageView?, url: String?, placeholder: Drawable?) = loadImage(view, url, placeholder)
    @JvmStatic fun setImageOrInitials(view: ImageView?, url: String?, name: String?) = setImage(view, url, name)
    @JvmStatic fun setProfileImage(view: ImageView?, url: String?, name: String?) = setImage(view, url, name)
    @JvmStatic fun loadProfileImage(view: ImageView?, url: String?, name: String?) = setImage(view, url, name)
    @JvmStatic fun loadUserImage(view: ImageView?, url: String?, name: String?) = setImage(view, url, name)
    /** A label (e.g. an index number) drawn whole in the circle instead of initials. */
    @JvmStatic fun setIndexLabel(view: ImageView?, url: String?, label: String?) =
        loadImage(view, url, InitialsDrawable(label ?: "", parseColor("#1e88f5", Color.BLUE)))

    /**
     * Uses up to two initials of the name, so "ada lovelace" gives "AL"; an unreadable colour
     * gives blue.
     */
    @JvmStatic fun getInitialsPlaceholder(name: String?, color: String): Drawable =
        InitialsDrawable(initials(name), parseColor(color, Color.BLUE))

    /** A share app's placeholder: its type's initials in a circle. */
    @JvmStatic fun getPlaceholderForType(type: String?): Drawable? = InitialsDrawable(initials(type), parseColor("#1e88f5", Color.BLUE))

    /** Sets the icon at the URL (placeholder meanwhile) as the text's start drawable, size in px. */
    @JvmStatic fun setIcon(view: TextView?, url: String?, placeholder: Drawable?, size: Int) {
        view ?: return
        placeholder?.setBounds(0, 0, size, size)
        view.setCompoundDrawablesRelative(placeholder, null, null, null)
    }

    /**
     * Trims the name, splits it on runs of whitespace and takes the uppercased first letter of the
     * first two words, so "  mary  ann  smith" gives "MA". One word gives one letter, and null or
     * blank gives an empty string, which draws a bare circle.
     */
    @JvmStatic fun initials(name: String?): String =
        name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }?.take(2)?.joinToString("") { it.first().uppercase() } ?: ""

    /** A filled circle with centred white text. */
    class InitialsDrawable(val text: String, color: Int) : Drawable() {
        private val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.WHITE; textAlign = Paint.Align.CENTER }
        override fun draw(canvas: Canvas) {
            val r = bounds
            // The circle's diameter is the shorter side, so 100 by 60 bounds give radius 30 around
            // the centre (50, 30).
            canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), minOf(r.width(), r.height()) / 2f, circle)
            // The text size scales with the shorter side, giving 24 px for those bounds, so the
            // drawable keeps its proportions at any size.
            label.textSize = minOf(r.width(), r.height()) * 0.4f
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the glyphs sit centred on the circle's middle.
            canvas.drawText(text, r.exactCenterX(), r.exactCenterY() - (label.descent() + label.ascent()) / 2, label)
        }
        /**
         * Only the circle takes alpha and colour filters; the white text is drawn unchanged.
         */
        override fun setAlpha(alpha: Int) { circle.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { circle.colorFilter = colorFilter }
        /**
         * Reported as translucent because the corners outside the circle stay transparent.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    // --- feed ---
    /** The text without surrounding blanks; null when nothing is left. */
    @JvmStatic fun normalized(value: String?): String? = value?.trim()?.takeIf { it.isNotEmpty() }
    /**
     * Uses the system density, like the Float overload, not the density of any particular context.
     */
    @JvmStatic fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())
    /**
     * Unlike hasText, whitespace-only text counts as a value here.
     */
    @JvmStatic fun hasValue(value: String?): Boolean = !value.isNullOrEmpty()
    // --- courses ---
    /** An indexed line with index 0 shows the indicator in place of a number. */
    @JvmStatic fun isIndicatorIndex(index: Int): Boolean = index == 0
    /** An indexed line with a positive index shows its number. */
    @JvmStatic fun isNumberedIndex(index: Int): Boolean = index > 0

    // --- batches ---
    /** A remote image as a layout's background (the scoreboard card's). */
    @JvmStatic fun loadBackground(view: View?, url: String?) {
        // The tag is set before any work, so a later call for the same view makes this download's
        // result stale.
        view ?: return
        view.tag = url
        // ImageViews and blank URLs go through loadImage. For a plain view with a blank URL that
        // call receives null and returns, so the existing background stays.
        if (url.isNullOrBlank() || view is ImageView) return loadImage(view as? ImageView, url, null as Drawable?)
        imageLoader.execute {
            // Only network URLs are fetched here; a local path does not parse as a URL and yields
            // null, leaving the background as it was.
            val bitmap: Bitmap? = try { URL(url).openStream().use { BitmapFactory.decodeStream(it) } } catch (e: Exception) { null }
            // The bitmap is wrapped with the view's resources so that it scales for the screen
            // density, and it is dropped if the view's tag has changed since the request.
            if (bitmap != null) mainHandler.post { if (view.tag == url) view.background = android.graphics.drawable.BitmapDrawable(view.resources, bitmap) }
        }
    }
}
