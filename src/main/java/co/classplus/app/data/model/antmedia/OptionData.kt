package co.classplus.app.data.model.antmedia

/** One option of a live-class poll. */
class OptionData {
    var index: String? = null
    var name: String? = null
    var text: String? = null
    /** Whether the user picked this option (live class polls). */
    var isSelected: Boolean? = null
}
