package co.classplus.app.data.model.kycSurvey

/**
 * A survey question: typed input, single or multi choice (chips), a dropdown, or a multi-level
 * dropdown whose pick fills the options of the next question (the one whose parentId is this id).
 */
class SurveyQuestionModel {
    var id: String? = null
    var name: String? = null
    var desc: String? = null
    var type: String? = null
    var isRequired: Boolean = false
    var placeholder: String? = null
    var answerText: String? = null
    var parentId: String? = null
    var options: ArrayList<SurveyQuestionOptions> = ArrayList()
}
