/*
 * On confirm, asks the fragment's presenter to remove the student from the batch with this code; a
 * null student id does nothing.
 */
package app.userprofile.batch

import app.dialog.ImageMessageDialog

/** Confirms removing the student from the batch. */
class DeleteFromBatchListener(
    private val fragment: BatchesFragment,
    private val studentId: Int?,
    private val batchCode: String
) : ImageMessageDialog.ImageDialogListener {
    override fun onConfirm(index: Int) {
        if (studentId != null) fragment.presenter.deleteStudentFromBatch(batchCode, studentId)
    }

    override fun onCancel(index: Int) {}
}
