/*
 * Shows the org's users in pages that the presenter fetches for the current type and search text.
 * Each page is appended to the list unless a reload has just started, in which case it replaces
 * the list. Scrolling to the last loaded row asks for the next page, while typing, picking a type
 * or a finished delete each reload from the first page. Ticked rows collect ids in a set shown in
 * a delete bar, and either the bar or a row's own delete icon sends ids to the presenter.
 */
package app.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActivityDeleteUserBinding
import app.ui.binding.ItemRegisteredUsersBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.user.DeleteUserApiModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * The org's users (screen name USERS_LIST): students and parents, 20 at a time, filtered by type
 * and searched by name; the chosen users are deleted.
 */
class UserListActivity : BaseActivity(), UserListView {

    lateinit var binding: ActivityDeleteUserBinding
    lateinit var presenter: UserListPresenter<UserListView>
    private val users = ArrayList<DeleteUserApiModel.User>()
    /**
     * Ticked user ids, without duplicates and in the order they were ticked. It is emptied on
     * every reload, since the rows the ids came from are replaced.
     */
    private val chosen = LinkedHashSet<Int>()
    /**
     * The type string sent to fetchUsers, which can differ from the label shown in tvFilter.
     */
    private var userType = ""
    /** The next page that comes is the first of a new search or type: it replaces the list. */
    private var replace = true

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide() // the screen's own toolbar stands in its place
        binding.toolbar.setTitle(R.string.users)
        presenter = ClassplusApplication.getInstance().graph.get(UserListPresenter::class.java) as UserListPresenter<UserListView>
        // Attached before the first fetch below, so the presenter has a view to report to.
        presenter.onAttach(this)
        userType = getString(R.string.all_users)
        binding.tvFilter.text = userType

        binding.rvUsers.layoutManager = LinearLayoutManager(this)
        binding.rvUsers.adapter = UsersAdapter()
        binding.rvUsers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Fetches the next page when the last loaded row is visible, the presenter has
                // more and it isn't loading. For example, with 20 rows loaded, visible position 19
                // triggers it.
                if (presenter.hasMore && !presenter.loading && last >= users.size - 1) presenter.fetchUsers(userType)
            }
        })
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean { hideKeyboard(); return true }
            // Every keystroke reloads from the first page.
            override fun onQueryTextChange(newText: String?): Boolean { reload(newText); return true }
        })
        binding.llFilters.setOnClickListener { chooseType() }
        binding.llDeleteUsers.setOnClickListener { if (chosen.isNotEmpty()) presenter.deleteUsers(ArrayList(chosen)) }
        reload(null)
    }

    private fun chooseType() {
        val types = arrayOf(getString(R.string.all_users), getString(R.string.view_pager_batch_details_students), getString(R.string.parents_type))
        AlertDialog.Builder(this).setItems(types) { _, which ->
            userType = if (which == 2) getString(R.string.parents_caps) else types[which]
            binding.tvFilter.text = types[which]
            reload(presenter.searchText)
        }.show()
    }

    /** Back to the first page for the search text and type now set. */
    private fun reload(search: String?) {
        // A blank query is passed as null.
        presenter.setSearchText(search?.takeIf { it.isNotBlank() })
        presenter.resetOffset()
        replace = true
        chosen.clear()
        presenter.fetchUsers(userType)
    }

    override fun showProgressDialog() = showLoading()
    override fun dismissProgressDialog() = hideLoading()

    override fun showUsers(data: DeleteUserApiModel.DeleteUsersData) {
        if (replace) users.clear()
        replace = false
        users.addAll(data.users)
        // The count is the server's total, not the number of rows loaded so far.
        binding.tvCount.text = resources.getQuantityString(R.plurals.users_count, data.totalCount, data.totalCount)
        binding.tvNoUsers.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
        // Refreshes the delete bar, which the clearing of chosen in reload doesn't do itself.
        showChosen()
        binding.rvUsers.adapter?.notifyDataSetChanged()
    }

    override fun onUsersDeleted() {
        showToast(getString(R.string.users_deleted))
        // Keeps the current search text and type.
        reload(presenter.searchText)
    }

    private fun showChosen() {
        binding.llDeleteUsers.visibility = if (chosen.isEmpty()) View.GONE else View.VISIBLE
        binding.tvDeleteUsers.text = getString(R.string.delete_chosen_users, chosen.size)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    inner class UsersAdapter : RecyclerView.Adapter<UsersAdapter.Holder>() {
        inner class Holder(val row: ItemRegisteredUsersBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemRegisteredUsersBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = users.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val user = users[position]
            holder.row.tvName.text = user.name
            // Type 2 shows as parent, and any other type as student.
            holder.row.tvUserType.setText(if (user.type == 2) R.string.parent else R.string.student_type)
            // The old listener is removed first, so setting a recycled checkbox's state doesn't
            // add or remove another row's id.
            holder.row.cbSelect.setOnCheckedChangeListener(null)
            holder.row.cbSelect.isChecked = user.id in chosen
            holder.row.cbSelect.setOnCheckedChangeListener { _, on ->
                if (on) chosen.add(user.id) else chosen.remove(user.id)
                showChosen()
            }
            // Deletes just this user, whatever else is ticked.
            holder.row.ivDelete.setOnClickListener { presenter.deleteUsers(arrayListOf(user.id)) }
        }
    }
}
