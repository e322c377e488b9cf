/*
 * Runs homework create, update, add and submit calls in order on one background thread, each
 * started by an intent that start builds. The presenter does the call and reports back through
 * updateNotification, which keeps the last state and message in static fields. Each run stops the
 * service with its own start id.
 */
package co.classplus.app.ui.common.attachment

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.widget.Toast
import androidx.core.app.NotificationCompat
import app.homework.upload.HomeworkUploadPresenter
import co.classplus.app.ClassplusApplication
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.Executors

/**
 * Sends homework (create, update, add, submit) in the background with a notification that shows
 * its state: 1 in progress, 2 done, 3 failed. A done call is broadcast locally under its action.
 */
class AttachmentUploadService : Service() {

    /**
     * One worker thread, so uploads run one at a time in the order they arrive, off the main
     * thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private lateinit var presenter: HomeworkUploadPresenter

    override fun onCreate() {
        super.onCreate()
        presenter = ClassplusApplication.getInstance().graph.get(HomeworkUploadPresenter::class.java)
        // Gives the presenter this service so that it can call updateNotification.
        presenter.setUploadService(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // An intent with no call name does nothing.
        val call = intent?.getStringExtra(EXTRA_CALL) ?: return START_NOT_STICKY
        // The body arrives as JSON text, because start sends it as a string. A missing body
        // becomes an empty object.
        val body = JsonParser.parseString(intent.getStringExtra(EXTRA_BODY) ?: "{}").asJsonObject
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        val broadcast = intent.getStringExtra(EXTRA_BROADCAST) ?: ""
        executor.execute {
            when (call) {
                CALL_CREATE -> presenter.createHomework(startId, body, broadcast, title)
                CALL_UPDATE -> presenter.updateHomework(startId, body, broadcast, title)
                CALL_ADD -> presenter.addHomework(startId, body, broadcast, title)
                CALL_SUBMIT -> presenter.submitHomeworkWithId(startId, body, broadcast, title, broadcast)
            }
            // stopSelf with a start id stops the service only if no newer start has arrived, so
            // queued uploads keep it running.
            stopSelf(startId)
        }
        // If the system kills the service, it is not restarted, and unfinished intents are not
        // delivered again.
        return START_NOT_STICKY
    }

    /** state: 1 in progress, 2 done, 3 failed. */
    fun updateNotification(state: Int, notificationId: Int, title: String?, message: String?) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists does nothing, so repeating this on every update
        // is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.createNotificationChannel(NotificationChannel(CHANNEL, "Uploads", NotificationManager.IMPORTANCE_LOW))
        lastState = state
        lastMessage = message
        // The notification id comes from the caller, so later updates for the same id replace the
        // same notification.
        manager.notify(notificationId, NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle(title)
            .setContentText(message)
            .setOngoing(state == 1)
            .build())
        // a refused or failed call is told on the screen in front too, in the server's words
        if (state == 3) Handler(mainLooper).post { Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show() }
    }

    override fun onDestroy() {
        // Already queued uploads still finish, but no new ones are accepted.
        executor.shutdown()
        super.onDestroy()
    }

    companion object {
        const val CALL_CREATE = "create"
        const val CALL_UPDATE = "update"
        const val CALL_ADD = "add"
        const val CALL_SUBMIT = "submit"
        private const val EXTRA_CALL = "PARAM_CALL"
        private const val EXTRA_BODY = "PARAM_JSON_OBJECT"
        private const val EXTRA_TITLE = "PARAM_NOTIF_TITLE"
        private const val EXTRA_BROADCAST = "PARAM_BROADCAST"
        private const val CHANNEL = "uploads"

        /** The last notification's state and text (what the user sees). */
        @JvmStatic var lastState = 0
            /**
             * Only updateNotification writes these values.
             */
            private set
        @JvmStatic var lastMessage: String? = null
            private set

        /** broadcast: the local broadcast action sent when the call succeeds. */
        @JvmStatic
        fun start(context: Context, call: String, body: JsonObject, title: String, broadcast: String) {
            // The JsonObject is sent as its text, and onStartCommand parses it back.
            context.startService(Intent(context, AttachmentUploadService::class.java)
                .putExtra(EXTRA_CALL, call).putExtra(EXTRA_BODY, body.toString())
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_BROADCAST, broadcast))
        }
    }
}
