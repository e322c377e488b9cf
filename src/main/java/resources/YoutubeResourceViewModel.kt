/*
 * Backs a screen that looks up a YouTube video, lets the user pick tags and adds the video as a
 * resource. Each request posts loading, then success or error, to its own LiveData of Resource.
 * fetchYoutubeItem stores the video in youtubeItem, and buildResourceParams reads its title,
 * thumbnail, live status and duration. So an add request sends full details only after a
 * successful fetch. isYoutube picks between the plain and the batch add call. Failures go to
 * baseView.handleApiError with a caller tag, and retryApi uses that tag to repeat the request.
 */
package resources

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.resources.YoutubeItem
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.ViewModelPresenter
import co.classplus.app.ui.base.BaseViewContract
import co.classplus.app.ui.base.Resource
import co.classplus.app.ui.common.appSharability.data.AppSharingData
import co.stan.xxnzg.R
import co.classplus.app.data.DataManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import app.common.utils.ShareHelper
import app.common.utils.TestConstants
import app.common.utils.AppUtils
import java.util.Calendar
import javax.inject.Inject

class YoutubeResourceViewModel @Inject constructor(
    val dataManager: DataManager,
    val compositeDisposable: CompositeDisposable,
    val schedulerProvider: SchedulerProvider,
    val baseView: ViewModelPresenter
) : ViewModel(), BaseViewContract {

    companion object {
        val MAX_TAGS = 8
    }

    /**
     * Registers with the presenter at construction; the BaseViewContract overrides at the end
     * forward their calls to this same baseView.
     */
    init {
        baseView.registerViewModel(this)
    }

    /**
     * Sent unchanged as parentFolderId in the add request, so -1 goes out if nothing sets it.
     */
    var parentFolderId: Int = -1
    var batch: BatchBaseModel? = null
    var isYoutube: Boolean = false
    /**
     * Holds the selection flags read by getSelectedTagIds and getTagsText. fetchTags only posts
     * its result and does not fill this list.
     */
    var tags = ArrayList<NameId>()
    var shareable: Boolean? = true
    var youtubeItem: YoutubeItem? = null

    private val youtubeItemState: MutableLiveData<Resource<YoutubeItem?>> =
        MutableLiveData<Resource<YoutubeItem?>>()
    private val shareDataState: MutableLiveData<Resource<AppSharingData?>> =
        MutableLiveData<Resource<AppSharingData?>>()
    private val tagsState: MutableLiveData<Resource<ArrayList<NameId>?>> =
        MutableLiveData<Resource<ArrayList<NameId>?>>()

    val youtubeItemLiveData: LiveData<Resource<YoutubeItem?>>
        get() = youtubeItemState
    val shareDataLiveData: LiveData<Resource<AppSharingData?>>
        get() = shareDataState
    val tagsLiveData: LiveData<Resource<ArrayList<NameId>?>>
        get() = tagsState

    /**
     * Keeps the list order. With no tag selected it returns an empty array, and
     * buildResourceParams then leaves out the tags key.
     */
    fun getSelectedTagIds(): JsonArray {
        val tagsArray = JsonArray()

        if (tags.isNotEmpty()) {
            for (tag in tags) {
                if (tag.isSelected) {
                    tagsArray.add(tag.id)
                }
            }
        }

        return tagsArray
    }

    /**
     * Joins the names of the selected tags in list order. For example, tags A, B and C with only A
     * and C selected give "A, C"; with none selected the result is "".
     */
    fun getTagsText(): String {
        val builder = StringBuilder()

        for (i in 0 until tags.size) {
            if (tags[i].isSelected) {
                if (builder.isEmpty()) {
                    builder.append(tags[i].name)
                } else {
                    builder.append(", ")
                    builder.append(tags[i].name)
                }
            }
        }

        return builder.toString()
    }

    /**
     * A null id sends a null parameter object to the details call rather than skipping the
     * request.
     */
    fun fetchYoutubeItem(id: String?) {
        youtubeItemState.setValue(Resource.loading())

        val youtubeParams = if (id != null) buildIdParams(id) else null

        compositeDisposable.add(dataManager
            .getYoutubeVideoDetails(dataManager.getAccessToken(), youtubeParams)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { videoResponse ->
                    if (videoResponse.items?.youtubeItems != null &&
                        videoResponse.items.youtubeItems.size > 0 && videoResponse.items.youtubeItems[0] != null) {

                        // The duration is rewritten on the item before it is posted and stored, so
                        // observers and a later buildResourceParams both see the formatted form.
                        videoResponse.items.youtubeItems[0]?.contentDetails?.duration = formatDuration(
                            videoResponse.items.youtubeItems[0].contentDetails.duration
                        )
                        youtubeItemState.setValue(Resource.success(videoResponse.items.youtubeItems[0]))
                        youtubeItem = videoResponse.items.youtubeItems[0]
                    } else {
                        youtubeItemState.setValue(
                            Resource.error(
                                Error(
                                    ClassplusApplication.context.getString(
                                        R.string.invalid_video_link_url
                                    )
                                )
                            )
                        )
                    }
                },
                { throwable ->
                    youtubeItemState.setValue(
                        Resource.error(
                            Error(
                                (throwable as? RetrofitException)?.errorMessage
                            )
                        )
                    )
                    handleApiError(
                        (throwable as? RetrofitException),
                        null,
                        "API_YOUTUBE_TYPES"
                    )
                }
            ))
    }

    /**
     * Only the two tags below lead to a retry; any other caller, including the tag used by
     * fetchYoutubeItem, falls through and does nothing. The add retry reads the url that
     * addResource stored under param_url.
     */
    override fun retryApi(bundle: Bundle?, caller: String?) {
        when (caller) {
            "Add_Resource_API" -> {
                addResource(
                    url = bundle?.getString("param_url")
                )
            }
            "Get_Tags_API" -> {
                fetchTags()
            }
        }
    }

    fun buildIdParams(id: String): JsonObject {
        val params = JsonObject()
        params.addProperty("id", id)
        return params
    }

    fun formatTime(time: String): String {
        val date = AppUtils.parseDate(time, "HH:mm:ss")
        val cal: Calendar = Calendar.getInstance()
        cal.time = date

        val hours = cal.get(Calendar.HOUR_OF_DAY)
        val minutes = cal.get(Calendar.MINUTE)
        val seconds = cal.get(Calendar.SECOND)

        var formattedTime = ""
        // A zero hour part is dropped, and a zero minute part when hours are zero too; the
        // seconds part is always written.
        if (hours != 0)
            formattedTime += AppUtils.formatTwoDigits(hours.toString()) + ":"
        if (hours != 0 || minutes != 0)
            formattedTime += AppUtils.formatTwoDigits(minutes.toString()) + ":"
        formattedTime += AppUtils.formatTwoDigits(seconds.toString())

        // With hours and minutes both zero, only the seconds part remains. If that part is "00",
        // the result is widened so that a zero time still shows minutes and seconds.
        if (formattedTime == "00")
            formattedTime = "00:00"

        return formattedTime
    }

    /**
     * Hands the raw duration string to ShareHelper; fetchYoutubeItem is its only caller shown
     * here.
     */
    fun formatDuration(duration: String): String {
        return ShareHelper.getInstance().formatIsoDuration(duration)
    }

    fun addResource(
        url: String?
    ) {
        shareDataState.setValue(Resource.loading())

        // A null url sends null parameters. In the batch path the batch code is null when batch is
        // unset.
        val addResourceObservable = if (isYoutube)
            dataManager.addResource(dataManager.getAccessToken(), if (url != null) buildResourceParams(url) else null)
        else
            dataManager.addBatchResource(
                dataManager.getAccessToken(),
                batch?.batchCode, if (url != null) buildResourceParams(url) else null
            )

        compositeDisposable.add(
            addResourceObservable
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { resourceData ->
                        resourceData.component1()?.let {
                            shareDataState.setValue(Resource.success(it.shareabilityData))
                        }
                    },
                    { throwable ->
                        val retrofitException = throwable as? RetrofitException
                        shareDataState.setValue(Resource.error(Error(retrofitException?.errorMessage)))
                        // keep the url so that a retry can send the same request again
                        val bundle = Bundle()
                        bundle.putString("param_url", url)
                        handleApiError(retrofitException, bundle, "Add_Resource_API")
                    }
                )
        )
    }

    fun fetchTags() {
        tagsState.setValue(Resource.loading())

        compositeDisposable.add(
            dataManager
                .getTags(dataManager.getAccessToken(), TestConstants.YesNo.YES.value, null, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ tagsList ->
                    tagsState.setValue(Resource.success(tagsList.tagsList.list))
                }, { throwable ->
                    if (throwable is RetrofitException) {
                        handleApiError(throwable, null, "Get_Tags_API")
                    }
                    tagsState.setValue(Resource.error(Error((throwable as? RetrofitException)?.errorMessage)))
                })
        )
    }

    fun buildResourceParams(url: String): JsonObject {
        val params = JsonObject()
        // Gson stores a null title, thumbnail or duration as a JSON null, which happens when
        // youtubeItem was never fetched.
        params.addProperty("title", youtubeItem?.snippet?.title)
        params.addProperty("url", url)
        params.addProperty("thumbnailUrl", youtubeItem?.snippet?.thumbnails?.mediumVal?.url)
        params.addProperty("key", AppUtils.getKeyFromUrl(url))
        params.addProperty("parentFolderId", parentFolderId)
        // A video counts as live only when its broadcast-content value equals the LIVE option.
        // Every other value, and a missing item, gives the hosted type.
        params.addProperty(
            "type",
            if (youtubeItem?.snippet?.liveBroadcastContent ==
                YoutubeItem.LIVE_VIDEO_OPTIONS.LIVE.value
            ) {
                TestConstants.ResourceType.YOUTUBE_LIVE.value
            } else {
                TestConstants.ResourceType.YOUTUBE_HOSTED.value
            }
        )
        params.addProperty("duration", youtubeItem?.contentDetails?.duration)
        val selectedTagIds = getSelectedTagIds()
        if (selectedTagIds.size() > 0)
            params.add("tags", selectedTagIds)
        return params
    }

    /**
     * Each of these contract methods forwards to baseView unchanged; the three request paths reach
     * the presenter's error handling through handleApiError.
     */
    override fun setProgressVisible(status: Boolean) {
        baseView.setProgressVisible(status)
    }

    override fun showCounter(initial: Int?, max: Int?) {
        baseView.showCounter(initial, max)
    }

    override fun handleApiError(throwable: RetrofitException?, bundle: Bundle?, caller: String?) {
        baseView.handleApiError(throwable, bundle, caller)
    }

    override fun isNetworkConnected(): Boolean {
        return baseView.isNetworkConnected()
    }
}
