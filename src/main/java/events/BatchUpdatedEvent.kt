package events

/** Posted on the app's event bus when a batch's details or students change. */
class BatchUpdatedEvent(val isUpdated: Boolean)
