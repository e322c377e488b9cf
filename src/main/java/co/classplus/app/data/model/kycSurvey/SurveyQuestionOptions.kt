package co.classplus.app.data.model.kycSurvey

/** An option of a survey question; isSelected is the user's pick. */
class SurveyQuestionOptions {
    var id: String? = null
    var name: String? = null
    var isSelected: Boolean = false
}
