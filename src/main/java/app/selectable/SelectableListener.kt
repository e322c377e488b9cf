package app.selectable

import co.classplus.app.ui.base.Selectable

/** A row's checkbox was ticked or cleared. */
interface SelectableListener {
    fun onItemChecked(selectable: Selectable, isChecked: Boolean)
}
