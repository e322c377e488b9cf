package co.classplus.app.data.model.resources

import co.classplus.app.ui.common.appSharability.data.AppSharingData

/** The answer to a video added to the resources: the share card of the new video, when it has one. */
data class AddResourceResponseModel(val data: Data?) {
    class Data(val shareabilityData: AppSharingData?)
}
