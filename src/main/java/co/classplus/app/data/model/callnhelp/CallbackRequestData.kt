package co.classplus.app.data.model.callnhelp

/** The answer to a call-back request: what the result panel shows. */
class CallbackRequestData(val headingText: String? = null, val subHeadingText: String? = null, val messageIcon: String? = null)

/** The premium (support) team's numbers that the user may be called back on. */
class PremiumTutorsData {
    var tutorsList: ArrayList<Tutor>? = null

    class Tutor(val mobile: String)
}
