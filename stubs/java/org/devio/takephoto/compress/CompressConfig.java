// Stand-in for TakePhoto 4.x (org.devio.takephoto.compress.CompressConfig): the size limit the app
// hands to TakePhoto.onEnableCompress.
package org.devio.takephoto.compress;

public class CompressConfig {

    private int maxSize;

    private CompressConfig() {
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        /**
         * Largest size in bytes.
         */
        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
