// Stand-in for OkGo 3.x com.lzy.okgo.model.Progress, written from the app's calls: the share done, 0 to 1.
package com.lzy.okgo.model;

public class Progress {
    public final float fraction;

    public Progress(float fraction) {
        this.fraction = fraction;
    }
}
