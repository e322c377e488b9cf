package app.apkinstall

/**
 * What the update sheet tells its host (the home drawer): install asked for, or sheet closed.
 * The sheet calls them onInstallClicked and onCloseClicked; the host knows them as
 * onApkUpdateRequested and onApkUpdateDismissed.
 */
interface ApkInstallListener {
    fun onApkUpdateRequested()
    fun onApkUpdateDismissed()
    fun onInstallClicked() = onApkUpdateRequested()
    fun onCloseClicked() = onApkUpdateDismissed()
}
