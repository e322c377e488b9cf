/*
 * Reads the batch and the optional test from the intent, then adds a practice paper upload
 * fragment, on first start only. With no test the fragment is blank for the batch; with one it is
 * prefilled with the test's files, marks and question count. The fragment reports each change
 * through the listener methods, which overwrite the matching fields. On submit those fields go
 * back to the caller under the same PARAM_ keys with RESULT_OK, and the screen closes.
 */
package co.classplus.app.ui.tutor.testdetails.testupdate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import batch.dpp.upload.PracticePaperUploadFragment
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * Hosts the practice paper (DPP) upload for a batch (PARAM_BATCH, or the batch id as PARAM_ONE):
 * a new paper, or with PARAM_TEST and PARAM_ATTACHMENTS an existing one to edit. It keeps the
 * files, question count and marks the paper hands it, and on submit returns them as its result.
 */
class UpdateTestActivity : BaseActivity(), PracticePaperUploadFragment.PaperListener {

    companion object {
        const val PARAM_ATTACHMENTS = "PARAM_ATTACHMENTS"
        const val PARAM_BATCH = "PARAM_BATCH"
        const val PARAM_TEST = "PARAM_TEST"
        const val PARAM_TOTAL_MARKS = "PARAM_TOTAL_MARKS"
        const val PARAM_CORRECT_MARKS = "PARAM_CORRECT_MARKS"
        const val PARAM_INCORRECT_MARKS = "PARAM_INCORRECT_MARKS"
        const val PARAM_QUESTION_COUNT = "PARAM_QUESTION_COUNT"
    }

    /**
     * These defaults hold until the fragment reports, so submitting before any change returns an
     * empty list and zeros.
     */
    var attachments = ArrayList<Attachment>()
    var questionCount = 0
    var totalMarks = 0.0
    var correctMarks = 0.0
    var incorrectMarks = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tests_host)
        val batch = intent.getParcelableExtra<BatchBaseModel>(PARAM_BATCH)
            ?: intent.getStringExtra("PARAM_ONE")?.toIntOrNull()?.let { id -> BatchBaseModel().apply { batchId = id } }
        val test = intent.getParcelableExtra<TestBaseModel>(PARAM_TEST)
        // After recreation the FragmentManager has already restored the fragment, so building a
        // new one here would replace it and lose its state.
        if (savedInstanceState != null) return
        val fragment = if (test == null) PracticePaperUploadFragment.createForBatch(batch) else {
            val files = intent.getParcelableArrayListExtra<Attachment>(PARAM_ATTACHMENTS) ?: ArrayList()
            // The number of files passed also goes in as its own argument next to the list; absent
            // marks and count default to zero.
            PracticePaperUploadFragment.newInstance(batch, test, true, files.size, files,
                intent.getDoubleExtra(PARAM_CORRECT_MARKS, 0.0), intent.getDoubleExtra(PARAM_INCORRECT_MARKS, 0.0),
                intent.getIntExtra(PARAM_QUESTION_COUNT, 0))
        }
        supportFragmentManager.beginTransaction().replace(R.id.fl_tests_container, fragment).commit()
    }

    override fun onTotalMarksChanged(totalMarks: Double) { this.totalMarks = totalMarks }
    /**
     * A copy is stored, so later changes the fragment makes to its own list don't alter what is
     * returned.
     */
    override fun onAttachmentsChanged(attachments: ArrayList<Attachment>) { this.attachments = ArrayList(attachments) }
    override fun onQuestionCountChanged(count: Int) { questionCount = count }
    override fun onCorrectMarksChanged(correctMarks: Double) { this.correctMarks = correctMarks }
    override fun onIncorrectMarksChanged(incorrectMarks: Double) { this.incorrectMarks = incorrectMarks }

    override fun onSubmitRequested() {
        setResult(Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra(PARAM_ATTACHMENTS, attachments)
            .putExtra(PARAM_QUESTION_COUNT, questionCount)
            .putExtra(PARAM_TOTAL_MARKS, totalMarks)
            .putExtra(PARAM_CORRECT_MARKS, correctMarks)
            .putExtra(PARAM_INCORRECT_MARKS, incorrectMarks))
        finish()
    }
}
