package app.common.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A small menu shown below its anchor: the layout's views with an id are its items; a tap on one
 * tells the listener the id and closes the menu.
 */
class LayoutPopupMenu(layoutRes: Int, private val anchor: View, private val listener: OnItemClickListener) {

    interface OnItemClickListener {
        fun onClick(id: Int)
        fun onDismiss()
    }

    /** The same listener under the name the socket people panel uses. */
    interface Listener : OnItemClickListener

    private val content: View = LayoutInflater.from(anchor.context).inflate(layoutRes, null)
    private val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    init {
        listen(content)
        window.setOnDismissListener { listener.onDismiss() }
    }

    private fun listen(view: View) {
        if (view.id != View.NO_ID) view.setOnClickListener { listener.onClick(it.id); dismiss() }
        if (view is ViewGroup) for (i in 0 until view.childCount) listen(view.getChildAt(i))
    }

    fun findViewById(id: Int): View? = content.findViewById(id)

    fun findView(id: Int): View? = findViewById(id)

    fun show() = window.showAsDropDown(anchor)

    fun dismiss() = window.dismiss()

    fun isShowing(): Boolean = window.isShowing
}
