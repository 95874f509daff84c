/*
 * Shows one agreement text in a web view. The caller's extras choose which: Class sets the title
 * and, with type, is sent as query parameters along with the user's token. The reply's
 * body.content is wrapped in a small HTML page and loaded. onCreate binds the views first and runs
 * init before getData, because getData reads the type and Class that init stores.
 */
package com.garrotix.app.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.view.ProgressWebView;

/**
 * 登录服务协议
 */
public class TollingAgreementActivity extends BaseActivity {
    public int type;
    public int Class;

    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tolling_agreement);

        initSystemBar(R.color.background_white, true);
        ButterKnife.bind(this);
        init();
        getData();
    }

    public void init() {

        webView.setHorizontalScrollBarEnabled(false);
        // Callers must pass extras, since getExtras is used directly; a missing key reads as 0.
        type = getIntent().getExtras().getInt("type");
        Class = getIntent().getExtras().getInt("Class");
        // Values outside 1 to 4 leave the layout's title unchanged.
        switch (Class) {
            case 1:
                tv_title.setText("使用协议");
                break;
            case 2:
                tv_title.setText("隐私协议");
                break;
            case 3:
                tv_title.setText("电子合同上传操作说明");
                break;
            case 4:
                tv_title.setText("项目确认函操作流程");
                break;
        }
    }

    @OnClick({R.id.Return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    StringCallback callback;

    private void getData() {
        if (null == callback) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject jsonObject = JSON.parseObject(response.body());

                    //失败判断
                    boolean result = onResult(jsonObject);
                    // onResult from BaseActivity decides whether the reply is a failure; when it
                    // returns true, nothing is loaded.
                    if (result) {
                        return;
                    }

                    JSONObject body = jsonObject.getJSONObject("body");
                    String content = body.getString("content");

                    // The wrapper declares UTF-8, limits images to the view width, and sets line
                    // height, font size and paragraph spacing for the server fragment.
                    String head = "<html>\n" +
                            "\t<head>\n" +
                            "\t\t<meta charset=\"utf-8\" />\n" +
                            "\t\t<style type=\"text/css\">\n" +
                            "\t\t\timg {max-width: 100%;}\n" +
                            "body{line-height: 1.5;font-size:14px;}\n" +
                            "p{padding:0;margin:0;text-align:justify;}\n" +
                            "\t\t</style>\n" +
                            "\t</head>\n" +
                            "\t<body>";
                    String end = "\t</body>\n" +
                            "</html>";

                    content = head + content + end;

                    // With a null base URL, relative links in the content have nothing to resolve
                    // against.
                    webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // type and Class travel in the query string and the token as a post parameter; the
        // activity tag groups the request with this screen.
        OkGo.<String>post("https://mobile.appserver.example/test_api/Index/get_agreement?type=" + type + "&class=" + Class)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }
}
