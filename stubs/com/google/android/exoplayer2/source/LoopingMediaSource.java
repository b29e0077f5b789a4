// Stand-in for ExoPlayer 2 (not served by the registry here): plays the wrapped source over and over.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public final class LoopingMediaSource implements MediaSource {
    public final MediaSource childSource;

    public LoopingMediaSource(MediaSource childSource) {
        this.childSource = childSource;
    }

    @Override
    public MediaItem getMediaItem() {
        return childSource.getMediaItem();
    }
}
