/*
 * Shows a schedule card: a horizontal list of schedule categories and, for the selected category,
 * either a loading shimmer, an empty message, or a pager of that category's cards. The selection
 * lives in `model.index`. A first bind with index -1 selects category 0 and reports it through
 * `adapterCallback`. Clicks on the category list are forwarded through `onItemClick` to
 * `adapterCallback.onScheduleItemSelected`. The holder itself never changes the index.
 * `updateDotStates` keeps a JSON map of card type to last seen hash in the data manager and uses
 * it to decide which categories show a change dot.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.common.extensions.isNotEmpty
import app.common.extensions.isTrue
import app.common.extensions.orFalse
import app.common.extensions.toVisibility
import app.dynamiccards.AdapterCallback
import app.dynamiccards.CardViewHolder
import app.dynamiccards.ScheduleItemClickListener
import app.dynamiccards.adapters.ScheduleCardPagerAdapter
import app.dynamiccards.adapters.YourScheduleAdapter
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicMyScheduleCardDataModel
import co.classplus.app.data.model.dynamiccards.revampModels.YourScheduleCardsDataModel
import co.stan.xxnzg.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class YourScheduleCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val adapterCallback: AdapterCallback
) :
    CardViewHolder(itemView, viewType, mContext), ScheduleItemClickListener {

    /**
     * This is created on the first bind only. Later binds reuse it through updateList, so the list
     * keeps its adapter across rebinds.
     */
    private lateinit var subcategoryAdapter: YourScheduleAdapter


    init {
        recyclerView?.apply {
            // The layout manager and the dots-to-pager link are set once per holder, here rather
            // than in bind.
            layoutManager = createHorizontalLinearLayoutManager(mContext)
        }

        newDotsLayout?.setupWithViewPager(newViewPager, true)

    }

    override fun bind(option: DynamicCardModel) {

        // A payload of another type returns early and leaves the views as the previous bind left
        // them.
        val model = option.data?.data as? DynamicMyScheduleCardDataModel ?: return

        getHeading()?.visibility = model.heading.isNotEmpty().toVisibility()
        getHeading()?.text = model.heading

        // Set up the categories
        if (!this::subcategoryAdapter.isInitialized)
        {
            subcategoryAdapter = YourScheduleAdapter(model.yourScheduleCards ?: listOf(), this, model.index)
            recyclerView?.adapter = subcategoryAdapter
        }
        subcategoryAdapter.updateList(model.yourScheduleCards ?: listOf(), model.index)
        // For example, index -1 with three categories sets index to 0 and reports the first
        // category. Because the model itself is changed, the next bind does not report it again.
        if (model.index == -1 && model.yourScheduleCards?.isNotEmpty().orFalse()) {
            model.index = 0
            adapterCallback.onScheduleItemSelected(0, model.yourScheduleCards?.getOrNull(0))
        }
        showSchedule(model.index, model.yourScheduleCards)


    }

    private fun showSchedule(
        position: Int?,
        data: ArrayList<YourScheduleCardsDataModel>?
    ) {
        // -1 or null means no category is selected, so nothing below runs.
        if (position == null || position == -1) return
        // The position must be within data. A category without cardData shows nothing.
        val model = data?.get(position)
        if (model?.cardData == null) return
        // Dots are refreshed before the status branches, so loading and empty states also update
        // the markers.
        updateDotStates(position, data!!)
        // responseStatus -1 shows the shimmer and binds the call-to-action, and 1 shows the empty
        // card with the no-data message. Any other status falls through to the content path.
        if (model.cardData?.responseStatus == -1) {
            subShimmerView?.visibility = View.VISIBLE
            rootLinearLayout?.visibility = View.GONE
            emptyCard?.visibility = View.GONE
            bindCtaView(model.cta)
            return
        } else if (model.cardData?.responseStatus == 1) {
            subShimmerView?.visibility = View.GONE
            rootLinearLayout?.visibility = View.GONE
            emptyCard?.visibility = View.VISIBLE
            getDescription()?.text = context.getString(
                R.string.your_schedule_no_data,
                model.emblem?.text
            )
            return
        }

        subShimmerView?.visibility = View.GONE
        // For example, if data is null the empty card is shown, the root layout is hidden and the
        // description gets the no_available text with the emblem text.
        emptyCard?.visibility = (model.cardData?.data == null).toVisibility()
        rootLinearLayout?.visibility = (model.cardData?.data != null ).toVisibility()

        // The callback is told to start or stop the timer according to the selected category's
        // isTimer flag.
        if (model.isTimer.isTrue())
            adapterCallback.onTimerStarted()
        else adapterCallback.onTimerStopped()

        if (model.cardData?.data != null) {
            // A new pager adapter is built for each bind, and the dot count comes from the same
            // list's size.
            val cardAdapter = ScheduleCardPagerAdapter(context, model.cardData?.data, adapterCallback)

            updateNewDotsVisibility(model.cardData?.data?.size ?: 0)
            newViewPager?.adapter = cardAdapter
        } else {
            getDescription()?.text = context.getString(
                R.string.no_available,
                model.emblem?.text
            )

        }

        bindCtaView(model.cta)
    }

    /**
     * Reads the stored map, using a new empty map when nothing is stored. For each category with
     * responseDifference, the key is cardType and the value is cardHashKey. An unseen key is
     * stored with no dot. A known key shows a dot when its stored hash differs, ignoring case. The
     * selected position clears its dot and saves the new hash. For example, stored {"2":"abc"}
     * with "abd" at an unselected index shows a dot, and selecting that index hides it and stores
     * "abd".
     */
    private fun updateDotStates(
        position: Int,
        data: ArrayList<YourScheduleCardsDataModel>
    ) {
        val dataManager = adapterCallback.getDataManager()
        // A TypeToken is needed because Gson cannot recover the HashMap's generic types from the
        // class alone.
        val type = object : TypeToken<HashMap<String?, String?>?>() {}.type
        val dotsHashMap: HashMap<String, String> =
            if (dataManager?.getScheduleDotHashMap()
                    .isNullOrEmpty()
            ) HashMap() else Gson().fromJson(
                dataManager?.getScheduleDotHashMap(),
                type
            )

        data.forEachIndexed { index, model ->
            model.responseDifference?.let {
                val keyIndex = model.cardType.toString()
                val valueIndex =
                    it.cardHashKey.toString()
                if (!dotsHashMap.containsKey(keyIndex)) {
                    dotsHashMap[keyIndex] = valueIndex
                    dataManager?.setScheduleDotHashMap(
                        Gson().toJson(
                            dotsHashMap
                        )
                    )
                    model.showDotLocal = false
                } else {
                    model.showDotLocal =
                        !dotsHashMap[keyIndex].equals(valueIndex, true)

                    if (position == index) {
                        model.showDotLocal = false
                        dotsHashMap[keyIndex] = valueIndex
                        dataManager?.setScheduleDotHashMap(
                            Gson().toJson(
                                dotsHashMap
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The click is only forwarded, so the new selection appears when the callback updates the
     * model and the card is bound again.
     */
    override fun onItemClick(position: Int, model: YourScheduleCardsDataModel?) {
        adapterCallback.onScheduleItemSelected(position, model)
    }
}
