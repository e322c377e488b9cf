/*
 * Fetches the terms card on each loadTerms call and exposes it as a Resource through a read-only
 * LiveData: loading first, then the whole response or the error, posted on the ui scheduler. The
 * subscription is cleared with the view model, so no late answer is posted to an observer that is
 * gone.
 */
package terms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.ui.base.Resource
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/** The terms card of the terms sheet (heading, text, close and accept buttons), from the server. */
class TermsConditionViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /** The server's answer: the card under data. */
    class TermsResponse { var data: CardResponseModel? = null }

    private val termsState = MutableLiveData<Resource<TermsResponse>>()
    /**
     * Read-only view of termsState, so only loadTerms can post to it.
     */
    val terms: LiveData<Resource<TermsResponse>> get() = termsState

    fun loadTerms() {
        termsState.value = Resource.loading()
        disposables.add(dataManager.getTermsCard(dataManager.accessToken)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ termsState.value = Resource.success(it) }, { termsState.value = Resource.error(it) }))
    }

    override fun onCleared() = disposables.clear()
}
