/*
 * Lists emblem texts as uppercase tags in a RecyclerView, with tag padding chosen by the card type
 * given to the constructor. onCreateViewHolder computes the padding and stores it in adapter
 * fields, which bind then reads. RecyclerView always creates a holder before binding it, so the
 * fields are set before any bind.
 */
package app.dynamiccards.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.TestConstants
import co.classplus.app.data.model.dynamiccards.EmblemModel
import co.stan.xxnzg.R
import app.ui.binding.EmblemItemBinding
import java.util.ArrayList
import java.util.Locale

class EmblemAdapter(private val emblems: ArrayList<EmblemModel>?,private val viewType: Int?) :
    RecyclerView.Adapter<EmblemAdapter.EmblemViewHolder>() {

    inner class EmblemViewHolder(val binding: EmblemItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(emblemModel: EmblemModel) {
            // Locale.ROOT keeps uppercasing the same on every device locale.
            binding.tags.text = emblemModel.text?.uppercase(Locale.ROOT)
            // setPadding takes left, top, right, bottom, so verticalPadding is applied left and
            // right and horizontalPadding top and bottom.
            binding.tags.setPadding(verticalPadding, horizontalPadding, verticalPadding, horizontalPadding)
        }
    }

    /**
     * Both stay -1 until the first onCreateViewHolder call sets them.
     */
    private var horizontalPadding: Int = -1
    private var verticalPadding: Int = -1

    override fun getItemCount(): Int {
        return emblems?.size ?: 0
    }

    override fun onBindViewHolder(holder: EmblemViewHolder, position: Int) {
        emblems?.get(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmblemViewHolder {

        // this.viewType is the constructor's card type, not the RecyclerView viewType parameter
        // that shadows it. COURSE_IMAGE_CAROUSEL_V2 gets the larger 4sdp/8sdp pair; every other
        // type gets 2sdp/4sdp.
        if(this.viewType == TestConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_V2.value){
            horizontalPadding = parent.context.resources.getDimensionPixelSize(R.dimen._4sdp)
            verticalPadding = parent.context.resources.getDimensionPixelSize(R.dimen._8sdp)
        } else {
            horizontalPadding = parent.context.resources.getDimensionPixelSize(R.dimen._2sdp)
            verticalPadding = parent.context.resources.getDimensionPixelSize(R.dimen._4sdp)
        }

        val binding = EmblemItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EmblemViewHolder(
            binding
        )
    }

}
