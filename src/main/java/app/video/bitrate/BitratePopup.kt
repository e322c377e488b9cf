/*
 * Builds a popup that lists video qualities and switches the player's track selection to the one
 * the user taps. setupView must run first: it stores the track selector, adds one row per quality,
 * picks and highlights a starting quality, applies it and wires each row's click handler.
 * setVideoQuality turns a quality into a selection override, or the removal of one, on the track
 * selector and reports the quality label through the callback. previousLinearLayout and
 * selectedBitrate keep the highlighted row and the last clicked label between clicks.
 */
package app.video.bitrate

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import co.classplus.app.data.model.antmedia.VideoQuality
import co.stan.xxnzg.R

/**
 * lastSelectedQuality is matched against the text of each quality's videoBitrate, and callback
 * receives true and that label whenever a quality is applied.
 */
class BitratePopup(
    private val lastSelectedQuality: String?,
    private val callback: (isPlayingClicked: Boolean, bitRate: String?) -> Unit,
) {

    /**
     * Assigned only inside setupView, so reading it before then throws.
     */
    lateinit var mPopupWindowBitrate: PopupWindow
    private val logTag = "BitratePopupWindow"
    private lateinit var trackSelector: DefaultTrackSelector
    /**
     * Label of the last clicked row; it starts empty and the starting selection in setupView does
     * not set it.
     */
    private var selectedBitrate = ""
    /**
     * Row currently drawn as selected; it stays uninitialized when no quality matches, which is
     * why the click handler checks isInitialized.
     */
    private lateinit var previousLinearLayout: View

    @SuppressLint("InflateParams")
    fun setupView(
        activity: Activity,
        trackSelector: DefaultTrackSelector,
        alVideoQuality: ArrayList<VideoQuality>
    ) {

        Log.i(logTag, "setupView: lastSelectedQuality: $lastSelectedQuality")
        // Stored before the setVideoQuality call below, because setVideoQuality reads this
        // lateinit field.
        this.trackSelector = trackSelector

        val popupView = View.inflate(activity, R.layout.bitrate_popup_menu, null)

        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        mPopupWindowBitrate = PopupWindow(popupView, width, height, true)

        val applicableQuality: VideoQuality?
        val bitrate360Quality =
            alVideoQuality.find { it.videoBitrate.toString() == "360" }
        val bitrateAutoQuality =
            alVideoQuality.find { it.videoBitrate.toString() == "Auto" }
        val bitrateLastQuality =
            alVideoQuality.find { it.videoBitrate.toString() == lastSelectedQuality }

        // Example: with labels Auto, 360 and 720 and no previous choice, 360 is used; with a
        // previous choice of 1080, which is absent, Auto is used; if neither 360 nor Auto exists,
        // the result is null, no row gets the tick and nothing is applied.
        if (lastSelectedQuality.isNullOrEmpty()) {
            //no previous selection: use 360 or Auto, whichever is available
            applicableQuality = if (bitrate360Quality != null) {
                bitrate360Quality
            } else {
                bitrateAutoQuality
            }
        } else {
            //previous selection: reuse it if available, otherwise Auto
            applicableQuality = if (bitrateLastQuality != null) {
                bitrateLastQuality
            } else {
                bitrateAutoQuality
            }
        }
        Log.i(logTag, "setupView: applicableQuality: ${applicableQuality?.videoBitrate}")

        alVideoQuality.forEach {
            val bitrateLay = View.inflate(activity, R.layout.custom_bitrate_view, null)
            val llIndividualBirateParent =
                bitrateLay.findViewById<LinearLayout>(R.id.llIndividualBitrateParent)
            val tv = llIndividualBirateParent.findViewById<TextView>(R.id.tvBitrate)
            val vBR = it.videoBitrate
            val br = it.bitrate
            Log.i(logTag, "setupView: vBR: $vBR; br: $br")
            tv.text = it.videoBitrate

            if (tv.text.toString() == applicableQuality?.videoBitrate.toString()) {
                Log.i(
                    logTag,
                    "setupView: bitrate matched for: ${applicableQuality?.videoBitrate}",
                )
                //initial popup setup
                llIndividualBirateParent.findViewById<ImageView>(R.id.ivTickMark).visibility = View.VISIBLE
                llIndividualBirateParent.findViewById<ImageView>(R.id.ivTickMark).setColorFilter(
                    activity.resources.getColor(R.color.color_00ADE7), PorterDuff.Mode.MULTIPLY
                )
                llIndividualBirateParent.findViewById<TextView>(R.id.tvBitrate)
                    .setTextColor(activity.resources.getColor(R.color.color_00ADE7))
                llIndividualBirateParent.setBackgroundColor(
                    activity.resources.getColor(co.stan.xxnzg.R.color.white, null)
                )

                previousLinearLayout = llIndividualBirateParent
                // Applying the quality here can fire the callback during setup, before the user
                // taps anything.
                setVideoQuality(applicableQuality)
            }

            llIndividualBirateParent.setOnClickListener { currentView ->
                val clickedBitrate = currentView.findViewById<TextView>(R.id.tvBitrate).text.toString()
                // selectedBitrate starts empty, so the first tap on the initially ticked row still
                // applies it again; a repeated tap on the last clicked row only closes the popup.
                if (selectedBitrate != clickedBitrate) {
                    // Clears the old row's tick and colour before the tapped row is marked, so
                    // only one row looks selected.
                    if (::previousLinearLayout.isInitialized) {
                        previousLinearLayout.setBackgroundColor(
                            activity.resources.getColor(co.stan.xxnzg.R.color.white, null)
                        )
                        previousLinearLayout.findViewById<ImageView>(R.id.ivTickMark).visibility = View.INVISIBLE
                        previousLinearLayout.findViewById<TextView>(R.id.tvBitrate)
                            .setTextColor(activity.resources.getColor(R.color.color_7D8592))
                    }

                    currentView.findViewById<TextView>(R.id.tvBitrate)
                        .setTextColor(activity.resources.getColor(R.color.color_7D8592))
                    currentView.setBackgroundColor(activity.resources.getColor(co.stan.xxnzg.R.color.white, null))
                    currentView.findViewById<ImageView>(R.id.ivTickMark).visibility = View.VISIBLE
                    currentView.findViewById<ImageView>(R.id.ivTickMark)
                        .setColorFilter(
                            activity.resources.getColor(R.color.color_00ADE7),
                            PorterDuff.Mode.MULTIPLY
                        )
                    currentView.findViewById<TextView>(R.id.tvBitrate)
                        .setTextColor(activity.resources.getColor(R.color.color_00ADE7))

                    previousLinearLayout = currentView
                    selectedBitrate = clickedBitrate
                    setVideoQuality(it)
                    mPopupWindowBitrate.dismiss()
                } else {
                    mPopupWindowBitrate.dismiss()
                }
            }

            popupView
                .findViewById<LinearLayout>(R.id.llDynamicBitrateParent)
                .addView(bitrateLay)
        }

        // A background drawable is set so the window can react to outside touches, and it is
        // transparent so that only the inflated layout shows.
        mPopupWindowBitrate.isOutsideTouchable = true
        mPopupWindowBitrate.isOutsideTouchable = true
        mPopupWindowBitrate.isFocusable = true
        mPopupWindowBitrate.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Needs setupView to have stored trackSelector first. Applies the quality to its renderer
     * index: a null selectionOverride removes any override on that renderer's track groups, and a
     * non-null one forces it.
     */
    fun setVideoQuality(quality: VideoQuality?) {
        Log.i(logTag, "setVideoQuality: quality: ${quality?.videoBitrate}")
        // A null quality, as when no starting quality was found, leaves both track selection and
        // the callback untouched.
        if (quality == null) return

        val parameters = trackSelector.parameters
        val builder = parameters.buildUpon()
        val info = trackSelector.currentMappedTrackInfo
        builder
            .clearSelectionOverrides(quality.rendererIndex)
            .setRendererDisabled(quality.rendererIndex, false)

        // Without mapped track info, or without track groups for the renderer, nothing is applied
        // and the callback is not invoked.
        if (info != null) {
            val tracks = info.getTrackGroups(quality.rendererIndex)
            if (tracks != null) {
                builder.setSelectionOverride(quality.rendererIndex, tracks, quality.selectionOverride)
                // Clearing the override hands this renderer back to the track selector's own
                // choice among the groups.
                if (quality.selectionOverride == null) {
                    callback(true, quality.videoBitrate.toString())
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters()
                            .clearSelectionOverride(quality.rendererIndex, tracks)
                    )
                } else {
                    callback(true, quality.videoBitrate.toString())

                    val newParameters = trackSelector.buildUponParameters()
                        .setSelectionOverride(
                            quality.rendererIndex,
                            tracks,
                            quality.selectionOverride
                        )
                    trackSelector.setParameters(newParameters)
                }
            }
        }
    }
}
