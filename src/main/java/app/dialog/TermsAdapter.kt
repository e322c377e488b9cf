/*
 * Lists the given terms, one to a row, in plain text views built in code. A null list shows no
 * rows.
 */
package app.dialog

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The terms, one point a row. */
class TermsAdapter(private val terms: List<String>?) : RecyclerView.Adapter<TermsAdapter.TermViewHolder>() {

    class TermViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermViewHolder {
        /**
         * 12dp in pixels. At density 2 this is 24px on the sides and 12px above and below.
         */
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        return TermViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding / 2, padding, padding / 2)
        })
    }

    override fun onBindViewHolder(holder: TermViewHolder, position: Int) {
        holder.textView.text = terms?.get(position)
    }

    override fun getItemCount(): Int = terms?.size ?: 0
}
