package app.livesession

/** Kinds of live-session notices; callers pass the ordinal (snackbar colour and placement). */
enum class MessageType {
    INCOMING_MESSAGE,
    NETWORK_DISCONNECTED,
    NETWORK_CONNECTED,
    SESSION_TIMER_UPDATE,
    TUTOR_NETWORK_DISCONNECTED,
    ACCEPTED,
    REJECTED,
    OUTGOING_MESSAGE
}
