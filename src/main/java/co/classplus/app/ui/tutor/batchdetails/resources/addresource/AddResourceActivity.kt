package co.classplus.app.ui.tutor.batchdetails.resources.addresource

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.base.ui.ResourceStatus
import app.base.ui.ViewModelFactory
import app.common.utils.DateUtils2
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import resources.YoutubeResourceViewModel

/**
 * Adds a YouTube video to a batch's videos (param_batch_details) or to the free resources
 * (PARAM_FREE_RESOURCE), in the folder PARENT_FOLDER_ID: the link's video is looked up first (its
 * title shows), then a second tap adds it. RESULT_OK carries the video's share card (SHAREABILITY_DIALOG_DATA) when it has one.
 */
class AddResourceActivity : BaseActivity() {

    private lateinit var viewModel: YoutubeResourceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.new_video)
        viewModel = ViewModelProvider(this, ViewModelFactory()).get(YoutubeResourceViewModel::class.java)
        viewModel.batch = intent.getParcelableExtra("param_batch_details")
        viewModel.isYoutube = intent.getBooleanExtra("PARAM_FREE_RESOURCE", false)
        viewModel.parentFolderId = intent.getIntExtra("PARENT_FOLDER_ID", -1)
        val link = EditText(this).apply { id = R.id.et_video_link; hint = getString(R.string.paste_youtube_link) }
        val videoTitle = TextView(this).apply { id = R.id.tv_video_title }
        val add = Button(this).apply { id = R.id.btn_add_video; text = getString(R.string.add) }
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(link); addView(videoTitle); addView(add) })
        link.doAfterTextChanged { viewModel.youtubeItem = null; videoTitle.text = "" }

        add.setOnClickListener {
            val key = DateUtils2.getKeyFromUrl(link.text.toString())
            when {
                key == null -> showToast(getString(R.string.invalid_video_link_url))
                viewModel.youtubeItem == null -> viewModel.fetchYoutubeItem(key)
                else -> viewModel.addResource(link.text.toString().trim())
            }
        }
        viewModel.youtubeItemLiveData.observe(this) {
            when (it.status) {
                ResourceStatus.SUCCESS -> videoTitle.text = it.data?.snippet?.title
                ResourceStatus.ERROR -> showToast(it.error?.message)
                else -> {}
            }
        }
        viewModel.shareDataLiveData.observe(this) {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    setResult(Activity.RESULT_OK, Intent().putExtra("SHAREABILITY_DIALOG_DATA", it.data))
                    finish()
                }
                ResourceStatus.ERROR -> showToast(it.error?.message)
                else -> {}
            }
        }
    }
}
