/*
 * Pairs one folder description with a list of its image entries, marking the outer class and both
 * nested classes Serializable so the whole graph can go through Java serialization, provided the
 * supplied List implementation is serializable too. Nothing links the list to the folder: each
 * CulturesBean carries its own cultureFolderId, and no code checks that it matches the folder's
 * id. All members are plain accessors.
 */
package com.peldetec.shop.Bean;

import java.io.Serializable;
import java.util.List;

public class WebPicByFolder implements Serializable {

    private CultureFolderBean cultureFolder;
    /**
     * Holds the list passed to setCultures itself, with no copy, so later changes to that list are
     * visible here; it is null until set.
     */
    private List<CulturesBean> cultures;

    public CultureFolderBean getCultureFolder() {
        return cultureFolder;
    }

    public void setCultureFolder(CultureFolderBean cultureFolder) {
        this.cultureFolder = cultureFolder;
    }

    public List<CulturesBean> getCultures() {
        return cultures;
    }

    public void setCultures(List<CulturesBean> cultures) {
        this.cultures = cultures;
    }

    public static class CultureFolderBean implements Serializable {

        private int cultureFolderId;
        private String folderName;
        /**
         * Typed Object here, unlike the int in WebPicMaterial, so it can hold null or a
         * non-numeric value; callers must check its type before using it as a count.
         */
        private Object imgNumber;
        /**
         * Dates are kept as raw strings and never parsed, so their format is whatever the supplier
         * used.
         */
        private String addTime;
        private String folderDescribe;
        /**
         * Only stored; this class never orders folders by it.
         */
        private int folderSort;
        private String folderImg;
        private String folderImgUrl;

        public int getCultureFolderId() {
            return cultureFolderId;
        }

        public void setCultureFolderId(int cultureFolderId) {
            this.cultureFolderId = cultureFolderId;
        }

        public String getFolderName() {
            return folderName;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }

        public Object getImgNumber() {
            return imgNumber;
        }

        public void setImgNumber(Object imgNumber) {
            this.imgNumber = imgNumber;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getFolderDescribe() {
            return folderDescribe;
        }

        public void setFolderDescribe(String folderDescribe) {
            this.folderDescribe = folderDescribe;
        }

        public int getFolderSort() {
            return folderSort;
        }

        public void setFolderSort(int folderSort) {
            this.folderSort = folderSort;
        }

        public String getFolderImg() {
            return folderImg;
        }

        public void setFolderImg(String folderImg) {
            this.folderImg = folderImg;
        }

        public String getFolderImgUrl() {
            return folderImgUrl;
        }

        public void setFolderImgUrl(String folderImgUrl) {
            this.folderImgUrl = folderImgUrl;
        }
    }

    /**
     * One image entry; cultureImg and readCultureImg are separate strings and neither is derived
     * from the other.
     */
    public static class CulturesBean implements Serializable {

        private int cultureId;
        private int cultureFolderId;
        private String cultureImg;
        private String readCultureImg;
        /**
         * Stored, but the cultures list is not sorted by it here, so a caller wanting that order
         * must sort the list itself.
         */
        private int cultureSort;
        private String imgDescribe;
        private String addTime;

        public int getCultureId() {
            return cultureId;
        }

        public void setCultureId(int cultureId) {
            this.cultureId = cultureId;
        }

        public String getCultureImg() {
            return cultureImg;
        }

        public void setCultureImg(String cultureImg) {
            this.cultureImg = cultureImg;
        }

        public String getReadCultureImg() {
            return readCultureImg;
        }

        public void setReadCultureImg(String readCultureImg) {
            this.readCultureImg = readCultureImg;
        }

        public int getCultureSort() {
            return cultureSort;
        }

        public void setCultureSort(int cultureSort) {
            this.cultureSort = cultureSort;
        }

        public int getCultureFolderId() {
            return cultureFolderId;
        }

        public void setCultureFolderId(int cultureFolderId) {
            this.cultureFolderId = cultureFolderId;
        }

        public String getImgDescribe() {
            return imgDescribe;
        }

        public void setImgDescribe(String imgDescribe) {
            this.imgDescribe = imgDescribe;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
