/*
 * Logs the user out and restarts the app, through a ViewModel that hands UI work to an injected
 * ViewModelPresenter. logoutUser unregisters the stored device token on the server when there is one,
 * then calls restartApp. restartApp clears the session store, emits a restarting message, resets
 * session state and posts a RestartState on restartState for an observer to act on. The
 * BaseViewContract overrides pass each call straight to the same presenter.
 */
package app.config

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.ViewModelPresenter
import co.classplus.app.ui.base.BaseViewContract
import co.stan.xxnzg.R
import co.classplus.app.data.DataManager
import javax.inject.Inject
import schedulers.SchedulerProvider

class RestartViewModel @Inject constructor(val baseView: ViewModelPresenter, private val dataManager: DataManager, private val schedulerProvider: SchedulerProvider, private val application: Application) : ViewModel(), BaseViewContract {

    /**
     * Runs at construction, so the presenter holds this instance before logoutUser or restartApp
     * can be called.
     */
    init {
        baseView.register(this)
    }

    private val _restartState = MutableLiveData<RestartState>()

    val restartState:LiveData<RestartState>
        get() = _restartState

    fun logoutUser(purpose:String){

        baseView.setLoading(true)

        val deviceToken = dataManager.getDeviceToken()

        // With no stored device token there is nothing to unregister, so the restart happens at
        // once, without the loading state.
        if(deviceToken != null) {
            baseView.getCompositeDisposable().add(
                dataManager.removeUser(dataManager.getAuthToken(), baseView.createDeviceTokenBody(deviceToken, false))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        baseView.setLoading(false)
                        restartApp(purpose)
                    }, {
                        // On failure the loading state is cleared and an error shown, but
                        // restartApp is not called.
                        baseView.setLoading(false)
                        baseView.showError(ClassplusApplication.getInstance().getString(R.string.failed_to_remove_user))
                    })
            )
        }else{
            baseView.setLoading(false)
            restartApp(purpose)
        }


    }

    fun restartApp(purpose: String) {
        (application as ClassplusApplication).getSessionStore().clear()
        baseView.emitEvent(ViewModelPresenter.Event.Ui.MessageData(ClassplusApplication.getInstance().getString(R.string.restarting_application)))
        baseView.setSessionState(false, false)
        // LiveData.setValue must run on the main thread, so a caller on a background thread fails
        // here.
        _restartState.value = RestartState(true,purpose)
    }

    override fun saveRetry(data: Bundle?, tagContext: String?) {
        baseView.saveRetry(data, tagContext)
    }

    override fun showProgress(show: Boolean) {
        baseView.showProgress(show)
    }

    override fun showMessage(message: Int?, duration: Int?) {
        baseView.showMessage(message, duration)
    }

    override fun handleError(e: RetrofitException?, data: Bundle?, tagContext: String?) {
        baseView.handleError(e, data, tagContext)
    }
}
