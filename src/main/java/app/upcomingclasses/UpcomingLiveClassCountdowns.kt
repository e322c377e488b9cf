package app.upcomingclasses

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveClassModel
import kotlinx.coroutines.delay

/**
 * Waits until the class starts (diffTime ms), then shows it live: the live-now label and the join
 * button instead of the scheduled label; a manager who is not the assignee gets no join button,
 * and when the button shows for a manager the assignee line takes the date line's place.
 */
suspend fun runCountdown(
    diffTime: Long, llLiveNowLabel: LinearLayout, tvScheduleLabel: TextView, tvGoLive: TextView,
    adapter: UpcomingLiveClassesPagerAdapter, item: UpcomingLiveClassModel, tvUpcomingAssignee: TextView, viewUpcoming: TextView
) {
    delay(diffTime)
    llLiveNowLabel.visibility = View.VISIBLE
    tvScheduleLabel.visibility = View.GONE
    tvGoLive.visibility = if (adapter.canManage && item.isAssignee != true) View.GONE else View.VISIBLE
    if (tvGoLive.visibility == View.VISIBLE && adapter.canManage) {
        tvUpcomingAssignee.visibility = View.VISIBLE
        viewUpcoming.visibility = View.GONE
    }
}

/**
 * A tutor may edit a class only until maxEditTime (ms from now): then the edit menu goes. With no
 * limit (0) the menu stays; once the class is live (join shown) it goes too.
 */
suspend fun runMaxEditCountdown(
    ivUpcomingMenu: ImageView, item: UpcomingLiveClassModel, maxEditTime: Long, tvGoLive: TextView, adapter: UpcomingLiveClassesPagerAdapter
) {
    if (maxEditTime == 0L && item.maxEditTime == null && tvGoLive.visibility != View.VISIBLE) return
    if (maxEditTime > 0) delay(maxEditTime)
    ivUpcomingMenu.visibility = View.GONE
}
