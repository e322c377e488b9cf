package app.common.utils

import app.base.ui.ResourceStatus
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.ui.base.Resource

/** Tests of the TestBook provider: they open with the session's TestBook token. */
object TestBookHelper {
    /** Reports loading, then the test to open (true) or an error when there is no token. */
    @JvmStatic
    fun checkTestBook(token: String?, courseId: Int, content: ContentBaseModel, callback: (Resource<Pair<Boolean, ContentBaseModel?>>) -> Unit) {
        callback(Resource.loading())
        if (token.isNullOrEmpty()) callback(Resource.error(IllegalStateException("No TestBook session")))
        else callback(Resource(ResourceStatus.SUCCESS, Pair(true, content), null))
    }

    /** The course updates feed's name for checkTestBook. */
    @JvmStatic
    fun launchTest(token: String?, courseId: Int, content: ContentBaseModel, callback: (Resource<Pair<Boolean, ContentBaseModel?>>) -> Unit) =
        checkTestBook(token, courseId, content, callback)
}
