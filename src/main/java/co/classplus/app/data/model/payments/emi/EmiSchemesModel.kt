package co.classplus.app.data.model.payments.emi

import co.classplus.app.data.model.base.BaseResponseModel

/** The EMI schemes that fees and courses can be paid in (data). */
class EmiSchemesModel : BaseResponseModel() {
    var data: ArrayList<EmiScheme>? = null
}
