package app.common.webview

/**
 * Whether the in-app web view about to open was opened for WhatsApp (a card whose heading names
 * it), so that the page's whatsapp: links go to the WhatsApp app.
 */
object WebViewState {
    @JvmStatic
    var openedForWhatsapp: Boolean = false
        private set

    @JvmStatic
    fun setOpenedForWhatsapp(forWhatsapp: Boolean?) {
        openedForWhatsapp = forWhatsapp == true
    }

    @JvmStatic
    fun setWhatsappWebView(forWhatsapp: Boolean?) = setOpenedForWhatsapp(forWhatsapp)
}
