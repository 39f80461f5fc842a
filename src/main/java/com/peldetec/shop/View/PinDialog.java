/*
 * Bottom popup that takes a six-digit trade password on a PinLockView keypad, mirrors how many
 * digits are entered with six dot views, and checks the code with the server once all six are in.
 * Entering the sixth digit calls checkPsd, which posts the pin with the stored token. The answer
 * goes to the caller through OnResultListner and either closes the popup or resets the entry and
 * shows the forgotten-password link. All views are looked up in onCreate, so clear and the
 * listeners depend on onCreate having run first.
 */
package com.peldetec.shop.View;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.TradePsdCheck;
import com.peldetec.shop.ForgetTradePsdActivity;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class PinDialog extends BottomPopupView {

    /**
     * Dots are tied to positions: etN is shown once N digits are entered and hidden again when the
     * pin drops below N digits.
     */
    View et1;
    View et2;
    View et3;
    View et4;
    View et5;
    View et6;
    /**
     * Link to the forgotten-password screen, made visible after the server rejects a pin.
     */
    TextView tvForget;

    /**
     * Receives onRight for an accepted pin and onError for a rejected one; it is called without a
     * null check, so callers must pass a non-null listener.
     */
    private OnResultListner onResultListner;
    /**
     * Used both to start the reset screen and to build the DataCallBack for the check request.
     */
    private Context context;
    PinLockView pinLockView;


    public PinDialog(Context context, OnResultListner onResultListner) {
        super(context);
        this.onResultListner = onResultListner;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvForget = findViewById(R.id.tv_forget);
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the reset screen over the current one; the popup itself is not dismissed
                // here.
                context.startActivity(new Intent(context, ForgetTradePsdActivity.class));
            }
        });
        et1 = findViewById(R.id.dot1);
        et2 = findViewById(R.id.dot2);
        et3 = findViewById(R.id.dot3);
        et4 = findViewById(R.id.dot4);
        et5 = findViewById(R.id.dot5);
        et6 = findViewById(R.id.dot6);

        pinLockView = findViewById(R.id.pin_lock_view);
        // Six matches the six dot views; onComplete fires only after the sixth digit is entered.
        pinLockView.setPinLength(6);
        pinLockView.setPinLockListener(new PinLockListener() {
            @Override
            public void onComplete(String pin) {
                Log.i("cs", "输入完成");
                checkPsd(pin);
            }

            @Override
            public void onEmpty() {
                Log.i("cs", "empty");
            }

            @Override
            public void onPinChange(int pinLength, String intermediatePin) {
                Log.i("cs", "pin length" + pinLength);
                // Only the dot for the newest position is switched on, because earlier dots are
                // already visible from earlier calls; going from 2 to 3 digits shows just et3.
                switch (pinLength) {
                    case 1: {
                        et1.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 2: {
                        et2.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 3: {
                        et3.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 4: {
                        et4.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 5: {
                        et5.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 6: {
                        et6.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }

            @Override
            public void onDel(String intermediatePin) {
                Log.i("Cs", "删除" + intermediatePin.length());
                // Hides every dot from the remaining length upward: with 2 digits left, et3 to et6
                // go GONE while et1 and et2 stay visible. There is no case for 6, since deleting
                // always leaves at most 5 digits.
                switch (intermediatePin.length()){
                    case 0:{
                        et6.setVisibility(View.GONE);
                        et5.setVisibility(View.GONE);
                        et4.setVisibility(View.GONE);
                        et3.setVisibility(View.GONE);
                        et2.setVisibility(View.GONE);
                        et1.setVisibility(View.GONE);
                    }
                    break;
                    case 1:{
                        et6.setVisibility(View.GONE);
                        et5.setVisibility(View.GONE);
                        et4.setVisibility(View.GONE);
                        et3.setVisibility(View.GONE);
                        et2.setVisibility(View.GONE);
                    }
                    break;
                    case 2:{
                        et6.setVisibility(View.GONE);
                        et5.setVisibility(View.GONE);
                        et4.setVisibility(View.GONE);
                        et3.setVisibility(View.GONE);
                    }
                    break;
                    case 3:{
                        et6.setVisibility(View.GONE);
                        et5.setVisibility(View.GONE);
                        et4.setVisibility(View.GONE);
                    }
                    break;
                    case 4:{
                        et6.setVisibility(View.GONE);
                        et5.setVisibility(View.GONE);
                    }
                    break;
                    case 5:{
                        et6.setVisibility(View.GONE);
                    }
                    break;
                }

            }
        });

        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Empties the keypad's entered pin and hides all six dots, returning the popup to its state
     * before the first digit, so the user can type the pin again.
     */
    private void clear(){
        pinLockView.resetPinLockView();
        et6.setVisibility(View.GONE);
        et5.setVisibility(View.GONE);
        et4.setVisibility(View.GONE);
        et3.setVisibility(View.GONE);
        et2.setVisibility(View.GONE);
        et1.setVisibility(View.GONE);
    }

    private void checkPsd(String psd){
        Map<String, Object> params = new HashMap<>();
        // For the pin 123456 the request body becomes {"traderPassword":"123456"}.
        params.put("traderPassword", psd);
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());
        // The request is sent asynchronously with the saved token, so the popup stays open and
        // shows the full set of dots until succeed runs.
        GlobalLication.getlication().getApi().checkTradePsd(PrefTool.getString("token"),body).enqueue(new DataCallBack<BaseBean<TradePsdCheck>>(context) {
            @Override
            protected void succeed(Response<BaseBean<TradePsdCheck>> response) {
                // The listener is told before the popup closes.
                if (response.body().getData().isRight()){
                    onResultListner.onRight();
                    dismiss();
                }else {
                    // A rejected pin leaves the popup open, shows the reset link and clears the
                    // input for another try.
                    tvForget.setVisibility(View.VISIBLE);
                    clear();
                    onResultListner.onError();
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {
        super.dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain tv_forget, dot1 to dot6, pin_lock_view and iv_close, because
        // onCreate looks up each of these ids.
        return R.layout.dialog_pin;
    }


    /**
     * Implemented by the caller to act on the outcome of the server check.
     */
    public interface OnResultListner{
        void onError();
        void onRight();
    }

}
