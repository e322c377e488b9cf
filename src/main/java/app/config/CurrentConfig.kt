/*
 * Reads the held CompleteConfig's URL fields on each call, so changes to that config's fields show
 * through; toString prints only the api, chat and cms URLs.
 */
package app.config

/** The URLs of the config in use, read by AppSessionInfo. */
class CurrentConfig(private val config: CompleteConfig) {
    fun apiBaseUrl() = config.apiBaseUrl
    fun apiUrlAlt() = config.apiUrlAlt
    fun chatApiUrl() = config.chatApiUrl
    fun cmsUrl() = config.cmsUrl
    fun chatSocketUrl() = config.chatSocketUrl
    fun liveSocketUrl() = config.liveSocketUrl
    fun diyApiUrl() = config.diyApiUrl
    fun eventApiUrl() = config.eventApiUrl
    fun roadblockUrl() = config.roadblockUrl

    override fun toString() = "CurrentConfig(api=${apiBaseUrl()}, chat=${chatApiUrl()}, cms=${cmsUrl()})"
}
