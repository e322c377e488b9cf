/*
 * Shows a two-option dialog with a message and an optional detail line. newInstance saves the four
 * strings as fragment arguments, and initView restores them while onCreateView runs, then fills
 * the views. Option taps call a private listener that is set through setListener. Because the
 * listener is not in the arguments, a recreated fragment has none until setListener is called
 * again.
 */
package app.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import co.stan.xxnzg.R
import app.common.extensions.gone
import app.common.extensions.show
import app.common.listeners.DialogActionListener
import app.ui.binding.OptionDialogBinding

class OptionDialogFragment : DialogFragment() {
    /**
     * Readable from outside but assigned only in onCreateView, so it is null before the view
     * exists.
     */
    var binding: OptionDialogBinding? = null
        private set
    /**
     * Held in a field, not the arguments, so it does not survive recreation of the fragment.
     */
    private var listener: DialogActionListener? = null
    var leftOption: String? = null
    var rightOption: String? = null
    var message: String? = null
    var detailMessage: String? = null

    companion object {

        fun newInstance(
            leftOption: String?,
            rightOption: String?,
            message: String?,
            detailMessage: String?
        ): OptionDialogFragment {
            val args = Bundle()
            args.putString("LEFT_OPTION", leftOption)
            args.putString("RIGHT_OPTION", rightOption)
            args.putString("DIALOG_MESSAGE", message)
            args.putString("DETAIL_MESSAGE", detailMessage)
            val fragment = OptionDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OptionDialogBinding.inflate(inflater, container, false)
        initView()
        // The dialog is already created when onCreateView runs, so its window can take the rounded
        // white background here.
        dialog?.window?.setBackgroundDrawableResource(
            R.drawable.shape_rectangle_filled_white_outline_r16
        )
        return binding?.root
    }

    private fun initView() {
        // Throws IllegalStateException when no arguments bundle is present, which is the case if
        // newInstance was bypassed.
        leftOption = requireArguments().getString("LEFT_OPTION")
        rightOption = requireArguments().getString("RIGHT_OPTION")
        message = requireArguments().getString("DIALOG_MESSAGE")
        detailMessage = requireArguments().getString("DETAIL_MESSAGE")
        binding?.tvMessage?.text = message
        // A null or empty detail message removes the detail view from the layout.
        if (TextUtils.isEmpty(detailMessage)) {
            binding?.tvDetail?.gone()
        } else {
            binding?.tvDetail?.show()
            binding?.tvDetail?.text = detailMessage
        }
        // These handlers never dismiss the dialog themselves, so the listener must close it if
        // needed.
        binding?.bOptionLeft?.setOnClickListener(View.OnClickListener { listener?.onLeftOptionClicked() })
        binding?.bOptionRight?.setOnClickListener(View.OnClickListener { listener?.onRightOptionClicked() })

        binding?.bOptionLeft?.text = leftOption
        binding?.bOptionRight?.text = rightOption
    }

    /**
     * Can be called before or after the view is created, because the click lambdas read the field
     * at tap time.
     */
    fun setListener(listener: DialogActionListener?) {
        this.listener = listener
    }

}
