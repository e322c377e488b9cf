/*
 * A bottom-sheet dialog that lists MyBottomSheetDTO entries, passes the tapped one and the
 * fragment's tag to an ItemSheetListener, and closes itself. Items arrive through showWithItems
 * before the sheet is shown, or through setItems at any time. onCreateView builds the list from
 * whatever items are held by then. A cancel view closes the sheet, and the aspect-info view's
 * visibility follows showAspectInfo.
 */
package ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.common.decoration.SpacingItemDecoration
import app.common.utils.ViewUtils
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MyBottomSheet(
    private val fragmentManager: FragmentManager? = null,
    private val listener: ItemSheetListener? = null,
    private var showAspectInfo: Boolean = false
) : BottomSheetDialogFragment(), View.OnClickListener {

    private var items: ArrayList<MyBottomSheetDTO> =
        arrayListOf()
    private var adapter: MyBottomSheetAdapter? = null


    /**
     * Before the view exists the list is only stored, and onCreateView picks it up later; after
     * that, a new adapter replaces the old one so the rows on screen follow the new list.
     */
    fun setItems(arrayList: ArrayList<MyBottomSheetDTO>) {
        items = arrayList
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { recyclerView ->
            adapter = MyBottomSheetAdapter(items) {
                // The sheet is dismissed before the listener runs, and the tapped item is looked
                // up by position in the sheet's items as they are at click time.
                dismiss()
                listener?.onItemSelected(items[it], tag)
            }
            recyclerView.adapter = adapter
        }
    }

    fun showWithItems(
        items: ArrayList<MyBottomSheetDTO>,
        tag: String
    ) {
        this.items = items
        // Needs the fragmentManager given to the constructor, because the non-null assertion
        // throws without it. The tag passed here is the one later handed to the listener.
        show(fragmentManager!!, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again from saved state, the sheet has neither its items nor its listener: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.layout_bottom_sheet, container, false)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)

        adapter = MyBottomSheetAdapter(items) {
            dismiss()
            listener?.onItemSelected(items[it], tag)
        }
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                ClassplusApplication.instance.resources.getDimension(R.dimen.aya_24dp).toInt(),
                1
            )
        )
        view.findViewById<View>(R.id.tv_image_aspect_info).visibility = ViewUtils.toVisibility(showAspectInfo)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(this)
        return view
    }
}
