/*
 * Holds a picture reference as either a file path or an int resouseId, chosen by which constructor
 * runs; the other field keeps its default, null or 0.
 */
package com.peldetec.shop.Bean;

import java.io.Serializable;

public class RemarkPic implements Serializable {
    private String filePath;
    private int resouseId;
    public void setFilePath(String filePath){
        this.filePath=filePath;
    }
    public RemarkPic(String filePath){
        this.filePath=filePath;
    }
    public RemarkPic(int resouseId){
        this.resouseId=resouseId;
    }
    public String getFilePath(){
        return  filePath;
    }

    public int getResouseId() {
        return resouseId;
    }

    public void setResouseId(int resouseId) {
        this.resouseId = resouseId;
    }
}
