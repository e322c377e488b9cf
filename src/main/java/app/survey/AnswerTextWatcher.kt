/*
 * Stores the text of each edit on its question and passes it to the adapter's callback as a text
 * answer with no option ids.
 */
package app.survey

import android.text.Editable
import android.text.TextWatcher
import co.classplus.app.data.model.kycSurvey.SurveyQuestionModel

/** Keeps a typed answer on its question and reports it. */
class AnswerTextWatcher(private val question: SurveyQuestionModel, private val adapter: SurveyQuestionAdapter) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        question.answerText = s?.toString()
        // A question with no id still keeps its text, but nothing is reported for it.
        question.id?.let { adapter.callback.saveAnswer(it, null, question.answerText) }
    }
}
