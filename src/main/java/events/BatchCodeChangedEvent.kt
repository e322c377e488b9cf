package events

/** Posted on the app's event bus when a batch's code changes; code is the new one. */
class BatchCodeChangedEvent(val code: String?) {
    val batchCode get() = code
}
