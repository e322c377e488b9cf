/*
 * Renders a category card with a heading, an optional CTA emblem and a horizontal row of category
 * cards. Bind first collects analytics properties from the cache key, heading, position and CTA
 * deeplink. The CTA click listener and the CategoryCarouselAdapter both receive that same map.
 * Bind then applies the emblem, icon, store-screen margins and background, and builds the card
 * list with an optional trailing view-all entry.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.common.extensions.isNotNullOrEmpty
import app.common.extensions.toVisibility
import app.common.utils.getColorCompat
import app.common.utils.loadImage
import app.common.utils.setBackgroundColor
import app.common.utils.setTextColor
import app.dynamiccards.AdapterCallback
import app.dynamiccards.CardViewHolder
import app.dynamiccards.adapters.CategoryCarouselAdapter
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R

class CtaCardsViewHolder(itemView: View,
                         viewType: Int, mContext: Context,
                        private val screenName: String?,
                        private val cardCallback: AdapterCallback) :
    CardViewHolder(itemView, viewType, mContext) {

    init {
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)
    }

    override fun bind(option: DynamicCardModel) {
        val model = option.data?.data as? DynamicCardCommonDataModel
        bindHeading(model?.heading, model?.headingColor)
        // The map is rebuilt on each bind, so properties from a previous card bound to this holder
        // do not carry over.
        val analyticsProps = hashMapOf<String, Any>()
        option.cacheKey?.let {
            analyticsProps["cache_key"] = it
        }
        model?.heading?.let {
            analyticsProps["heading_text"] = it

        }
        analyticsProps["vertical_position"] = absoluteAdapterPosition
        // Only the deeplink fields that are non-null are recorded, each under its own
        // category_deeplink_ key.
        model?.cta?.deeplink?.let { deeplink ->
            deeplink.paramOne?.let {
                analyticsProps["category_deeplink_param_one"] = it
            }
            deeplink.paramTwo?.let {
                analyticsProps["category_deeplink_param_two"] = it
            }
            deeplink.screen?.let {
                analyticsProps["category_deeplink_screen"] = it
            }
            deeplink.paramThree?.let {
                analyticsProps["category_deeplink_param_three"] = it
            }
        }

        // The emblem is shown whenever a CTA object exists, even if its text is null.
        emblemLayout?.visibility = (model?.cta != null).toVisibility()
        emblemText?.text = model?.cta?.text
        emblemText?.let {
            // apply runs on the nullable colour string itself, so the colour is set only when it
            // is non-empty, with colorPrimary passed as the fallback.
            model?.cta?.color.apply {
                if (isNotNullOrEmpty()){
                    it.setTextColor(this,context.getColorCompat(R.color.colorPrimary))}
            }
        }
        // Visibility depends only on the icon being non-null, but the image loads only when the
        // icon is also non-empty. An empty icon therefore leaves the view visible without loading
        // anything.
        mainImage?.visibility = (model?.cta?.icon != null).toVisibility()
        model?.cta?.icon.apply {
            if (isNotNullOrEmpty()) {
                mainImage?.loadImage(this, R.drawable.ic_baseline_keyboard_arrow_down_24)
            }
        }

        // A click adds category_text to the same map instance that is passed to the adapter below,
        // then forwards the deeplink.
        emblemLayout?.setOnClickListener {
            onCtaClicked(model, analyticsProps, this, it)
        }

        val adapterMargin = itemView.context.resources.getDimensionPixelSize(co.stan.xxnzg.R.dimen._8sdp)
        val marginParams = rootLinearLayout?.layoutParams as LinearLayout.LayoutParams
        // Margins change only on the SCREEN_STORE screen, where top and bottom both become _8sdp.
        // On any other screen the existing layout params are reassigned unchanged.
        marginParams.apply {
            if (screenName == "SCREEN_STORE")
                setMargins(0,
                    if (screenName == "SCREEN_STORE") adapterMargin else 0,
                    0, adapterMargin)
        }
        rootLinearLayout?.layoutParams = marginParams

        rootLinearLayout?.apply {
            setBackgroundColor(
                model?.bgColor,
                this@CtaCardsViewHolder.context.getColorCompat(co.stan.xxnzg.R.color.white)
            )
        }
        // The model's list is copied into a new list so that the trailing view-all entry is never
        // added to the model's own cards. For example, three cards plus viewAll give four items,
        // and the last one carries only viewAll.
        val cards = arrayListOf<CardResponseModel>()
        model?.cards?.let {
            cards.addAll(it)
        }

        // Trailing card that carries the view-all CTA
        model?.viewAll?.let {
            cards.add(CardResponseModel().apply { viewAll = it })
        }

        val categoryAdapter = CategoryCarouselAdapter(context, cards, cardCallback, option.cacheKey, analyticsProps)
        recyclerView?.adapter = categoryAdapter
    }

    companion object {
        /**
         * Without a CTA deeplink the callback is not called, but category_text has already been
         * written into the map.
         */
        private fun onCtaClicked(data: DynamicCardCommonDataModel?, analyticsProps: HashMap<String, Any>, holder: CtaCardsViewHolder, view: View) {
            data?.cta?.text?.let {
                analyticsProps["category_text"] = it
            }
            data?.cta?.deeplink?.let {
                holder.cardCallback.onCategoryDeeplinkClicked(it, analyticsProps)
            }
        }

    }
}
