package co.classplus.app.data.model.bundlerecommendation

/** The label shown on a recommended course. */
class Label {
    var text: String? = null
}
