/*
 * An abstract RecyclerView holder base for dynamic cards: at construction it looks up by id every
 * view that any card layout might contain, so subclasses share one set of fields and only
 * implement bind to fill them from a DynamicCardModel. The protected helpers show or hide the
 * shared parts (page dots, see-all row, view-all link, CTA, heading, description, title) from
 * model data and build layout managers for nested lists. Alias properties and @JvmName accessors
 * expose the same views under other names. State handed in through setState is read back by
 * subclasses as carouselState. Companion tap handlers open a CTA's deeplink, and the see-all one
 * also logs an analytics event.
 */
package app.dynamiccards

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.ui.custom.HeightWrappingViewPager
import co.stan.xxnzg.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import app.common.analytics.AnalyticsTracker
import app.common.extensions.ExtensionUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.TestConstants
import app.common.utils.ViewUtils

abstract class DynamicCardViewHolder(itemView: View, type: Int, mContext: Context) : RecyclerView.ViewHolder(itemView) {

    /**
     * Implemented by each card type; it fills the fields below from the model and usually calls
     * the bind and handle helpers of this class.
     */
    abstract fun bind(cardModel: DynamicCardModel)

    /**
     * Kept as given and read back through sourceName.
     */
    protected val type = type

    protected val context = mContext

    /**
     * Each lookup runs once per holder against its own inflated layout, and an id that layout
     * lacks yields null, so every view field is nullable and each use goes through ?..
     */
    protected val emblemLayout: LinearLayout? = itemView.findViewById(R.id.ll_emblem)

    protected var emblemText: AppCompatTextView? = itemView.findViewById(R.id.tv_emblem)

    protected val subheadingText: AppCompatTextView? = itemView.findViewById(R.id.tv_subheading)

    protected val emblemOneText: AppCompatTextView? = itemView.findViewById(R.id.emblemOneText)

    protected val emblemTwoText: AppCompatTextView? = itemView.findViewById(R.id.emblemTwoText)

    protected val cardImage: ImageView? = itemView.findViewById(R.id.image)

    protected val headingicon: ImageView? = itemView.findViewById(R.id.ivHeadingIcon)

    protected val bgImage: ImageView? = itemView.findViewById(R.id.bgimage)

    protected val emblemOneIcon: ImageView? = itemView.findViewById(R.id.emblemOneIcon)

    protected val emblemTwoIcon: ImageView? = itemView.findViewById(R.id.emblemTwoIcon)

    protected var headingText: AppCompatTextView? = itemView.findViewById(R.id.tv_heading)

    protected var headingOneText: AppCompatTextView? = itemView.findViewById(R.id.tv_heading_one)

    /**
     * Declared with no explicit type, so this holds a platform type that can still be null; the
     * helpers reach it only through ?..
     */
    protected val seeAll = itemView.findViewById<LinearLayout>(R.id.ll_see_all)

    protected val seeAllTv = itemView.findViewById<TextView>(R.id.tv_see_all)

    protected val seeAllIcon = itemView.findViewById<ImageView>(R.id.iv_see_all)

    protected val viewPager: ViewPager? = itemView.findViewById(R.id.viewPager)

    protected val tvMedia = itemView.findViewById<ImageView>(R.id.img_media)

    protected val tvVideoIcon = itemView.findViewById<ImageView>(R.id.videoIcon)

    protected val etFeedbackInput = itemView.findViewById<EditText>(R.id.edit_feedback_input)

    protected val tvSubmit = itemView.findViewById<TextView>(R.id.tv_submit_feedback)

    protected val ctav = itemView.findViewById<TextView>(R.id.cta)

    protected val ctaIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_cta)

    protected val ctavLayout = itemView.findViewById<LinearLayoutCompat>(R.id.ll_cta)

    protected val bgImg = itemView.findViewById<ImageView>(R.id.img_background)

    /**
     * Returned by getContentView and getShimmerContainer.
     */
    protected var summaryContentView: View? = itemView.findViewById(R.id.content)
    protected var shimmerContainerLayout: ShimmerFrameLayout? =
        itemView.findViewById(R.id.shimmer_view_container)
    protected var secondRecyclerView: RecyclerView? = itemView.findViewById(R.id.recyclerView)
    protected var secondViewPager: HeightWrappingViewPager? =
        itemView.findViewById(R.id.adjustable_view_pager)
    /**
     * Three separate page indicators; each is toggled only by its own update function below.
     */
    protected var dotsLayout: TabLayout? = itemView.findViewById(R.id.dotsLayout)
    protected var boldDotsLayout: TabLayout? = itemView.findViewById(R.id.dots_layout_bold)
    protected var newDotsLayout: TabLayout? = itemView.findViewById(R.id.dots_layout_new)

    /**
     * These start as null and are filled by the init block, which runs after them in declaration
     * order; moving that block above them would let these null initializers wipe out the lookups.
     */
    protected var profileTitleTv: TextView? = null
    protected var profileViewAllTv: TextView? = null
    protected var tvDescription: TextView? = null
    protected var profileImg: ImageView? = null
    protected var tvLeftArrow: ImageView? = null
    protected var tvRightArrow: ImageView? = null
    protected var facultyTv: TextView? = null
    protected val cardBackground: ImageView? = itemView.findViewById(R.id.cl_background)
    protected val rootLayout: ConstraintLayout? = itemView.findViewById(R.id.cl_root)
    protected val rootLinearLayout: LinearLayout? = itemView.findViewById(R.id.ll_root)
    protected val seeAllRightIconArrow = itemView.findViewById<ImageView>(R.id.iv_right_arrow)
    protected val emptyCard: CardView? = itemView.findViewById<CardView?>(R.id.cv_empty_card)
    protected val sub_shimmer_view =
        itemView.findViewById<ShimmerFrameLayout?>(R.id.sub_shimmer_view)
    /**
     * Never looked up by id; only setRatingBar assigns it.
     */
    protected var ratingBar: AppCompatRatingBar? = null
    /**
     * Holds TestConstants.YesNo.INVALID.value until setState is called.
     */
    protected var state = TestConstants.YesNo.INVALID.value


    init {
        profileImg = itemView.findViewById<ImageView>(R.id.img_emblem_icon)
        tvLeftArrow = itemView.findViewById<ImageView>(R.id.tv_left_arrow)
        tvRightArrow = itemView.findViewById<ImageView>(R.id.tv_right_arrow)
        facultyTv = itemView.findViewById<TextView>(R.id.faculty_not_added_tv)
        tvDescription = itemView.findViewById<TextView?>(R.id.description)
        profileTitleTv = itemView.findViewById<TextView?>(R.id.title)
        profileViewAllTv = itemView.findViewById<TextView?>(R.id.viewAll)
    }

    /**
     * Dots show only when there is more than one page: 1 item hides them, 3 items show them.
     */
    protected fun updateDotsVisibility(totalItems: Int) {
        dotsLayout?.visibility = if (totalItems > 1) View.VISIBLE else View.GONE
    }

    /**
     * Same more-than-one test, with the visibility value taken from ExtensionUtils.visibilityOf.
     */
    protected fun updateBoldDotsVisibility(totalItems: Int) {
        boldDotsLayout?.visibility = ExtensionUtils.visibilityOf(totalItems > 1)
    }

    protected fun updateNewDotsVisibility(totalItems: Int) {
        newDotsLayout?.visibility = ExtensionUtils.visibilityOf(totalItems > 1)
    }

    /**
     * Vertical staggered grid with columnCount columns.
     */
    protected fun createVerticalStaggeredLayout(mContext: Context, columnCount: Int): StaggeredGridLayoutManager {
        return StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * A horizontal staggered grid, so the span count of 2 lays items out in two rows that scroll
     * sideways.
     */
    protected fun createStaggeredLayout(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
    }

    /**
     * The orientation is set explicitly on the new manager inside apply before it is returned.
     */
    protected fun createVerticalLinearLayoutManager(mContext: Context): LinearLayoutManager {
        return LinearLayoutManager(mContext).apply {
            orientation = RecyclerView.VERTICAL
        }
    }

    /**
     * Vertical grid with spanCount columns per row.
     */
    protected fun createGridLayoutManager(mContext: Context, spanCount: Int): GridLayoutManager {
        return GridLayoutManager(mContext, spanCount)
    }

    protected fun createHorizontalLinearLayoutManager(mContext: Context): LinearLayoutManager {
        return LinearLayoutManager(mContext).apply {
            orientation = RecyclerView.HORIZONTAL
        }
    }

    /**
     * A null CTA hides the whole see-all row; otherwise the row shows, the label shows only when
     * data.text has a value, and the icon shows only when data.icon has one. When data.color has
     * no value, the label keeps whatever color it already had, including one set by an earlier
     * bind of this recycled holder. Each call replaces the click listener, so a tap always uses
     * the data from the latest bind.
     */
    protected fun handleSeeAll(data: CTAModel?, heading: String? = null) {
        if (data != null) {
            seeAllTv?.text = data.text

            seeAll?.visibility = View.VISIBLE
            seeAllTv?.visibility = ExtensionUtils.visibilityOf(ExtensionUtils.hasValue(data.text))

            if (ExtensionUtils.hasValue(data.color)) {
                seeAllTv?.let {
                    // colorPrimary is handed to ViewUtils as the fallback color.
                    ViewUtils.setTextColor(it, data.color, ViewUtils.getColor(context, R.color.colorPrimary))
                }
            }

            seeAllIcon?.visibility = ExtensionUtils.visibilityOf(ExtensionUtils.hasValue(data.icon))

            if (ExtensionUtils.hasValue(data.icon)) {
                seeAllIcon?.let {
                    // The arrow drawable is passed along as the default image for the load.
                    ViewUtils.loadImage(it, data.icon, R.drawable.ic_baseline_arrow_forward_24)
                }
            }

            seeAll?.setOnClickListener {
                onSeeAllClick(data, this, heading, it)
            }
        } else {
            seeAll?.visibility = View.GONE
        }
    }

    /**
     * Null and "" both hide the title; any other text is shown.
     */
    protected fun setTitle(title: String?) {
        if (title.isNullOrEmpty()) {
            profileTitleTv?.visibility = View.GONE
        } else {
            profileTitleTv?.text = title
            profileTitleTv?.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike the see-all row, a tap here only opens the deeplink and logs nothing.
     */
    protected fun bindViewAll(data: CTAModel?) {
        if (data != null) {
            profileViewAllTv?.text = data.text
            profileViewAllTv?.visibility = View.VISIBLE
            profileViewAllTv?.setOnClickListener {
                onViewAllClick(data, this, it)
            }
        } else {
            profileViewAllTv?.visibility = View.GONE
        }
    }


    /**
     * The text is set even when it is hidden. Because tvDescription is a mutable property, Kotlin
     * cannot smart-cast it after the null check, which is why the call below needs !!.
     */
    protected fun bindDescription(description: String?, color: String?) {
        tvDescription?.visibility = ExtensionUtils.visibilityOf(ExtensionUtils.hasValue(description))
        tvDescription?.text = description
        if (tvDescription != null && ExtensionUtils.hasValue(color)) {
            ViewUtils.setTextColor(tvDescription!!, color, ViewUtils.getColor(context, R.color.colorSecondaryText))
        }
    }

    /**
     * Same pattern as bindDescription, with colorPrimaryText as the fallback color and !! needed
     * for the same smart-cast reason.
     */
    protected fun bindHeading(heading: String?, color: String?) {

        headingText?.visibility = ExtensionUtils.visibilityOf(ExtensionUtils.hasValue(heading))
        headingText?.text = heading
        if (headingText != null && ExtensionUtils.hasValue(color)) {
            ViewUtils.setTextColor(headingText!!, color, ViewUtils.getColor(context, R.color.colorPrimaryText))
        }
    }

    // The same views and helpers under the names that the card holders and the adapter use.
    protected val recyclerView: RecyclerView? get() = secondRecyclerView
    protected val heading: AppCompatTextView? get() = headingText
    protected val subheading: AppCompatTextView? get() = subheadingText
    protected val headingOne: AppCompatTextView? get() = headingOneText
    protected val mainImage: ImageView? get() = cardImage
    protected val emblemImage: ImageView? get() = profileImg
    protected val submitFeedbackText: TextView? get() = tvSubmit
    protected val viewAllText: TextView? get() = profileViewAllTv
    protected val videoIcon: ImageView? get() = tvVideoIcon
    protected val subShimmerView: ShimmerFrameLayout? get() = sub_shimmer_view
    protected val newViewPager: HeightWrappingViewPager? get() = secondViewPager
    /**
     * Unlike the other aliases, these two are public.
     */
    val leftArrow: ImageView? get() = tvLeftArrow
    val rightArrow: ImageView? get() = tvRightArrow
    protected val ctaButton: TextView? get() = ctav
    protected val ctaLayout: LinearLayoutCompat? get() = ctavLayout
    protected val description: TextView? get() = tvDescription
    protected val mediaImage: ImageView? get() = tvMedia
    protected val feedbackInput: EditText? get() = etFeedbackInput
    protected val headingIcon: ImageView? get() = headingicon
    /** The card's title text; setting it is setTitle (an empty title hides the view). */
    protected var title: String?
        @JvmName("getTitleText") get() = profileTitleTv?.text?.toString()
        @JvmName("setTitleText") set(value) = setTitle(value)
    /** The view type the holder was made for. */
    protected val sourceName: Int get() = type
    /** The adapter-wide state last handed over by setState. */
    protected val carouselState: Int get() = state

    /**
     * Same as handleSeeAll under another name.
     */
    protected fun bindSeeAll(data: CTAModel?, heading: String? = null) = handleSeeAll(data, heading)
    @JvmName("setRatingBarOfCard") protected fun setRatingBar(ratingBar: AppCompatRatingBar?) {
        this.ratingBar = ratingBar
    }

    /** The card's CTA button: its text and icon, and its deeplink on tap; hidden without a CTA. */
    protected fun bindCtaView(cta: CTAModel?) {
        // A null CTA hides the layout and clears the text. The listener is still installed, but
        // then it does nothing because there is no deeplink.
        ctavLayout?.visibility = if (cta != null) View.VISIBLE else View.GONE
        ctav?.text = cta?.text
        ctaIcon?.let { ViewUtils.loadIcon(it, cta?.icon) }
        ctavLayout?.setOnClickListener { cta?.deeplink?.let { DeeplinkNavigator.openDeeplink(context, it, null) } }
    }

    /**
     * Renamed on the JVM because the state property's own setter would otherwise clash with this
     * method.
     */
    @JvmName("setStateOfCard") fun setState(state: Int) {
        this.state = state
    }

    @JvmName("getFacultyNotAddedTextOfCard") fun getFacultyNotAddedText(): TextView? = facultyTv
    @JvmName("getShimmerContainerOfCard") fun getShimmerContainer(): ShimmerFrameLayout? = shimmerContainerLayout
    @JvmName("getContentViewOfCard") fun getContentView(): View? = summaryContentView
    @JvmName("getCardBackgroundOfCard") fun getCardBackground(): ImageView? = cardBackground
    @JvmName("getDescriptionOfCard") fun getDescription(): TextView? = tvDescription
    @JvmName("getHeadingOfCard") fun getHeading(): AppCompatTextView? = headingText
    @JvmName("getRightArrowIconOfCard") fun getRightArrowIcon(): ImageView? = seeAllRightIconArrow
    /**
     * Prefers the ConstraintLayout root, falls back to the LinearLayout root, and returns null
     * when the layout has neither.
     */
    @JvmName("getRootLayoutOfCard") fun getRootLayout(): View? = rootLayout ?: rootLinearLayout

    companion object {
        /**
         * Does nothing without a deeplink. Navigation happens first, so an exception while logging
         * is only reported through ErrorLogger and never blocks the navigation. The event carries
         * the holder's absoluteAdapterPosition, the deeplink, and a "heading" extra only when a
         * heading was passed.
         */
        protected fun onSeeAllClick(data: CTAModel?, holder: DynamicCardViewHolder, heading: String?, view: View?) {

            data?.deeplink?.let {

                DeeplinkNavigator.openDeeplink(holder.context, it, null)

                try {
                    val extraParams = hashMapOf<String, Any>()

                    heading?.let { extraParams["heading"] = it }

                    AnalyticsTracker.logCardEvent(
                        holder.itemView.context, holder.absoluteAdapterPosition,
                        -1, "cards_generic_see_all_click",
                        null, it, null, null, null, extraParams
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }

            }
        }

        /**
         * Takes the holder explicitly because companion members have no instance; it opens the
         * deeplink with no analytics.
         */
        protected fun onViewAllClick(data: CTAModel?, holder: DynamicCardViewHolder, view: View) {
            data?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(holder.context, it, null)
            }
        }
    }

}
