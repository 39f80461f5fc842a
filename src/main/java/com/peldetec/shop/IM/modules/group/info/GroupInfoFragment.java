/*
 * Shows a group's info and lets the user replace the group avatar. Tapping the icon row opens a
 * camera/gallery chooser, and the chosen image goes through a square UCrop. The cropped file is
 * uploaded, then the returned read path and the group ID are posted to a second endpoint; on
 * success that path is set as the group face URL through the IM SDK. Request codes chain the
 * steps: 101 (camera) and 102 (gallery) lead to crops 202 and 201. Member list, add and delete
 * actions from the layout open member fragments that receive the GroupInfo under "groupInfo".
 */
package com.peldetec.shop.IM.modules.group.info;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxui.view.dialog.RxDialogChooseImage;
import com.yalantis.ucrop.UCrop;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.HeadImage;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.IM.base.BaseFragment;
import com.peldetec.shop.IM.component.LineControllerView;
import com.peldetec.shop.IM.modules.group.member.GroupMemberDeleteFragment;
import com.peldetec.shop.IM.modules.group.member.GroupMemberInviteFragment;
import com.peldetec.shop.IM.modules.group.member.GroupMemberManagerFragment;
import com.peldetec.shop.IM.modules.group.member.IGroupMemberRouter;
import com.peldetec.shop.IM.utils.TUIKitLog;
import com.peldetec.shop.IM.utils.ToastUtil;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DataCallBack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class GroupInfoFragment extends BaseFragment {

    private View mBaseView;
    private GroupInfoLayout mGroupInfoLayout;
    /**
     * Absolute path of the cropped image, set in onActivityResult just before uploadHeadImage
     * reads it.
     */
    private String headPath;
    LineControllerView groupHead;
    /**
     * Its displayed content supplies the group ID for the avatar update.
     */
    LineControllerView group_account;
    Uri resultUri;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.group_info_fragment, container, false);
        groupHead = mBaseView.findViewById(R.id.group_icon);
        group_account = mBaseView.findViewById(R.id.group_account);
        groupHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        initView();
        return mBaseView;
    }

    /**
     * 打开图片选择器
     */
    public void showPopupWindow() {
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(getActivity(), RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();

        dialogChooseImage.getFromCameraView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera capture returns under 101 and gallery selection under 102; both dismiss
                // the chooser.
                RxPhotoTool.openCameraImage(GroupInfoFragment.this, 101); // 直接调用相机
                dialogChooseImage.dismiss();
            }
        });

        dialogChooseImage.getFromFileView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogChooseImage.dismiss();
                RxPhotoTool.openLocalImage(GroupInfoFragment.this, 102); // 打开相册
            }
        });
    }

    private void initView() {
        mGroupInfoLayout = mBaseView.findViewById(R.id.group_info_layout);
        // The fragment must be created with arguments holding "group_id"; getArguments() returning
        // null would throw here.
        mGroupInfoLayout.setGroupId(getArguments().getString("group_id"));
        // Each route wraps the GroupInfo in a Bundle under "groupInfo" and opens the matching
        // member fragment through BaseFragment.forward.
        mGroupInfoLayout.setRouter(new IGroupMemberRouter() {

            @Override
            public void forwardListMember(GroupInfo groupInfo) {
                GroupMemberManagerFragment fragment = new GroupMemberManagerFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("groupInfo", groupInfo);
                fragment.setArguments(bundle);
                forward(fragment, false);
            }

            @Override
            public void forwardAddMember(GroupInfo groupInfo) {
                GroupMemberInviteFragment fragment = new GroupMemberInviteFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("groupInfo", groupInfo);
                fragment.setArguments(bundle);
                forward(fragment, false);
            }

            @Override
            public void forwardDeleteMember(GroupInfo groupInfo) {
                GroupMemberDeleteFragment fragment = new GroupMemberDeleteFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("groupInfo", groupInfo);
                fragment.setArguments(bundle);
                forward(fragment, false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped for every code, crop results included.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case 101:  // 拍照
                // The camera result is read from RxPhotoTool.imageUriFromCamera instead of the
                // returned intent, whose data is not used for this code.
                initUCrop(RxPhotoTool.imageUriFromCamera, 202); // 处理返回的uri
                break;

            case 102:    // 访问相册完成回调
                initUCrop(data.getData(), 201);
                break;

            // Both crop codes end the same way; the code only records whether the image came from
            // the camera or the gallery.
            case 201:
                resultUri = UCrop.getOutput(data);
                // The cropped output URI is resolved to a file path for the upload.
                headPath = roadImageView(resultUri).getPath();
                uploadHeadImage();
                break;
            case 202:
                resultUri = UCrop.getOutput(data);
                headPath = roadImageView(resultUri).getPath();
                uploadHeadImage();
                break;

        }
    }

    private void uploadHeadImage() {

        File file = new File(headPath);
        // Maps the "im" domain name in RetrofitUrlManager to a fixed base URL before the call, so
        // requests routed to that domain resolve against it.
        RetrofitUrlManager.getInstance().putDomain("im", "https://im.example/");

        // The whole image file becomes the request body, sent with the multipart/form-data media
        // type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        GlobalLication.getlication().getApi()
                .uploadIMImage(requestBody)
                .enqueue(new DataCallBack<BaseBean<HeadImage>>(getContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<HeadImage>> response) {
                        // The server's read path for the stored image, taken from
                        // data.URL.readPath of the body, is handed to uploadHeadInfo.
                        Logger.i("群头像路径" + response.body().getData().getURL().getReadPath());
                        uploadHeadInfo(response.body().getData().getURL().getReadPath());
                    }
                });

    }

    private void uploadHeadInfo(final String url) {
        Map<String, Object> map = new HashMap<>();
        // The group ID is read from the group_account row's displayed content, not from the
        // "group_id" argument.
        map.put("groupId", group_account.getContent());

        Logger.i("groupId" + group_account.getContent());
        Logger.i("imgUrl" + url);
        map.put("imgUrl", url);

        // Produces a JSON body of the form {"groupId": ..., "imgUrl": ...}.
        JSONObject json = new JSONObject(map);
        RetrofitUrlManager.getInstance().putDomain("im", "https://im.example/");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        GlobalLication.getlication().getApi()
                .uploadIMImageInfo(body)
                .enqueue(new DataCallBack<BaseBean>(getContext()) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        // Once the server has recorded the image, the same URL is set as the
                        // group's face URL through TIMGroupManager, and a toast reports success or
                        // the SDK error code and description.
                        TIMGroupManager.ModifyGroupInfoParam param = new TIMGroupManager.ModifyGroupInfoParam(group_account.getContent());
                        param.setFaceUrl(url);
                        TIMGroupManager.getInstance().modifyGroupInfo(param, new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                                TUIKitLog.e("cs", "modify group icon failed, code:" + code + "|desc:" + desc);
                                ToastUtil.toastLongMessage("修改群头像失败, code = " + code + ", info = " + desc);
                            }

                            @Override
                            public void onSuccess() {
                                ToastUtil.toastLongMessage("修改群头像成功");
                            }
                        });
                    }
                });

    }

    /**
     * 读取路径图片转换为file
     */
    private File roadImageView(Uri uri) {
        // RxPhotoTool resolves the URI to an absolute path, and the File wraps that path.
        String path = RxPhotoTool.getImageAbsolutePath(getActivity(), uri);
        File file = new File(path);
        return file;
    }

    /**
     * 初始化UCrop配置
     */
    private void initUCrop(Uri uri, int code) {
        // The crop output is named "head" plus a yyyyMMdd_HHmmss timestamp and a .jpeg extension.
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);

        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);

        String imageName = "head" + timeStampFormat.format(date);
        // Output goes to an IM folder in the app's private files directory; mkdir creates just
        // that one level.
        File fileRoot = new File(getActivity().getFilesDir().getPath() + "/IM/");

        if (!fileRoot.exists()) {
            fileRoot.mkdir();
        }
        Uri destinationUri = Uri.fromFile(new File(fileRoot, imageName + ".jpeg"));

        UCrop.Options options = new UCrop.Options();

        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ActivityCompat.getColor(getActivity(), R.color.color_00a0ea));
        options.setStatusBarColor(ActivityCompat.getColor(getActivity(), R.color.color_00a0ea));
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);

        // Crops to a 1:1 ratio, scales the result to at most 750 by 750 pixels and delivers it to
        // this fragment's onActivityResult with the given code.
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(750, 750)
                .withOptions(options)
                .start(getContext(), this, code);
    }

}
