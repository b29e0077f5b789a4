// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by the registry here): a player for
// the app's raw sound resources, doing its work with the framework's MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Plays the media item's URI through the framework's MediaPlayer once both prepare and a
 * play-when-ready request have happened, turning raw-resource URIs into android.resource ones
 * first. Unlike ExoPlayer, this stub ignores the handleAudioFocus argument, stores playback
 * parameters without applying them to playback, prepares synchronously on the calling thread, and
 * throws IllegalStateException on a load failure instead of reporting a player error to listeners.
 */
public class SimpleExoPlayer implements Player {
    private final Context context;
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private AudioAttributes audioAttributes;
    private MediaSource mediaSource;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f, 1f);
    private MediaPlayer mediaPlayer;
    private boolean playWhenReady;
    private boolean prepared;
    private boolean released;

    protected SimpleExoPlayer(Builder builder) {
        this.context = builder.context;
    }

    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        this.audioAttributes = audioAttributes;
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        releaseMediaPlayer();
        if (playWhenReady) {
            start();
        }
    }

    /** Until this is called the player stays idle, as ExoPlayer's does, and plays nothing. */
    public void prepare() {
        prepared = true;
        if (playWhenReady) {
            start();
        }
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (playWhenReady) {
            start();
        } else if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        for (Listener listener : listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady, 1);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void release() {
        released = true;
        playWhenReady = false;
        listeners.clear();
        releaseMediaPlayer();
    }

    private void start() {
        if (mediaSource == null || !prepared) {
            return;
        }
        if (mediaPlayer == null) {
            MediaPlayer player = new MediaPlayer();
            try {
                if (audioAttributes != null) {
                    player.setAudioAttributes(audioAttributes.getAudioAttributesV21());
                }
                player.setDataSource(context, playableUri(mediaSource.getMediaItem().uri));
                player.setLooping(mediaSource instanceof LoopingMediaSource);
                player.prepare();
            } catch (IOException e) {
                player.release();
                throw new IllegalStateException("Cannot play " + mediaSource.getMediaItem().uri, e);
            }
            mediaPlayer = player;
        }
        mediaPlayer.start();
    }

    /** RawResourceDataSource's rawresource:///id as the framework's android.resource URI. */
    private Uri playableUri(Uri uri) {
        if ("rawresource".equals(uri.getScheme())) {
            return Uri.parse("android.resource://" + context.getPackageName() + "/" + uri.getLastPathSegment());
        }
        return uri;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static final class Builder {
        private final Context context;
        private boolean buildCalled;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public SimpleExoPlayer build() {
            if (buildCalled) {
                throw new IllegalStateException();
            }
            buildCalled = true;
            return new SimpleExoPlayer(this);
        }
    }
}
