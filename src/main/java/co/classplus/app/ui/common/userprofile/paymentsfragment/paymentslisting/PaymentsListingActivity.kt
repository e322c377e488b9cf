/*
 * onCreate attaches a FeeTransactionsPresenter from the app graph, gives it the student from
 * PARAM_USER_ID, and requests the summary and then the transactions of one section. The presenter
 * answers through showPaymentSummary() and onTransactionsUpdated(). The summary view is inflated
 * on the first answer and reused after that. The list gets a new adapter on every update, built
 * over the rows the presenter holds at that moment. getIntentFor() stores only the section, the
 * title and the user id.
 */
package co.classplus.app.ui.common.userprofile.paymentsfragment.paymentslisting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payments.presenter.FeeTransactionsContract
import app.profile.payments.InstalmentViewHolder
import app.profile.payments.StudentSummaryViewHolder
import app.payments.presenter.FeeTransactionsPresenter
import app.payments.presenter.FeeTransactionsView
import app.ui.binding.PaymentsListingBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.payments.studentpayments.StudentSummary
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/** All of a student's instalments of one section of the payments tab: due (1), upcoming (2) or paid (3). */
class PaymentsListingActivity : BaseActivity(), FeeTransactionsView {

    lateinit var presenter: FeeTransactionsContract<FeeTransactionsView>
    private lateinit var binding: PaymentsListingBinding
    private var summaryView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentsListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = intent.getStringExtra(PARAM_PAYMENT_TYPE)
        @Suppress("UNCHECKED_CAST")
        presenter = ClassplusApplication.getInstance().graph.get(FeeTransactionsPresenter::class.java) as FeeTransactionsContract<FeeTransactionsView>
        presenter.onAttach(this)
        // A missing user extra gives a student id of -1.
        presenter.setStudent(StudentBaseModel().apply { studentId = intent.getIntExtra(PARAM_USER_ID, -1) })
        binding.instalmentsList.layoutManager = LinearLayoutManager(this)
        // Section 1 maps to unpaid, 2 to upcoming, and anything else, including a missing extra
        // (0), maps to paid.
        val type = when (intent.getIntExtra(PARAM_SECTION, 0)) { 1 -> "unpaid"; 2 -> "upcoming"; else -> "paid" }
        presenter.loadSummary(-1)
        presenter.loadTransactions(type, -1)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    /** The overview (due, upcoming, paid totals) above the list, as on the payments tab. */
    override fun showPaymentSummary(summary: StudentSummary?) {
        // On the first call the summary is inserted as the root's second child, with its order
        // view hidden; later calls rebind the same view.
        val view = summaryView ?: layoutInflater.inflate(R.layout.layout_user_profile_payment_summary_item, binding.root, false)
            .also { summaryView = it; it.findViewById<View>(R.id.order).visibility = View.GONE; binding.root.addView(it, 1) }
        // A fresh holder each time only binds the summary onto the kept view.
        StudentSummaryViewHolder(view).bind(summary)
    }

    /** Rows as the payments tab draws them; a tap on a due row reminds the student. */
    override fun onTransactionsUpdated() {
        // The rows are captured here, and null counts as empty; a later update replaces the whole
        // adapter rather than changing this list.
        val rows = presenter.getTransactions().orEmpty()
        val section = intent.getIntExtra(PARAM_SECTION, 0)
        // This holder is built only for its bindInstalmentView(); the view inflated for it is
        // never added to the screen.
        val rowBinder = InstalmentViewHolder(layoutInflater.inflate(R.layout.layout_user_profile_payment_instalment_item, binding.root, false), null, null)
        binding.instalmentsList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_installment_item, parent, false)) {}
            override fun getItemCount() = rows.size
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The section is passed so each row is drawn as its section needs.
                rowBinder.bindInstalmentView(holder.itemView, rows[position], section)
                // The section is fixed for the whole adapter, so recycled views never carry a
                // reminder listener into another section.
                if (section == 1) holder.itemView.setOnClickListener { presenter.sendReminder(rows[position], -1) }
            }
        }
    }

    companion object {
        private const val PARAM_SECTION = "PARAM_SECTION"
        private const val PARAM_PAYMENT_TYPE = "PARAM_PAYMENT_TYPE"
        private const val PARAM_USER_ID = "PARAM_USER_ID"

        /**
         * A null userId is stored as -1, the same default onCreate reads.
         */
        @JvmStatic
        fun getIntentFor(context: Context, section: Int, paymentType: String, instalmentType: String, userId: Int?, tabCategory: String?): Intent =
            Intent(context, PaymentsListingActivity::class.java).putExtra(PARAM_SECTION, section)
                .putExtra(PARAM_PAYMENT_TYPE, paymentType).putExtra(PARAM_USER_ID, userId ?: -1)
    }
}
