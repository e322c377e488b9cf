package co.classplus.app.data.model.bundlerecommendation

/** A short text of the bundle screen: the header's title, the divider between the two sections. */
class Emblem {
    var text: String? = null
}
