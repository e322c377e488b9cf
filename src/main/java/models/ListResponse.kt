package models

import co.classplus.app.data.model.base.BaseResponseModel

/** A server answer whose data is a list. */
class ListResponse<T> : BaseResponseModel() {
    var data: ArrayList<T>? = null
}
