/*
 * Bottom sheet for requesting a callback call: it loads tutor mobile numbers into a spinner, lets
 * the user pick one, and asks the view model to request the call. setupUi starts the tutor fetch,
 * fills the headers and then wires the observers, which map each resource's states onto the
 * loading indicator, the spinner and the result panel. The tutor list and the selected number live
 * in the view model and are shared by the observers and the spinner listener. The continue
 * button's text doubles as state, deciding whether a tap requests the call or closes the sheet.
 */
package callrequest

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import app.base.ui.ApiException
import app.base.ui.BaseBottomSheetFragment
import app.base.ui.ResourceStatus
import app.ui.binding.FragmentCallbackRequestBinding

import co.classplus.app.data.model.callnhelp.CallbackRequestData
import co.stan.xxnzg.R

import com.bumptech.glide.Glide

import app.common.extensions.gone
import app.common.extensions.isValidString
import app.common.extensions.remove
import app.common.extensions.visible

/**
 * The constructor is private, so instances come only from create().
 */
class CallRequestDialog private constructor() : BaseBottomSheetFragment() {
    companion object {
        fun create(): CallRequestDialog {
            return CallRequestDialog()
        }
    }

    private lateinit var binding: FragmentCallbackRequestBinding
    /**
     * Created lazily on first access, using the factory from the base class.
     */
    private val viewModel: CallRequestViewModel by viewModels { getViewModelFactory() }
    private var countryCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog is built, or it has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCallbackRequestBinding.inflate(inflater, container, false)
        // Injection runs once the binding exists and before onViewCreated calls setupUi.
        getComponent().inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    fun setupUi() {
        viewModel.fetchPremiumTutors()

        // Character.toChars returns two chars for a code point above 0xFFFF, so the header ends
        // with a surrogate pair after a space.
        val headerString = getString(R.string.namaste_teacher) + " " + codePointToString(0x1F64F)
        binding.tvHeader.text = headerString

        val boldText = SpannableString(getString(R.string.call_service_timings))
        // Both spans cover characters 48 up to 61 of the localized string, so every translation
        // must be at least 61 characters long or setSpan throws.
        boldText.setSpan(ForegroundColorSpan(Color.BLACK), 48, 61, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        boldText.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 48, 61, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvSubHeader.text = boldText

        observeViewModels()
    }

    fun codePointToString(emojiUnicode: Int): String {
        return String(Character.toChars(emojiUnicode))
    }

    fun observeViewModels() {

        binding.btnContinue.setOnClickListener { onCallMeClicked(it) }

        viewModel.getCallbackResponse().observe(this, Observer { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    showCallbackResult(resource.data)
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    val ex = resource.error
                    if (ex is ApiException) {
                        val error = ex.exception
                        if(error!=null) {
                            // A 401 with an expired token triggers a refresh tagged with this
                            // request's name instead of a message. Other API errors show their own
                            // message, or a generic one when it is empty. Errors that are not
                            // ApiException only hide the loading indicator.
                            if (error.code == 401 && error.isTokenExpired) {
                                viewModel.refreshToken("CALLBACK_REQUEST_API")
                            } else {
                                val message = if (error.errorMessage.isEmpty()) getString(R.string.some_error_occurred) else error.errorMessage
                                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        })
        viewModel.getPremiumTutors().observe(this, Observer { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    val data = resource.data
                    if (data != null) {
                        // A non-null tutors list replaces the view model's list with only each
                        // tutor's mobile, so earlier entries are dropped.
                        data.tutorsList?.let { tutorsList ->
                            viewModel.tutorsList = ArrayList()
                            for(tutor in tutorsList){
                                viewModel.tutorsList.add(tutor.mobile)
                            }
                        }
                    }
                    // Runs on every success, even when data or its list is null, and then reuses
                    // whatever tutorsList already holds.
                    setupTutorSpinner()
                }
                ResourceStatus.ERROR -> {
                    // When no tutors are known, the user's own formatted mobile becomes the only
                    // option. If formatting returns null, the spinner is left unset.
                    if (viewModel.tutorsList.isEmpty() && isValidString(viewModel.getDataManager().getUserMobile())) {
                        val mobile = viewModel.formatMobileNumber(viewModel.getDataManager().getUserMobile())
                        mobile?.let {
                            viewModel.tutorsList.add(it)
                            setupTutorSpinner()
                        }
                    }
                    hideLoading()
                }
            }
        })
    }

    private fun setupTutorSpinner() {
        // The text view acts as the visible spinner label: tapping it opens the spinner, and each
        // selection writes the chosen number back to it and to the view model.
        binding.tvSelectNumber.setOnClickListener { onTutorSpinnerClicked(it) }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,viewModel.tutorsList)
        binding.spinnerSelectTutor.adapter = adapter
        // Shows the first number when there is one; an empty list leaves the label as it is.
        viewModel.tutorsList.firstOrNull()?.let { binding.tvSelectNumber.text = it }
        binding.spinnerSelectTutor.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                binding.tvSelectNumber.text = viewModel.tutorsList[position]
                viewModel.setSelectedNumber(viewModel.tutorsList[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun onCallMeClicked(view: View) {
        // The button text decides the action. Before success it reads call_me_now and a tap
        // requests the call; showCallbackResult then switches it to success_okay, after which a
        // tap closes the sheet.
        if (binding.btnContinue.text == getString(R.string.call_me_now)) {
            viewModel.requestCallback()
        } else {
            dismiss()
        }
    }

    private fun onTutorSpinnerClicked(view: View) {
        binding.spinnerSelectTutor.performClick()
    }

    private fun showCallbackResult(data: CallbackRequestData?) {
        binding.apply {
            // Swaps the request panel for the result panel. Each optional response field is either
            // shown or has its view removed.
            clCallMe.gone()

            clOkay.visible()
            btnContinue.text = getString(R.string.success_okay)

            if (data?.headingText != null) {
                tvReceivedHeader.text = data.headingText
            } else {
                tvReceivedHeader.remove()
            }

            if (data?.messageIcon != null) {
                // Glide is tied to this fragment, so the image load follows the fragment's
                // lifecycle.
                Glide.with(this@CallRequestDialog).load(data.messageIcon).into(ivCall)
            } else {
                ivCall.remove()
            }

            if (data?.subHeadingText != null) {
                // Highlights the 14 characters starting at the country code prefix
                val index = data.subHeadingText.indexOf("+$countryCode")
                // The length check keeps the span end inside the string. For example, a match at
                // index 20 needs at least 34 characters and highlights 20 until 34. With no match,
                // or too few characters, the text is set without styling.
                if (index != -1 && data.subHeadingText.length >= index + 10 + 4) {
                    val spannableString = SpannableString(data.subHeadingText)
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        index,
                        index + 10 + 4,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(android.graphics.Typeface.BOLD),
                        index,
                        index + 10 + 4,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    tvReceivedMsgSubHeader.text = spannableString
                } else {
                    tvReceivedMsgSubHeader.text = data.subHeadingText
                }
            } else {
                tvReceivedMsgSubHeader.remove()
            }
        }
    }
}
