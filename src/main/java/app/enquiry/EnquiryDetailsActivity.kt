/*
 * Loads one enquiry by the id in its deeplink and shows its name, mobile and status in the
 * toolbar, with its follow-up activities in a list. The enquiry itself comes straight from the
 * data manager through an Rx chain held in disposables. Activities, status changes, new
 * follow-ups, deletion and adding as a student go through the presenter, which calls back through
 * the view methods below. Until the fetch succeeds, enquiry holds only the id, so menu actions
 * used earlier see only that id.
 */
package app.enquiry

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.DateTimeUtils
import app.common.utils.DeeplinkNavigator
import app.ui.binding.EnquiryActivityItemBinding
import app.ui.binding.EnquiryDetailsBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.enquiry.Enquiry
import co.classplus.app.data.model.enquiry.EnquiryActivitiesModel
import co.classplus.app.data.model.enquiry.EnquiryActivity
import co.classplus.app.data.model.enquiry.EnquiryStatus
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import enquiry.EnquiryDetailsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import enquiry.EnquiryContract
import enquiry.EnquiryPresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One enquiry (deeplink ENQUIRY_DETAILS, paramOne its id), fetched: its status and follow-up
 * activities through the enquiry presenter; edit, delete, or add the enquirer as a student.
 */
class EnquiryDetailsActivity : BaseActivity(), EnquiryDetailsView {

    lateinit var presenter: EnquiryContract<EnquiryDetailsView>
    private lateinit var binding: EnquiryDetailsBinding
    private lateinit var enquiry: Enquiry
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EnquiryDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        presenter = ClassplusApplication.getInstance().graph.get(EnquiryPresenter::class.java) as EnquiryContract<EnquiryDetailsView>
        presenter.onAttach(this)
        val link = intent.getSerializableExtra(DeeplinkNavigator.PARAM_DEEPLINK_MODEL) as DeeplinkModel?
        enquiry = Enquiry().apply { id = link?.paramOne?.toIntOrNull() ?: -1 }
        val data = presenter.getDataManager()
        showLoading()
        // A success with no data keeps the placeholder and leaves the toolbar unset; any error
        // only hides the loader and shows a toast.
        disposables.add(data.getEnquiry(data.accessToken, enquiry.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hideLoading(); it.data?.let { found -> enquiry = found; showEnquiry() } }, { hideLoading(); showToast(R.string.something_went_wrong) }))
        binding.llStatusEdit.setOnClickListener { pickStatus() }
        binding.cvActivityCall.setOnClickListener { addActivity("call") }
        binding.cvActivityCounselling.setOnClickListener { addActivity("counselling") }
        binding.cvActivityDemo.setOnClickListener { addActivity("demo") }
        binding.rvActivities.layoutManager = LinearLayoutManager(this)
        // Edit opens the form with the enquiry as loaded, so EnquiryActivity saves it through its
        // edit path.
        binding.toolbar.menu.add(0, 1, 1, R.string.edit).setOnMenuItemClickListener {
            startActivity(Intent(this, app.enquiry.EnquiryActivity::class.java).putExtra(app.enquiry.EnquiryActivity.PARAM_ENQUIRY, enquiry)); true
        }
        binding.toolbar.menu.add(0, 2, 2, R.string.add_as_student).setOnMenuItemClickListener { presenter.fetchBatches(); true }
        binding.toolbar.menu.add(0, 3, 3, R.string.delete).setOnMenuItemClickListener { presenter.deleteEnquiry(enquiry.id, -1); true }
        // Activities are requested right away, alongside the enquiry fetch, using the id from the
        // link.
        presenter.getEnquiryActivities(enquiry.id, -1)
    }

    private fun showEnquiry() {
        binding.toolbar.title = enquiry.name
        binding.toolbar.subtitle = enquiry.mobile
        // A null status is shown as open.
        showStatus(EnquiryStatus.valueOfStatusName(enquiry.status ?: "open", this))
    }

    override fun onDestroy() {
        // Disposing first stops the fetch from calling back into a destroyed screen.
        disposables.dispose()
        presenter.onDetach()
        super.onDestroy()
    }

    private fun showStatus(status: EnquiryStatus?) {
        // When no known status matches, the raw status string is shown instead.
        binding.tvEnquiryStatus.text = status?.name ?: enquiry.status
    }

    private fun pickStatus() {
        val statuses = EnquiryStatus.getEnquiryStatuses(this)
        // which indexes the same list whose names fill the dialog, so the picked status is
        // statuses[which].
        AlertDialog.Builder(this).setItems(statuses.map { it.name }.toTypedArray()) { _, which ->
            presenter.updateEnquiryStatus(enquiry.id, statuses[which], -1)
        }.show()
    }

    /** A follow-up of the given type, due this time tomorrow. */
    private fun addActivity(type: String) {
        // Adding one to DAY_OF_MONTH rolls over month ends, so Jan 31 at 10:00 becomes Feb 1 at
        // 10:00. Locale.US keeps the formatted text the same on every device locale.
        val due = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        presenter.addActivity(enquiry.id, EnquiryActivity(type = type, endTime = SimpleDateFormat(DateTimeUtils.getDateTimePattern(), Locale.US).format(due.time)), -1)
    }

    override fun showToast(resId: Int) = showToast(getString(resId))

    override fun onBatchesFetched(batches: ArrayList<BatchBaseModel>?) {
        // A null batch list shows an empty dialog. picked starts all false and follows every check
        // and uncheck, and on done only the checked batches are sent, in list order.
        val list = batches.orEmpty()
        val picked = BooleanArray(list.size)
        AlertDialog.Builder(this).setTitle(R.string.add_as_student)
            .setMultiChoiceItems(list.map { it.name }.toTypedArray(), picked) { _, which, checked -> picked[which] = checked }
            .setPositiveButton(R.string.done) { _, _ ->
                presenter.addStudent(enquiry.name, enquiry.mobile, ArrayList(list.filterIndexed { i, _ -> picked[i] }), enquiry.id)
            }.show()
    }

    override fun onEnquiryStatusUpdated(status: EnquiryStatus?) {
        // The stored status takes the status value, not its display name, which is what
        // showEnquiry parses.
        enquiry.status = status?.value
        showStatus(status)
    }

    override fun onEnquiryDeleted() = finish()

    override fun onEnquiryActivitiesFetched(activities: EnquiryActivitiesModel) {
        val rows = activities.data.orEmpty()
        // Each fetch installs a new adapter over its own rows, replacing the previous list.
        binding.rvActivities.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(EnquiryActivityItemBinding.inflate(layoutInflater, parent, false).root) {}
            override fun getItemCount() = rows.size
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val row = rows[position]
                // bind wraps the view inflated in onCreateViewHolder, so a recycled row is rebound
                // without being inflated again.
                val item = EnquiryActivityItemBinding.bind(holder.itemView)
                item.activityTitle.text = row.type?.replaceFirstChar { it.titlecase(Locale.getDefault()) }
                item.activityDate.text = presenter.formatApiDate(row.endTime, SERVER_TIME)
                item.activityTime.text = presenter.formatDisplayDate(row.endTime, SERVER_TIME)
                item.followupStatus.text = row.status
                // a pending follow-up is marked done with a tap
                item.followupStatus.setOnClickListener { if (row.status == "pending") presenter.updateActivity(enquiry.id, row.id, "done", -1) }
            }
        }
    }

    companion object {
        /** How the server writes an activity's time. */
        private const val SERVER_TIME = "yyyy-MM-dd HH:mm:ss"
    }

    override fun onStudentAdded() {
        // The status is changed here only, to match a successful add as student.
        enquiry.status = "converted"
        showStatus(EnquiryStatus.valueOfStatusName("converted", this))
    }
}
