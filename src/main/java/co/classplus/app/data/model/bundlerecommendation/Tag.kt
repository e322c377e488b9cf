package co.classplus.app.data.model.bundlerecommendation

/** The tag on a recommended course's corner: its text, colours and the colour of its triangle. */
class Tag {
    var text: String? = null
    var color: String? = null
    var bgColor: String? = null
    var bgTriangleColor: String? = null
}
