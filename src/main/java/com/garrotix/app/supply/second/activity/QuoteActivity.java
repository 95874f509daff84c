/*
 * Shows the detail screen of one quoted subject for a supplier or sub-supplier account. onCreate
 * binds the views, sets up two image grids and a document list, then calls getData. getData posts
 * the subject id and the user token, and its callback fills every section from the response's body
 * object, hiding rows whose data is empty. The parsed image lists are kept in fields so a
 * thumbnail tap can preview the URL at that position. A tap on a document starts downloadFile,
 * which saves the file under a location built from the account's phone.
 */
package com.garrotix.app.supply.second.activity;

import android.os.Bundle;
import android.os.Environment;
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
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.DateUtils;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.Image_Icon_Adapter;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.second.adapter.FileAdapter;
import com.garrotix.app.supply.second.bean.FileInfo;
import com.garrotix.app.utils.HttpUtils;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * 功能：报价详情
 */
public class QuoteActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.rv_document)
    RecyclerView rv_document;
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
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;

    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_is_rise)
    TextView tv_is_rise;
    @BindView(R.id.tv_percent)
    TextView tv_percent;

    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.ll_document)
    LinearLayout ll_document;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;

    @BindView(R.id.ll_project)
    LinearLayout ll_project;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;

    /**
     * Replaced by a new callback on every downloadFile call, so only the latest download's
     * callback is kept here.
     */
    FileCallback fileCallBack;
    private Image_Icon_Adapter adapter;
    FileAdapter fileAdapter;
    private Image_Icon_Adapter adapter2;
    /**
     * URLs parsed from the response's img array. The rv preview handler indexes this list by row
     * position, and it is filled in the same step as adapter, so the two line up.
     */
    List<String> contractStr;
    /**
     * URLs parsed from quote_img, used by the rv2 preview handler the same way contractStr is used
     * for rv.
     */
    List<String> imgList;
    /**
     * Built once on the first getData call and reused by any later call.
     */
    StringCallback callback;
    /**
     * Set from the response and also written to the UserManager singleton.
     */
    float longitude;
    float latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        // The adapters for rv, rv2 and rv_document are created here in onCreate. The response
        // callback reaches the main thread only after onCreate returns, so all three exist by the
        // time the callback fills them.
        initRecyclerView(rv, 0);
        init();
        initRecyclerView(rv2, 0);
        init2();
        getData();
        init3();
    }

    /**
     * Only the Return and img_site ids are bound to this handler, so no other view reaches the
     * switch.
     */
    @OnClick({R.id.Return, R.id.img_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_site:
                startActivity(MapActivity.class);
                break;
            case R.id.Return:
                finish();
                break;
        }
    }

    /**
     * A thumbnail tap in rv previews contractStr at the tapped position. Rows exist only after a
     * response has set contractStr, so the list is never read before it is filled.
     */
    private void init() {
        adapter = new Image_Icon_Adapter(context);
        rv.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int item) {
                switch (view.getId()) {
                    case R.id.image:
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, contractStr.get(position), true);
                        break;
                }
            }
        });
    }

    private void init2() {
        adapter2 = new Image_Icon_Adapter(context);
        rv2.setAdapter(adapter2);
        adapter2.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int item) {
                switch (view.getId()) {
                    case R.id.image:
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, imgList.get(position), true);
                        break;
                }
            }
        });
    }

    /**
     * A tap on a document row passes that row's FileInfo file_url to downloadFile.
     */
    private void init3() {
        initRecyclerView(rv_document);
        fileAdapter = new FileAdapter(context);
        fileAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String file_url = fileAdapter.getItem(position).getFile_url();
                downloadFile(file_url);
            }
        });
        rv_document.setAdapter(fileAdapter);
    }

    /**
     * Builds the response handler once, then posts the subject_id from the intent extras with the
     * user token to the detail endpoint chosen by the account identity.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the method stops here and no view is updated.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject object = jsonObject.getJSONObject("body");
                    tv_subject_name.setText(object.getString("subject_name"));
                    // getIntValue yields 0 for a missing key. No case matches 0, so the payment
                    // rows keep their current text and visibility.
                    int pay_type = object.getIntValue("pay_type");
                    //1现金，2房产，3现金加房
                    switch (pay_type) {
                        // Cash only: the rate and term rows get values and cash labels. The
                        // compensation, property price and explanation rows are hidden, and view5
                        // is the only divider among view4 to view7 left visible.
                        case 1:
                            tv_way.setText("现金");
                            tv_with_rates.setText(object.getString("pay_rate") + " %");
                            tv_with_aging.setText(object.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_rates.setText("结款比例");
                            tv_aging.setText("结款时限");
                            ll_compensate.setVisibility(View.GONE);
                            ll_comp.setVisibility(View.GONE);
                            ll_explain.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.VISIBLE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.GONE);
                            break;
                        // Property only: shows the property price percentage and the pay_type_dec
                        // explanation. It hides the cash rate, term and compensation rows, leaving
                        // view7 as the only visible divider among view4 to view7.
                        case 2:
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(object.getString("house_price") + " %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(object.getString("pay_type_dec"));
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        // Cash plus property fills every payment row but changes no visibility, so
                        // each row stays as the layout or an earlier response left it.
                        case 3:
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");

                            // Percentages are the raw string plus a suffix; for example, a
                            // house_rate of "40" displays as "40 %".
                            tv_compensate.setText(object.getString("house_rate") + " %");
                            tv_comp.setText(object.getString("house_price") + " %");
                            tv_with_aging.setText(object.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(object.getString("pay_rate") + " %");
                            tv_explain.setText(object.getString("pay_type_dec"));
                            break;
                    }

                    // Each of the three optional name rows, with its divider, is shown only when
                    // its other_name field is non-empty.
                    String other_name1 = object.getString("other_name1");
                    if (StringUtil.isEmpty(other_name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }

                    if (StringUtil.isEmpty(object.getString("other_name2"))) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(object.getString("other_name2"));
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }

                    if (StringUtil.isEmpty(object.getString("other_name3"))) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(object.getString("other_name3"));
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }

                    // Concatenating a float prints a decimal, so an expect_total of 120 displays
                    // as "120.0 立方", and a missing value shows "0.0 立方".
                    float anInt = object.getFloatValue("expect_total");
                    tv_expect_total.setText(anInt + " 立方");
                    tv_developer.setText(object.getString("demander"));
                    tv_subject_address.setText(object.getString("subject_address"));
                    tv_subject_type.setText(object.getString("subject_type"));
                    String model = object.getString("model");
                    tv_model.setText(model);
                    // The input is parsed as yyyy-MM-dd HH:mm:ss and reformatted to keep only the
                    // year-month-day part. If parsing throws, the exception is ignored and null
                    // goes on to formatDate.
                    Date start_date = null;
                    try {
                        start_date = DateUtils.stringToDate(object.getString("start_time"), "yyyy-MM-dd HH:mm:ss");
                    } catch (Exception ignored) {
                    }
                    String time1 = DateUtils.formatDate(start_date, "yyyy-MM-dd");
                    tv_start_time.setText(time1);

                    Date end_date = null;
                    try {
                        end_date = DateUtils.stringToDate(object.getString("end_time"), "yyyy-MM-dd HH:mm:ss");
                    } catch (Exception ignored) {
                    }
                    String time2 = DateUtils.formatDate(end_date, "yyyy-MM-dd");
                    tv_end_time.setText(time2);

                    // getFloatValue reads a missing coordinate as 0. Both coordinates are also
                    // stored in the UserManager singleton.
                    longitude = object.getFloatValue("longitude");
                    UserManager.getInstance().setLongitude(longitude);
                    latitude = object.getFloatValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);

                    // img holds a JSON array string of image URLs. An empty list hides the project
                    // image section and leaves adapter untouched.
                    String s = object.getString("img");
                    contractStr = JSON.parseArray(s, String.class);
                    if (ListUtil.isEmpty(contractStr)) {
                        ll_project.setVisibility(View.GONE);
                    } else {
                        ll_project.setVisibility(View.VISIBLE);
                        // Clearing before adding stops rows from an earlier response from staying
                        // in the grid.
                        adapter.clear();
                        adapter.addDataList(contractStr);
                        adapter.notifyDataSetChanged();
                    }

                    // quote is a nested object. An is_rise of 0 labels the local guide price as
                    // adjusted down and 1 as adjusted up; any other value leaves tv_is_rise
                    // unchanged.
                    JSONObject quote = object.getJSONObject("quote");
                    int is_rise = quote.getIntValue("is_rise");
                    switch (is_rise) {
                        case 0:
                            tv_is_rise.setText("工程所在地信息指导价下浮");
                            break;
                        case 1:
                            tv_is_rise.setText("工程所在地信息指导价上浮");
                            break;
                    }
                    tv_percent.setText(quote.getString("percent"));

                    String img = object.getString("quote_img");
                    imgList = JSON.parseArray(img, String.class);
                    if (ListUtil.isEmpty(imgList)) {
                        ll_image.setVisibility(View.GONE);
                    } else {
                        ll_image.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        adapter2.addDataList(imgList);
                        adapter2.notifyDataSetChanged();
                    }

                    // quote_file is parsed into FileInfo rows, and tapping one passes its file_url
                    // to downloadFile.
                    String fileList = object.getString("quote_file");
                    List<FileInfo> fileInfos = JSON.parseArray(fileList, FileInfo.class);
                    if (ListUtil.isEmpty(fileInfos)) {
                        ll_document.setVisibility(View.GONE);
                    } else {
                        ll_document.setVisibility(View.VISIBLE);
                        fileAdapter.clear();
                        fileAdapter.addDataList(fileInfos);
                        fileAdapter.notifyDataSetChanged();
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
        // The starting intent must carry extras. If the subject_id key is absent, getInt returns
        // 0.
        int subject_id = this.getIntent().getExtras().getInt("subject_id");
        String token = UserManager.getInstance().getToken();
        String url = "";
        // Supplier and SupplierChild each choose their own detail endpoint; any other identity
        // leaves url as the empty string.
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                url = "https://mobile.app.example/test_api/Supplier/subject_detail";
                break;
            case "SupplierChild":
                url = "https://mobile.app.example/test_api/SupplierChild/subject_detail";
                break;
        }
        // subject_id travels in the query string and the token as a post parameter. Tagging with
        // the activity groups the request under this screen in OkGo.
        OkGo.<String>post(url + "?subject_id=" + subject_id)//
                .tag(this)
                .params("token", token)
                .execute(callback);
    }


    //下载文档
    public void downloadFile(String url) {
        // Without storage read/write permission it shows a toast, requests the permission and
        // returns. Nothing here retries, so the document must be tapped again after permission is
        // granted.
        if (!PermissionHelper.hasReadWritePermissions(context)) {
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }
        // A G- or GZ- prefix plus the account phone is appended to DOWNLOAD_PATH. That becomes
        // FileCallback's destination directory, with a null file name, so OkGo picks the name.
        String file = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                file = "G-" + UserManager.getInstance().getPhone();
                break;
            case "SupplierChild":
                file = "GZ-" + UserManager.getInstance().getPhone();
                break;
        }

        fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH + file, null) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction is scaled by 100 and truncated; for example, 0.425 logs 42.
                int current_progress = (int) (100 * progress.fraction);
                LogUtil.e(tag, "下载进度=" + current_progress);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                super.onError(response);
            }


            @Override
            public void onSuccess(Response<File> response) {
                // Strips the external storage root from the saved path for the toast; for example,
                // "/storage/emulated/0/docs/a.pdf" shows as "/docs/a.pdf".
                String path = response.body().getAbsolutePath().replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                ToastUtil.longshow(context, "下载成功,存储地址\n" + path);
            }
        };
        // The row's file_url is first passed through HttpUtils.getHttpUrl, and the result is
        // fetched with a GET tagged with this activity.
        OkGo.<File>get(HttpUtils.getHttpUrl(url))//
                .tag(this)
                .execute(fileCallBack);

    }
}
