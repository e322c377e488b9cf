/*
 * A base activity for simple list screens. onCreate inflates the shared layout and wires the
 * title, subtitle, action bar and a RecyclerView backed by RowsAdapter. Subclasses fill the list
 * through rows.setRows, add buttons through action, and react to taps by overriding onRowClick,
 * which receives the tapped row's position.
 */
package app.tests.host

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * A plain list screen of this part (title, subtitle, action buttons, rows of text): the thin
 * screens behind the part's presenters (homework, students, leaderboard...).
 */
abstract class ListScreen : BaseActivity() {

    protected lateinit var titleView: TextView
    protected lateinit var subtitleView: TextView
    /**
     * Created with the activity and attached to the RecyclerView in onCreate, and it forwards each
     * tap to onRowClick.
     */
    protected val rows = RowsAdapter { onRowClick(it) }
    private lateinit var actions: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tests_list)
        titleView = findViewById(R.id.tv_list_title)
        subtitleView = findViewById(R.id.tv_list_subtitle)
        subtitleView.movementMethod = ScrollingMovementMethod() // a long subtitle (a homework's notes) scrolls within its lines
        actions = findViewById(R.id.ll_list_actions)
        findViewById<RecyclerView>(R.id.rv_list_rows).apply {
            layoutManager = LinearLayoutManager(this@ListScreen)
            adapter = rows
        }
    }

    /** A button in the action bar. */
    protected fun action(label: String, onClick: () -> Unit): Button = Button(this).also { b ->
        b.text = label
        b.setOnClickListener { onClick() }
        // Buttons are added in call order. action must run after onCreate, because actions is set
        // there.
        actions.addView(b, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Does nothing by default, so screens without row actions ignore taps.
     */
    protected open fun onRowClick(position: Int) {}

    open fun showMessage(resId: Int) = showToast(getString(resId))

    open fun showToast(resId: Int) = showToast(getString(resId))
}

/** Rows of text; a tap reports the row's position. */
class RowsAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<RowsAdapter.Row>() {
    /**
     * setRows copies the given entries in, so later changes to the caller's list do not show until
     * setRows is called again.
     */
    private val items = ArrayList<String>()

    fun setRows(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    fun rows(): List<String> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context).apply {
        setPadding(24, 24, 24, 24)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = items[position]
        // The position is read at tap time rather than bind time, so it follows rows that have
        // moved since binding.
        holder.text.setOnClickListener { onClick(holder.absoluteAdapterPosition) }
    }

    override fun getItemCount() = items.size

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)
}
