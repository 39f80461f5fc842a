/*
 * Carries one String, h5URL, which stays null until setH5URL assigns it.
 */
package com.peldetec.shop.Bean;

public class RedPacketUrl {

    private String h5URL;

    public String getH5URL() {
        return h5URL;
    }

    public void setH5URL(String h5URL) {
        this.h5URL = h5URL;
    }
}
