/*
 * Shows the live-session room's participant list, with optional "purchased" and "demo" tabs, a
 * search box, a people count and a leave button. The activity-scoped LiveSessionViewModel supplies
 * participants, counts and actions, while the fragment-scoped LiveSessionRoomViewModel runs
 * searches and reports empty or no-match states. onCreateView binds the layout, configures the
 * list and tabs, installs the search watcher and then subscribes to LiveData. Tab selection, the
 * two role-split lists and each tab's last search text are kept in fragment fields and read by the
 * search watcher, the tab handlers and resetSearch.
 */
package app.hms.room

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BasePermissionFragment
import app.common.utils.Logger
import app.common.extensions.setIndicatorHeight
import app.common.utils.ViewUtils.hide
import app.common.extensions.isEqual
import app.common.extensions.isFlagOn
import app.common.extensions.isNotNullOrEmpty
import app.common.extensions.orFalse
import app.common.extensions.setFormattedText
import app.common.utils.ViewUtils.show
import app.common.extensions.toVisibility
import app.core.AppContainer
import app.liveclass.adapter.LiveSessionParticipantsAdapter
import app.liveclass.adapter.RoomInteractor
import app.liveclass.viewmodel.LiveSessionViewModel
import app.liveclass.viewmodel.LiveSessionRoomViewModel
import app.ui.binding.RoomFragmentBinding
import co.classplus.app.data.model.antmedia.RoomParticipants
import co.stan.xxnzg.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch

class RoomFragment : BasePermissionFragment(), RoomInteractor {

    /**
     * Scoped to the activity, so the room screen shares participant and session state with other
     * screens of that activity; it is first resolved inside onCreateView.
     */
    private val participantsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)
    }

    lateinit var roomFragmentBinding: RoomFragmentBinding
    lateinit var roomViewModel: LiveSessionRoomViewModel

    /**
     * Starts with an empty list and gets its data through replaceParticipants. It receives the
     * fragment's search, rename, permission and hand-raise functions as callbacks and the fragment
     * itself as its RoomInteractor. Because it is lazy, it is first built in setupParticipantList.
     */
    private val participantsAdapter by lazy {
        LiveSessionParticipantsAdapter(CopyOnWriteArrayList(),
                !participantsViewModel.isViewer(),
                participantsViewModel.isRoleChangeEnabled(),
                parentFragmentManager,
                ::matchesSearch,
                ::renameParticipant,
                ::canManageParticipants,
                ::setHandRaised,
                this)
    }

    /**
     * True while the demo tab is selected; it decides which list and which saved search text the
     * search box uses.
     */
    private var showingDemo = false
    private var demoSearchText = ""
    private var purchasedSearchText = ""

    //demo section shows participants with the demostudent or demostudentwebrtc role
    private val demoParticipants = CopyOnWriteArrayList<RoomParticipants>()

    //purchased section shows all other participants
    private val purchasedParticipants = CopyOnWriteArrayList<RoomParticipants>()

    /**
     * The injection must come before the ViewModelProvider call because vmFactory is filled by
     * inject; if buildComponent returns null, nothing is injected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.d("@@RoomFragment", "onCreate: ")
        super.onCreate(savedInstanceState)
        buildComponent()?.inject(this)
        roomViewModel = ViewModelProvider(this, vmFactory).get(LiveSessionRoomViewModel::class.java)
    }

    /**
     * The order matters: setupParticipantList sets the tab row's visibility, which the search
     * watcher and later observers read. The lifecycle owner lets the bound roomViewModel drive the
     * layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger.d("@@RoomFragment", "onCreateView: ")
        roomFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.room_fragment, container, false)
        roomFragmentBinding.roomViewModel = roomViewModel
        roomFragmentBinding.lifecycleOwner = viewLifecycleOwner
        roomFragmentBinding.leave.setOnClickListener(::onLeaveClick)
        setupParticipantList()
        setupSearch()
        observeViewModels()
        return roomFragmentBinding.root
    }

    override fun onViewReady(view: View) {
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again each time it is recreated.
     */
    private fun observeViewModels() {
        // Each change in the overall peer count rebuilds the demo and purchased lists and their
        // tab titles; the isAdded check skips work once the fragment is detached.
        AppContainer.getInstance().overallPeerCountPublisher().observe(viewLifecycleOwner) {
            if (isAdded) {
                lifecycleScope.launch {
                    categorizeParticipants()
                }
            }
        }

        //refresh the rows of blocked participants
        participantsViewModel.metaDataValues().observe(viewLifecycleOwner) { data ->
            data.blocked?.forEach { connID ->
                participantsViewModel.participantList().forEachIndexed { index, peer ->
                    if (peer.connectionID == connID) {
                        // This scans the full participant list once for each blocked connection ID
                        // and redraws every row whose index matches.
                        roomFragmentBinding.participantList.adapter?.notifyItemChanged(index)
                    }
                }
            }
        }

        // Each single-participant update goes to the adapter; a "HR_REQ_ACC_WITHDRAW" hand-raise
        // status also turns the local hand-raise state off.
        participantsViewModel.participantUpdates().observe(viewLifecycleOwner) { participant ->
            participantsAdapter.updateParticipant(participant)
            //remove handraise
            if (participant.studentMetaData?.handraiseStatus == "HR_REQ_ACC_WITHDRAW")
                setHandRaised(false)
        }

        // Only a true value triggers a refresh, so a false value from the view model is ignored.
        roomViewModel.roomUpdated().observe(viewLifecycleOwner) { updated ->
            if (isAdded) {
                if (updated) {
                    lifecycleScope.launch {
                        refreshRoomState()
                    }
                }
            }
        }

        // Search results replace the adapter contents directly, whichever tab is shown.
        roomViewModel.searchResults().observe(viewLifecycleOwner) { submitParticipants(it) }

        //update UI based on search result
        roomViewModel.noPeerFound().observe(viewLifecycleOwner) { isNoPeerFound ->
            roomFragmentBinding.llNoSearchResult.visibility = if (isNoPeerFound) View.VISIBLE else View.GONE
            // The description embeds the current query, so it is built only when no match was
            // found.
            if (isNoPeerFound) {
                roomFragmentBinding.noResultFoundDesc.text =
                        getString(R.string.live_class_no_result_desc, roomViewModel.searchQuery())
            }
        }

        // The empty-room layout follows the view model's no-peer flag.
        roomViewModel.noPeerJoined().observe(viewLifecycleOwner) { isNoPeerJoined ->
            if (isNoPeerJoined)
                show(roomFragmentBinding.liveClassEmptyChatLayout)
            else
                hide(roomFragmentBinding.liveClassEmptyChatLayout)
        }

        //update UI for participant count
        participantsViewModel.peerCount().observe(viewLifecycleOwner) { count ->
            if (participantsViewModel.isPeopleCountHidden()) {
                roomFragmentBinding.people.text = getString(R.string.people)
            } else {
                // When the count is hidden the label is plain "people"; otherwise the number,
                // passed through buildTimerLabel(count, 1) when formatted counts are on, fills the
                // people_count format.
                if (participantsViewModel.useFormattedCount()) {
                    val hms = participantsViewModel.buildTimerLabel(count, 1)
                    roomFragmentBinding.people.text = String.format(getString(R.string.people_count), hms)
                } else roomFragmentBinding.people.text =
                        String.format(getString(R.string.people_count), count)
            }
        }
    }

    /**
     * A vertical layout with fixed size, since rows do not change the list's own dimensions.
     */
    private fun setupParticipantList() {
        val mLayoutManager = LinearLayoutManager(requireActivity())
        mLayoutManager.orientation = RecyclerView.VERTICAL
        roomFragmentBinding.participantList.layoutManager = mLayoutManager
        roomFragmentBinding.participantList.setHasFixedSize(true)
        roomFragmentBinding.participantList.adapter = participantsAdapter

        val details = roomViewModel.organizationDetails()
        //show tabs in case of live class share enabled
        roomFragmentBinding.llLivePersonTabs.visibility = (details?.isLiveClassShareEnabled.isFlagOn() &&
                participantsViewModel.shareMode().isEqual(1)).toVisibility()
        // Tabs appear only when the organisation flag isLiveClassShareEnabled is on and shareMode
        // equals 1. In that case the lists are split by role and the purchased tab is selected
        // with its list shown. Otherwise the whole participant list is shown without tabs.
        if (roomFragmentBinding.llLivePersonTabs.visibility == View.VISIBLE) {
            //set purchased tabs selected by default
            showingDemo = false
            categorizeParticipants()
            submitParticipants(purchasedParticipants)
            highlightTab(roomFragmentBinding.viewPurchased, roomFragmentBinding.tvPurchasedTitle,
                    roomFragmentBinding.viewDemo, roomFragmentBinding.tvDemoTitle)
            roomFragmentBinding.purchasedTabLayout.setOnClickListener { onPurchasedTabClick(roomFragmentBinding, it) }
            roomFragmentBinding.demoTabLayout.setOnClickListener { onDemoTabClick(roomFragmentBinding, it) }
        } else {
            //otherwise show all participants
            submitParticipants(participantsViewModel.participantList())
        }
    }

    /**
     * Each edit runs a search over the list that fits the current tab and saves the trimmed text
     * for that tab, so switching tabs can restore it.
     */
    private fun setupSearch() {
        roomFragmentBinding.search.addTextChangedListener(object : TextWatcher {
            // Without tabs, the search runs over AppContainer's participant list; with tabs, it
            // runs over the selected tab's list.
            override fun afterTextChanged(e: Editable?) {
                //default to the full participant list
                var sourceList = AppContainer.getInstance().participantList()
                //if tab is visible
                if (roomFragmentBinding.llLivePersonTabs.visibility == View.VISIBLE) {
                    //then get list based on current selected tab, demo or purchased
                    sourceList = if (showingDemo) {
                        demoSearchText = e.toString().trim()
                        demoParticipants
                    } else {
                        purchasedSearchText = e.toString().trim()
                        purchasedParticipants
                    }
                }
                roomViewModel.search(e.toString().trim(), sourceList)
                updateSearchClearIcon()
            }

            override fun beforeTextChanged(e: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(e: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // The clear button empties the box, which fires afterTextChanged again with an empty
        // query.
        roomFragmentBinding.ivClearSearchText.setOnClickListener {
            resetSearch()
        }
    }

    /**
     * Both lists are cleared before refilling so repeated calls do not duplicate entries. The
     * purchased title shows one less than the list size, so 5 purchased entries give "4", while
     * the demo title shows its full size.
     */
    fun categorizeParticipants() {
        demoParticipants.clear()
        purchasedParticipants.clear()
        participantsViewModel.participantList().forEach {
            sortParticipant(it)
        }
        roomFragmentBinding.tvPurchasedTitle.setFormattedText(String.format(getString(
                R.string.purchased_count), (purchasedParticipants.size - 1).toString()))
        roomFragmentBinding.tvDemoTitle.setFormattedText(String.format(getString(
                R.string.demo_count), demoParticipants.size.toString()))
    }

    /**
     * Role names are compared ignoring case, so "DemoStudent" goes to the demo list; a missing
     * peer, role or name counts as purchased.
     */
    private fun sortParticipant(participant: RoomParticipants) {
        if (participant.hmsPeer?.role?.name?.equals("demostudent", true).orFalse() ||
                participant.hmsPeer?.role?.name?.equals("demostudentwebrtc", true).orFalse())
            demoParticipants.add(participant)
        else
            purchasedParticipants.add(participant)
    }

    /**
     * The clear icon is updated in the adapter's completion callback, after the list has been
     * replaced.
     */
    private fun submitParticipants(list: CopyOnWriteArrayList<RoomParticipants>) {
        participantsAdapter.replaceParticipants(list) { updateSearchClearIcon() }
    }

    //shows the clear icon only while there is search text
    fun updateSearchClearIcon() {
        // The icon follows the view model's stored query, not the text box itself.
        if (roomViewModel.searchQuery().isNotEmpty())
            show(roomFragmentBinding.ivClearSearchText)
        else
            hide(roomFragmentBinding.ivClearSearchText)
    }

    /**
     * The search, permission and hand-raise helpers only forward to the shared view model and are
     * handed to the adapter as callbacks.
     */
    fun matchesSearch(name: String?): Boolean = participantsViewModel.isSearchMatch(name)

    fun canManageParticipants() = participantsViewModel.canManageParticipants()

    //updates the hand raise state
    fun setHandRaised(enabled: Boolean) = participantsViewModel.setHandRaised(enabled)

    /**
     * Does nothing unless both the peer and its connection ID are non-null; otherwise it stores
     * the peer's name against that ID and redraws the given row.
     */
    fun renameParticipant(peer: RoomParticipants?, position: Int) {
        peer?.connectionID?.let {
            participantsViewModel.updateParticipantState(it, peer.name)
            roomFragmentBinding.participantList.adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Role changes are delegated to the shared view model, which reports the outcome through
     * onRoleChangeResult.
     */
    override fun changeRole(participant: RoomParticipants, isMuted: Boolean, onRoleChangeResult: (isResult: Boolean) -> Unit) {
        participantsViewModel?.changeRole(participant, isMuted, onRoleChangeResult)
    }

    override fun changeRoleConfirmed(participant: RoomParticipants, isMuted: Boolean, onRoleChangeResult: (isResult: Boolean) -> Unit) {
        participantsViewModel?.changeRoleConfirmed(participant, isMuted, onRoleChangeResult)
    }

    fun refreshRoomState() {
        roomViewModel.refreshRoom()
    }

    /**
     * Setting empty text runs the watcher with an empty query first; with tabs visible, the
     * selected tab's full list is then submitted again.
     */
    private fun resetSearch() {
        roomFragmentBinding.search.setText("")
        hide(roomFragmentBinding.llNoSearchResult)
        //reload default list from search scenario
        if (roomFragmentBinding.llLivePersonTabs.visibility == View.VISIBLE) {
            submitParticipants(if (showingDemo) demoParticipants else purchasedParticipants)
        }
    }

    /**
     * The close request always goes out; room visibility is reset only while the fragment is still
     * added.
     */
    private fun onLeaveClick(view: View) {
        participantsViewModel.closeFragment("@@RoomFragment")
        if (isAdded) {
            participantsViewModel.setRoomVisible(false)
        }
    }

    /**
     * Selecting demo turns on hand-raise handling in the adapter, shows the demo list and
     * refreshes its title. It then restores the saved demo query, which reruns the search through
     * the watcher, or resets the search when nothing was saved.
     */
    private fun onDemoTabClick(binding: RoomFragmentBinding, view: View) {
        showingDemo = true
        highlightTab(binding.viewDemo, binding.tvDemoTitle,
                binding.viewPurchased, binding.tvPurchasedTitle)
        participantsAdapter.handRaiseEnabled = true
        submitParticipants(demoParticipants)
        binding.tvDemoTitle.setFormattedText(String.format(getString(
                R.string.demo_count), demoParticipants.size.toString()))
        //set last searching text again to search view
        if (demoSearchText.isNotNullOrEmpty())
            binding.search.setText(demoSearchText)
        else resetSearch()
    }

    /**
     * This mirrors onDemoTabClick for the purchased tab, with hand-raise handling turned off and
     * the title showing size minus one.
     */
    private fun onPurchasedTabClick(binding: RoomFragmentBinding, view: View) {
        showingDemo = false
        highlightTab(binding.viewPurchased, binding.tvPurchasedTitle,
                binding.viewDemo, binding.tvDemoTitle)
        participantsAdapter.handRaiseEnabled = false
        submitParticipants(purchasedParticipants)
        binding.tvPurchasedTitle.setFormattedText(String.format(getString(
                R.string.purchased_count),
                (purchasedParticipants.size - 1).toString()))
        //set last searching text again to search view
        if (purchasedSearchText.isNotNullOrEmpty())
            binding.search.setText(purchasedSearchText)
        else resetSearch()
    }

    /**
     * The selected tab gets the primary colour, a 2f indicator and bold text; the other tab gets
     * separator grey, a 1f indicator and normal text.
     */
    private fun highlightTab(selectedLayout: View, selectedTxt: TextView,
                             unSelectedLayout: View, unSelectedTxt: TextView) {
        unSelectedLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_grey))
        unSelectedLayout.setIndicatorHeight(1f)
        unSelectedTxt.setTypeface(unSelectedTxt.typeface, Typeface.NORMAL)
        selectedLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        selectedLayout.setIndicatorHeight(2f)
        selectedTxt.setTypeface(selectedTxt.typeface, Typeface.BOLD)
    }

    /**
     * The query lives in the fragment-scoped view model, so the clear icon is synced again
     * whenever the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        updateSearchClearIcon()
    }

    companion object {

        /**
         * Takes no arguments and returns a new instance; all state comes from the view models.
         */
        fun create(): RoomFragment = RoomFragment()
    }
}
