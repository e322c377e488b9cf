package co.classplus.app.data.model.bundlerecommendation

/** A course recommended in a bundle. */
class Key {
    var name: String? = null
    var label: Label? = null
    var courseDescription: String? = null
}
