package co.classplus.app.ui.common.freeresources.selecttags

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import co.classplus.app.data.model.base.NameId
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * Picks tags to filter a list by: the tags of "param_selectable_list" with their picks, returned
 * (all of them, picks marked) as "PARAM_ITEMS" with RESULT_OK.
 */
class SelectTagsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.select_tags)
        val tags: ArrayList<NameId> = intent.getParcelableArrayListExtra("param_selectable_list") ?: ArrayList()
        val list = ListView(this).apply {
            id = R.id.lv_tags
            choiceMode = ListView.CHOICE_MODE_MULTIPLE
            adapter = ArrayAdapter(this@SelectTagsActivity, android.R.layout.simple_list_item_multiple_choice, tags.map { it.name })
        }
        tags.forEachIndexed { i, tag -> list.setItemChecked(i, tag.isSelected) }
        val done = Button(this).apply { id = R.id.btn_done; text = getString(R.string.done) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(done)
        })
        done.setOnClickListener {
            tags.forEachIndexed { i, tag -> tag.isSelected = list.isItemChecked(i) }
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("PARAM_ITEMS", tags))
            finish()
        }
    }
}
