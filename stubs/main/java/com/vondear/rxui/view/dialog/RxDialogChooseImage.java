// Stand-in for RxUI's RxDialogChooseImage (not served): a Dialog offering 拍照 / 从相册选择 / 取消;
// the caller sets what the first two do.
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.peldetec.shop.R;

public class RxDialogChooseImage extends Dialog {

    private final TextView fromCameraView;
    private final TextView fromFileView;

    public RxDialogChooseImage(Context context, LayoutType layoutType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.stub_rx_dialog_choose_image);
        fromCameraView = findViewById(R.id.stub_tv_camera);
        fromFileView = findViewById(R.id.stub_tv_file);
        findViewById(R.id.stub_tv_cancel).setOnClickListener(v -> dismiss());
    }

    public TextView getFromCameraView() {
        return fromCameraView;
    }

    public TextView getFromFileView() {
        return fromFileView;
    }

    // TITLE: the dialog shows its title line.
    public enum LayoutType {
        TITLE
    }
}
