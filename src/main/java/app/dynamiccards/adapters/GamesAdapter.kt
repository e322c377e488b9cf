/*
 * Lists games in a RecyclerView in which each row shows only the game's icon, loaded with
 * ic_dummy_bkg as the placeholder.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.common.utils.ViewUtils
import app.ui.binding.ItemGameCardBinding

import co.classplus.app.data.model.dynamiccards.gamesListing.GamesModel
import co.stan.xxnzg.R

class GamesAdapter(val mContext: Context, private val optionsList: ArrayList<GamesModel.GamesData>) :
    RecyclerView.Adapter<GamesAdapter.GameViewHolder>() {

    private var pageTag: String? = null
    /**
     * Created once from mContext and reused for every row inflated in onCreateViewHolder.
     */
    val inflater: LayoutInflater = LayoutInflater.from(mContext)

    fun setPageTag(pageTag: String?) {
        this.pageTag = pageTag
    }

    class GameViewHolder(private val view: ItemGameCardBinding) :
        RecyclerView.ViewHolder(view.root) {

        /**
         * Only the icon view is kept from the binding, because binding reads nothing else.
         */
        val icon: ImageView = view.iconImage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val binding = ItemGameCardBinding.inflate(inflater, parent, false)
        return GameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val gameData = optionsList[position]
        ViewUtils.loadImage(
            holder.icon, gameData.icon, R.drawable.ic_dummy_bkg
        )

    }

    override fun getItemCount(): Int {
        // Row count is the list size, so positions given to onBindViewHolder index directly into
        // optionsList.
        return optionsList.size
    }

}
