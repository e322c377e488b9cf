/*
 * Fetches a test's instructions for the PARAM_TEST_ID and PARAM_CMS_ACT values from the intent and
 * fills the screen with the name, duration, question count, instructions text and a list of
 * sections. The Attempt button is enabled and wired only in the success callback, where it opens
 * the test's URL in CMSWebviewActivity; a failed fetch shows a toast and leaves the button as the
 * layout set it.
 */
package co.classplus.app.ui.student.cms.instructions

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.sections.SectionAdapter
import app.ui.binding.ActivityInstructionsBinding
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The instructions page before a native test (PARAM_TEST_ID, PARAM_CMS_ACT): the test's figures, instructions and sections; Attempt opens the test. */
class InstructionsActivity : BaseActivity() {

    lateinit var binding: ActivityInstructionsBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstructionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide() // the screen's own toolbar stands in its place
        binding.toolbar.setTitle(R.string.test_instructions)
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Starts empty and is filled once the response arrives.
        val sections = SectionAdapter(this, ArrayList(), false)
        binding.rvSections.layoutManager = LinearLayoutManager(this)
        binding.rvSections.adapter = sections
        disposables.add(dataManager.getTestInstructions(dataManager.accessToken, intent.getStringExtra(PARAM_TEST_ID), intent.getStringExtra(PARAM_CMS_ACT))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val test = response.data
                binding.tvTestName.text = test.name
                binding.tvTestDuration.text = getString(R.string.test_duration_x_min, test.duration)
                binding.tvNumQues.text = getString(R.string.test_x_questions, test.numberOfQuestions)
                binding.tvInstructions.text = test.instructions
                // A test without sections adds an empty list in place of null.
                sections.addSections(test.sections ?: ArrayList())
                binding.btnAttemptTest.isEnabled = true
                binding.btnAttemptTest.setOnClickListener {
                    startActivity(Intent(this, CMSWebviewActivity::class.java).putExtra(CMSWebviewActivity.PARAM_CMS_URL, test.testUrl))
                }
            }, { showToast(getString(R.string.something_went_wrong)) }))
    }

    override fun onDestroy() {
        // Clearing cancels a fetch still pending, so its callback cannot reach the views of a
        // destroyed screen.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val PARAM_TEST_ID = "PARAM_TEST_ID"
        const val PARAM_CMS_ACT = "PARAM_CMS_ACT"
    }
}
