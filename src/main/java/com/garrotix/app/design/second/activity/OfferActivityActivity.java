/*
 * Shows the details of one subject. It reads subject_id from the launching intent, posts a detail
 * request with the user's token, and fills the screen from the "body" object of the JSON reply.
 * onCreate sets the layout, binds the views, builds the adapter and only then sends the request,
 * because the response handler writes into the bound views and the adapter. The optional name rows
 * and the image section are hidden when their data is empty. The subject's coordinates are stored
 * in UserManager, and tapping an image previews the matching string from list.
 */
package com.garrotix.app.design.second.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.Image_Icon_Adapter;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class OfferActivityActivity
        extends BaseActivity {
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_project)
    LinearLayout ll_project;
    /**
     * Strings parsed from the reply's "img" field. The same list is loaded into the adapter, so an
     * adapter position indexes it directly. It is replaced on every successful response.
     */
    List<String> list;
    Image_Icon_Adapter adapter;
    /**
     * Read from the intent extras each time getData runs and appended to the request URL.
     */
    int subject_id;
    /**
     * Created on the first getData call and reused afterwards, so later calls do not build a new
     * handler.
     */
    StringCallback callback;

    /**
     * Return closes the screen; ll_site opens MapActivity. If the detail response has not arrived
     * yet, UserManager still holds whatever coordinates it had before.
     */
    @OnClick({ R.id.Return, R.id.ll_site })
    public void onClick(
            View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;
        } //点击
    }

    @Override
    protected void onCreate(
            Bundle b) {
        // setContentView must come before ButterKnife.bind so the ids exist. init must come before
        // getData so the adapter is ready when the response arrives.
        super.onCreate(b);
        setContentView(R.layout.activity_offer2_sjy);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        getData();
    } //启动

    private void init() {
        initRecyclerView(rv, 0);
        adapter = new Image_Icon_Adapter(context);
        rv.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(
                    View v, int position, int type) {
                switch (v.getId()) {
                    case R.id.image:
                        // The clicked view is cast to ImageView and previewed with the string at
                        // the same position in list.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) v, list.get(position), true);
                        break;
                }
            }//点击
        });
    }  //初始化

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult reports true, the rest of the handler is skipped and every
                    // view keeps its previous content.
                    if (onResult(json)) return;
                    JSONObject body = json.getJSONObject("body");

                    tv_subject_name.setText(body.getString("subject_name"));
                    String longitude = body.getString("longitude");
                    String latitude = body.getString("latitude");
                    // Coordinates are stored only when both strings are non-empty. Each is parsed
                    // as a double, so "116.4" becomes 116.4.
                    if (!StringUtil.isEmpty(longitude) && !StringUtil.isEmpty(latitude)) {
                        UserManager.getInstance()
                                .setLongitude(Double.parseDouble(longitude));
                        UserManager.getInstance()
                                .setLatitude(Double.parseDouble(latitude));
                    }
                    // Each of the three optional names controls its row and the separator view
                    // together. A null or empty value hides both with GONE, so neither a blank row
                    // nor a stray divider is shown. A non-empty value sets the text and makes both
                    // visible again.
                    String other_name1 = body.getString("other_name1");
                    if (StringUtil.isEmpty(other_name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }
                    String other_name2 = body.getString("other_name2");
                    if (StringUtil.isEmpty(other_name2)) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(other_name2);
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }
                    String other_name3 = body.getString("other_name3");
                    if (StringUtil.isEmpty(other_name3)) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(other_name3);
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }

                    // getFloatValue yields 0 when the key is absent. Float concatenation always
                    // prints a decimal, so 12 shows as "12.0  立方".
                    float expect_total = body.getFloatValue("expect_total");
                    tv_expect_total.setText(expect_total + "  立方");
                    tv_developer.setText(body.getString("demander"));
                    tv_subject_address.setText(body.getString("subject_address"));
                    tv_subject_type.setText(body.getString("subject_type"));
                    tv_model.setText(body.getString("model"));
                    tv_start_time.setText(body.getString("start_time"));
                    tv_end_time.setText(body.getString("end_time"));


                    String img = body.getString("img");
                    // "img" holds a JSON array of strings, which becomes the list shared with the
                    // image click handler.
                    list = JSON.parseArray(img, String.class);
                    // An empty list hides the whole image section. Otherwise the adapter is
                    // cleared before the new list is added, so images from an earlier response are
                    // not kept, and then notifyDataSetChanged redraws the list.
                    if (ListUtil.isEmpty(list)) {
                        ll_project.setVisibility(View.GONE);
                    } else {
                        ll_project.setVisibility(View.VISIBLE);
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure the response is logged and a short toast shows the net_fail
                    // string; the views are left unchanged.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        Bundle bundle = getIntent().getExtras();
        subject_id = bundle.getInt("subject_id");
        // subject_id goes in the query string and the token goes as a POST parameter. The request
        // is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<String>post("https://mobile.example/test_api/Design/subject_detail?subject_id=" + subject_id).tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    } //网络请求
}
