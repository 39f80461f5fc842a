/*
 * Builds the chat input bar from a layout. It has a text box, a send button that passes trimmed
 * text to ChatLayout.sendMessage, and a "+" button that shows or hides the more panel. That panel
 * holds buttons added with addAction and a fragment container filled by replaceMoreInput.
 * ChatLayout must call setChatLayout before any send.
 */
package com.peldetec.shop.IM.modules.chat.layout.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.peldetec.shop.IM.modules.chat.ChatLayout;
import com.peldetec.shop.IM.modules.chat.base.BaseInputFragment;
import com.peldetec.shop.IM.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.peldetec.shop.IM.modules.message.MessageInfoUtil;
import com.peldetec.shop.R;

/**
 * 输入区：文本框、发送按钮，“+”展开更多面板（自定义按钮和自定义输入区）
 */
public class InputLayout extends LinearLayout {
    private final EditText mInput;
    private final View mMoreGroups;
    private final LinearLayout mActions;
    /**
     * Set by the ChatLayout constructor. The send button and replaceMoreInput both read it.
     */
    private ChatLayout mChatLayout;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chat_input_layout, this);
        mInput = findViewById(R.id.chat_message_input);
        mMoreGroups = findViewById(R.id.chat_more_groups);
        mActions = findViewById(R.id.chat_more_actions);
        findViewById(R.id.chat_more_btn).setOnClickListener(v ->
                mMoreGroups.setVisibility(mMoreGroups.getVisibility() == VISIBLE ? GONE : VISIBLE));
        findViewById(R.id.chat_send_btn).setOnClickListener(v -> {
            // Text is trimmed, and empty or whitespace-only input sends nothing. For example, "
            // hi " sends "hi".
            String text = mInput.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                mChatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
                // The box is cleared right after the message is handed off, before the send result
                // arrives. A failed send therefore does not bring the text back.
                mInput.setText("");
            }
        });
    }

    public void setChatLayout(ChatLayout chatLayout) {
        mChatLayout = chatLayout;
    }

    public void addAction(InputMoreActionUnit action) {
        // Each call appends a new button with the same fixed label. Only the click listener
        // differs between units.
        Button button = new Button(getContext());
        button.setText("自定义");
        button.setOnClickListener(action.getOnClickListener());
        mActions.addView(button);
    }

    public void replaceMoreInput(BaseInputFragment fragment) {
        // The chat reference is passed in before the fragment is committed. replace means only the
        // latest fragment stays in the panel container, and the context must be a FragmentActivity
        // or the cast fails.
        fragment.setChatLayout(mChatLayout);
        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.chat_more_fragment, fragment).commitAllowingStateLoss();
    }
}
