package com.peldetec.shop.Bean;

import java.io.Serializable;

/**
 * A background theme: built in (resouseId) or custom (filePath). Serializable because the list
 * travels as an intent extra.
 */
public class Theme implements Serializable {
    private String name;
    private int resouseId;
    private String filePath;
    private boolean using;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResouseId() {
        return resouseId;
    }

    public void setResouseId(int resouseId) {
        this.resouseId = resouseId;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isUsing() {
        return using;
    }

    public void setUsing(boolean using) {
        this.using = using;
    }
}
