package co.classplus.app.data.model.payments.zentelix

import co.classplus.app.data.model.base.BaseResponseModel

/** The EMI schemes that fees and courses can be paid in (data). */
class ZenteLixSchemesModel : BaseResponseModel() {
    var data: ArrayList<ZenteLixScheme>? = null
}
