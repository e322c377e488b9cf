package events

/** Posted on the app's event bus when the signed-in user's batches change (joined, left). */
class BatchEvent
