package co.classplus.app.data.model.videostore.overview

/** One error of a GraphQL answer. */
class ErrorModel {
    var message: String? = null
}
