/*
 * Hands out the Rx schedulers: io for background calls and the Android main thread for results,
 * with mainThread another name for ui; all are open for a subclass to replace.
 */
package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

/** Where Rx work runs: io() for calls, ui()/mainThread() for results. */
@Singleton
open class SchedulerProvider @Inject constructor() {
    open fun io(): Scheduler = Schedulers.io()
    open fun ui(): Scheduler = AndroidSchedulers.mainThread()
    open fun mainThread(): Scheduler = ui()
    open fun computation(): Scheduler = Schedulers.computation()
}
