/*
 * Shares a ShareContent either to WeChat through the OpenSDK or through the system chooser. The
 * four WeChat methods differ only in scene (chat or moments) and payload (web page or image). They
 * go through shareLink or sharePic, which build a WXMediaMessage, and then through send, which
 * checks that WeChat is installed and posts the request. toWeibo and picToWeibo put text or an
 * image into an ACTION_SEND intent and open a chooser.
 */
package com.peldetec.shop.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.peldetec.shop.Bean.ShareContent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Shares a link (title, content, url) or a picture (imgData): to WeChat friends or moments
 * through the WeChat OpenSDK, and to Weibo through the system share sheet (there is no Weibo SDK).
 */
public class ShareUtils {

    public void toWechat(ShareContent content, Context context) {
        shareLink(content, context, SendMessageToWX.Req.WXSceneSession);
    }

    public void toWechatMoment(ShareContent content, Context context) {
        shareLink(content, context, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void picToWechat(ShareContent content, Context context) {
        sharePic(content, context, SendMessageToWX.Req.WXSceneSession);
    }

    public void picToMoment(ShareContent content, Context context) {
        sharePic(content, context, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void toWeibo(ShareContent content, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Title, content and url are joined with single spaces, and a null content becomes "". For
        // example, title "Shoes", a null content and url u give "Shoes  u", with two spaces.
        intent.putExtra(Intent.EXTRA_TEXT, content.getTitle() + " " + (content.getContent() == null ? "" : content.getContent()) + " " + content.getUrl());
        startChooser(context, intent);
    }

    public void picToWeibo(ShareContent content, Context context) {
        // The bitmap is first saved into the shared media store, so the receiving app can read it
        // through the returned content URI string.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), content.getImgData(), "share", null);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        startChooser(context, intent);
    }

    private void shareLink(ShareContent content, Context context, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(content.getUrl()));
        message.title = content.getTitle();
        message.description = content.getContent();
        send(context, message, scene);
    }

    private void sharePic(ShareContent content, Context context, int scene) {
        Bitmap bitmap = content.getImgData();
        // The full bitmap is the payload. The thumbnail set next is 150 px wide, and its height
        // keeps the aspect ratio by integer division, so 600x800 gives 150x200.
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // WeChat wants a small thumbnail beside the picture.
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, 150 * bitmap.getHeight() / bitmap.getWidth(), true));
        send(context, message, scene);
    }

    private void send(Context context, WXMediaMessage message, int scene) {
        WeChatHelper helper = new WeChatHelper(context);
        // Without WeChat installed a toast is shown and no request is sent.
        if (!helper.isWXAppInstalled()) {
            ToastUtils.showToast(context, "您还未安装微信");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current millisecond time makes the transaction tag differ from call to call.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        helper.sendReq(req);
    }

    private void startChooser(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, "分享到");
        // NEW_TASK lets the chooser start from a Context that is not an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
