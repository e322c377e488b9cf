/*
 * Converts each error of an Rx-typed Retrofit call through RetrofitException.from before
 * subscribers see it. Retrofit asks get for an adapter per service method. The standard RxJava 2
 * factory builds the stream, and adapt then swaps its failure for the converted exception.
 */
package co.classplus.app.data.network

import co.classplus.app.data.network.retrofit.RetrofitException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/** RxJava 2 calls whose errors reach the callers as RetrofitException. */
class RxErrorCallAdapterFactory : CallAdapter.Factory() {
    /**
     * The standard factory does the actual work of turning a Call into an Rx type, and this class
     * only decorates what it returns.
     */
    private val rx = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A null from the standard factory means the return type is not an Rx type, so this
        // factory also declines and Retrofit moves on to its next factory.
        @Suppress("UNCHECKED_CAST")
        val inner = rx.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = inner.responseType()
            override fun adapt(call: Call<Any>): Any {
                val map = { t: Throwable -> RetrofitException.from(t) }
                // Each branch replaces a failing stream with one of the same type that fails with
                // the converted exception. Any other result is returned untouched.
                return when (val r = inner.adapt(call)) {
                    is Observable<*> -> r.onErrorResumeNext { t: Throwable -> Observable.error(map(t)) }
                    is Single<*> -> r.onErrorResumeNext { t: Throwable -> Single.error(map(t)) }
                    is Completable -> r.onErrorResumeNext { t: Throwable -> Completable.error(map(t)) }
                    is Flowable<*> -> r.onErrorResumeNext { t: Throwable -> Flowable.error(map(t)) }
                    is Maybe<*> -> r.onErrorResumeNext { t: Throwable -> Maybe.error(map(t)) }
                    else -> r
                }
            }
        }
    }
}
