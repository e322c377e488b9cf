/*
 * Every item must be Selectable, because the casts here fail otherwise. The indices of items
 * already marked selected seed picked. Taps toggle an index and redraw the text rows, and Done
 * returns the picked items.
 */
package co.classplus.app.ui.common.utils.multiitemselector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.tests.host.ListScreen
import co.classplus.app.ui.base.Selectable
import co.stan.xxnzg.R

/** Picks several items of a list (param_selectable_list) and returns them as param_selected_items. */
class SelectMultiItemActivity : ListScreen() {

    private var items: ArrayList<Parcelable> = ArrayList()
    /**
     * Insertion order is kept, so Done returns preselected items in list order followed by later
     * picks in the order they were tapped.
     */
    private val picked = LinkedHashSet<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        items = intent.getParcelableArrayListExtra<Parcelable>("param_selectable_list") ?: ArrayList()
        items.forEachIndexed { i, it -> if ((it as Selectable).isSelected) picked.add(i) }
        action(getString(R.string.done)) {
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("param_selected_items", ArrayList(picked.map { items[it] })))
            finish()
        }
        showRows()
    }

    private fun showRows() = rows.setRows(items.mapIndexed { i, it -> (if (i in picked) "✓ " else "") + (it as Selectable).itemName })

    override fun onRowClick(position: Int) {
        // remove() returns false when the index is absent, so one tap toggles it; the items' own
        // flags stay unchanged.
        if (!picked.remove(position)) picked.add(position)
        showRows()
    }
}
