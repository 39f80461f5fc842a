/*
 * Bottom-anchored picker built in code: an optional grey title, two choice rows and a cancel row.
 * By default a choice starts the photo tool with request code 5001 for the camera or 5002 for the
 * gallery, then dismisses the dialog. The getters expose both choice rows, so a caller can set its
 * own click listener, which replaces the default one.
 */
package com.peldetec.shop.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vondear.rxtool.RxPhotoTool;

/**
 * Bottom sheet "拍照 / 从相册选择 / 取消". By default the two choices open the camera (request
 * 5001) or the gallery (request 5002) for the Activity it was made with; callers may replace
 * these click listeners.
 */
public class RxDialogChooseImage extends RxDialog {
    private final TextView fromCameraView;
    private final TextView fromFileView;

    public enum LayoutType {
        TITLE, NO_TITLE
    }

    public RxDialogChooseImage(Context context, LayoutType type) {
        super(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Only LayoutType.TITLE adds the title row; with NO_TITLE the sheet begins with the
        // choices.
        if (type == LayoutType.TITLE) {
            TextView title = item(context, "选择图片");
            title.setTextColor(Color.rgb(0x99, 0x99, 0x99));
            panel.addView(title);
        }
        fromCameraView = item(context, "拍照");
        fromFileView = item(context, "从相册选择");
        TextView cancel = item(context, "取消");
        panel.addView(fromCameraView);
        panel.addView(fromFileView);
        panel.addView(cancel);
        setContentView(panel);
        // Anchors the window to the bottom edge and stretches it to full width, with its height
        // taken from the rows.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        fromCameraView.setOnClickListener(v -> {
            // The context is cast to Activity, so the default listeners need the dialog to be
            // created with an Activity.
            RxPhotoTool.openCameraImage((Activity) context, 5001);
            dismiss();
        });
        fromFileView.setOnClickListener(v -> {
            RxPhotoTool.openLocalImage((Activity) context, 5002);
            dismiss();
        });
        // Cancel only closes the sheet.
        cancel.setOnClickListener(v -> dismiss());
    }

    public TextView getFromCameraView() {
        return fromCameraView;
    }

    public TextView getFromFileView() {
        return fromFileView;
    }

    private static TextView item(Context context, String text) {
        TextView view = new TextView(context);
        // 14dp of padding, which is 42 px at density 3.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        // setTextSize with no unit takes sp.
        view.setTextSize(16);
        view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        view.setText(text);
        return view;
    }
}
