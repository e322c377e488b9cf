package co.classplus.app.ui.base

import app.base.ui.ResourceStatus

/** A value that is loading, has arrived, or failed, as LiveData hands it to the screens. */
class Resource<T>(val status: ResourceStatus, val data: T?, val error: Throwable?) {
    companion object {
        @JvmStatic @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(ResourceStatus.LOADING, data, null)

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null)

        @JvmStatic @JvmOverloads
        fun <T> error(error: Throwable?, data: T? = null): Resource<T> = Resource(ResourceStatus.ERROR, data, error)
    }
}
