package app.userprofile.batch

import app.common.utils.TestConstants.YesNo
import app.dialog.ImageMessageDialog

/** Confirms making the student active (status NO) or inactive (status YES) in the batch. */
class ToggleActiveListener(
    private val fragment: BatchesFragment,
    private val studentId: Int?,
    private val batchCode: String,
    private val status: Int
) : ImageMessageDialog.ImageDialogListener {
    override fun onConfirm(index: Int) {
        if (studentId == null) return
        fragment.presenter.updateStudentStatus(batchCode, studentId,
            if (status == YesNo.YES.value) YesNo.NO.value else YesNo.YES.value)
    }

    override fun onCancel(index: Int) {}
}
