/*
 * Shows a bundle recommendation as a RecyclerView list: a header row, course rows built from the
 * bundle's keys, then a divider row and course rows built from its values. setBundle flattens both
 * nested lists into one keys list and records, for each course id, the index of the inner group it
 * came from. getItemViewType and onBindViewHolder map adapter positions back onto that list.
 * Tapping a course's button toggles its id in selectedIds. Adding a course clears any selected
 * course in the other section whose group has the same index, and each change is reported to the
 * hosting activity through SelectionListener.
 */
package app.bundle.recommend

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ShareHelper
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils
import app.ui.binding.HeaderBundleBinding
import databinding.RecommendCourseBinding
import databinding.SectionLayoutBinding
import co.classplus.app.data.model.bundlerecommendation.BaseBundleModel
import co.classplus.app.data.model.bundlerecommendation.Data
import co.classplus.app.data.model.bundlerecommendation.Key
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.ui.common.recommendcourse.RecommendBundleCourseActivity
import co.stan.xxnzg.R

class RecommendBundleAdapter(
    private var context: Context,
    private var courseModel: GetOverviewModel.OverViewCourseModel?
) : RecyclerView.Adapter<RecommendBundleAdapter.BundleViewHolder>() {

    /**
     * Course id to the index of its inner group in data.keys and data.value. A repeated id keeps
     * the last group index seen, and size counts distinct ids only.
     */
    private val firstSectionIndexById = HashMap<Int, Int>()
    private val secondSectionIndexById = HashMap<Int, Int>()

    /**
     * Flat list of every key and then every value, in the order they are shown; course rows index
     * into it.
     */
    private val keys = ArrayList<Key>()
    private var inflater: LayoutInflater? = null
    private var bundle: BaseBundleModel? = null

    /**
     * Each count is only 0 or 1: whether the section has a row besides its courses (the header for
     * the first, the divider for the second).
     */
    private var firstSectionCount = 0
    private var secondSectionCount = 0

    private val selectedIds = HashSet<Int>()

    /**
     * The `as` cast runs at construction, so the adapter must be created with a
     * RecommendBundleCourseActivity as its context, or it throws ClassCastException.
     */
    private var listener: SelectionListener? = context as RecommendBundleCourseActivity
    interface SelectionListener {
        fun onSelectionChanged(selected: HashSet<Int>)
    }

    sealed class ButtonState {
        object AddState : ButtonState()
        object RemoveState : ButtonState()
    }

    /**
     * Keeps the current bundle, so header and divider rows still bind from it if items are added
     * again.
     */
    fun clearAll() {
        firstSectionCount = 0
        secondSectionCount = 0

        firstSectionIndexById.clear()
        secondSectionIndexById.clear()
        keys.clear()
        selectedIds.clear()

        notifyDataSetChanged()
    }

    fun getContext(): Context {
        return context
    }
    /**
     * Returns the live set, not a copy; callers see later toggles and can change the selection
     * directly.
     */
    fun getSelectedIds(): HashSet<Int>{
        return selectedIds
    }
    fun setBundle(bundle: BaseBundleModel) {
        this.bundle = bundle

        // Reset all state
        firstSectionIndexById.clear()
        secondSectionIndexById.clear()
        keys.clear()
        selectedIds.clear()

        val keyList = bundle.data?.keys
        // The outer index is the group index that deselectCourse later matches across sections.
        keyList?.forEachIndexed { index, keysList ->
            keysList?.forEach { key ->
                firstSectionIndexById[key.id] = index
                keys.add(key)
            }
        }


        // firstSectionCount stays 1 whenever any key exists and is read as the header row's slot
        // in position arithmetic.
        firstSectionCount = if (firstSectionIndexById.isEmpty()) 0 else 1

        val valueList = bundle.data?.value
        valueList?.forEachIndexed { index, valuesList ->
            valuesList?.forEach { value ->
                secondSectionIndexById[value.id] = index
                keys.add(value)
            }
        }

        // A divider row is counted only when at least one value exists.
        secondSectionCount = if (secondSectionIndexById.isEmpty()) 0 else 1

        Log.d("BUNDLE_LIST", "size : " + keys.size)
        notifyDataSetChanged()
    }
    abstract class BundleViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(data: Data?, key: Key?)
    }

    inner class HeaderViewHolder(private val binding: HeaderBundleBinding) : BundleViewHolder(binding) {

        override fun bind(data: Data?, key: Key?) {
            binding.setBundleSubtitle(data?.heading?.text)
            binding.setBundleTitle(data?.heading?.emblem?.text)
        }
    }

    inner class CourseViewHolder(
        private val binding: RecommendCourseBinding
    ) : BundleViewHolder(binding) {

        override fun bind(data: Data?, key: Key?) {
            binding.key = key

            // Button state is recomputed from selectedIds on every bind, so recycled rows show the
            // current selection.
            if (selectedIds.contains(key?.id)) {
                applyButtonState(binding.buttonLabel, binding.buttonIcon, ButtonState.RemoveState)
            } else {
                applyButtonState(binding.buttonLabel, binding.buttonIcon, ButtonState.AddState)
            }
            val bg = ErrorLogger.getDrawable(R.drawable.rectangle, context)
            ErrorLogger.getDrawable(R.drawable.bg_left_label_triangle, context)

            // LABEL
            if (key?.label?.text.isNullOrEmpty()) {
                binding.labelBackground.visibility = View.GONE
                binding.labelTriangle.visibility = View.GONE
            } else {
                binding.labelBackground.visibility = View.VISIBLE
                binding.labelTriangle.visibility = View.VISIBLE

                ViewUtils.applyLabelStyle(
                    bg,
                    binding.labelText,
                    key?.label?.bgColor,
                    "#000000"
                )

                ViewUtils.setColor(binding.labelText, key?.label?.color, "#000000")
            }

            // TAG
            Log.d("TAG_VALUE", "check: "+key?.tag?.bgTriangleColor)
            // The tag writes its text and colours into labelText, the same view the label styling
            // uses, so a tag overrides the label's text.
            binding.tagIcon.visibility = View.GONE
            if (key?.tag?.text.isNullOrEmpty()) {
                binding.tagContainer.visibility = View.GONE
            } else {
                binding.tagContainer.visibility = View.VISIBLE
                binding.labelText.text = key?.tag?.text
                Log.d("TAG_VALUE", "check: "+key?.tag?.bgTriangleColor)

                key?.tag?.let {

                    binding.labelTriangle.visibility = View.VISIBLE
                    // bgTriangleColor must be a string Color.parseColor accepts, such as
                    // "#RRGGBB"; otherwise the triangle is hidden.
                    try {
                        binding.labelTriangle.setColorFilter(Color.parseColor(it.bgTriangleColor))
                    } catch (e: Exception) {
                        binding.labelTriangle.visibility = View.INVISIBLE
                    }
                }
                    ?: run {
                        binding.labelTriangle.visibility = View.INVISIBLE
                    }
                ViewUtils.setBackgroundColor(binding.labelText, key?.tag?.bgColor, "#FF5454")
                ViewUtils.setColor(binding.labelText, key?.tag?.color, "#FF5454")

            }

            //IMAGE
            ViewUtils.loadImage(binding.courseImage, key?.imageUrl, R.drawable.course_placeholder)
            ViewUtils.setColor(binding.labelBackground, key?.label?.color, "#ffffff")
            // PRICE
            binding.finalPriceText.text = formatPrice(context, key?.finalPrice)
            // A negative discount hides the original price and percent views. When discount is
            // null, their visibility is not set here, so they keep whatever a previous bind left.
            key?.discount?.let { discount ->
                if (discount.toFloat() < 0f) {
                    binding.originalPriceText.visibility = View.GONE
                    binding.discountText.visibility = View.GONE
                } else {
                    binding.originalPriceText.visibility = View.VISIBLE
                    binding.discountText.visibility = View.VISIBLE
                    // Flags are copied from finalPriceText with strike-through added, so the
                    // original price is drawn like the final price but crossed out.
                    binding.originalPriceText.paintFlags =
                        binding.finalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
            binding.originalPriceText.text = formatPrice(context, key?.price?.toFloat())
            binding.discountText.text = percentOffText(key?.price, key?.discount?.toFloat())

            // Both the icon and the label go through the same toggle, so either one adds or
            // removes depending on the current selection.
            binding.buttonIcon.setOnClickListener {
                onAddClick(key, it)
            }

            binding.buttonLabel.setOnClickListener {
                onRemoveClick(key, it)
            }
        }

        private fun onAddClick(key: Key?, view: View) {
            toggleCourse(key?.name, key?.id, binding.buttonLabel, binding.buttonIcon)
        }

        private fun onRemoveClick(key: Key?, view: View) {
            toggleCourse(key?.name, key?.id, binding.buttonLabel, binding.buttonIcon)
        }
    }

    inner class SectionViewHolder(private val binding: SectionLayoutBinding) : BundleViewHolder(binding) {

        override fun bind(data: Data?, key: Key?) {
            binding.divisionEmblemText.text = data?.divisionEmblem?.text
        }
    }

    /**
     * Truncates toward zero: price 2000 and discount 500 give (500 / 2000) * 100 = 25. With a
     * price of 0 the Float division gives Infinity, which toInt turns into Int.MAX_VALUE, or NaN,
     * which becomes 0 when the discount is also 0.
     */
    private fun percentOffText(price: Int?, discount: Float?): String {
        if (price == null || discount == null) return ""
        val percent = ((discount / price) * 100).toInt()
        return context.getString(R.string.percentage_off, percent)
    }

    /**
     * A null price, or a null result from formatCurrency, gives an empty string; the context
     * parameter is not used.
     */
    private fun formatPrice(context: Context, price: Float?): String {
        return price?.let {
            ShareHelper.getInstance2().formatCurrency(it.toString()).orEmpty()
        }.orEmpty()
    }

    /**
     * Sets the label text, the icon drawable and the label colour for one state. The label must be
     * non-null because of the `!!` on setColor.
     */
    fun applyButtonState(
        label: TextView?,
        icon: ImageView?,
        state: ButtonState
    ) {
        when (state) {

            is ButtonState.AddState -> {
                label?.text = context.getString(R.string.add)
                ViewUtils.setImage(
                    icon,
                    null,
                    ErrorLogger.getDrawable(R.drawable.mdi_add, context)
                )
                ViewUtils.setColor(label!!, "#52B062", "#ffffff")
            }

            is ButtonState.RemoveState -> {
                label?.text = context.getString(R.string.remove)
                ViewUtils.setImage(
                    icon,
                    null,
                    ErrorLogger.getDrawable(R.drawable.remove_item, context)
                )
                ViewUtils.setColor(label!!, "#FF4058", "#ffffff")

            }
        }
    }

    /**
     * Removing updates only this row's button and notifies the listener. Adding also clears
     * conflicting ids from the other section and then refreshes every row, since those rows'
     * buttons may have changed.
     */
    private fun toggleCourse(name: String?, id: Int?, label: TextView, icon: ImageView) {

        if (selectedIds.contains(id)) {

            // Remove item
            selectedIds.remove(id)

            // update button state
            applyButtonState(label, icon, ButtonState.AddState)

            Toast.makeText(context, context.getString(R.string.name_removed), Toast.LENGTH_SHORT).show()
            listener?.onSelectionChanged(selectedIds)

        } else {

            // Add item
            id?.let {
                Toast.makeText(context,
                    String.format( context.getString(R.string.name_added), name),
                    Toast.LENGTH_SHORT).show()
                selectedIds.add(it)
            }

            deselectCourse(id)
            listener?.onSelectionChanged(selectedIds)
            notifyDataSetChanged()
        }
    }

    /**
     * Only one direction runs: an id found among keys clears values, and otherwise an id found
     * among values clears keys. For example, with keys [[1,2],[3]] and values [[10],[11,12]],
     * adding 11 (value group 1) removes 3, and adding 1 (key group 0) removes 10.
     */
    private fun deselectCourse(id: Int?) {
        if (firstSectionIndexById.containsKey(id)) {
            deselectSecondSection(firstSectionIndexById[id])
        } else if (secondSectionIndexById.containsKey(id)) {
            deselectFirstSection(secondSectionIndexById[id])
        }
    }

    /**
     * Removes from the selection every key id whose group index equals sectionIndex; a null index
     * does nothing.
     */
    fun deselectFirstSection(sectionIndex: Int?) {
        sectionIndex?.let { index ->
            // find all firstSectionIndexById entries belonging to this section
            val toRemove = firstSectionIndexById.filterValues { it == index }.keys
            toRemove.forEach { id ->
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id)
                }
            }
        }
    }
    /**
     * Mirror of deselectFirstSection for value ids.
     */
    fun deselectSecondSection(sectionIndex: Int?) {
       sectionIndex?.let { index ->
            // find all secondSectionIndexById entries belonging to this section
            val toRemove = secondSectionIndexById.filterValues { it == index }.keys
            toRemove.forEach { id ->
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id)
                }
            }
        }
    }


    /**
     * For example, 3 keys and 2 values give 5 + 1 + 1 = 7 rows: header at 0, keys at 1 to 3,
     * divider at 4, values at 5 and 6.
     */
    override fun getItemCount(): Int {
        return keys.size + firstSectionCount+ secondSectionCount
    }

    /**
     * Position 0 is always the header. The divider sits right after the last key, at the distinct
     * key count plus one, and only when values exist.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> R.layout.item_header_bundle_layout
            secondSectionIndexById.size>0 &&
                    position == (firstSectionIndexById.size  + firstSectionCount)-> R.layout.item_section_layout
            else -> R.layout.item_recommend_course
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleViewHolder {
        // The inflater is created once from the first parent's context and then reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        // Only the three layouts returned by getItemViewType are handled; any other viewType
        // leaves holder unassigned, and reading it throws.
        lateinit var holder: BundleViewHolder
        when (viewType) {
            R.layout.item_header_bundle_layout -> {
                val binding = DataBindingUtil.inflate<HeaderBundleBinding>(
                    inflater!!, viewType, parent, false
                )
                holder = HeaderViewHolder(binding)
            }
            R.layout.item_section_layout -> {
                val binding = DataBindingUtil.inflate<SectionLayoutBinding>(
                    inflater!!, viewType, parent, false
                )
                holder = SectionViewHolder(binding)
            }
            R.layout.item_recommend_course -> {
                val binding = DataBindingUtil.inflate<RecommendCourseBinding>(
                    inflater!!, viewType, parent, false
                )
                holder = CourseViewHolder(binding)
            }
        }
        return holder
    }



    override fun onBindViewHolder(holder: BundleViewHolder, position: Int) {

        // Course rows take their key by position: past the header, and past the divider for values.
        val divider = firstSectionIndexById.size + firstSectionCount
        // Subtracts the header, and also the divider for rows after it: with 3 keys, divider = 4,
        // and position 5 gives 5 - 1 - 1 = 3, the first value in keys.
        val index = position - firstSectionCount - (if (secondSectionCount > 0 && position > divider) 1 else 0)
        // Header and divider rows get a null key and bind from bundle.data; an index out of range
        // also yields null.
        val key = if (holder is CourseViewHolder) keys.getOrNull(index) else null

        holder.bind(bundle?.data, key)
    }
}
