package app.settings

/** The settings screen as its presenter drives it. */
interface SettingsView {
    fun showLoading()
    fun hideLoading()
    fun showToast(resId: Int)
    fun onGroupStudyUpdateFailed()
    fun onEmailUpdateFailed()
    fun onSmsUpdateFailed()
    fun onDeviceRemoved()
}
