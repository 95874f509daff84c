/*
 * Shows the details of one subject loaded by its id: contract images, names, dates, payment terms,
 * quote images and documents the user can download. onCreate binds the views and sets up three
 * lists: contract images in xrv, quote images in rv and documents in rv_document. onResume calls
 * getData each time the screen comes to the front, so the data reload after returning from another
 * screen. getData posts the subject id and the user token to an endpoint chosen by the user's
 * identity. One shared StringCallback then fills the views and adapters and hides each section
 * whose data are empty. contractStr and imgList keep the last loaded lists so the click listeners
 * can map a tapped position back to its image, and downloadFile saves a tapped document into a
 * per-user folder.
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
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
import com.garrotix.app.supply.second.bean.FileInfo;
import com.garrotix.app.utils.HttpUtils;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.io.File;
import java.util.Date;
import java.util.List;

public class Shortlist2Activity extends BaseActivity {
    @BindView(R.id.xrv)
    RecyclerView xrv;
    private Iv_Icon_Adapter adapter;
    /**
     * Relative contract image paths from the last response, in the same order as the contract
     * adapter's data; the contract click listener indexes it by adapter position.
     */
    List<String> contractStr;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.ll_document)
    LinearLayout ll_document;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;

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
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;

    @BindView(R.id.ll_contract)
    LinearLayout ll_contract;

    @BindView(R.id.tv_is_rise)
    TextView tv_is_rise;
    /**
     * Quote image entries from the last response, indexed by position in the quote image listener
     * and used there without any prefix.
     */
    List<String> imgList;
    /**
     * Subject coordinates from the last response (0 when the field is absent); getData also stores
     * them in UserManager, and the map screen is started with no extras.
     */
    float longitude;

    float latitude;

    @BindView(R.id.rv)
    RecyclerView rv;

    private Image_Icon_Adapter adapter2;

    @BindView(R.id.rv_document)
    RecyclerView rv_document;

    FileAdapter fileAdapter;


    /**
     * setContentView must run before ButterKnife.bind so the bound views exist, and the three init
     * methods must create the adapters before onResume, which calls adapter.clear.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortlist2);

        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        init2();
        init3();
    }

    /**
     * Only the contract adapter is emptied here before the reload; the quote image and document
     * adapters are cleared only when a response with data arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.clear();
        getData();
    }

    /**
     * The ll_site case is last, so its missing break lets nothing fall through.
     */
    @OnClick({R.id.Return, R.id.ll_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;

            case R.id.ll_site:
                startActivity(MapActivity.class);
        }

    }


    /**
     * Sets up the contract image list; the listener previews a tapped image from contractStr at
     * the same position.
     */
    private void init() {
        initRecyclerView(xrv, 0);
        adapter = new Iv_Icon_Adapter(context);
        xrv.setAdapter(adapter);

        this.adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int Tag) {
                switch (view.getId()) {
                    case R.id.image:
                        // Contract entries are stored as relative paths, so a fixed host prefix is
                        // added before previewing; an entry "a/b.jpg" is previewed as prefix +
                        // "a/b.jpg".
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, "https://oss.supply.example/" + contractStr.get(position), true);
                        break;
                }
            }
        });
    }

    /**
     * Sets up the quote image list; unlike the contract list, its entries are passed to the
     * preview unchanged.
     */
    private void init2() {
        initRecyclerView(rv, 0);
        adapter2 = new Image_Icon_Adapter(context);
        rv.setAdapter(adapter2);

        this.adapter2.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int Tag) {
                switch (view.getId()) {
                    case R.id.image:
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, imgList.get(position), true);
                        break;
                }
            }
        });
    }

    /**
     * Sets up the document list; tapping a row passes that FileInfo's file_url to downloadFile.
     */
    private void init3() {
        initRecyclerView(rv_document);
        fileAdapter = new FileAdapter(context);
        fileAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String url = fileAdapter.getItem(position).getFile_url();
                downloadFile(url);
            }
        });
        rv_document.setAdapter(fileAdapter);
    }

    /**
     * Created on the first getData call and reused for every later reload; its handlers write
     * straight into this activity's fields and views.
     */
    StringCallback callback;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    // When onResult returns true, the rest of the handler is skipped and no view
                    // is changed.
                    if (onResult(data)) {
                        return;
                    }
                    JSONObject body = data.getJSONObject("body");

                    String contract = body.getString("contract");
                    // The contract string is split into a list by ProjectUtil; an empty result
                    // hides the whole contract section instead of showing an empty list.
                    contractStr = ProjectUtil.getImageListFromString(contract);
                    if (ListUtil.isEmpty(contractStr)) {
                        ll_contract.setVisibility(View.GONE);
                    } else {
                        ll_contract.setVisibility(View.VISIBLE);
                        adapter.clear();
                        adapter.addDataList(contractStr);
                        adapter.notifyDataSetChanged();
                    }

                    // contract_status picks the title text for status 0, 1 or 2; getIntValue reads
                    // an absent field as 0, and any other value leaves the previous title in
                    // place.
                    switch (body.getIntValue("contract_status")) {
                        case 0:
                            tv_title.setText("通过初审,等待上传信息确认函");
                            break;
                        case 1:
                            tv_title.setText(" 已上传信息确认函,  等待审核");
                            break;
                        case 2:
                            tv_title.setText("审核已通过,等待项目开始");
                            break;

                    }
                    longitude = body.getFloatValue("longitude");
                    // The coordinates are kept in UserManager as well as in the fields, so the
                    // latest subject's location survives outside this activity.
                    UserManager.getInstance().setLongitude(longitude);
                    latitude = body.getFloatValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);

                    String subject_name = body.getString("subject_name");
                    tv_subject_name.setText(subject_name);
                    String other_name1 = body.getString("other_name1");
                    // Each of the three optional names shows its row and its divider only when
                    // non-empty; the three checks are independent, so name 3 can show while name 1
                    // is hidden.
                    if (StringUtil.isEmpty(other_name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }
                    if (StringUtil.isEmpty(body.getString("other_name2"))) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);

                    } else {
                        tv_name2.setText(body.getString("other_name2"));
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }
                    if (StringUtil.isEmpty(body.getString("other_name3"))) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(body.getString("other_name3"));
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }
                    String model = body.getString("model");
                    tv_model.setText(model);
                    float expect_total1 = body.getFloatValue("expect_total");
                    // The float is printed with Java's default formatting, so a total of 1200
                    // shows as "1200.0  立方".
                    tv_expect_total.setText(expect_total1 + "  立方");
                    String demander = body.getString("demander");
                    tv_developer.setText(demander);
                    String subject_address = body.getString("subject_address");
                    tv_subject_address.setText(subject_address);
                    String subject_type = body.getString("subject_type");
                    tv_subject_type.setText(subject_type);

                    // A parse failure is swallowed and leaves start_time null, which is still
                    // passed to formatDate; a "yyyy-MM-dd HH:mm:ss" value is shown as its
                    // "yyyy-MM-dd" part.
                    Date start_time = null;
                    try {
                        start_time = DateUtils.stringToDate(body.getString("start_time"), "yyyy-MM-dd HH:mm:ss");
                    } catch (Exception e) {
                    }
                    String start_times = DateUtils.formatDate(start_time, "yyyy-MM-dd");
                    tv_start_time.setText(start_times);
                    // Same parse-and-shorten step as the start time, with the same handling when
                    // parsing fails.
                    Date end_time = null;
                    try {
                        end_time = DateUtils.stringToDate(body.getString("end_time"), "yyyy-MM-dd HH:mm:ss");
                    } catch (Exception e) {
                    }
                    String end_times = DateUtils.formatDate(end_time, "yyyy-MM-dd");
                    tv_end_time.setText(end_times);

                    // pay_type 1 is cash, 2 is property compensation, and 3 is both. Each case
                    // sets the visibility of every row and divider it touches, because the same
                    // views are reused on each reload. Any other value leaves them as the layout
                    // or the previous load left them.
                    int pay_type = body.getIntValue("pay_type");
                    switch (pay_type) {
                        case 1:
                            tv_way.setText("现金");
                            ll_with_rates.setVisibility(View.VISIBLE);
                            ll_with_aging.setVisibility(View.VISIBLE);
                            tv_with_rates.setText(body.getString("pay_rate") + " %");
                            // pay_way gets a fixed note that the settlement period starts counting
                            // once the settlement application is approved.
                            tv_with_aging.setText(body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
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
                        // Property only: house_price is shown as a percentage of the opening
                        // price, and the cash rate and period rows are hidden.
                        case 2:
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(body.getString("house_price") + " %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(body.getString("pay_type_dec"));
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
                        // Cash plus property: every row and divider is shown, and the rate and
                        // period labels are renamed to refer to the cash portion only.
                        case 3:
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
                            tv_compensate.setText(body.getString("house_rate") + " %");
                            tv_comp.setText(body.getString("house_price") + " %");
                            tv_with_aging.setText(body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(body.getString("pay_rate") + " %");

                            tv_explain.setText(body.getString("pay_type_dec"));
                            break;
                    }

                    JSONObject quote = body.getJSONObject("quote");


                    // is_rise 0 means the local guide price is lowered and 1 means it is raised;
                    // an absent field reads as 0, and other values keep the old text.
                    switch (quote.getIntValue("is_rise")) {
                        case 0:
                            tv_is_rise.setText("工程所在地信息指导价下浮");
                            break;

                        case 1:
                            tv_is_rise.setText("工程所在地信息指导价上浮");
                            break;
                    }
                    // percent is shown as sent, with no "%" added here, unlike the payment rates
                    // above.
                    String percent = quote.getString("percent");
                    tv_percent.setText(percent);

                    String quote_img = body.getString("quote_img");

                    // quote_img holds a JSON array of strings; a missing or empty array hides the
                    // quote image section.
                    imgList = JSON.parseArray(quote_img,String.class);
                    if (ListUtil.isEmpty(imgList)) {
                        ll_message.setVisibility(View.GONE);
                    } else {
                        ll_message.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        adapter2.addDataList(imgList);
                        adapter2.notifyDataSetChanged();
                    }

                    String quote_file = body.getString("quote_file");
                    // quote_file holds a JSON array of FileInfo objects; only a non-empty list
                    // shows the document section and replaces the adapter's rows.
                    List<FileInfo> list = JSON.parseArray(quote_file, FileInfo.class);
                    if (ListUtil.isEmpty(list)) {
                        ll_document.setVisibility(View.GONE);
                    } else {
                        ll_document.setVisibility(View.VISIBLE);
                        fileAdapter.clear();
                        fileAdapter.addDataList(list);
                        fileAdapter.notifyDataSetChanged();
                    }
                }

                // A network or server failure only logs and shows a toast; the views keep whatever
                // the previous load put in them.
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };

        }
        // subject_id comes from the extras of the launching intent; Bundle.getInt returns 0 when
        // the key is absent.
        Bundle extras = getIntent().getExtras();
        int subject_id = extras.getInt("subject_id");
        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        String URL = "";
        // Only the two identities handled here select an endpoint; any other identity leaves URL
        // as an empty string.
        switch (identity) {
            case "Supplier":
                URL = "https://mobile.supply.example/test_api/Supplier/subject_detail";
                break;
            case "SupplierChild":
                URL = "https://mobile.supply.example/test_api/SupplierChild/subject_detail";
                break;
        }
        // The subject id goes in the query string and the token as a form parameter, and the
        // request is tagged with this activity.
        PostRequest<String> stringPostRequest = OkGo.<String>post(URL + "?subject_id=" + subject_id).tag(this);
        stringPostRequest.params("token", token);
        stringPostRequest.execute(callback);
    }


    /**
     * Replaced by a new callback on every download, so it always refers to the latest request.
     */
    FileCallback fileCallBack;

    /**
     * 下载文档
     *
     * @param url
     */
    public void downloadFile(String url) {
        // Without storage permission the method asks for it and returns; the user has to tap the
        // document again after granting it.
        if (!PermissionHelper.hasReadWritePermissions(context)) {
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }

        // The target folder depends on the identity and the phone number: a Supplier with phone
        // "123" saves into DOWNLOAD_PATH + "G-123", and a SupplierChild into DOWNLOAD_PATH +
        // "GZ-123". Any other identity leaves path empty, so files go directly into DOWNLOAD_PATH.
        String identity = UserManager.getInstance().getIdentity();
        String path = "";
        switch (identity) {
            case "Supplier":
                path = "G-" + UserManager.getInstance().getPhone();
                break;
            case "SupplierChild":
                path = "GZ-" + UserManager.getInstance().getPhone();
                break;
        }
        // A null file name leaves the choice of file name to OkGo's FileCallback.
        fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH + path, null) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1 and is scaled and truncated to a whole percent, so
                // 0.375 logs 37.
                int weight = (int) (progress.fraction * 100);
                LogUtil.e(tag, "下载进度=" + weight);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                File body = response.body();
                String absolutePath = body.getAbsolutePath();
                // Removes the external storage root from the saved path so the toast shows a
                // shorter path: "/storage/emulated/0/Download/x.pdf" becomes "/Download/x.pdf".
                String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                String localPath = absolutePath.replace(externalStoragePath, "");
                ToastUtil.longshow(context, "下载成功,存储地址\n" + localPath);

            }

        };
        // The stored file_url is passed through HttpUtils.getHttpUrl before the GET, and the
        // request is tagged with this activity like the detail request.
        GetRequest<File> fileGetRequest = OkGo.<File>get(HttpUtils.getHttpUrl(url)).tag(this);
        fileGetRequest.execute(fileCallBack);

    }


}
