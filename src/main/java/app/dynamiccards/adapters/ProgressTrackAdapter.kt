/*
 * Binds a list of onboarding tracks to rows showing a heading, description, icon and an optional
 * emblem label, and opens a track's deeplink when its row is tapped. onCreateViewHolder inflates a
 * row and its holder installs the click listener once. onBindViewHolder then fills the row for
 * each position, falling back to default colors whenever a track leaves a color unset.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.ContextCompat
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils

import co.classplus.app.data.model.dynamiccards.onboarding.OnboardingModel
import co.stan.xxnzg.R

import java.util.ArrayList

class ProgressTrackAdapter(private val context: Context, private val tracks: ArrayList<OnboardingModel.OnboardingTrack>?) :
    RecyclerView.Adapter<ProgressTrackAdapter.ProgressTrackViewHolder>() {

    private var query: String? = null

    override fun onBindViewHolder(holder: ProgressTrackViewHolder, position: Int) {
        val item = tracks?.get(position)

        holder.heading.text = item?.heading
        // Any failure while applying colors or the label is logged, which can leave the rest of
        // this row unbound for this pass.
        try {
            ViewUtils.setTextColorOrDefault(
                holder.heading, item?.headingColor ?: "#DE000000", "#DE000000"
            )
            holder.subheading.text = item?.description
            ViewUtils.setTextColorOrDefault(
                holder.subheading, item?.descriptionColor ?: "#99000000", "#99000000"
            )
            ViewUtils.loadImage(
                holder.chevron,
                item?.icon,
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_chevron_right_black)
            )
            // The label is shown only for non-empty emblem text. The explicit GONE branch is
            // needed because recycled holders may still show a previous row's label.
            val labelText = item?.emblem?.text ?: ""
            if (!TextUtils.isEmpty(labelText)) {
                holder.labelContainer.visibility = View.VISIBLE
                holder.label.text = labelText
                ViewUtils.setTextColorOrDefault(holder.label, item?.emblem?.color ?: "#DE000000", "#DE000000")
                ViewUtils.tintDrawable(
                    holder.labelContainer.background,
                    Color.parseColor(item?.emblem?.bgColor ?: "#FFFFFF")
                )
            } else {
                holder.labelContainer.visibility = View.GONE
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressTrackViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_progress_track, parent, false)
        return ProgressTrackViewHolder(view)
    }

    fun setQuery(text: String?) {
        query = text
    }

    override fun getItemCount(): Int {
        // A null track list yields zero rows.
        return tracks?.size ?: 0
    }

    inner class ProgressTrackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val heading: TextView = itemView.findViewById<TextView>(R.id.title_heading)
        val subheading: TextView = itemView.findViewById<TextView>(R.id.tv_title_subheading)
        val label: TextView = itemView.findViewById<TextView>(R.id.title_label_heading)
        val labelContainer: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_label_container_heading)
        val chevron: ImageView = itemView.findViewById<ImageView>(R.id.iv_right)

        init {
            // Set once per holder; the clicked item is resolved at click time so it follows
            // whatever row the holder is currently bound to.
            itemView.setOnClickListener {
                openDeeplink(it)
            }
        }

        private fun openDeeplink(root: View) {
            // Uses the holder's current adapter position rather than one captured at creation,
            // since holders are reused across positions.
            val item = tracks?.get(absoluteAdapterPosition)
            item?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(context, it)
            }
        }
    }
}
