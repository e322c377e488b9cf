package co.classplus.app.data.model.notification

import co.classplus.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** How many SMS a message takes and how many the tutor has left. */
class SmsCountModel : BaseResponseModel() {
    @SerializedName("data") var smsCountDetailModel: SmsCountDetailModel? = null

    class SmsCountDetailModel {
        var smsCount: Int = 0
        var smsPerRecipient: Int = 0
        var smsLeft: Int = 0
    }
}
