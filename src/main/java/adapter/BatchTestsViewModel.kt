package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemPollOptionBinding
import co.classplus.app.data.model.antmedia.OptionData

/**
 * The options of a live-class poll. While the poll is answered (kind 0) a tap picks an option; once
 * it closes (kind 1) the rows show the pick against the correct option. When the time runs out
 * (setEnabled(false) while answering) the poll counts as timed out.
 */
open class BatchTestsViewModel(private val onOptionClicked: (OptionData) -> Unit) :
    ListAdapter<OptionData, BatchTestsViewModel.OptionHolder>(DIFF) {

    private var kind = "0"
    private var correctAnswer: Int? = null
    private var locked = false
    private var enabled = true
    private var timedOut = false

    fun setKind(kind: String) {
        this.kind = kind
    }

    fun setCorrectAnswer(correctAnswer: Int?) {
        this.correctAnswer = correctAnswer
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    fun setEnabled(isEnabled: Boolean) {
        if (!isEnabled && isAnswering() && selectedIndex() < 0) timedOut = true
        enabled = isEnabled
        notifyDataSetChanged()
    }

    fun isAnswering(): Boolean = kind == "0"

    fun isTimedOut(): Boolean = timedOut

    /** Position of the picked option, -1 when none. */
    fun selectedIndex(): Int = currentList.indexOfFirst { it.isSelected == true }

    /** 1 when the pick is the correct option, 0 when it is not, -1 when nothing was picked. */
    fun answerState(): Int? {
        val selected = selectedIndex()
        return if (selected < 0) -1 else if (selected == correctAnswer) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder =
        OptionHolder(ItemPollOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = getItem(position)
        holder.binding.setOption(option)
        holder.binding.executePendingBindings()
        holder.binding.radioButton.isChecked = option.isSelected == true
        holder.binding.radioButton.isEnabled = enabled && isAnswering() && !locked
        holder.binding.root.isEnabled = enabled && isAnswering() && !locked
        holder.binding.root.setOnClickListener { if (enabled && isAnswering() && !locked) onOptionClicked(option) }
        holder.binding.radioButton.setOnClickListener { holder.binding.root.performClick() }
    }

    class OptionHolder(val binding: ItemPollOptionBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<OptionData>() {
            override fun areItemsTheSame(oldItem: OptionData, newItem: OptionData) = oldItem.index == newItem.index
            override fun areContentsTheSame(oldItem: OptionData, newItem: OptionData) = false
        }
    }
}
