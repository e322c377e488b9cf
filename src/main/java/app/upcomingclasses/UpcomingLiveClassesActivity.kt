/*
 * Loads the signed-in user's upcoming live classes once at start and gives the same list to both
 * the pager and the list adapter, which call back here for join, edit and menu taps. Join and Go
 * live both open a deeplink. Edit runs a date picker, then a time picker, and sends the new time,
 * reloading both lists on success. Network calls share one composite disposable that is cleared
 * when the activity is destroyed.
 */
package app.upcomingclasses

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.common.utils.DeeplinkNavigator
import app.common.utils.TestConstants
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveClassModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

/**
 * The upcoming live classes of the signed-in user: the next ones as pages (join countdown) and all
 * of them as a list with date headers. A tutor may edit a class until its edit time runs out.
 */
class UpcomingLiveClassesActivity : AppCompatActivity(), UpcomingLiveClassesPagerAdapter.UpcomingLiveClassListener, UpcomingLiveClassesListAdapter.UpcomingLiveClassListener {

    private val disposables = CompositeDisposable()
    private val dataManager get() = ClassplusApplication.instance.getDataManager()
    lateinit var pagerAdapter: UpcomingLiveClassesPagerAdapter
    lateinit var listAdapter: UpcomingLiveClassesListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upcoming_live_classes)
        setTitle(R.string.upcoming_live_classes)
        val userType = dataManager.userType
        val isTutor = userType == TestConstants.UserRole.TUTOR.value
        // The pager gets lifecycleScope, which is cancelled when the activity is destroyed.
        pagerAdapter = UpcomingLiveClassesPagerAdapter(this, this, userType, isTutor, lifecycleScope)
        listAdapter = UpcomingLiveClassesListAdapter(this, userType, !isTutor)
        findViewById<ViewPager>(R.id.vp_upcoming_classes).adapter = pagerAdapter
        findViewById<RecyclerView>(R.id.rv_upcoming_classes).apply {
            layoutManager = LinearLayoutManager(this@UpcomingLiveClassesActivity)
            adapter = listAdapter
        }
        load()
    }

    private fun load() {
        disposables.add(
            dataManager.getUpcomingLiveClasses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val classes = response.data ?: arrayListOf()
                    pagerAdapter.updateList(true, false, classes)
                    listAdapter.updateUpcomingList(true, classes)
                    // The empty label follows the loaded list, so a reload that returns classes
                    // hides it again.
                    findViewById<View>(R.id.tv_no_upcoming_classes).visibility = if (classes.isEmpty()) View.VISIBLE else View.GONE
                }, { Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show() })
        )
    }

    override fun onDestroy() {
        // Clearing drops pending requests so their callbacks don't reach a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Picks the first deeplink that exists: for join, the card's CTA deeplink; then the class's
     * own; then one built from the screen name and id. For example, id 42 gives screen
     * JOIN_LIVE_CLASS with paramOne "42".
     */
    private fun open(screen: String, item: UpcomingLiveClassModel) {
        // Join goes where the class's card CTA points (its batch's class: a tutor starts it, a student joins it).
        val deeplink = (if (screen == SCREEN_JOIN) item.liveCard?.cta?.deeplink else null) ?: item.deeplink ?: DeeplinkModel().apply { this.screen = screen; paramOne = item.id.toString() }
        // A deeplink the navigator can't open ends in a short toast.
        if (!DeeplinkNavigator.openDeeplink(this, deeplink, null)) {
            Toast.makeText(this, R.string.not_available, Toast.LENGTH_SHORT).show()
        }
    }

    // --- pager ---
    override fun onJoinClicked(item: UpcomingLiveClassModel, position: Int) = open(SCREEN_JOIN, item)
    /** A tutor moves the class: the date, then the time, at its own; the stand-in keeps the new time and the lists reload. */
    override fun onEditClicked(item: UpcomingLiveClassModel, position: Int) {
        // Both pickers start at the class's scheduled time, or at the current time when it has
        // none.
        val time = Calendar.getInstance().apply { item.scheduleTime?.let { timeInMillis = it } }
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                time.set(year, month, day, hour, minute, 0)
                // Seconds are zeroed by the set above, but milliseconds would keep the value taken
                // from Calendar.getInstance, so this makes the sent time a whole minute.
                time.set(Calendar.MILLISECOND, 0)
                // On success both lists load afresh from the server. On failure the error's
                // message is toasted and nothing else changes.
                disposables.add(dataManager.updateLiveClass(item.id, JsonObject().apply { addProperty("scheduleTime", time.timeInMillis) })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ load() }, { Toast.makeText(this, RetrofitException.from(it).errorMessage, Toast.LENGTH_SHORT).show() }))
            }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), DateFormat.is24HourFormat(this)).show()
        }, time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * The popup is anchored to the whole pager, not to the card that was tapped.
     */
    override fun onMenuClicked(item: UpcomingLiveClassModel, position: Int) = showDotMenu(findViewById(R.id.vp_upcoming_classes), item, position)

    // --- list ---
    override fun onGoLiveClicked(upcomingLiveClassModel: UpcomingLiveClassModel, position: Int) = open(SCREEN_JOIN, upcomingLiveClassModel)

    override fun showDotMenu(view: View, upcomingLiveClassModel: UpcomingLiveClassModel, position: Int) {
        PopupMenu(this, view).apply {
            // Edit is the only item, and it is added only when the class's menu allows editing.
            if (upcomingLiveClassModel.upcomingDotMenu?.canEdit == true) menu.add(R.string.edit).setOnMenuItemClickListener {
                onEditClicked(upcomingLiveClassModel, position); true
            }
            show()
        }
    }

    companion object {
        /**
         * Screen name used both to pick the card's CTA deeplink and for the fallback deeplink
         * built in open.
         */
        const val SCREEN_JOIN = "JOIN_LIVE_CLASS"
    }
}
