package co.classplus.app.ui.common.liveClasses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * A batch's live class, opened for a session (from a deeplink or a live card) or to start a new
 * one for a batch. The live-video service is not part of this build, so the screen names the
 * class it was opened for.
 */
class AgoraLiveClassesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val session = intent.getStringExtra(PARAM_SESSION_ID)
        val batch = intent.getStringExtra("PARAM_BATCH_NAME") ?: intent.getStringExtra(PARAM_ENTITY_ID)
        setContentView(TextView(this).apply {
            text = getString(R.string.live_class_of, batch ?: "", session ?: "")
        })
    }

    companion object {
        const val PARAM_SESSION_ID = "PARAM_SESSION_ID"
        const val PARAM_ENTITY_ID = "PARAM_ENTITY_ID"

        /** A scheduled session, from a card's deeplink (its param list travels along). */
        @JvmStatic
        fun newIntentForDeeplink(context: Context, sessionId: Int?, paramList: String?, createdByCp: Boolean): Intent =
            Intent(context, AgoraLiveClassesActivity::class.java)
                .putExtra(PARAM_SESSION_ID, sessionId?.toString())
                .putExtra("PARAM_LIST", paramList)
                .putExtra("PARAM_CREATED_BY_CP", createdByCp)

        /** A running session of a live card. */
        @JvmStatic
        fun newIntentForSession(context: Context, sessionId: String?, isAgora: Int?, creditsMessage: CreditsExhaustedMessage?, createdByCp: Boolean): Intent =
            Intent(context, AgoraLiveClassesActivity::class.java)
                .putExtra(PARAM_SESSION_ID, sessionId)
                .putExtra("PARAM_IS_AGORA", isAgora)
                .putExtra("PARAM_CREDIT_EXHAUST_MESSAGE", creditsMessage)
                .putExtra("PARAM_CREATED_BY_CP", createdByCp)

        /** A new session for an entity (a batch: its source type and id). */
        @JvmStatic
        fun createIntent(context: Context, sourceType: String?, entityId: String?, isAgora: Int?, createdByCp: Boolean): Intent =
            Intent(context, AgoraLiveClassesActivity::class.java)
                .putExtra("PARAM_SOURCE_TYPE", sourceType)
                .putExtra(PARAM_ENTITY_ID, entityId)
                .putExtra("PARAM_IS_AGORA", isAgora)
                .putExtra("PARAM_CREATED_BY_CP", createdByCp)
    }
}
