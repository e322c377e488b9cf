/*
 * Binds a mutable list of courses to white cards in a RecyclerView, each showing a title, a
 * thumbnail, a coupon emblem, a price or free label, and a horizontal row of tag emblems. The
 * adapter keeps the list it was given by reference, so clearCourses and addCourses change the
 * caller's list as well, then redraw everything with notifyDataSetChanged. Each holder looks up
 * its course at tap time by its current adapter position and passes it to the CourseClickListener.
 * bind sets every view on each call, resetting visibilities in both branches, because holders are
 * recycled across courses.
 */
package app.course.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.extensions.isNotEmptyString
import app.common.extensions.isTrue
import app.common.extensions.toVisibility
import app.common.utils.ShareHelper
import app.common.utils.ErrorLogger
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import app.dynamiccards.adapters.EmblemAdapter
import app.ui.binding.RecentlyAddedCourseCardBinding
import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.stan.xxnzg.R
import kotlin.math.roundToInt

@SuppressLint("NotifyDataSetChanged")
class RecentlyAddedCourseListAdapter(context: Context, courseList: ArrayList<CourseBaseModel>, onCourseClickListener: CourseClickListener
): RecyclerView.Adapter<RecentlyAddedCourseListAdapter.CourseViewHolder>() {
    var context: Context? = context
        private set
    var courses: ArrayList<CourseBaseModel>? = courseList
        private set
    private var originalCourses: ArrayList<CourseBaseModel>? = null
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private var clickListener: CourseClickListener = onCourseClickListener

    init {
        originalCourses = courses
    }


    /**
     * Empties the stored list in place, which is the same object the constructor received, so
     * getItemCount drops to 0.
     */
    fun clearCourses() {
        courses?.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val binding = RecentlyAddedCourseCardBinding.inflate(LayoutInflater.from(context),parent,false)
        return CourseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        courses?.get(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return courses?.size ?: 0
    }

    inner class CourseViewHolder(
        val binding: RecentlyAddedCourseCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {

            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))

            // Set once per holder rather than in bind, so the course is read when tapped;
            // getOrNull skips a position of NO_POSITION (-1) or one past the end, as can happen
            // while a change is pending.
            itemView.setOnClickListener {
                courses?.getOrNull(absoluteAdapterPosition)?.let {
                    clickListener.onCourseClick(it)
                }
            }
        }
        fun bind(model: CourseBaseModel?) {

            binding.courseTitleText.text = model?.name ?: null

            ViewUtils.loadImage(binding.courseImage,
                model?.thumbnail,ContextCompat.getDrawable(itemView.context,co.stan.xxnzg.R.drawable.ic_default_placeholder_course),4.toFloat())

            // The label shows for bought courses and for courses with an unpaid instalment, and in
            // the second case its text asks for the instalment payment instead.
            binding.continueLearningText.visibility = ((model?.isPurchased.isTrue() || model?.unpaidInstallment.isTrue())).toVisibility()

            binding.continueLearningText.text = if(model?.unpaidInstallment.isTrue()) {
                itemView.context.getString(co.stan.xxnzg.R.string.pay_instalment)
            } else {
                itemView.context.getString(co.stan.xxnzg.R.string.continue_learning)
            }
            // Read back from the visibility just set, so the price area shows only when neither
            // the purchased flag nor the instalment flag holds.
            binding.priceInfoLayout.visibility = (!binding.continueLearningText.isVisible).toVisibility()

            // coupon discount
            with(binding) {
                // The layout is hidden when there is no coupon emblem; the text, icon and colours
                // below are set only when there is one.
                couponDiscountLayout.visibility = (model?.couponTagEmblem != null).toVisibility()

                model?.let {
                    it.couponTagEmblem?.let { emblem ->
                        couponDiscountText.text = emblem.text
                        couponIcon.visibility = emblem.icon?.isNotEmptyString().toVisibility()
                        ViewUtils.loadIcon(couponIcon, emblem.icon, co.stan.xxnzg.R.drawable.ic_list)
                        // The emblem's hex colours are applied, with white passed as the default
                        // text colour and the orange shade as the default fill.
                        ViewUtils.setTextColorFromHex(
                            couponDiscountText, emblem.color, ViewUtils.getColor(
                                context,
                                R.color.white
                            )
                        )
                        ViewUtils.setBackgroundWithColor(
                            drawable = ErrorLogger.getDrawable(co.stan.xxnzg.R.drawable.shape_rectangle_filled_orange_r2, context),
                            view = couponDiscountLayout,
                            color = emblem.bgColor,
                            defaultColor = ViewUtils.getColor(context, co.stan.xxnzg.R.color.color_FC7C49)
                        )
                    }
                }
            }
            // Free courses replace the price pair with a single free label, while paid ones show
            // the original price next to the final price.
            val freeCourse = model?.isFreeCourse.isTrue()
            binding.priceText.visibility = (!freeCourse).toVisibility()
            binding.discountText.visibility = (!freeCourse).toVisibility()
            binding.discountedPriceText.visibility = freeCourse.toVisibility()
            if (freeCourse) {
                binding.discountedPriceText.text = binding.discountedPriceText.context.getString(co.stan.xxnzg.R.string.free)
                binding.discountedPriceText.setTextColor(ContextCompat.getColor(binding.discountedPriceText.context, co.stan.xxnzg.R.color.admin_text))
            } else {
                binding.discountedPriceText.setTextColor(ContextCompat.getColor(binding.discountedPriceText.context, co.stan.xxnzg.R.color.color_3C4852))
                binding.priceText.text = String.format("%s", ShareHelper.getInstance().formatCurrency(model?.price?.roundToInt().toString(),0))

                // With a discount of exactly 0, only the original price shows, at 16sp in bold.
                if (model?.discount == 0f) {
                    binding.discountedPriceText.visibility = View.GONE
                    binding.discountText.visibility = View.GONE
                    binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    binding.priceText.setTypeface(binding.priceText.typeface, Typeface.BOLD)
                    binding.priceText.setTextColor(ContextCompat.getColor(itemView.context, co.stan.xxnzg.R.color.color_3C4852))
                    // Setting and then clearing the strike-through flag leaves it off, so a
                    // recycled holder that last drew a discounted course loses the line.
                    binding.priceText.paintFlags = binding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.priceText.paintFlags = binding.priceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                } else {
                    binding.discountedPriceText.visibility = View.VISIBLE
                    binding.discountText.visibility = View.VISIBLE
                    binding.priceText.setTypeface(binding.priceText.typeface, Typeface.NORMAL)
                    binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                    binding.priceText.setTextColor(ContextCompat.getColor(itemView.context, co.stan.xxnzg.R.color.color_7A8B94))
                    // In the discounted case, the original price is drawn at 12sp in grey with a
                    // strike-through.
                    binding.priceText.paintFlags = binding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                // The final price is price minus discount, rounded to whole units for display: a
                // price of 999.6 with a discount of 200 gives 799.6, shown as 800.
                val finalPrice = model?.let {
                    it.price - it.discount
                }
                binding.discountedPriceText.text = String.format("%s", ShareHelper.getInstance().formatCurrency(finalPrice?.roundToInt().toString(),0))

                // The percentage is computed only when both discount and price are positive, and
                // is 0 otherwise: a price of 1000 with a discount of 250 gives 25, shown as 25
                // followed by the percent-off text.
                val discountPercent = model?.let {
                    it.discount.takeIf { value -> value > 0 }?.let { discount ->
                        it.price.takeIf { price -> price > 0 }?.let { originalPrice ->
                            ((discount / originalPrice) * 100)
                        }
                    }
                } ?: 0F

                binding.discountText.text = String.format("%s%s","${discountPercent.roundToInt()}", context?.getString(co.stan.xxnzg.R.string.percent_off))
            }

            // tags list
            binding.tagsList.visibility = ((model?.courseTags?.size ?: 0) > 0).toVisibility()
            // A null or empty tag list leaves the row hidden; each bind that has tags creates a
            // new horizontal layout manager and a new EmblemAdapter.
            model?.courseTags?.let { courseTags ->
                if (courseTags.size > 0) {
                    binding.tagsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.tagsList.adapter = EmblemAdapter(courseTags, TestConstants.DynamicCardType.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value)
                }
            }
        }
    }

    /**
     * A null input is ignored; otherwise the items are appended to the same stored list and the
     * whole list is redrawn.
     */
    fun addCourses(testList: ArrayList<CourseBaseModel>?) {
        testList?.let {
            this.courses?.addAll(it)
            notifyDataSetChanged()
        }
    }

    private var selectable: Boolean = false

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

}
