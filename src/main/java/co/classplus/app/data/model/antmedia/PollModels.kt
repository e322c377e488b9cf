package co.classplus.app.data.model.antmedia

/**
 * A poll as the tutor creates it: the question, its options, the correct option's index (if any)
 * and how long students have to answer. kind is "0" while it is being answered, "1" for its
 * results.
 */
data class CreatedPollData(
    val pollId: String?,
    val question: String?,
    val optionList: ArrayList<OptionData>?,
    val correctAnswer: Int?,
    val duration: Int = 30,
    val kind: Int = 0
)

/** The user's pick in a poll: the option's position (-1 none) and whether it was right (1, 0, -1 not judged). */
class SelectedPollOption(index: Int?, val pollId: String?, correct: Int?) {
    val selection: Int? = index
    var isCorrect: Int? = correct
}

/** The user's picks in the session's polls. */
class StudentPollResultsModel {
    val pollOptionsList: ArrayList<SelectedPollOption> = ArrayList()
}

/** A poll's outcome as the user's device reports it when the poll closes. */
data class PollSyncOptionData(
    val pollId: String,
    val correctAnswerCount: Int,
    val wrongAnswerCount: Int,
    val notAttemptedCount: Int,
    val selectedIndex: Int
)
