// Stand-in for ExoPlayer 2 (not served by the registry here): the audio attributes a player plays with,
// kept as the framework's android.media.AudioAttributes.
package com.google.android.exoplayer2.audio;

/**
 * Unlike ExoPlayer's, getAudioAttributesV21 builds a new framework object on each call and sets
 * the capture policy without checking for API level 29.
 */
public final class AudioAttributes {
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;

    private AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
    }

    public android.media.AudioAttributes getAudioAttributesV21() {
        return new android.media.AudioAttributes.Builder().setContentType(contentType).setFlags(flags)
                .setUsage(usage).setAllowedCapturePolicy(allowedCapturePolicy).build();
    }

    public static final class Builder {
        private int contentType;
        private int flags;
        private int usage = 1;
        private int allowedCapturePolicy = 1;

        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }

        public Builder setAllowedCapturePolicy(int allowedCapturePolicy) {
            this.allowedCapturePolicy = allowedCapturePolicy;
            return this;
        }

        public AudioAttributes build() {
            return new AudioAttributes(contentType, flags, usage, allowedCapturePolicy);
        }
    }
}
