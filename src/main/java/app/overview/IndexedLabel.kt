package app.overview

/** A line of a list with its index: a number, or -1 for a heading. */
class IndexedLabel(var text: String?, var index: Int) : java.io.Serializable
