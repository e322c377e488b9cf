package co.classplus.app.data.model.bundlerecommendation

/** The label shown on a recommended course, with its colours. */
class Label {
    var text: String? = null
    var color: String? = null
    var bgColor: String? = null
}
