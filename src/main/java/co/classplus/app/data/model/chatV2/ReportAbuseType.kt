package co.classplus.app.data.model.chatV2

/** One reason a chat can be reported for. */
data class ReportAbuseType(val id: Int, val name: String?)
