package co.classplus.app.data.model.credit

/** A page of the coin history with the coin total and the SMS redemption rate. */
class CreditsModel(val credit: Credit? = null) {
    class Credit(
        val totalCredits: Int? = null,
        val creditsHistory: ArrayList<CreditsHistory>? = null,
        val coinsPerStep: Int? = null,
        val smsCoinsRatio: Int? = null
    )
}
