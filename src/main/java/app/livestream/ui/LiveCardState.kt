package app.livestream.ui

import co.classplus.app.data.model.batch.list.BatchList

/** The listing state a screen reads back: the batch's live card (go-live CTA, eligibility). */
interface LiveCardState<V> {
    fun getLiveCard(): BatchList.LiveCard?
}
