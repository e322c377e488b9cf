package app.core

/**
 * Keeps the class's socket connected: connects it (a no-op while connected) and runs again every
 * intervalMs on the helper's handler, until unregisterSocket clears the handler's tasks.
 */
class ChatConnectTask(private val helper: LiveClassHelper, private val intervalMs: Long) : Runnable {
    override fun run() {
        helper.mSocket.connect()
        helper.handler?.postDelayed(this, intervalMs)
    }
}
