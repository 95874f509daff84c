// Stand-in for OkGo 3.x callbacks (com.lzy.okgo.callback), written from the app's calls: onSuccess or
// onError, then onFinish, are called on the main thread; convertResponse turns the HTTP answer into the body type.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {
    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) exception.printStackTrace();
    }

    /** Called on the main thread after onSuccess or onError. */
    public void onFinish() {
    }

    /** Runs on the OkHttp thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
