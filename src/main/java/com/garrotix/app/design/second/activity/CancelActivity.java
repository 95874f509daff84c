/*
 * Shows one subject record read-only, including any reason it was cancelled. onCreate binds the
 * views and attaches the photo adapter once. Every onResume calls getData, which posts the
 * subject_id from the launch extras along with the user token, then fills the views from the
 * reply's body object. The reply's coordinates are also copied to the shared UserManager, and the
 * site row opens MapActivity. Tapping a photo previews the imgList entry at that position, so
 * imgList and the adapter are always refilled together.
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
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class CancelActivity extends BaseActivity
{

    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    /**
     * Divider under ll_name; it is always hidden or shown together with that row.
     */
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
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.ll_cause)
    LinearLayout ll_cause;
    @BindView(R.id.tv_cause)
    TextView tv_cause;
    @BindView(R.id.ll_project)
    LinearLayout ll_project;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created once in init; its items are replaced on each successful reply.
     */
    private Image_Icon_Adapter adapter;
    /**
     * Latest image list from the reply, indexed by the click listener with the adapter position.
     * It is null until the first reply assigns it.
     */
    List<String> imgList;

    /**
     * Coordinates from the latest reply, also written to UserManager.
     */
    float latitude;
    float longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_sjy);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);

        //设置主题样式
        initSystemBar(R.color.background_white, true);
        initRecyclerView(rv, 0);

        init();
    }

    /**
     * Built lazily on the first getData and reused for every later request, so the handler is
     * created once per activity instance.
     */
    StringCallback callback;

    @Override
    protected void onResume()
    {
        super.onResume();
        // Fetching here rather than in onCreate reloads the details each time the screen returns
        // to the front, for example after coming back from MapActivity.
        getData();
    }


    @OnClick({R.id.Return, R.id.ll_site})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.Return:

                finish();

                break;
            case R.id.ll_site:

                // No extras are passed; the current subject's coordinates were put on UserManager
                // when the reply was handled.
                startActivity(MapActivity.class);
                break;
        }
    }

    private void init()
    {
        adapter = new Image_Icon_Adapter(context);
        rv.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener()
        {
            @Override
            public void onViewClick(View view, int position, int viewType)
            {
                switch (view.getId())
                {
                    case R.id.image:
                        // position lines up with imgList because the adapter was filled from that
                        // same list in the last reply.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, imgList.get(position), true);
                        break;
                }
            }
        });

    }

    private void getData()
    {
        if (callback == null)
            callback = new StringCallback()
            {

                @Override
                public void onSuccess(Response<String> response)
                {
                    JSONObject json = JSON.parseObject(response.body());

                    // When onResult returns true, handling stops here and no view is changed.
                    if (onResult(json))
                        return;

                    JSONObject body = json.getJSONObject("body");

                    String cancel_reason = body.getString("cancel_reason");
                    // The else branch hides the row again, so a reason from an earlier reply never
                    // stays visible after a refresh that has none.
                    if (!StringUtil.isEmpty(cancel_reason))
                    {
                        ll_cause.setVisibility(View.VISIBLE);
                        tv_cause.setText(cancel_reason);
                    }
                    else ll_cause.setVisibility(View.GONE);

                    tv_subject_name.setText(body.getString("subject_name"));

                    // Each of the three optional names controls its own row and divider. An empty
                    // value hides both; otherwise the text is set and both are shown.
                    String otherName1 = body.getString("other_name1");
                    if (StringUtil.isEmpty(otherName1))
                    {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    }
                    else
                    {
                        tv_name1.setText(otherName1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }


                    if (StringUtil.isEmpty(body.getString("other_name2")))
                    {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    }
                    else
                    {
                        tv_name2.setText(body.getString("other_name2"));
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }

                    if (StringUtil.isEmpty(body.getString("other_name3")))
                    {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    }
                    else
                    {
                        tv_name3.setText(body.getString("other_name3"));
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }

                    // fastjson's getFloatValue gives 0 for a missing key, and float concatenation
                    // keeps a decimal, so 12.5 shows as 12.5立方, 3 shows as 3.0立方 and a missing
                    // value shows as 0.0立方.
                    float expect_total = body.getFloatValue("expect_total");///体积（立方）
                    tv_expect_total.setText(expect_total + "立方");
                    tv_developer.setText(body.getString("demander"));///提出人
                    tv_subject_address.setText(body.getString("subject_address"));
                    tv_subject_type.setText(body.getString("subject_type"));
                    // UserManager is a singleton, so these values outlive this activity and hold
                    // whichever subject was loaded last.
                    longitude = body.getFloatValue("longitude");
                    UserManager.getInstance().setLongitude(longitude);
                    latitude = body.getFloatValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);

                    tv_start_time.setText(body.getString("start_time"));
                    tv_end_time.setText(body.getString("end_time"));

                    String img = body.getString("img");


                    // img holds a JSON array of strings, e.g. ["a.jpg","b.jpg"] gives a two-item
                    // list; an empty list hides the photo section.
                    imgList = JSON.parseArray(img, String.class);
                    if (ListUtil.isEmpty(imgList))
                        ll_project.setVisibility(View.GONE);
                    else
                    {
                        ll_project.setVisibility(View.VISIBLE);
                        // Clearing before adding keeps repeated onResume refreshes from stacking
                        // duplicate images.
                        adapter.clear();
                        adapter.addDataList(imgList);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response)
                {
                    super.onError(response);
                    // Logs the response and its message, then shows the net_fail string; the views
                    // keep whatever they showed before.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry subject_id as an int extra; Bundle.getInt returns 0 when
        // the key is absent.
        int subject_id = bundle.getInt("subject_id");

        String url = "https://api.example/test_api/Design/subject_detail?subject_id=" + subject_id;

        PostRequest request = OkGo.post(url);
        // The token goes as a POST form parameter, while subject_id goes in the query string.
        request.params("token", UserManager.getInstance().getToken());
        // Tagging with this activity lets OkGo match the request to this screen by tag, for
        // example to cancel it.
        request.tag(this).execute(callback);
    }
}
