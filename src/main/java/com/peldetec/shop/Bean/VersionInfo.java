/*
 * Wraps one VersionBean with the newest version as text, its update notes and a download URL.
 */
package com.peldetec.shop.Bean;

/**
 * The newest app version on the server.
 */
public class VersionInfo {
    private VersionBean version;

    public VersionBean getVersion() {
        return version;
    }

    public static class VersionBean {
        /**
         * Text, so string order misleads: "1.10" sorts before "1.9".
         */
        private String version;
        private String updateInfo;
        private String downloadUrl;

        public String getVersion() {
            return version;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
