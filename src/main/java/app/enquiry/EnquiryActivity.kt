/*
 * Hosts AddEnquiryFragment in a bare frame layout and routes the form's save to one of two
 * presenters. The add presenter is used when the intent carries no enquiry, and the edit presenter
 * when it does. Both come from the app graph, are attached in onCreate and detached in onDestroy,
 * and report back through this activity's view methods. Those methods map progress, messages and
 * completion onto BaseActivity and finish.
 */
package app.enquiry

import android.os.Bundle
import android.widget.FrameLayout
import app.enquiry.presenter.EnquiryEditMvpPresenter
import app.enquiry.presenter.EnquiryEditMvpView
import app.enquiry.presenter.EnquiryEditPresenter
import app.enquiry.create.EnquiryView
import app.enquiry.create.EnquiryPresenter
import app.enquiry.create.EnquiryContract
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.enquiry.Enquiry
import co.classplus.app.ui.base.BaseActivity

/**
 * An enquiry's form: a new enquiry (added through the enquiry presenter), or the one given under
 * "param_enquiry" (saved through the edit presenter).
 */
class EnquiryActivity : BaseActivity(), AddEnquiryFragment.EnquiryActionListener, EnquiryView, EnquiryEditMvpView {

    lateinit var addPresenter: EnquiryContract<EnquiryView>
    lateinit var editPresenter: EnquiryEditMvpPresenter<EnquiryEditMvpView>

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id set here is the container that the fragment transaction below targets.
        setContentView(FrameLayout(this).apply { id = CONTAINER })
        val graph = ClassplusApplication.getInstance().graph
        addPresenter = graph.get(EnquiryPresenter::class.java) as EnquiryContract<EnquiryView>
        editPresenter = graph.get(EnquiryEditPresenter::class.java) as EnquiryEditMvpPresenter<EnquiryEditMvpView>
        addPresenter.onAttach(this)
        editPresenter.onAttach(this)
        // After recreation the fragment manager restores the fragment itself, so replacing it
        // again would reset the form.
        if (savedInstanceState == null) {
            val enquiry = intent.getParcelableExtra<Enquiry>(PARAM_ENQUIRY)
            // The fragment gets the given enquiry, or null with the flag true when there is none.
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER, AddEnquiryFragment.newInstance(enquiry, enquiry == null, null, null, true))
                .commit()
        }
    }

    override fun onDestroy() {
        addPresenter.onDetach()
        editPresenter.onDetach()
        super.onDestroy()
    }

    override fun onEnquirySave(enquiry: Enquiry) {
        val given = intent.getParcelableExtra<Enquiry>(PARAM_ENQUIRY)
        if (given == null) {
            addPresenter.addEnquiry(enquiry, addPresenter.getTutorId())
        } else {
            // The form builds a new enquiry object, so copying the given id makes the edit apply
            // to the enquiry that was opened.
            enquiry.id = given.id
            editPresenter.editEnquiry(enquiry, editPresenter.getCaretakerTutorId())
        }
    }

    override fun showProgress() = showLoading()
    override fun hideProgress() = hideLoading()
    override fun showMessage(resId: Int) = showToast(getString(resId))
    override fun closeScreen() = finish()
    override fun setTutors(tutors: ArrayList<NameId>?) {}
    override fun showToast(resId: Int) = showToast(getString(resId))
    override fun onEnquiryEdited(enquiry: Enquiry) = finish()

    companion object {
        const val PARAM_ENQUIRY = "param_enquiry"
        private const val CONTAINER = 0x7f0f0002
    }
}
