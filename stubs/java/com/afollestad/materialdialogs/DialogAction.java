// Stand-in for material-dialogs 0.9.x com.afollestad.materialdialogs.DialogAction, written from the app's calls:
// which button was tapped.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEGATIVE
}
