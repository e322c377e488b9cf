package app.share

/** The share card's callback (h9.ShareCallback) under the name its screens import. */
typealias ShareCallback = h9.ShareCallback
