/*
 * Shows a bottom sheet with three source rows. Tapping a row dismisses the sheet and then calls
 * the matching method of the listener given through setListener; the close button only dismisses.
 */
package batch.dpp.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.UploadPaperBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The question paper's sources: PDFs, the camera or the gallery; a pick closes the sheet. */
class UploadQuePaperBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onUploadPdfClicked()
        fun onTakePicturesClicked()
        fun onAddImagesClicked()
    }

    companion object {
        @JvmStatic fun newInstance() = UploadQuePaperBottomSheet()
    }

    /**
     * Null until setListener is called; with no listener set, a tap still dismisses the sheet and
     * does nothing else.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) { this.listener = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = UploadPaperBottomSheetBinding.inflate(inflater, container, false)
        // dismiss runs first, so the sheet is already closing when the listener reacts to the
        // pick.
        binding.uploadPdfsText.setOnClickListener { dismiss(); listener?.onUploadPdfClicked() }
        binding.takePicturesText.setOnClickListener { dismiss(); listener?.onTakePicturesClicked() }
        binding.addImagesText.setOnClickListener { dismiss(); listener?.onAddImagesClicked() }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
