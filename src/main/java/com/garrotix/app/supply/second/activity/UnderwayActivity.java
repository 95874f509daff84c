/*
 * Shows the detail screen for one ongoing subject and lets the user download files attached to it.
 * onCreate binds the views and sets up five lists: contract images, quote images, site images,
 * quote records and files. onResume then calls getData, which posts the user token to an endpoint
 * chosen by the user's identity. One reused StringCallback fills every view from the JSON body.
 * The callback writes contractStr, list and imgList, and the image click listeners read them
 * later, so a click shows a real entry only after a successful load. Tapping a file row calls
 * downloadFile, which checks storage permission and saves the file under a folder chosen by
 * identity.
 */
package com.garrotix.app.supply.second.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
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
import com.garrotix.app.adapter.Iv_Icon_Adapter;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.second.adapter.FileAdapter;
import com.garrotix.app.supply.second.adapter.UnderwayAdapter;
import com.garrotix.app.supply.second.bean.FileInfo;
import com.garrotix.app.supply.second.bean.UnderwayAdapterInfo;
import com.garrotix.app.utils.HttpUtils;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.PermissionUtil;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.view.MyCircleProgress;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.io.File;
import java.util.Date;
import java.util.List;

public class UnderwayActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_expect_total2)
    TextView tv_expect_total2;
    @BindView(R.id.tv_actually_amount)
    TextView tv_actually_amount;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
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
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.circle_progress_bar)
    MyCircleProgress circle_progress_bar;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.ll_contract)
    LinearLayout ll_contract;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.ll_message1)
    LinearLayout ll_message1;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.ll_change)
    LinearLayout ll_change;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.tv_is_rise)
    TextView tv_is_rise;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.tv_way)
    TextView tv_way;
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
    @BindView(R.id.rv_document)
    RecyclerView rv_document;
    @BindView(R.id.ll_document)
    LinearLayout ll_document;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    /**
     * Contract thumbnails in rv; init creates it and getData fills it from contractStr.
     */
    Iv_Icon_Adapter adapter;
    Image_Icon_Adapter adapter2;
    Image_Icon_Adapter adapter3;
    UnderwayAdapter adapter4;
    /**
     * Copied from the response in getData and also pushed into UserManager; the map click passes
     * no extras of its own.
     */
    float longitude;//地图经度
    float latitude;//地图维度
    /**
     * Contract image keys as getData parsed them; a click listener in init turns an entry into a
     * full address by adding a host prefix.
     */
    List<String> contractStr;
    /**
     * Quote image addresses from "quote_img", used as-is by the rv2 click listener; adapter2 is
     * filled from the same list.
     */
    List<String> list;
    /**
     * Site image addresses from "img", used as-is by the rv3 click listener; adapter3 is filled
     * from the same list.
     */
    List<String> imgList;
    /**
     * Set from the intent extras each time getData runs, before the tv_examine click forwards it
     * to DemandActivity.
     */
    int subject_id;
    /**
     * Built once, on the first getData call, and reused on each later resume so a new callback is
     * not made per request.
     */
    StringCallback callback;
    /**
     * Replaced on every downloadFile call, so it only refers to the latest download.
     */
    FileCallback fileCallBack;
    FileAdapter fileAdapter;

    /**
     * ButterKnife must bind before the init methods, because they attach adapters to the bound
     * RecyclerViews. The adapters must exist before onResume runs getData, which fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_underway);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        init2();
        init3();
        init4();
        init5();
    }

    /**
     * Reloads the detail every time the screen returns to the front, for example after coming back
     * from ChangeActivity, so edited data is shown again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @OnClick({R.id.tv_examine, R.id.ll_site, R.id.tv_change, R.id.Return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_site://地图
                startActivity(MapActivity.class);
                break;
            case R.id.tv_examine:
                // Uses the field that getData set in onResume, which has already run by the time a
                // click can happen.
                Bundle b = new Bundle();
                b.putInt("subject_id", subject_id);
                startActivity(DemandActivity.class, b);
                break;
            case R.id.tv_change:
                Intent intent = new Intent(context, ChangeActivity.class);
                Bundle bundle = new Bundle();
                // Reads the id straight from the launch intent rather than from the subject_id
                // field; both come from the same extra.
                bundle.putInt("subject_id", getIntent().getExtras().getInt("subject_id"));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.Return:
                finish();
                break;
        }
    }


    /**
     * Sets up the horizontal contract image strip; a tap on an item's image view opens a preview
     * of the matching contractStr entry.
     */
    private void init() {
        //合同
        initRecyclerView(rv, LinearLayoutManager.HORIZONTAL);
        adapter = new Iv_Icon_Adapter(context);
        rv.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                if (view.getId() == R.id.image) {//图片
                    // contractStr holds only relative keys, so the storage host is prepended here;
                    // the quote and site lists in init2 and init3 are used without a prefix.
                    String url = "https://oss.supply.example/" + contractStr.get(position);
                    XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, url, true);
                }
            }
        });

    }

    /**
     * Quote image strip; the click looks up the tapped position in the field list, which getData
     * replaces on each load.
     */
    private void init2() {
        initRecyclerView(rv2, LinearLayoutManager.HORIZONTAL);
        adapter2 = new Image_Icon_Adapter(context);
        rv2.setAdapter(adapter2);
        adapter2.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                if (view.getId() == R.id.image) {//图片
                    XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, list.get(position), true);
                }
            }
        });
    }

    /**
     * Site image strip; it works the same way as init2 but reads imgList.
     */
    private void init3() {
        initRecyclerView(rv3, LinearLayoutManager.HORIZONTAL);
        adapter3 = new Image_Icon_Adapter(context);
        rv3.setAdapter(adapter3);
        adapter3.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                if (view.getId() == R.id.image) {//图片
                    XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, imgList.get(position), true);
                }
            }
        });
    }

    /**
     * Both pull-to-refresh and load-more are turned off, so this list shows quote records only
     * when getData fills it.
     */
    private void init4() {
        initXRecyclerView(xrv);
        adapter4 = new UnderwayAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        xrv.setAdapter(adapter4);
    }

    /**
     * File list: tapping a row takes that row's FileInfo from the adapter and passes its file_url
     * to downloadFile.
     */
    private void init5() {
        initRecyclerView(rv_document);
        fileAdapter = new FileAdapter(context);
        fileAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FileInfo info = fileAdapter.getItem(position);
                String fileUrl = info.getFile_url();
                downloadFile(fileUrl);
            }
        });
        rv_document.setAdapter(fileAdapter);
    }

    /**
     * Starts a GET download of one attached file into a folder chosen by identity, and reports
     * progress to the log and the result in a toast.
     */
    public void downloadFile(String fileUrl) {
        boolean isOk = PermissionHelper.hasReadWritePermissions(context);
        // Without permission, it asks for permission and returns without downloading; the user
        // must tap the file again once permission is granted.
        if (!isOk) {
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }
        // Supplier accounts save under DOWNLOAD_PATH plus "G-" and the phone number, sub-accounts
        // under "GZ-" plus the phone number; any other identity saves directly into DOWNLOAD_PATH.
        String filePath = ConfigInfo.DOWNLOAD_PATH;
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                filePath = ConfigInfo.DOWNLOAD_PATH + "G-" + UserManager.getInstance().getPhone();
                break;
            case "SupplierChild":
                filePath = ConfigInfo.DOWNLOAD_PATH + "GZ-" + UserManager.getInstance().getPhone();
                break;
        }
        // Only the target folder is given; the file name argument is null.
        fileCallBack = new FileCallback(filePath, null) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1 and is turned into a whole percent, e.g. 0.437 becomes
                // 43 after the int cast. It is only logged, not shown to the user.
                int progress1 = (int) (progress.fraction * 100);
                LogUtil.e(tag, "下载进度=" + progress1);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                String filepath = file.getAbsolutePath();
                // Cuts the external storage root from the path so the toast shows a shorter path,
                // e.g. /storage/emulated/0/Download/a.pdf is shown as /Download/a.pdf.
                filepath = filepath.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                ToastUtil.longshow(context, "下载成功,存储地址\n" + filepath);
            }

        };
        // file_url from the list goes through HttpUtils.getHttpUrl before the request. The request
        // is tagged with this activity like the detail request.
        OkGo.<File>get(HttpUtils.getHttpUrl(fileUrl))
                .tag(this)
                .execute(fileCallBack);

    }

    /**
     * Loads the subject detail and fills every section of the screen; onResume calls it, so it
     * runs again on each return.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true for this response, the body is left unread and
                    // the screen keeps its previous content.
                    if (onResult(json)) {
                        return;
                    }
                    JSONObject body = json.getJSONObject("body");
                    int is_block = body.getIntValue("is_block");
                    // Only 0 and 1 change the status text (in progress, or in progress and
                    // frozen); any other value leaves the old text in place.
                    switch (is_block) {
                        case 0:
                            tv_status.setText("进行中");
                            break;
                        case 1:
                            tv_status.setText("进行中（冻结中）");
                            break;
                    }

                    // Both amounts are cut to whole numbers before display and before the ratio,
                    // e.g. 45.9 is shown and counted as 45. actually_amount is parsed from a
                    // string, while expect_total is read as a float.
                    float actuallyAmountF = Float.parseFloat(body.getString("actually_amount"));
                    int ActuallyAmount = (int) actuallyAmountF;
                    tv_actually_amount.setText(ActuallyAmount + " / ");
                    float expectTotalF = body.getFloatValue("expect_total");
                    int ExpectTotal = (int) expectTotalF;
                    tv_expect_total2.setText(ExpectTotal + "");
                    int colors[] = new int[]{context.getResources().getColor(R.color.color_ff8247),
                            context.getResources().getColor(R.color.color_ff3e31)};
                    circle_progress_bar.setGradientColors(colors);//设置渐变的颜色
                    // The percent comes from the truncated ints: actual 45 of expected 60 gives
                    // 75. An expected total of 0 gives 0 instead of dividing by zero.
                    float progress = ExpectTotal == 0 ? 0 : ActuallyAmount * 1.0f / ExpectTotal * 100;
                    // Up to 100 the ring keeps a scale of 100. Above it the maximum is raised to
                    // the value itself, e.g. 150 of 100 gives 150 out of 150, so the ring is shown
                    // full rather than overflowing.
                    if (progress <= 100) {
                        circle_progress_bar.setMaxValue(100);
                    } else {
                        circle_progress_bar.setMaxValue(progress);
                    }
                    circle_progress_bar.setValue(progress, true);

                    String subjectName = body.getString("subject_name");
                    tv_subject_name.setText(subjectName);

                    // Each of the three optional names hides both its row and its divider view
                    // when empty, and shows both again when present; the show branch matters
                    // because the screen is reused across reloads.
                    String otherName1 = body.getString("other_name1");
                    if (StringUtil.isEmpty(otherName1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(otherName1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }

                    String otherName2 = body.getString("other_name2");
                    if (StringUtil.isEmpty(otherName2)) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(otherName2);
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }

                    String otherName3 = body.getString("other_name3");
                    if (StringUtil.isEmpty(otherName3)) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(otherName3);
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }

                    String demander = body.getString("demander");
                    tv_developer.setText(demander);

                    String subjectAddress = body.getString("subject_address");
                    tv_subject_address.setText(subjectAddress);

                    String subjectType = body.getString("subject_type");
                    tv_subject_type.setText(subjectType);

                    // A missing or badly formed start time is caught and leaves startDate null,
                    // and that null is what gets formatted. Only the date part of the server's
                    // date-time is shown.
                    Date startDate = null;
                    try {
                        startDate = DateUtils.stringToDate(body.getString("start_time"), "yyyy-MM-dd HH:mm:ss");
                    } catch (Exception e) {
                    }
                    String startTimeText = DateUtils.formatDate(startDate, "yyyy-MM-dd");
                    tv_start_time.setText(startTimeText);

                    String model = body.getString("model");
                    tv_model.setText(model);

                    Date endDate = null;
                    try {
                        endDate = DateUtils.stringToDate(body.getString("end_time"), "yyyy-MM-dd HH:mm:ss");
                    } catch (Exception e) {
                    }
                    String endTimeText = DateUtils.formatDate(endDate, "yyyy-MM-dd");
                    tv_end_time.setText(endTimeText);

                    String contract = body.getString("contract");
                    // When the contract string gives no images the whole section is hidden, but
                    // the adapter keeps its old items; it is cleared and refilled only when there
                    // is data.
                    contractStr = ProjectUtil.getImageListFromString(contract);
                    if (ListUtil.isEmpty(contractStr)) {
                        ll_contract.setVisibility(View.GONE);
                    } else {
                        ll_contract.setVisibility(View.VISIBLE);
                        adapter.clear();
                        adapter.addDataList(contractStr);
                        adapter.notifyDataSetChanged();
                    }

                    // percent and is_rise come from the nested "quote" object. For is_rise, 0
                    // means a downward change from the local guide price and 1 an upward one;
                    // other values leave the old text in place.
                    JSONObject quote = body.getJSONObject("quote");
                    String percent = quote.getString("percent");
                    tv_percent.setText(percent);

                    int is_rise = quote.getIntValue("is_rise");
                    switch (is_rise) {
                        case 0:
                            tv_is_rise.setText("工程所在地信息指导价下浮");
                            break;
                        case 1:
                            tv_is_rise.setText("工程所在地信息指导价上浮");
                            break;
                    }

                    String quoteImg = body.getString("quote_img");
                    // The quote image list replaces the field the rv2 click listener reads, so a
                    // click always looks up the latest load.
                    list = JSON.parseArray(quoteImg, String.class);
                    if (ListUtil.isEmpty(list)) {
                        ll_message1.setVisibility(View.GONE);
                    } else {
                        ll_message1.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        adapter2.addDataList(list);
                        adapter2.notifyDataSetChanged();
                    }

                    // Both coordinates are kept here and stored in the shared UserManager.
                    longitude = body.getFloatValue("longitude");
                    UserManager.getInstance().setLongitude(longitude);

                    latitude = body.getFloatValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);

                    String img = body.getString("img");
                    imgList = JSON.parseArray(img, String.class);
                    if (ListUtil.isEmpty(imgList)) {
                        ll_message.setVisibility(View.GONE);
                    } else {
                        ll_message.setVisibility(View.VISIBLE);
                        adapter3.clear();
                        adapter3.addDataList(imgList);
                        adapter3.notifyDataSetChanged();
                    }

                    String quoteRecord = body.getString("quote_record");
                    // Quote records are parsed straight into UnderwayAdapterInfo beans; an empty
                    // or missing array hides the list.
                    List<UnderwayAdapterInfo> parseArray = JSON.parseArray(quoteRecord, UnderwayAdapterInfo.class);
                    if (ListUtil.isEmpty(parseArray)) {
                        xrv.setVisibility(View.GONE);
                    } else {
                        xrv.setVisibility(View.VISIBLE);
                        adapter4.clear();
                        adapter4.addDataList(parseArray);
                        adapter4.notifyDataSetChanged();
                    }
                    // Whether the change entry is shown depends only on the result of
                    // PermissionUtil.isAuthority(3), checked again on every load.
                    boolean authority = PermissionUtil.isAuthority(3);
                    if (authority) {
                        ll_change.setVisibility(View.VISIBLE);
                    } else {
                        ll_change.setVisibility(View.GONE);
                    }

                    String quote_file = body.getString("quote_file");
                    // File entries become FileInfo beans for the document list; each row's
                    // file_url is what downloadFile later receives.
                    List<FileInfo> fileList = JSON.parseArray(quote_file, FileInfo.class);
                    if (ListUtil.isEmpty(fileList)) {
                        ll_document.setVisibility(View.GONE);
                    } else {
                        ll_document.setVisibility(View.VISIBLE);
                        fileAdapter.clear();
                        fileAdapter.addDataList(fileList);
                        fileAdapter.notifyDataSetChanged();
                    }

                    // pay_type decides which payment rows, labels and dividers are visible. Values
                    // 1, 2 and 3 set every row they touch, and any other value leaves the previous
                    // layout in place.
                    int pay_type = body.getIntValue("pay_type");
                    switch (pay_type) {
                        // Cash: shows the settlement ratio and time limit rows, and hides the
                        // property compensation and explanation rows.
                        case 1://现金
                            tv_way.setText("现金");
                            ll_with_rates.setVisibility(View.VISIBLE);
                            ll_with_aging.setVisibility(View.VISIBLE);
                            String pay_rate = body.getString("pay_rate");
                            tv_with_rates.setText(pay_rate + " %");
                            String pay_way = body.getString("pay_way");
                            tv_with_aging.setText(pay_way + "(结款时限开始时间为结款申请通过后开始计算)");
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
                        // Property compensation only: shows the price percentage and explanation,
                        // and hides the cash rows. tv_compe is not set on this path.
                        case 2://房产抵偿
                            tv_way.setText("房产抵偿");
                            String house_price = body.getString("house_price");
                            tv_comp.setText(house_price + " %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            String pay_type_dec2 = body.getString("pay_type_dec");
                            tv_explain.setText(pay_type_dec2);

                            ll_comp.setVisibility(View.VISIBLE);
                            ll_explain.setVisibility(View.VISIBLE);
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        // Cash plus property: shows every payment row and divider. Each label is
                        // set here because the same TextViews carry different captions in case 1.
                        case 3://现金加房产抵偿
                            tv_way.setText("现金加房产抵偿");
                            ll_with_rates.setVisibility(View.VISIBLE);
                            ll_with_aging.setVisibility(View.VISIBLE);
                            ll_compensate.setVisibility(View.VISIBLE);
                            ll_comp.setVisibility(View.VISIBLE);
                            ll_explain.setVisibility(View.VISIBLE);
                            view4.setVisibility(View.VISIBLE);
                            view5.setVisibility(View.VISIBLE);
                            view6.setVisibility(View.VISIBLE);
                            view7.setVisibility(View.VISIBLE);
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            String house_rate = body.getString("house_rate");
                            tv_compensate.setText(house_rate + " %");
                            String house_price1 = body.getString("house_price");
                            tv_comp.setText(house_price1 + " %");
                            String pay_way1 = body.getString("pay_way");
                            tv_with_aging.setText(pay_way1 + "(结款时限开始时间为结款申请通过后开始计算)");
                            String pay_rate1 = body.getString("pay_rate");
                            tv_with_rates.setText(pay_rate1 + " %");
                            String pay_type_dec = body.getString("pay_type_dec");
                            tv_explain.setText(pay_type_dec);
                            break;
                    }

                }

                // Network or parse failures end up here: the response is logged and a generic
                // failure toast is shown, and the old content stays on screen.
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
        // getExtras is expected to be present; the id is read again on every call.
        subject_id = extras.getInt("subject_id");

        // Supplier and sub-account identities each use their own subject_detail endpoint. Any
        // other identity leaves the base empty.
        String baseUtl = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                baseUtl = "https://mobile.supply.example/test_api/Supplier/subject_detail";
                break;
            case "SupplierChild":
                baseUtl = "https://mobile.supply.example/test_api/SupplierChild/subject_detail";
                break;
        }
        String url = baseUtl +
                "?subject_id=" + subject_id;
        // subject_id goes in the query string and the token as a POST parameter. The request is
        // tagged with this activity.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", token)
                .execute(callback);
    }

}
