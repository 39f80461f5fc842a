package com.peldetec.shop.Bean;

/**
 * A real-name or fee state; the meaning of status depends on the call.
 */
public class RealNameBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
