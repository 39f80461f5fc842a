/*
 * Drives an ATOS withdrawal form where the user enters a wallet address, an amount and a picture
 * code shown in a generated bitmap. On submit, checkInput validates the fields in a fixed order.
 * For amounts of 10000 or more it sends the withdrawal to the server at once. For smaller amounts
 * it first opens ExtractChargeActivity with request code 0, and it sends the withdrawal only after
 * that screen returns result 1 with status "ok". The progress dialog raised by extractAtos is
 * hidden when a "DISMISS" string arrives over EventBus, so the activity registers in initData and
 * unregisters in onDestroy.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Utils.CodeUtils;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class ExtractAtosActivity extends BaseActivity {
    @BindView(R.id.iv_figure)
    ImageView ivFigure;
    /**
     * Shared by initView, the picture tap and checkInput: the first two draw a picture code with
     * it, and the last compares the typed text with its getCode(), ignoring case.
     */
    private CodeUtils codeUtils;
    private Bitmap bitmap;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_figure)
    EditText etFigure;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * One builder reused by setstyle, which clears it on every call, so tvWallet's text is always
     * backed by this single object.
     */
    private SpannableStringBuilder style;
    /**
     * Three link spans, each opening its own web page through a VIEW intent; setstyle attaches
     * them to fixed character ranges of the recommend_wallet string.
     */
    private ClickableSpan click1,click2,click3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_atos;
    }

    @Override
    protected void initView() {
        codeUtils = CodeUtils.getInstance();
        bitmap = codeUtils.createBitmap();
        ivFigure.setImageBitmap(bitmap);
        tvTitle.setText("ATOS提现");
        style = new SpannableStringBuilder();
        click1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://bitpie.com/"));
                startActivity(intent);
            }
        };
        click2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://m.kcash.com/#/"));
                startActivity(intent);
            }
        };
        click3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://token.im/"));
                startActivity(intent);
            }
        };


        tvWallet.setText(setstyle(getString(R.string.recommend_wallet)));
        // LinkMovementMethod lets the ClickableSpans in tvWallet receive taps; without it the
        // links show their colour and underline but taps do nothing.
        tvWallet.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    /**
     * Marks three ranges, counted back from the end of the string, as clickable, coloured and
     * underlined, so the exact wording of recommend_wallet decides which words each link covers.
     * For a 30-character string, click1 covers characters 22 to 27, click2 covers 16 to 20 and
     * click3 covers 8 to 14. That leaves one plain character between links and the last two
     * characters plain. The string needs at least 22 characters.
     */
    private SpannableStringBuilder setstyle(String string) {
        // Clearing drops the previous text and its spans, so repeated calls do not stack spans.
        style.clear();
        style.append(string);
        style.setSpan(click1, string.length() - 8, string.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_54b8eb)),
                string.length() - 8, string.length() - 2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new UnderlineSpan(), string.length() - 8, string.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(click2, string.length() - 14, string.length() - 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_54b8eb)),
                string.length() - 14, string.length() - 9,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new UnderlineSpan(), string.length() - 14, string.length() - 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        style.setSpan(click3, string.length() - 22, string.length() - 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_54b8eb)),
                string.length() - 22, string.length() - 15,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new UnderlineSpan(), string.length() - 22, string.length() - 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return style;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated
        // ExtractAtosActivity_ViewBinding.
        ButterKnife.bind(this);
    }




    @OnClick({R.id.iv_back, R.id.iv_figure, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Tapping the picture draws a fresh code, so a hard-to-read code can be replaced
            // before submitting.
            case R.id.iv_figure:
                bitmap = codeUtils.createBitmap();
                ivFigure.setImageBitmap(bitmap);
                break;
            case R.id.bt_submit:
                checkInput();
                break;
        }
    }

    /**
     * Stops at the first failure and shows one toast. The order is: picture code (trimmed,
     * case-insensitive), non-empty address, address format, non-empty amount, then an amount that
     * parses as a number.
     */
    private void checkInput() {
        if (!etFigure.getText().toString().trim().equalsIgnoreCase(codeUtils.getCode())) {
            ToastUtils.showToast(this, "请输入正确的图形码");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            ToastUtils.showToast(this, getString(R.string.input_eth_address));
            return;
        }
        // "0x" followed by 40 more characters passes; a 41-character address, or one starting with
        // "0X", is rejected.
        if (!(etAddress.getText().toString().trim().startsWith("0x") && etAddress.getText().toString().trim().length() == 42)) {
            ToastUtils.showToast(this, getString(R.string.check_atos_address));
            return;
        }
        if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
            ToastUtils.showToast(this, getString(R.string.input_extract_number));
            return;
        }
        double amount;
        try {
            // Non-numeric text lands in the catch and gets the same toast as an empty amount.
            amount = Double.valueOf(etNumber.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showToast(this, getString(R.string.input_extract_number));
            return;
        }
        // An amount of 9999.5 goes to ExtractChargeActivity, which receives the trimmed text
        // rather than the parsed double as "amount"; 10000 calls extractAtos directly.
        if (amount < 10000) {
            startActivityForResult(new Intent(ExtractAtosActivity.this, ExtractChargeActivity.class)
                    .putExtra("amount", etNumber.getText().toString().trim()), 0);
        } else {
            extractAtos();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result 1 and status "ok" continues. ExtractChargeActivity sets
        // exactly that pair after its charge check succeeds, and leaving that screen any other way
        // leaves the withdrawal unsent.
        if (requestCode == 0 && resultCode == 1 && data.getStringExtra("status").equals("ok")) {
            extractAtos();
        }
    }

    private void extractAtos() {
        showDialog();
        // Sends amount and wallet as JSON string values read from the trimmed fields at send time,
        // with the stored login token passed alongside.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{"
                + "\"amount\":" + "\"" + etNumber.getText().toString().trim() + "\"" + ",\"wallet\":" + "\"" + etAddress.getText().toString().trim() + "\"" + "}");
        GlobalLication.getlication().getApi().extractAtos(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(ExtractAtosActivity.this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                // On success the finished screen opens; this activity is not finished, so it stays
                // in the back stack.
                startActivity(new Intent(ExtractAtosActivity.this, ExtractFinishedActivity.class));
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String result) {
        switch (result) {
            case "DISMISS":
                dismissDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
