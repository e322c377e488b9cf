/*
 * Shows a bottom sheet that asks the user to install an APK, with a title, a description, optional
 * HTML detail text, an animation and an install button. newInstance passes every setting through
 * configure into plain fields rather than fragment arguments, and bindViews reads those fields
 * when the view is created. Clicks go to an ApkInstallListener. The cancel mode decides, through
 * isCancelable, whether Back, outside taps and the close button may close the sheet. showSheet
 * removes any fragment already under the same tag before showing this one.
 */
package app.apkinstall

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import co.stan.xxnzg.R
import androidx.core.text.HtmlCompat
import app.common.extensions.isCancelable
import app.common.extensions.isFalse
import app.common.extensions.toVisibility
import app.ui.binding.ApkInstallBinding

class ApkInstallBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateView, so calling setButtonsEnabled before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ApkInstallBinding

    private var title: String? = null
    private var description: String? = null
    private var detailText: String? = null
    private var openSettings: Boolean = false

    /**
     * Never read directly; it is always passed to isCancelable to gate Back, outside taps and the
     * close button's visibility.
     */
    private var cancelMode: Int = 0

    private var listener: ApkInstallListener? = null

    companion object {

        fun newInstance(
            title: String, descriptionInfo: String, detailText : String?, animationRes: Int, listener: ApkInstallListener?, cancelMode: Int, openSettings: Boolean
        ): ApkInstallBottomSheet {
            return ApkInstallBottomSheet().apply {
                configure(title,descriptionInfo, detailText, animationRes, listener, cancelMode, openSettings)
            }
        }
    }

    /**
     * Set only by configure. A sheet that the system recreates through the no-argument constructor
     * has it false, and bindViews then dismisses it.
     */
    private var configured = false
    /**
     * Default animation; configure always replaces it with the caller's resource.
     */
    private var animationRes = R.raw.apk_install_only

    private fun configure(title:String?,
                          description:String?,
                          detailText:String?,
                          animationRes: Int,
                          listener: ApkInstallListener?,
                          cancelMode: Int,
                          openSettings: Boolean){
        this.title = title
        this.description = description
        this.detailText = detailText
        this.animationRes =animationRes
        this.listener =listener
        this.cancelMode = cancelMode
        this.openSettings = openSettings
        configured = true
    }


    /**
     * Disables both the container and its text view, since each carries the install click, and
     * fades both to half opacity so the disabled state is visible.
     */
    fun setButtonsEnabled(isEnabled: Boolean) {
        val alreadyAlpha = if (isEnabled) 1.0F else 0.50F
        binding.tvBtnSave.isEnabled = isEnabled
        binding.llSaveBtn.isEnabled = isEnabled
        binding.llSaveBtn.alpha = alreadyAlpha
        binding.tvBtnSave.alpha = alreadyAlpha
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment hands its own cancelable to the dialog when it shows: off, so that Back goes
        // through the key listener below.
        isCancelable = false
        // The dialog itself is also non-cancelable, so Back reaches only the key listener, which
        // decides from cancelMode.
        return BottomSheetDialog(requireContext(), theme)
            .apply {
                setCancelable(false)
                setOnKeyListener { _, keyCode, keyEvent ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && isCancelable(cancelMode)) {
                        listener?.onCloseClicked()
                        dismissSheet()
                    }
                    // Returning true consumes every key, so Back does nothing when the mode is not
                    // cancelable.
                    return@setOnKeyListener true
                }
                // Outside taps follow the same cancel mode as Back and the close button.
                setCanceledOnTouchOutside(isCancelable(cancelMode))
                behavior.apply {
                    // With dragging off, the sheet cannot be swiped away, and starting expanded
                    // shows the whole content without a peek state.
                    isDraggable = false
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ApkInstallBinding.inflate(inflater, container, false)
        bindViews()
        return binding.root
    }

    private fun bindViews() {
        // This guard covers a sheet built without newInstance, as after recreation; binding still
        // proceeds with the default field values.
        if (isFalse(configured)){ dismissSheet() }
        binding.apply {
            // The binding's views under the names used below.
            val titleView = tvTitle; val descriptionView = tvDescriptionInfo; val detailView = tvDescriptionSteps
            val animationView = ivStepsGif; val installView = llSaveBtn; val installButton = tvBtnSave; val closeView = closeButton
            titleView.text = title
            descriptionView.text = description

            // When detail text is null its view is removed from the layout. Otherwise the text is
            // parsed as HTML with flags 0, the legacy mode.
            detailText?.let { detailView.text = HtmlCompat.fromHtml(it, 0) }
                ?: run { detailView.visibility = View.GONE }

            animationView.setAnimation(animationRes)
            // The container and the button text raise the same install callback, so a tap on
            // either one counts.
            installView.setOnClickListener { listener?.onInstallClicked() }
            installButton.setOnClickListener { listener?.onInstallClicked() }
            // The listener hears about the close before the sheet dismisses itself.
            closeView.setOnClickListener { listener?.onCloseClicked(); dismissSheet() }
            closeView.visibility = toVisibility(isCancelable(cancelMode))
            // In settings mode the button label changes and no icon is added; otherwise the label
            // stays and a download icon is placed at its start.
            if (openSettings) {
                installButton.text = getString(R.string.allow_in_settings)
            } else {
                installButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_circle_download, 0, 0, 0)
            }
        }
    }

    private fun dismissSheet() {
        dismiss()
    }

    /**
     * Removing an existing fragment with this tag first prevents two sheets from stacking. The
     * removal is queued before show's own transaction, so it runs first.
     */
    fun showSheet(tag: String, activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.findFragmentByTag(tag)?.also {
            fragmentManager.beginTransaction().remove(it).commit()
        }

        show(fragmentManager, tag)
    }
}
