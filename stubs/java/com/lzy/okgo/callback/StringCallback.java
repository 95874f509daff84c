// Stand-in for OkGo 3.x com.lzy.okgo.callback.StringCallback, written from the app's calls: the body as text.
package com.lzy.okgo.callback;

import java.io.IOException;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws IOException {
        return response.body().string();
    }
}
