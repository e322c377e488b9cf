/*
 * The caller builds the fragment with newInstance(), which puts the title and mode in its
 * arguments and the items in a field. Each checkbox writes straight into its item's isSelected,
 * and getSelectedItems() reads those flags back. The save and ready callbacks are held as fields
 * and run on the button tap and on view creation respectively.
 */
package co.classplus.app.ui.common.utils.multiitemselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.base.Selectable
import co.stan.xxnzg.R

/**
 * A checkable list of items (several may be picked, or one when not multiple) with a save button
 * titled by the caller. The ready listener runs once its view exists, so items set then show.
 */
class SelectorFragment : Fragment() {

    /**
     * The same list backs the adapter and getSelectedItems(). After setItems() on a live view,
     * refreshList() is needed to redraw.
     */
    private val items = ArrayList<Selectable>()
    private var saveListener: Runnable? = null
    private var readyListener: Runnable? = null

    fun setItems(list: List<Selectable>?) {
        items.clear()
        list?.let { items.addAll(it) }
    }

    fun refreshList() {
        // This does nothing before the view exists or after it is gone.
        view?.findViewById<RecyclerView>(R.id.rv_items)?.adapter?.notifyDataSetChanged()
    }

    fun getSelectedItems(): ArrayList<Selectable> = ArrayList(items.filter { it.isSelected })

    fun setOnSaveListener(listener: Runnable) { saveListener = listener }

    fun setOnReadyListener(listener: Runnable) { readyListener = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_selector, container, false)
        // A missing flag means multiple selection.
        val multiple = requireArguments().getBoolean(PARAM_MULTIPLE, true)
        root.findViewById<Button>(R.id.btn_save).apply {
            text = requireArguments().getString(PARAM_TITLE)
            setOnClickListener { saveListener?.run() }
        }
        root.findViewById<RecyclerView>(R.id.rv_items).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = items.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = items[position]
                    (holder.itemView as CheckBox).apply {
                        // The old listener is removed before isChecked is set, so a recycled box
                        // does not fire it and change a different item.
                        setOnCheckedChangeListener(null)
                        text = item.itemName
                        isChecked = item.isSelected
                        setOnCheckedChangeListener { _, checked ->
                            if (checked && !multiple) items.forEach { it.isSelected = false }
                            item.isSelected = checked
                            // The redraw is posted so the other boxes update after this change
                            // handler returns.
                            if (!multiple) post { notifyDataSetChanged() }
                        }
                    }
                }
            }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs every time a view is created, so a caller's items set here show in the new
        // list.
        readyListener?.run()
    }

    companion object {
        const val FRAGMENT_TAG = "SelectorFragment"
        private const val PARAM_TITLE = "PARAM_TITLE"
        private const val PARAM_MULTIPLE = "PARAM_MULTIPLE"

        @JvmStatic
        fun newInstance(items: ArrayList<out Selectable>, title: String, multiple: Boolean): SelectorFragment =
            SelectorFragment().apply {
                // The items are held only in memory, unlike the title and mode, which go into the
                // arguments.
                setItems(items)
                arguments = Bundle().apply {
                    putString(PARAM_TITLE, title)
                    putBoolean(PARAM_MULTIPLE, multiple)
                }
            }
    }
}
