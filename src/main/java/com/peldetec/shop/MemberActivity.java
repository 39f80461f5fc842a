/*
 * Shows one team member's profile and reward figures. initView fills the contact fields from the
 * launching Intent's extras, and initData sends two JSON requests keyed on the member id, writing
 * award amounts and team counts into text views. A spinner switches the second block of amounts
 * between the RMB figures and the BTC, ETH or USDT sub-data of the last award response. Tapping
 * the remark row opens an editor under request code 201. The name, WeChat and phone it returns
 * replace the shown values and are handed back to this screen's caller on back press.
 * Long-pressing the phone view copies its text to the clipboard.
 */
package com.peldetec.shop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.TeamNumber;
import com.peldetec.shop.Bean.UserAward;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class MemberActivity extends BaseActivity {

    @BindView(R.id.atos_ystd)
    TextView atosYstd;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.atos_td)
    TextView atosTd;
    @BindView(R.id.atos_acmlt)
    TextView atosAcmlt;
    @BindView(R.id.rmb_ystd)
    TextView rmbYstd;
    @BindView(R.id.rmb_td)
    TextView rmbTd;
    @BindView(R.id.rmb_acmlt)
    TextView rmbAcmlt;
    @BindView(R.id.rmb_drt)
    TextView rmbDrt;
    @BindView(R.id.rmb_tm)
    TextView rmbTm;
    @BindView(R.id.rmb_pfm)
    TextView rmbPfm;
    @BindView(R.id.tv_direct)
    TextView tvDirect;
    @BindView(R.id.tv_increase)
    TextView tvIncrease;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    @BindView(R.id.rl_set_mark)
    RelativeLayout rlSetMark;
    private String id;
    private String tag;
    /**
     * Member id from the "id" extra. It is embedded in both request bodies and passed to the
     * remark editor as "inviteeId".
     */
    private String userId;
    @BindView(R.id.sp_type)
    NiceSpinner spType;
    /**
     * Starts as an empty UserAward so the spinner listener has an object to read before the award
     * request returns. getUserAward replaces it with the response data.
     */
    private UserAward awardInfo;

    /**
     * Set only from the remark editor's result in onActivityResult, and sent back to the caller by
     * onBackPressed.
     */
    private String remarkName;
    private String originalName;
    private String wechat;
    private String originalWechat;
    private String phone;
    private String originalPhone;
    /**
     * Row position from the "position" extra. It is forwarded to the remark editor, overwritten by
     * the editor's result and returned unchanged to this screen's caller.
     */
    private int position;
    /**
     * Becomes true once a 201 result with RESULT_OK arrives. After that, onBackPressed returns the
     * edited values to the caller.
     */
    private boolean isRecieveResult = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    protected void initView() {
        // getInt yields 0 when the key is absent, but getExtras() itself must be non-null here and
        // for the other getExtras() calls below.
        position = getIntent().getExtras().getInt("position");
        Glide.with(this).load(getIntent().getStringExtra("head")).into(ivHead);

        // A remark name, when supplied, takes precedence over the plain name.
        if (getIntent().getStringExtra("remarkName") == null) {
            tvName.setText(getIntent().getStringExtra("name"));
        } else {
            tvName.setText(getIntent().getStringExtra("remarkName"));
        }

        // A missing WeChat extra shows a fixed placeholder text. That placeholder is later passed
        // to the remark editor as the original value.
        if (getIntent().getStringExtra("wechat") == null) {
            tvWechat.setText("无");
        } else {
            tvWechat.setText(getIntent().getStringExtra("wechat"));
        }
        tvPerson.setText(getIntent().getStringExtra("person"));
        tvCall.setText(getIntent().getStringExtra("call"));
        // The link type is chosen from the content: a value containing "@" is linkified as an
        // email address, anything else as a phone number. The mask is set before setText so it
        // applies to the new text. The "phone" extra must be present because contains is called on
        // it directly.
        if (getIntent().getStringExtra("phone").contains("@")){
            tvPhone.setAutoLinkMask(Linkify.EMAIL_ADDRESSES);
        }else {
            tvPhone.setAutoLinkMask(Linkify.PHONE_NUMBERS);
        }
        tvPhone.setText(getIntent().getStringExtra("phone"));
        userId = getIntent().getStringExtra("id");
        // The "" default keeps the equals call from throwing when no tag extra is sent.
        tag = getIntent().getExtras().getString("tag","");
        if (tag.equals("inviteme")){
            rlInvite.setVisibility(View.GONE);
        }
        awardInfo = new UserAward();
        // The "level" extra is required. When it equals the fixed indirect-level text, the remark
        // row is hidden, so remarks can only be edited for other levels.
        if (getIntent().getExtras().getString("level").equals("间接")){
            rlSetMark.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Both requests are enqueued at once and their callbacks may arrive in either order. Each
        // callback writes only its own views, so the order does not matter.
        getTeamNumberById();
        getUserAward();
        setSpinner();
    }

    private void getUserAward() {
        // The body is built by string concatenation, so userId "42" gives {"userId":"42"}. The id
        // is inserted without escaping.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"userId\":" + "\"" + userId + "\"}");
        // This request carries the stored "token" preference as its first argument.
        // getTeamNumberById sends no token.
        GlobalLication.getlication().getApi()
                .userAward(PrefTool.getString("token"), requestBody)
                .enqueue(new DataCallBack<BaseBean<UserAward>>(this) {
                    @Override
                    protected void succeed(Response<BaseBean<UserAward>> response) {
                        // Each amount is wrapped in a BigDecimal and rounded half-up to three
                        // decimals. For example, 12.3456 becomes 12.346 and 5 becomes 5.000.
                        atosYstd.setText(String.valueOf(new BigDecimal(response.body().getData().getAtoshiYesterdayAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        atosTd.setText(String.valueOf(new BigDecimal(response.body().getData().getAtoshiTodayAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        atosAcmlt.setText(String.valueOf(new BigDecimal(response.body().getData().getAtoshiAwardAmount()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        // The six rmb* views are filled with RMB figures here whatever the spinner
                        // shows. Any later spinner selection overwrites them from awardInfo.
                        rmbYstd.setText(String.valueOf(new BigDecimal(response.body().getData().getYesterdayAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbTd.setText(String.valueOf(new BigDecimal(response.body().getData().getTodayAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbAcmlt.setText(String.valueOf(new BigDecimal(response.body().getData().getAwardAmount()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbDrt.setText(String.valueOf(new BigDecimal(response.body().getData().getDirectAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbTm.setText(String.valueOf(new BigDecimal(response.body().getData().getTeamAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbPfm.setText(String.valueOf(new BigDecimal(response.body().getData().getTeamPerformance()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        // Storing the data makes later spinner selections reformat from this
                        // response instead of the empty initial object.
                        awardInfo = response.body().getData();
                    }
                });
    }

    private void getTeamNumberById() {
        Log.i("cs", userId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"userId\":" + "\"" + userId + "\"}");
        GlobalLication.getlication().getApi()
                .getTeamNumberById(requestBody)
                .enqueue(new DataCallBack<BaseBean<TeamNumber>>(this) {
                    @Override
                    protected void succeed(Response<BaseBean<TeamNumber>> response) {
                        // Concatenating with "" turns the counts into text. If a getter returns a
                        // number, passing it straight to setText would treat it as a string
                        // resource id.
                        tvIncrease.setText("" + response.body().getData().getTodayNewJoin());
                        tvInvite.setText("" + response.body().getData().getTotalTeamNumber());
                        tvDirect.setText("" + response.body().getData().getDirectNumber());
                    }

                    @Override
                    public void onFailure(Call<BaseBean<TeamNumber>> call, Throwable t) {
                        Log.i("cs", "MemberActivity getTeamNumberById" + t.getMessage());
                    }
                });
    }

    private void setSpinner() {
        // The list order must match the switch indexes in onItemSelected: 0 RMB, 1 BTC, 2 ETH, 3
        // USDT.
        final List<String> list = new LinkedList<>(Arrays.asList("RMB奖励", "BTC奖励", "ETH奖励", "USDT奖励"));
        spType.attachDataSource(list);

        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Every case rewrites the same six rmb* views with the same three-decimal half-up
                // rounding. The atos* views are never touched by the spinner.
                switch (i) {
                    case 0:
                        // Choosing the RMB entry again restores the top-level figures that
                        // getUserAward showed first.
                        rmbYstd.setText(String.valueOf(new BigDecimal(awardInfo.getYesterdayAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbTd.setText(String.valueOf(new BigDecimal(awardInfo.getTodayAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbAcmlt.setText(String.valueOf(new BigDecimal(awardInfo.getAwardAmount()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbDrt.setText(String.valueOf(new BigDecimal(awardInfo.getDirectAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbTm.setText(String.valueOf(new BigDecimal(awardInfo.getTeamAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbPfm.setText(String.valueOf(new BigDecimal(awardInfo.getTeamPerformance()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        break;
                    case 1:
                        // Cases 1 to 3 read nested data objects of awardInfo instead of its
                        // top-level fields.
                        rmbYstd.setText(String.valueOf(new BigDecimal(awardInfo.getBtcData().getBtcYesterdayAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbTd.setText(String.valueOf(new BigDecimal(awardInfo.getBtcData().getBtcTodayAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbAcmlt.setText(String.valueOf(new BigDecimal(awardInfo.getBtcData().getBtcAwardAmount()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbDrt.setText(String.valueOf(new BigDecimal(awardInfo.getBtcData().getBtcDirectAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbTm.setText(String.valueOf(new BigDecimal(awardInfo.getBtcData().getBtcTeamAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbPfm.setText(String.valueOf(new BigDecimal(awardInfo.getBtcData().getBtcTeamPerformance()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        break;
                    case 2:
                        rmbYstd.setText(String.valueOf(new BigDecimal(awardInfo.getEthData().getEthYesterdayAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbTd.setText(String.valueOf(new BigDecimal(awardInfo.getEthData().getEthTodayAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbAcmlt.setText(String.valueOf(new BigDecimal(awardInfo.getEthData().getEthAwardAmount()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbDrt.setText(String.valueOf(new BigDecimal(awardInfo.getEthData().getEthDirectAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbTm.setText(String.valueOf(new BigDecimal(awardInfo.getEthData().getEthTeamAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbPfm.setText(String.valueOf(new BigDecimal(awardInfo.getEthData().getEthTeamPerformance()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        break;
                    case 3:
                        rmbYstd.setText(String.valueOf(new BigDecimal(awardInfo.getUsdtData().getUsdtYesterdayAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbTd.setText(String.valueOf(new BigDecimal(awardInfo.getUsdtData().getUsdtTodayAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbAcmlt.setText(String.valueOf(new BigDecimal(awardInfo.getUsdtData().getUsdtAwardAmount()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbDrt.setText(String.valueOf(new BigDecimal(awardInfo.getUsdtData().getUsdtDirectAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbTm.setText(String.valueOf(new BigDecimal(awardInfo.getUsdtData().getUsdtTeamAward()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        rmbPfm.setText(String.valueOf(new BigDecimal(awardInfo.getUsdtData().getUsdtTeamPerformance()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                        break;
                }
            }

            // Clearing the selection leaves the last shown figures in place.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers with the default EventBus so onMessageEvent receives posted String events.
        // onDestroy unregisters this same instance.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_set_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_set_mark:
                // Request code 201 must match the check in onActivityResult. The originals sent
                // are whatever the views currently show, trimmed.
                startActivityForResult(new Intent(MemberActivity.this,
                        SetMyInviteeRemarkActivity.class)
                        .putExtra("inviteeId", userId)
                        .putExtra("original_name", tvName.getText().toString().trim())
                        .putExtra("original_phone", tvPhone.getText().toString().trim())
                        .putExtra("original_wechat", tvWechat.getText().toString().trim())
                        .putExtra("position", position), 201);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or carry another request code leave the fields and the flag
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 201) {
            isRecieveResult = true;
            // Missing keys read as "" (position as 0), so an incomplete result blanks the matching
            // view.
            position = data.getExtras().getInt("position");
            remarkName = data.getExtras().getString("name", "");
            wechat = data.getExtras().getString("wechat", "");
            phone = data.getExtras().getString("phone", "");
            tvWechat.setText(wechat);
            tvName.setText(remarkName);
            tvPhone.setText(phone);

        }
    }


    @Override
    public void onBackPressed() {
        // The edited values, including the returned position, go back with RESULT_OK only after a
        // remark result. super.onBackPressed then runs in either case.
        if (isRecieveResult){
            Intent intent = new Intent();
            intent.putExtra("position",position);
            intent.putExtra("name", remarkName);
            intent.putExtra("wechat", wechat);
            intent.putExtra("phone", phone);
            setResult(RESULT_OK,intent);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate. Without it, EventBus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String messageEvent) {
        // Only "UPDATE_REMARK" is handled, by showing a toast. Any other string is ignored.
        switch (messageEvent) {
            case "UPDATE_REMARK":
                ToastUtils.showToast(getApplicationContext(),"remark");
                break;
        }
    }

    @OnLongClick(R.id.tv_phone)
    public boolean onLongClick(View view) {
        // Copies the displayed phone or email text as plain text labelled "tvPhone". Returning
        // true consumes the long press so no click handling follows.
        ClipboardManager copy = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        String inviteCode = tvPhone.getText().toString();
        ClipData cm = ClipData.newPlainText("tvPhone", inviteCode);
        copy.setPrimaryClip(cm);
        ToastUtils.showToast(getApplicationContext(), "已复制");
        return true;
    }
}
