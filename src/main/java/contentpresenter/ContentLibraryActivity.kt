/*
 * Drives a list screen through a content presenter taken from the app graph. The screen attaches
 * itself as the view and asks for the folder list; the presenter answers through the show methods,
 * and each one rebuilds the list. Tapping a folder asks for its content; tapping an item selects
 * it and reports it along with the last search query. The search button loads results, or the
 * folder list again when the trimmed query is empty, and the save button passes the note for the
 * selected item.
 */
package contentpresenter

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import models.Content
import models.ContentFile

/**
 * The content library (deeplink CONTENT_LIBRARY): its folders, a folder's content, a search over
 * all content, and a note saved on the selected item.
 */
class ContentLibraryActivity : BaseActivity(), ContentMvpView {

    lateinit var presenter: ContentPresenter<ContentMvpView>
    private lateinit var list: ListView
    private lateinit var heading: TextView
    /**
     * Holds the objects behind the current list in the same order, so a tapped position maps back
     * to its folder or item.
     */
    private val rows = ArrayList<Any>()
    private var query: String? = null
    private var selected: Content? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_library)
        list = findViewById(R.id.lv_content)
        heading = findViewById(R.id.tv_content_heading)
        @Suppress("UNCHECKED_CAST")
        presenter = ClassplusApplication.getInstance().graph.get(ContentPresenter::class.java) as ContentPresenter<ContentMvpView>
        presenter.attachView(this)
        val search = findViewById<EditText>(R.id.et_content_search)
        findViewById<View>(R.id.btn_content_search).setOnClickListener {
            query = search.text.toString().trim()
            // A blank search goes back to the folder list.
            if (query.isNullOrEmpty()) presenter.loadContentList() else presenter.loadSearchResults(query)
        }
        findViewById<View>(R.id.btn_save_note).setOnClickListener {
            val note = findViewById<EditText>(R.id.et_content_note).text.toString()
            presenter.saveAndSync(note, selected?.id, 0)
            // the presenter saves nothing without a note and a picked item
            showMessage(getString(if (note.isEmpty() || selected?.id.isNullOrEmpty()) R.string.write_a_note_on_an_item else R.string.saved))
        }
        list.setOnItemClickListener { _, _, position, _ ->
            when (val row = rows[position]) {
                is ContentFile -> presenter.loadFolderContent(row.id, row.name)
                is Content -> {
                    selected = row
                    // An item without an id is selected but not reported; if no search has been
                    // made yet, the query sent is empty.
                    row.id?.let { presenter.onContentSelected(it, query ?: "") }
                }
            }
        }
        presenter.loadContentList()
    }

    override fun onDestroy() {
        // Detached on destroy so the presenter stops calling this screen.
        presenter.detachView()
        super.onDestroy()
    }

    private fun show(title: String, items: List<Any>) {
        heading.text = title
        rows.clear()
        rows.addAll(items)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items.map {
            when (it) {
                is ContentFile -> it.name
                is Content -> if (it == selected || it.id == selected?.id) "✓ ${it.name}" else it.name
                else -> it.toString()
            }
        })
    }

    override fun showContentFiles(files: ArrayList<ContentFile>) = show(getString(R.string.content_library), files)
    override fun showSearchResults(results: ArrayList<Content>) = show(getString(R.string.search_results), results)
    override fun showFolderContent(content: ArrayList<Content>, folderName: String?) = show(folderName ?: "", content)
    override fun showMessage(message: String) = showToast(message)
    override fun refreshContent() = presenter.loadContentList()
}
