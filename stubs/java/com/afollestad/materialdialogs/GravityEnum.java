// Stand-in for material-dialogs 0.9.x com.afollestad.materialdialogs.GravityEnum, written from the app's calls.
package com.afollestad.materialdialogs;

import android.view.Gravity;

public enum GravityEnum {
    CENTER(Gravity.CENTER_HORIZONTAL);

    final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }
}
