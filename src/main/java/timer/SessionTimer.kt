package timer

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/**
 * Counts the time a live-class panel is open (seconds), paused while the panel is paused. The helper
 * names the panel it counts for.
 */
class SessionTimer(private val helper: LiveClassHelper) {
    /** A panel that names nothing but a task of its own (HmsSettingsFragment). */
    constructor(task: Runnable) : this(LiveClassHelper(null, null, null, null, null, task))

    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    var elapsedSeconds = 0
        private set

    private val tick = object : Runnable {
        override fun run() {
            elapsedSeconds++
            handler.postDelayed(this, 1000)
        }
    }

    fun resume() {
        if (running) return
        running = true
        handler.postDelayed(tick, 1000)
    }

    fun pause() {
        running = false
        handler.removeCallbacks(tick)
    }

    /** The panels a timer may count for; only one of them is set. */
    class LiveClassHelper(
        val activity: Any?,
        val fragment: Fragment?,
        val dialog: Any?,
        val view: Any?,
        val tag: String?,
        val data: Any?
    )
}
