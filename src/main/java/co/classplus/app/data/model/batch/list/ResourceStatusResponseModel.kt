package co.classplus.app.data.model.batch.list

import co.classplus.app.data.model.base.BaseResponseModel

/** The server's answer on whether a shared video resource (by its YouTube key) may be opened in a batch. */
class ResourceStatusResponseModel : BaseResponseModel()
