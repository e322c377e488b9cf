/*
 * Sets up a vertical page column inside a ScrollView, then either opens a given file right away or
 * fetches the link on the io scheduler and opens the result on the main thread. show() lays out
 * one empty ImageView per page, sized to that page's shape, and hooks layout and scroll callbacks
 * to drawVisible(). drawVisible() renders pages near the viewport through draw() and clears pages
 * far from it. The renderer is opened once in show(), used by draw() on Schedulers.single(), and
 * closed on that same scheduler in onDestroy().
 */
package co.classplus.app.ui.common.pdfview

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.stan.xxnzg.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URL

/**
 * Shows a document's pages under its name, drawn by the platform's PdfRenderer: a downloaded file
 * (PARAM_DOC_FILE), or its link (PARAM_DOC_URL) fetched into the app's cache first. Where the
 * device has no renderer, the screen says that the pages can't be drawn.
 */
class PdfViewerActivity : AppCompatActivity() {
    /**
     * Holds the fetch and every page render, so clearing it in onDestroy stops their results from
     * reaching views after the screen is gone.
     */
    private val disposables = CompositeDisposable()
    private lateinit var pages: LinearLayout
    /**
     * Set only after it opens, and before the callbacks that lead to draw() are added, so draw()
     * can rely on it.
     */
    private var renderer: PdfRenderer? = null
    /**
     * Kept in page order, so a view's index is the page number that draw() renders.
     */
    private val pageViews = ArrayList<ImageView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("PARAM_DOC_NAME")
        pages = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(pages) })
        val file = intent.getStringExtra("PARAM_DOC_FILE")
        val url = intent.getStringExtra("PARAM_DOC_URL")
        // A file wins when both a file and a link are given; with neither, the screen only shows
        // the message.
        if (file != null) show(File(file))
        else if (url != null) disposables.add(Single.fromCallable { fetch(url) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show(it) }, { say(R.string.couldnt_open_content) }))
        else say(R.string.couldnt_open_content)
    }

    /** The document at the link, saved in the app's cache. */
    private fun fetch(url: String): File {
        // The cache file is named after the link's last path segment, or document.pdf when the
        // link has none.
        val file = File(cacheDir, Uri.parse(url).lastPathSegment ?: "document.pdf")
        // This is a blocking copy, which is why it runs inside fromCallable on the io scheduler.
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /** Each page at the screen's width, top to bottom. */
    private fun show(file: File) {
        // Throwable is caught so that both a missing renderer class and an unreadable file end in
        // the same message.
        val renderer = try {
            PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
        } catch (e: Throwable) { // a device without the platform's renderer (or a file it can't read)
            return say(R.string.pdf_pages_cannot_be_drawn)
        }
        val width = resources.displayMetrics.widthPixels
        this.renderer = renderer
        // use() closes each page before the next one opens, because PdfRenderer allows only one
        // open page at a time.
        for (i in 0 until renderer.pageCount) renderer.openPage(i).use { page ->
            val view = ImageView(this).apply { adjustViewBounds = true }
            // Each view gets its height before any bitmap exists, so scroll offsets stay stable.
            // For example, a 1080 px wide screen and a 612×792 page give 1080*792/612 = 1397 px.
            view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * page.height / page.width)
            pageViews.add(view)
            pages.addView(view)
        }
        // The first layout pass gives the views their positions and triggers the first draw; after
        // that, scrolling triggers it.
        pages.viewTreeObserver.addOnGlobalLayoutListener { drawVisible() }
        pages.viewTreeObserver.addOnScrollChangedListener { drawVisible() }
    }

    /** Draws the pages within a screen of the visible part and lets the others go. */
    private fun drawVisible() {
        val scroll = pages.parent as? ScrollView ?: return
        val top = scroll.scrollY - scroll.height
        // The window runs from one screen above the visible part to one screen below it. For
        // example, scrollY 2000 and height 1500 give a window from 500 to 5000.
        val bottom = scroll.scrollY + 2 * scroll.height
        for ((i, view) in pageViews.withIndex()) {
            val near = view.bottom > top && view.top < bottom
            // A non-null tag marks a page that is drawn or being drawn, so repeated callbacks
            // schedule it only once.
            if (near && view.tag == null) {
                view.tag = i
                // A single thread renders one page at a time, which keeps the one-open-page rule.
                // A result is applied only if the view is still tagged with that page; errors
                // leave the view blank.
                disposables.add(Single.fromCallable { draw(i) }.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ if (view.tag == i) view.setImageBitmap(it) }, { }))
            } else if (!near && view.tag != null) {
                // Clearing the tag lets the page render again when it comes back near the
                // viewport; dropping the drawable lets its bitmap go.
                view.tag = null
                view.setImageDrawable(null)
            }
        }
    }

    private fun draw(i: Int): Bitmap = renderer!!.openPage(i).use { page ->
        val width = resources.displayMetrics.widthPixels
        // This uses the same width and height formula as the layout, so the bitmap fills its view
        // exactly.
        val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
        // Pages without a background of their own come out white rather than transparent.
        bitmap.eraseColor(Color.WHITE)
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        bitmap
    }

    private fun say(message: Int) {
        // The padding is 16 dp in pixels, for example 32 px at a density of 2.0.
        val padding = (16 * resources.displayMetrics.density).toInt()
        pages.addView(TextView(this).apply { setText(message); setPadding(padding, padding, padding, padding) })
    }

    override fun onDestroy() {
        // Clearing first stops pending results from landing on views.
        disposables.clear()
        val renderer = renderer
        // Closing on the render thread means the close runs after any render already under way
        // there.
        if (renderer != null) Schedulers.single().scheduleDirect { renderer.close() }
        super.onDestroy()
    }
}
