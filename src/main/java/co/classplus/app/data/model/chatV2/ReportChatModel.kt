package co.classplus.app.data.model.chatV2

/** The report sheet's heading, description and reasons. */
data class ReportChatModel(
    val headerText: String?,
    val headerDescription: String?,
    val options: List<ReportAbuseType>
)
