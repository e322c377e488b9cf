/*
 * Builds the app's objects by hand. get first returns a bound instance, then a fresh
 * CompositeDisposable, then resolves an interface through the implementations map; otherwise it
 * calls the type's constructor with each parameter resolved by get in turn. Classes marked
 * @Singleton are bound after their first build so later calls reuse them, and bind can replace an
 * entry at any time.
 */
package co.classplus.app

import android.app.Application
import android.content.Context
import app.config.AppSessionInfo
import app.config.NetworkEnvironment
import co.classplus.app.data.AppDataManager
import co.classplus.app.data.DataManager
import co.classplus.app.data.network.ApiService
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import java.lang.reflect.Constructor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The object graph, wired by hand: the app-wide singletons, and any other class built through its
 * @Inject constructor with those (a new CompositeDisposable each time; @Singleton classes once).
 */
class AppGraph(val application: ClassplusApplication, apiProvider: () -> ApiService) {

    val gson = Gson()
    val schedulerProvider = SchedulerProvider()
    /** Registers itself with AppSessionInfo; reads the saved config when there is one. */
    val networkEnvironment = NetworkEnvironment(application).also {
        // Initialized only when isStaging reports true for the application.
        if (NetworkEnvironment.isStaging(application)) it.initialize()
    }
    /**
     * Each call of this lambda reads the org id anew from AppSessionInfo; a value that is not an
     * integer, e.g. "abc", gives -1.
     */
    val dataManager = AppDataManager(application, apiProvider, gson) { AppSessionInfo.getOrgId().toIntOrNull() ?: -1 }

    /**
     * One instance is entered under several keys, e.g. the data manager as both DataManager and
     * AppDataManager, so a constructor asking for either type gets the same object.
     */
    private val singletons = HashMap<Class<*>, Any>().apply {
        put(ClassplusApplication::class.java, application)
        put(Application::class.java, application)
        put(Context::class.java, application)
        put(Gson::class.java, gson)
        put(SchedulerProvider::class.java, schedulerProvider)
        put(DataManager::class.java, dataManager)
        put(AppDataManager::class.java, dataManager)
        put(NetworkEnvironment::class.java, networkEnvironment)
    }

    /** Interface types that screens inject, to the class that implements them; each part adds its own block. */
    private val implementations = HashMap<Class<*>, Class<*>>().apply {
        // --- fees ---
        put(app.profile.payments.MvpPresenter::class.java, app.profile.payments.StudentPaymentsPresenter::class.java)
        put(app.feerecord.FeeRecordContract::class.java, app.feerecord.FeeRecordPresenter::class.java)
        put(app.profile.edit.ProfileEditContract::class.java, app.profile.edit.ProfileEditPresenter::class.java)
        put(app.enquiry.presenter.EnquiryEditMvpPresenter::class.java, app.enquiry.presenter.EnquiryEditPresenter::class.java)
        put(app.enquiry.create.EnquiryContract::class.java, app.enquiry.create.EnquiryPresenter::class.java)
        put(app.credits.CreditsPresenterApi::class.java, app.credits.CreditsPresenter::class.java)
        put(app.payments.presenter.FeeTransactionsContract::class.java, app.payments.presenter.FeeTransactionsPresenter::class.java)
        put(coupon.CouponContract::class.java, coupon.CouponPresenter::class.java)
        put(app.payments.UpcomingPaymentsPresenter::class.java, app.payments.FeesPresenter::class.java)
        put(app.fees.UnpaidFeesContract::class.java, app.fees.FeeSummaryPresenter::class.java)
        put(enquiry.EnquiryContract::class.java, enquiry.EnquiryPresenter::class.java)
        // --- batches ---
        put(app.batch.info.BatchInfoPresenterContract::class.java, app.batch.info.BatchInfoPresenter::class.java)
        put(app.timetable.MvpPresenter::class.java, app.timetable.TimetablePresenter::class.java)
        put(app.attendance.calendar.BatchAttendancePresenterContract::class.java, app.attendance.calendar.BatchAttendancePresenter::class.java)
        // --- livestream ---
        put(app.livestream.ui.LiveStreamMvpPresenter::class.java, app.livestream.ui.LiveStreamPresenter::class.java)
    }

    /** Binds a type to an instance (parts add theirs; tests may swap one). */
    fun <T : Any> bind(type: Class<T>, instance: T) { synchronized(singletons) { singletons[type] = instance } }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T {
        // Looked up under the same lock that bind takes; construction below runs outside it.
        synchronized(singletons) { singletons[type]?.let { return it as T } }
        if (type == CompositeDisposable::class.java) return CompositeDisposable() as T
        // An interface maps to its implementing class, which is then resolved by the same rules,
        // so that class's own constructor parameters are filled too.
        implementations[type]?.let { return get(it) as T }
        // A constructor marked @Inject is preferred, even a non-public one; otherwise the type
        // must have exactly one public constructor, or an IllegalArgumentException names the type.
        val ctor = (type.declaredConstructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: type.constructors.singleOrNull()
            ?: throw IllegalArgumentException("No @Inject constructor for ${type.name}")) as Constructor<T>
        // Lets a private or otherwise hidden constructor be invoked.
        ctor.isAccessible = true
        val instance = ctor.newInstance(*ctor.parameterTypes.map { get(it) }.toTypedArray())
        // Classes without @Singleton are built anew on every request.
        if (type.isAnnotationPresent(Singleton::class.java)) bind(type as Class<Any>, instance as Any)
        return instance
    }
}
