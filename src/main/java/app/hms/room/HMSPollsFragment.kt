/*
 * Shows the live class poll for one session, driven by an activity-scoped view model: it observes
 * the current poll, a hide flag and poll timer events, and renders either a no-poll view or the
 * question with its options. While the options adapter is in answering mode, a tapped option is
 * marked and sent to the view model; otherwise results are shown with counts of correct, wrong and
 * attempted entries taken from the view model's current poll results. Timer ticks write the
 * seconds left unless results are showing, and the finished event shows time-over text. The view
 * model is fetched in onCreate, the binding exists from onCreateView to onDestroyView, and
 * observers start in onViewCreated.
 */
package app.hms.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.utils.DisplayUtils
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import timer.PollTimerEvent
import tracking.ChatTracker
import app.liveclass.adapter.PollAdapter
import app.liveclass.viewmodel.HMSLiveClassViewModel
import app.ui.binding.FragmentPollsBinding
import co.classplus.app.data.model.antmedia.CreatedPollData
import co.classplus.app.data.model.antmedia.OptionData
import co.classplus.app.data.model.antmedia.PollSyncOptionData
import co.classplus.app.data.model.antmedia.SelectedPollOption
import co.classplus.app.data.model.antmedia.StudentPollResultsModel
import co.stan.xxnzg.R

/**
 * Holds one poll at a time: currentPollId and correctAnswer are set when a poll's list is
 * committed and are read later when the user taps an option.
 */
class HMSPollsFragment : Fragment() {

    private var _binding: FragmentPollsBinding? = null
    /**
     * The !! throws if read before onCreateView or after onDestroyView, which is why every
     * observer is bound to viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    private lateinit var mLiveSessionViewModel: HMSLiveClassViewModel
    /**
     * Snapshot of the view model's current poll results, taken once in onCreate.
     */
    var pollResults: StudentPollResultsModel? = null
    /**
     * True from showPollResults until the next showActivePoll; while true, timer events only log
     * and leave the timer text alone.
     */
    var showingResults: Boolean = false
    /**
     * Starts at -1 and is refreshed only when a poll enters answering mode with time left;
     * onOptionSelected compares it with the tapped position.
     */
    private var correctAnswer: Int? = -1
    /**
     * A fragment field, so it outlives the view; the lazy callback routes option taps to
     * onOptionSelected.
     */
    private val pollAdapter by lazy { PollAdapter { onOptionSelected(it) } }
    /**
     * Empty until the first submitList commit callback in showActivePoll sets it.
     */
    private var currentPollId: String = ""

    /**
     * Sets only the left (first argument) and top (second argument) margins, zeroing right and
     * bottom; the existing layout params are changed in place.
     */
    private fun setQuestionMargins(margin360: Int, margin380: Int) {
        val layoutParams = binding.questionTv.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(margin360, margin380, 0, 0)
    }

    private fun observeViewModel() {
        // A null poll means no active poll; whether one exists is posted to the view model before
        // the view is updated.
        val pollObsrVr = Observer<CreatedPollData?>{

            mLiveSessionViewModel.postPurchaseState(it != null)

            if (it != null) {
                showActivePoll(it)
            } else {
                ViewUtils.show(binding.noPoll)
                ViewUtils.hide(binding.mainLayout)

            }
        }
        mLiveSessionViewModel.getCreatedPollLiveData().observe(viewLifecycleOwner, pollObsrVr)

        val hideObsrVr = Observer<Boolean>{

            // Skips updates that arrive while the fragment is not attached.
            if(!isAdded) return@Observer

            // Only non-tutor mode reacts: true hides the header, close button and divider and uses
            // a flat white background; false restores them with the rounded drawable.
            if(!mLiveSessionViewModel.isTutorMode()){
                if(it){
                    binding.ivClose.visibility = View.GONE
                    binding.tvOptionMenuName.visibility = View.GONE
                    binding.view3.visibility = View.GONE
                    // Clearing the drawable first lets the plain colour set on the next line take
                    // effect.
                    binding.clRoot.setBackgroundResource(0)
                    binding.clRoot.setBackgroundColor(resources.getColor(co.stan.xxnzg.R.color.white))
                }
                else {
                    binding.ivClose.visibility = View.VISIBLE
                    binding.tvOptionMenuName.visibility = View.VISIBLE
                    binding.view3.visibility = View.VISIBLE
                    binding.clRoot.setBackgroundResource(R.drawable.less_rounded_corners)
                }
            }

        }

        mLiveSessionViewModel.getHideViewLiveData().observe(viewLifecycleOwner, hideObsrVr)

        mLiveSessionViewModel.getPollTimerLiveData().observe(viewLifecycleOwner){
            OnPollTimerStateChanged(it)
        }
    }

    /**
     * Tick shows whole seconds left using integer division, so 45900 ms shows as 45; portrait and
     * landscape write to different views in different colours. Finished shows the time-over text.
     * Neither changes the timer text while results are showing, and any other event type is
     * ignored.
     */
    private fun OnPollTimerStateChanged(timerState: PollTimerEvent) {
        if(timerState is PollTimerEvent.Tick) {
            if (showingResults) {
                println("OnLeaderboard pollResultStatsExecuted")
            }
            else if(mLiveSessionViewModel.isPortrait()) {
                binding.tvTimerPortrait.text = getString(
                    R.string.time_left_poll,
                    timerState.remainingMillis / 1000
                )
                val color = ContextCompat.getColor(requireContext(), R.color.color_0A1629)
                binding.tvTimerPortrait.setTextColor(color)
            }
            else {
                binding.timerTv.text =
                    getString(R.string.time_left_poll, timerState.remainingMillis / 1000)
                val color = ContextCompat.getColor(requireContext(), R.color.color_32A22A)
                binding.timerTv.setTextColor(color)
            }
        }
        else if(timerState is PollTimerEvent.Finished){
            if (showingResults) {
                println("OnLeaderboard OnPollTimerFinished")
            }
            else{
                showTimeOverText()
            }
        }
    }

    private fun showActivePoll(currentPollShared: CreatedPollData) {
        // Resets the results flag so timer events update the text again for this poll.
        showingResults = false
        binding.apply {
            val isPortrait = mLiveSessionViewModel.isPortrait()
            // Exactly one timer view is visible, chosen by orientation; the tick and result code
            // picks its target view the same way.
            binding.llTimerPortrait.visibility = ViewUtils.visibilityOf(isPortrait)
            binding.timerTv.visibility = ViewUtils.visibilityOf(!isPortrait)
            ViewUtils.hide(noPoll)
            ViewUtils.show(mainLayout)

            // The adapter's mode picks the layout: answering gets an outlined question box with 15
            // and 16 dp margins, results get no background and zero margins.
            if (pollAdapter.isAnswering()) {
                titleTv.text = getString(R.string.please_select_your_answer)

                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_rectangle_filled_white_outline_black_r16
                )

                questionTv.background = drawable

                setQuestionMargins(
                    DisplayUtils.dpToPx(15f),
                    DisplayUtils.dpToPx(16f)
                )
            } else {
                titleTv.text = getString(R.string.poll_result)

                questionTv.background = null

                setQuestionMargins(
                    DisplayUtils.dpToPx(0f),
                    DisplayUtils.dpToPx(0f)
                )
            }

            val question = currentPollShared.question

            // A null or blank question hides the question view instead of showing an empty label.
            if (question.isNullOrBlank())
                ViewUtils.hide(questionTv)
            else {
                questionTv.text =
                    String.format(getString(R.string.question_str), currentPollShared.question)
                ViewUtils.show(questionTv)
            }

            val options = currentPollShared.optionList
            // The adapter is set and configured before submitList, so rows bind with this poll's
            // kind, correct answer and leaderboard flag.
            optionRv.adapter = pollAdapter
            pollAdapter.setPollKind(currentPollShared.kind.toString())
            pollAdapter.setCorrectAnswer(currentPollShared.correctAnswer)
            pollAdapter.setShowingLeaderboard(ViewUtils.orFalse(mLiveSessionViewModel.isLiveLeaderboard()))

            // Sorting by index makes list position match the option index, which
            // markSelectedOption and onOptionSelected use as the selection; indexes 2, 0, 1 end up
            // at positions 0, 1, 2.
            val updatedList = options?.sortedBy { it.index }

            // The callback runs after the list is committed. Results mode shows stats; answering
            // with time left restores any synced selection and posts it; answering after time-over
            // only hides the stats rows.
            pollAdapter.submitList(updatedList) {
                currentPollId = currentPollShared.pollId.toString()
                if (!pollAdapter.isAnswering()) {
                    showPollResults(currentPollShared)
                } else if (pollAdapter.isAnswering() && !pollAdapter.isTimeOver()) {
                    correctAnswer = currentPollShared.correctAnswer ?: -1
                    // Stays -1 when sync is off, no results exist, or no entry matches this poll.
                    var selectedOption = -1
                    if (mLiveSessionViewModel.isSyncEnabled()) {
                        val currentPollResults =
                            mLiveSessionViewModel.getCurrentPollResults()
                        if (currentPollResults != null) {
                            currentPollResults.pollOptionsList?.forEach {
                                // Poll ids are compared case-insensitively.
                                if (currentPollShared.pollId.toString()
                                        .equals(it.pollId, true)
                                ) {
                                    selectedOption = it.selection ?: -1
                                    markSelectedOption(currentPollShared, it)
                                }
                            }
                        }
                    }
                    mLiveSessionViewModel.setPollResultLoaded(false)
                    // Posts the restored selection, or -1, with the current poll id and -1 as the
                    // third value.
                    mLiveSessionViewModel.updateLeaderboardOption(
                        SelectedPollOption(
                            selectedOption, currentPollId, -1
                        )
                    )

                    setResultViewsVisibility(View.GONE)
                } else {
                    setResultViewsVisibility(View.GONE)
                }
            }


        }
    }

    /**
     * Re-sorts the options the same way as showActivePoll, marks the option at the synced
     * selection if it is set and within range, and resubmits. With four options, selection 2 marks
     * list[2]; selection 5 marks nothing. The sorted list holds the same option objects, so the
     * flag is set on them.
     */
    private fun markSelectedOption(currentPollShared: CreatedPollData, it: SelectedPollOption) {
        currentPollShared.optionList?.sortedBy { option -> option.index }?.also { list ->
                if (ViewUtils.hasSelection(it.selection) && ViewUtils.isIndexInRange(
                        list.size,
                        it.selection ?: -1
                    )
                ) {
                    list[it.selection ?: 0].isSelected = true
                    pollAdapter.submitList(list)
                }
            }

    }

    /**
     * Called from onCreateView: the close button goes to onSubmitClicked, and the no-poll view
     * shows until the first poll arrives.
     */
    fun initView() {
        binding.apply {
            ivClose.setOnClickListener(::onSubmitClicked)
            ViewUtils.show(noPoll)
        }
    }

    /**
     * In live leaderboard mode a tap is only tracked and hand raise is turned off; nothing is
     * selected or posted.
     */
    private fun onOptionSelected(optionData: OptionData) {
        if(ViewUtils.isTrue(mLiveSessionViewModel.isLiveLeaderboard())){
            this@HMSPollsFragment.mLiveSessionViewModel.chatTracker?.track(
                ChatTracker.ChatTab.POLL,
                this.mLiveSessionViewModel.getTrackingInfo()
            )
            mLiveSessionViewModel.postHandRaiseEnabled(false)
            return
        }
        // When unlocked, only the option whose index field matches is marked. If time is not over,
        // its position is posted with a correct flag: correctAnswer 2 and position 2 give
        // booleanToInt(true).
        if(!this@HMSPollsFragment.mLiveSessionViewModel.isPollLocked()) {
            pollAdapter.currentList.forEachIndexed { index, data ->
                data.isSelected = optionData.index == data.index

                if (!pollAdapter.isTimeOver() && ViewUtils.orFalse(data.isSelected)) {
                    mLiveSessionViewModel.updateLeaderboardOption(
                        SelectedPollOption(
                            index,
                            currentPollId,
                            ViewUtils.booleanToInt(correctAnswer != null && (correctAnswer == index))
                        )
                    )
                }
            }

            // The items were changed in place rather than resubmitted as a new list, so a full
            // refresh redraws the selection.
            pollAdapter.notifyDataSetChanged()
        }

        // Runs whether or not the poll is locked.
        mLiveSessionViewModel.postOptionData(optionData)
    }

    /**
     * The three stats rows and the bottom divider always change together.
     */
    private fun setResultViewsVisibility(visibilityFlag: Int) {
        binding.llCorrectAnswers.visibility = visibilityFlag
        binding.llWrongAnswers.visibility = visibilityFlag
        binding.llQuesAttempted.visibility = visibilityFlag

        binding.bottomView2.visibility = visibilityFlag
    }

    /**
     * Stats rows show only in portrait. Without sync, the result text comes from the adapter's
     * correct status, and the selection is posted if time is not over.
     */
    private fun showPollResults(currentPollShared: CreatedPollData) {
        showingResults = true
        val isPortrait = mLiveSessionViewModel.isPortrait()
        setResultViewsVisibility(ViewUtils.visibilityOf(isPortrait))
        if (!mLiveSessionViewModel.isSyncEnabled()) {
            val textView = if (isPortrait) binding.tvTimerPortrait else binding.timerTv
            setTimerResultText(textView, pollAdapter.getCorrectStatus())
            if (!pollAdapter.isTimeOver())
                mLiveSessionViewModel.updateLeaderboardOption(
                    SelectedPollOption(
                        pollAdapter.getSelectedIndex(), currentPollId,
                        pollAdapter.getCorrectStatus()
                    )
                )
        }

        val currentPollResults = mLiveSessionViewModel.getCurrentPollResults()

        var quesAttemptCount = 0
        var correctAnswerCount = 0
        var wrongAnswerCount = 0

        // Every entry in pollOptionsList is counted, whether or not its pollId matches. With sync
        // on, the matching entry also marks the selection and sets the result text.
        currentPollResults?.pollOptionsList?.forEach {
            if(mLiveSessionViewModel.isSyncEnabled()) {
                if (currentPollShared.pollId.toString().equals(it.pollId, true)) {
                    markSelectedOption(currentPollShared, it)
                    val textView = if (isPortrait) binding.tvTimerPortrait else binding.timerTv
                    setTimerResultText(
                        textView,
                        it.isCorrect
                    )
                    mLiveSessionViewModel.setPollResultLoaded(false)
                }
            }

            // YES counts as correct, NO as wrong and INVALID as attempted; any other value is not
            // counted. Entries YES, YES, NO give 2, 1, 0.
            when (it.isCorrect) {
                TestConstants.YesNo.YES.value -> {
                    correctAnswerCount += 1
                }

                TestConstants.YesNo.NO.value -> {
                    wrongAnswerCount += 1
                }

                TestConstants.YesNo.INVALID.value -> {
                    quesAttemptCount += 1
                }
            }
        }

        if (isPortrait) {
            binding.valueCorrectAnswers.text = correctAnswerCount.toString()
            binding.valueWrongAnswers.text = wrongAnswerCount.toString()
            binding.valueQuesAttempted.text = quesAttemptCount.toString()
        }

        // The counts and the selected index are sent only when sync is off and time is not over.
        if (!mLiveSessionViewModel.isSyncEnabled() && !pollAdapter.isTimeOver())
            mLiveSessionViewModel.syncPollResult(
                PollSyncOptionData(
                    currentPollId, correctAnswerCount, wrongAnswerCount, quesAttemptCount,
                    pollAdapter.getSelectedIndex()
                )
            )

        // If all three counts are zero, the stats rows are hidden even in portrait.
        if (quesAttemptCount == 0 && correctAnswerCount == 0 && wrongAnswerCount == 0) {
            setResultViewsVisibility(View.GONE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the same instance is shared with other fragments of that
        // activity.
        mLiveSessionViewModel = ViewModelProvider(
            requireActivity()
        )[HMSLiveClassViewModel::class.java]
        pollResults = mLiveSessionViewModel.getCurrentPollResults()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPollsBinding.inflate(inflater, container, false)
        initView()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }

    override fun onDestroyView() {
        // Detaches the adapter, which is held by the fragment and outlives the view, before the
        // binding is dropped.
        binding.optionRv.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun showTimeOverText() {
        // The orientation picks the same view that the tick handler writes to.
        val textView = if (mLiveSessionViewModel.isPortrait()) binding.tvTimerPortrait else binding.timerTv
        textView.text = getString(R.string.time_over_poll)
        // Uses color_FF4058 when the adapter reports time over, otherwise color_0A1629.
        val colorId = if (pollAdapter.isTimeOver())
            R.color.color_FF4058
        else R.color.color_0A1629

        textView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                colorId
            )
        )
    }

    /**
     * Once time is over, the time-over text replaces the result. The target is chosen by
     * orientation, which is the same view callers pass. Otherwise the text reflects a correct,
     * wrong or unattempted status.
     */
    private fun setTimerResultText(textView: TextView, correctStatus: Int?) {
        if (pollAdapter.isTimeOver()) {
            showTimeOverText()
            return
        }
        println("OnLeaderboard setTimerTextResult")
        textView.text = when {
            ViewUtils.isCorrectAnswer(correctStatus) -> getString(R.string.you_got_the_correct_answer)
            ViewUtils.isWrongAnswer(correctStatus) -> getString(R.string.you_got_the_wrong_answer)
            else -> getString(R.string.you_have_not_attempted_answer)
        }

        textView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_0A1629
            )
        )
    }

    // Passes the time-over state on to the options adapter.
    fun setTimeOver(isTimeOver: Boolean) {
        pollAdapter.setTimeOver(isTimeOver)
    }

    /**
     * Records this fragment's TAG as the active tag, then clears the quality flag only while
     * attached.
     */
    private fun onSubmitClicked(view: View) {
        mLiveSessionViewModel.setActiveFragmentTag(TAG)
        if(this.isAdded) {
            mLiveSessionViewModel.setQualityFlag(false)
        }
    }


    companion object {

        /**
         * The simple class name, passed to setActiveFragmentTag when the close button is tapped.
         */
        val TAG: String = HMSPollsFragment::class.java.simpleName
        /**
         * Builds the fragment with no arguments bundle; all poll state comes from the shared view
         * model.
         */
        fun create(): HMSPollsFragment {
            return HMSPollsFragment()
        }
    }
}
