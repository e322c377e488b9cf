/*
 * Shows the device's phone contacts in a searchable list and passes the chosen ones, with
 * normalized numbers, to the host activity. onViewReady checks READ_CONTACTS and either starts a
 * CursorLoader over phone data or asks for the permission, whose answer reaches
 * onPermissionResult. onLoadFinished moves the cursor read to a background coroutine, where
 * loadContacts removes duplicate numbers, sorts the rows and then fills the adapter on the main
 * thread. The done button runs sendSelectedContacts, which checks every selected number against
 * the organization settings and hands copies of the valid ones to the listener.
 */
package app.contacts

import android.Manifest
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BasePermissionFragment
import app.base.ui.PermissionPresenter
import app.base.ui.MvpView
import app.common.utils.PhoneNumberHelper
import app.common.utils.showErrorLog
import app.common.extensions.toVisibility
import app.ui.binding.SelectContactsBinding
import co.classplus.app.data.model.contact.ContactModel
import co.stan.xxnzg.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactPickerFragment : BasePermissionFragment(), LoaderManager.LoaderCallbacks<Cursor> {

    companion object {
        /**
         * The selection mode is stored under "param_is_single_select", and onViewReady reads it
         * back with the same key, falling back to false when no arguments are set.
         */
        fun newInstance(isSingleSelect: Boolean): ContactPickerFragment = ContactPickerFragment().also {
            val bundle = Bundle()
            bundle.putBoolean("param_is_single_select", isSingleSelect)
            it.arguments = bundle
        }
    }


    @Inject
    lateinit var presenter: PermissionPresenter<MvpView>

    @Inject
    lateinit var numberUtils: PhoneNumberHelper

    private var _binding: SelectContactsBinding? = null
    /**
     * This is only non-null from onCreateView until onDestroy, so any access outside that span
     * throws.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: ContactsAdapter

    private var listener: OnContactsSelectedListener? = null
    private val contentUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
    /**
     * upper() makes the provider's ordering ignore case, although loadContacts sorts again after
     * building the HashMap, whose order is not kept.
     */
    private val sortOrder = "upper(" + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + ") ASC"

    private var contacts = ArrayList<ContactModel>()
    /**
     * The raw phone string is the key, so rows that share a number collapse into one entry holding
     * the name read last. For example, "Ann" then "Bob" on "12345" leaves only Bob.
     */
    private var contactMap: HashMap<String, ContactModel> = HashMap()

    private fun setupPresenter() {
        buildComponent().inject(this)
        // attachView comes after inject, because presenter is a lateinit that inject assigns.
        presenter.attachView(this)
    }

    private fun setupSearchView() {
        binding.commonSearchContacts.searchView1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.commonSearchContacts.searchView1.setOnSearchClickListener { onSearchOpened(it) }
        binding.commonSearchContacts.searchView1.setOnCloseListener { onSearchClosed() }

        binding.commonSearchContacts.searchView1.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean = false

            // Returning true marks each change as handled, and every keystroke filters the adapter
            // again.
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.isEmpty()) adapter.filter.filter("")
                else adapter.filter.filter(newText)
                return true
            }
        })
    }

    /**
     * A grant repeats the granted path of onViewReady. A denial shows the permission message and
     * pushes the current list, which is empty unless an earlier load filled it, so the empty-state
     * text appears.
     */
    override fun onPermissionResult(requestCode: Int, granted: Boolean) {
        when {
            granted -> {
                this.setProgressVisible(true)
                this.setSendButtonVisible(false)
                LoaderManager.getInstance(this).initLoader(1, null, this)
            }

            else -> {
                setViewVisibility(getString(co.stan.xxnzg.R.string.permission_required_for_fetching_contact_list),true)
                setProgressVisible(false)
                setSendButtonVisible(false)
                updateContactList()
            }
        }
    }

    private fun setSendButtonVisible(visible: Boolean) {
        binding.fabDone.visibility = visible.toVisibility()
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressBar.root.visibility = visible.toVisibility()
    }

    override fun onViewReady(view: View) {
        val isSingleSelect = arguments?.getBoolean("param_is_single_select") ?: false

        setupRecyclerView()
        binding.rvContacts.setHasFixedSize(true)

        binding.rvContacts.layoutManager = LinearLayoutManager(activity)

        // The adapter starts empty and gets its rows through updateContactList once loading
        // finishes.
        adapter = ContactsAdapter(activity, ArrayList(), isSingleSelect)
        binding.rvContacts.adapter = adapter

        // Both branches use request or loader id 1, and the loaded cursor arrives later in
        // onLoadFinished.
        if (isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            this.setProgressVisible(true)
            this.setSendButtonVisible(false)
            LoaderManager.getInstance(requireActivity()).initLoader(1, null, this)
        } else requestPermissionsLegacy(1, *presenter.getPermissionRequests(Manifest.permission.READ_CONTACTS))

        setupSearchView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement OnContactsSelectedListener, otherwise attaching fails right
        // away, before any view exists.
        if (context is OnContactsSelectedListener) listener = context
        else throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SelectContactsBinding.inflate(inflater, container, false)
        setupPresenter()

        return binding.root
    }

    override fun onDestroy() {
        presenter.detachView()
        listener = null
        _binding = null
        super.onDestroy()
    }

    /**
     * Resetting the search on pause means the query, the focus and the expanded state do not carry
     * over when the screen returns.
     */
    override fun onPause() {
        super.onPause()
        clearSearch()
    }

    private fun clearSearch() {
        binding.commonSearchContacts.searchView1.setQuery("", false)

        binding.commonSearchContacts.searchView1.clearFocus()
        binding.commonSearchContacts.searchView1.isIconified = true
    }


    /**
     * A null projection, selection and arguments ask for every column of every phone-data row,
     * ordered by sortOrder.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): CursorLoader =
            CursorLoader(hostActivity, contentUri, null, null, null, sortOrder)

    /**
     * The method validates each selected contact's number and forwards the contacts that pass. An
     * empty selection only shows a message and returns before the progress bar appears.
     */
    private fun sendSelectedContacts() {
        val selectedNumbers = adapter.selectedContacts
        if (selectedNumbers.isEmpty()) {
            onMessageAction(getString(co.stan.xxnzg.R.string.select_contacts_first))
            return
        }

        setProgressVisible(true)
        val invalidNumbers = StringBuilder("")
        val invalidNumbersList: ArrayList<ContactModel> = ArrayList()

        // The org settings and their data must both be present, because they supply the default
        // ISD code and country ISO for validation. Without them, nothing is sent and an error
        // toast is shown.
        if (presenter.getDataManager().getOrgSettings() != null && presenter.getDataManager().getOrgSettings()?.data != null) {
            var invalidCount = 0
            for (c in adapter.selectedContacts.values) {
                // Copy the model so that changing its number leaves the adapter's model untouched
                val contactModel = ContactModel(contactModel = c)
                // validateNumber returns a pair: first says whether the number is valid, and
                // second holds the normalized number. A null mobile is checked as an empty string.
                val result = numberUtils.validateNumber(
                        number = c.mobile ?: "",
                        defaultIsd = presenter.getDataManager().getOrgSettings()?.data?.countryCode,
                        userCountryISO = presenter.getDataManager().getOrgSettings()?.data?.countryISO)

                if (!result.first) {
                    // Entries are numbered from 1. For example, if 3 contacts are selected and 2
                    // fail, there are lines "1. …" and "2. …", and the header below is formatted
                    // with 2 and 3.
                    invalidCount++
                    invalidNumbers.append("$invalidCount. ").append(c.name).append(" : ").append(c.mobile).append("\n")
                } else {
                    contactModel.mobile = result.second
                    // This list collects the copies that passed validation, each carrying the
                    // normalized number.
                    invalidNumbersList.add(contactModel)
                }
            }

            setProgressVisible(false)

            if (invalidNumbers.isNotEmpty()) {
                // The header goes at the front only after the loop, because only then are both
                // counts known.
                invalidNumbers.insert(0, String.format(getString(co.stan.xxnzg.R.string.cant_be_added),
                        invalidCount, adapter.selectedContacts.values.size))
                requireContext().showErrorLog(invalidNumbers.toString())
            }

            // The listener is called only when at least one number passed. If all of them fail,
            // the user sees only the error log.
            if (listener != null && invalidNumbersList.isNotEmpty()) listener?.onContactsSelected(
                    invalidNumbersList)

        } else {
            setProgressVisible(false)
            showToast(getString(co.stan.xxnzg.R.string.error_occurred_try_again))
        }

    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor) {
        // The cursor is read on Dispatchers.Default to keep the main thread free, and the
        // coroutine belongs to lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Default) { loadContacts(cursor) }
    }

    /**
     * The rows have already been copied into contacts, so this method keeps no cursor reference to
     * release.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {}

    private fun expandSearch() {
        // The hint label is hidden and the view expanded only while it is still collapsed, so
        // repeated taps do nothing.
        if (binding.commonSearchContacts.searchView1.isIconified) {
            binding.commonSearchContacts.tvSearch.visibility = View.GONE
            binding.commonSearchContacts.searchView1.isIconified = false
        }
    }

    interface OnContactsSelectedListener {
        fun onContactsSelected(list: ArrayList<ContactModel>)
    }


    /**
     * Both collections are cleared first, so a later cursor from the loader replaces the list
     * instead of adding to it.
     */
    private suspend fun loadContacts(cursor: Cursor) {

        this.contacts.clear()
        this.contactMap.clear()

        while (cursor.moveToNext()) {
            val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            val phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

            this.contactMap[phone] = ContactModel(name, phone)
        }

        contacts.addAll(contactMap.values)

        // Names are compared in lowercase, and a contact with a null name sorts before every named
        // one.
        contacts.sortBy { contact -> contact.name?.lowercase() }

        // View changes must run on the main thread, so this block switches back to it before
        // touching the progress bar, the button and the list.
        withContext(Dispatchers.Main) {
            setProgressVisible(false)
            setSendButtonVisible(true)
            updateContactList()
        }

    }

    /**
     * The adapter always gets the list, and the view then shows either the RecyclerView or the
     * no-contacts text, depending on whether any contact exists.
     */
    private fun updateContactList() {
        this.adapter.updateList(contacts)
        if (contacts.size > 0) {
            binding.rvContacts.visibility = View.VISIBLE
            binding.tvNoContacts.visibility = View.GONE
        } else {
            binding.rvContacts.visibility = View.GONE
            binding.tvNoContacts.visibility = View.VISIBLE
        }
    }

    private fun setupRecyclerView() {
        // The done button leads to sendSelectedContacts, and a tap on the search bar leads to
        // expandSearch.
        binding.fabDone.setOnClickListener { onSendClicked(it) }
        binding.commonSearchContacts.root.setOnClickListener { onSearchBarClicked(it) }
    }

    fun onSearchOpened(it: View?) {
        binding.commonSearchContacts.tvSearch.visibility = View.GONE
    }

    /**
     * Returning false lets SearchView carry out its default close handling after the hint label
     * reappears.
     */
    fun onSearchClosed(): Boolean {
        binding.commonSearchContacts.tvSearch.visibility = View.VISIBLE
        return false
    }

    fun onSendClicked(v: View) {
        sendSelectedContacts()
    }

    fun onSearchBarClicked(v: View) {
        expandSearch()
    }
}
