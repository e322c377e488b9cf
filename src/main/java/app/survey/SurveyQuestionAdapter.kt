/*
 * Shows one survey question per row as a free-text field, a spinner for the dropdown types, or a
 * wrapping flex list of options handled by SurveyOptionsAdapter. Answers go out through
 * SurveyCallback.saveAnswer, and the chosen option ids are kept in selectedList, a map from
 * question id to id sets that the caller also holds. Dropdowns can be chained through parentId.
 * Picking a multi-level option asks the callback for the next row's options, updateOptions
 * installs them, and clearChildOptions empties the descendants after that row. A title that is
 * entirely a web URL becomes a link that opens a view intent.
 */
package app.survey

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.kycSurvey.SurveyQuestionModel
import co.classplus.app.data.model.kycSurvey.SurveyQuestionOptions
import co.stan.xxnzg.R

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import app.common.utils.TestConstants.QuestionType
import databinding.ItemSurveyQuestionBinding
import app.common.extensions.hide
import app.common.extensions.isChecked
import app.common.extensions.isNotNullOrEmpty
import app.common.extensions.show

import androidx.core.content.ContextCompat

/**
 * selectedList and preSelectedRadio are keyed by question id, and their maps are used directly,
 * not copied, so the caller sees every change this adapter makes.
 */
class SurveyQuestionAdapter(private val mContext: Context, val questionsList: ArrayList<SurveyQuestionModel>, val callback: SurveyCallback,
                            val selectedList: HashMap<String, HashSet<String>>, private val preSelectedRadio: HashMap<String, Int>) : RecyclerView.Adapter<SurveyQuestionAdapter.SurveyQuestionViewHolder>() {


    /**
     * Captured on the first bindTitle call, before any link color is applied, so recycled rows
     * that showed a link can get their original title colors back.
     */
    private var defaultTitleColors: ColorStateList? = null

    override fun getItemCount(): Int {
        return questionsList.size
    }

    /**
     * Holders are recycled, so every visibility, listener and adapter on the row is set again here
     * rather than assumed from the layout.
     */
    override fun onBindViewHolder(viewHolder: SurveyQuestionViewHolder, position: Int) {
        viewHolder.run {
            val item = questionsList[position]

            // Set title and description
            if (item.desc != null) {
                binding.tvDesc.text = item.desc
                binding.tvDesc.visibility = View.VISIBLE
            } else {
                binding.tvDesc.visibility = View.GONE
            }

            // bindTitle replaces the text, so it must run before the star is appended; in the
            // other order the star would be wiped.
            bindTitle(binding.tvTitle, item.name ?: "")

            if (item.isRequired) {
                // The span covers only the star, so it is red while the title keeps its own color.
                val redStar = SpannableString("*")
                redStar.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red3)), 0, redStar.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvTitle.append(redStar)
            }

            val spacingPx = mContext.resources?.getDimensionPixelSize(R.dimen.ayp_12dp)
            spacingPx?.let {
                // Padding goes on the right and bottom only, at the ayp_12dp size.
                binding.rvOptions.setPadding(0, 0, it, it)
            }
            // Rows of options wrap and start at the left; this manager is used only by the
            // option-list branch.
            val layoutManager = FlexboxLayoutManager(mContext)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.WRAP
            layoutManager.justifyContent = JustifyContent.FLEX_START

            // Handle question type
            binding.llQuestions.show()
            // llQuestions is shown first because bindDropdown may have hidden it on this recycled
            // row when an earlier question had no options.
            when (item.type) {
                QuestionType.INPUT.value -> {
                    // The recycled row's watcher (its earlier question's) goes first, so neither
                    // setText below nor typing writes into another question's answer.
                    (binding.etInput.tag as? android.text.TextWatcher)?.let { binding.etInput.removeTextChangedListener(it) }
                    binding.rvOptions.visibility = View.GONE
                    binding.etInput.visibility = View.VISIBLE
                    binding.layoutSpinner.visibility = View.GONE
                    item.placeholder?.let { binding.etInput.hint = it }
                    binding.etInput.setText(item.answerText ?: "")
                    // Saving the current text on bind gives the callback an entry even if the user
                    // never types.
                    item.id?.let { callback.saveAnswer(it, null, item.answerText ?: "") }
                    // The watcher is kept in the tag so the next bind can remove it. It is added
                    // after setText, so the prefilled text does not trigger it.
                    binding.etInput.tag = AnswerTextWatcher(item, this@SurveyQuestionAdapter).also { binding.etInput.addTextChangedListener(it) }
                }

                QuestionType.DROPDOWN.value, QuestionType.MULTI_LEVEL_DROPDOWN.value -> {
                    bindDropdown(item)
                }

                else -> {
                    binding.rvOptions.visibility = View.VISIBLE
                    binding.etInput.visibility = View.GONE
                    binding.layoutSpinner.visibility = View.GONE
                    // With no id set in selectedList, the adapter is null and the list shows
                    // nothing, replacing whatever adapter the recycled row had.
                    val selectedOption = selectedList[item.id]
                    val adapter = selectedOption?.let {
                        SurveyOptionsAdapter(mContext, item.id, item.type, item.options, it, preSelectedRadio[item.id], callback)
                    }
                    binding.rvOptions.run {
                        this.layoutManager = layoutManager
                        this.adapter = adapter
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyQuestionViewHolder {
        return SurveyQuestionViewHolder(
            ItemSurveyQuestionBinding.inflate(LayoutInflater.from(mContext), parent, false)
        )
    }

    /**
     * Inner so it can read the adapter's questionsList, selectedList and callback.
     */
    inner class SurveyQuestionViewHolder(val binding: ItemSurveyQuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Hint at index 0, then option names in order. The spinner's ArrayAdapter is built over
         * this same list.
         */
        private val labels: MutableList<String> = arrayListOf()

        init {
            // Set once per holder. The row's question is looked up through absoluteAdapterPosition
            // when a pick happens, not at bind time.
            binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, selectedPosition: Int, rowId: Long) {
                    println("onItemsSelected")
                    // Spinner indexes are one ahead of option indexes because of the hint: spinner
                    // index 3 is option 2.
                    val position = selectedPosition - 1
                    // Choosing the hint only greys the text and saves nothing.
                    if (parent?.getItemAtPosition(selectedPosition).toString() == labels[0]) {
                        (view as TextView).setTextColor(0xFF888888.toInt())
                        return
                    }

                    val optionsList = questionsList[absoluteAdapterPosition].options
                    val qstId = questionsList[absoluteAdapterPosition].id
                    // Each option's isSelected is reset so only the picked one stays true. Its id
                    // is added to the question's set and the others' ids are removed, which leaves
                    // one id in the set.
                    optionsList.forEachIndexed { index, it ->
                        it.isSelected = index == position
                        it.id?.let { id ->
                            if (index == position) {
                                selectedList[qstId]?.add(id)
                                if (questionsList[absoluteAdapterPosition].type == QuestionType.MULTI_LEVEL_DROPDOWN.value)
                                    // The next row, at absoluteAdapterPosition + 1, is treated as
                                    // the child that should receive options for this pick.
                                    callback.onMultiLevelSelected(
                                        questionId = questionsList[absoluteAdapterPosition].id,
                                        selectedOptionId = id, absoluteAdapterPosition + 1)
                            } else {
                                    selectedList[qstId]?.remove(id)
                            }
                        }
                    }
                    // Questions without an id are never saved.
                    if(qstId.isNotNullOrEmpty())
                        callback.saveAnswer(qstId ?: "", selectedList[qstId]    , null)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        /**
         * The question's id set is cleared first. The spinner's listener adds an id back once an
         * option becomes selected.
         */
        fun bindDropdown(item: SurveyQuestionModel) {
            selectedList[item.id]?.clear()
            // An empty option list hides the whole question, which is the state clearChildOptions
            // leaves child dropdowns in until their parent is picked.
            if (item.options.isEmpty()) {
                binding.llQuestions.hide()
                return
            } else {
                binding.llQuestions.show()
            }
            labels.clear()
            binding.rvOptions.visibility = View.GONE
            binding.etInput.visibility = View.GONE
            binding.layoutSpinner.visibility = View.VISIBLE
            labels.add(itemView.context.getString(R.string.pick_your_option)) // Hint shown as the first entry
            // Holds the last option marked selected. For options [A, B*, C] it becomes 1, and the
            // spinner is set to 2.
            var checkedPosition = -1
            item.options.forEachIndexed { index, it ->
                it.name?.let { labels.add(it) }
                if(it.isSelected.isChecked()) checkedPosition = index
            }
            val adapter = object : ArrayAdapter<String>(binding.root.context, android.R.layout.simple_spinner_item, labels) {
                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getDropDownView(position, convertView, parent) as TextView
                    if (position == 0) {
                        view.setTextColor(0xFF888888.toInt()) // grey out the hint
                    } else {
                        view.setTextColor(ContextCompat.getColor(itemView.context, co.stan.xxnzg.R.color.black))
                    }
                    return view
                }

                // Blocks the hint from being picked in the open dropdown.
                override fun isEnabled(position: Int): Boolean {
                    return position != 0 // prevent selection of hint
                }
            }
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinner.setAdapter(adapter)
            // The hint occupies the first entry, so options start at index 1
            if(checkedPosition != -1)binding.spinner.setSelection(checkedPosition + 1)
        }
    }

    /**
     * Walks forward from startPosition while each next question's parentId equals the previous
     * question's id, and stops at the first break. For example, with Q0 id a, Q1 parent a id b, Q2
     * parent b and Q3 parent x, Q1 and Q2 are cleared and endPosition is 2.
     */
    fun clearChildOptions(startPosition: Int) {
        var parentId = questionsList[startPosition].id
        var endPosition = startPosition
        val itemCount = questionsList.size

        for (i in startPosition + 1 until itemCount) {
            if (questionsList[i].parentId == parentId) {
                // Emptied options make bindDropdown hide these questions on the next bind.
                questionsList[i].options.clear()
                callback.resetChildAnswer(questionsList[i].id)
                parentId = questionsList[i].id
                endPosition = i
            } else {
                break
            }
        }

        // Notify adapter if any children were cleared
        if (endPosition > startPosition) {
            callback.onChildrenCleared()
            // endPosition - startPosition is the number of cleared rows, 2 in the example above,
            // starting right after startPosition.
            notifyItemRangeChanged(startPosition + 1, endPosition - startPosition)
        }

    }

    /**
     * Installs a row's new options, redraws it, then empties the chain of dependents that follow
     * it.
     */
    fun updateOptions(
        position: Int,
        options: ArrayList<SurveyQuestionOptions>
    ) {
        questionsList[position].options = options
        notifyItemChanged(position)

        // Clear the options of the dependent questions that follow this one
        clearChildOptions(position)
    }

    private fun openUrl(url: String, textView: TextView, context: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(if (url.contains("://")) url else "http://$url"))
        try {
            textView.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no app to handle the intent, the error is printed and the tap does nothing.
            e.printStackTrace()
        }
    }

    /**
     * matches() requires the whole title to be a URL, so a sentence that only contains a link
     * stays plain text.
     */
    fun bindTitle(textView: TextView, fullText: String) {
        val urlPattern = Patterns.WEB_URL
        val match = urlPattern.matcher(fullText)
        if (defaultTitleColors == null) defaultTitleColors = textView.textColors

        if (match.matches()) {
            textView.text = fullText
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setOnClickListener {
                openUrl(fullText, textView, it)
            }
        } else {
            textView.text = fullText
            // The plain branch undoes the click listener, color and movement method a recycled
            // link title may still carry.
            textView.setOnClickListener(null)
            defaultTitleColors?.let { textView.setTextColor(it) }
            textView.movementMethod = null
        }
    }
}
