/*
 * Shows a bottom sheet describing a student error from a StudentErrorModel passed through the
 * fragment arguments. newInstance packs the model, onViewCreated unpacks it, and populateViews
 * fills the heading, the HTML description, the image and up to two buttons coloured from the
 * model. setupButtons wires the second button to close the sheet and the first to a handler chosen
 * by the model's type; each handler dismisses the sheet and may forward to an ActionListener given
 * through setListener.
 */
package studenterror

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.classplus.app.data.model.student.ContactErrorModel
import co.classplus.app.data.model.student.StudentErrorModel
import co.classplus.app.data.model.student.StudentErrorType
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.StudentErrorBinding
import app.common.utils.ViewUtils

class StudentErrorBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val PARAM_INITIAL_ERROR_MODEL = "param_initial_error_model"
        private const val PARAM_BATCH_CODE = "param_batch_code"
        fun newInstance(
            errorModel: StudentErrorModel,
            batchCode: String?
        ): StudentErrorBottomSheet {
            // A sheet built without newInstance has no arguments, so errorModel stays null and the
            // views show nothing from a model.
            val args = Bundle()
            args.putParcelable(PARAM_INITIAL_ERROR_MODEL, errorModel)
            args.putString(PARAM_BATCH_CODE, batchCode)
            val fragment = StudentErrorBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Optional: if setListener is never called, every button only dismisses the sheet.
     */
    private var listener: ActionListener? = null

    private var errorModel: StudentErrorModel? = null

    private var batchCode:String?=null

    private lateinit var binding: StudentErrorBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StudentErrorBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorModel = arguments?.getParcelable(PARAM_INITIAL_ERROR_MODEL)
        batchCode = arguments?.getString(PARAM_BATCH_CODE)
        // populateViews reads errorModel, so it must run after the arguments are unpacked.
        populateViews()

    }

    fun populateViews() {
        setupButtons()
        // Color.parseColor throws IllegalArgumentException for colour strings it cannot parse, and
        // the same holds for cta2 and for styleButton.
        if (errorModel?.cta1!=null){
            binding.btnCta1.visibility = View.VISIBLE
            binding.tvCta1.text = errorModel?.cta1?.text
            errorModel?.cta1?.color?.let {
                binding.tvCta1.setTextColor(Color.parseColor(it))
            }
            styleButton(binding.btnCta1,errorModel?.cta1?.bgColor,errorModel?.cta1?.borderColor)
        }else{
            binding.btnCta1.visibility = View.GONE
        }

        if (errorModel?.cta2!=null){
            binding.btnCta2.visibility = View.VISIBLE
            binding.tvCta2.text = errorModel?.cta2?.text
            errorModel?.cta2?.color?.let {
                binding.tvCta2.setTextColor(Color.parseColor(it))
            }
            styleButton(binding.btnCta2,errorModel?.cta2?.bgColor,errorModel?.cta2?.borderColor)
        }else{
            // Unlike cta1's GONE, INVISIBLE keeps the second button's space in the layout.
            binding.btnCta2.visibility = View.INVISIBLE
        }

        binding.tvHeading.text = errorModel?.heading
        // The two-argument fromHtml exists only from API 24; older devices use the deprecated
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvDescription.setText(
                Html.fromHtml(
                    errorModel?.description,
                    Html.FROM_HTML_MODE_LEGACY
                )
            )  // for 24 api and more
        } else {
            binding.tvDescription.setText(Html.fromHtml(errorModel?.description))
        }

        ViewUtils.loadImage(binding.ivImage,errorModel?.imageUrl,androidx.core.content.ContextCompat.getDrawable(requireContext(),R.drawable.ic_error))
    }
    fun setupButtons() {
        // The second button always just closes the sheet, whatever the type.
        binding.btnCta2.setOnClickListener(this::onCloseClicked)
        // A parent model with no errorList leaves btnCta1 without a click listener, so tapping it
        // does nothing even when it is visible.
        if (errorModel?.errorList!=null || errorModel?.type != StudentErrorType.PARENT){
            // PARENT opens contacts, TUTOR fires the primary action and REVIEWLIST the secondary
            // one. Any other type, including a null model (null is not PARENT), only dismisses.
            when (errorModel?.type) {
                StudentErrorType.PARENT -> {
                    binding.btnCta1.setOnClickListener(this::onContactsClicked)
                }

                StudentErrorType.TUTOR -> {
                    binding.btnCta1.setOnClickListener(this::onPrimaryButtonClicked)
                }

                StudentErrorType.REVIEWLIST -> {
                    binding.btnCta1.setOnClickListener(this::onSecondaryButtonClicked)
                }

                else -> {
                    binding.btnCta1.setOnClickListener(this::onDismissClicked)
                }
            }
        }


    }
    private fun onCloseClicked(v:View){
        dismiss()
    }

    private fun onContactsClicked(v: View) {
        // Dismisses before forwarding, and the contacts are sent only when errorList is present.
        dismiss()
        errorModel?.errorList?.let {
            listener?.onContactsSelected(it)
        }
    }

    private fun onPrimaryButtonClicked(v: View) {
        listener?.onPrimaryAction()
        dismiss()
    }

    private fun onSecondaryButtonClicked(v: View) {
        listener?.onSecondaryAction()
        dismiss()
    }

    private fun onDismissClicked(v: View) {
        dismiss()
    }

    fun setListener(mListener: ActionListener) {
        listener = mListener
    }

    interface ActionListener {
        fun onSecondaryAction()
        fun onContactsSelected(contacts: ArrayList<ContactErrorModel>)
        fun onPrimaryAction()
    }

    fun styleButton(button: View,bgColor:String?,borderColor:String?) {

        // mutate keeps colour changes from reaching other views that share this drawable's state.
        // The cast throws ClassCastException unless the background is a GradientDrawable.
        val background = button.background.mutate() as GradientDrawable
        bgColor?.let {
            background.setColor(
                Color.parseColor(it)
            )
        }

        borderColor?.let {
            // The stroke width is 1 pixel, not scaled for screen density.
            background.setStroke(
                1,
                Color.parseColor(it)
            )
        }

    }

}
