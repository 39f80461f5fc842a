/*
 * Carries a list of folder records whose fields match WebPicByFolder.CultureFolderBean, except
 * that imgNumber is an int and the class is not Serializable. The list is null until
 * setCultureFolders runs and is kept as the same object passed in.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class WebPicMaterial {

    private List<CultureFoldersBean> cultureFolders;

    public List<CultureFoldersBean> getCultureFolders() {
        return cultureFolders;
    }

    public void setCultureFolders(List<CultureFoldersBean> cultureFolders) {
        this.cultureFolders = cultureFolders;
    }

    public static class CultureFoldersBean {

        private int cultureFolderId;
        private String folderName;
        /**
         * As an int it reads 0 when never set, which cannot be told apart from a folder with no
         * images.
         */
        private int imgNumber;
        private String addTime;
        private String folderDescribe;
        private int folderSort;
        private String folderImg;
        /**
         * folderImg and folderImgUrl are independent strings; setting one leaves the other
         * unchanged.
         */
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

        public int getImgNumber() {
            return imgNumber;
        }

        public void setImgNumber(int imgNumber) {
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
}
