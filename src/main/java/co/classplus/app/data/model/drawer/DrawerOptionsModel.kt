package co.classplus.app.data.model.drawer

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** An option of the org's drawer: its title and icon, a "new" badge flag, and the screen it opens. */
class DrawerOptionsModel {
    @SerializedName("displayName") var displayName: String? = null
    @SerializedName("drawerIconUrl") var drawerIconUrl: String? = null
    @SerializedName("drawerActionHighlight") var drawerActionHighlight: Int? = null
    @SerializedName("deeplink") var deeplinkModel: DeeplinkModel? = null
}
