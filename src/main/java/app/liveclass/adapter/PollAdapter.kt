package app.liveclass.adapter

import adapter.BatchTestsViewModel
import co.classplus.app.data.model.antmedia.OptionData

/**
 * The HMS polls panel's option rows: the socket panel's poll adapter under the names
 * HMSPollsFragment uses. Time over while answering with no pick makes the poll count as timed out.
 */
class PollAdapter(onOptionSelected: (OptionData) -> Unit) : BatchTestsViewModel(onOptionSelected) {

    /** In live-leaderboard mode the fragment records no pick; the rows stay as they are. */
    private var showingLeaderboard = false

    fun setPollKind(kind: String) = setKind(kind)

    fun setShowingLeaderboard(showing: Boolean) {
        showingLeaderboard = showing
    }

    fun setTimeOver(isTimeOver: Boolean) = setEnabled(!isTimeOver)

    fun isTimeOver(): Boolean = isTimedOut()

    fun getCorrectStatus(): Int? = answerState()

    fun getSelectedIndex(): Int = selectedIndex()
}
