package co.classplus.app.data.model.liveClasses

/** One info row of a live class's details sheet. */
data class LiveInfo(val title: String?, val text: String?, val icon: String?)
