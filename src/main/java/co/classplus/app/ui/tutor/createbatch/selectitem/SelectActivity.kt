/*
 * Builds a list screen in code from the items passed in. In single mode a tap returns that item at
 * once; in multi mode the user checks rows and confirms with a Done button. Every way out (a pick,
 * Done or back) goes through finishWith, which adds the option type and the full item list, so the
 * caller can tell which picker answered.
 */
package co.classplus.app.ui.tutor.createbatch.selectitem

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import co.classplus.app.data.model.base.NameId
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * Picks a category, a course or (PARAM_MULTI_SELECTED) subjects from param_selectable_list. The
 * result, OK or cancelled, carries the option type and the list back; OK also the pick
 * (param_selected_item: one item, or the list of checked items).
 */
class SelectActivity : BaseActivity() {

    private lateinit var items: ArrayList<NameId>
    private lateinit var list: ListView
    private var multi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing list gives an empty screen rather than a crash.
        items = intent.getParcelableArrayListExtra("param_selectable_list") ?: ArrayList()
        multi = intent.getBooleanExtra("PARAM_MULTI_SELECTED", false)
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        intent.getStringExtra("PARAM_TOP_TEXT")?.let { content.addView(TextView(this).apply { text = it }) }
        list = ListView(this)
        list.choiceMode = if (multi) ListView.CHOICE_MODE_MULTIPLE else ListView.CHOICE_MODE_SINGLE
        list.adapter = ArrayAdapter(this,
            if (multi) android.R.layout.simple_list_item_multiple_choice else android.R.layout.simple_list_item_single_choice, items)
        // Zero height with weight 1 lets the list fill the space left between the optional header
        // and the Done button.
        content.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        if (multi) {
            val selected: ArrayList<NameId>? = intent.getParcelableArrayListExtra("param_selected_item")
            // Rows start checked when an equal item is in the passed selection; with no selection,
            // all rows start unchecked.
            items.forEachIndexed { i, item -> list.setItemChecked(i, selected?.contains(item) == true) }
            content.addView(Button(this).apply {
                setText(R.string.done)
                setOnClickListener {
                    // Checked rows are read by position, so the result keeps the list's order, not
                    // the order of the taps.
                    val checked = ArrayList(items.filterIndexed { i, _ -> list.isItemChecked(i) })
                    finishWith(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("param_selected_item", checked))
                }
            })
        } else {
            val selected: NameId? = intent.getParcelableExtra("param_selected_item")
            // indexOf matches by equals, so the passed item need not be the same instance as the
            // one in the list.
            list.setItemChecked(items.indexOf(selected), true)
            // A tap finishes right away; the cast picks the Parcelable overload of putExtra.
            list.setOnItemClickListener { _, _, position, _ ->
                finishWith(Activity.RESULT_OK, Intent().putExtra("param_selected_item", items[position] as android.os.Parcelable))
            }
        }
        setContentView(content)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finishWith(Activity.RESULT_CANCELED, Intent())
    }

    private fun finishWith(resultCode: Int, data: Intent) {
        data.putExtra("param_add_option_type", intent.getSerializableExtra("param_add_option_type"))
        data.putParcelableArrayListExtra("param_selectable_list", items)
        setResult(resultCode, data)
        finish()
    }
}
