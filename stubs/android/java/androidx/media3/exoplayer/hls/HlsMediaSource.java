/*
 * Stand-in for androidx.media3:media3-exoplayer-hls (HlsMediaSource), which the registry here does
 * not serve. It loads the media playlist from the item's URL, reads its segments (each #EXTINF
 * duration and the URI after it, against the playlist's address) and plays them one after another,
 * each as a progressive stream (an MPEG-TS segment); no master playlists, keys or live windows.
 * Its Factory is the one media3's default source factory loads for an .m3u8 item. Only the members
 * the app and that factory call.
 */
package androidx.media3.exoplayer.hls;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.ParserException;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.UriUtil;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class HlsMediaSource extends CompositeMediaSource<Void> {
  private final MediaItem mediaItem;
  private final DataSource.Factory dataSourceFactory;
  private final ProgressiveMediaSource.Factory segmentFactory;
  @Nullable private Loader loader;
  @Nullable private MediaSource segments;

  private HlsMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory, ProgressiveMediaSource.Factory segmentFactory) {
    this.mediaItem = mediaItem;
    this.dataSourceFactory = dataSourceFactory;
    this.segmentFactory = segmentFactory;
  }

  @Override
  public MediaItem getMediaItem() {
    return mediaItem;
  }

  @Override
  protected void prepareSourceInternal(@Nullable TransferListener transferListener) {
    super.prepareSourceInternal(transferListener);
    loader = new Loader("HlsMediaSource");
    loader.startLoading(new ParsingLoadable<>(dataSourceFactory.createDataSource(), mediaItem.localConfiguration.uri, C.DATA_TYPE_MANIFEST, this::parse),
        new Loader.Callback<ParsingLoadable<MediaSource>>() {
          @Override
          public void onLoadCompleted(ParsingLoadable<MediaSource> playlist, long elapsedRealtimeMs, long loadDurationMs) {
            segments = playlist.getResult();
            prepareChildSource(null, segments);
          }

          @Override
          public void onLoadCanceled(ParsingLoadable<MediaSource> playlist, long elapsedRealtimeMs, long loadDurationMs, boolean released) {}

          @Override
          public Loader.LoadErrorAction onLoadError(ParsingLoadable<MediaSource> playlist, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
            // A playlist load error stops the source at once with no retry in this stub; media3's
            // HlsMediaSource retries as its load error handling policy decides.
            return Loader.DONT_RETRY_FATAL;
          }
        }, 0);
  }

  /** The playlist's segments, concatenated: each #EXTINF line gives the duration of the URI line after it. */
  private MediaSource parse(Uri uri, InputStream in) throws IOException {
    String[] lines = new String(Util.toByteArray(in), StandardCharsets.UTF_8).split("\r?\n");
    if (!lines[0].trim().equals("#EXTM3U")) throw ParserException.createForMalformedManifest("Not an HLS playlist", null);
    ConcatenatingMediaSource2.Builder concatenation = new ConcatenatingMediaSource2.Builder().setMediaItem(mediaItem);
    long durationMs = C.TIME_UNSET;
    int count = 0;
    for (String line : lines) {
      line = line.trim();
      if (line.startsWith("#EXTINF:")) {
        durationMs = Math.round(Double.parseDouble(line.substring(8).split(",")[0]) * 1000);
      } else if (!line.isEmpty() && !line.startsWith("#")) {
        concatenation.add(segmentFactory.createMediaSource(MediaItem.fromUri(UriUtil.resolveToUri(uri.toString(), line))), durationMs);
        durationMs = C.TIME_UNSET;
        count++;
      }
    }
    if (count == 0) throw ParserException.createForMalformedManifest("No segments in the playlist", null);
    return concatenation.build();
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() throws IOException {
    if (loader != null) loader.maybeThrowError();
    super.maybeThrowSourceInfoRefreshError();
  }

  @Override
  protected void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource, Timeline timeline) {
    refreshSourceInfo(timeline);
  }

  @Override
  public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
    return segments.createPeriod(id, allocator, startPositionUs);
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {
    segments.releasePeriod(mediaPeriod);
  }

  @Override
  protected void releaseSourceInternal() {
    super.releaseSourceInternal();
    if (loader != null) loader.release();
    loader = null;
    segments = null;
  }

  public static final class Factory implements MediaSource.Factory {
    private final DataSource.Factory dataSourceFactory;
    private final ProgressiveMediaSource.Factory segmentFactory;

    public Factory(DataSource.Factory dataSourceFactory) {
      this.dataSourceFactory = dataSourceFactory;
      this.segmentFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
    }

    /**
     * The flag is ignored in this stub; media3's factory stores it to allow preparing from the
     * playlist without loading media chunks first.
     */
    public Factory setAllowChunklessPreparation(boolean allow) {
      return this;
    }

    @Override
    public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
      segmentFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
      return this;
    }

    /**
     * The policy reaches only the segment sources in this stub, whereas media3's factory applies
     * it to playlist loads as well.
     */
    @Override
    public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
      segmentFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
      return this;
    }

    @Override
    public int[] getSupportedTypes() {
      return new int[] {C.CONTENT_TYPE_HLS};
    }

    @Override
    public HlsMediaSource createMediaSource(MediaItem mediaItem) {
      return new HlsMediaSource(mediaItem, dataSourceFactory, segmentFactory);
    }
  }
}
