/*
 * Shows the tags passed in, with a Done button under them. Each tick or untick is written straight
 * onto the tag object by onItemChecked, so the list itself holds the picks. Done returns that same
 * list with RESULT_OK and finishes. Leaving any other way sets no result.
 */
package co.classplus.app.ui.common.freeresources.selecttags

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selectable.SelectableListener
import app.selectable.SelectableViewHolder
import co.classplus.app.data.model.base.NameId
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.base.Selectable
import co.stan.xxnzg.R

/**
 * Picks tags to filter a list by: the tags of "param_selectable_list" with their picks, returned
 * (all of them, picks marked) as "PARAM_ITEMS" with RESULT_OK.
 */
class SelectTagsActivity : BaseActivity(), SelectableListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.select_tags)
        // An absent extra gives an empty list, and Done then returns an empty list.
        val tags: ArrayList<NameId> = intent.getParcelableArrayListExtra("param_selectable_list") ?: ArrayList()
        val list = RecyclerView(this).apply {
            id = R.id.rv_tags
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<SelectableViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    SelectableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_selectable, parent, false))
                override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) =
                    holder.bind(tags[position], tags[position].isSelected, this@SelectTagsActivity)
                override fun getItemCount() = tags.size
            }
        }
        val done = Button(this).apply { id = R.id.btn_done; text = getString(R.string.done) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 lets the list fill the space above the button.
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(done)
        })
        done.setOnClickListener {
            // The whole list goes back, not only the picks; the receiver must check each tag's
            // selection.
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("PARAM_ITEMS", tags))
            finish()
        }
    }

    /** A tag's row was ticked or cleared: the pick is kept on the tag. */
    override fun onItemChecked(selectable: Selectable, isChecked: Boolean) = selectable.setSelected(isChecked)
}
