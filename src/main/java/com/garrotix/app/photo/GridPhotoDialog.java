/*
 * Builds the dialog for choosing a photo source. It inflates the layout and gives the camera,
 * album and cancel views one click listener from the caller, which tells them apart by view id. It
 * returns the Dialog without showing it, with its window centered at 80% of screen width.
 */
package com.garrotix.app.photo;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.garrotix.app.R;

/**
 * 选择图片来源：拍照（camera）、相册（select）、取消（dispose1）
 */
public class GridPhotoDialog {

    private final Activity activity;

    public GridPhotoDialog(Activity activity) {
        this.activity = activity;
    }

    public Dialog initDialog(View.OnClickListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_grid_photo, null);
        view.findViewById(R.id.camera).setOnClickListener(listener);
        view.findViewById(R.id.select).setOnClickListener(listener);
        view.findViewById(R.id.dispose1).setOnClickListener(listener);
        Dialog dialog = new Dialog(activity, R.style.dialog_transparent);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Example: a 1080-pixel-wide screen gives 1080 × 0.8 = 864 pixels, and the int cast drops
        // any fraction.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }
}
