package co.classplus.app.ui.common.loginV2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The launcher: sign-in for a new user, home for the stored one. */
class LoginLandingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, LoginLandingActivity::class.java)
    }
}
