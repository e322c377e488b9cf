/*
 * Lists the Parcelable items passed in param_selectable_list, marks with a check the one whose
 * itemId matches the passed param_selected_item, and returns the tapped item as
 * param_selected_item with RESULT_OK. The list read in onCreate is kept in items, so onRowClick's
 * position indexes the same order the rows were shown in.
 */
package co.classplus.app.ui.common.utils.singleitemselector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.tests.host.ListScreen
import co.classplus.app.ui.base.Selectable

/** Picks one item of a list (param_selectable_list) and returns it as param_selected_item. */
class SelectSingleItemActivity : ListScreen() {

    private var items: ArrayList<Parcelable> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        items = intent.getParcelableArrayListExtra<Parcelable>("param_selectable_list") ?: ArrayList()
        val selected = intent.getParcelableExtra<Parcelable>("param_selected_item") as? Selectable
        // Every item must be a Selectable or the cast throws; with no preselected item, selected
        // is null and no row gets the check mark.
        rows.setRows(items.map { (it as Selectable).let { s -> (if (s.itemId == selected?.itemId) "✓ " else "") + s.itemName } })
    }

    override fun onRowClick(position: Int) {
        setResult(Activity.RESULT_OK, Intent().putExtra("param_selected_item", items[position]))
        finish()
    }
}
