package app.course.content

import co.classplus.app.data.model.videostore.content.ContentBaseModel

/** The host of a course's content screen: the course's price and purchase state, and where taps lead. */
interface ContentListener {
    fun logEvent(event: String, isPurchased: Boolean)
    fun getCoursePrice(): Long
    fun isPurchased(): Boolean?
    fun onLockedContentSelected(courseId: Int, content: ContentBaseModel, price: Long, name: String)
    fun onVideoSelected(contentId: Int, price: Long, courseId: Int, name: String)
    fun onRetry3()
    fun onSamplingAccess()
    fun isSamplingPurchased(): Boolean
    fun isSamplingEnabled(): Boolean
    fun showPurchaseDialog()
    fun onCheckoutRequested(source: String, isSampling: Boolean)
}
