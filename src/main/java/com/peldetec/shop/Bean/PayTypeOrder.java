package com.peldetec.shop.Bean;

import java.util.List;

/**
 * The pay types offered, in display order (1 WeChat, 2 Alipay, 3 atoshi).
 */
public class PayTypeOrder {
    private List<PayTypeBean> payType;

    public List<PayTypeBean> getPayType() {
        return payType;
    }

    public static class PayTypeBean {
        private int payType;

        public int getPayType() {
            return payType;
        }
    }
}
