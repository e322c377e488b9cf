package co.classplus.app.data.model.payments.emi

/** One EMI scheme: tenure, price range, EMI count, down payment and charges. */
data class EmiScheme(
    val name: String? = null,
    val scheme: String? = null,
    val effectiveTenure: String? = null,
    val minPrice: String? = null,
    val maxPrice: String? = null,
    val totalEMI: Int = 0,
    val downpayment: Int = 0,
    val processingFee: String? = null,
    val subventionCharges: Double = 0.0
)
