/*
 * Adds custom product-card messages to the chat screen: sending them, drawing them and opening the
 * product when one is tapped. Both the "more" action and the two buttons in CustomInputFragment
 * serialize a default CustomMessageData to JSON with Gson, wrap it with
 * MessageInfoUtil.buildCustomMessage and send it through the ChatLayout. On the receiving side
 * CustomMessageDraw reads the first element of the message as a custom element, parses the JSON
 * back into CustomMessageData and fills a card with its text, price and image. Tapping the card
 * takes productId and userId from the link's query and starts CommodityActivity after a 1 ms post.
 */
package com.peldetec.shop.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMCustomElem;
import com.peldetec.shop.CommodityActivity;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.IM.modules.chat.ChatLayout;
import com.peldetec.shop.IM.modules.chat.base.BaseInputFragment;
import com.peldetec.shop.IM.modules.chat.layout.input.InputLayout;
import com.peldetec.shop.IM.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.peldetec.shop.IM.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.peldetec.shop.IM.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.peldetec.shop.IM.modules.message.MessageInfo;
import com.peldetec.shop.IM.modules.message.MessageInfoUtil;
import com.peldetec.shop.IM.utils.ToastUtil;
import com.peldetec.shop.MallActivity;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DemoLog;

public class ChatLayoutHelper {
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();

    // 定制化您的聊天界面
    public static void customizeChatLayout(Context context, ChatLayout layout) {
        layout.getMessageLayout();
        InputLayout inputLayout = layout.getInputLayout();
        // 更多 - "自定义" 插件
        InputMoreActionUnit inputMoreActionUnit = new InputMoreActionUnit();
        inputMoreActionUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送自定义消息
                MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(new CustomMessageData()));
                layout.sendMessage(messageInfo, false);

            }
        });
        inputLayout.addAction(inputMoreActionUnit);
    }

    /**
     * 自定义消息渲染
     */
    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {
        String type = null;
        /**
         * Written by gotoCommodity and read later inside its posted runnable, so it holds the
         * productId of the most recent tap on any card drawn by this instance.
         */
        String productId = null;
        private Activity mContext;

        public CustomMessageDraw(Activity context) {
            mContext = context;
        }

        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // Assumes element 0 is a custom element; a message whose first element is another type
            // fails this cast with ClassCastException.
            TIMCustomElem lastCustomElem = (TIMCustomElem) messageInfo.getTIMMessage().getElement(0);
            // Fallback shown when parsing fails: the prefix followed by the raw bytes decoded with
            // the platform default charset.
            final String text = "不支持的自定义消息：" + new String(lastCustomElem.getData());
            CustomMessageData data = null;
            // Malformed JSON makes Gson throw, which is caught so data stays null; an empty body
            // parses to null without throwing, which the next check also catches.
            try {
                data = new Gson().fromJson(new String(lastCustomElem.getData()), CustomMessageData.class);
            } catch (Exception e) {
                DemoLog.e(TAG, "invalid json: " + new String(lastCustomElem.getData()));
            }
            if (data == null) {
                DemoLog.e(TAG, "No Custom Data: " + new String(lastCustomElem.getData()));
            }


            // 直接操作 ViewGroup 增加自定义的消息视图
            View customMessageView1 = LayoutInflater.from(GlobalLication.getlication()).inflate(R.layout.test_custom_message_layout1, null, false);
            parent.addMessageContentView(customMessageView1);
            TextView textView = (TextView) customMessageView1.findViewById(R.id.test_custom_message_tv);
            TextView nickname = (TextView) customMessageView1.findViewById(R.id.tv_custom_message_2);
            ImageView iv_custom_message = (ImageView) customMessageView1.findViewById(R.id.iv_custom_message);
            // With no data only the main text is set; the price text and image keep whatever the
            // layout defines.
            if (data == null) {
                textView.setText(text);
            }else
            {
                textView.setText(data.text);
                // The second text view shows the price field, not a name.
                nickname.setText(data.price);
                Glide.with(mContext).load(data.img).into(iv_custom_message);
            }


            customMessageView1.setClickable(true);
            // Copied to a final local so the click listener can capture the parsed result, which
            // may be null.
            final CustomMessageData customMessageData = data;
            customMessageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An unparseable card does nothing on tap except show the fallback text as a
                    // toast.
                    if (customMessageData == null) {
                        DemoLog.e(TAG, "Do what?");
                        ToastUtil.toastShortMessage(text);
                        return;
                    }

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);

                    Logger.i("content_url.link:+"+ customMessageData.link);
                    Uri content_url = Uri.parse(customMessageData.link.replace("#",""));
                    Logger.i("content_url:+"+content_url);
                    if (content_url != null)
                    {
                        gotoCommodity(mContext,content_url);
                    }
                    else {
                        Handler handler =new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(mContext, MallActivity.class);
                                mContext.startActivity(intent);
                            }
                        },1);
                    }
                }
            });
        }

        /**
         * Opens CommodityActivity with productId and userId from the link query. If productId is
         * missing or not a decimal integer, it is logged and nothing is opened.
         */
        private void gotoCommodity(Activity activity, Uri content_url) {
            productId = content_url.getQueryParameter("productId");
            String inviterId = content_url.getQueryParameter("userId");
            Logger.i("content_url:+" + content_url.getQueryParameter("userId"));
            Handler handler=new Handler();
            // Started after a 1 ms delay on a Handler bound to the calling thread's looper; the
            // click callback runs on the main thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(activity, CommodityActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        // Integer.valueOf throws NumberFormatException for null as well as for
                        // text such as "12a", so a link without productId also ends here.
                        intent.putExtra("id", Integer.valueOf(productId));
                    } catch (NumberFormatException e) {
                        DemoLog.e(TAG, "invalid productId: " + productId);
                        return;
                    }
                    // Null when the link has no userId query parameter; the extra is then stored
                    // as a null String.
                    intent.putExtra("inviterId",inviterId);
                    activity.startActivity(intent);
                }
            },1);
        }
    }

    /**
     * 使用 Json 作为自定义消息的内容
     **/
    public static class CustomMessageData {
        /**
         * Gson writes every field, private ones included, so a default instance serializes as
         * version 1 with four empty strings.
         */
        int version = 1;
        private String text = "";
        private String link = "";
        private String img = "";
        private String price = "";
    }

    /**
     * 聊天界面自定义输入区域
     */
    public static class CustomInputFragment extends BaseInputFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Custom input area with two buttons; both send the same default custom message and
            // differ only in the toast they show.
            View view = inflater.inflate(R.layout.test_chat_input_custom_fragment, container, false);
            Button sendBtn = view.findViewById(R.id.test_send_message_btn1);
            sendBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastShortMessage("自定义的按钮1");
                    // Sending is skipped when no chat layout has been set on the fragment; the
                    // toast still shows.
                    if (getChatLayout() != null) {
                        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(new CustomMessageData()));
                        getChatLayout().sendMessage(messageInfo, false);
                    }
                }
            });

            sendBtn = view.findViewById(R.id.test_send_message_btn2);
            sendBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastShortMessage("自定义的按钮2");
                    if (getChatLayout() != null) {
                        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(new CustomMessageData()));
                        getChatLayout().sendMessage(messageInfo, false);
                    }
                }
            });
            return view;
        }
    }
}
