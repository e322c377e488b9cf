package signup

/** Where sign-in goes next after a registration attempt. */
enum class LogUtil { OPEN_HOME, OPEN_OTP }
