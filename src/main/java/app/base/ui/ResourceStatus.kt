package app.base.ui

/** The state of a [co.classplus.app.ui.base.Resource]. */
enum class ResourceStatus { LOADING, SUCCESS, ERROR }
