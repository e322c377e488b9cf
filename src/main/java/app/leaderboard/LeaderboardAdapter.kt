/*
 * Shows students as leaderboard rows, each with name, photo, marks, accuracy, time taken and rank.
 * The adapter keeps a reference to the caller's ArrayList. clearList and addLeaderboardItems
 * change that list in place and redraw every row. onBindViewHolder sets every view in the row on
 * each bind, because rows are recycled. A rank of -1 means "no rank" throughout.
 */
package app.leaderboard

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.leaderboard.Leaderboard
import co.stan.xxnzg.R
import app.common.utils.AppUtils
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils
import java.util.Locale

/**
 * leaderList is the same ArrayList object the caller passed in, so clearing or appending here also
 * changes the caller's list.
 */
class LeaderboardAdapter(val context: Context, private val leaderList: ArrayList<Leaderboard>) : RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder>() {

    /**
     * Empties the shared list and redraws everything, so getItemCount becomes 0.
     */
    fun clearList() {
        leaderList.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {

        val item = leaderList[position]

        // Hide rows that have neither a name nor a rank
        if (TextUtils.isEmpty(item.name) && item.rank == -1) {
            // The early return leaves the other views holding whatever a recycled row last showed.
            // This is harmless only because the whole row is GONE, and the else branch restores
            // visibility when the holder is reused.
            holder.itemView.visibility = View.GONE
            return
        } else {
            holder.itemView.visibility = View.VISIBLE
        }

        holder.nameView.text = item.name

        // The photo URL and a name-based placeholder go to ViewUtils together, so the image view
        // always gets something to show.
        ViewUtils.loadStudentImage(holder.studentImage, item.imageUrl, ViewUtils.getInitialsPlaceholder(item.name, "#1e88f5"))
        holder.marksView.apply {
            if (item.scoredMarks != null) {
                visibility = View.VISIBLE
                // Two decimals in the device locale, e.g. 87.5 becomes "87.50", or "87,50" where a
                // decimal comma is used.
                text = String.format(Locale.getDefault(), "%.2f", item.scoredMarks)
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_outline_colour_secondary, 0, 0, 0)
            } else
                visibility = View.GONE
        }

        holder.percentileView.apply {
            if (item.accuracy != null) {
                visibility = View.VISIBLE
                // Spaces pad the text away from the compound icon, e.g. accuracy 92 shows " 92 %".
                text = " ${item.accuracy} %"
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_percentile, 0, 0, 0)
            } else
                visibility = View.GONE
        }

        holder.timeView.apply {
            // The row is shown only when AppUtils reports the duration as non-empty, and it is
            // formatted by AppUtils.formatDuration.
            if (AppUtils.isTextNotEmpty(item.duration)) {
                visibility = View.VISIBLE
                text = "  " + AppUtils.formatDuration(item.duration)
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_time_colorsecondarytext_small, 0, 0, 0)
            } else
                visibility = View.GONE
        }

        // Every branch sets both rankIcon and hRankView, so a recycled row never shows a stale
        // medal next to a text rank.
        if (item.rank != -1) {
            when (item.rank) {
                // Ranks 1 to 3 get a medal drawable in place of the text rank.
                1 -> {
                    holder.hRankView.visibility = View.GONE
                    holder.rankIcon.run {
                        visibility = View.VISIBLE
                        setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_leaderboard_first, this.context))
                    }
                }
                2 -> {
                    holder.hRankView.visibility = View.GONE
                    holder.rankIcon.run {
                        visibility = View.VISIBLE
                        setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_leaderboard_second, this.context))
                    }
                }
                3 -> {
                    holder.hRankView.visibility = View.GONE
                    holder.rankIcon.run {
                        visibility = View.VISIBLE
                        setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_leaderboard_third, this.context))
                    }
                }
                else -> {
                    // Any other rank is shown as text, e.g. rank 7 becomes "#7".
                    holder.rankIcon.visibility = View.GONE
                    holder.hRankView.run {
                        visibility = View.VISIBLE
                        text = "#${item.rank}"
                    }
                }
            }
        } else {
            // Hiding both views here matters too: a row recycled from a ranked student would
            // otherwise keep its old rank.
            holder.rankIcon.visibility = View.GONE
            holder.hRankView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): LeaderboardViewHolder {
        return LeaderboardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_student_stats_leaderboard, parent, false))
    }

    /**
     * Appends after the existing rows and redraws the whole list instead of only the inserted
     * range.
     */
    fun addLeaderboardItems(items: ArrayList<Leaderboard>) {
        leaderList.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = leaderList.size

    /**
     * Looks up each child view once, when the row is inflated, so binding does not search the view
     * tree again.
     */
    class LeaderboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_student_name)
        val percentileView: TextView = itemView.findViewById(R.id.tv_percentile)
        val studentImage: ImageView = itemView.findViewById(R.id.iv_student_image)
        val marksView: TextView = itemView.findViewById(R.id.tv_marks)
        val timeView: TextView = itemView.findViewById(R.id.tv_time_taken)
        val hRankView: TextView = itemView.findViewById(R.id.tv_hrank)
        val rankIcon: ImageView = itemView.findViewById(R.id.iv_rank)
    }
}
