/*
 * Splash screen that waits 2000 ms and then opens either the mall or, when launched from a VIEW
 * link, the product named in the link's query string. It finishes itself in both cases, so it does
 * not stay in the back stack.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.peldetec.shop.Base.BaseActivity;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.tv)
    TextView tv;
    String type=null;
    String id=null;
    @Override
    protected void initView() {

        Intent intent = getIntent();
        // Links arrive as VIEW intents; any other launch, such as from the launcher, goes to the
        // mall.
        if ("android.intent.action.VIEW".equals(intent.getAction())){
            Uri data = intent.getData();
            if (data!=null){
                gotoCommodity( data);
            }
        }else {
            // new Handler() binds to the calling thread's looper, and the delay keeps the splash
            // visible for two seconds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(GuideActivity.this, MallActivity.class);
                    startActivity(intent);
                    finish();
                }
            },2000);
        }

    }

    /**
     * Reads productId and userId from the link's query string and opens that product after the
     * same 2000 ms delay. If productId does not parse as an int, the mall opens instead.
     */
    private void gotoCommodity( Uri data) {
        type = data.getQueryParameter("type");
        id = data.getQueryParameter("productId");
        String inviterId = data.getQueryParameter("userId");
        // String.valueOf turns a missing userId into the text null in the log.
        Log.i("cs", String.valueOf(inviterId));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                try {
                    intent = new Intent(GuideActivity.this, CommodityActivity.class);
                    // A link without productId also ends in the mall, because
                    // Integer.valueOf(null) throws NumberFormatException just as an unparsable
                    // value does.
                    intent.putExtra("id",Integer.valueOf(id));
                    intent.putExtra("inviterId",inviterId);
                } catch (NumberFormatException e) {
                    intent = new Intent(GuideActivity.this, MallActivity.class);
                }
                startActivity(intent);
                finish();
            }
        },2000);
    }

    @Override
    protected void initData() {
        // Hides the status bar so the splash fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

}
