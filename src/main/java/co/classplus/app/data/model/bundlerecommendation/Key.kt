package co.classplus.app.data.model.bundlerecommendation

/** A course recommended in a bundle: its id, image, prices (price, discount off it, final), label and tag. */
class Key {
    var id: Int = -1
    var name: String? = null
    var label: Label? = null
    var courseDescription: String? = null
    var tag: Tag? = null
    var imageUrl: String? = null
    var price: Int? = null
    var discount: Int? = null
    var finalPrice: Float? = null
}
