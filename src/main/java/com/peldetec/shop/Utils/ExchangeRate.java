package com.peldetec.shop.Utils;

import android.content.Context;

import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Exchange;
import com.peldetec.shop.GlobalLication;

import retrofit2.Response;

/**
 * The ATOS price in RMB, fetched from the server and kept for the whole app. Callers divide a
 * RMB price by it to get the ATOS amount.
 */
public class ExchangeRate {
    // 1 until the first answer arrives, so early divisions stay finite.
    private static double rate = 1;

    public static void setRate(Context context) {
        GlobalLication.getlication().getApi().getRate()
                .enqueue(new DataCallBack<BaseBean<Exchange>>(context) {
                    @Override
                    protected void succeed(Response<BaseBean<Exchange>> response) {
                        rate = response.body().getData().getPrice();
                    }
                });
    }

    public static double getRate() {
        return rate;
    }
}
