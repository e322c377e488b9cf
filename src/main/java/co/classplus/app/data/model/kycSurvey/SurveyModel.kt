package co.classplus.app.data.model.kycSurvey

import co.classplus.app.data.model.base.BaseResponseModel

/** A survey: its title and questions. */
class SurveyModel : BaseResponseModel() {
    var data: SurveyData? = null

    class SurveyData {
        var id: Int = -1
        var title: String? = null
        var questions: ArrayList<SurveyQuestionModel> = ArrayList()
    }
}

/** The options that a multi-level pick gives the next question. */
class SurveyOptionsModel : BaseResponseModel() {
    var data: ArrayList<SurveyQuestionOptions>? = null
}
