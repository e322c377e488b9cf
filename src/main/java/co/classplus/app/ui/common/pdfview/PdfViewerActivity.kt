package co.classplus.app.ui.common.pdfview

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shows a document: its name and description, and where it is (a downloaded file or its link). */
class PdfViewerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("PARAM_DOC_NAME")
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOfNotNull(intent.getStringExtra("PARAM_DOC_NAME"), intent.getStringExtra("PARAM_DOC_DESCRIPTION"),
                intent.getStringExtra("PARAM_DOC_FILE") ?: intent.getStringExtra("PARAM_DOC_URL"))
                .forEach { addView(TextView(context).apply { text = it }) }
        })
    }
}
