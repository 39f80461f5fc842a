/*
 * Holds four order counts as ints with getters only; no constructor or setter assigns them, so
 * each reads 0 unless set reflectively.
 */
package com.peldetec.shop.Bean;

public class MallOrderCount {

    private int count;
    private int waitSendCount;
    private int waitReceiveCount;
    private int waitEvaluateCount;

    public int getCount() {
        return count;
    }

    public int getWaitSendCount() {
        return waitSendCount;
    }

    public int getWaitReceiveCount() {
        return waitReceiveCount;
    }

    public int getWaitEvaluateCount() {
        return waitEvaluateCount;
    }
}
