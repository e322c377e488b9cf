package app.lock

/** What the free-test setup sheets hand back: attempts, and start/end (text shown, millis; -1 for none). */
interface FreeTestBottomSheetCallback {
    fun onAttemptsSaved(attempts: String) {}
    fun onStartSelected(dateText: String, millis: Long) {}
    fun onEndSelected(dateText: String, millis: Long) {}
}
