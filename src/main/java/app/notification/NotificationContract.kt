package app.notification

import android.os.Bundle
import java.util.Calendar

/** Create or edit a notification, count its SMS, retry a failed call. */
interface NotificationContract<V : NotificationView> {
    fun retryRequest(data: Bundle?, apiTag: String?)
    fun isPast(dateTimeCalendar: Calendar): Boolean
    fun fetchSmsCount(message: String?, type: String)
    fun createNotification(notificationDataJson: String?)
    fun editNotification(notificationDataJson: String?, id: String?)
}
