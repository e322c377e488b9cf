/*
 * Handles clicks on a horizontal popup menu. On each click it recolors every TextView option in
 * the popup's menu container and gives the clicked option the primary color. It then turns the
 * clicked view's id into a position and passes the data for that position to the action. The
 * popup's content view is bound once, at construction. With a null popup or content view no
 * recoloring happens, but the action still runs.
 */
package ui.popup

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.binding.HorizontalPopupMenuBinding
import co.stan.xxnzg.R

class ItemHighlightClickListener<Data>(
    val dataProvider : (itemPos: Int)-> Data,
    val action : (data: Data)-> Unit,
    val firstId : Int,
    val popup : PopupWindow?,
) : View.OnClickListener
{
    // Stays null when the popup or its content view is null, which makes highlightPopupItems do
    // nothing.
    var popupBinding : HorizontalPopupMenuBinding?= null
    init {
        popup?.contentView?.let {
            popupBinding = HorizontalPopupMenuBinding.bind(it)
        }
    }

    // Only direct TextView children of the container are gathered; nested views and other view
    // types are skipped. A clicked view that is not a TextView is passed on as null, so every
    // option is reset and none is marked.
    fun highlightPopupItems(view: View?) {
        val allPopupOptions = mutableListOf<TextView>()
        var clickedPopupOption: TextView? = null

        popupBinding?.menuContainer?.let {
            for (i in 0 until it.childCount) {
                val childView = it.getChildAt(i)
                if(childView is TextView){
                    allPopupOptions.add(childView)
                }
            }
            clickedPopupOption = if(view is TextView) view else null
            applyHighlight(clickedPopupOption , allPopupOptions)
        }
    }

    // Every option's whole text is first wrapped with the reset color span, and only then is the
    // clicked option wrapped again over its full length with the primary color.
    fun applyHighlight(clickedPopupOption: TextView?, allPopupOptions: List<TextView>) {
        for (item in allPopupOptions) {
            val spannable = SpannableString(item.text)
            val grayColor = ForegroundColorSpan(ContextCompat.getColor(item.context, R.color.white))
            spannable.setSpan(grayColor, 0, spannable.length, 0)
            item.text = spannable
        }

        if (clickedPopupOption != null) {
            val spannable = SpannableString(clickedPopupOption.text)
            val primaryColor = ForegroundColorSpan(ContextCompat.getColor(clickedPopupOption.context, co.stan.xxnzg.R.color.colorPrimary))
            spannable.setSpan(primaryColor, 0, clickedPopupOption.text.length, 0)
            clickedPopupOption.text = spannable
        }
    }

    override fun onClick(view: View?) {
        if(view == null) return
        highlightPopupItems(view)
        // Assumes option ids are consecutive from firstId: with firstId 100, a click on id 102
        // gives position 2.
        val index = view.id - firstId
        action.invoke(dataProvider.invoke(index))
    }
}
