package co.classplus.app.data.model.credit

/** One entry of the coin history: a signed amount, its type ("credit" or "debit"), what it was for and when. */
class CreditsHistory(
    var amount: Double? = null,
    var type: String? = null,
    var action: String? = null,
    var createdAt: String = ""
)
