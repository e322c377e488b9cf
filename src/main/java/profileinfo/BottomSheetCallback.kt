package profileinfo

/** What the OTP and terms sheets report to the screen that opened them; a screen overrides the ones it opens. */
interface BottomSheetCallback {
    /** The profile Info tab knows a verified mobile as onEditClicked: it goes on to edit the section. */
    fun onMobileVerified() = onEditClicked()
    fun onEditClicked() {}
    fun onEmailVerified() {}
    fun onTermsAccepted() {}
}
