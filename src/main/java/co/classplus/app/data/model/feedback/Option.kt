package co.classplus.app.data.model.feedback

/** A feedback option (a chip the user toggles); equal options have the same id and name. */
data class Option(var id: Int = 0, var name: String? = null) {
    var isSelected: Boolean = false
}
