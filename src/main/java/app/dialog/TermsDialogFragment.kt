/*
 * Shows terms and conditions in a dialog the user cannot cancel. It has a header, a scrolling list
 * whose first entry is the description, and an accept button. The list is built in onCreateView
 * through setupViews, and scroll events enable the accept button. Pressing accept only calls
 * TermsListener.onAccept; the fragment does not dismiss itself.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TermsDialogBinding
import co.classplus.app.data.model.login_signup_otp.TermsAndConditionsMeta
import co.stan.xxnzg.R

class TermsDialogFragment(
    private val termsData: TermsAndConditionsMeta,
    private val listener: TermsDialogFragment.TermsListener
) : DialogFragment() {

    private lateinit var binding: TermsDialogBinding

    interface TermsListener {
        fun onAccept()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Non-cancelable means back presses and outside touches do not close the dialog. setStyle
        // has to run here, before the dialog is created, to take effect.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.AlertDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater. The unattached root is returned for
        // DialogFragment to place.
        binding = TermsDialogBinding.inflate(layoutInflater)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        binding.termsPointersList.layoutManager = LinearLayoutManager(binding.termsPointersList.context)
        // The description is shown as the first entry of the list
        termsData.descriptionText?.let { termsData.termsAndConditionsList?.add(0, it) }
        // The insert happens before the adapter is built, so the adapter receives the list with
        // the description at index 0. If termsAndConditionsList is null, nothing is inserted and
        // the adapter gets null.
        binding.termsPointersList.adapter = TermsAdapter(termsData.termsAndConditionsList)

        binding.termsPointersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) turns false once the list cannot move further down, so
                // reaching the end enables the button. Nothing here disables it again.
                if (!recyclerView.canScrollVertically(1)) {
                    binding.acceptButton.isEnabled = true
                }
            }
        })

        binding.headerText.text = termsData.headerText
        binding.acceptButton.setOnClickListener { onContinueClicked(it) }
    }

    private fun onContinueClicked(view: View) {
        listener.onAccept()
    }
}
