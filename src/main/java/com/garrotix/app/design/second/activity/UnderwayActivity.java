/*
 * Shows one subject that is in progress, reloading it from Design/subject_detail each time the
 * screen resumes. onCreate binds the views and prepares the image grid; onResume calls getData,
 * which reads subject_id from the intent and posts it with the token. The single lazily built
 * callback fills the status, the sign-up count and progress ring, names and aliases, developer,
 * address, type, times and mode, stores the coordinates in UserManager, and fills the grid from
 * imgList. Clicks close the screen, open DemandActivity with subject_id, or start MapActivity with
 * no extras.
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
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.Image_Icon_Adapter;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.design.second.activity.demand.DemandActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.view.MyCircleProgress;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

/**
 * 进行中
 */
public class UnderwayActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_actually_amount)
    TextView tv_actually_amount;
    @BindView(R.id.tv_expect_total2)
    TextView tv_expect_total2;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    //九宫格
    @BindView(R.id.rv3)
    RecyclerView rv3;
    /**
     * Holds the same image URLs as imgList, so a grid position indexes both.
     */
    Image_Icon_Adapter adapter3;
    /**
     * Replaced on every successful load; the preview click reads from it by position.
     */
    List<String> imgList;

    /**
     * Read from the intent in getData, and onResume runs before any tap, so it is set when
     * tv_examine passes it on.
     */
    int subject_id;

    /**
     * Filled with getFloatValue, which gives 0 when the key is missing.
     */
    float longitude, //经度
            latitude; //纬度

    @BindView(R.id.circle_progress_bar)
    MyCircleProgress circle_progress_bar;//进度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_underway_sjy);
        ButterKnife.bind(this);

        initSystemBar(R.color.background_white, true);

        // Sets up the grid before the first onResume load tries to fill it.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here refreshes the screen each time it returns to the foreground, for example
        // after DemandActivity closes.
        getData();
    }

    @OnClick({R.id.Return, R.id.tv_examine, R.id.ll_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:  //返回键
                finish();
                break;
            case R.id.tv_examine: //查看需求详情
                Bundle bundle2 = new Bundle();
                bundle2.putInt("subject_id", subject_id);
                // Passes subject_id under the same key this screen reads from its own intent.
                startActivity(DemandActivity.class, bundle2);
                break;

            case R.id.ll_site://需求详细位置
                // Started without extras; the coordinates from the last load are the ones held in
                // UserManager.
                startActivity(MapActivity.class);
                break;
        }
    }

    private void init() {
        //九宫格
        initRecyclerView(rv3, 0);
        adapter3 = new Image_Icon_Adapter(context);
        rv3.setAdapter(adapter3);
        adapter3.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int customTag) {
                if (view.getId() == R.id.image) {
                    // Uses position on imgList, which is the list handed to the adapter, so the
                    // tapped cell and the previewed URL match.
                    XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, imgList.get(position), true);
                }
            }
        });
    }

    /**
     * Built on the first getData and reused for every later reload.
     */
    StringCallback callback;


    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A true result from onResult means the response is not used; the empty branch
                    // does nothing.
                    if (onResult(jsonObject)) {
                    } else {
                        JSONObject body = jsonObject.getJSONObject("body");
                        int is_block = body.getIntValue("is_block"); //是否已经被冻结  0 进行中  1  被冻结
                        // Any value other than 0 or 1 leaves the status text as it was.
                        switch (is_block) {
                            case 0:
                                tv_status.setText("进行中");
                                break;
                            case 1:
                                tv_status.setText("进行中（冻结中）");
                                break;
                        }
                        // Parsed from text and cut toward zero, so "12.7" shows as 12; a null or
                        // non-numeric value makes Float.parseFloat throw.
                        int actually_amount = (int) Float.parseFloat(body.getString("actually_amount"));//已报名人数
                        tv_actually_amount.setText(actually_amount + " / ");
                        // getFloatValue gives 0 for a missing key, and the cast drops the
                        // fraction.
                        int expect_total = (int) body.getFloatValue("expect_total");   //限制人数
                        tv_expect_total2.setText(expect_total + "");

                        //进度条
                        int[] gradientColors = new int[]{context.getResources().getColor(R.color.color_ff8247), context.getResources().getColor(R.color.color_ff3e31)};
                        circle_progress_bar.setGradientColors(gradientColors);
                        // Percent of places filled: 30 of 40 gives 75, and 50 of 40 gives 125; a
                        // limit of 0 gives 0 instead of dividing by zero.
                        float value = expect_total == 0 ? 0f : ((float) actually_amount * 1.0f / (float) expect_total) * 100f;
                        // Up to 100 the scale is 100; above it the maximum becomes the value
                        // itself, so 125 shows a full ring.
                        if (value <= 100f) {
                            circle_progress_bar.setMaxValue(100f);
                        } else {
                            circle_progress_bar.setMaxValue(value);
                        }
                        circle_progress_bar.setValue(value, true);

                        tv_subject_name.setText(body.getString("subject_name"));//楼盘名称


                        String other_name1 = body.getString("other_name1");//楼盘别名
                        // Each alias row and its separator are hidden together when the alias is
                        // empty and shown when it has text; the next two aliases follow the same
                        // rule.
                        if (StringUtil.isEmpty(other_name1)) {
                            ll_name.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                        } else {
                            tv_name1.setText(other_name1);
                            ll_name.setVisibility(View.VISIBLE);
                            view.setVisibility(View.VISIBLE);
                        }

                        String other_name2 = body.getString("other_name2");//楼盘别名2
                        if (StringUtil.isEmpty(other_name2)) {
                            ll_name2.setVisibility(View.GONE);
                            view2.setVisibility(View.GONE);
                        } else {
                            tv_name2.setText(other_name2);
                            ll_name2.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.VISIBLE);
                        }

                        String other_name3 = body.getString("other_name3");//楼盘别名3
                        if (StringUtil.isEmpty(other_name3)) {
                            ll_name3.setVisibility(View.GONE);
                            view3.setVisibility(View.GONE);
                        } else {
                            tv_name3.setText(other_name3);
                            ll_name3.setVisibility(View.VISIBLE);
                            view3.setVisibility(View.VISIBLE);
                        }

                        tv_developer.setText(body.getString("demander"));//开发商
                        tv_subject_address.setText(body.getString("subject_address"));//楼盘地址
                        tv_subject_type.setText(body.getString("subject_type"));//楼盘类型
                        tv_start_time.setText(body.getString("start_time")); //开始时间
                        String model = body.getString("model"); //报名方式

                        tv_model.setText(model);

                        tv_end_time.setText(body.getString("end_time"));//终止时间

                        // Kept in fields and in UserManager, where they stay after this screen
                        // closes.
                        longitude = body.getFloatValue("longitude"); //经度
                        UserManager.getInstance().setLongitude(longitude);
                        latitude = body.getFloatValue("latitude");  //纬度
                        UserManager.getInstance().setLatitude(latitude);
                        String img = body.getString("img");
                        //填写详情 九宫格
                        imgList = JSON.parseArray(img, String.class);
                        // An empty list only hides ll_message; the grid keeps whatever an earlier
                        // load put in it.
                        if (ListUtil.isEmpty(imgList)) {
                            ll_message.setVisibility(View.GONE);
                        } else {
                            ll_message.setVisibility(View.VISIBLE);
                            // Clearing before adding keeps reloads from piling up duplicate
                            // images.
                            adapter3.clear();
                            adapter3.addDataList(imgList);
                            adapter3.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras; an extras bundle without the key gives 0.
        subject_id = extras.getInt("subject_id");
        // subject_id goes in the query string while the token is sent as a form parameter.
        String url = "https://mobile.example/test_api/Design/subject_detail?subject_id=" + subject_id; //楼盘详情
        PostRequest<String> post1 = OkGo.<String>post(url)
                .tag(this)
                .params("token", token);
        post1.execute(callback);
    }
}
