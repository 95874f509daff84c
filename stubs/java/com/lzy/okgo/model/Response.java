// Stand-in for OkGo 3.x com.lzy.okgo.model.Response, written from the app's calls: the converted body,
// the HTTP status message, the exception of a failed request, and the raw call and response.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final okhttp3.Call rawCall;
    private final okhttp3.Response rawResponse;
    private final Throwable exception;

    public Response(T body, okhttp3.Call rawCall, okhttp3.Response rawResponse, Throwable exception) {
        this.body = body;
        this.rawCall = rawCall;
        this.rawResponse = rawResponse;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    /** The HTTP status message; null when no answer came. */
    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public okhttp3.Call getRawCall() {
        return rawCall;
    }

    /** The raw answer; null when no answer came. */
    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public Throwable getException() {
        return exception;
    }
}
