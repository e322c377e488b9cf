package app.base.ui

import co.classplus.app.data.network.retrofit.RetrofitException

/** A failed server call as a screen receives it: the call's error, when it came from the server. */
class ApiException(val retrofitException: RetrofitException?) : Exception(retrofitException?.message, retrofitException)
