package app.base.ui

import co.classplus.app.data.network.retrofit.RetrofitException

/** A failed server call as a screen receives it: the call's error, when it came from the server. */
class ApiException(val retrofitException: RetrofitException?) : Exception(retrofitException?.message, retrofitException) {
    /** The server's answer to the failed call: HTTP code and message; null when the server wasn't reached. */
    class ErrorModel(val code: Int, val message: String?)

    /** The wrapped failure itself, as some screens name it. */
    val exception: RetrofitException? = retrofitException

    val errorModel: ErrorModel? = retrofitException?.takeIf { it.code > 0 }?.let { ErrorModel(it.code, it.errorMessage) }

    /** The server's answer to the failed call (its message), when there is one. */
    val response get() = retrofitException?.response
}
