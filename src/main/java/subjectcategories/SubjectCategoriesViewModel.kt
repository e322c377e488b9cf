/*
 * Loads the org's subject categories and saves the user's choice, each result posted as a Resource
 * to its own LiveData, so the sheet observes fetching and saving separately. Both go through load,
 * which marks loading, runs the call on the io scheduler, and posts the response's data or the
 * error on the ui scheduler. The deeplink's first param is sent as the kind of categories with
 * both calls, and all subscriptions are cleared with the view model.
 */
package subjectcategories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.courseIn.CategoryItem
import co.classplus.app.ui.base.Resource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * The subject-categories sheet's view model (SubjectCategoriesDialog): the org's categories with the user's
 * choice marked, and the choice saved. The deeplink's first param names the kind of categories.
 */
class SubjectCategoriesViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
) : ViewModel() {

    private val categories = MutableLiveData<Resource<ArrayList<CategoryItem>>>()
    private val submitted = MutableLiveData<Resource<ArrayList<CategoryItem>>>()

    fun getCategories(): LiveData<Resource<ArrayList<CategoryItem>>> = categories
    fun getSubmitResult(): LiveData<Resource<ArrayList<CategoryItem>>> = submitted

    /**
     * A null deeplink sends a null kind.
     */
    fun fetchCategories(model: DeeplinkModel?) = load(categories) { dataManager.getSubjectCategories(dataManager.accessToken, model?.paramOne) }

    /** Saves the chosen categories (source: where the sheet was opened from, if known). */
    fun submitCategories(model: DeeplinkModel?, source: String?, selected: ArrayList<CategoryItem>?) {
        val body = JsonObject().apply {
            addProperty("type", model?.paramOne)
            addProperty("source", source)
            // Only the chosen categories' names are sent; a null list gives an empty array.
            add("categories", JsonArray().apply { selected?.forEach { add(it.name) } })
        }
        load(submitted) { dataManager.saveSubjectCategories(dataManager.accessToken, body) }
    }

    private fun load(target: MutableLiveData<Resource<ArrayList<CategoryItem>>>, call: () -> io.reactivex.Observable<co.classplus.app.data.model.dynamiccards.courseIn.CategoriesModel>) {
        // Set at once, so an observer sees loading before any result arrives.
        target.value = Resource.loading()
        disposables.add(call().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ target.value = Resource.success(it.data) }, { target.value = Resource.error(it) }))
    }

    /**
     * Drops pending calls, so no result is posted once the owner is gone.
     */
    override fun onCleared() = disposables.clear()
}
