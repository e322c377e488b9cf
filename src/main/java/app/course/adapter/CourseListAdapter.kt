/*
 * Binds a list of course models into RecyclerView rows, showing thumbnail, title, description,
 * purchase or price state, expiry notice, labels, likes and a featured mark. RecyclerView calls
 * onCreateViewHolder to inflate a row and look up its views once in CourseViewHolder, then
 * onBindViewHolder for each position to fill that holder from courseList. Because holders are
 * recycled, each bind first hides optional parts and then shows only what the model calls for.
 * clearCourses and addCourses change the held list in place and redraw all rows, and a tap on a
 * row is passed to the CourseClickListener with its model.
 */
package app.course.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.extensions.isTrue
import app.common.extensions.toVisibility
import app.common.utils.ShareHelper
import app.common.utils.DateTimeUtils
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.stan.xxnzg.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CourseListAdapter(
    context: Context,
    courseList: ArrayList<CourseBaseModel>,
    onCourseClickListener: CourseClickListener
) : RecyclerView.Adapter<CourseListAdapter.CourseViewHolder>() {

    /**
     * Read only for the percent-off string; other lookups use the item view's context or the
     * application context.
     */
    private var context: Context? = context
    /**
     * Holds the caller's ArrayList itself, not a copy, so clearCourses and addCourses also change
     * the list the caller passed in; the setter is private, so only this class can replace it.
     */
    var courseList: ArrayList<CourseBaseModel>? = courseList
        private set
    private var inflater: LayoutInflater? = LayoutInflater.from(context)
    private var listener: CourseClickListener = onCourseClickListener
    /**
     * Read only during bind, so changing it alters no row until rows are bound again.
     */
    var featuredOnly = false
    private var originalCourseList: ArrayList<CourseBaseModel>? = courseList

    /**
     * Empties the held list in place and redraws every row; getItemCount then returns 0.
     */
    fun clearCourses() {
        this.courseList?.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n", "Range")
    override fun onBindViewHolder(courseViewHolder: CourseViewHolder, position: Int) {
        // Throws if courseList is null; RecyclerView passes a position below getItemCount.
        val courseModel = courseList!![position]

        courseModel.apply {
            ViewUtils.loadRoundedImage(
                courseViewHolder.thumbnail,
                thumbnail,
                ContextCompat.getDrawable(
                    courseViewHolder.itemView.context,
                    R.drawable.ic_default_placeholder_course
                ),
                8f
            )
            // Recycled holders keep the visibility of the last row they showed, so these parts are
            // hidden first and re-shown below only when this model needs them; freeContentLayout
            // and priceFromWeb are not made visible again anywhere in this method.
            courseViewHolder.freeContentLayout.visibility = View.GONE
            courseViewHolder.priceDetailsLayout.visibility = View.GONE
            courseViewHolder.purchased.visibility = View.GONE
            courseViewHolder.courseEndCautionLayout.visibility = View.GONE
            courseViewHolder.priceFromWeb.visibility = View.GONE
            courseViewHolder.leftLabelLayout.visibility = View.GONE
            // Rows with faded equal to 1 draw at 60 percent opacity; any other value restores full
            // opacity, so a recycled faded row doesn't stay dim.
            if (faded == 1) {
                courseViewHolder.itemView.alpha = 0.6F
            } else {
                courseViewHolder.itemView.alpha = 1.0F
            }
            courseViewHolder.title.text = name
            // A non-empty description gets a trailing newline; an empty or null one clears the
            // text left by the previous row.
            if (courseDescription != null && !TextUtils.isEmpty(this.courseDescription)) {
                courseViewHolder.description.text = "${this.courseDescription}\n"
            } else {
                courseViewHolder.description.text = ""
            }
            courseViewHolder.newTag.visibility =
                if (this.isNew == TestConstants.YesNo.YES.value) View.VISIBLE else View.GONE
            courseViewHolder.freeContent.text = String.format(
                ClassplusApplication.context.getString(R.string.free_content_inside),
                this.freeResources
            )
            // A value of -1 skips this block, leaving the purchased text and the expiry notice
            // hidden from the reset. Not purchased: a reselling course with isGlobal equal to 1
            // shows the purchased text as a price-details prompt, and every other case shows
            // priceDetailsLayout. Purchased: the text becomes a start-learning prompt.
            if (isPurchased != -1) {
                if (isPurchased == TestConstants.YesNo.NO.value) {
                    if (isReselling != -1) {
                        if (isGlobal != null && isGlobal == 1) {
                            courseViewHolder.purchased.text =
                                ClassplusApplication.context.getString(R.string.view_price_details)
                            courseViewHolder.purchased.visibility = View.VISIBLE
                        } else {
                            courseViewHolder.priceDetailsLayout.visibility = View.VISIBLE
                        }
                    } else {
                        courseViewHolder.priceDetailsLayout.visibility = View.VISIBLE
                    }
                } else if (isPurchased == TestConstants.YesNo.YES.value) {
                    courseViewHolder.purchased.visibility = View.VISIBLE
                    courseViewHolder.purchased.text =
                        ClassplusApplication.context.getString(R.string.start_learning)
                    if (isLifetime != null && isLifetime == TestConstants.YesNo.NO.value && !TextUtils.isEmpty(
                            expiresAt
                        )
                    ) { // courses without lifetime access show their end date
                        // The quoted 'Z' is matched as a literal character, so the parser's time
                        // zone is set to UTC explicitly. parse throws ParseException on
                        // a string that doesn't match this pattern, and nothing here catches it.
                        val expiryDate = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.getDefault()
                        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(expiresAt)
                        // This formatter gets no zone of its own, so the parsed instant is shown
                        // in the device's default time zone using the DateTimeUtils display
                        // pattern.
                        val format: DateFormat =
                            SimpleDateFormat(DateTimeUtils.DISPLAY_DATE_FORMAT, Locale.getDefault())
                        courseViewHolder.courseEndCautionLayout.visibility = View.VISIBLE
                        courseViewHolder.courseEndCaution.text = String.format(
                            ClassplusApplication.context
                                .getString(R.string.your_course_is_ending_on_date),
                            format.format(expiryDate)
                        )
                    }
                }
            }
            // The label shows only when it has non-empty text. An icon loads only with a non-empty
            // iconUrl, and the background drawable is tinted only when bgColor is given. A
            // fallback color string is passed for setTextColorOrDefault to use.
            if (this.label != null) {
                label?.let {
                    it.apply {
                        if (!TextUtils.isEmpty(it.text)) {
                            if (!TextUtils.isEmpty(it.iconUrl)) {
                                courseViewHolder.labelImage.visibility = View.VISIBLE
                                ViewUtils.loadImage(courseViewHolder.labelImage, iconUrl, null)
                            } else {
                                courseViewHolder.labelImage.visibility = View.GONE
                            }
                            courseViewHolder.labelLayout.visibility = View.VISIBLE
                            if (!TextUtils.isEmpty(it.bgColor)) {
                                ViewUtils.setDrawableColor(
                                    courseViewHolder.labelLayout.background,
                                    Color.parseColor(it.bgColor)
                                )
                            }
                            courseViewHolder.labelText.text = it.text
                            ViewUtils.setTextColorOrDefault(
                                courseViewHolder.labelText,
                                it.color,
                                "#DE000000"
                            )
                        } else {
                            courseViewHolder.labelLayout.visibility = View.GONE
                        }
                    }
                }
            } else {
                courseViewHolder.labelLayout.visibility = View.GONE
            }

            // Likes show only for a non-empty value other than the exact string "0", so "00" would
            // still show; the icon loads with a placeholder drawable.
            if (this.likes != null) {
                this.likes?.let {
                    if (TextUtils.isEmpty(it.value) || it.value == "0") {
                        courseViewHolder.likeStatusLayout.visibility = View.GONE
                    } else {
                        courseViewHolder.likeStatusLayout.visibility = View.VISIBLE
                        courseViewHolder.likesValue.text = it.value
                        ViewUtils.loadIcon(
                            courseViewHolder.likesIcon,
                            it.icon,
                            ContextCompat.getDrawable(
                                courseViewHolder.itemView.context,
                                R.drawable.ic_like_placeholder
                            )
                        )
                    }
                }
            } else {
                courseViewHolder.likeStatusLayout.visibility = View.GONE
            }
            // The tag is drawn in leftLabelLayout; a null tag or one with empty text hides the
            // layout.
            if (this.tag != null) {
                this.tag?.let {
                    it.apply {
                        if (!TextUtils.isEmpty(it.text)) {
                            courseViewHolder.leftLabelLayout.visibility = View.VISIBLE
                            courseViewHolder.leftLabel.text = it.text
                            // The tag's text and background colors are applied only when present.
                            // Otherwise the row's default colors are restored.
                            if (!TextUtils.isEmpty(it.color)) {
                                courseViewHolder.leftLabel.setTextColor(Color.parseColor(it.color))
                            } else {
                                courseViewHolder.leftLabel.setTextColor(courseViewHolder.leftLabelDefaultTextColors)
                            }
                            if (!TextUtils.isEmpty(it.bgColor)) {
                                courseViewHolder.leftLabel.setBackgroundColor(
                                    Color.parseColor(
                                        it.bgColor
                                    )
                                )
                            } else {
                                // Each restore builds a new Drawable from the saved one, so rows
                                // never share a single Drawable instance.
                                courseViewHolder.leftLabel.background =
                                    courseViewHolder.leftLabelDefaultBackground?.constantState?.newDrawable()
                            }

                            // The triangle beside the tag takes the same bgColor as a color
                            // filter, or gets back the filter captured from the layout when the
                            // holder was built.
                            if (!TextUtils.isEmpty(it.bgColor)) {
                                courseViewHolder.leftLabelTriangle.setColorFilter(
                                    Color.parseColor(
                                        it.bgColor
                                    )
                                )
                            } else {
                                courseViewHolder.leftLabelTriangle.colorFilter =
                                    courseViewHolder.leftLabelDefaultTriangleFilter
                            }
                        } else {
                            courseViewHolder.leftLabelLayout.visibility = View.GONE
                        }
                    }
                }
            } else {
                courseViewHolder.leftLabelLayout.visibility = View.GONE
            }

            // Inside apply, this is the bound CourseBaseModel, not the adapter. The listener is
            // replaced on every bind, so a recycled row reports the model it now shows.
            courseViewHolder.mainLayout.setOnClickListener {
                listener.onCourseClick(this)
            }
            // The featured icon needs both the model's isFeatured and the adapter-wide
            // featuredOnly flag.
            courseViewHolder.featuredIcon.visibility = (isFeatured.isTrue()
                    && featuredOnly).toVisibility()

            val isFreeCourse = this.isFreeCourse.isTrue()
            // This runs after the purchase branch and sets priceDetailsLayout again from
            // isFreeCourse alone, so a paid course always shows it and a free one never does,
            // whatever was set above; freeCourse shows in the opposite case.
            courseViewHolder.priceDetailsLayout.visibility = (!isFreeCourse).toVisibility()
            courseViewHolder.freeCourse.visibility = isFreeCourse.toVisibility()
            if (!isFreeCourse) {
                courseViewHolder.price.text = ShareHelper.getInstance().formatPrice(
                    this.price.toString()
                )
                // With no discount, OR then AND-NOT leaves the strike-through flag cleared,
                // removing a strike a recycled row may carry, and only the plain price shows. With
                // a discount, the original price is struck through and the discounted price and
                // percentage appear.
                if (this.discount == 0f) {
                    courseViewHolder.discountPrice.visibility = View.GONE
                    courseViewHolder.discount.visibility = View.GONE
                    courseViewHolder.price.paintFlags =
                        courseViewHolder.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    courseViewHolder.price.paintFlags = courseViewHolder.price.paintFlags and
                            Paint.STRIKE_THRU_TEXT_FLAG.inv()
                } else {
                    courseViewHolder.discountPrice.visibility = View.VISIBLE
                    courseViewHolder.discount.visibility = View.VISIBLE
                    courseViewHolder.price.paintFlags =
                        courseViewHolder.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                // Example: price 500 and discount 100 pass "400.0" to formatPrice; below, 100 /
                // 500 * 100 gives "20.0" followed by the percent-off string.
                courseViewHolder.discountPrice.text =
                    ShareHelper.getInstance().formatPrice(
                        (this.price - this.discount).toString()
                    )
                // A zero price skips the percentage, so no Infinity or NaN value is formatted.
                if (this.price != 0f) {
                    courseViewHolder.discount.text =
                        String.format("%.1f", (this.discount / this.price) * 100) +
                                (context?.getString(R.string.percent_off) ?: null)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself; inflater is
        // assigned only in its initializer here.
        val view = inflater!!.inflate(R.layout.item_video_store_course, parent, false)
        return CourseViewHolder(view)
    }

    /**
     * Counts the held list directly, so the count matches clearCourses and addCourses as soon as
     * they run.
     */
    override fun getItemCount(): Int {
        return courseList!!.size
    }

    /**
     * Appends the given courses to the end of the held list; a null argument changes nothing and
     * triggers no redraw. The parameter shadows the property, which is why this.courseList is
     * used.
     */
    fun addCourses(courseList: ArrayList<CourseBaseModel>?) {
        courseList?.let {
            this.courseList?.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up every row view once when the holder is created, so binds don't search the view
     * hierarchy again.
     */
    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val featuredIcon: ImageView = itemView.findViewById(R.id.iv_featured_course)
        val newTag: TextView = itemView.findViewById(R.id.tv_new)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val description: TextView = itemView.findViewById(R.id.tv_description)
        val discountPrice: TextView = itemView.findViewById(R.id.tv_disc_price)
        val price: TextView = itemView.findViewById(R.id.tv_price)
        val priceFromWeb: TextView = itemView.findViewById(R.id.tv_price_from_web)
        val discount: TextView = itemView.findViewById(R.id.tv_discount)
        val freeContentLayout: View = itemView.findViewById(R.id.ll_free_content)
        val freeContent: TextView = itemView.findViewById(R.id.tv_free_content)
        val purchased: TextView = itemView.findViewById(R.id.tv_purchased)
        val priceDetailsLayout: View = itemView.findViewById(R.id.ll_price_details)
        val courseEndCautionLayout: LinearLayout =
            itemView.findViewById(R.id.ll_course_end_caution)
        val courseEndCaution: TextView = itemView.findViewById(R.id.tv_course_end_caution)
        val leftLabelLayout: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        val leftLabel: TextView = itemView.findViewById(R.id.tv_left_label)
        val leftLabelTriangle: ImageView = itemView.findViewById(R.id.iv_left_label_triangle)
        /**
         * These captures read the leftLabel text colors, background and triangle filter straight
         * after inflation, before any bind changes them, so tags without colors can get them back.
         */
        val leftLabelDefaultTextColors = leftLabel.textColors
        /**
         * The background is copied through its constant state, so setBackgroundColor on the label
         * leaves the saved drawable unchanged.
         */
        val leftLabelDefaultBackground = leftLabel.background?.constantState?.newDrawable()
        val leftLabelDefaultTriangleFilter = leftLabelTriangle.colorFilter
        val mainLayout: RelativeLayout = itemView.findViewById(R.id.rv_main)
        val labelLayout: LinearLayout = itemView.findViewById(R.id.llLabel)
        val labelImage: ImageView = itemView.findViewById(R.id.ivLabelImage)
        val labelText: TextView = itemView.findViewById(R.id.tvLabel)
        val likesValue: TextView = itemView.findViewById(R.id.tv_likes_value)
        val likesIcon: ImageView = itemView.findViewById(R.id.iv_likes_icon)
        val likeStatusLayout: LinearLayout = itemView.findViewById(R.id.ll_like_status)
        val freeCourse: TextView = itemView.findViewById(R.id.tv_free_course)
    }
}
