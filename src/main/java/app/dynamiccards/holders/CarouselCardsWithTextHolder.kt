/*
 * Shows a heading, description and horizontal row of cards through CarouselThreeAdapter, with
 * spacing between items. The holder keeps the selected card index. updateSelectedIndex and
 * selectIndex only store it, and the new value reaches the adapter on the next bind.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.common.decorations.ItemGapDecoration
import app.dynamiccards.CardViewHolder
import app.dynamiccards.adapters.CarouselThreeAdapter
import co.classplus.app.data.model.dynamiccards.CarouselCardsWithText.CarouselCardsWithTextModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R

class CarouselCardsWithTextHolder(
    itemView: View, position: Int, mContext : Context
) : CardViewHolder(itemView, position, mContext) {
    /**
     * Starts at the first card and keeps its value across rebinds of this holder for the same item.
     */
    private var selectedIndex = 0
    private var boundKey: Any? = null
    override fun bind(option: DynamicCardModel) {
        val data = option.data?.data as CarouselCardsWithTextModel?
        if (boundKey != option.cacheKey) {
            selectedIndex = 0
            boundKey = option.cacheKey
        }
        title = data?.title

        bindViewAll(data?.viewAll)
        heading?.text = data?.heading
        description?.text = data?.description
        // A new adapter is built on every bind, seeded with the stored selectedIndex and a
        // SelectionCallback wrapping this holder.
        val adapter = CarouselThreeAdapter(
            context,
            data?.cards,
            SelectionCallback(this),
            selectedIndex,
            option.cacheKey,
            absoluteAdapterPosition
        )
        recyclerView?.adapter = adapter
        // The title is set as the adapter's selectedKey after the adapter is attached.
        adapter.selectedKey =  data?.title



    }
    init {
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)
        val itemDecoration = ItemGapDecoration(mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(), 0)
        recyclerView?.addItemDecoration(itemDecoration)
    }

    fun updateSelectedIndex(index: Int) {
        selectedIndex = index
    }

    companion object {
        fun selectIndex(rs: CarouselCardsWithTextHolder, index: Int) {
            rs.updateSelectedIndex(index)

        }
    }
}
