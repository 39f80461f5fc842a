/*
 * Base Retrofit callback that unwraps the app's BaseBean envelope. A response counts as success
 * only when the HTTP status is 200 and the body's code is 100, and only then is the subclass's
 * succeed called. Every path, failures included, posts "DISMISS" on the default EventBus, and
 * errors are toasted or logged instead of being passed on.
 */
package com.peldetec.shop.Utils;

import android.content.Context;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.peldetec.shop.Base.BaseBean;

import java.io.IOException;

import okhttp3.RequestBody;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DataCallBack<T extends BaseBean> implements Callback<T> {
    /**
     * Used only as the context for error toasts.
     */
    private Context context;

    public DataCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (response.code() == 200) {
            if (response.body().getCode() == 100) {
                // DISMISS is posted before succeed runs, so any listener reacts before the
                // subclass handles the data.
                EventBus.getDefault().post("DISMISS");
                succeed(response);

            } else {
                Log.i("cs", response.body().getMsg());
                // A "token错误" message is still logged but is never toasted.
                if (!"token错误".equals(response.body().getMsg())) {
                    ToastUtils.showToast(context, response.body().getMsg());
                }
                Log.i("cs", "data call back message" + response.body().getMsg());
                EventBus.getDefault().post("DISMISS");

            }
        } else {
            // Non-200 statuses toast the numeric code, e.g. "连接异常：500".
            ToastUtils.showToast(context, "连接异常：" + response.code());
            Logger.i("DataCallBack连接异常：" + response.code() + response.raw());
            EventBus.getDefault().post("DISMISS");
        }
    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Logger.i("DataCallBackThrowable：" + t.toString());
        // Network or parse failures show no toast, only a log line and DISMISS.
        EventBus.getDefault().post("DISMISS");
    }

    private String getParamContent(RequestBody requestBody) {
        Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.readUtf8();
    }

    /**
     * Called only for HTTP 200 with body code 100.
     */
    protected abstract void succeed(Response<T> response);
}
