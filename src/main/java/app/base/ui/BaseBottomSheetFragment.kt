package app.base.ui

import android.app.ProgressDialog
import android.widget.Toast
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The base of the app's bottom sheets: a loading indicator and toasts. */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    private var progressDialog: ProgressDialog? = null

    /** Creates the sheet's view models from the app's graph. */
    open fun getViewModelFactory(): ViewModelFactory = co.classplus.app.ClassplusApplication.getInstance().graph.get(ViewModelFactory::class.java)

    /** Fills the sheet's @Inject fields from the app's graph. */
    open fun getComponent(): di.ScreenInjector = di.ScreenInjector(co.classplus.app.ClassplusApplication.getInstance().graph, null)

    open fun showLoading() {
        val context = context ?: return
        if (progressDialog == null) progressDialog = ProgressDialog(context).apply {
            setCancelable(false)
            setMessage(getString(R.string.loading))
        }
        progressDialog?.show()
    }

    open fun hideLoading() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    open fun showToast(message: String?) {
        val context = context ?: return
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }
}
