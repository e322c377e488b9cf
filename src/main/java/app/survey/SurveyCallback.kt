package app.survey

/** What the survey form's rows report to its screen: answers, and the picks that load dependent options. */
interface SurveyCallback {
    /** A question's answer: the chosen option ids, or the typed text. */
    fun saveAnswer(questionId: String, selectedIds: HashSet<String>?, text: String?)
    /** Chips changed: the question's chosen option ids. */
    fun onOptionsUpdated(questionId: String, selectedIds: HashSet<String>, text: String?)
    /** A multi-level pick: the options of the question at nextPosition depend on it. */
    fun onMultiLevelSelected(questionId: String?, selectedOptionId: String, nextPosition: Int)
    /** A dependent question lost its options: its answer goes too. */
    fun resetChildAnswer(questionId: String?)
    fun onChildrenCleared()
}
