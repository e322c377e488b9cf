/*
 * Shows a non-cancelable dialog with a headline message and a detail message taken from the
 * fragment arguments. newInstance stores both strings in the argument Bundle. onCreateView
 * inflates the binding and writes them into the two text views. showMessages can replace them
 * afterwards while the view exists.
 */
package app.live.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import databinding.MessageDialogBinding
import co.stan.xxnzg.R

class MessageDialogFragment : DialogFragment() {

    private var _binding: MessageDialogBinding? = null
    /**
     * Non-null accessor for _binding that works only between onCreateView and onDestroy and throws
     * at any other time.
     */
    private val binding get() = _binding!!
    private val tag = MessageDialogFragment::class.java.simpleName

    companion object {
        fun newInstance(dialogMessage: String, detailMessage: String): MessageDialogFragment {
            val args = Bundle()
            args.putString("DIALOG_MESSAGE", dialogMessage)
            args.putString("DETAIL_MESSAGE", detailMessage)
            val fragment = MessageDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun setMessages(dialogMessage: String, detailMessage: String) {
        binding.tvDialogMessage.text = dialogMessage
        binding.tvDetailMessage.text = detailMessage
    }

    /**
     * Works only once onCreateView has run, because setMessages goes through binding.
     */
    fun showMessages(dialogMessage: String, detailMessage: String) {
        setMessages(dialogMessage, detailMessage)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = MessageDialogBinding.inflate(inflater, container, false)
        setMessages("${requireArguments().getString("DIALOG_MESSAGE")}","${requireArguments().getString("DETAIL_MESSAGE")}")
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r30)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied to the dialog in onStart, so neither the back button nor a touch outside closes
        // it.
        dialog?.setCancelable(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
