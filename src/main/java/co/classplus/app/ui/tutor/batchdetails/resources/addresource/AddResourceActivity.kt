/*
 * Hands the intent's batch, free-resource flag and folder id to YoutubeResourceViewModel, which
 * does the lookup and the add. Taps on the done button step through states: a link with no key is
 * rejected, a key with no fetched item starts a lookup, and a fetched item gets added under the
 * title in the box. Any edit to the link resets those states. Two LiveData observers bind the
 * lookup result to the title and duration fields, and the add result to the screen's result.
 */
package co.classplus.app.ui.tutor.batchdetails.resources.addresource

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.base.ui.ResourceStatus
import app.base.ui.ViewModelFactory
import app.common.utils.AppUtils
import app.ui.binding.AddResourceBinding
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import resources.YoutubeResourceViewModel

/**
 * Adds a YouTube video to a batch's videos (param_batch_details) or to the free resources
 * (PARAM_FREE_RESOURCE), in the folder PARENT_FOLDER_ID: the link's video is looked up first (its
 * title shows, and may be changed), then a second tap adds it. RESULT_OK carries the video's share card (SHAREABILITY_DIALOG_DATA) when it has one.
 */
class AddResourceActivity : BaseActivity() {

    private lateinit var viewModel: YoutubeResourceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.new_video)
        viewModel = ViewModelProvider(this, ViewModelFactory()).get(YoutubeResourceViewModel::class.java)
        viewModel.batch = intent.getParcelableExtra("param_batch_details")
        // The free-resource extra is stored in the view model's isYoutube flag.
        viewModel.isYoutube = intent.getBooleanExtra("PARAM_FREE_RESOURCE", false)
        // -1 when no parent folder was passed.
        viewModel.parentFolderId = intent.getIntExtra("PARENT_FOLDER_ID", -1)
        val binding = AddResourceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide() // the screen's own toolbar stands in its place
        binding.toolbar.title = getString(R.string.new_video)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val link = binding.linkInput
        val videoTitle = binding.titleInput
        val add = binding.doneButton
        // Clearing the fetched item on every edit makes the next tap look the link up again
        // instead of adding a video fetched for an older link.
        link.doAfterTextChanged { viewModel.youtubeItem = null; videoTitle.setText(""); binding.metadataLayout.visibility = View.GONE }

        add.setOnClickListener {
            // A null key means the link couldn't be read as a video link.
            val key = AppUtils.getKeyFromUrl(link.text.toString())
            when {
                key == null -> showToast(getString(R.string.invalid_video_link_url))
                // The observer below fills the title and duration from the lookup's result.
                viewModel.youtubeItem == null -> viewModel.fetchYoutubeItem(key)
                else -> {
                    // Whatever is in the title box, trimmed, replaces the fetched title before the
                    // add.
                    viewModel.youtubeItem?.snippet?.title = videoTitle.text.toString().trim()
                    viewModel.addResource(link.text.toString().trim())
                }
            }
        }
        // Observed with this screen as the lifecycle owner, so updates stop once it is destroyed.
        viewModel.youtubeItemLiveData.observe(this) {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    videoTitle.setText(it.data?.snippet?.title)
                    binding.duration.text = it.data?.contentDetails?.duration
                    binding.metadataLayout.visibility = View.VISIBLE
                }
                // A failed lookup only toasts; the fields stay as they were.
                ResourceStatus.ERROR -> showToast(it.error?.message)
                else -> {}
            }
        }
        viewModel.shareDataLiveData.observe(this) {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    // it.data can be null, in which case RESULT_OK carries no share card.
                    setResult(Activity.RESULT_OK, Intent().putExtra("SHAREABILITY_DIALOG_DATA", it.data))
                    finish()
                }
                // A failed add toasts and leaves the screen open for another try.
                ResourceStatus.ERROR -> showToast(it.error?.message)
                else -> {}
            }
        }
    }
}
