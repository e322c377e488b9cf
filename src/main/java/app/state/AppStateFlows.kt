package app.state

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide state that screens watch: the user's config and the app settings once fetched, and a
 * tick each time the signed-in user or the org changes.
 */
object AppStateFlows {
    private val userConfig = MutableStateFlow<Any?>(null)
    private val appSettings = MutableStateFlow<Any?>(null)
    private val userUpdate = MutableStateFlow(0L)
    private val orgUpdate = MutableStateFlow(0L)

    fun getUserConfigFlow(): MutableStateFlow<Any?> = userConfig
    fun getAppSettingsFlow(): MutableStateFlow<Any?> = appSettings
    fun getUserUpdateFlow(): MutableStateFlow<Long> = userUpdate
    fun getOrgUpdateFlow(): MutableStateFlow<Long> = orgUpdate

    fun notifyUserUpdated() { userUpdate.value = userUpdate.value + 1 }
    fun notifyOrgUpdated() { orgUpdate.value = orgUpdate.value + 1 }
}
