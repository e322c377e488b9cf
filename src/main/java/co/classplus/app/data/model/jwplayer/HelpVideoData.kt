package co.classplus.app.data.model.jwplayer

import com.google.gson.annotations.SerializedName

/** A help video that a screen offers: where it is shown, its button's text and the video link. */
class HelpVideoData {
    @SerializedName("type") var type: String? = null
    @SerializedName("buttonText") var buttonText: String? = null
    @SerializedName("link") var link: String? = null
}
