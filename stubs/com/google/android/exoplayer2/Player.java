// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by the registry here): the player's
// listener, all of whose callbacks are optional.
package com.google.android.exoplayer2;

public interface Player {
    interface Listener {
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }
    }
}
