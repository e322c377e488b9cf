package co.classplus.app.data.model.bundlerecommendation

/** A payment method of the checkout: its name and logo. */
class GatewayMethodModel {
    var methodName: String? = null
    var imageUrl: String? = null
}
