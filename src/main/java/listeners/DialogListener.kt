package listeners

/** An input dialog's answer: which button was tapped, with the text entered. */
interface DialogListener {
    fun onLeftOptionClicked(text: String)
    fun onRightOptionClicked(text: String)
}
