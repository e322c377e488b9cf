/*
 * Shows the tutors loaded by the enquiry presenter as a plain list of names and returns the tapped
 * one as a Lead. The presenter comes from the app's graph. It is attached in onCreate before
 * fetchTutors and detached in onDestroy. Its answers arrive through the EnquiryView methods below,
 * which map onto the base activity's loading and toast helpers.
 */
package co.classplus.app.ui.tutor.enquiry.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.ArrayAdapter
import android.widget.ListView
import app.enquiry.create.EnquiryView
import app.enquiry.create.EnquiryPresenter
import app.enquiry.create.EnquiryContract
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.NameId
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.base.Selectable
import java.io.Serializable

/** Picks the tutor who leads an enquiry; the answer comes back under "param_selected_item". */
class AssignLeadActivity : BaseActivity(), EnquiryView {

    lateinit var presenter: EnquiryContract<EnquiryView>
    private lateinit var list: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = ListView(this)
        setContentView(list)
        @Suppress("UNCHECKED_CAST")
        presenter = ClassplusApplication.getInstance().graph.get(EnquiryPresenter::class.java) as EnquiryContract<EnquiryView>
        presenter.onAttach(this)
        presenter.fetchTutors()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun setTutors(tutors: ArrayList<NameId>?) {
        // A null answer shows an empty list; names and items share positions, so the clicked
        // position indexes both.
        val items = tutors ?: arrayListOf()
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items.map { it.name })
        // The cast to Parcelable chooses that putExtra overload, since Lead is also Serializable.
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra(PARAM_SELECTED_ITEM, Lead(items[position].getItemId(), items[position].name) as Parcelable))
            finish()
        }
    }

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideLoading()

    override fun showMessage(resId: Int) = showToast(getString(resId))

    override fun closeScreen() = finish()

    /** The chosen tutor, as the enquiry form keeps it. */
    class Lead(private val id: String?, private val name: String?) : Selectable, Parcelable, Serializable {
        override fun getItemId(): String? = id
        override fun getItemName(): String? = name
        // Writes id and then name; createFromParcel must read them in the same order, or the two
        // fields swap.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
        }

        override fun describeContents() = 0

        // The companion named CREATOR is the static field Android looks up to rebuild a Lead from
        // a Parcel.
        companion object CREATOR : Parcelable.Creator<Lead> {
            override fun createFromParcel(p: Parcel) = Lead(p.readString(), p.readString())
            override fun newArray(size: Int) = arrayOfNulls<Lead>(size)
        }
    }

    companion object {
        const val PARAM_SELECTED_ITEM = "param_selected_item"
    }
}
