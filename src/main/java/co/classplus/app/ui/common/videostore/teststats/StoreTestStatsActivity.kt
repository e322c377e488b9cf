/*
 * Shows PARAM_TEST_NAME as the title and, in a single text view, the name above the
 * PARAM_NO_OF_ATTEMPTS count, which reads 0 when absent.
 */
package co.classplus.app.ui.common.videostore.teststats

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A course test's result: its name and the attempts left. */
class StoreTestStatsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("PARAM_TEST_NAME")
        setContentView(TextView(this).apply {
            text = "${intent.getStringExtra("PARAM_TEST_NAME")}\n${intent.getIntExtra("PARAM_NO_OF_ATTEMPTS", 0)}"
        })
    }
}
