package app.homework.upload

import co.classplus.app.data.model.notices.history.Attachment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Carries one upload dialog's progress and done events from the upload threads to the screen. */
class UploadEventBus {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun send(event: Any) = subject.onNext(event)

    fun toObservable(): Observable<Any> = subject
}

/** Bytes of the current file sent so far, in percent. */
class ProgressEvent(val progress: Long?)

/** One file is done (uploaded, or failed with its reason). */
class UploadDoneEvent(val attachment: Attachment?)
