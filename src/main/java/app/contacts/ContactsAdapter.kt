/*
 * Shows the rows in shown, a copy of the full list that the filter swaps out, and records ticks in
 * selectedContacts, keyed by mobile or, without one, by name, so ticks survive searching and
 * rebinding. updateList resets both lists, while search results replace only shown.
 */
package app.contacts

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAddFromContactsBinding
import co.classplus.app.data.model.contact.ContactModel

/** Phone contacts with a tick each (one at most when single-select), searchable by name or number. */
class ContactsAdapter(
    private val activity: Activity?,
    private var contacts: ArrayList<ContactModel>,
    private val isSingleSelect: Boolean
) : RecyclerView.Adapter<ContactsAdapter.Holder>(), Filterable {

    /**
     * The rows on screen; contacts stays the full list that every search filters from.
     */
    private var shown = ArrayList(contacts)

    /** The ticked contacts, by mobile number. */
    val selectedContacts = LinkedHashMap<String, ContactModel>()

    fun updateList(list: ArrayList<ContactModel>) {
        contacts = ArrayList(list)
        shown = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemAddFromContactsBinding.inflate(LayoutInflater.from(activity ?: parent.context), parent, false))

    override fun getItemCount() = shown.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val contact = shown[position]
        val key = contact.mobile ?: contact.name
        holder.binding.tvContactName.text = contact.name
        holder.binding.tvContactNumber.text = contact.mobile
        // The listener is cleared before isChecked is set so that a recycled row's old listener
        // doesn't treat the rebind as a tap and change the selection.
        holder.binding.cbContactSelect.setOnCheckedChangeListener(null)
        holder.binding.cbContactSelect.isChecked = selectedContacts.containsKey(key)
        holder.binding.cbContactSelect.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                // Single-select keeps one tick: the earlier contact is dropped before this one is
                // put.
                if (isSingleSelect) selectedContacts.clear()
                selectedContacts[key] = contact
            } else {
                selectedContacts.remove(key)
            }
            // Other visible rows may still show a tick, so every row is rebound; the refresh is
            // posted so it runs after this checkbox callback returns.
            if (isSingleSelect) holder.itemView.post { notifyDataSetChanged() }
        }
        holder.itemView.setOnClickListener { holder.binding.cbContactSelect.toggle() }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(query: CharSequence?): FilterResults {
            // A blank or null query lists every contact; otherwise names match ignoring case and
            // numbers match as typed, e.g. "98" matches any number containing 98.
            val q = query?.toString()?.trim().orEmpty()
            val found = if (q.isEmpty()) ArrayList(contacts)
            else ArrayList(contacts.filter { it.name.contains(q, true) || it.mobile?.contains(q) == true })
            return FilterResults().apply { values = found; count = found.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(query: CharSequence?, results: FilterResults) {
            shown = results.values as ArrayList<ContactModel>
            notifyDataSetChanged()
        }
    }

    class Holder(val binding: ItemAddFromContactsBinding) : RecyclerView.ViewHolder(binding.root)
}
