/*
 * Shows a fixed list of strings in a RecyclerView, one item_sms_info row per string, with the text
 * placed in its info_tv view. The list is taken at construction, and the item count always follows
 * its size.
 */
package app.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.stan.xxnzg.R

class SmsInfoAdapter(private val infoList: List<String>) :
    RecyclerView.Adapter<SmsInfoAdapter.SmsInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmsInfoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sms_info, parent, false)
        return SmsInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: SmsInfoViewHolder, position: Int) {
        // The position indexes straight into the list, so it must stay below getItemCount.
        holder.infoText.text = infoList[position]
    }

    override fun getItemCount(): Int = infoList.size

    inner class SmsInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val infoText: AppCompatTextView = view.findViewById(R.id.info_tv)
    }
}
