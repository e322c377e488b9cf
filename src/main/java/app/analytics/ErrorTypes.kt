package app.analytics

/** The error_type values that error reports carry. */
object ErrorTypes {
    const val EXO_ERR_TYPE_AUDIO = "exo_audio"
    const val EXO_ERR_TYPE_PLAYBACK = "exo_playback"
}
