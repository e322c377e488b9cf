package mg

/** One error of a GraphQL answer. */
class ErrorModel {
    var message: String? = null
}
