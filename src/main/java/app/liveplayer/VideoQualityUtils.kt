/*
 * Builds the list of selectable video qualities for a player from the tracks its
 * DefaultTrackSelector currently maps. populateQualities walks the supported renderers with their
 * groups and tracks, keeps handled tracks whose name yields a whole number, labels them through
 * createColoredSpan and appends VideoQuality entries to the caller's list before reversing it.
 * addAutoQuality then appends one more entry that reuses an existing entry's selection override
 * under the auto label. The caller owns the list: populateQualities appends to whatever it already
 * holds rather than clearing it.
 */
package app.liveplayer

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.media3.common.C
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.DefaultTrackNameProvider
import kotlin.collections.reverse
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.antmedia.VideoQuality
import co.classplus.app.ui.common.offline.manager.OfflineTrackUtils
import co.stan.xxnzg.R
import app.common.utils.Logger

object VideoQualityUtils {
    /**
     * Shrinks to 80% size and colors red the text from charStartIndex to the end, leaving the
     * prefix unstyled; for example "720p HD" with start 5 styles only "HD". charStartIndex must
     * lie within 0..text.length for setSpan to accept it.
     */
    fun createColoredSpan(
        context: Context,
        text: String,
        charStartIndex: Int,
    ): Spannable {
        val spannable = SpannableString(text)
        spannable.setSpan(
            RelativeSizeSpan(
                0.8f
            ),
            charStartIndex,
            spannable.length,
            0,
        )
        spannable.setSpan(
            ForegroundColorSpan(
                context.resources.getColor(R.color.colorRed, null),
            ),
            charStartIndex,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannable
    }

    /**
     * Fills alVideoQuality from trackSelector.currentMappedTrackInfo; if no track info is mapped
     * yet, the list is left untouched and not reversed. Any exception is printed and swallowed, so
     * entries added before it stay in the list in insertion order.
     */
    fun populateQualities(
        context: Context,
        trackSelector: DefaultTrackSelector,
        alVideoQuality: ArrayList<VideoQuality>
    ) {
        try {
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            if (mappedTrackInfo != null) {
                for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                    // Renderers that OfflineTrackUtils rejects are skipped together with all their
                    // tracks.
                    if (OfflineTrackUtils.isRendererSupported(mappedTrackInfo, rendererIndex)) {
                        val trackType = mappedTrackInfo.getRendererType(rendererIndex)
                        val trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex)
                        for (groupIndex in 0 until trackGroupArray.length) {
                            for (trackIndex in 0 until trackGroupArray[groupIndex].length) {
                                // Only tracks the renderer reports as FORMAT_HANDLED become
                                // entries; the others are only logged.
                                val isTrackSupported =
                                    mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex) == C.FORMAT_HANDLED
                                if (isTrackSupported) {
                                    // The value is parsed from the display name rather than from
                                    // Format fields, so a change in how names are formatted
                                    // changes what is extracted.
                                    val trackName = DefaultTrackNameProvider(context.resources).getTrackName(
                                        trackGroupArray[groupIndex].getFormat(trackIndex)
                                    )
                                    // A track named exactly "Unknown" ends the loop over the
                                    // current group, so later tracks of that group are not
                                    // examined; the next group still is.
                                    if (trackName == "Unknown" && !trackName.any { it.isDigit() }) {
                                        break
                                    }
                                    // Take the vertical resolution from "W × H, bitrate" style names
                                    val split = trackName.split(",")
                                    var bitrate: String? = null
                                    // Worked example: "1280 × 720, 2.50 Mbps" splits on the comma
                                    // into two parts, the first part split on × gives " 720 ", and
                                    // removing spaces leaves "720". A name with × but not exactly
                                    // one comma is split as a whole, and any other name is used
                                    // with its spaces removed.
                                    if (split.size == 2) {
                                        bitrate = split[0].split("×")[1].replace(" ", "")
                                    } else if (trackName.contains("×")) {
                                        bitrate = trackName.split("×")[1].replace(" ", "")
                                    } else {
                                        bitrate = trackName.replace(" ", "")
                                    }
                                    if (!bitrate.isNullOrEmpty()) {
                                        val pattern = "[0-9]+"
                                        val regex = pattern.toRegex()
                                        // Only all-digit values pass, so "720" is kept while text
                                        // such as "2.50Mbps" is dropped.
                                        if (bitrate.matches(regex)) {
                                            var existingIndex = -1

                                            // Finds the first entry already in the list with the
                                            // same value, including entries the caller added
                                            // before this call; -1 means the value is new.
                                            for ((iIndex, i) in alVideoQuality.iterator().withIndex()) {
                                                if (bitrate == i.bitrate) {
                                                    existingIndex = iIndex
                                                    break
                                                }
                                            }
                                            // Label HD/FHD ranges; of two tracks with the same resolution, the higher bitrate gets "HQ"
                                            val videoBitrate: SpannableStringBuilder =
                                                when (bitrate.toInt()) {
                                                    in 700..800 -> {
                                                        val text = "$bitrate" + "p "
                                                        if (existingIndex != -1) {
                                                            // Compares the digits after the comma in both names,
                                                            // e.g. "2.50 Mbps" gives 250; a missing or
                                                            // non-numeric part counts as 0, so a tie takes the
                                                            // else branch and the new track gets HQ.
                                                            val existingResString = alVideoQuality[existingIndex].trackLabel.split(",").getOrElse(1) { "" }.filter { it.isDigit() }
                                                            val newItemResString =  split.getOrElse(1) { "" }.filter { it.isDigit() }
                                                            if ((existingResString.toLongOrNull() ?: 0L) > (newItemResString.toLongOrNull() ?: 0L)) {
                                                                val newText = "$text" + "HD"
                                                                // The existing entry's label is read back as a plain
                                                                // string, which drops its spans, and is restyled
                                                                // from index text.length, so "720p HD" becomes "720p
                                                                // HD HQ" with "HD HQ" styled.
                                                                alVideoQuality[existingIndex].videoBitrate =
                                                                    SpannableStringBuilder(
                                                                        createColoredSpan(
                                                                            context,
                                                                            "${alVideoQuality[existingIndex].videoBitrate} HQ",
                                                                            text.length
                                                                        )
                                                                    )
                                                                SpannableStringBuilder(
                                                                    createColoredSpan(
                                                                        context,
                                                                        newText,
                                                                        text.length
                                                                    )
                                                                )
                                                            } else {
                                                                val newText = "$text" + "HD HQ"
                                                                // The existing entry is reset to "720p HD" style
                                                                // text, which also removes any HQ mark it got from
                                                                // an earlier comparison.
                                                                alVideoQuality[existingIndex].videoBitrate =
                                                                    SpannableStringBuilder(
                                                                        createColoredSpan(
                                                                            context,
                                                                            "$text" + "HD",
                                                                            text.length
                                                                        )
                                                                    )
                                                                SpannableStringBuilder(
                                                                    createColoredSpan(
                                                                        context,
                                                                        newText,
                                                                        text.length
                                                                    )
                                                                )
                                                            }
                                                        } else {
                                                            val newText = "$text" + "HD"
                                                            SpannableStringBuilder(
                                                                createColoredSpan(
                                                                    context, newText, text.length
                                                                )
                                                            )
                                                        }
                                                    }
                                                    in 1000..1100 -> {
                                                        // Values 1000 to 1100 get an FHD suffix, e.g. "1080p
                                                        // FHD", with no HQ comparison; values outside both
                                                        // ranges keep the bare number as label, e.g. "480".
                                                        val text = "$bitrate" + "p "
                                                        val newText = "$text" + "FHD"
                                                        SpannableStringBuilder(
                                                            createColoredSpan(
                                                                context, newText, text.length
                                                            )
                                                        )
                                                    }
                                                    else -> SpannableStringBuilder(
                                                        bitrate
                                                    )
                                                }

                                            // Each kept track is appended even when existingIndex
                                            // found a match; the override pairs groupIndex and
                                            // trackIndex, so selecting the entry targets this
                                            // exact track of rendererIndex.
                                            alVideoQuality.add(
                                                VideoQuality(
                                                    trackName,
                                                    rendererIndex,
                                                    DefaultTrackSelector.SelectionOverride(
                                                        groupIndex,
                                                        trackIndex
                                                    ),
                                                    trackType,
                                                    videoBitrate,
                                                    bitrate
                                                )
                                            )
                                        }
                                    }
                                }
                                // Logged for every track visited, supported or not.
                                Logger.logDebug("@@LiveSessionViewModel", "TrackSelection: track item $groupIndex: isTrackSupported: $isTrackSupported")
                            }
                        }
                    }
                }
                // Reverses the whole list, pre-existing entries included, so the last track found
                // comes first.
                alVideoQuality.reverse()
            }
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends a copy of the first entry whose bitrate equals quality, relabelled with the
     * R.string.auto text, so choosing auto applies that entry's override; if nothing matches, the
     * list is unchanged. Each call appends another auto entry.
     */
    fun addAutoQuality(alVideoQuality: ArrayList<VideoQuality>, quality: String) {
        val index = alVideoQuality.indexOfFirst { it.bitrate == quality }
        if (index >= 0) {
            val videoQuality = VideoQuality(
                alVideoQuality[index].trackLabel,
                alVideoQuality[index].rendererIndex,
                alVideoQuality[index].selectionOverride,
                alVideoQuality[index].type,
                SpannableStringBuilder(ClassplusApplication.W.getString(R.string.auto)),
                alVideoQuality[index].bitrate
            )
            // Index size appends at the end, after the reversal done by populateQualities.
            alVideoQuality.add(alVideoQuality.size, videoQuality)
            Logger.log("@@LiveSessionViewModel", "Added Auto: addAutoQuality")
        }
    }
}
