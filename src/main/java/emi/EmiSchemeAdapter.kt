/*
 * A RecyclerView adapter that shows credit schemes as expandable rows, with at most one row
 * expanded at a time. A single selectedPosition, shared by the adapter and its inner view holders,
 * decides which row shows its bottom section and a rotated arrow. A tap on a row changes that
 * index and rebinds every row. setSchemes replaces the data, and callers read the current choice
 * through getSelectedPosition.
 */
package emi

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ShareHelper
import app.ui.binding.ZenteLixSchemeBinding
import co.classplus.app.data.model.payments.emi.EmiScheme
import co.stan.xxnzg.R
import java.util.ArrayList

class EmiSchemeAdapter : RecyclerView.Adapter<EmiSchemeAdapter.EmiSchemeViewHolder>() {
    private val schemes = arrayListOf<EmiScheme>()
    /**
     * Starts at 0, so the first row is expanded after the first load; -1 means no row is expanded.
     */
    private var selectedPosition = 0

    fun getSelectedPosition(): Int = selectedPosition

    override fun onBindViewHolder(holder: EmiSchemeViewHolder, position: Int) {
        val emiScheme = schemes[position]
        holder.bind(emiScheme)
        // Both branches set visibility and rotation because holders are recycled, and a reused
        // holder would otherwise keep the last row's expanded state.
        if (selectedPosition == position) {
            holder.bottomLayout.visibility = View.VISIBLE
            holder.expandIcon.rotation = 180f
        } else {
            holder.bottomLayout.visibility = View.GONE
            holder.expandIcon.rotation = 0f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmiSchemeViewHolder {
        val binding = ZenteLixSchemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmiSchemeViewHolder(binding)
    }

    /**
     * The items are copied into the adapter's own list, so later changes to data do not reach it.
     * selectedPosition is kept, so if the new list is shorter than the index, no row matches and
     * all rows show collapsed.
     */
    fun setSchemes(data: ArrayList<EmiScheme>) {
        schemes.clear()
        schemes.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Only stores the index; the rows change on their next bind.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getItemCount(): Int = schemes.size

    /**
     * Inner class, so the click handler can read and write the adapter's selectedPosition and call
     * notifyDataSetChanged.
     */
    inner class EmiSchemeViewHolder(item: ZenteLixSchemeBinding) : RecyclerView.ViewHolder(item.root) {
        val binding = item
        val expandIcon = item.ivExpandCollapse
        val bottomLayout = item.llBottom

        init {
            itemView.setOnClickListener {
                // Tapping the expanded row collapses it: with row 2 open, tapping 2 sets -1.
                // Tapping row 4 sets 4, and the full rebind closes row 2.
                selectedPosition = if (selectedPosition == adapterPosition) -1 else adapterPosition
                notifyDataSetChanged()
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(scheme: EmiScheme) {
            binding.apply {
                tvInstallmentName.text = scheme.name
                // The resource format strings receive scheme.scheme and effectiveTenure as their
                // arguments.
                tvScheme.text = String.format(tvScheme.context.getString(R.string.schemes), scheme.scheme)
                tvEffectiveTenure.text = String.format(tvEffectiveTenure.context.getString(R.string.effective_tenure), scheme.effectiveTenure)
                tvMinPrice.text = ShareHelper.getInstance().formatPrice(scheme.minPrice)
                tvMaxPrice.text = ShareHelper.getInstance().formatPrice(scheme.maxPrice)
                tvTotalEmi.text = scheme.totalEMI.toString()
                tvDownpayment.text = scheme.downpayment.toString()
                // A null or empty processing fee shows "-" so the field is never left blank.
                if (scheme.processingFee.isNullOrEmpty().not()) {
                    tvProcessingFee.text = scheme.processingFee
                } else {
                    tvProcessingFee.text = "-"
                }
                tvSubventionCharges.text = scheme.subventionCharges.toString()
            }
        }
    }
}
