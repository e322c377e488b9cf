/*
 * For each item, checks whether its url is available offline through the given manager and writes
 * 1 or 0 into status. Only items whose status changed are passed to the callback for stamping.
 * With notify set, the whole list is then passed on. Any exception goes to onNetworkError instead,
 * and items already updated keep their new status.
 */
package contentpresenter

import android.net.Uri
import co.classplus.app.data.DataManager
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.common.offline.manager.OfflineManager
import models.Content

/** Marks which content items are kept on the device, stamping those whose state changed. */
object ContentManager {

    interface ContentManagerCallback {
        fun onNetworkError(e1: RetrofitException?)
        fun onContentItemsUpdated(contentItemList: List<Content?>)
        fun updateContentTimestamp(content: Content)
    }

    fun processContent(
        dataManager: DataManager,
        manager: OfflineManager?,
        list: List<Content>,
        notify: Boolean,
        callback: ContentManagerCallback
    ) {
        try {
            for (content in list) {
                // A null manager or url counts as not offline; for example, status 1 with no
                // manager becomes 0 and is stamped.
                val offline = if (manager != null && content.url != null && manager.isAvailableOffline(Uri.parse(content.url))) 1 else 0
                if (offline != content.status) {
                    content.status = offline
                    callback.updateContentTimestamp(content)
                }
            }
            if (notify) callback.onContentItemsUpdated(list)
        } catch (e: Exception) {
            callback.onNetworkError(RetrofitException.from(e))
        }
    }
}

/** Logs a failed call of the content library. */
fun RetrofitException.logError() = app.common.utils.ErrorLogger.log(this)
