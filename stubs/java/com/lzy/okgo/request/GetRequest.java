// Stand-in for OkGo 3.x com.lzy.okgo.request.GetRequest, written from the app's calls (url, tag, execute).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }
}
