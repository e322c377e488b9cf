package events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The live session's bus: the socket manager posts its events, the host screen observes them. */
class EventBus {
    private val subject = PublishSubject.create<Any>()

    fun post(event: Any) = subject.onNext(event)

    fun send(event: Any) = post(event)

    fun toObservable(): Observable<Any> = subject

    fun events(): Observable<Any> = subject
}
