package app.config

/**
 * The whole network config as saved (network_config.txt) or bundled: base URLs and the app's ids.
 * [toCurrentConfig] gives the view of it that the network layer reads.
 */
data class CompleteConfig(
    var apiBaseUrl: String = "",
    var apiUrlAlt: String = "",
    var chatApiUrl: String = "",
    var cmsUrl: String = "",
    var chatSocketUrl: String = "",
    var liveSocketUrl: String = "",
    var diyApiUrl: String = "",
    var eventApiUrl: String = "",
    var roadblockUrl: String = "",
    var clientId: String = "",
    var orgId: String = "",
    var orgCode: String = "",
    var appVersion: String = ""
) {
    fun toCurrentConfig(): CurrentConfig = CurrentConfig(this)

    companion object {
        /** A config whose every URL is one server (the stand-in on this machine). */
        @JvmStatic
        fun forServer(baseUrl: String, orgId: String, orgCode: String, appVersion: String) = CompleteConfig(
            apiBaseUrl = baseUrl, apiUrlAlt = baseUrl, chatApiUrl = baseUrl, cmsUrl = baseUrl,
            chatSocketUrl = baseUrl, liveSocketUrl = baseUrl, diyApiUrl = baseUrl, eventApiUrl = baseUrl,
            roadblockUrl = baseUrl, clientId = "53", orgId = orgId, orgCode = orgCode, appVersion = appVersion
        )
    }
}
