// Stand-in for OkGo 3.x com.lzy.okgo.request.PostRequest, written from the app's calls: form fields,
// multipart when files are added, or a JSON body given with upJson.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private final HttpParams params = new HttpParams();
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(HttpParams params) {
        this.params.put(params);
        return this;
    }

    public PostRequest<T> params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return this;
    }

    public PostRequest<T> params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return this;
    }

    /** The JSON text is the whole body; form fields are then not sent. */
    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected RequestBody body() {
        if (json != null) {
            return RequestBody.create(json, MediaType.get("application/json;charset=utf-8"));
        }
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) form.add(entry.getKey(), value);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) multipart.addFormDataPart(entry.getKey(), value);
        }
        for (Map.Entry<String, File> entry : params.fileParamsMap.entrySet()) {
            File file = entry.getValue();
            // Every file part is sent as application/octet-stream in this stub, while OkGo 3 sets
            // each part's type from the file name's extension.
            multipart.addFormDataPart(entry.getKey(), file.getName(),
                    RequestBody.create(file, MediaType.get("application/octet-stream")));
        }
        return multipart.build();
    }
}
