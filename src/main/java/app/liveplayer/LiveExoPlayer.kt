/*
 * Wraps one ExoPlayer for live playback. initPlayer builds the track selector, the load control
 * and the player, and passes this object in as the player's media source factory. preparePlayer
 * then builds an HLS or DASH source from a URL, chosen by streamFormat, and starts playback. Track
 * selector parameters can be saved before teardown and are applied again on the next initPlayer.
 * Most other methods call simpleExoplayer directly, so they need initPlayer to have run first, or
 * the lateinit access throws.
 */
package app.liveplayer

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Clock
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import app.common.analytics.AnalyticsTracker
import app.analytics.ErrorTypes
import app.common.utils.ErrorLogger
import app.common.utils.Logger
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import co.stan.xxnzg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Implements MediaSource.Factory so that it can be handed to ExoPlayer.Builder; createMediaSource
 * passes each item to a DefaultMediaSourceFactory built on the shared data source factory.
 */
class LiveExoPlayer(private val context: Context) : Player.Listener, MediaSource.Factory {

    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var simpleExoplayer: ExoPlayer
    /**
     * Holds the parameters captured by saveTrackSelectorParameters; while it is null, initPlayer
     * keeps the new selector's defaults.
     */
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    /**
     * Only the exact string "HLS" selects HLS; any other value, "hls" included, builds a DASH
     * source.
     */
    var streamFormat = "HLS"

    /**
     * Built once on first use and shared by both source builders, createMediaSource and
     * getDataSourceFactory; the JvmName gives its getter a JVM name distinct from the public
     * getDataSourceFactory() method.
     */
    @get:JvmName("lazyDataSourceFactory") private val dataSourceFactory: DataSource.Factory by lazy {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        // The null argument registers no transfer listener on the created data sources.
        DefaultDataSourceFactory(context, null, httpDataSourceFactory)
    }

    /**
     * The teardown runs inside a launched coroutine, so it happens after this call returns. After
     * release the instance cannot be used until initPlayer builds a new one.
     */
    fun stopLivePlayer(lifecycleScope: CoroutineScope) {
        // Stop player
        lifecycleScope.launch {
            simpleExoplayer.stop()
            simpleExoplayer.clearMediaItems()
            simpleExoplayer.clearVideoSurface()
            simpleExoplayer.release()
        }
    }

    /**
     * The isInitialized check avoids an UninitializedPropertyAccessException when this is called
     * before initPlayer.
     */
    fun saveTrackSelectorParameters() {
        if (this::trackSelector.isInitialized) {
            trackSelectorParameters = trackSelector.parameters
        }
    }

    /**
     * Wraps the URI in a MediaItem clipped to start at 0 ms and builds a DASH source over the
     * shared data source factory.
     */
    private fun buildDashMediaSource(uri: Uri): DashMediaSource {
        Logger.debug(TAG, "buildDashMediaSource: ")
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setClipStartPositionMs(0)
            .build()
        return DashMediaSource
            .Factory(dataSourceFactory)
            .createMediaSource(mediaItem)
    }

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        return DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(mediaItem)
    }

    /**
     * Chunkless preparation lets the HLS source prepare from playlist data without first loading
     * media segments, when the playlist carries enough format information.
     */
    private fun buildHlsMediaSource(uri: Uri): HlsMediaSource {
        Logger.debug(TAG, "buildHLSMediaSource: ")
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setClipStartPositionMs(0)
            .build()
        return HlsMediaSource
            .Factory(dataSourceFactory)
            .setAllowChunklessPreparation(true)
            .createMediaSource(mediaItem)
    }

    fun clearVideoSurface() {
        simpleExoplayer.clearVideoSurface()
    }

    fun getCurrentPosition(): Long {
        return simpleExoplayer.currentPosition
    }

    fun getCurrentWindowIndex(): Int {
        return simpleExoplayer.currentWindowIndex
    }

    fun getBufferedPosition(): Long {
        return simpleExoplayer.bufferedPosition
    }

    fun getDataSourceFactory(): DataSource.Factory {
        return dataSourceFactory
    }

    fun getDuration(): Long {
        return simpleExoplayer.duration
    }

    fun getExoPlayer(): ExoPlayer {
        return simpleExoplayer
    }

    fun getTrackSelector(): DefaultTrackSelector {
        return trackSelector
    }

    /**
     * Builds a new bandwidth meter, adaptive track selector and player on every call. The load
     * control targets 30,000,000 buffered bytes, and time thresholds are given priority over that
     * size limit.
     */
    fun initPlayer() {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(context, trackSelectionFactory)
        // Applies the parameters saved by saveTrackSelectorParameters, so track choices survive a
        // rebuild of the player.
        trackSelectorParameters?.let { trackSelector.setParameters(it) }

// buffer configuration

        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 16))
            .setTargetBufferBytes(30000000)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()

        // The previous player is released before the field is replaced, so the old instance does
        // not keep holding its resources.
        if (this::simpleExoplayer.isInitialized) {
            Logger.info(TAG, "Exo Player was already init releasing it")
            simpleExoplayer.release()
        }

        // The 10,000 ms increments set the step used by seekBack and seekForward.
        simpleExoplayer = ExoPlayer.Builder(
            context,
            DefaultRenderersFactory(context),
            this, // this is the MediaSource factory
            trackSelector, // this is the instance of DefaultTrackSelector which we create
            loadControl,
            bandwidthMeter,
            DefaultAnalyticsCollector(Clock.DEFAULT)
        ).setSeekBackIncrementMs(10000)
            .setSeekForwardIncrementMs(10000)
            .build()

        // this will ensure we seek to exact position set
        simpleExoplayer.setSeekParameters(SeekParameters.EXACT)
    }

    fun pause() {
        simpleExoplayer.pause()
    }

    fun play() {
        simpleExoplayer.play()
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        simpleExoplayer.playWhenReady = playWhenReady
    }

    /**
     * Picks the source builder from streamFormat, then sets, prepares and starts it. Because
     * playWhenReady is true, playback begins as soon as enough data is buffered.
     */
    fun preparePlayer(videoUrl: String) {
        Logger.debug(TAG, "preparePlayer: videoUrl: $videoUrl")
        val uri = Uri.parse(videoUrl)
        val mediaSource = if (streamFormat == "HLS") {
            buildHlsMediaSource(uri)
        } else {
            buildDashMediaSource(uri)
        }

        simpleExoplayer.setMediaSource(mediaSource)
        simpleExoplayer.prepare()
        simpleExoplayer.playWhenReady = true
    }

    /**
     * With a null exception, getStackTraceString gives an empty string and the Kotlin toString on
     * null stores the text "null" for ex_msg and ex_c_msg.
     */
    fun reportException(exception: Exception?, showError: Boolean, classStarted: Boolean, agoraValue: Int?, hmsStreamingState: Boolean?) {
        if (showError) showToast(context.getString(R.string.label_audio_error_live_error))

        val propsMap = HashMap<String, Any>()
        propsMap["class_started"] = classStarted
        // A null agoraValue is recorded as -1; hms_streaming_state is added only when it is
        // non-null.
        propsMap["is_agora"] = agoraValue ?: -1
        hmsStreamingState?.let { propsMap["hms_streaming_state"] = it }

        val stackTrace = Log.getStackTraceString(exception)
        val errorMsgObject = JSONObject()
        errorMsgObject.put("stackTrace", stackTrace)
        propsMap["exception"] = errorMsgObject
        propsMap["error_type"] = ErrorTypes.EXO_ERR_TYPE_AUDIO
        propsMap["ex_msg"] = exception?.message.toString()
        propsMap["ex_c_msg"] = exception?.cause?.message.toString()
        AnalyticsTracker.track(
            "live_error",
            propsMap,
            context
        )
        ErrorLogger.logError(exception)
    }

    /**
     * The toast code is "10" followed by the error type. For example, TYPE_SOURCE (0) shows "100"
     * and TYPE_RENDERER (1) shows "101".
     */
    fun reportPlaybackError(error: ExoPlaybackException, showError: Boolean, classStarted: Boolean, agoraValue: Int?, hmsStreamingState: Boolean?) {
        Logger.debug(TAG, "reportError")
        if (showError) {
            showToast(
                context.getString(
                    R.string.label_error_live_error,
                    "10${error.type}"
                )
            )
        }
        val propsMap = HashMap<String, Any>()
        // Properties
        propsMap["class_started"] = classStarted
        propsMap["is_agora"] = agoraValue ?: -1
        hmsStreamingState?.let { propsMap["hms_streaming_state"] = it }

        val stackTrace = Log.getStackTraceString(error)
        Logger.debug(TAG, "2. stackTrace: $stackTrace")
        val errorMsgObject = JSONObject()
        errorMsgObject.put("stackTrace", stackTrace)
        propsMap["exception"] = errorMsgObject
        // Each branch reads only the accessor for its own type, because the type-specific
        // exception getters throw when the type does not match. For any type not listed, the map
        // has no error_type, ex_msg or ex_c_msg.
        when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> {
                propsMap["error_type"] = "EXO_ERR_TYPE_SOURCE"
                propsMap["ex_msg"] = error.sourceException.message.toString()
                propsMap["ex_c_msg"] = error.sourceException.cause?.message.toString()
            }

            ExoPlaybackException.TYPE_UNEXPECTED -> {
                propsMap["error_type"] = "EXO_ERR_TYPE_UNEXPECTED"
                propsMap["ex_msg"] = error.unexpectedException.message.toString()
                propsMap["ex_c_msg"] = error.unexpectedException.cause?.message.toString()
            }

            ExoPlaybackException.TYPE_RENDERER -> {
                propsMap["error_type"] = "EXO_ERR_TYPE_RENDERER"
                propsMap["ex_msg"] = error.rendererException.message.toString()
                propsMap["ex_c_msg"] = error.rendererException.cause?.message.toString()
            }

            ExoPlaybackException.TYPE_REMOTE -> {
                propsMap["error_type"] = "EXO_ERR_TYPE_REMOTE"
                propsMap["ex_msg"] = error.message.toString()
                propsMap["ex_c_msg"] = error.cause?.message.toString()
            }

        }
        AnalyticsTracker.track(
            "live_error",
            propsMap,
            context
        )
        ErrorLogger.logError(error)
    }

    /**
     * The passed provider is not used; a new DefaultMediaSourceFactory built from context is
     * returned instead of this object.
     */
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory {
        return DefaultMediaSourceFactory(context)
    }

    /**
     * As above, the policy argument is ignored and a context-based DefaultMediaSourceFactory is
     * returned.
     */
    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory {
        return DefaultMediaSourceFactory(context)
    }

    /**
     * Returns at once if no player exists. If content is present, it seeks to the current position
     * in RtoL mode and to the duration otherwise; if not, it moves to the next item at its default
     * position. Either way it then prepares again inside the launched coroutine.
     */
    fun seekAndPreparePlayer(lifecycleScope: CoroutineScope, playerHasContentState: Boolean, isRtoLMode: Boolean) {
        if (!this::simpleExoplayer.isInitialized) return
        lifecycleScope.launch {
            if (playerHasContentState) {
                simpleExoplayer.seekTo(if (isRtoLMode) simpleExoplayer.currentPosition else simpleExoplayer.duration)
            } else {
                simpleExoplayer.next()
                simpleExoplayer.seekToDefaultPosition()
            }
            simpleExoplayer.prepare()
        }
    }

    fun seekBack() {
        simpleExoplayer.seekBack()
    }

    fun seekForward() {
        simpleExoplayer.seekForward()
    }

    fun seekToWindow(windowIndex: Int, mediaTimeInMillis: Long) {
        simpleExoplayer.seekTo(windowIndex, mediaTimeInMillis)
    }

    fun seekToPosition(mediaTimeInMillis: Long) {
        simpleExoplayer.seekTo(mediaTimeInMillis)
    }

    /**
     * Each call wraps the listener in new adapter objects, so calling it twice delivers every
     * event twice.
     */
    fun addPlayerListeners(liveExoPlayerListener: LiveExoPlayerListener) {
        simpleExoplayer.addListener(PlayerEventListener(liveExoPlayerListener))
        simpleExoplayer.addAnalyticsListener(AnalyticsEventListener(liveExoPlayerListener))
    }

    private fun showToast(message: String) {
        ErrorLogger.showToast(context, message)
    }

    /**
     * Returns an empty array, so this factory declares no content types as supported.
     */
    override fun getSupportedTypes(): IntArray {
        return intArrayOf()
    }

    companion object {
        /**
         * Tag used for every log line written by this class.
         */
        private const val TAG = "LiveSessionActivity"
    }
}
