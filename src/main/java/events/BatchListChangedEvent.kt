package events

/** Posted on the app's event bus when the list of batches changes. */
class BatchListChangedEvent
