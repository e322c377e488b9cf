package co.classplus.app.ui.common.bottomSheet

/** One row of the generic list bottom sheet: its label, an optional start icon, and the id the caller matches. */
data class MyBottomSheetDTO(val title: String, val icon: Int?, val id: Int) {
    // --- tests: the filter lists (BatchFilterAdapter) name the label `name` and tick rows
    val name: String get() = title
    // --- courses: the study material's add sheet names the id its action
    val action: Int get() = id
    var isSelected: Boolean = false

    fun setIsSelected(selected: Boolean) { isSelected = selected }
}
