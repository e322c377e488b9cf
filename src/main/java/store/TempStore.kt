package store

/** A list's scratch space for values kept while it shows; the chat list holds one and stores nothing yet. */
class TempStore
