/*
 * Shows a row of subcategory chips and "view all" cards from one list; the view type depends on
 * whether an item's viewAll is non-null. A click on either kind first updates the caller's shared
 * analytics map and then calls adapterCallback. The update removes five subcategory keys, re-adds
 * them from the clicked item's deeplink and text, and tracks one event. Because the map is the
 * caller's mutable HashMap, the values written by one click stay in it until the next click
 * removes them, and the caller sees them too.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils
import app.dynamiccards.AdapterCallback
import app.ui.binding.CategoryBlockBinding
import app.ui.binding.CategoryCardBinding
import app.common.analytics.AnalyticsTracker
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R

class CategoryCarouselAdapter(
    val mContext: Context,
    val subcategoryList: ArrayList<CardResponseModel>,
    private val adapterCallback: AdapterCallback,
    private val source: String?,
    private val analyticsParams: HashMap<String, Any>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onCreateViewHolder builds a subcategory block only for VIEW_TYPE_SUBCATEGORY_BLOCK; any
     * other value creates a view-all holder.
     */
    companion object {
        private const val VIEW_TYPE_SUBCATEGORY_BLOCK = 101
        private const val VIEW_TYPE_VIEW_ALL_CARD = 102
    }

    override fun getItemCount() = subcategoryList.size

    /**
     * A non-null viewAll takes priority, so an item with both viewAll and text is shown as a
     * view-all card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (subcategoryList[position].viewAll != null) {
            VIEW_TYPE_VIEW_ALL_CARD
        } else {
            VIEW_TYPE_SUBCATEGORY_BLOCK
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val subcategory = subcategoryList[position]
        // The safe casts mean a holder of the wrong type is left unbound instead of throwing.
        when (viewHolder.itemViewType) {
            VIEW_TYPE_VIEW_ALL_CARD -> (viewHolder as? ViewAllViewHolder)?.bind(
                subcategory
            )
            else -> (viewHolder as? SubcategoryViewHolder)?.bind(subcategory)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SUBCATEGORY_BLOCK -> SubcategoryViewHolder(
                CategoryBlockBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> ViewAllViewHolder(
                CategoryCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    inner class ViewAllViewHolder(val binding: CategoryCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Both sizes are pixel values read from resources, applied once when the holder is
            // created because every view-all card uses the same padding.
            val padding = itemView.context.resources.getDimensionPixelSize(R.dimen._12sdp)
            val paddingH = itemView.context.resources.getDimensionPixelSize(R.dimen._8sdp)

            binding.textView.setPadding(paddingH, padding, paddingH, padding)

            // The analytics block is inside try, so an exception there is logged and
            // adapterCallback.onViewAllClick still runs. For example, the indexed lookup throws on
            // a bad position, and the callback then receives a null deeplink from getOrNull.
            itemView.setOnClickListener { view ->
                if (analyticsParams != null) {
                    try {
                        val item = subcategoryList[absoluteAdapterPosition]
                        // The keys are cleared before they are re-added. If an earlier click set
                        // paramThree and this item has none, the old value is not reported with
                        // this event.
                        analyticsParams.keys.removeAll(listOf("subcategory_deeplink_param_one", "subcategory_deeplink_param_two", "subcategory_deeplink_screen", "subcategory_deeplink_param_three", "subcategory_text"))
                        item.deeplink?.paramOne?.let {
                            analyticsParams.put(
                                "subcategory_deeplink_param_one",
                                it
                            )
                        }
                        item.deeplink?.paramTwo?.let {
                            analyticsParams.put(
                                "subcategory_deeplink_param_two",
                                it
                            )
                        }
                        item.deeplink?.screen?.let {
                            analyticsParams.put(
                                "subcategory_deeplink_screen",
                                it
                            )
                        }
                        item.deeplink?.paramThree?.let {
                            analyticsParams.put(
                                "subcategory_deeplink_param_three",
                                it
                            )
                        }
                        // The view-all card reports viewAll.text here, while the subcategory
                        // holder reports item.text under the same key.
                        item.viewAll?.text?.let {
                            analyticsParams.put(
                                "subcategory_text",
                                it
                            )
                        }
                        // Passes the holder's current position, the item title, the source from
                        // the constructor and the refreshed map.
                        AnalyticsTracker.trackEvent(mContext,absoluteAdapterPosition, -1, "carousel_categories_card", null, null, "home", item.title, source, analyticsParams)
                    } catch (exception: Exception) {
                        ErrorLogger.log(exception)
                    }
                }
                // Navigation uses viewAll.deeplink, whereas the analytics above recorded the
                // item's own deeplink fields.
                adapterCallback.onViewAllClick(subcategoryList.getOrNull(absoluteAdapterPosition)?.viewAll?.deeplink)
            }
        }

        fun bind(subcategory: CardResponseModel) {
            // Falls back to colorPrimary when viewAll.color is missing or rejected by
            // ViewUtils.setTextColor.
            binding.textView.text = subcategory.viewAll?.text
            ViewUtils.setTextColor(
                binding.textView,
                subcategory.viewAll?.color,
                ViewUtils.getColor(mContext, R.color.colorPrimary)
            )
        }
    }

    inner class SubcategoryViewHolder(val binding: CategoryBlockBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener { view ->
                val item = subcategoryList.getOrNull(absoluteAdapterPosition) ?: return@setOnClickListener
                if (analyticsParams != null) {
                    try {
                        analyticsParams.keys.removeAll(listOf("subcategory_deeplink_param_one", "subcategory_deeplink_param_two", "subcategory_deeplink_screen", "subcategory_deeplink_param_three", "subcategory_text"))
                        item.deeplink?.paramOne?.let {
                            analyticsParams.put(
                                "subcategory_deeplink_param_one",
                                it
                            )
                        }
                        item.deeplink?.paramTwo?.let {
                            analyticsParams.put(
                                "subcategory_deeplink_param_two",
                                it
                            )
                        }
                        item.deeplink?.screen?.let {
                            analyticsParams.put(
                                "subcategory_deeplink_screen",
                                it
                            )
                        }
                        item.deeplink?.paramThree?.let {
                            analyticsParams.put(
                                "subcategory_deeplink_param_three",
                                it
                            )
                        }
                        item.text?.let { analyticsParams.put("subcategory_text", it) }
                        AnalyticsTracker.trackEvent(mContext,absoluteAdapterPosition, -1, "carousel_categories_card", null, null, "home", item.title, source, analyticsParams)
                    } catch (exception: Exception) {
                        ErrorLogger.log(exception)
                    }
                }
                // Passes the selection state as it is before the click; this adapter never changes
                // isSelected itself, so the list only changes when the caller updates it.
                adapterCallback.onSubcategoryClick(
                    item.deeplink,
                    ViewUtils.toBoolean(item.isSelected)
                )
            }
        }

        /**
         * Text color, background and the leading check icon all follow the same isSelected flag,
         * converted with ViewUtils.toBoolean. A resource id of 0 removes the left drawable, so a
         * recycled chip loses its check mark.
         */
        fun bind(subcategory: CardResponseModel) {
            binding.subcategoryText.text = subcategory.text
            binding.subcategoryText.setTextColor(
                ContextCompat
                    .getColor(
                        itemView.context, if (ViewUtils.toBoolean(subcategory.isSelected)) {
                            R.color.colorPrimary
                        } else {
                            R.color.color_3C4852
                        }
                    )
            )
            binding.subcategoryText.background = ContextCompat
                .getDrawable(
                    itemView.context, if (ViewUtils.toBoolean(subcategory.isSelected)) {
                        R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8
                    } else {
                        R.drawable.shape_rectangle_filled_white_r7
                    }
                )
            binding.subcategoryText.setCompoundDrawablesWithIntrinsicBounds(
                if (ViewUtils.toBoolean(subcategory.isSelected)) {
                    R.drawable.check
                } else {
                    0
                }, 0, 0, 0
            )
        }
    }
}
