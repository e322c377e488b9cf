/*
 * Lists coupons through a coupon presenter from the app graph, which answers through an inner
 * screen object rather than through the activity itself. Coupons are fetched on every resume, the
 * first included, so a coupon made in the create screen shows on return. A submitted search code
 * is sent to be applied, and the floating button asks for a whole-number percentage to check. Each
 * answer reaches the screen object: found coupons rebuild the list, and everything else becomes a
 * toast.
 */
package coupon

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.MvpView
import app.common.utils.DateTimeUtils
import app.coupon.CouponAdapter
import app.coupon.CouponItem
import app.ui.binding.CouponListingBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.stan.xxnzg.R

/** Coupons: the org's coupons, look one up by its code, and check a percentage discount before using it. */
class CouponActivity : BaseActivity() {

    lateinit var presenter: CouponContract<CouponView>
    private lateinit var binding: CouponListingBinding
    private val coupons = ArrayList<CouponItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CouponListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        presenter = ClassplusApplication.getInstance().graph.get(CouponPresenter::class.java) as CouponContract<CouponView>
        // screen is a property set up at construction, so it already exists here even though it is
        // declared further down.
        presenter.onAttach(screen)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = CouponAdapter(coupons)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Blank queries are ignored; returning true marks the submit as handled.
                if (query.isNotBlank()) presenter.applyCoupon(query.trim())
                return true
            }

            // Returning false leaves typing to the SearchView's default handling.
            override fun onQueryTextChange(newText: String): Boolean = false
        })
        binding.fabIcon.setOnClickListener { askAmount() }
        binding.emptyButton.setText(R.string.create_coupon)
        binding.emptyButton.setOnClickListener { startActivity(android.content.Intent(this, app.coupon.CreateCouponActivity::class.java)) }
    }

    /** The org's coupons, again after one is created. */
    override fun onResume() {
        super.onResume()
        presenter.fetchCoupons()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    private fun askAmount() {
        val input = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        AlertDialog.Builder(this).setTitle(R.string.discount_percent).setView(input).setPositiveButton(R.string.done) { _, _ ->
            presenter.validateAmount(input.text.toString().toIntOrNull() ?: 0)
        }.show()
    }

    /** What the presenter talks to: the coupon answers and its messages. */
    private val screen = object : CouponView, MvpView {
        override fun onCouponFetched(response: CouponBaseModel?) = showCoupon(response)
        override fun showAmountError(message: String?) = showToast(message)
        override fun onAmountValidated(valid: Boolean?) {
            // A null answer counts as not valid.
            Toast.makeText(this@CouponActivity, if (valid == true) R.string.discount_is_valid else R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
        override fun showToast(message: String?) = this@CouponActivity.showToast(message)
        override fun showStatus(status: Int) = this@CouponActivity.showStatus(status)
    }

    /** Lists the org's coupons, or the one that a search found. */
    private fun showCoupon(response: CouponBaseModel?) {
        // A list of coupons wins over a single one; with neither, or with no response, a toast
        // shows and the list stays as it was.
        val found = response?.data?.coupons ?: response?.data?.coupon?.let { listOf(it) } ?: return showToast(getString(R.string.something_went_wrong))
        coupons.clear()
        for (coupon in found) {
            // An end time that is absent or not a whole number reads as unlimited.
            val end = coupon.endDateTime?.toLongOrNull()?.let { DateTimeUtils.formatDate(it, DateTimeUtils.DATE_FORMAT) } ?: getString(R.string.unlimited)
            coupons.add(CouponItem(coupon.code, coupon.name, getString(R.string.valid_till, end), getString(R.string.assign_caps)))
        }
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // The empty state shows only when no coupons were found.
        binding.llEmptyState.visibility = if (coupons.isEmpty()) View.VISIBLE else View.GONE
    }

}
