package co.classplus.app.data.model.payments.emi

import com.google.gson.annotations.SerializedName

/** The answer to an EMI lead request: the link where the user completes it. */
class CreateLeadResponse {
    @SerializedName("data") var data: LeadData? = null

    class LeadData {
        @SerializedName("lead_link") var lead_link: String? = null
    }
}
