/*
 * Shows an org's users in a paged, searchable list and lets the user tick recipients, then either
 * returns the ticked ids to the caller or has the presenter build the group. The presenter is
 * asked for pages through fetchUsers and answers through updateUsers, which replaces or extends
 * users. The selected map is never cleared by a refresh, so a ticked user stays ticked even when a
 * new search hides their row. The presenter is attached in onCreate before any fetch and detached
 * in onDestroy.
 */
package recipientpicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActivityRecipientDetailsBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.model.chatV2.RecipientFiltersModel
import co.stan.xxnzg.R

/**
 * The chat recipient picker: the org's users in pages (searched), ticked one by one or all at once;
 * Done makes them a chat group ("PARAM_CONVERSATION_ID" and "PARAM_ACTION" as the presenter names them).
 */
class RecipientPickerActivity : AppCompatActivity(), RecipientPickerView {

    lateinit var binding: ActivityRecipientDetailsBinding
    private lateinit var presenter: RecipientPickerPresenter<RecipientPickerView>
    private val users = ArrayList<ChatUser>()
    /**
     * Ticked users keyed by userId, so each user is held once however often their row is toggled;
     * its keys are what Done returns.
     */
    private val selected = HashMap<Int, ChatUser>()
    /**
     * The server's total, not users.size; it is the second number of the count label.
     */
    private var totalCount = 0
    /**
     * The trimmed query; null when the search view reports no text.
     */
    private var search: String? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecipientDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.recipient_picker_title)
        presenter = ClassplusApplication.getInstance().graph.get(RecipientPickerPresenter::class.java) as RecipientPickerPresenter<RecipientPickerView>
        presenter.onAttach(this)
        // Set before Done can be pressed, since Done and createGroup branch on it.
        presenter.conversationId = intent.getStringExtra("PARAM_CONVERSATION_ID")
        val list = binding.rvAllRecipients
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = Rows()
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the last row is visible; the loading check
                // keeps repeated scroll events from asking for the same page twice.
                if (!recyclerView.canScrollVertically(1) && presenter.getHasMore() && !presenter.isLoading()) fetch(false)
            }
        })
        binding.recipientSearch.searchView1.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // A submit is handled as a change, so pressing search fetches the same query again
            // from its first page.
            override fun onQueryTextSubmit(query: String?): Boolean = onQueryTextChange(query)
            override fun onQueryTextChange(newText: String?): Boolean {
                // Every change starts again from the first page (refresh true), so updateUsers
                // replaces the list.
                search = newText?.trim()
                fetch(true)
                return true
            }
        })
        binding.tvRecipientSelectAll.setOnClickListener {
            // Toggles as a block: if every loaded user is ticked, all loaded users are unticked,
            // otherwise all are ticked; ticks outside the loaded pages stay as they are. With no
            // users loaded all() is true and nothing changes.
            if (users.all { selected.containsKey(it.userId) }) users.forEach { selected.remove(it.userId) } else users.forEach { selected[it.userId] = it }
            showCount()
            list.adapter?.notifyDataSetChanged()
        }
        binding.bDone.setOnClickListener {
            // a new group (no conversation yet) is made by the screen that asked for it, which opens it
            if (presenter.conversationId == null && selected.isNotEmpty()) {
                setResult(RESULT_OK, Intent().putIntegerArrayListExtra("PARAM_CONVERSATION_LIST", ArrayList(selected.keys)))
                finish()
            } else presenter.createGroup(presenter.conversationId, selected, intent.getIntExtra("PARAM_ACTION", 1))
        }
        fetch(true)
    }

    /**
     * Only the refresh flag and the search text vary; the other arguments are always null, four
     * new empty sets and false.
     */
    private fun fetch(refresh: Boolean) =
        presenter.fetchUsers(null, refresh, search, HashSet(), HashSet(), HashSet(), HashSet(), false)

    private fun showCount() {
        binding.tvBatchesLabel.text = getString(R.string.recipient_count, selected.size, totalCount)
    }

    override fun showLoading() {}
    override fun hideLoading() {}
    override fun showToast(message: String?) { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
    override fun updateFilters(refresh: Boolean, filters: RecipientFiltersModel) {}

    /**
     * append false (a first page) replaces the list; recipientAllowed and showTeachers are not
     * used here.
     */
    override fun updateUsers(append: Boolean, users: ArrayList<ChatUser>, totalCount: Int, recipientAllowed: Int, showTeachers: Boolean) {
        if (!append) this.users.clear()
        this.users.addAll(users)
        this.totalCount = totalCount
        showCount()
        binding.rvAllRecipients.adapter?.notifyDataSetChanged()
    }

    /**
     * RESULT_OK without data, unlike Done's direct return, which carries the id list.
     */
    override fun closeScreen() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    private inner class Rows : RecyclerView.Adapter<Rows.Row>() {
        inner class Row(val box: CheckedTextView) : RecyclerView.ViewHolder(box)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(layoutInflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView)

        override fun getItemCount() = users.size

        override fun onBindViewHolder(holder: Row, position: Int) {
            val user = users[position]
            holder.box.text = user.name
            // Taken from selected on each bind, so a recycled row does not keep the previous
            // user's tick.
            holder.box.isChecked = selected.containsKey(user.userId)
            holder.box.setOnClickListener {
                // remove returns null only when the user was not ticked, so one call both unticks
                // and tells when to tick instead.
                if (selected.remove(user.userId) == null) selected[user.userId] = user
                holder.box.isChecked = selected.containsKey(user.userId)
                showCount()
            }
        }
    }

    companion object {
        /** Opens the picker for a group: a new one (no conversation id) or the given one. */
        fun newIntent(context: Context, conversationId: String?, action: Int): Intent =
            Intent(context, RecipientPickerActivity::class.java)
                .putExtra("PARAM_CONVERSATION_ID", conversationId)
                .putExtra("PARAM_ACTION", action)
    }
}
