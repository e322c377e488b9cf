package co.classplus.app.ui.common.userprofile

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import co.classplus.app.ui.base.BaseActivity

/** The signed-in user's profile: name, mobile and email as the session holds them. */
class UserProfileActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = dataManager.user
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf(user?.name, user?.mobile, user?.email).filterNot { it.isNullOrEmpty() }.forEach { addView(TextView(context).apply { text = it }) }
        })
    }
}
