/*
 * Loads a survey by id, shows its questions through SurveyQuestionAdapter, collects the rows'
 * answers by question id and posts them on Submit. The selected map starts from the options the
 * server marks as selected, and it is handed to the adapter, so resetChildAnswer and the adapter
 * work on the same sets. An answer is stored either as a JSON array of option ids or as a JSON
 * string of text. A multi-level pick fetches the options for the next question and puts them into
 * the adapter.
 */
package app.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.kycSurvey.SurveyQuestionModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The survey form (PARAM_SURVEY_ID; a deeplink gives it as its first param): the questions of
 * SurveyQuestionAdapter, the options that multi-level picks load, and Submit, which needs every
 * required question answered.
 */
class SurveyActivity : BaseActivity(), SurveyCallback {

    private val disposables = CompositeDisposable()
    private val selected = HashMap<String, HashSet<String>>()
    /**
     * Holds only answers that the rows have reported. Options that were selected on load are not
     * copied in, so isAnswered counts them only after a row reports them.
     */
    private val answers = HashMap<String, JsonElement>()
    private var questions = ArrayList<SurveyQuestionModel>()
    private var adapter: SurveyQuestionAdapter? = null
    /**
     * Stays -1 when neither extra holds a number, and the survey is still requested with that
     * value.
     */
    private var surveyId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey)
        // The deeplink string is used only when PARAM_SURVEY_ID is missing. A string that is not a
        // number gives -1.
        surveyId = intent.getIntExtra(PARAM_SURVEY_ID, intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: -1)
        findViewById<RecyclerView>(R.id.rv_questions).layoutManager = LinearLayoutManager(this)
        findViewById<android.view.View>(R.id.btn_submit).setOnClickListener { submit() }
        disposables.add(dataManager.getSurvey(dataManager.accessToken, surveyId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                title = model.data?.title
                questions = model.data?.questions ?: ArrayList()
                // Questions with no id get no entry in the map.
                questions.forEach { q -> q.id?.let { id -> selected[id] = q.options.filter { it.isSelected }.mapNotNull { it.id }.toHashSet() } }
                adapter = SurveyQuestionAdapter(this, questions, this, selected, HashMap())
                findViewById<RecyclerView>(R.id.rv_questions).adapter = adapter
            }, { showToast(RetrofitException.from(it).errorMessage) }))
    }

    override fun saveAnswer(questionId: String, selectedIds: HashSet<String>?, text: String?) {
        // Non-null selectedIds win, even when the set is empty. For example, {"a","b"} becomes
        // ["a","b"], while null ids with null text become "".
        answers[questionId] = selectedIds?.let { ids -> JsonArray().apply { ids.forEach { add(it) } } } ?: JsonPrimitive(text.orEmpty())
    }

    override fun onOptionsUpdated(questionId: String, selectedIds: HashSet<String>, text: String?) = saveAnswer(questionId, selectedIds, text)

    override fun onMultiLevelSelected(questionId: String?, selectedOptionId: String, nextPosition: Int) {
        // A pick on the last question has no next question to fill. For example, with 5 questions
        // a nextPosition of 5 returns without fetching anything.
        if (nextPosition >= questions.size) return
        disposables.add(dataManager.getSurveyOptions(dataManager.accessToken, surveyId, selectedOptionId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adapter?.updateOptions(nextPosition, it.data ?: ArrayList()) }, { showToast(RetrofitException.from(it).errorMessage) }))
    }

    override fun resetChildAnswer(questionId: String?) {
        // The set is emptied in place rather than removed, so the adapter, which holds this same
        // map, sees it empty.
        questionId?.let { answers.remove(it); selected[it]?.clear() }
    }

    override fun onChildrenCleared() {}

    /**
     * A missing answer, a null id, an empty array or blank text all count as unanswered.
     */
    private fun isAnswered(question: SurveyQuestionModel): Boolean = when (val answer = answers[question.id]) {
        is JsonArray -> answer.size() > 0
        is JsonPrimitive -> answer.asString.isNotBlank()
        else -> false
    }

    private fun submit() {
        // Any required question left unanswered stops the submit with a toast, and nothing is
        // sent.
        if (questions.any { it.isRequired && !isAnswered(it) }) return showToast(getString(R.string.answer_required_questions))
        // The body has the form {"answers": {questionId: answer, ...}} and includes only the
        // answers that were reported.
        val body = JsonObject().apply { add("answers", JsonObject().apply { answers.forEach { (id, answer) -> add(id, answer) } }) }
        showLoading()
        disposables.add(dataManager.submitSurvey(dataManager.accessToken, surveyId, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                showToast(getString(R.string.survey_submitted))
                // The form closes only on success. After a failure it stays open with its answers
                // kept.
                finish()
            }, {
                hideLoading()
                showToast(RetrofitException.from(it).errorMessage)
            }))
    }

    override fun onDestroy() {
        // Cancels pending loads and the submit, so no callback reaches the finished screen.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val PARAM_SURVEY_ID = "PARAM_SURVEY_ID"

        @JvmStatic
        fun start(context: Context, surveyId: Int) = context.startActivity(Intent(context, SurveyActivity::class.java).putExtra(PARAM_SURVEY_ID, surveyId))
    }
}
