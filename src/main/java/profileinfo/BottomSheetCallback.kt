package profileinfo

/** What the OTP and terms sheets report to the screen that opened them; a screen overrides the ones it opens. */
interface BottomSheetCallback {
    fun onMobileVerified() {}
    fun onEmailVerified() {}
    fun onTermsAccepted() {}
}
