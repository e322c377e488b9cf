/*
 * Shows the people in a live class as a RecyclerView list with a search box, and, for some
 * organisations and roles, splits that list into a purchased tab and a demo tab by each peer's
 * role name. Two view models feed it: participantsViewModel, shared through the activity, holds
 * the full participant list, block state and hand raises, while roomViewModel, owned by this
 * fragment, runs searches and signals when results or the list change. Observers react to those
 * signals by rebuilding the tab lists and handing the current list to the adapter. The tab
 * visibility set in setupList decides which list every later search and refresh uses, so
 * onCreateView must run setupList before setupSearch and observeViewModel.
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
import app.common.extensions.hasText
import app.common.extensions.hide
import app.common.extensions.isEqual
import app.common.extensions.isFlagOn
import app.common.extensions.isTrue
import app.common.extensions.setFormattedText
import app.common.extensions.setIndicatorHeight
import app.common.extensions.show
import app.common.extensions.toVisibility
import app.common.utils.Logger
import app.core.LiveChatManager
import app.liveclass.adapter.ParticipantsAdapter
import app.liveclass.viewmodel.HMSLiveClassViewModel
import app.liveclass.viewmodel.RoomViewModel
import app.ui.binding.RoomFragmentBinding2
import co.classplus.app.data.model.antmedia.HMSRoomParticipants
import co.stan.xxnzg.R
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class HMSRoomFragment : BasePermissionFragment() {

    /**
     * Fetched from the activity's provider, so any other component asking the same activity for
     * this class gets the same instance and participant data.
     */
    private val participantsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HMSLiveClassViewModel::class.java)
    }

    /**
     * Built lazily on first access in setupList; the flags are read once at that moment, and the
     * callbacks route the adapter's block, hand raise and lookup actions back to this fragment.
     */
    private val participantsAdapter: ParticipantsAdapter by lazy {
        ParticipantsAdapter(
            CopyOnWriteArrayList(),
            isHmsEnabled = !participantsViewModel.isHmsDisabled,
            isZeroLagAllowed = participantsViewModel.isControlsEnabled,
            childFragmentManager = parentFragmentManager,
            onBlockStatusUpdate = this::updateParticipantItem,
            isHandRaiseLimitAvailable = this::canLoadMore,
            isBlockedUser = this::searchParticipants,
            updateHandRaiseCounter = this::setHandRaise
        )
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var roomViewModel: RoomViewModel

    private lateinit var roomFragmentBinding: RoomFragmentBinding2

    /**
     * True while the demo tab is selected; observers and the search watcher read it to pick the
     * list, but only while the tabs are visible.
     */
    private var showingDemoTab: Boolean = false


    /**
     * Cleared and refilled by populateTabs from participantList each time the tabs are rebuilt.
     */
    private val purchasedParticipants = CopyOnWriteArrayList<HMSRoomParticipants>()

    private val demoParticipants = CopyOnWriteArrayList<HMSRoomParticipants>()


    /**
     * Last trimmed query typed on each tab, put back into the search box when that tab is selected
     * again.
     */
    private var demoSearchText: String = ""
    private var purchasedSearchText: String = ""

    companion object {

        fun newInstance(): HMSRoomFragment {
            return HMSRoomFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.d("@@RoomFragment", "onCreate: ")
        super.onCreate(savedInstanceState)
        // Injection runs first, since the next statement reads vmFactory; a null component skips
        // it.
        buildComponent()?.attachFragment(this@HMSRoomFragment)

        // Scoped to this fragment, unlike participantsViewModel, so its search text and results
        // belong to this screen.
        roomViewModel = ViewModelProvider(this, vmFactory)[RoomViewModel::class.java]

    }

    override fun onViewReady(view: View) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Logger.d("@@RoomFragment", "onCreateView: ")
        roomFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.hms_room_fragment, container, false)
        roomFragmentBinding.viewModel = roomViewModel
        roomFragmentBinding.lifecycleOwner = this
        // The steps below rely on roomViewModel already being bound; setupList sets tab
        // visibility, which the search watcher and observers check later.
        roomFragmentBinding.btnLeave.setOnClickListener(::onLeaveClick)
        setupList()
        setupSearch()
        observeViewModel()
        return roomFragmentBinding.root
    }


    override fun onResume() {
        super.onResume()
        // searchText lives in the view model, so after returning to the screen the clear icon
        // matches the query still held there.
        updateClearIcon()
    }


    private fun HMSRoomParticipants.categorizeParticipant() {

        // A role name equal to either value, ignoring case, puts the participant in the demo list;
        // all other participants go to purchased.
        if (isTrue(this.hmsPeer?.hmsRole?.name?.equals("demostudent", true)) ||
            isTrue(this.hmsPeer?.hmsRole?.name?.equals("demostudentwebrtc", true))
        ) {
            demoParticipants.add(this) // Add to demo tab
        } else {
            purchasedParticipants.add(this) // Add to purchased tab
        }
    }

    /**
     * Both lists are emptied before refilling so repeated rebuilds never duplicate entries.
     */
    private fun populateTabs() {
        demoParticipants.clear()
        purchasedParticipants.clear()
        participantsViewModel.participantList.forEach {
            it.categorizeParticipant()
        }
        // Now, let's update the counts based on sizes
        roomFragmentBinding.tvPurchasedTitle.setFormattedText(
            String.format(
                getString(R.string.purchased_count),
                (purchasedParticipants.size - 1).toString()
            )
        )
        roomFragmentBinding.tvDemoTitle.setFormattedText(
            String.format(
                getString(R.string.demo_count),
                (demoParticipants.size).toString()
            )
        )
    }

    private fun refreshRoomData() {
        roomViewModel.refresh()
    }

    private fun onLeaveClick(view: View) {
        // The quality flag is only changed while the fragment is still attached.
        participantsViewModel.leaveRoom("@@RoomFragment")
        if (isAdded) participantsViewModel.setQualityFlag(false)
    }


    /**
     * Clears the search field and, when the tabs are shown, shows the full list of the selected tab again.
     * */
    private fun resetSearch() {
        // Setting empty text fires afterTextChanged, so the search also runs again with an empty
        // query.
        roomFragmentBinding.etSearch.setText("")
        roomFragmentBinding.llNoSearchResult.hide()
        // With tabs hidden, nothing is resubmitted here; the empty-query search result drives the
        // list instead.
        if (roomFragmentBinding.llLivePersonTabs.visibility == View.VISIBLE) submitList(if (showingDemoTab) demoParticipants else purchasedParticipants)
    }

    private fun updateClearIcon() {
        if (roomViewModel.searchText.isNotEmpty()) roomFragmentBinding.ivClearSearchText.show()
        else roomFragmentBinding.ivClearSearchText.hide()
    }

    private fun setupSearch() {
        roomFragmentBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // With tabs hidden, searches run over LiveChatManager's participants; with tabs
                // shown, over the selected tab's list, and the query is saved for that tab.
                var listToCheck : CopyOnWriteArrayList<HMSRoomParticipants>?  = LiveChatManager.getInstance()
                    .participants
                if (roomFragmentBinding.llLivePersonTabs.visibility == View.VISIBLE) {
                    if (showingDemoTab) {
                        listToCheck = demoParticipants
                        demoSearchText = s.toString().trim()
                    } else {
                        listToCheck = purchasedParticipants
                        purchasedSearchText = s.toString().trim()
                    }

                }

                // The query is trimmed first, so "  ana " searches for "ana".
                roomViewModel.search(s.toString().trim(), listToCheck)
                updateClearIcon()
            }
        })
        roomFragmentBinding.ivClearSearchText.setOnClickListener(::onClearSearchClick)
    }

    private fun onClearSearchClick(view: View) {
        resetSearch()
    }

    private fun observeViewModel() {
        // A change in participant count rebuilds and resubmits the tabs only when they are
        // visible; otherwise this observer does nothing to the list.
        LiveChatManager.getInstance().participantCountLive.observe(viewLifecycleOwner) {
            if (!isAdded) return@observe
            lifecycleScope.launch {
                if (roomFragmentBinding.llLivePersonTabs.visibility == View.VISIBLE) {
                    populateTabs()
                    submitList(if (showingDemoTab) demoParticipants else purchasedParticipants)
                }
            }
        }

        participantsViewModel.metaDataLiveData.observe(viewLifecycleOwner) { metadata ->
            metadata.blocked?.forEach {
                participantsViewModel.participantList.forEachIndexed { index, participant ->
                    if (participant.connectionID == it)
                        roomFragmentBinding.rvParticipants.adapter?.notifyItemChanged(index)
                }
            }
        }

        participantsViewModel.participantsLiveData.observe(viewLifecycleOwner) {
            participantsAdapter.notifyParticipantChanged(it)
            // A withdrawn hand raise status clears the hand raise through the view model.
            if (it.studentMetaData?.handraiseStatus == "HR_REQ_ACC_WITHDRAW") {
                setHandRaise(false)
            }
        }

        roomViewModel.listUpdated.observe(viewLifecycleOwner) { isListUpdated ->
            if (!isAdded) return@observe
            // When a search query is active its results win over the full or tab list; without
            // tabs, the full participantList is shown.
            if (isListUpdated) {
                lifecycleScope.launch {
                    if (roomFragmentBinding.llLivePersonTabs.visibility == View.VISIBLE) {
                        populateTabs()
                        submitList(if (roomViewModel.searchText.isNotEmpty()) roomViewModel.searchResults else if (showingDemoTab) demoParticipants else purchasedParticipants)
                    } else submitList(if (roomViewModel.searchText.isNotEmpty()) roomViewModel.searchResults else participantsViewModel.participantList)
                }
            }
        }

        roomViewModel.noPeerFoundOnSearch.observe(viewLifecycleOwner) { isNoPeerFoundOnSearch ->
            if (isNoPeerFoundOnSearch) {
                roomFragmentBinding.llNoSearchResult.show()
                // The message includes the current query text.
                roomFragmentBinding.tvNoPeerDesc.text =
                    getString(R.string.live_class_no_result_desc, roomViewModel.searchText)
            } else roomFragmentBinding.llNoSearchResult.hide()
        }

        roomViewModel.noPeerJoined.observe(viewLifecycleOwner) { isNoPeerJoined ->
            if (isNoPeerJoined) roomFragmentBinding.liveClassEmptyChatLayout.show() else roomFragmentBinding.liveClassEmptyChatLayout.hide()
        }

        participantsViewModel.peopleCount.observe(viewLifecycleOwner) {
            // A hidden count shows only the word, an adjusted count passes the value through
            // computeStudentId with 1, and otherwise the raw count is shown.
            if (participantsViewModel.isPeopleCountHidden) roomFragmentBinding.txtPeopleCount.text = getString(R.string.people)
            else if (participantsViewModel.isPeopleCountAdjusted) roomFragmentBinding.txtPeopleCount.text =
                String.format(getString(R.string.people_count), participantsViewModel.computeStudentId(it,1))
            else roomFragmentBinding.txtPeopleCount.text =
                String.format(getString(R.string.people_count), it)
        }
    }

    /**
     * Passed to the adapter as isHandRaiseLimitAvailable.
     */
    private fun canLoadMore(): Boolean = participantsViewModel.isHandRaiseLimitAvailable

    private fun updateParticipantItem(cID: String?, position: Int, role: String?) {
        // A null connection ID is ignored; otherwise the block state is toggled and only that row
        // is redrawn.
        if (cID == null) return
        participantsViewModel.toggleBlockedUser(connectionId = cID, role)
        roomFragmentBinding.rvParticipants.adapter?.notifyItemChanged(position)
    }

    private fun searchParticipants(cID: String?): Boolean {
        return participantsViewModel.isUserBlocked(cID)
    }

    private fun setupList() {
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        roomFragmentBinding.rvParticipants.layoutManager = linearLayoutManager
        roomFragmentBinding.rvParticipants.setHasFixedSize(true)
        roomFragmentBinding.rvParticipants.adapter = participantsAdapter

        // Tabs appear only when the organisation's share flag is on and roleCode equals 1.
        val isScreenShareEnabled =
            roomViewModel.organizationDetails?.isLiveClassShareEnabled.isFlagOn()

        val shouldShowTabs =
            isScreenShareEnabled && participantsViewModel.roleCode.isEqual(1)

        roomFragmentBinding.llLivePersonTabs.visibility = shouldShowTabs.toVisibility()

        // Tabs start on purchased: both lists are built, purchased is submitted and styled as
        // selected, and click handlers are attached.
        if (roomFragmentBinding.llLivePersonTabs.visibility == View.VISIBLE) {
            with(roomFragmentBinding) {
                showingDemoTab = false

                populateTabs()
                submitList(purchasedParticipants)

                updateTabStyles(
                    viewPurchased,
                    tvPurchasedTitle,
                    viewDemo,
                    tvDemoTitle
                )

                clPurchased.setOnClickListener {
                    onPurchasedTabClick(this, it)
                }

                clDemo.setOnClickListener {
                    onDemoTabClick(this, it)
                }
            }
        } else {
            // Without tabs, an active query from roomViewModel shows its results on view creation,
            // otherwise the full participant list.
            submitList(if (roomViewModel.searchText.isNotEmpty()) roomViewModel.searchResults else participantsViewModel.participantList)
        }
    }

    /**
     * Selecting purchased turns zero lag off in the adapter, refreshes the purchased count, and
     * restores that tab's saved query or clears the search.
     */
    private fun onPurchasedTabClick(binding: RoomFragmentBinding2, it: View?) {

        showingDemoTab = false
        // Change styles for Purchased tab
        updateTabStyles(
            binding.viewPurchased,
            binding.tvPurchasedTitle,
            binding.viewDemo,
            binding.tvDemoTitle
        )
        participantsAdapter.setZeroLagEnabled(false)
        // Replace list with purchased participants
        submitList(purchasedParticipants)
        binding.tvPurchasedTitle.setFormattedText(
            String.format(
                getString(R.string.purchased_count),
                (purchasedParticipants.size - 1).toString()
            )
        )
        // set searched text / reset search
        if (purchasedSearchText.hasText())
            binding.etSearch.setText(purchasedSearchText)
        else resetSearch()
    }

    /**
     * Selecting demo mirrors the purchased tab but turns zero lag on.
     */
    private fun onDemoTabClick(binding: RoomFragmentBinding2, it: View?) {
        showingDemoTab = true
        updateTabStyles(
            binding.viewDemo,
            binding.tvDemoTitle,
            binding.viewPurchased,
            binding.tvPurchasedTitle
        )
        participantsAdapter.setZeroLagEnabled(true)
        // Replace list with demo participants
        submitList(demoParticipants)
        binding.tvDemoTitle.setFormattedText(
            String.format(
                getString(R.string.demo_count),
                (demoParticipants.size).toString()
            )
        )
        // set searched text / reset search
        if (demoSearchText.hasText())
            binding.etSearch.setText(demoSearchText)
        else resetSearch()
    }

    /**
     * The adapter also gets refreshRoomData, which asks roomViewModel to refresh.
     */
    private fun submitList(list: CopyOnWriteArrayList<HMSRoomParticipants>) {
        participantsAdapter.updateParticipants(
            list, this::refreshRoomData
        )
    }

    /**
     * The first pair is drawn as selected (primary colour, height 2, bold title) and the second as
     * inactive (grey, height 1, normal title); tab clicks swap the pairs.
     */
    private fun updateTabStyles(
        selectedTab: View,
        countTab: TextView,
        inactiveTab: View,
        inactiveCountTab: TextView
    ) {

        inactiveTab.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.separator_grey
            )
        )
        inactiveTab.setIndicatorHeight(1f)
        inactiveCountTab.setTypeface(inactiveCountTab.typeface, Typeface.NORMAL)

        selectedTab.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        selectedTab.setIndicatorHeight(2f)
        countTab.setTypeface(countTab.typeface, Typeface.BOLD)
    }

    /**
     * Public, and also handed to the adapter as its hand raise counter callback.
     */
    fun setHandRaise(handRaised: Boolean) {
        participantsViewModel.updateHandRaise(handRaised)
    }
}
