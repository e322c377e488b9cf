package co.classplus.app.data.model.videostore.storetabs

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import com.google.gson.annotations.SerializedName

/** The video store's tabs and the help videos shown with them. */
class StoreTabsResponse : BaseResponseModel() {
    @SerializedName("data") var data: StoreTabs? = null

    class StoreTabs {
        @SerializedName("tabs") var tabs: ArrayList<TabModel>? = null
        @SerializedName("helpVideos") var helpVideos: ArrayList<HelpVideoData>? = null
    }
}
