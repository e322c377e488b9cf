/*
 * Shows the poll of a live session and keeps its options, countdown and result counters in step
 * with the activity-scoped LiveSessionViewModel. Observers bind each new poll into the options
 * adapter, and that adapter's submitList callback then decides whether to show results or to
 * restore and lock an earlier answer. Timer events write the countdown until resultsShown is set.
 * The fields pollId, resultsShown and correctAnswerIndex carry poll state between these paths. The
 * view model must be set in onCreate before any view code runs, and the binding may be read only
 * between onCreateView and onDestroyView.
 */
package app.hms.room

import adapter.BatchTestsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import co.classplus.app.data.model.antmedia.CreatedPollData
import co.classplus.app.data.model.antmedia.OptionData
import co.classplus.app.data.model.antmedia.PollSyncOptionData
import co.classplus.app.data.model.antmedia.SelectedPollOption
import co.classplus.app.data.model.antmedia.StudentPollResultsModel
import co.stan.xxnzg.R
import app.ui.binding.FragmentPollsBinding
import app.common.utils.ViewUtils
import app.liveclass.viewmodel.LiveSessionViewModel
import timer.PollTimerEvent
import tracking.ChatTracker
import utils.DimenUtils
import app.common.utils.TestConstants

class PollsFragment : Fragment() {

    /**
     * Nulled in onDestroyView; the mBinding getter throws if it is read outside the view
     * lifecycle.
     */
    private var _mBinding: FragmentPollsBinding? = null
    private var pollResults: StudentPollResultsModel? = null
    private val mBinding: FragmentPollsBinding
        get() = _mBinding!!

    private lateinit var mLiveSessionViewModel: LiveSessionViewModel
    /**
     * Set by showResults and cleared by bindPoll; while it is true, timer ticks and the finish
     * event return early so they don't overwrite the result text.
     */
    private var resultsShown = false
    /**
     * Filled from the poll's correctAnswer in onPollListSubmitted (-1 when absent) and compared
     * with the clicked list position in onOptionClicked.
     */
    private var correctAnswerIndex: Int? = -1
    /**
     * The lazy delegate creates the adapter once per fragment instance, so it outlives view
     * recreation; clicks on options come back through onOptionClicked.
     */
    private val adapterLazy = lazy {
        BatchTestsViewModel(::onOptionClicked)
    }
    /**
     * String form of the current poll id, set when the option list is committed and stamped on
     * every saved option and synced result.
     */
    private var pollId: String = ""

    private val adapter: BatchTestsViewModel
        get() = adapterLazy.value

    companion object {
        private val TAG: String = PollsFragment::class.java.simpleName

        fun newInstance(): PollsFragment = PollsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares poll, timer and submit state with the
        // activity's other users of the view model.
        mLiveSessionViewModel = ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java]
        pollResults = mLiveSessionViewModel.pollResultsModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _mBinding = FragmentPollsBinding.inflate(inflater, container, false)
        initView()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner so they stop with the view and never touch a cleared
        // binding.
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _mBinding = null
    }

    private fun initView() {
        mBinding.ivClose.setOnClickListener { onSubmitClick(it) }
        // The empty-poll panel stays visible until the first non-null poll arrives.
        ViewUtils.show(mBinding.noPoll)
    }

    /**
     * Runs as the commit callback of submitList in bindPoll, so the adapter already holds this
     * poll's options. Not answering leads to results; answering before timeout restores a
     * submitted selection, disables answering and hides the counters; answering after timeout only
     * hides the counters.
     */
    private fun onPollListSubmitted(pollData: CreatedPollData) {
        pollId = pollData.pollId.toString()
        val isAnswering = adapter.isAnswering()

        if (!isAnswering) {
            showResults(pollData = pollData)
        } else if (isAnswering && !adapter.isTimedOut()) {
            correctAnswerIndex = pollData.correctAnswer ?: -1
            // Stays -1 unless a saved result entry has this poll's id, compared
            // case-insensitively.
            var selection = -1

            if (mLiveSessionViewModel.isPollSubmitted()) {
                mLiveSessionViewModel.pollResultsModel()?.pollOptionsList?.forEach { model ->
                    if (pollData.pollId.toString().equals(model.pollId, ignoreCase = true)) {
                        selection = model.selection ?: -1
                        markSelectedOption(pollData = pollData, model = model)
                    }
                }
            }

            mLiveSessionViewModel.setAnswerEnabled(false)
            // Records the restored selection (or -1) with correctness -1.
            mLiveSessionViewModel.saveSelectedOption(
                option = SelectedPollOption(
                    index = selection,
                    pollId = pollId,
                    correct = -1
                )
            )
            setControlsVisibility(View.GONE)
        } else {
            setControlsVisibility(View.GONE)
        }
    }

    /**
     * Decides counter visibility by orientation, saves the local answer if not yet submitted,
     * tallies the stored results, and syncs the tally once.
     */
    private fun showResults(pollData: CreatedPollData) {
        resultsShown = true
        val isPortrait = mLiveSessionViewModel.isPortrait()
        // The three counter rows and the bottom view show only in portrait.
        setControlsVisibility(ViewUtils.visibilityOf(condition = isPortrait))

        if (!mLiveSessionViewModel.isPollSubmitted()) {
            val textView = if (isPortrait) mBinding.tvTimerPortrait else mBinding.timerTv
            // Before submission the result text comes from the adapter's own answer state.
            setTimerResultText(textView = textView, integer = adapter.answerState())

            if (!adapter.isTimedOut()) {
                val index = adapter.selectedIndex()
                mLiveSessionViewModel.saveSelectedOption(
                    option = SelectedPollOption(
                        index = index,
                        pollId = pollId,
                        correct = adapter.answerState()
                    )
                )
            }
        }

        // Tallies every entry of the stored result list by isCorrect; values other than YES, NO or
        // INVALID are not counted. Example: entries YES, NO, YES give correct 2, wrong 1, not
        // attempted 0.
        var correctCount = 0
        var wrongCount = 0
        var notAttemptedCount = 0

        mLiveSessionViewModel.pollResultsModel()?.pollOptionsList?.forEach { option ->
            if (mLiveSessionViewModel.isPollSubmitted() &&
                pollData.pollId.toString().equals(option.pollId, ignoreCase = true)) {
                // For the submitted entry of this poll, the stored answer is re-marked and its
                // correctness replaces the timer text.
                markSelectedOption(pollData = pollData, model = option)
                val explanationTextView = if (isPortrait) mBinding.tvTimerPortrait else mBinding.timerTv
                setTimerResultText(textView = explanationTextView, integer = option.isCorrect)
                mLiveSessionViewModel.setAnswerEnabled(false)
            }

            when (option.isCorrect) {
                TestConstants.YesNo.YES.value -> correctCount++
                TestConstants.YesNo.NO.value -> wrongCount++
                TestConstants.YesNo.INVALID.value -> notAttemptedCount++
            }
        }

        if (isPortrait) {
            // Counters are written only in portrait, the only orientation where they are visible.
            mBinding.valueCorrectAnswers.text = correctCount.toString()
            mBinding.valueWrongAnswers.text = wrongCount.toString()
            mBinding.valueQuesAttempted.text = notAttemptedCount.toString()
        }

        // Syncing is limited to the first result display before submission and before timeout,
        // with the adapter's selected index.
        if (!mLiveSessionViewModel.isPollSubmitted() && !adapter.isTimedOut()) {
            mLiveSessionViewModel.syncPollResult(
                optionData = PollSyncOptionData(
                    pollId = pollId,
                    correctAnswerCount = correctCount,
                    wrongAnswerCount = wrongCount,
                    notAttemptedCount = notAttemptedCount,
                    selectedIndex = adapter.selectedIndex()
                )
            )
        }

        // An empty or null result list leaves all three counts at zero, so the counters are hidden
        // even in portrait.
        if (correctCount == 0 && wrongCount == 0 && notAttemptedCount == 0) {
            setControlsVisibility(View.GONE)
        }
    }

    private fun observeViewModel() {
        mLiveSessionViewModel.pollData().observe(viewLifecycleOwner) { pollData ->
            val hasPoll = pollData != null
            // The view model is told on every emission whether a poll exists; null hides the main
            // layout and shows the empty panel.
            mLiveSessionViewModel.setHasPoll(enabled = hasPoll)

            if (hasPoll) {
                bindPoll(data = pollData!!)
            } else {
                ViewUtils.show(mBinding.noPoll)
                ViewUtils.hide(mBinding.mainLayout)
            }
        }

        mLiveSessionViewModel.controlsHidden().observe(viewLifecycleOwner) { isControlsHidden ->
            if (isAdded) {
                // While the poll is locked, the header controls and background keep their current
                // state.
                if (!mLiveSessionViewModel.isPollLocked()) {
                    if (isControlsHidden) {
                        mBinding.ivClose.visibility = View.GONE
                        mBinding.tvOptionMenuName.visibility = View.GONE
                        mBinding.view3.visibility = View.GONE
                        // The rounded drawable is cleared first so the plain white colour becomes
                        // the whole background.
                        mBinding.clRoot.setBackgroundResource(0)
                        mBinding.clRoot.setBackgroundColor(resources.getColor(co.stan.xxnzg.R.color.white))
                    } else {
                        mBinding.ivClose.visibility = View.VISIBLE
                        mBinding.tvOptionMenuName.visibility = View.VISIBLE
                        mBinding.view3.visibility = View.VISIBLE
                        mBinding.clRoot.setBackgroundResource(R.drawable.less_rounded_corners)
                    }
                }
            }
        }

        mLiveSessionViewModel.timerEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                is PollTimerEvent.Tick -> {
                    if (resultsShown) {
                        println("OnLeaderboard pollResultStatsExecuted")
                        return@observe
                    }

                    if (mLiveSessionViewModel.isPortrait()) {
                        // Integer division truncates the seconds: 4999 ms shows as 4.
                        mBinding.tvTimerPortrait.text = getString(
                            R.string.time_left_poll,
                            event.remainingMillis / 1000
                        )
                        mBinding.tvTimerPortrait.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.color_0A1629)
                        )
                    } else {
                        mBinding.timerTv.text = getString(
                            R.string.time_left_poll,
                            event.remainingMillis / 1000
                        )
                        mBinding.timerTv.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.color_32A22A)
                        )
                    }
                }
                is PollTimerEvent.Finished -> {
                    if (resultsShown) {
                        println("OnLeaderboard OnPollTimerFinished")
                        return@observe
                    }
                    // Only reached while results are not shown, so a result message is never
                    // replaced by the time-over text.
                    showTimeOver()
                }
            }
        }
    }

    /**
     * After timeout this shows the time-over text instead. Otherwise a result counted correct or
     * wrong by ViewUtils gets its own message, and anything else, null included, reads as not
     * attempted.
     */
    fun setTimerResultText(textView: TextView, integer: Int?) {
        if (adapter.isTimedOut()) {
            showTimeOver()
        } else {
            println("OnLeaderboard setTimerTextResult")
            textView.text = if (ViewUtils.isCorrect(result = integer)) {
                getString(R.string.you_got_the_correct_answer)
            } else if (ViewUtils.isWrong(result = integer)) {
                getString(R.string.you_got_the_wrong_answer)
            } else {
                getString(R.string.you_have_not_attempted_answer)
            }
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_0A1629))
        }
    }

    private fun showTimeOver() {
        val isPortrait = mLiveSessionViewModel.isPortrait()
        val textView = if (isPortrait) mBinding.tvTimerPortrait else mBinding.timerTv
        textView.text = getString(R.string.time_over_poll)
        // The time-over text is dark if the adapter has not timed out and red if it has.
        textView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!adapter.isTimedOut()) R.color.color_0A1629 else R.color.color_FF4058
            )
        )
    }

    /**
     * Resets result state, lays out the orientation-specific timer and the answering or result
     * header, then submits the options sorted by index; onPollListSubmitted runs once that list is
     * committed.
     */
    private fun bindPoll(data: CreatedPollData) {
        resultsShown = false
        mBinding.apply {
            val isPortrait = mLiveSessionViewModel.isPortrait()
            llTimerPortrait.visibility = ViewUtils.visibilityOf(condition = isPortrait)
            timerTv.visibility = ViewUtils.visibilityOf(condition = !isPortrait)
            ViewUtils.hide(mBinding.noPoll)
            ViewUtils.show(mBinding.mainLayout)

            if (adapter.isAnswering()) {
                titleTv.text = getString(R.string.please_select_your_answer)
                questionTv.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_rectangle_filled_white_outline_black_r16
                )
                setQuestionMargins(
                    left = DimenUtils.dp(value = 15f),
                    top = DimenUtils.dp(value = 16f)
                )
            } else {
                titleTv.text = getString(R.string.poll_result)
                questionTv.background = null
                setQuestionMargins(
                    left = DimenUtils.dp(value = 0f),
                    top = DimenUtils.dp(value = 0f)
                )
            }

            // A null or blank question hides the question view instead of showing an empty
            // formatted string.
            if (data.question.isNullOrBlank()) {
                ViewUtils.hide(questionTv)
            } else {
                val questionStr = String.format(getString(R.string.question_str), data.question)
                questionTv.text = questionStr
                ViewUtils.show(questionTv)
            }

            optionRv.adapter = adapter
            adapter.setKind(data.kind.toString())
            adapter.setCorrectAnswer(data.correctAnswer)
            // A null submitted flag counts as unlocked.
            adapter.setLocked(ViewUtils.orFalse(mLiveSessionViewModel.isSubmitted()))
            // Sorting by option index makes list positions follow option order, which
            // markSelectedOption and onOptionClicked rely on.
            adapter.submitList(
                data.optionList?.sortedBy { option -> option.index },
                Runnable { onPollListSubmitted(pollData = data) })
        }
    }

    private fun setQuestionMargins(left: Int, top: Int) {
        // Margins are pixel values from DimenUtils.dp; right and bottom are always reset to 0.
        val params = mBinding.questionTv.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, 0, 0)
    }

    /**
     * Bound to ivClose; the submit button is disabled only while the fragment is attached, but the
     * tracking call always runs.
     */
    private fun onSubmitClick(view: View) {
        mLiveSessionViewModel.trackSubmit(tag = TAG)
        if (isAdded) {
            mLiveSessionViewModel.setSubmitEnabled(enabled = false)
        }
    }

    fun setOptionsEnabled(isEnabled: Boolean) {
        adapter.setEnabled(isEnabled = isEnabled)
    }

    /**
     * Re-sorts the poll's options and, when the saved selection passes both ViewUtils checks
     * against the list size, marks that option and resubmits the list with no commit callback.
     * Example: selection 2 with four options marks the third option.
     */
    private fun markSelectedOption(pollData: CreatedPollData, model: SelectedPollOption) {
        pollData.optionList?.sortedBy { option -> option.index }?.let { options ->
            if (ViewUtils.hasSelection(selection = model.selection)
                && ViewUtils.isIndexValid(size = options.size, index = model.selection ?: -1)) {
                options[model.selection ?: 0].isSelected = true
                adapter.submitList(options)
            }
        }
    }

    /**
     * Once submitted, a click only tracks the poll chat and unlocks submit. Otherwise, unless
     * read-only, the clicked option becomes the single selection and is saved before the view
     * model is told.
     */
    fun onOptionClicked(optionData: OptionData) {
        if (ViewUtils.isTrue(value = mLiveSessionViewModel.isSubmitted())) {
            mLiveSessionViewModel.chatTracker()?.track(
                tab = ChatTracker.ChatTab.POLL,
                value = mLiveSessionViewModel.pollChatId()
            )
            mLiveSessionViewModel.setSubmitLocked(locked = false)
        } else {
            if (!mLiveSessionViewModel.isReadOnly()) {
                val options = adapter.currentList
                options.forEachIndexed { index, item ->
                    val option = item
                    val optionIndex = option.index
                    // Matches on option index, so every other option is deselected in the same
                    // pass.
                    option.isSelected = optionIndex == optionData.index

                    if (!adapter.isTimedOut()) {
                        val isSelected = ViewUtils.orFalse(value = option.isSelected)
                        if (isSelected) {
                            // Correctness compares the list position with correctAnswerIndex: with
                            // correctAnswerIndex 1, tapping the second row saves boolToInt(true).
                            val correctnessState = ViewUtils.boolToInt(
                                correctAnswerIndex == index
                            )
                            mLiveSessionViewModel.saveSelectedOption(
                                option = SelectedPollOption(
                                    index = index,
                                    pollId = pollId,
                                    correct = correctnessState
                                )
                            )
                        }
                    }
                }
                // The items were changed in place, so the whole list is redrawn instead of diffing
                // a new list.
                adapter.notifyDataSetChanged()
            }
            // Runs even in read-only mode, after any local selection changes.
            mLiveSessionViewModel.selectOption(option = optionData)
        }
    }

    /**
     * The three counter rows and the bottom view always share one visibility value.
     */
    private fun setControlsVisibility(visibility: Int) {
        mBinding.llCorrectAnswers.visibility = visibility
        mBinding.llWrongAnswers.visibility = visibility
        mBinding.llQuesAttempted.visibility = visibility
        mBinding.bottomView2.visibility = visibility
    }
}
