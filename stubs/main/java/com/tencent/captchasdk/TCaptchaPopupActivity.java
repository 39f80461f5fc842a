// Stand-in for Tencent's captcha popup (a cloud service, not available here): a slide check. Dragging
// the slider to the end finishes with RESULT_OK and extra "retJson" =
// {"ret":0,"ticket":...,"randstr":...,"appid":...}; 关闭 or Back finishes with RESULT_OK and
// {"ret":2,...} (user closed), which the callers treat as "no code requested".
package com.tencent.captchasdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaPopupActivity extends Activity {

    private String appid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appid = getIntent().getStringExtra("appid");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setText("安全验证：请将滑块拖到最右边");
        root.addView(title);
        SeekBar slider = new SeekBar(this);
        slider.setMax(100);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == seekBar.getMax()) {
                    String ticket = UUID.randomUUID().toString().replace("-", "");
                    finishWith(0, ticket, ticket.substring(0, 6));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Let go before the end: back to the start.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setProgress(0);
            }
        });
        root.addView(slider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> onBackPressed());
        root.addView(close);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        finishWith(2, "", "");
    }

    private void finishWith(int ret, String ticket, String randstr) {
        try {
            JSONObject json = new JSONObject().put("ret", ret).put("ticket", ticket).put("randstr", randstr).put("appid", appid);
            setResult(RESULT_OK, new Intent().putExtra("retJson", json.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        finish();
    }
}
