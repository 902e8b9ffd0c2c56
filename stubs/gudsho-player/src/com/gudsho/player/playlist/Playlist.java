// Stand-in for the com.gudsho.player library's Playlist (that library is not served here),
// written from its callers: the audio player's builder of the one track to play and the details
// its notification shows.
package com.gudsho.player.playlist;

public class Playlist {

    public static class Builder {
        private String appName;
        private String audioUrl;
        private String audioId;
        private String audioTitle;
        private String audioArtist;
        private String audioThumbImage;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
            return this;
        }

        public Builder setAudioId(String audioId) {
            this.audioId = audioId;
            return this;
        }

        public Builder setAudioTitle(String audioTitle) {
            this.audioTitle = audioTitle;
            return this;
        }

        public Builder setAudioArtist(String audioArtist) {
            this.audioArtist = audioArtist;
            return this;
        }

        public Builder setAudioThumbImage(String audioThumbImage) {
            this.audioThumbImage = audioThumbImage;
            return this;
        }

        public String getAppName() {
            return appName;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getAudioTitle() {
            return audioTitle;
        }

        public String getAudioArtist() {
            return audioArtist;
        }

        public String getAudioThumbImage() {
            return audioThumbImage;
        }
    }
}
