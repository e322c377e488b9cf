package app.ui.studentprofile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import co.stan.xxnzg.R

/**
 * The profile's bottom bar: a progress bar while a tab loads (showLoader), else its placeholder
 * text (hideLoader), which the Batches tab makes its add-batch action.
 */
class LoaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val progress = ProgressBar(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }
    private val placeholder = TextView(context).apply { setText(R.string.add_batch); visibility = View.GONE }
        .also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }

    fun showLoader() {
        progress.visibility = View.VISIBLE
        placeholder.visibility = View.GONE
    }

    fun hideLoader() {
        progress.visibility = View.GONE
        placeholder.visibility = View.VISIBLE
    }
}
