/*
 * Turns a list of server-described feed cards into RecyclerView rows. Each card's type picks a
 * layout and a view holder. Every bind first sets the error, loading or content state, then lets
 * the holder fill itself. The adapter works on the list it was given and hands that same list to
 * several holders. Holders change a card's data through callbacks that replace it and report the
 * position to the screen's DynamicCardsView. The screen loads content for cards bound while still
 * loading and adds more cards with addCards.
 */
package app.dynamiccards

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardData
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.coursefeedback.CourseFeedbackModel
import co.classplus.app.data.model.dynamiccards.webview.WebViewModel
import co.stan.xxnzg.R

import app.common.utils.TestConstants.DynamicCardType
import app.common.utils.TestConstants.YesNo
import app.common.utils.ViewUtils

import app.dynamiccards.holders.FreeContentsFooterViewHolder
import app.dynamiccards.holders.FreeContentsHeaderViewHolder
import app.dynamiccards.holders.ListCardViewHolder
import app.dynamiccards.holders.PagerCardViewHolder
import app.dynamiccards.holders.PopularCoursesViewHolder
import app.dynamiccards.holders.PurchasedCoursesViewHolder
import app.dynamiccards.holders.TabbedCardViewHolder

import app.dynamiccards.holders.ActionCarouselHolder
import app.dynamiccards.holders.ContentCarouselCardHolder
import app.dynamiccards.holders.AnnouncementsViewHolder
import app.dynamiccards.holders.WebViewCardHolder
import app.dynamiccards.holders.CarouselCardNewViewHolder
import app.dynamiccards.holders.CarouselEventsViewHolder
import app.dynamiccards.holders.CarouselFeaturedViewHolder
import app.dynamiccards.holders.CarouselTextOneCardViewHolder
import app.dynamiccards.holders.CarouselCardsWithTextHolder
import app.dynamiccards.holders.CarouselTextTwoViewHolder
import app.dynamiccards.holders.CarouselViewHolder
import app.dynamiccards.holders.ContentCarouselViewHolder
import app.dynamiccards.holders.ContinueLearningViewHolder
import app.dynamiccards.holders.CourseFeedbackViewHolder
import app.dynamiccards.holders.CourseTabsCardViewHolder
import app.dynamiccards.holders.CtaCardsViewHolder
import app.dynamiccards.holders.EmptyCardViewHolder
import app.dynamiccards.holders.ListingWithoutFilterCardHolder
import app.dynamiccards.holders.EzCredCardViewHolder
import app.dynamiccards.holders.FeaturedCardsViewHolder
import app.dynamiccards.holders.FeedbackInputViewHolder
import app.dynamiccards.holders.FeedbackOptionsViewHolder
import app.dynamiccards.holders.FeedbackRatingHolder
import app.dynamiccards.holders.FocusContentCardHolder
import app.dynamiccards.holders.FreeContentCardViewHolder
import app.dynamiccards.holders.GamesListingViewHolder
import app.dynamiccards.holders.HeadingCarouselHolder
import app.dynamiccards.holders.InfoOneCardViewHolder
import app.dynamiccards.holders.InfoCardViewHolder
import app.dynamiccards.holders.JwInlineListCardViewHolder
import app.dynamiccards.holders.KycVideoHolder
import app.dynamiccards.holders.LiveClassesCardViewHolder
import app.dynamiccards.holders.MyDownloadCardViewHolder
import app.dynamiccards.holders.NoneCardViewHolder
import app.dynamiccards.holders.OnboardingViewHolder
import app.dynamiccards.holders.PaymentCardsViewHolder
import app.dynamiccards.holders.ShareAppCardViewHolder
import app.dynamiccards.holders.ShareCardSimpleViewHolder
import app.dynamiccards.holders.ShareCardViewHolder
import app.dynamiccards.holders.SimpleCtaHeadingViewHolder
import app.dynamiccards.holders.StaggeredCardsViewHolder
import app.dynamiccards.holders.StatsCardHolder
import app.dynamiccards.holders.StatsTilesCardViewHolder
import app.dynamiccards.holders.StatsTilesV2CardViewHolder
import app.dynamiccards.holders.SubscriptionEndViewHolder
import app.dynamiccards.holders.TextListCardHolder
import app.dynamiccards.holders.UpcomingLiveClassesCardViewHolder
import app.dynamiccards.holders.WebViewCardViewHolder
import app.dynamiccards.holders.YourScheduleCardViewHolder

import java.util.ArrayList

/**
 * Holders receive this context, not the parent's. adapterCallback and screenName go only to the
 * holders whose branches pass them; the others get just the view, the type and the context.
 */
class DynamicCardsAdapter(
    val context: Context,
    val cards: ArrayList<DynamicCardModel>,
    val screenName: String?,
    val adapterCallback: AdapterCallback
) :
    RecyclerView.Adapter<CardViewHolder>() {

    /**
     * Null until setDynamicCardsView runs, and while it is null, loading and update reports go
     * nowhere. The FEEDBACK_INPUT and LIVE holders receive its value when they are created, so it
     * must be set before those rows are built for them to get it.
     */
    private var dynamicCardsView: DynamicCardsView? = null
    /**
     * Starts as YesNo.INVALID's value. setViewType changes it without any notify, so holders see
     * the new value through setState only at their next bind.
     */
    private var viewType = YesNo.INVALID.value

    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }

    /**
     * Empties the given list itself. The holders that were handed cards hold that same list.
     */
    fun clearCards() {
        cards.clear()
        notifyDataSetChanged()
    }

    fun setDynamicCardsView(dynamicCardsView: DynamicCardsView) {
        this.dynamicCardsView = dynamicCardsView
    }

    /**
     * The card's flags are checked in order: hasError first, then isLoading, otherwise content. A
     * card with both flags set counts as an error.
     */
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // Set before any state branch, so error rows get this background too.
        holder.itemView.setBackgroundColor(Color.parseColor("#f1f1f1"))
        val model = cards[position]
        holder.setState(viewType)
        // Hidden first on every bind. Only the error branch below may show it again, so a recycled
        // row never keeps it.
        holder.getFacultyNotAddedText()?.visibility =
            View.GONE
        // An error card shows neither shimmer nor content and returns before bind. Whatever an
        // earlier card bound into the holder stays hidden.
        if (model.hasError) {
            holder.getShimmerContainer()?.visibility =
                View.GONE
            holder.getContentView()?.visibility =
                View.GONE

            if (holder is FeaturedCardsViewHolder) {
                // Example: a failed card in a FeaturedCardsViewHolder with cache key
                // "coowner_my_courses", in any case, shows the faculty-not-added text. Any other
                // failed card shows nothing at all.
                if (model.cacheKey.equals("coowner_my_courses", ignoreCase = true)) {
                    holder.getFacultyNotAddedText()?.visibility = View.VISIBLE
                }
            }

            return
        } else if (model.isLoading) {
            holder.getShimmerContainer()?.visibility =
                View.VISIBLE
            holder.getContentView()?.visibility =
                View.GONE

            // 8dp in pixels, above and below, set on every loading bind.
            holder.getShimmerContainer()?.setPadding(
                0,
                ViewUtils.dpToPx(8f).toInt(),
                0,
                ViewUtils.dpToPx(8f).toInt()
            )

            holder.getShimmerContainer()?.startShimmer()
            dynamicCardsView?.onCardLoading(position)
        } else {
            // Stops any shimmer left running from an earlier loading bind of this recycled holder.
            holder.getShimmerContainer()?.stopShimmer()
            holder.getShimmerContainer()?.visibility =
                View.GONE
            holder.getContentView()?.visibility = View.VISIBLE
        }

        // Reached for loading and loaded cards alike, so bind also receives models that are still
        // loading.
        holder.bind(model)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun getItemViewType(position: Int): Int {
        // A card's type name becomes the RecyclerView view type. A card with no type passes null.
        // onCreateViewHolder maps the number back with DynamicCardType.getInstance, so the two lookups
        // must agree.
        return DynamicCardType.valueOfType(cards[position].type?.name)
    }

    /**
     * DynamicCardType.getInstance turns the view type back into a card type. Each branch then
     * pairs a layout with a holder class and hands it the view type and context, plus, by type,
     * the screen name, the adapter callback, the card list or an update lambda.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val card = DynamicCardType.getInstance(viewType)
        // The branches are independent, so a card type without a branch here falls to the else.
        return when (card) {

            DynamicCardType.CONTENT_CAROUSEL -> {
                ContentCarouselViewHolder(
                    inflater.inflate(R.layout.content_carousel_cards, parent, false),
                    viewType,
                    context
                )
            }

            DynamicCardType.SHARE_APP_NEW_V2 -> {
                ShareCardSimpleViewHolder(
                    inflater.inflate(R.layout.share_app_cards_new_v2, parent, false),
                    viewType,
                    context
                )
            }

            // WEBVIEW_V2 and WEB_VIEW both get a height callback. The holder reports a position
            // and a height, and updateWebViewHeight stores the height on that card.
            DynamicCardType.WEBVIEW_V2 -> {
                WebViewCardViewHolder(
                    inflater.inflate(R.layout.card_web_view_v2, parent, false),
                    viewType,
                    context,
                    updateHeight = { position, height -> updateWebViewHeight(position, height) }
                )
            }

            // Pairs go by type, not by name: CONTENT_LISTING is built with
            // FreeContentsFooterViewHolder, and STATS_TILES_HORIZONTAL with
            // FreeContentCardViewHolder.
            DynamicCardType.CONTENT_LISTING -> {
                FreeContentsFooterViewHolder(
                    inflater.inflate(R.layout.layout_free_contents_footer, parent, false),
                    viewType,
                    context
                )
            }

            // STATS_TILES_CARD_V2 and STATS_TILES_CARD further down use different layouts and
            // holders, though both pass the screen name.
            DynamicCardType.STATS_TILES_CARD_V2 -> {
                StatsTilesV2CardViewHolder(
                    inflater.inflate(R.layout.stats_tiles_cards_v2, parent, false),
                    viewType,
                    context,
                    screenName
                )
            }

            // COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2 is built with the free contents header
            // holder, which also gets the adapter callback.
            DynamicCardType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2 -> {
                FreeContentsHeaderViewHolder(
                    inflater.inflate(R.layout.layout_free_contents_header, parent, false),
                    viewType,
                    context,
                    adapterCallback
                )
            }

            DynamicCardType.STATS_TILES_HORIZONTAL -> {
                FreeContentCardViewHolder(
                    inflater.inflate(R.layout.dynamic_card_free_content, parent, false),
                    viewType,
                    context
                )
            }

            DynamicCardType.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW -> {
                ListCardViewHolder(
                    inflater.inflate(R.layout.dynamic_card_root_recently_added_course, parent, false),
                    viewType,
                    context,
                    adapterCallback
                )
            }

            DynamicCardType.CAROUSEL_PURCHASE_CARD_V2 -> {
                PurchasedCoursesViewHolder(
                    inflater.inflate(
                        R.layout.dynamic_card_root_purchased_courses,
                        parent,
                        false
                    ), viewType, context, adapterCallback
                )
            }

            DynamicCardType.COURSE_IMAGE_CAROUSEL_V2 -> {
                PopularCoursesViewHolder(
                    inflater.inflate(
                        R.layout.dynamic_card_root_popular_courses,
                        parent,
                        false
                    ), viewType, context, adapterCallback
                )
            }

            // CtaCardsViewHolder takes the screen name before the adapter callback.
            DynamicCardType.CAROUSEL_CATEGORIES_CARD -> {
                CtaCardsViewHolder(
                    inflater.inflate(
                        R.layout.dynamic_card_course_categories,
                        parent,
                        false
                    ), viewType, context,screenName, adapterCallback
                )
            }

            DynamicCardType.MY_DOWNLOADS -> {
                MyDownloadCardViewHolder(
                    inflater.inflate(
                    R.layout.dynamic_card_my_downloads, parent, false
                    ), viewType, context
                )
            }

            // BUY_NOW_PAYMENT_CARD and PURCHASE_COURSE_DESIGN_CARD_NEW inflate the same layout
            // into different holders, so the layout alone does not tell which card a row is.
            DynamicCardType.BUY_NOW_PAYMENT_CARD -> {
                TabbedCardViewHolder(
                    inflater.inflate(
                        R.layout.dynamic_card_root_purchase_course_new,
                        parent,
                        false
                    ), viewType, context, adapterCallback
                )
            }

            DynamicCardType.PURCHASE_COURSE_DESIGN_CARD_NEW -> {
                PagerCardViewHolder(
                    inflater.inflate(
                        R.layout.dynamic_card_root_purchase_course_new,
                        parent,
                        false
                    ), viewType, context, adapterCallback
                )
            }

            // ACTION_CAROUSEL_V2 and ACTION_CAROUSEL further down use different layouts and
            // holders.
            DynamicCardType.ACTION_CAROUSEL_V2 -> {
                HeadingCarouselHolder(
                    inflater.inflate(R.layout.major_actions_cards_v2, parent, false),
                    viewType,
                    context,
                    screenName
                )
            }

            // The schedule card gets the adapter callback, which takes its schedule item
            // selections and shown time stamps.
            DynamicCardType.MYSCHEDULE_CARD -> {
                YourScheduleCardViewHolder(
                    inflater.inflate(R.layout.dynamic_card_your_schedule_card, parent, false),
                    viewType,
                    context, adapterCallback
                )
            }

            DynamicCardType.CAROUSEL_EVENTS -> {
                CarouselEventsViewHolder(
                    inflater.inflate(R.layout.upcoming_events_cards, parent, false),
                    viewType,
                    context
                )
            }


            // PURCHASE_COURSE_DESIGN_CARD gets no adapter callback, unlike its _NEW form above.
            DynamicCardType.PURCHASE_COURSE_DESIGN_CARD -> {
                CourseTabsCardViewHolder(
                    inflater.inflate(
                        R.layout.dynamic_card_root_purchase_course,
                        parent,
                        false
                    ), viewType, context
                )
            }

            // COURSE_IMAGE_CAROUSEL_NEW shares its layout with
            // COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG further down. Only that second type also gets
            // the adapter callback.
            DynamicCardType.COURSE_IMAGE_CAROUSEL_NEW -> {
                CarouselCardNewViewHolder(
                    inflater.inflate(
                        R.layout.content_carousel_image_description,
                        parent,
                        false
                    ), viewType, context, screenName
                )
            }


            DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_1 -> {
                CarouselTextOneCardViewHolder(
                    inflater.inflate(R.layout.carousel_text_1, parent, false),
                    viewType,
                    context
                )
            }

            DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_2 -> {
                CarouselTextTwoViewHolder(
                    inflater.inflate(R.layout.carousel_text_2, parent, false),
                    viewType,
                    context
                )
            }

            DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_3 -> {
                CarouselCardsWithTextHolder(
                    inflater.inflate(R.layout.carousel_text_3, parent, false),
                    viewType,
                    context
                )
            }


            DynamicCardType.FIXED -> {
                SubscriptionEndViewHolder(
                    inflater.inflate(R.layout.subscription_end_card, parent, false),
                    viewType,
                    context
                )
            }

            DynamicCardType.CONTINUE -> {
                ContinueLearningViewHolder(
                    inflater.inflate(R.layout.continue_learning_cards, parent, false),
                    viewType,
                    context
                )
            }

            DynamicCardType.EMPTY_RESOURCE -> {
                EmptyCardViewHolder(
                    inflater.inflate(R.layout.empty_card, parent, false),
                    viewType,
                    context
                )
            }


            DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT -> {
                AnnouncementsViewHolder(
                    inflater.inflate(R.layout.dynamic_card_root_announcements, parent, false), viewType, context
                )
            }

            // This holder and every other holder given cards receive the adapter's own list.
            // Changes made on either side are seen by both.
            DynamicCardType.INFO_1 -> {
                InfoOneCardViewHolder(
                    inflater.inflate(R.layout.info_one_layout, parent, false),
                    viewType,
                    context,
                    cards
                )
            }

            DynamicCardType.INFO_2 -> {
                InfoCardViewHolder(
                    inflater.inflate(R.layout.info_two_layout, parent, false),
                    viewType,
                    context,
                    cards
                )
            }

            DynamicCardType.FOCUS_CONTENT -> {
                FocusContentCardHolder(
                    inflater.inflate(R.layout.focus_content_card, parent, false),
                    viewType,
                    context,
                    cards
                )
            }

            // FEEDBACK_STAR, FEEDBACK_INPUT and FEEDBACK_OPTIONS report through updateFeedback,
            // and FEEDBACK_CONTENT_RATING through updateCourseFeedback. Each lambda updates the
            // card at whatever position the holder reports.
            DynamicCardType.FEEDBACK_STAR -> {
                FeedbackRatingHolder(
                    inflater.inflate(R.layout.feedback_starrating_cards, parent, false),
                    viewType,
                    context,
                    { position, model -> updateFeedback(position, model) },
                    cards
                )
            }

            // This holder takes the card list before its callback, the reverse of
            // FeedbackRatingHolder's order.
            DynamicCardType.FEEDBACK_CONTENT_RATING -> {
                CourseFeedbackViewHolder(
                    inflater.inflate(R.layout.feedback_content_rating_cards, parent, false),
                    viewType,
                    context,
                    cards,
                    { position, model -> updateCourseFeedback(position, model) }
                )
            }

            DynamicCardType.FEEDBACK_INPUT -> {
                // Receives dynamicCardsView as it is at creation time. A later setDynamicCardsView
                // does not reach this holder.
                FeedbackInputViewHolder(
                    inflater.inflate(R.layout.feedback_input_card, parent, false),
                    viewType,
                    context,
                    dynamicCardsView,
                    { position, model -> updateFeedback(position, model) }
                )
            }

            DynamicCardType.FEEDBACK_OPTIONS -> {
                FeedbackOptionsViewHolder(
                    inflater.inflate(R.layout.feedback_options_cards, parent, false),
                    viewType,
                    context,
                    { position, model -> updateFeedback(position, model) },
                    cards
                )
            }

            DynamicCardType.STATS_TILES_CARD -> {
                StatsTilesCardViewHolder(
                    inflater.inflate(R.layout.stats_tiles_cards, parent, false),
                    viewType,
                    context,
                    screenName
                )
            }

            DynamicCardType.STATS -> {
                StatsCardHolder(
                    inflater.inflate(R.layout.stat_cards, parent, false),
                    viewType,
                    context
                )
            }

            DynamicCardType.SHARE -> {
                ShareAppCardViewHolder(
                    inflater.inflate(R.layout.share_app_cards, parent, false),
                    viewType,
                    context,
                    cards
                )
            }

            // screenName is passed by name.
            DynamicCardType.STAGGERED_TEXT -> {
                StaggeredCardsViewHolder(
                    inflater.inflate(R.layout.staggered_cards, parent, false),
                    viewType,
                    context,
                    cards,
                    screenName = screenName
                )
            }

            DynamicCardType.ACTION_CAROUSEL -> {
                ActionCarouselHolder(
                    inflater.inflate(R.layout.major_actions_cards, parent, false),
                    viewType,
                    context,
                    screenName
                )
            }

            DynamicCardType.TEXT_LIST -> {
                TextListCardHolder(
                    inflater.inflate(R.layout.text_list, parent, false),
                    viewType,
                    context
                )
            }

            DynamicCardType.BANNER_CAROUSEL -> {
                ContentCarouselCardHolder(
                    inflater.inflate(R.layout.advertisement_cards, parent, false),
                    viewType,
                    context,
                    screenName,
                    adapterCallback
                )
            }

            // Shares its layout with COURSE_IMAGE_CAROUSEL_NEW above, but uses a different holder.
            DynamicCardType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG -> {
                CarouselFeaturedViewHolder(
                    inflater.inflate(
                        R.layout.content_carousel_image_description,
                        parent, false
                    ), viewType, context, screenName, adapterCallback
                )
            }

            DynamicCardType.IMAGE_CAROUSEL_TITLE_TAG -> {
                CarouselViewHolder(
                    inflater.inflate(R.layout.content_carousel_title_tag, parent, false),
                    viewType,
                    context,
                    screenName,
                    adapterCallback
                )
            }

            DynamicCardType.LISTING_WITHOUT_FILTER_SORT -> {
                ListingWithoutFilterCardHolder(
                    inflater.inflate(R.layout.enquiries_cards, parent, false), viewType,
                    context,
                    cards
                )
            }

            // This is the holder the error branch in onBindViewHolder checks for the co-owner
            // text.
            DynamicCardType.COURSE_LISTING_FILTER_SORT_1 -> {
                FeaturedCardsViewHolder(
                    inflater.inflate(R.layout.carousel_featured_cards, parent, false), viewType, context, screenName, adapterCallback
                )
            }

            DynamicCardType.WEB_VIEW -> {
                WebViewCardHolder(
                    inflater.inflate(R.layout.card_web_view, parent, false),
                    viewType,
                    context,
                    updateHeight = { position, height -> updateWebViewHeight(position, height) }
                )
            }

            DynamicCardType.EZ_CREDIT -> {
                EzCredCardViewHolder(
                    inflater.inflate(R.layout.layout_ez_cred_card, parent, false),
                    viewType,
                    context,
                    cards
                )
            }
            // JW_INLINE_LIST receives no callback and no card list.
            DynamicCardType.JW_INLINE_LIST -> {
                JwInlineListCardViewHolder(
                    inflater.inflate(R.layout.content_carousel_inline_jw, parent, false),
                    viewType,
                    context
                )
            }

            // ONBOARDING_PROGESS is spelled as DynamicCardType declares it.
            DynamicCardType.ONBOARDING_PROGESS -> {
                OnboardingViewHolder(
                    inflater.inflate(R.layout.progress_cards, parent, false),
                    viewType,
                    context,
                    cards
                )
            }

            DynamicCardType.SHARE_APP_NEW -> {
                ShareCardViewHolder(
                    inflater.inflate(R.layout.share_app_cards_new, parent, false),
                    viewType,
                    context,
                    cards
                )
            }

            DynamicCardType.GAMES_LISTING -> {
                GamesListingViewHolder(
                    inflater.inflate(R.layout.games_cards, parent, false),
                    viewType,
                    context,
                    cards
                )
            }

            // SIMPLE_CTA_HEADING inflates kyc_change_card, and LISTING_VIDEOS below is built with
            // KycVideoHolder. Layout and holder names do not follow the card type.
            DynamicCardType.SIMPLE_CTA_HEADING -> {
                SimpleCtaHeadingViewHolder(
                    inflater.inflate(R.layout.kyc_change_card, parent, false),
                    viewType,
                    context,
                    cards
                )
            }

            DynamicCardType.LISTING_VIDEOS -> {
                KycVideoHolder(
                    inflater.inflate(R.layout.kyc_video_cards, parent, false),
                    viewType,
                    context,
                    cards
                )
            }

            DynamicCardType.UPCOMING_LIVE_CLASSES -> {
                UpcomingLiveClassesCardViewHolder(
                    inflater.inflate(
                        R.layout.item_home_upcoming_live_classes_container,
                        parent,
                        false
                    ), viewType, context
                )
            }

            // LIVE also receives dynamicCardsView as it is at creation time, like FEEDBACK_INPUT.
            DynamicCardType.LIVE -> {
                LiveClassesCardViewHolder(
                    inflater.inflate(
                        R.layout.item_live_classes_container,
                        parent,
                        false
                    ), viewType, context, dynamicCardsView
                )
            }


            // The last typed branch. The card list goes to this holder as well.
            DynamicCardType.PAYMENT_CAROUSEL_CARDS -> {
                PaymentCardsViewHolder(
                    inflater.inflate(
                        R.layout.payment_cards, parent, false
                    ),
                    viewType, context, cards
                )
            }

            else -> {
                // Any type without a branch above, including one DynamicCardType cannot resolve, gets an
                // empty card built with -1 instead of the real view type.
                NoneCardViewHolder(
                    inflater.inflate(R.layout.none_card, parent, false), -1,
                    context
                )
            }
        }
    }

    /**
     * Replaces the card's data with a new DynamicCardData around the model, then reports the
     * position. The adapter sends no notify of its own, so any redraw comes from the screen's
     * onCardUpdated.
     */
    private fun updateCourseFeedback(position: Int, model: CourseFeedbackModel) {
        cards[position].data = DynamicCardData(model)
        dynamicCardsView?.onCardUpdated(position)
    }

    /**
     * Serves the star, input and options feedback cards. A null model still replaces the card's
     * data.
     */
    private fun updateFeedback(position: Int, model: FeedbackModel?) {
        cards[position].data = DynamicCardData(model)
        dynamicCardsView?.onCardUpdated(position)
    }

    private fun updateWebViewHeight(position: Int, height: Int) {
        // The card at this position must hold a WebViewModel or null, as the cast requires. Null
        // data leaves the height unset and stores DynamicCardData(null). Example: a callback of
        // (4, 600) sets card 4's height to 600, wraps the same model anew, and reports 4.
        val data = cards[position].data?.data as WebViewModel?
        data?.height = height
        cards[position].data = DynamicCardData(data)
        dynamicCardsView?.onCardUpdated(position)
    }

    /**
     * Appends to the end and notifies only the new range. Example: with 3 cards, adding 2 calls
     * notifyItemRangeInserted(3, 2). An empty list notifies a range of zero.
     */
    fun addCards(cards: ArrayList<DynamicCardModel>) {
        // Read before the append, because afterwards the size already includes the new cards.
        val start = this.cards.size
        // The parameter shadows the property, so this.cards is the adapter's list and cards is the
        // incoming one.
        this.cards.addAll(cards)
        notifyItemRangeInserted(start, cards.size)
    }
}
