package app.config

/** The app is restarting (signed out) for [purpose]; the screen observing it goes to sign-in. */
data class RestartState(val restart: Boolean, val purpose: String)
