package app.common.utils

/** The row of a payment card; its listener hears how a payment that the card started ended. */
class ImageCarouselTitleTagViewHolder {

    interface Listener {
        fun onSuccess()
        fun onRetryPayment()
        fun onPaymentPending()
    }
}
