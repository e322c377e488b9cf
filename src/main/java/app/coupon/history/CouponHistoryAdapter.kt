/*
 * Shows coupon history entries as a vertical timeline in a RecyclerView. The adapter owns the
 * backing list, which updateHistoryList replaces as a whole. Each HistoryViewHolder looks up its
 * views on every bind and fills the title, text and date fields from one CouponHistoryModel.
 * Whether a row draws the line below its circle depends on its position against the list size,
 * which it reads back through the companion getHistoryList.
 */
package app.coupon.history

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponHistoryModel
import co.stan.xxnzg.R

import app.common.utils.DateTimeUtils
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils

class CouponHistoryAdapter(private val context: Context) : RecyclerView.Adapter<CouponHistoryAdapter.HistoryViewHolder>() {

    /**
     * Read by getItemCount, onBindViewHolder and getHistoryList, so positions and the last-row
     * check always refer to the same list.
     */
    var historyList: ArrayList<CouponHistoryModel> = ArrayList()

    fun getContext(): Context {
        return context
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(historyList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_coupon_history, parent, false))
    }

    /**
     * A null argument is ignored and the current rows stay shown. Otherwise the passed list
     * itself, not a copy, becomes the backing list, and every row is rebound.
     */
    fun updateHistoryList(list: ArrayList<CouponHistoryModel>?) {
        if (list != null) {
            historyList = list
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("RestrictedApi") fun bind(userHistory: CouponHistoryModel, position: Int) {
            itemView.run {
                val text_title = findViewById<TextView>(R.id.title)
                val text_textDisplay = findViewById<TextView>(R.id.textDisplay)
                val text_updatedAt = findViewById<TextView>(R.id.updated_At)
                val view_circle = findViewById<View>(R.id.view_circle)
                val view_line_upper = findViewById<View>(R.id.upper_line)
                val view_line_lower = findViewById<View>(R.id.lower_line)
                val shapeDrawable = ErrorLogger.loadDrawable(R.drawable.shape_circle_color_primary, this@CouponHistoryAdapter.getContext())
                var data_text  =""
                // the last entry of the timeline has no line below its circle
                if (position==getHistoryList(this@CouponHistoryAdapter).size-1){
                    // With three entries, for example, position 2 equals size - 1 and loses its
                    // lower line, while positions 0 and 1 keep both lines.
                    view_line_upper.visibility = View.VISIBLE
                    view_line_lower.visibility = View.INVISIBLE
                }
                else{
                    view_line_upper.visibility = View.VISIBLE
                    view_line_lower.visibility = View.VISIBLE
                }
                text_title.text = userHistory.getTitle().toString()
                text_textDisplay.text = userHistory.getText().toString()
                // The circle styling and the date text are applied only when getLabel() returns a
                // non-empty value; otherwise a recycled row drops the ones it showed before.
                if(!(userHistory.getLabel()==null||userHistory.getLabel()?.isEmpty()==true)){
                    ViewUtils.applyCircleStyle(shapeDrawable = shapeDrawable,
                                    roundView = view_circle,
                                    etext = userHistory.getLabel(),
                                    color = "#009AE0")
                    val string = userHistory.getTime()
                    if(string!=null){
                        // "-1" stands for an unlimited value
                        data_text= if(string.equals("-1")){
                            this@CouponHistoryAdapter.getContext().getString(R.string.unlimited) ?: "Unlimited"
                        }else{
                            // Any value other than "-1" must parse as a Long millisecond count for
                            // DateTimeUtils to format, and a null result becomes an empty string.
                            DateTimeUtils.formatMillisWithSeparator(string.toLong()) ?: ""
                        }
                    }
                    text_updatedAt.text = data_text.toString()
                }
                else{
                    view_circle.background = null
                    text_updatedAt.text = data_text
                }
            }
        }
    }

    companion object {
        /**
         * Exposes the adapter's backing list so the inner view holder can compare its position
         * with the current size.
         */
        fun getHistoryList(hlist: CouponHistoryAdapter): ArrayList<CouponHistoryModel>{
            return hlist.historyList
        }
    }
}
