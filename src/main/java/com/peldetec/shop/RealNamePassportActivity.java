/*
 * Collects a passport holder's name, passport number and WeChat ID plus two photos (the passport
 * front and a hand-held shot), then submits them through three chained network calls. Photos come
 * from the camera or the gallery via a choose-image dialog. onActivityResult loads each chosen
 * image into its preview, records its file path in pathFront or pathHold and sets isTakeFront or
 * isTakeHold. checkInfo validates the form and starts the chain: uploadFront, then uploadHold from
 * the first success callback, then upData from the second, each storing the server-side file name
 * used in the final JSON body. One ProgressDialog, shown at the start of the chain, stays up until
 * the chain ends or a step fails.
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

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.vondear.rxtool.RxPhotoTool;
import com.yalantis.ucrop.UCrop;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.HeadImage;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.View.RxDialog;
import com.peldetec.shop.View.RxDialogChooseImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RealNamePassportActivity extends BaseActivity {

    /**
     * Request codes for camera capture. Gallery picks use the same code plus 400, so FRONT maps to
     * 1 and 401 and HOLD to 3 and 403, and onActivityResult tells all four apart.
     */
    private static final int FRONT = 0x01;
    private static final int HOLD = 0x03;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_hold)
    ImageView ivHold;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_wechat_id)
    EditText etWechatId;
    @BindView(R.id.iv_del_front)
    ImageView ivDelFront;
    @BindView(R.id.iv_del_hold)
    ImageView ivDelHold;
    @BindView(R.id.iv_take_front)
    ImageView ivTakeFront;
    @BindView(R.id.iv_take_hold)
    ImageView ivTakeHold;
    @BindView(R.id.iv_front_water)
    ImageView ivWaterFront;
    @BindView(R.id.iv_hold_water)
    ImageView ivWaterHold;
    /**
     * Set only in onActivityResult once an image is chosen, and cleared by the delete buttons.
     * checkInfo and the preview clicks rely on these flags, not on whether a path is non-null.
     */
    private boolean isTakeFront = false;
    private boolean isTakeHold = false;
    /**
     * Local file paths of the chosen images, read by uploadFront and uploadHold; null after a
     * delete.
     */
    private String pathFront;
    private String pathHold;
    /**
     * Created in uploadFront and dismissed by whichever callback ends the upload chain, so it
     * already exists when uploadHold or upData run.
     */
    private ProgressDialog dialog;
    /**
     * Server-side image names returned by the two uploads and inserted into the upData body.
     */
    private String frontFileName = "";
    private String holdFileName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_passport;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("身份认证");
        tvTitle.setVisibility(View.VISIBLE);
        // Prefills the form from a previous submission. pathFront and pathHold are restored but
        // both flags stay false, so checkInfo still asks for both photos until new ones are
        // chosen.
        if (getIntent() != null && getIntent().getExtras() != null) {
            etId.setText(getIntent().getExtras().getString("id", ""));
            etName.setText(getIntent().getExtras().getString("name", ""));
            pathFront = getIntent().getExtras().getString("front", "");
            pathHold = getIntent().getExtras().getString("hold", "");
            Log.i("cs", "last path front" + pathFront);
            Log.i("cs", "last path hold" + pathHold);
            String wechat = getIntent().getExtras().getString("wechat", "");
            etWechatId.setText(wechat);
        }
    }

    @OnClick({R.id.tv_sample, R.id.iv_take_front, R.id.iv_take_hold, R.id.btn_next, R.id.iv_back
            , R.id.iv_front, R.id.iv_hold, R.id.iv_del_front, R.id.iv_del_hold})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Tapping a preview opens it full size only after an image has been chosen for that
            // slot.
            case R.id.iv_hold:
                if (isTakeHold) {
                    startActivity(new Intent(this, RealNameSeePicActivity.class).putExtra("path", pathHold));
                }
                break;
            case R.id.iv_front:
                if (isTakeFront) {
                    startActivity(new Intent(this, RealNameSeePicActivity.class).putExtra("path", pathFront));
                }
                break;
            // Delete returns the slot to its empty state: path and flag cleared, placeholder
            // restored, watermark and delete button hidden, and the take button shown again.
            case R.id.iv_del_front:
                pathFront = null;
                ivFront.setImageResource(R.mipmap.id_front);
                isTakeFront = false;
                ivWaterFront.setVisibility(View.GONE);
                ivDelFront.setVisibility(View.GONE);
                ivTakeFront.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_del_hold:
                pathHold = null;
                isTakeHold = false;
                ivHold.setImageResource(R.mipmap.id_hold);
                ivWaterHold.setVisibility(View.GONE);
                ivDelHold.setVisibility(View.GONE);
                ivTakeHold.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_take_front:
                showPopupWindow(FRONT);
                break;
            case R.id.iv_take_hold:
                showPopupWindow(HOLD);
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.btn_next:
                checkInfo();
                break;
            case R.id.tv_sample:
                showSampleDialog();
                break;
        }
    }

    /**
     * Shows the camera/gallery chooser for one slot. flag becomes the request code, with 400 added
     * for the gallery, so the result reaches onActivityResult tagged with both the slot and the
     * source.
     */
    public void showPopupWindow(final int flag) {
        final RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
        dialogChooseImage.getFromCameraView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxPhotoTool.openCameraImage(RealNamePassportActivity.this, flag);
                dialogChooseImage.dismiss();
            }
        });
        dialogChooseImage.getFromFileView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogChooseImage.dismiss();
                RxPhotoTool.openLocalImage(RealNamePassportActivity.this, flag + 400);
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name, passport number,
     * WeChat ID, front photo, hand-held photo, then number format. The upload chain starts only
     * when all of them pass.
     */
    public void checkInfo() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), "请输入姓名");
        } else if (TextUtils.isEmpty(etId.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), "请输入护照号");
        } else if (TextUtils.isEmpty(etWechatId.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), "请输入微信号");
        } else if (!isTakeFront) {
            ToastUtils.showToast(getApplicationContext(), "请拍摄护照正面");
        } else if (!isTakeHold) {
            ToastUtils.showToast(getApplicationContext(), "请手持护照拍摄");
        } else if (etId.getText().toString().trim().toUpperCase().matches("[DSPGE]\\d{8}") ||
                etId.getText().toString().trim().toUpperCase().matches("[DSP][E]\\d{7}")) {
            ToastUtils.showToast(getApplicationContext(), "不支持大陆居民护照认证");
        } else {
            uploadFront();
        }
    }

    /**
     * First link of the chain: uploads the front photo file as the request body. On success the
     * returned file name is kept and uploadHold is called; a network failure shows a toast and
     * dismisses the dialog, which ends the chain.
     */
    public void uploadFront() {
        dialog = ProgressDialog.show(this, "", "正在上传", false, false);
        File file = new File(pathFront);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        GlobalLication.getlication().getApi().upHead(requestBody).enqueue(new DataCallBack<BaseBean<HeadImage>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<HeadImage>> response) {
                frontFileName = response.body().getData().getURL().getImgFileName();
                uploadHold();
            }

            @Override
            public void onFailure(Call<BaseBean<HeadImage>> call, Throwable t) {
                ToastUtils.showToast(getApplicationContext(), "图片上传失败，请检查您的网络");
                dialog.dismiss();
            }
        });
    }

    /**
     * Second link, working like uploadFront but for the hand-held photo. It runs only from
     * uploadFront's success callback, so the dialog is already showing.
     */
    public void uploadHold() {
        File file = new File(pathHold);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        GlobalLication.getlication().getApi().upHead(requestBody).enqueue(new DataCallBack<BaseBean<HeadImage>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<HeadImage>> response) {
                holdFileName = response.body().getData().getURL().getImgFileName();
                upData();
            }

            @Override
            public void onFailure(Call<BaseBean<HeadImage>> call, Throwable t) {
                ToastUtils.showToast(getApplicationContext(), "图片上传失败，请检查您的网络");
                dialog.dismiss();
            }
        });
    }

    /**
     * Final link: sends the form as JSON with the token taken from preferences. User-entered text
     * goes through JSONObject.quote, so quotes and backslashes are escaped. The two file names are
     * wrapped in quotes directly, idCardType is the fixed string "2", and photoBack becomes the
     * text "null" through string concatenation.
     */
    public void upData() {
        String token = PrefTool.getString("token");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"name\":" + JSONObject.quote(etName.getText().toString().trim()) + "," + "\"idCard\":"
                        + JSONObject.quote(etId.getText().toString().trim().toUpperCase())
                        + "," + "\"idCardType\":\"2\"" + "," + "\"wechatId\":"
                        + JSONObject.quote(etWechatId.getText().toString().trim()) + "," + "\"photoFront\":" + "\""
                        + frontFileName + "\"" + "," + "\"photoBack\":" + "\"" + null + "\"" + "," +
                        "\"photoHold\":" + "\"" + holdFileName + "\"" + "}");
        GlobalLication.getlication().getApi().upRealName(token, requestBody).enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                // On success a "REAL_NAME_SUCCESS" string event is posted on the default EventBus,
                // and this screen is then replaced by RealNameChecking.
                dialog.dismiss();
                EventBus.getDefault().post("REAL_NAME_SUCCESS");
                startActivity(new Intent(RealNamePassportActivity.this, RealNameChecking.class));
                finish();
            }

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.code() == 200) {
                    if (response.body().getCode() == 100) {
                        succeed(response);
                    }else{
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
     * 显示示例图
     */
    public void showSampleDialog() {
        final RxDialog rxDialog = new RxDialog(this, R.style.tran_dialog);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_real_name_sample, null, false);
        rxDialog.setContentView(view);
        ImageView ivBg = view.findViewById(R.id.iv_bg);
        // The shared sample-dialog layout is given the passport sample image here.
        ivBg.setImageResource(R.mipmap.passport_yangli);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxDialog.dismiss();
            }
        });
        rxDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the slot unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {

            // Camera results take their Uri from RxPhotoTool.imageUriFromCamera rather than from
            // data; the gallery cases below use data.getData().
            case FRONT:
                pathFront = roadImageView(RxPhotoTool.imageUriFromCamera, ivFront).getPath();
                isTakeFront = true;
                ivWaterFront.setVisibility(View.VISIBLE);
                ivDelFront.setVisibility(View.VISIBLE);
                ivTakeFront.setVisibility(View.GONE);
                break;

            case FRONT + 400:

                pathFront = roadImageView(data.getData(), ivFront).getPath();
                isTakeFront = true;
                ivWaterFront.setVisibility(View.VISIBLE);
                ivDelFront.setVisibility(View.VISIBLE);
                ivTakeFront.setVisibility(View.GONE);
                break;

            case HOLD:
                pathHold = roadImageView(RxPhotoTool.imageUriFromCamera, ivHold).getPath();
                isTakeHold = true;
                ivWaterHold.setVisibility(View.VISIBLE);
                ivDelHold.setVisibility(View.VISIBLE);
                ivTakeHold.setVisibility(View.GONE);
                break;

            case HOLD + 400:

                pathHold = roadImageView(data.getData(), ivHold).getPath();
                isTakeHold = true;
                ivWaterHold.setVisibility(View.VISIBLE);
                ivDelHold.setVisibility(View.VISIBLE);
                ivTakeHold.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 加载图片并返回其本地文件
     */
    private File roadImageView(Uri mUri, ImageView mImageView) {
        // Glide loads asynchronously into the preview with a center crop, showing a half-size
        // thumbnail first. The returned File is resolved separately through RxPhotoTool, so the
        // path is set before the image finishes drawing.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.id_front)
                .error(R.mipmap.id_front)
                .transform(new CenterCrop())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(getApplicationContext()).load(mUri).apply(options).thumbnail(0.5f).into(mImageView);
        return new File(RxPhotoTool.getImageAbsolutePath(this, mUri));
    }

    /**
     * Crops source into a new JPEG under realName/ in the app's files directory, named by the
     * current time in yyyyMMdd_HHmmss form. It then starts UCrop for requestCode with a 1.4:1
     * aspect ratio and an output of at most 750 by 535 pixels.
     */
    private void initUCrop(Uri source, int requestCode) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long dateTime = System.currentTimeMillis();
        String IMG_dateTime = format.format(new Date(dateTime));
        File fileppp = new File(getApplicationContext().getFilesDir().getPath() + "/realName/");
        // mkdir creates only the last directory level; the app's files directory above it already
        // exists once getFilesDir returns.
        if (!fileppp.exists()) {
            fileppp.mkdir();
        }
        File file = new File(fileppp, IMG_dateTime + ".jpeg");
        Uri destination = Uri.fromFile(file);

        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.color_00a0ea));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.color_00a0ea));
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        UCrop.of(source, destination).withAspectRatio(1.4f, 1f).withMaxResultSize(750, 535).withOptions(options).start(this, requestCode);

    }
}
