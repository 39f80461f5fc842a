/*
 * Collects a user's name, ID-card number and wechat ID plus three photos (card front, card back,
 * card held in hand), checks them locally, then uploads the photos and submits the details. Each
 * photo slot has a path field, an isTake flag and four views. The take, delete and activity-result
 * handlers switch those views between a taken state and an empty state. Photos come from the
 * camera or the gallery through request codes 1–3 and 301–303. The next button runs checkInfo,
 * which validates the fields and the computed age and then starts the chain uploadFront,
 * uploadBack, uploadHold, upData, where each step runs only from the previous step's success.
 */
package com.peldetec.shop;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.vondear.rxtool.RxPhotoTool;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.HeadImage;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.IdCardVerification;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.View.RxDialog;
import com.peldetec.shop.View.RxDialogChooseImage;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RealNameActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_wechat_id)
    EditText etWechatId;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_rear)
    ImageView ivBack;
    @BindView(R.id.iv_hold)
    ImageView ivHold;
    @BindView(R.id.iv_front_water)
    ImageView ivWaterFront;
    @BindView(R.id.iv_rear_water)
    ImageView ivWaterRear;
    @BindView(R.id.iv_hold_water)
    ImageView ivWaterHold;
    @BindView(R.id.iv_take_front)
    ImageView ivTakeFront;
    @BindView(R.id.iv_take_back)
    ImageView ivTakeBack;
    @BindView(R.id.iv_take_hold)
    ImageView ivTakeHold;
    @BindView(R.id.iv_del_front)
    ImageView ivDelFront;
    @BindView(R.id.iv_del_back)
    ImageView ivDelBack;
    @BindView(R.id.iv_del_hold)
    ImageView ivDelHold;
    /**
     * Local file path of each slot's photo. initView may prefill these from extras,
     * onActivityResult sets them from the picked image, and the delete handlers set them to null.
     */
    private String pathFront;
    private String pathBack;
    private String pathHold;
    /**
     * True once a photo for the slot has been loaded through onActivityResult. checkInfo requires
     * all three, and tapping a slot's image opens a preview only when its flag is set.
     */
    private boolean isTakeFront = false;
    private boolean isTakeBack = false;
    private boolean isTakeHold = false;
    /**
     * Request codes for camera capture. The gallery picker uses the same value plus 300, so the
     * two sets (1–3 and 301–303) never overlap in onActivityResult.
     */
    private static final int FRONT = 1;
    private static final int BACK = 2;
    private static final int HOLD = 3;
    /**
     * Server-side image names returned by each upload. They are filled in chain order and sent
     * together by upData.
     */
    private String frontFileName = "";
    private String backFileName = "";
    private String holdFileName = "";
    private String name;
    private String id;
    /**
     * Progress dialog created by uploadFront and shared by the whole chain. Whichever step ends
     * the chain, by failure or by final success, dismisses it.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initView() {

        tvTitle.setText("身份认证");
        tvTitle.setVisibility(View.VISIBLE);
        // Extras are optional, and missing keys fall back to an empty string. Only the paths are
        // restored here; the isTake flags stay false, so checkInfo still asks for new photos.
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            id=getIntent().getExtras().getString("id","");
            name=getIntent().getExtras().getString("name","");
            etId.setText(id);
            etName.setText(name);
            String wechat=getIntent().getExtras().getString("wechat","");
            etWechatId.setText(wechat);
            pathFront=getIntent().getExtras().getString("front","");
            pathBack=getIntent().getExtras().getString("back","");
            pathHold=getIntent().getExtras().getString("hold","");
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_take_front, R.id.iv_take_back, R.id.iv_take_hold, R.id.tv_sample, R.id.iv_back,
            R.id.btn_next,R.id.iv_del_front,R.id.iv_del_back,R.id.iv_del_hold, R.id.iv_front,R.id.iv_hold,R.id.iv_rear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Tapping a slot's image opens the full-size preview only when that slot has a photo;
            // otherwise the tap does nothing.
            case R.id.iv_front:
                if(isTakeFront) {
                    startActivity(new Intent(this, RealNameSeePicActivity.class).putExtra("path", pathFront));
                }
                break;
            case R.id.iv_hold:
                if(isTakeHold) {
                    startActivity(new Intent(this, RealNameSeePicActivity.class).putExtra("path",pathHold));
                }
                break;
            case R.id.iv_rear:
                if(isTakeBack) {
                    startActivity(new Intent(this, RealNameSeePicActivity.class).putExtra("path",pathBack));
                }
                break;
            // Deleting returns a slot to its empty state: the placeholder image is restored, the
            // watermark and delete icon are hidden, and the take icon is shown again.
            case R.id.iv_del_front:
                pathFront=null;
                ivFront.setImageResource(R.mipmap.id_front);
                isTakeFront = false;
                ivWaterFront.setVisibility(View.GONE);
                ivDelFront.setVisibility(View.GONE);
                ivTakeFront.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_del_back:
                pathBack=null;
                isTakeBack = false;
                ivBack.setImageResource(R.mipmap.id_back);
                ivWaterRear.setVisibility(View.GONE);
                ivDelBack.setVisibility(View.GONE);
                ivTakeBack.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_del_hold:
                pathHold=null;
                isTakeHold = false;
                ivHold.setImageResource(R.mipmap.id_hold);
                ivWaterHold.setVisibility(View.GONE);
                ivDelHold.setVisibility(View.GONE);
                ivTakeHold.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_next:
                checkInfo();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sample:
                showSampleDialog();
                break;
            // Each take icon passes its slot code so that the picked image can be routed back to
            // the same slot.
            case R.id.iv_take_front:
                showPopupWindow(FRONT);
                break;
            case R.id.iv_take_back:
                showPopupWindow(BACK);
                break;
            case R.id.iv_take_hold:
                showPopupWindow(HOLD);
                break;
            default:
                break;
        }
    }


    /**
     * Offers camera or gallery, and the flag becomes the request code. For example, BACK gives 2
     * for the camera and 302 for the gallery, and onActivityResult decodes these back to the back
     * slot.
     */
    public void showPopupWindow(final int flag) {
        final RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
        dialogChooseImage.getFromCameraView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openCameraImage(RealNameActivity.this, flag);
                dialogChooseImage.dismiss();
            }
        });
        dialogChooseImage.getFromFileView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogChooseImage.dismiss();
                RxPhotoTool.openLocalImage(RealNameActivity.this, flag + 300);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the slot exactly as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Camera results are read from the URI that RxPhotoTool stored when it launched the
            // camera, not from the returned intent.
            case FRONT:
                // roadImageView both shows the image in the slot's view and resolves its absolute
                // file path, which is kept for the later upload.
                pathFront = roadImageView(RxPhotoTool.imageUriFromCamera, ivFront).getPath();
                isTakeFront = true;
                ivWaterFront.setVisibility(View.VISIBLE);
                ivDelFront.setVisibility(View.VISIBLE);
                ivTakeFront.setVisibility(View.GONE);
                break;
            case BACK:

                pathBack = roadImageView(RxPhotoTool.imageUriFromCamera, ivBack).getPath();
                isTakeBack = true;
                ivWaterRear.setVisibility(View.VISIBLE);
                ivDelBack.setVisibility(View.VISIBLE);
                ivTakeBack.setVisibility(View.GONE);
                break;
            case HOLD:
                pathHold = roadImageView(RxPhotoTool.imageUriFromCamera, ivHold).getPath();
                isTakeHold = true;
                ivWaterHold.setVisibility(View.VISIBLE);
                ivDelHold.setVisibility(View.VISIBLE);
                ivTakeHold.setVisibility(View.GONE);
                break;
            // Gallery results read the chosen image from the data URI of the returned intent.
            case FRONT + 300:

                pathFront = roadImageView(data.getData(), ivFront).getPath();
                isTakeFront = true;
                ivWaterFront.setVisibility(View.VISIBLE);
                ivDelFront.setVisibility(View.VISIBLE);
                ivTakeFront.setVisibility(View.GONE);
                break;
            case BACK + 300:

                pathBack = roadImageView(data.getData(), ivBack).getPath();
                isTakeBack = true;
                ivWaterRear.setVisibility(View.VISIBLE);
                ivDelBack.setVisibility(View.VISIBLE);
                ivTakeBack.setVisibility(View.GONE);
                break;
            case HOLD + 300:
                pathHold = roadImageView(data.getData(), ivHold).getPath();
                isTakeHold = true;
                ivWaterHold.setVisibility(View.VISIBLE);
                ivDelHold.setVisibility(View.VISIBLE);
                ivTakeHold.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Checks run in a fixed order and stop at the first problem, showing a toast: name, ID number,
     * wechat ID, the three photos, then ID validity and the holder's age.
     */
    public void checkInfo() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etId.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), "请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(etWechatId.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), "请输入微信号");
            return;
        }
        if (!isTakeFront) {
            ToastUtils.showToast(getApplicationContext(), "请拍摄身份证正面");
            return;
        }
        if (!isTakeBack) {
            ToastUtils.showToast(getApplicationContext(), "请拍摄身份证背面");
            return;
        }
        if (!isTakeHold) {
            ToastUtils.showToast(getApplicationContext(), "请手持身份证拍摄");
            return;
        }

        try {
            // The number is upper-cased and trimmed before validation, so a lowercase check letter
            // is accepted. upData normalises it the same way before sending.
            String reult = IdCardVerification.IDCardValidate(etId.getText().toString().toUpperCase().trim());

            // Any return other than the validator's success message is itself the error text shown
            // to the user.
            if (reult.equals("该身份证有效！")) {
                Map<String,Object> map = getCarInfo(etId.getText().toString().toUpperCase().trim());
                // The age is stored in the map as an Object, so it is converted back to an int
                // through its string form.
                int age = Integer.valueOf(String.valueOf(map.get("age")));
                // An age of 13 or less, as computed by getCarInfo, blocks submission. Only older
                // users reach the upload chain.
                if(age<=13){
                    ToastUtils.showToast(getApplicationContext(),"禁止13周岁以下用户实名认证");
                }else {
                    uploadFront();
                }
            } else {
                ToastUtils.showToast(getApplicationContext(), reult);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the birth year (characters 7–10), the birth month (11–12) and the 17th digit of the ID
     * number. Input shorter than 17 characters throws StringIndexOutOfBoundsException, and
     * checkInfo calls this only after the number has passed validation.
     */
    public Map<String, Object> getCarInfo(String UUserCard) {
        Map<String, Object> map = new HashMap<String, Object>();
        String year = UUserCard.substring(6).substring(0, 4);// 得到年份
        String yue = UUserCard.substring(10).substring(0, 2);// 得到月份
        String sex;

        int u = Integer.parseInt(UUserCard.substring(16).substring(0, 1));
        if (u % 2 == 0) {// 第17位数字为偶数表示女性，奇数表示男性
            sex = "女";
        } else {
            sex = "男";
        }
        Date date = new Date();// 得到当前的系统时间
        // The current year and month are taken from the formatted date as characters 0–3 and 5–6
        // of yyyy-MM-dd.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String fyear = format.format(date).substring(0, 4);// 當前年份
        String fyue = format.format(date).substring(5, 7);// 月份
        int age;
        // Only year and month are compared. With a 14-year gap between birth year and current
        // year, a birth month of 3 in current month 5 gives 14 + 1 = 15, while a birth month of 8
        // gives 14.
        if (Integer.parseInt(yue) <= Integer.parseInt(fyue)) { // 出生月份不大于当前月份
            age = Integer.parseInt(fyear) - Integer.parseInt(year) + 1;
        } else {
            age = Integer.parseInt(fyear) - Integer.parseInt(year);
        }
        // The map also carries sex, but checkInfo reads only age.
        map.put("sex", sex);
        map.put("age", age);
        return map;
    }

    /**
     * Step 1 of a strict sequence: front, then back (uploadBack), then hold (uploadHold), then
     * upData. Each step starts only from the previous step's succeed, so a failure anywhere stops
     * the chain and nothing is submitted.
     */
    public void uploadFront() {
        // The dialog is not cancelable, so the user cannot start a second chain while this one
        // runs. It stays up through all three uploads and the final submit.
        dialog = ProgressDialog.show(this, "", "正在上传", false, false);
        File file = new File(pathFront);
        // The file's bytes form the whole request body, labelled multipart/form-data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        GlobalLication.getlication().getApi().upHead(requestBody).enqueue(new DataCallBack<BaseBean<HeadImage>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<HeadImage>> response) {

                // The returned image name is kept for upData before the next upload starts.
                frontFileName = response.body().getData().getURL().getImgFileName();
                uploadBack();
            }

            @Override
            public void onFailure(Call<BaseBean<HeadImage>> call, Throwable t) {
                Log.i("cs", "Realname activity uploadfile" + t.getMessage());
                ToastUtils.showToast(getApplicationContext(), "图片上传失败，请检查您的网络");
                // Dismissing here ends the chain, so the back and hold uploads are never started.
                dialog.dismiss();
            }
        });
    }

    /**
     * Step two runs only from uploadFront's success and reuses the progress dialog it opened.
     */
    public void uploadBack() {
        File file = new File(pathBack);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        GlobalLication.getlication().getApi().upHead(requestBody).enqueue(new DataCallBack<BaseBean<HeadImage>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<HeadImage>> response) {
                // The back image name is stored before handing on to the hold upload.
                backFileName = response.body().getData().getURL().getImgFileName();
                uploadHold();
            }

            @Override
            public void onFailure(Call<BaseBean<HeadImage>> call, Throwable t) {
                Log.i("cs", "Realname activity uploadfile2" + t.getMessage());
                ToastUtils.showToast(getApplicationContext(), "图片上传失败，请检查您的网络");
                // A failure here stops the chain; frontFileName is already set, but nothing is
                // submitted.
                dialog.dismiss();
            }
        });
    }

    /**
     * Step three hands over to upData on success, with all three file names set.
     */
    public void uploadHold() {
        File file = new File(pathHold);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        GlobalLication.getlication().getApi().upHead(requestBody).enqueue(new DataCallBack<BaseBean<HeadImage>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<HeadImage>> response) {
                // This is the last file name needed; upData reads all three fields when it builds
                // the request.
                holdFileName = response.body().getData().getURL().getImgFileName();
                upData();
            }

            @Override
            public void onFailure(Call<BaseBean<HeadImage>> call, Throwable t) {
                Log.i("cs", "Realname activity uploadfile3" + t.getMessage());
                ToastUtils.showToast(getApplicationContext(), "图片上传失败，请检查您的网络");
                dialog.dismiss();
            }
        });
    }

    /**
     * Final step, run only after all three file names are set. Field values are read from the
     * inputs again at this moment and normalised the same way checkInfo validated them.
     */
    public void upData() {
        // The token read from preferences goes to upRealName as its first argument, alongside the
        // JSON body.
        String token = PrefTool.getString("token");
        Map<String, Object> map = new HashMap<>();
        map.put("name", etName.getText().toString().trim());
        map.put("idCard", etId.getText().toString().toUpperCase().trim());
        // idCardType is always sent as 1 from this screen.
        map.put("idCardType", 1);
        map.put("wechatId", etWechatId.getText().toString().trim());
        map.put("photoFront", frontFileName);
        map.put("photoBack", backFileName);
        map.put("photoHold", holdFileName);
        // The map is serialised to JSON and sent as a UTF-8 JSON body.
        JSONObject json = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        GlobalLication.getlication().getApi().upRealName(token, requestBody).enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                dialog.dismiss();
                // Posts a string event on the default EventBus, then opens RealNameChecking and
                // closes this screen, so the back button does not return here.
                EventBus.getDefault().post("REAL_NAME_SUCCESS");
                startActivity(new Intent(RealNameActivity.this, RealNameChecking.class));
                finish();
            }

            // onResponse is overridden so that only an HTTP 200 whose body code is 100 counts as
            // success. Any other body code shows the server's message, and any other HTTP status
            // shows a generic toast. Both failure paths dismiss the dialog.
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.code() == 200) {
                    if (response.body().getCode() == 100) {
                        succeed(response);
                    } else {
                        ToastUtils.showToast(getApplicationContext(), response.body().getMsg());
                        dialog.dismiss();
                    }
                } else {
                    ToastUtils.showToast(getApplicationContext(), "信息上传失败");
                    dialog.dismiss();
                }

            }
        });
    }



    /**
     * Shows an example-photo dialog with a transparent style. The close icon is its only dismiss
     * action added here.
     */
    public void showSampleDialog() {
        final RxDialog rxDialog = new RxDialog(this, R.style.tran_dialog);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_real_name_sample, null, false);
        rxDialog.setContentView(view);
        ImageView ivBg = view.findViewById(R.id.iv_bg);
        ivBg.setImageResource(R.mipmap.bg_real_name_sample);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
            }
        });
        rxDialog.show();
    }

    /**
     * Loads the URI into the given view with Glide, centre-cropped, with id_front as both
     * placeholder and error image and a half-size thumbnail shown first. It then returns a File
     * for the URI's absolute path as resolved by RxPhotoTool. Despite its name, the ivFront
     * parameter receives whichever slot's view is being filled.
     */
    private File roadImageView(Uri imageUriFromCamera, ImageView ivFront) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.id_front)
                .error(R.mipmap.id_front)
                .transform(new CenterCrop())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(getApplicationContext())
                .load(imageUriFromCamera)
                .apply(options)
                .thumbnail(0.5f)
                .into(ivFront);
        // The image load runs asynchronously, but the path is resolved immediately, so callers get
        // the File before the image appears.
        return new File(RxPhotoTool.getImageAbsolutePath(this, imageUriFromCamera));
    }


}
