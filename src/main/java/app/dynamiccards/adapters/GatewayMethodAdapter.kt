/*
 * Shows a list of GatewayMethodModel rows, each with a name and an icon, and reports the tapped
 * row's model to the caller through onItemListener. onCreateViewHolder inflates
 * ItemGatewayMethodBinding, and onBindViewHolder hands the model at a position to
 * GatewayViewHolder.bind. The click listener is set once in the holder and reads methodsList at
 * the row's current position.
 */
package app.dynamiccards.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ViewUtils
import app.ui.binding.ItemGatewayMethodBinding
import co.classplus.app.data.model.bundlerecommendation.GatewayMethodModel
import co.stan.xxnzg.R

class GatewayMethodAdapter(
    private val methodsList: ArrayList<GatewayMethodModel>,
    private val onItemListener: (GatewayMethodModel) -> Unit
) : RecyclerView.Adapter<GatewayMethodAdapter.GatewayViewHolder>() {

    override fun getItemCount() = methodsList.size

    override fun onBindViewHolder(holder: GatewayViewHolder, position: Int) {
        holder.bind(methodsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GatewayViewHolder {
        val binding = ItemGatewayMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GatewayViewHolder(binding)
    }

    inner class GatewayViewHolder(val binding: ItemGatewayMethodBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // The model is looked up when the click happens rather than captured in bind, so
                // the callback receives whatever sits at the holder's current position.
                onItemListener.invoke(methodsList[absoluteAdapterPosition])
            }
        }

        fun bind(model: GatewayMethodModel) {
            binding.tvMethodName.text = model.methodName
            // The gray image drawable is resolved from the row's own context and passed along with
            // the URL for each bind.
            ViewUtils.loadImageWithPlaceholder(
                binding.ivMethodIcon,
                model.imageUrl,
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_image_gray)
            )
        }
    }

}
