/*
 * Shows a two-option dialog with a message and an optional detail line. newInstance stores the
 * strings in the arguments bundle, and initView reads them back during onCreateView before filling
 * the views. Both option clicks go to the public listener field. That field is not part of the
 * arguments, so it is null again after the fragment is recreated unless the caller sets it.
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
import app.ui.binding.OptionAltDialogBinding

class OptionAltDialogFragment : DialogFragment() {
    /**
     * Null until onCreateView; only this class can assign it.
     */
    var binding: OptionAltDialogBinding? = null
        private set
    /**
     * The option clicks only call this listener and never dismiss the dialog, so closing it is up
     * to the listener. When the listener is null, taps do nothing.
     */
    var listener: DialogActionListener? = null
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
        ): OptionAltDialogFragment {
            val args = Bundle()
            args.putString("LEFT_OPTION", leftOption)
            args.putString("RIGHT_OPTION", rightOption)
            args.putString("DIALOG_MESSAGE", message)
            args.putString("DETAIL_MESSAGE", detailMessage)
            val fragment = OptionAltDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OptionAltDialogBinding.inflate(inflater, container, false)
        initView()
        // DialogFragment creates its dialog before onCreateView, so the window is present here and
        // gets the rounded white background.
        dialog?.window?.setBackgroundDrawableResource(
            R.drawable.shape_rectangle_filled_white_outline_r16
        )
        return binding?.root
    }

    private fun initView() {
        // requireArguments throws IllegalStateException when the fragment was built without
        // newInstance.
        leftOption = requireArguments().getString("LEFT_OPTION")
        rightOption = requireArguments().getString("RIGHT_OPTION")
        message = requireArguments().getString("DIALOG_MESSAGE")
        detailMessage = requireArguments().getString("DETAIL_MESSAGE")
        binding?.message?.text = message
        // isEmpty is true for both null and "", and either hides the detail line entirely.
        if (TextUtils.isEmpty(detailMessage)) {
            binding?.detail?.gone()
        } else {
            binding?.detail?.show()
            binding?.detail?.text = detailMessage
        }
        binding?.optionLeft?.setOnClickListener(View.OnClickListener { listener?.onLeftOptionClicked() })
        binding?.optionRight?.setOnClickListener(View.OnClickListener { listener?.onRightOptionClicked() })

        binding?.optionLeft?.text = leftOption
        binding?.optionRight?.text = rightOption
    }

}
