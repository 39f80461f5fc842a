/*
 * Shows and edits the signed-in user's profile: nickname, avatar, real-name verification state,
 * theme label, app version and the account screen, plus logout. initData fills the screen from the
 * server, registers for EventBus string events and wires the row listeners. The avatar flow runs
 * as a chain of activity results: camera or gallery, then the system crop, then upload, then a
 * profile update. The fields path, imageUri and headPath are set just before each step is launched
 * and read back in onActivityResult, so each step depends on the one before it.
 */
package com.peldetec.shop;

import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.HeadImage;
import com.peldetec.shop.Bean.RealNameBean;
import com.peldetec.shop.Bean.UserInfo;
import com.peldetec.shop.Dialog.DialogRealNameWay;
import com.peldetec.shop.IM.TUIKit;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.ExchangeRate;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Widget.SettingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The three request codes tell onActivityResult which avatar step just finished. status holds the
 * last real-name state the server returned; it starts at 0 until checkRealNameStatus answers.
 */
public class MyInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.sb_nickname)
    SettingBar sbNickname;
    @BindView(R.id.sb_phone)
    SettingBar sbPhone;
    @BindView(R.id.sb_real_name)
    SettingBar sbRealName;
    @BindView(R.id.sb_theme)
    SettingBar sbTheme;
    @BindView(R.id.sb_account)
    SettingBar sbAccount;
    @BindView(R.id.sb_version)
    SettingBar sbVersion;
    @BindView(R.id.sb_my_receiver_address)
    SettingBar sbMyReceiverAddress;
    private PopupWindow pop;
    private static final int IMAGE = 1;
    private static final int CAMERA = 2;
    private static final int IMAGE_COMPLETE = 3;

    LinearLayout ll_popup;
    private File path;
    private File photoSavePath;
    private File headPath;
    private Uri imageUri;
    private String accountPhone;
    int status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle.setText("个人信息");
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the setup in order: set the exchange rate, show the theme label, show the version, ask
     * for the real-name state, make the photo cache folder, load the profile, register for events,
     * then wire the row listeners.
     */
    @Override
    protected void initData() {
        ExchangeRate.setRate(this);

        getCurTheme();
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);

         // versionName comes from the app's own manifest. If the package lookup fails, the version
         // row stays as laid out.
         sbVersion.getRightTextView().setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        checkRealNameStatus();

        // Both temp.jpg from the camera and avatar.jpg from the crop are written here, so the
        // folder must exist before either intent is launched.
        photoSavePath = new File(Environment.getExternalStorageDirectory() + "/ClipHeadPhoto/cache");

        if (!photoSavePath.exists()) {
            photoSavePath.mkdirs();
        }
        getInfo();
        // This registration is paired with the unregister in onDestroy. Without it, onMessageEvent
        // never receives NAME, CHANGE_THEME, REAL_NAME_SUCCESS or DISMISS.
        EventBus.getDefault().register(this);
        setListner();

    }

    /**
     * Loads the user profile with the stored token. It fills the nickname, keeps the phone number
     * for the account screen and loads the avatar from its URL, or the default icon when the URL
     * is empty. It also caches the avatar URL under "headImage".
     */
    private void getInfo() {
        showDialog();
        GlobalLication.getlication().getApi().getInfo(PrefTool.getString("token")).enqueue(new DataCallBack<BaseBean<UserInfo>>(MyInfoActivity.this) {
            @Override
            protected void succeed(Response<BaseBean<UserInfo>> response) {
                sbNickname.setValue(response.body().getData().getUser().getUserName());
                accountPhone = response.body().getData().getUser().getUserMobile();
                Logger.i("accountPhone1:" + accountPhone);
                // The account row gets its listener only after the profile arrives. Until then a
                // tap on it does nothing, and it always passes the phone number from the latest
                // load.
                sbAccount.setOnItemClickListener(name -> {
                    startActivity(new Intent(MyInfoActivity.this, AccountAndSafetyActivity.class)
                            .putExtra("accountPhone", accountPhone));
                });
                if (!TextUtils.isEmpty(response.body().getData().getUser().getUserHead())) {
                    Glide.with(MyInfoActivity.this)
                            .load(response.body().getData().getUser().getUserHead())
                            .into(ivHead);
                } else {
                    Glide.with(MyInfoActivity.this)
                            .load(R.mipmap.icon_head)
                            .into(ivHead);
                }
                PrefTool.putString("headImage", response.body().getData().getUser().getUserHead());

            }
        });
    }

    /**
     * Routes a tap on the real-name row by the cached status. States 0, 1 and 4 start the payment
     * check, 2 opens the pending screen and 3 opens the result screen; any other value does
     * nothing. For example, status 4 from a rejected check sends the user back through
     * checkNeedPay.
     */
    public void setListner() {
        sbRealName.setOnItemClickListener(name -> {
            switch (status) {
                case 0:
                case 1:
                case 4:
                    checkNeedPay();
                    break;
                case 2:
                    startActivity(new Intent(this, RealNameChecking.class));
                    break;
                case 3:
                    startActivity(new Intent(this, RealNameResultActivity.class));
                    break;
            }
        });
        sbTheme.setOnItemClickListener(name -> {
            startActivity(new Intent(this, ThemeActivity.class).putExtra("name", name));

        });
        sbNickname.setOnItemClickListener(name -> {
            startActivity(new Intent(this, ModifyNicknameActivity.class).putExtra("name", name));

        });

        sbMyReceiverAddress.setOnItemClickListener(name -> {
            startActivity(new Intent(this, MyAddressActivity.class).putExtra("select", false));

        });
    }

    /**
     * Of the four bound ids, the switch has a case for the head image, back and logout. The popup
     * is rebuilt on every tap before it is shown at the bottom.
     */
    @OnClick({R.id.rl_head_image, R.id.iv_back, R.id.bt_exit,R.id.sb_my_receiver_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_image:
                showPopupWindow();
                pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_exit:
                RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);
                TextView titleView = rxDialogSureCancel.getTitleView();
                titleView.setVisibility(View.GONE);
                TextView contentView = rxDialogSureCancel.getContentView();
                contentView.setText("是否退出登录？");

                TextView cancelView = rxDialogSureCancel.getCancelView();
                cancelView.setBackground(getResources().getDrawable(R.drawable.btn_round_blue_empty));
                TextView sureView = rxDialogSureCancel.getSureView();
                // Confirming logout sends the IM logout without waiting for its callback. It then
                // wipes all stored preferences, including the token, and restarts the mall screen
                // in a fresh task so no logged-in screen stays on the back stack. The IM kit is
                // torn down only if the IM logout succeeds.
                sureView.setOnClickListener(v -> {
                    TIMManager.getInstance().logout(new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            Logger.i("IM logout fail: " + i + "=" + s);
                        }

                        @Override
                        public void onSuccess() {
                            Logger.i("im IM logout  成功");
                            TUIKit.unInit();
                        }
                    });
                    PrefTool.clear();
                    startActivity(new Intent(this, MallActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    rxDialogSureCancel.cancel();
                });
                cancelView.setOnClickListener(v -> rxDialogSureCancel.cancel());
                rxDialogSureCancel.show();


                break;
        }
    }

    /**
     * Asks the server how verification should proceed. Status 1 opens the payment screen. Status 2
     * opens a dialog where choice 1 opens the ID form and any other choice opens the passport
     * form. Any other status does nothing, and on network failure a short toast is shown.
     */
    public void checkNeedPay() {
        GlobalLication.getlication().getApi().checkRealNameNeedPay(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<RealNameBean>>(getApplicationContext()) {
            @Override
            public void onFailure(Call<BaseBean<RealNameBean>> call, Throwable t) {
                super.onFailure(call, t);
                ToastUtils.showToast(getApplicationContext(), "失败");
            }

            @Override
            protected void succeed(Response<BaseBean<RealNameBean>> response) {
                int mStatus=response.body().getData().getStatus();
                if (mStatus==1){
                    startActivity(new Intent(MyInfoActivity.this, RealNamePayActivity.class));
                }
                else if (mStatus==2){
                    new XPopup.Builder(MyInfoActivity.this).moveUpToKeyboard(false)
                            .asCustom(new DialogRealNameWay(MyInfoActivity.this, new DialogRealNameWay.OnDissmissListener() {
                                @Override
                                public void payWay(int i) {
                                    if (i==1){
                                        startActivity(new Intent(MyInfoActivity.this, RealNameFillActivity.class));
                                    }else {
                                        startActivity(new Intent(MyInfoActivity.this, RealNamePassportActivity.class));

                                    }
                                }
                            })).show();
                }

            }
        });


    }


    /**
     * Fetches the real-name state and shows a label for each state from 0 to 4. It copies the
     * value into status only for those five states, so an unknown value keeps both the label and
     * the routing in setListner unchanged.
     */
    public void checkRealNameStatus() {
        GlobalLication.getlication().getApi().getRealNameStatus(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<RealNameBean>>(getApplicationContext()) {
            @Override
            public void onFailure(Call<BaseBean<RealNameBean>> call, Throwable t) {
                super.onFailure(call, t);

            }

            @Override
            protected void succeed(Response<BaseBean<RealNameBean>> response) {

                int mStatus = response.body().getData().getStatus();
                switch (mStatus) {
                    case 0:
                        sbRealName.setValue("去认证");
                        status = mStatus;
                        break;
                    case 1:
                        sbRealName.setValue("去认证");
                        status = mStatus;
                        break;
                    case 2:
                        sbRealName.setValue("审核中");
                        status = mStatus;
                        break;
                    case 3:
                        sbRealName .setValue("已认证");
                        status = mStatus;
                        break;
                    case 4:
                        sbRealName.setValue("未通过");
                        status = mStatus;
                        break;
                }

            }
        });

    }

    //选择拍照
    public void showPopupWindow() {
        // A new PopupWindow is built on each call, so pop always points to the window that was
        // just shown and each button dismisses that one. The background drawable is set so the
        // focusable popup can be dismissed with the back key.
        pop = new PopupWindow(MyInfoActivity.this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        ll_popup = view.findViewById(R.id.ll_popup);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(false);
        pop.setContentView(view);
        Button item_popupwindows_camera = view.findViewById(R.id.item_popupwindows_camera);
        Button item_popupwindows_Photo = view.findViewById(R.id.item_popupwindows_Photo);
        Button item_popupwindows_cancel = view.findViewById(R.id.item_popupwindows_cancel);
        item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                gotoPhotograph();
            }
        });
        item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                gotoPhoto();
            }
        });
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

    }

    //打开摄像头
    private void gotoPhotograph() {
        path = new File(photoSavePath + "", "temp.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(MyInfoActivity.this, "com.peldetec.shop.fileProvider", path);
        } else {
            imageUri = Uri.fromFile(path);
        }
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CAMERA);
    }

    //打开相册
    private void gotoPhoto() {
        // ACTION_PICK on the external images collection returns a single image URI in the result
        // data, which getImageUri then resolves.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, IMAGE);
    }

    //裁剪
    private void cropPhoto(Uri uri) {
        // Asks the system crop activity for a 1:1 crop scaled to 300 by 300, written as JPEG to
        // avatar.jpg rather than returned as bitmap data. headPath must stay set until the
        // IMAGE_COMPLETE result, which reads the file back from it.
        headPath = new File(photoSavePath + "", "avatar.jpg");
        Intent intent = new Intent(
                "com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(headPath));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivityForResult(intent, IMAGE_COMPLETE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step stops the chain here, so no crop or upload follows.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case IMAGE:
                // Gallery images are turned into a URI the crop app can read; a camera shot reuses
                // imageUri. The finished crop is decoded from avatar.jpg, shown at once, then
                // uploaded.
                cropPhoto(getImageUri(data));
                break;
            case CAMERA:
                cropPhoto(imageUri);
                break;
            case IMAGE_COMPLETE:
                Bitmap bm = BitmapFactory.decodeFile(headPath.getAbsolutePath());
                ivHead.setImageBitmap(bm);
                setHead();
                break;
        }
    }
    /**
     * Resolves a picked image to a file path and wraps it again in a URI. For a media document id
     * such as "image:42", the part after the colon gives the selection "_id=42". For a downloads
     * document, the whole id is parsed as a number and appended to the public downloads URI. If no
     * path can be found, the original URI is returned unchanged.
     */
    private Uri getImageUri(Intent data) {
        Uri uri = data.getData();
        String imagePath = null;
            if (DocumentsContract.isDocumentUri(this, uri)) {
                // 如果是document类型的uri则通过document的id处理
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    String id = docId.split(":")[1];     // 获取数字格式的id
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // 如果是content类型的Uri，则使用普通方式处理
                imagePath = getImagePath(uri, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                // 如果是file类型的Uri，直接获取图片路径即可
                imagePath = uri.getPath();
            }
        if (imagePath == null) {
            return uri;
        }
        File file = new File(imagePath);
        // From API 24 the file goes through the same FileProvider authority that gotoPhotograph
        // uses.
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(this, "com.peldetec.shop.fileProvider", file);
    } else {
            return Uri.fromFile(file);
    }

    }
    /**
     * Returns the DATA column of the first matching row, or null when the query returns no cursor
     * or no rows. The cursor is closed on every path that opens one.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
    /**
     * Uploads avatar.jpg as a multipart body. On success it saves the returned read path to the
     * profile through setInfo, caches it and posts UPDATE_USER_INFO.
     */
    private void setHead() {
        ToastUtils.showToast(this, "正在上传头像");
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), new File(headPath.getAbsolutePath()));
        GlobalLication.getlication().getApi().upHead(image).enqueue(new DataCallBack<BaseBean<HeadImage>>(this) {
            @Override
            protected void succeed(Response<BaseBean<HeadImage>> response) {
                setInfo(response.body().getData().getURL().getReadPath());
                PrefTool.putString("headImage", response.body().getData().getURL().getReadPath());
                EventBus.getDefault().post("UPDATE_USER_INFO");
            }
        });
    }
    /**
     * Sends only the userHead field as a JSON body. On success it caches the URL again and posts
     * HEADIMAGE for other subscribers.
     */
    private void setInfo(String headImage) {
        RequestBody name = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"userHead\":\"" + headImage+"\"}");
        GlobalLication.getlication().getApi().changeInfo(PrefTool.getString("token"), name).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(MyInfoActivity.this, "修改成功");
                PrefTool.putString("headImage", headImage);
                EventBus.getDefault().post("HEADIMAGE");

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives plain string events on the main thread. NAME reloads the profile and passes
     * UPDATE_USER_INFO on, CHANGE_THEME refreshes the theme label, REAL_NAME_SUCCESS re-reads the
     * verification state and DISMISS hides the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String s) {
        switch (s) {
            case "NAME":
                getInfo();
                EventBus.getDefault().post("UPDATE_USER_INFO");
                break;
            case "CHANGE_THEME":
                getCurTheme();
                break;
            case "REAL_NAME_SUCCESS":
                checkRealNameStatus();
                break;
            case "DISMISS":
                dismissDialog();
                break;
        }
    }

    /**
     * A stored theme that starts with "2" is shown as the custom label. Anything else is shown as
     * stored, and the default label is used when no theme is saved.
     */
    private void getCurTheme() {
        if (PrefTool.getString("theme", "默认").startsWith("2")) {
            sbTheme.setValue("自定义");
        } else {
            sbTheme.setValue(PrefTool.getString("theme", "默认"));
        }
    }
}
