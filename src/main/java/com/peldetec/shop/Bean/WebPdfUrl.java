/*
 * Wraps a single FilesBean holding an id and two URL strings; files is null until setFiles runs,
 * so getFiles().getWhitePaperUrl() fails on a fresh instance.
 */
package com.peldetec.shop.Bean;

public class WebPdfUrl {

    private FilesBean files;

    public FilesBean getFiles() {
        return files;
    }

    public void setFiles(FilesBean files) {
        this.files = files;
    }

    /**
     * Both URL fields are plain strings with no format check, and they read as null until set.
     */
    public static class FilesBean {

        private int id;
        private String whitePaperUrl;
        private String commomProblemUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWhitePaperUrl() {
            return whitePaperUrl;
        }

        public void setWhitePaperUrl(String whitePaperUrl) {
            this.whitePaperUrl = whitePaperUrl;
        }

        public String getCommomProblemUrl() {
            return commomProblemUrl;
        }

        public void setCommomProblemUrl(String commomProblemUrl) {
            this.commomProblemUrl = commomProblemUrl;
        }
    }
}
