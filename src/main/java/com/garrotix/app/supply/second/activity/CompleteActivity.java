/*
 * Shows the details of one supply subject, picked by the subject_id extra of the launching intent,
 * for a supplier or a branch supplier. onCreate binds the views and sets up adapters for three
 * image lists, a drawing-file list and a change-record list. Each onResume posts a detail request;
 * the shared callback fills the text rows, shows or hides rows by pay_type and by whether each
 * list came back empty, and stores the parsed lists in fields. The image click listeners read
 * those same fields, and tapping a drawing file downloads it into a folder named from the user's
 * identity and phone.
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
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Uses context, tag, initRecyclerView, onResult and startActivity(Class) from BaseActivity, since
 * none of them is declared here.
 */
public class CompleteActivity extends BaseActivity {

    @BindView(R.id.ll_name)LinearLayout ll_name;
    @BindView(R.id.ll_name2)LinearLayout ll_name2;
    @BindView(R.id.ll_name3)LinearLayout ll_name3;
    /**
     * ll_with_rates and ll_with_aging are shown for pay_type 1 and 3 only, ll_compensate for 3
     * only, and ll_comp with ll_explain for 2 and 3.
     */
    @BindView(R.id.ll_with_rates)LinearLayout ll_with_rates;
    @BindView(R.id.ll_with_aging)LinearLayout ll_with_aging;
    @BindView(R.id.ll_compensate)LinearLayout ll_compensate;
    @BindView(R.id.ll_explain)LinearLayout ll_explain;
    @BindView(R.id.ll_comp)LinearLayout ll_comp;
    @BindView(R.id.ll_project)LinearLayout ll_project;
    /**
     * view to view3 follow the three name rows; view4 to view7 are switched by the pay_type
     * branches in getData.
     */
    @BindView(R.id.view)View view;
    @BindView(R.id.view2)View view2;
    @BindView(R.id.view3)View view3;
    @BindView(R.id.view4)View view4;
    @BindView(R.id.view5)View view5;
    @BindView(R.id.view6)View view6;
    @BindView(R.id.view7)View view7;
    @BindView(R.id.tv_name1)TextView tv_name1;
    @BindView(R.id.tv_name2)TextView tv_name2;
    @BindView(R.id.tv_name3)TextView tv_name3;
    @BindView(R.id.tv_expect_total)TextView tv_expect_total;
    @BindView(R.id.tv_developer)TextView tv_developer;
    @BindView(R.id.tv_subject_address)TextView tv_subject_address;
    @BindView(R.id.tv_subject_type)TextView tv_subject_type;
    @BindView(R.id.tv_with_rates)TextView tv_with_rates;
    @BindView(R.id.tv_rates)TextView tv_rates;
    @BindView(R.id.tv_aging)TextView tv_aging;
    @BindView(R.id.tv_with_aging)TextView tv_with_aging;
    @BindView(R.id.tv_compensate)TextView tv_compensate;
    @BindView(R.id.tv_compe)TextView tv_compe;
    @BindView(R.id.tv_comp)TextView tv_comp;
    @BindView(R.id.tv_explain)TextView tv_explain;
    @BindView(R.id.tv_model)TextView tv_model;
    @BindView(R.id.tv_start_time)TextView tv_start_time;
    @BindView(R.id.tv_end_time)TextView tv_end_time;
    @BindView(R.id.tv_subject_name)TextView tv_subject_name;
    /**
     * Shown only when quote_file parses to a non-empty list.
     */
    @BindView(R.id.ll_document)LinearLayout ll_document;//工程图纸
    @BindView(R.id.rv_document)RecyclerView rv_document;//工程图纸
    FileAdapter fileAdapter;
    @BindView(R.id.tv_way)TextView tv_way;
    @BindView(R.id.tv_quit)TextView tv_quit;

    @BindView(R.id.tv_is_rise)TextView tv_is_rise;//是否上浮
    @BindView(R.id.tv_percent)TextView tv_percent;//询价百分比
    @BindView(R.id.rv3)RecyclerView rv3;//询价单照片

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    /**
     * Read once in init from the intent extras; Bundle.getInt gives 0 when the key is absent.
     */
    int subject_id;
    /**
     * Overwritten on every response and also copied into UserManager.
     */
    float longitude,latitude;//经纬度
    /**
     * The preview listener in init indexes this list by adapter position, so it must hold the same
     * items that were last given to adapter.
     */
    List<String> imgList;
    /**
     * Holds relative paths: adapter2 gets them as they are, and only the preview prepends the
     * fixed host.
     */
    List<String> contractStr;

    private Image_Icon_Adapter adapter;
    private Iv_Icon_Adapter adapter2;

    @BindView(R.id.ll_message)LinearLayout ll_message;//上传留言图片
    @BindView(R.id.ll_contract)LinearLayout ll_contract;//上传合同照片

    private Image_Icon_Adapter adapter3;
    /**
     * Read by the quote-photo preview in init3; inside the success callback, a local of the same
     * name hides this field from the change-record step on.
     */
    List<String> list;//询价单照片

    //接口
    StringCallback callback;
    /**
     * Replaced with a new callback on every download.
     */
    FileCallback fileCallBack;

    /**
     * Lists the quote_record entries, the change records.
     */
    UnderwayAdapter adapter5;
    @BindView(R.id.ll_change)LinearLayout ll_change;//变更记录
    @BindView(R.id.rv_change)RecyclerView rv_change;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come before initRecyclerView and the init methods, because every
        // @BindView field is null until it runs.
        setContentView(R.layout.activity_complete);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        initRecyclerView(rv,0);
        initRecyclerView(rv2,0);
        initRecyclerView(rv3,0);
        // init must run first among these because it reads subject_id, which getData later sends;
        // init2 to init5 only need the bound views.
        init();
        init2();
        init3();
        init4();
        init5();
    }

    /**
     * Reloads on every return to the foreground, for example after coming back from MapActivity,
     * so the screen always shows the latest server data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @OnClick({R.id.Return,R.id.img_site})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.Return:this.finish();break;
            // Starts MapActivity with no extras; the coordinates reach it only through what
            // getData stored in UserManager.
            case R.id.img_site:startActivity(MapActivity.class);break;
        }
    }

    //工程照片
    private void init() {
        Bundle bundle = getIntent().getExtras();
        // A missing extra leaves subject_id at 0, which is then sent as the query value.
        subject_id = bundle.getInt("subject_id");
        adapter = new Image_Icon_Adapter(context);
        rv.setAdapter(adapter);
        // Only taps on the R.id.image child react; other views in the item are ignored.
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int viewType) {
                int id = v.getId();
                if (id == R.id.image) {
                    XpopupImagePreviewUtil.imagePreview(context, (ImageView) v,imgList.get(position),true);
                }
            }
        });
    }

    //合同照片
    private void init2() {
        adapter2 = new Iv_Icon_Adapter(context);
        rv2.setAdapter(adapter2);
        // Same pattern as init, but previews the contract path with the fixed host in front.
        adapter2.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int viewType) {
                int id = v.getId();
                if (id == R.id.image) {
                    XpopupImagePreviewUtil.imagePreview(context, (ImageView) v,"https://oss.supply-app.example/" + contractStr.get(position), true);
                }
            }
        });
    }

    //询价单照片
    private void init3() {
        adapter3 = new Image_Icon_Adapter(context);
        rv3.setAdapter(adapter3);
        adapter3.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int viewType) {
                int id = v.getId();
                if (id == R.id.image) {
                    // Uses the field list, which holds the parsed quote_img paths.
                    XpopupImagePreviewUtil.imagePreview(context, (ImageView) v,list.get(position), true);
                }
            }
        });
    }

    //项目图纸
    private void init4() {
        // The drawing and change lists use the one-argument overload of initRecyclerView, while
        // the three image lists pass a second argument of 0.
        initRecyclerView(rv_document);
        fileAdapter = new FileAdapter(context);
        fileAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The stored URL may be partial; downloadFile resolves it through
                // HttpUtils.getHttpUrl.
                String file_url = fileAdapter.getItem(position).getFile_url();
                downloadFile(file_url);
            }
        });
        rv_document.setAdapter(fileAdapter);
    }

    //变更记录
    private void init5() {
        initRecyclerView(rv_change);
        adapter5=new UnderwayAdapter(context);
        rv_change.setAdapter(adapter5);
    }

    /**
     * Sends the detail request for subject_id; all screen content comes from its success callback.
     */
    private void getData() {
        // The callback is built on the first call only and reused by later onResume calls, so it
        // must not capture per-call state.
        if (null == callback) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // If onResult returns true, the response has already been handled as a
                    // non-success and nothing on screen changes.
                    if (onResult(json)) {
                        return;
                    }
                    JSONObject object = json.getJSONObject("body");

                    //变更项目名称
                    String name1 = object.getString("other_name1");
                    // An empty or missing other_name1 hides both the row and its paired view, so a
                    // name that disappears on reload also clears from screen.
                    if (!StringUtil.isEmpty(name1)) {
                        tv_name1.setText(name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    } else {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    }
                    if (!StringUtil.isEmpty(object.getString("other_name2"))) {
                        tv_name2.setText(object.getString("other_name2"));
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    }
                    if (!StringUtil.isEmpty(object.getString("other_name3"))) {
                        tv_name3.setText(object.getString("other_name3"));
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    } else {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    }

                    //预计总方量
                    float expect_total = object.getFloatValue("expect_total");
                    tv_expect_total.setText(expect_total+"立方");
                    //开发商
                    tv_developer.setText(object.getString("demander"));
                    //地址
                    tv_subject_address.setText(object.getString("subject_address"));
                    //房产类型
                    tv_subject_type.setText(object.getString("subject_type"));
                    //付款方式
                    int pay_type=object.getIntValue("pay_type");
                    // Each branch sets every affected row and label because the TextViews are
                    // shared: case 3 writes different label text into tv_rates and tv_aging than
                    // case 1 does. Any other pay_type leaves the rows as the previous response or
                    // the layout left them.
                    switch (pay_type){
                        // Cash only: shows the rate and term rows and hides every property row;
                        // pay_rate 30 is shown as "30 %".
                        case 1:tv_way.setText("现金");
                            ll_with_rates.setVisibility(View.VISIBLE);
                            ll_with_aging.setVisibility(View.VISIBLE);
                            tv_with_rates.setText(object.getString("pay_rate")+" %");
                            tv_with_aging.setText(object.getString("pay_way")+"(结款时限开始时间为结款申请通过后开始计算)");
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
                        // Property offset only: shows the offset price and the explanation, and
                        // hides the cash rows and ll_compensate.
                        case 2:tv_way.setText("房产抵偿");
                            tv_comp.setText(object.getString("house_price")+" %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(object.getString("pay_type_dec"));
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
                        // Case 3 shows every row, since it uses both the cash and the property terms.
                        case 3:tv_way.setText("现金加房产抵偿");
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
                            tv_compensate.setText(object.getString("house_rate")+" %");
                            tv_comp.setText(object.getString("house_price")+" %");
                            tv_with_aging.setText(object.getString("pay_way")+"(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(object.getString("pay_rate")+" %");
                            tv_explain.setText(object.getString("pay_type_dec"));
                            break;
                    }
                    //机型要求
                    String model=object.getString("model");
                    tv_model.setText(model);
                    //合同开始时间-合同结束时间
                    Date start=null,end=null;
                    // A failed parse is swallowed, so a missing or malformed start_time leaves
                    // start null and the rest of the screen still fills.
                    try {
                        start=DateUtils.stringToDate(object.getString("start_time"),"yyyy-MM-dd HH:mm:ss");
                    }catch (Exception e){

                    }
                    // Reformats with the pattern yyyy-MM-dd, so the time of day parsed above is
                    // dropped from the display.
                    String start_time= DateUtils.formatDate(start,"yyyy-MM-dd");
                    tv_start_time.setText(start_time);
                    try {
                        end=DateUtils.stringToDate(object.getString("end_time"),"yyyy-MM-dd HH:mm:ss");
                    }catch (Exception e){
                    }
                    String end_time=DateUtils.formatDate(end,"yyyy-MM-dd");
                    tv_end_time.setText(end_time);
                    //项目名称
                    tv_subject_name.setText(object.getString("subject_name"));
                    //经度longitude
                    longitude=object.getFloatValue("longitude");
                    UserManager.getInstance().setLongitude(longitude);
                    //纬度latitude
                    latitude=object.getFloatValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);

                    //宣传照片
                    String img = object.getString("img");
                    // img holds a JSON array of image URLs, and the result also replaces imgList
                    // for the preview listener.
                    imgList = JSON.parseArray(img, String.class);
                    // An empty list only hides the section; the adapter keeps its old items, which
                    // stay hidden.
                    if (ListUtil.isEmpty(imgList)){
                        ll_message.setVisibility(View.GONE);
                    }else {
                        ll_message.setVisibility(View.VISIBLE);
                        adapter.clear();
                        adapter.addDataList(imgList);
                        adapter.notifyDataSetChanged();
                    }

                    //合同照片
                    String contract = object.getString("contract");
                    // Unlike img, contract is parsed by ProjectUtil, and its entries are the
                    // relative paths used by init2.
                    contractStr = ProjectUtil.getImageListFromString(contract);
                    if (ListUtil.isEmpty(contractStr)){
                        ll_contract.setVisibility(View.GONE);
                    }else {
                        ll_contract.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        adapter2.addDataList(contractStr);
                        adapter2.notifyDataSetChanged();
                    }

                    //询价单费用等于
                    JSONObject quote = object.getJSONObject("quote");
                    // percent is shown as the raw string, with no unit appended.
                    tv_percent.setText(quote.getString("percent"));
                    int is_rise=quote.getIntValue("is_rise");
                    // 0 selects the downward-float text and 1 the upward-float text; any other
                    // value keeps the previous text.
                    switch (is_rise){
                        case 0:tv_is_rise.setText("工程所在地信息指导价下浮");break;
                        case 1:tv_is_rise.setText("工程所在地信息指导价上浮");break;
                    }

                    //询价单照片
                    String quoteImg = object.getString("quote_img");
                    // This section has no visibility toggle: the adapter is always cleared and
                    // notified, so an empty or missing quote_img gives an empty list on screen.
                    list = JSON.parseArray(quoteImg, String.class);
                    adapter3.clear();
                    if (!ListUtil.isEmpty(list)){
                        adapter3.addDataList(list);
                    }
                    adapter3.notifyDataSetChanged();

                    //变更记录
                    List<UnderwayAdapterInfo> list=JSON.parseArray(object.getString("quote_record"), UnderwayAdapterInfo.class);
                    if (ListUtil.isEmpty(list)) {
                        ll_change.setVisibility(View.GONE);
                    } else {
                        ll_change.setVisibility(View.VISIBLE);
                        adapter5.clear();
                        adapter5.addDataList(list);
                        adapter5.notifyDataSetChanged();
                    }

                    //工程图纸
                    List<FileInfo> list_1 = JSON.parseArray(object.getString("quote_file"), FileInfo.class);
                    if (ListUtil.isEmpty(list_1)) {
                        ll_document.setVisibility(View.GONE);
                    } else {
                        ll_document.setVisibility(View.VISIBLE);
                        fileAdapter.clear();
                        fileAdapter.addDataList(list_1);
                        fileAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+response+"="+"Exception="+response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // token goes in the form body, and identity picks which of the two detail endpoints is
        // used.
        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        String url="";
        // Supplier, the head factory, and SupplierChild, the branch factory, use separate
        // endpoints that share the same path ending.
        switch (identity){
            case "Supplier"://总厂
                url="https://mobile.supply-app.example/test_api/Supplier/subject_detail";
                break;
            case "SupplierChild"://分厂
                url="https://mobile.supply-app.example/test_api/SupplierChild/subject_detail";
                break;
        }
        // The request is tagged with this activity so OkGo can cancel it by tag. subject_id
        // travels in the query string even though this is a POST; token goes in the form body.
        OkGo.<String>post(url+"?subject_id="+subject_id).tag(this)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 文件下载
     */
    public void downloadFile(String content) {
        // Without read and write permission, this asks for it and returns, so the user has to tap
        // the file again after granting.
        if (!PermissionHelper.hasReadWritePermissions(context)) {
            ToastUtil.shortshow(context,"请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }
        //创建保存下载文件的文件夹
        String folder="";
        // The folder under DOWNLOAD_PATH is "G-" plus the phone for Supplier and "GZ-" plus the
        // phone for SupplierChild, so the two kinds of account keep their files apart.
        String identity= UserManager.getInstance().getIdentity();
        switch (identity){
            case "Supplier":folder="G-"+UserManager.getInstance().getPhone();break;
            case "SupplierChild":folder="GZ-"+UserManager.getInstance().getPhone();break;
        }
        // Passing null as the file name leaves naming to OkGo, which takes it from the response or
        // the URL.
        fileCallBack=new FileCallback(ConfigInfo.DOWNLOAD_PATH+folder,null) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1 and the cast truncates it, so 0.375 is logged as 37.
                int percent=(int)(progress.fraction*100);
                LogUtil.e(tag,"下载进度="+percent);
            }
            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                super.onError(response);
            }
            @Override
            public void onSuccess(Response<File> response) {
                String path = response.body().getAbsolutePath();
                // Removes the external storage root from the front of the path, so the toast shows
                // only the part below it, starting with DOWNLOAD_PATH's remainder and the identity
                // folder.
                path=path.replace(Environment.getExternalStorageDirectory().getAbsolutePath(),"");
                ToastUtil.longshow(context,"下载成功,存储地址\n"+path);
            }
        };
        // Tagging with this activity lets OkGo cancel the download by the same tag as the detail
        // request.
        OkGo.<File>get(HttpUtils.getHttpUrl(content)).tag(this).execute(fileCallBack);
    }
}
