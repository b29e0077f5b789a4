// Stand-in for ExoPlayer 2 (not served by the registry here): a source of media a player plays.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public interface MediaSource {
    MediaItem getMediaItem();
}
