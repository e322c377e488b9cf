package co.classplus.app.data.model.credit

/** The answer to an SMS redemption: the coins left and the SMS credited. */
class SmsRechargeResponseModel(val message: String? = null, val totalCredits: Int? = null, val smsCredited: Int? = null)
