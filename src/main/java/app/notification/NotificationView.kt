package app.notification

import co.classplus.app.data.model.notification.SmsCountModel

/** The notification screen as its presenter drives it. */
interface NotificationView {
    fun showLoading()
    fun hideLoading()
    fun showToast(message: String?)
    fun showSmsCount(detail: SmsCountModel.SmsCountDetailModel)
    fun onSuccess()
}
