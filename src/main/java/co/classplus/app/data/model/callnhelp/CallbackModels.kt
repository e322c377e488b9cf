package co.classplus.app.data.model.callnhelp

import co.classplus.app.data.model.base.BaseResponseModel

/** The server's answers of the call-back sheet. */
class CallbackModels {
    class Tutors : BaseResponseModel() { var data: PremiumTutorsData? = null }
    class Request : BaseResponseModel() { var data: CallbackRequestData? = null }
}
