package filters

import co.classplus.app.data.model.base.NameId
import java.io.Serializable

/**
 * One filter of the filters sheet: its type id, title and kind ("check", "radio" or "range"), the
 * values shown in its row, the ids selected (by id) and, for a range, the bounds chosen.
 */
class FilterModel(
    val typeId: Int,
    val title: String?,
    val type: String?,
    var selectedValues: ArrayList<NameId>? = arrayListOf(),
    val selectedIds: HashMap<Int, NameId> = hashMapOf(),
    val allowMultiple: Boolean = true
) : Serializable {
    private var rangeMin = 0
    private var rangeMax = 0

    fun getRangeMin() = rangeMin
    fun getRangeMax() = rangeMax
    fun setRangeMin(min: Int) { rangeMin = min }
    fun setRangeMax(max: Int) { rangeMax = max }

    /** A copy whose lists and selections can change without touching this one. */
    fun clone(): FilterModel = FilterModel(typeId, title, type, selectedValues?.let { ArrayList(it) }, HashMap(selectedIds), allowMultiple)
        .also { it.rangeMin = rangeMin; it.rangeMax = rangeMax }

    fun filterType(): app.common.utils.TestConstants.FilterType = when {
        type.equals("range", true) -> app.common.utils.TestConstants.FilterType.RANGE
        type.equals("radio", true) -> app.common.utils.TestConstants.FilterType.RADIO
        else -> app.common.utils.TestConstants.FilterType.CHECK
    }
}
