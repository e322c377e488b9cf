package timer

/** The countdown of a poll being answered: a tick with the time left, then the end. */
sealed class PollTimerEvent {
    class Tick(val remainingMillis: Long) : PollTimerEvent()
    object Finished : PollTimerEvent()
}
