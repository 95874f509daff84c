/*
 * Collects the fields of a new order demand and posts it as one JSON body to a create_order
 * endpoint. The user picks a project first. Its click handler sets subject_id, rebuilds the
 * supplier, assigned-model and all-model dialogs, requests data for them with that id, loads the
 * project address into the map fragment and clears everything chosen for the previous project.
 * Each model row combines the shown model, volume, pumped flag, model_id, source status and the
 * selected attributes, and is added to modelArrayAdapter. On submit, SupplierData and CheckData
 * validate, then UpData splits the rows by status into two JSON arrays.
 */
package com.garrotix.app.build.me.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.DateUtils;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baiduditu.fragment.FragmentBaiDuSelectAdr3;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.audit.adapter.PopupWindowAdapter;
import com.garrotix.app.build.audit.bean.ToAuditAdapterInfo;
import com.garrotix.app.build.home.activity.Main4Activity;
import com.garrotix.app.build.me.adapter.AssignModelAdapter;
import com.garrotix.app.build.me.adapter.AttrAdapter;
import com.garrotix.app.build.me.adapter.ModelArrayAdapter;
import com.garrotix.app.build.me.adapter.PostDemandAdapter;
import com.garrotix.app.build.me.adapter.SupplierAdapter;
import com.garrotix.app.build.me.bean.AttrAdapterInfo;
import com.garrotix.app.build.me.bean.ModelAdapterInfo;
import com.garrotix.app.build.me.bean.PostDemandAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.FilterRepeatUtil;
import com.garrotix.app.utils.PhoneUtil;
import com.garrotix.app.utils.timeCompareUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//发布需求
public class PostDemandActivity extends BaseActivity {


    /**
     * Anchor for the attribute popup; each tap toggles mPopWindow between shown and dismissed.
     */
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    /**
     * List inside the popup, found in initPopupWindow; attrData fills its adapter with attributes
     * deduplicated by name.
     */
    RecyclerView xrv;   //气泡提示
    private PopupWindow mPopWindow;
    PopupWindowAdapter adapter2;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;  //型号数量集合rv

    @BindView(R.id.et_max)
    EditText et_max;     //分配型号显示数量 et

    @BindView(R.id.tv_model)
    TextView tv_model;    //分配型号tv

    /**
     * 1 when the model was confirmed in the assigned-model dialog, 2 when it came from the
     * all-model dialog. It is copied into each row at add time, and UpData uses it to route the
     * row into one of its two payload arrays.
     */
    int status; //判断选择的模型类型
    @BindView(R.id.tv_name)
    TextView tv_name;     //需求名称

    @BindView(R.id.edit_text)
    EditText edit_text;   //备注

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;    //结束时间tv

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;   //开始时间tv

    @BindView(R.id.et_search_address)
    EditText et_search_address;    //收货地址

    @BindView(R.id.tv_set)
    TextView tv_set;        //分配型号集合的rv是否显示

    @BindView(R.id.rv)
    RecyclerView rv;   //所要的属性
    AttrAdapter attrAdapter; //所要的属性adapter
    AssignModelAdapter assignModelAdapter; //指定型号   次dialog的adapter
    AssignModelAdapter allDialogAdapter; //全部型号     次dialog的adapter

    @BindView(R.id.tv_name2)
    TextView tv_name2;          //供应商名称   确定

    /**
     * Attributes ticked for the row being composed. It holds the attrAdapter items themselves,
     * added on check and removed on uncheck, and it is cleared after each successful add.
     */
    ArrayList<AttrAdapterInfo> attrList = new ArrayList<>();


    /**
     * Read only when a row is added, so each row keeps the value that was set at that moment; it
     * stays 1 until rb2 is tapped.
     */
    int is_beng = 1;   //是否泵送   1.是   2.否

    @BindView(R.id.scrollView)
    ScrollView scrollView;


    View customDialogView;    //指定供应商跳转底部布局的dialogview

    Dialog customDialog;      //指定供应商跳转底部布局的dialog

    Dialog supperDialog;      //指定项目跳转底部布局的dialog

    View supperDialogView;    //指定项目跳转底部布局的dialogview

    TextView tv_del;     //x

    RecyclerView rv_supper;
    RecyclerView rv_super_visor;

    /**
     * Project list from the last successful getSubjectData response that had entries.
     */
    List<PostDemandAdapterInfo> Arraylist;   //项目集合
    /**
     * Supplier list from the last supplier response. SupplierData refuses when it is null or
     * empty, which blocks the model dialog, the supplier dialog and submit.
     */
    List<PostDemandAdapterInfo> list;   //供应商集合
    PostDemandAdapter postDemandAdapter;   //指定供应商 dialog的adapter
    SupplierAdapter supplierAdapter;        //指定项目 dialog的adapter

    RecyclerView rv_model;    //指定型号dialogrv
    Dialog modelDialog; //指定型号dialog
    /**
     * Written by both pickers' callbacks. UpData and CheckData read the times from the TextViews
     * instead.
     */
    public String start_time;    //开始时间
    public String end_time;     //结束时间
    View modelDialogView;       //指定型号dialogview
    ImageView iv_delete;      //叉叉
    TextView tv_submit;       //提交
    TextView tv_other;        //添加其他型号

    /**
     * Pending choice in the assigned-model dialog. A tap sets it, confirm copies it into tv_model,
     * and close, switch and confirm all reset it to "".
     */
    String model;   //型号

    ModelArrayAdapter modelArrayAdapter;   //型号接收adapter

    Dialog allModelDialog;  //全部型号dialog
    RecyclerView rv_model_list;   //全部型号dialog的rv
    View allModelDialogView;     //全部型号dialog的view
    ImageView iv_cancel;  //关闭
    /**
     * Pending choice in the all-model dialog, handled the same way as model.
     */
    String allModel;      //选择的型号
    TextView tv_quit;     //确定
    TextView tv_but;       //重新选择
    TimePickerView montDayPicker;   //开始时间 控件

    TimePickerView montDayPicker2;    //结束时间 控价
    /**
     * 0 means no supplier is chosen. The supplier item click sets it, a project change resets it,
     * and CheckData rejects 0.
     */
    int sid = 0;   //供应商id

    /**
     * 0 means no project is chosen. The supplier, model, all-model and address requests append it
     * to their query, so it must be set before they start.
     */
    int subject_id = 0;   //项目id


    FragmentBaiDuSelectAdr3 fmMain;  //地址选择


    /**
     * Overwritten by the latest tap in either model dialog, and copied into a row only when tv_add
     * is pressed.
     */
    int model_id;   //返回的model的id



    /**
     * Order matters here. ButterKnife.bind must run before any bound view is touched.
     * initPopupWindow and attrInit must create adapter2 and attrAdapter before attrData's response
     * fills them. initFragment creates fmMain, which getAddress and UpData use later. ModelInit
     * creates modelArrayAdapter, which the project click handler and checkData use. The supplier
     * and model dialogs are not built here; they are built when a project is picked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_demand);
        ButterKnife.bind(this);
        // init() was already called from initPopupWindow; this second call replaces adapter2 and
        // xrv's adapter with fresh instances before any attribute data arrives.
        initSystemBar(R.color.background_white, true);     //状态栏
        initPopupWindow();
        init();                //气泡提示
        SupplierDialog();      //指定项目跳转的dialog
        getSubjectData();      //指定项目跳转的dialog接口
        attrInit();            //所要的属性
        attrData();            //所要的属性接口
        initDatePicker();      //开始时间
        initDatePicker2();     //结束时间
        initFragment();        //地图
        ModelInit();           //型号集合rv
    }


    /**
     * Single dispatcher for the activity's own buttons. The model dialogs' buttons with the same
     * ids are handled by their own listeners.
     */
    @OnClick({R.id.Return,R.id.rb2,R.id.ima_icon,R.id.rb,R.id.tv_submit,R.id.ll_supper,R.id.ll_model,R.id.ll_supervisor,R.id.ll_start_time,R.id.ll_end_time,R.id.tv_add})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.Return:
                finish();
                break;               //返回
            case R.id.ima_icon:      //气泡提示
                if(mPopWindow.isShowing()){
                    mPopWindow.dismiss();
                }else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
            // The row object is built before validation and is simply dropped when checkData
            // fails.
            case R.id.tv_add:
                //添加
                ModelAdapterInfo temp = new ModelAdapterInfo();
                temp.setModel(tv_model.getText().toString());
                temp.setAmount(et_max.getText().toString());
                temp.setIs_beng(is_beng);
                temp.setStatus(status);
                temp.setModel_id(model_id);
                if (!checkData()){
                    return;
                }
                // Each selected attribute is copied into a new ORDER_ATTR so the row keeps its own
                // list after attrList.clear() below; two ticked attributes give two entries.
                ArrayList<ModelAdapterInfo.ORDER_ATTR> temp2 = new ArrayList<>();
                for (int i = 0; i < attrList.size(); i++) {
                    AttrAdapterInfo temp3 = attrList.get(i);
                    //这个属性等于添加的属性
                    ModelAdapterInfo.ORDER_ATTR temp4 = new ModelAdapterInfo.ORDER_ATTR();
                    temp4.setAttr_id(temp3.getAttr_id());
                    temp4.setAttr_name(temp3.getAttr_name());
                    temp4.setPrice(temp3.getPrice());
                    temp2.add(temp4);
                }
                //然后把属性集合添加到模型中
                temp.setOrder_attr(temp2);
                modelArrayAdapter.addData(temp);
                // tv_set is the header shown only while at least one row exists; the row delete
                // handler in ModelInit hides it again.
                if (!ListUtil.isEmpty(modelArrayAdapter.getList())) {
                    tv_set.setVisibility(View.VISIBLE);
                }
                modelArrayAdapter.notifyDataSetChanged();
                //清空重新加载
                tv_model.setText(null);
                et_max.setText(null);
                attrList.clear();
                attrData();
                break;
            case R.id.rb:    //是否泵送 是
                is_beng = 1;
                break;
            case R.id.rb2:   //是否泵送 否
                is_beng = 2;
                break;

            // supperDialog is created in onCreate, so this works before a project is chosen.
            case R.id.ll_supper:   //指定项目
                supperDialog.show();
                break;
            // The subject_id check in SupplierData also keeps modelDialog from being shown before
            // the project click handler has created it.
            case R.id.ll_model:     //分配型号
                if (!SupplierData()){
                    return;
                }
                modelDialog.show();
                break;
            // Same guard as above; customDialog exists only after a project has been picked.
            case R.id.ll_supervisor:   //指定供应商
                if (!SupplierData()){
                     return;
                }

                customDialog.show();
                break;
            case R.id.ll_start_time:     //开始时间
                montDayPicker.show();
                break;
            case R.id.ll_end_time:     //结束时间
                montDayPicker2.show();
                break;
            // Three gates in order: project and supplier list present, then every form field, then
            // the upload.
            case R.id.tv_submit:      //提交
                if (!SupplierData()){
                    return;
                }
                if (!CheckData()){
                    return;
                }
                UpData();
                break;
        }
    }

    /**
     * Validates only the pending row, not the whole form. The model text must be non-empty and the
     * volume non-empty. The volume must also pass PhoneUtil.isZero, and the failure message asks
     * for a positive integer. A row whose model text equals one already added is refused, so each
     * model appears at most once; to change it, delete that row and add it again.
     */
    public boolean checkData() {
        String temp0 = tv_model.getText().toString();   //型号
        if (StringUtils.isEmpty(temp0)) {
            ToastUtil.shortshow(context, "请选择型号");
            return false;
        }
        if (StringUtils.isEmpty(et_max.getText().toString())) {  //方量
            ToastUtil.shortshow(context, "请输入方量");
            return false;
        }
        if (!PhoneUtil.isZero(et_max.getText().toString())) {
           ToastUtil.shortshow(context,"方量请输入正整数!");
           return false;
        }
        // Compares display text only, so the same text picked from either dialog counts as a
        // duplicate.
        for (int i = 0; i < modelArrayAdapter.getList().size(); i++) {   //循环是否出现相同的型号
            ModelAdapterInfo temp = modelArrayAdapter.getList().get(i);
            if (temp0.equals(temp.getModel())) {
                ToastUtil.shortshow(context, "您已经添加过此型号的信息，不可重复添加，若之前添加的信息有误，请先删除对应信息再次添加!");
                return false;
            }
        }
        return true;
    }


    //指定项目
    //**************************************************************************************************
    private void SupplierDialog() {
        // Builds the project picker once. Its RecyclerView and adapter are set up by SupplierInit
        // before the Dialog object wraps the view.
        supperDialogView = getLayoutInflater().inflate(R.layout.supplier_dialog, null);
        rv_supper = supperDialogView.findViewById(R.id.rv_supper);
        tv_del = supperDialogView.findViewById(R.id.tv_del);
        tv_del.setOnClickListener(new View.OnClickListener() {   //X
            @Override
            public void onClick(View v) {
                // Dismiss only; the selection state is left as it was.
                supperDialog.dismiss();
            }
        });

        SupplierInit();                                  //指定项目 跳转的dialog中的rv


        supperDialog = new Dialog(this, R.style.dialog_transparent_close_false);    //指定项目dialog
        supperDialog.setContentView(supperDialogView);
        Window window = supperDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Dialog width is 90% of the screen width, truncated; for example, 1080 px gives 972 px.
        // The dialog is pinned to the bottom with height fitted to its content.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        supperDialog.getWindow().setAttributes(params);
    }

    /**
     * 指定项目弹出底部  dialog
     */
    private void SupplierInit() {
        // Configures the project list and its click handler. The handler reads supperDialog only
        // on click, so it is fine that the Dialog is created after this method returns.
        initRecyclerView(rv_supper);
        getSubjectData();
        supplierAdapter = new SupplierAdapter(context);
        rv_supper.setAdapter(supplierAdapter);
        supplierAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                  // subject_id is assigned before the dialog builders below run, because the
                  // requests they start read this field into their URLs.
                  PostDemandAdapterInfo item = supplierAdapter.getItem(position);
                  subject_id = item.getSubject_id();
                  tv_supplier_name.setText(item.getSubject_name());   //项目
                  supperDialog.dismiss();
                  // Each builder inflates new views and a new adapter and requests data for the
                  // new subject_id, replacing the previous project's dialogs entirely.
                  SuperVisorDialog();                                         //供应商弹出的dialog
                  ModelDialog();                                            //型号弹出的dialog
                  AllModelDialog();                                         //全部型号弹出的dialog
                  // Loads the project address into the address field and map; it also installs the
                  // address watcher the first time.
                  getAddress();

                  // Clears the demand name along with the supplier choice; CheckData requires both
                  // again.
                  tv_name.setText("");         //名称
                  tv_name2.setText("");        //名称
                  sid = 0;
                  tv_model.setText(null);    //型号tv   质量
                  model = "";
                  et_max.setText(null);      //型号et   方量
                  allModel = "";
                  // Rows refer to the previous project's models, so every added row is discarded.
                  modelArrayAdapter.clear();                   //清空集合数据
                  modelArrayAdapter.notifyDataSetChanged();
                  tv_start_time.setText(null);  //开始时间
                  tv_end_time.setText(null);   //结束时间


        }});
    }

    /**
     * 指定项目跳转接口
     */
    StringCallback subjectCallback;
    /**
     * The callback is created on first use and reused for later requests. Its success path keeps
     * the old project list when the response list is empty.
     */
    private void getSubjectData() {
        if (subjectCallback == null) {
            subjectCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    // The single-argument onResult is inherited; a true return ends handling here,
                    // with no toast of its own.
                    if (onResult(result)) {
                        return;
                    }
                    JSONObject body = result.getJSONObject("body");
                    JSONArray Jlist = body.getJSONArray("list");
                    String s = Jlist.toString();
                    Arraylist = JSON.parseArray(s, PostDemandAdapterInfo.class);
                    if (!ListUtil.isEmpty(Arraylist)) {
                        supplierAdapter.clear();
                        supplierAdapter.addDataList(Arraylist);
                        supplierAdapter.notifyDataSetChanged();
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
        // This local shadows the field: project lookup for sub-accounts uses the subject_id stored
        // for the user, not the one picked in this screen.
        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        // Only the two identity values shown start a request; any other identity leaves the
        // project list empty.
        switch (identity) {
            case "CustomConstruction":   //甲方子账号
                url = "https://api.orders.example/test_api/DeveloperChild/get_subject?subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(subjectCallback);
                break;
            case "Construction":    //甲方账号
                url = "https://api.orders.example/test_api/Developer/get_subject";
                OkGo.<String>post(url).tag(this).params("token", token).execute(subjectCallback);
                break;
        }

    }


    // 气泡
    //**************************************************************************************************
    private void initPopupWindow() {
        View view =
                LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(view);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        xrv = view.findViewById(R.id.xrv);
        init();
    }

    /**
     * Attaches a new PopupWindowAdapter to xrv; attrData's callback later fills whichever adapter2
     * is current.
     */
    public void init() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }

    //指定供应商
    //**************************************************************************************************
    @BindView(R.id.tv_supplier_name)
    TextView tv_supplier_name;          //指定项目的名称


    /**
     * Runs on every project pick. It replaces customDialog and its adapter, so any earlier
     * supplier list on screen is discarded.
     */
    private void SuperVisorDialog() {
        customDialogView = getLayoutInflater().inflate(R.layout.super_visor_dialog, null);
        rv_super_visor = customDialogView.findViewById(R.id.rv_super_visor);
        SuperVisorDialogInit();                                  //指定供应商 跳转的dialog中的rv


        customDialog = new Dialog(this, R.style.dialog_transparent_close_false);    //指定供应商dialog
        customDialog.setContentView(customDialogView);
        Window window = customDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Same bottom, 90%-width layout as the project dialog.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(params);

    }

    /**
     * The supplier request is sent before postDemandAdapter is created. The request is
     * asynchronous, so the adapter assigned just below exists when the response is handled.
     */
    private void SuperVisorDialogInit() {
        initRecyclerView(rv_super_visor);
        getSuperVisorData();
        postDemandAdapter = new PostDemandAdapter(context);
        rv_super_visor.setAdapter(postDemandAdapter);
        postDemandAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PostDemandAdapterInfo item = postDemandAdapter.getItem(position);
                // CheckData checks both sid and the name shown in tv_name2, and both are set
                // together here.
                sid = item.getSid();
                tv_name2.setText(item.getSupplier());
                customDialog.dismiss();

            }
        });
    }

    //请求接口
    StringCallback stringCallback;
    /**
     * Fetches suppliers for the current subject_id. A failure reported by onResult(result, false)
     * is shown using the header's rspMsg text.
     */
    private void getSuperVisorData() {
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result , false)) {
                        JSONObject header = result.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        return;
                    }
                    JSONObject body = result.getJSONObject("body");
                    JSONArray Jlist = body.getJSONArray("list");
                    String s = Jlist.toString();

                    // The field is overwritten even with an empty list, and SupplierData then
                    // blocks model selection and submit for this project.
                    list = JSON.parseArray(s, PostDemandAdapterInfo.class);
                    if (!ListUtil.isEmpty(list)) {
                        postDemandAdapter.clear();
                        postDemandAdapter.addDataList(list);
                        postDemandAdapter.notifyDataSetChanged();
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
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        switch (identity) {
            case "CustomConstruction":   //甲方子账号
                url = "https://api.orders.example/test_api/DeveloperChild/get_supplier?subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(stringCallback);
                break;
            case "Construction":    //甲方账号
                url = "https://api.orders.example/test_api/Developer/get_supplier?subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(stringCallback);
                break;
        }
    }


    //指定型号adapter
    //**************************************************************************************************
    private void ModelDialog() {
        modelDialogView = getLayoutInflater().inflate(R.layout.model_dialog, null);
        rv_model = modelDialogView.findViewById(R.id.rv_model);
        iv_delete = modelDialogView.findViewById(R.id.iv_delete);     //关闭
        tv_submit = modelDialogView.findViewById(R.id.tv_submit);   //添加确定
        tv_other = modelDialogView.findViewById(R.id.tv_other);     //添加其他型号
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp = v.getId();
                switch (temp) {
                    case R.id.iv_delete:    //关闭
                        // Every way of leaving the dialog clears the pending choice and calls
                        // getModelData. The reload replaces the items with unchecked ones and
                        // prunes the all-model list against them.
                        model = "";
                        modelDialog.dismiss();
                        getModelData();
                        break;
                    // Switches to the all-model dialog; allModelDialog is built in the same
                    // project click handler, so it exists by the time this runs.
                    case R.id.tv_other:     //添加其他型号
                        model = "";
                        getModelData();
                        modelDialog.dismiss();
                        allModelDialog.show();
                        break;
                    case R.id.tv_submit:  //确定
                        // Confirm needs a tapped item; model_id was already set at tap time, so
                        // only the text and status are applied here.
                        if (StringUtil.isEmpty(model)) {
                            ToastUtil.shortshow(context, "请选择混凝土型号");
                        } else {
                            // Marks the next row as coming from the assigned list, which UpData
                            // sends under the "model" key.
                            status = 1;
                            tv_model.setText(model);
                            model = "";
                            modelDialog.dismiss();
                            getModelData();
                        }

                        break;
                }
            }
        };
        iv_delete.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_other.setOnClickListener(listener);

        Model_Init_dialog();

        modelDialog = new Dialog(this, R.style.dialog_transparent);    //指定型号dialog
        modelDialog.setContentView(modelDialogView);
        Window window = modelDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        modelDialog.getWindow().setAttributes(params);

    }

    /**
     * 指定型号弹出dialog
     */
    private void Model_Init_dialog() {
        initRecyclerViewWithGrid(rv_model, 3);
        getModelData();
        assignModelAdapter = new AssignModelAdapter(context);
        rv_model.setAdapter(assignModelAdapter);
        assignModelAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                for (int i = 0; i < assignModelAdapter.getList().size(); i++) {
                      ModelAdapterInfo item = assignModelAdapter.getItem(i);
                      if (position == i){
                            item.setChecked(true);
                      }else {
                            item.setChecked(false);
                      }
                }
                // Both the display text and the id come from the tapped item; the tap does not
                // touch tv_model until confirm.
                model = assignModelAdapter.getItem(position).getModel();
                model_id = assignModelAdapter.getItem(position).getModel_id();
                assignModelAdapter.notifyDataSetChanged();
            }
        });
    }


    //指定型号请求接口
    StringCallback modelCallback;
    /**
     * Reads the body's "model" array. When it is non-empty, it replaces the assigned list and
     * removes its models from the all-model list. An empty response changes neither list.
     */
    private void getModelData() {
        if (modelCallback == null) {
            modelCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result , false)) {
                        JSONObject header = result.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        return;
                    }
                    JSONObject body = result.getJSONObject("body");
                    JSONArray Jlist = body.getJSONArray("model");
                    String s = Jlist.toString();
                    List<ModelAdapterInfo> list = JSON.parseArray(s, ModelAdapterInfo.class);
                    if (!ListUtil.isEmpty(list)) {
                        assignModelAdapter.clear();
                        assignModelAdapter.addDataList(list);
                        assignModelAdapter.notifyDataSetChanged();
                        // The two model requests may return in either order. This branch handles
                        // the case where the all-model list is already filled; getAllModelData
                        // handles the other. Either way, the two dialogs end up showing disjoint
                        // sets.
                        if (allDialogAdapter != null && !ListUtil.isEmpty(allDialogAdapter.getList())) {
                            // The filter runs on a copy, so the clear() that follows acts on the
                            // adapter's list and not on the filter's input.
                            List<ModelAdapterInfo> remain = FilterRepeatUtil.filterList(new ArrayList<>(allDialogAdapter.getList()), list);
                            allDialogAdapter.clear();
                            if (!ListUtil.isEmpty(remain)) {
                                allDialogAdapter.addDataList(remain);
                            }
                            allDialogAdapter.notifyDataSetChanged();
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
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        switch (identity) {
            case "CustomConstruction":   //甲方子账号
                url = "https://api.orders.example/test_api/DeveloperChild/get_model?subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(modelCallback);
                break;
            case "Construction":    //甲方账号
                url = "https://api.orders.example/test_api/Developer/get_model?subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(modelCallback);
                break;
        }
    }


    //获取全部型号
    //**************************************************************************************************
    private void AllModelDialog() {
        allModelDialogView = getLayoutInflater().inflate(R.layout.all_model_dialog, null);
        rv_model_list = allModelDialogView.findViewById(R.id.rv_model_list);

        iv_cancel = allModelDialogView.findViewById(R.id.iv_cancel);  //弹出全部型号dialog关闭
        tv_quit = allModelDialogView.findViewById(R.id.tv_quit);      //弹出全部型号dialog确定按钮
        tv_but = allModelDialogView.findViewById(R.id.tv_but);        //弹出全部型号dialog重新选择按钮
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp = v.getId();
                switch (temp) {
                    case R.id.iv_cancel:    //关闭
                        allModel = "";
                        allModelDialog.dismiss();
                        getAllModelData();
                        break;
                    case R.id.tv_but:     //重新选择
                        // "Reselect" returns to the assigned-model dialog after clearing the
                        // pending choice and reloading this list.
                        allModel = "";
                        getAllModelData();
                        allModelDialog.dismiss();
                        modelDialog.show();
                        break;
                    case R.id.tv_quit:  //确定
                        if (StringUtil.isEmpty(allModel)) {
                            ToastUtil.shortshow(context, "请选择混凝土型号");
                        } else {
                            // Rows built after this are sent in the "add_model_array" payload and
                            // joined into "add_model".
                            status = 2;
                            tv_model.setText(allModel);
                            allModel = "";
                            allModelDialog.dismiss();
                            getAllModelData();
                          }

                          break;
                 }
            }
        };
        iv_cancel.setOnClickListener(listener);
        tv_quit.setOnClickListener(listener);
        tv_but.setOnClickListener(listener);

        All_ModelInit();

        allModelDialog = new Dialog(this, R.style.dialog_transparent);    //全部型号dialog
        allModelDialog.setContentView(allModelDialogView);
        Window window = allModelDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        allModelDialog.getWindow().setAttributes(params);

    }


    /**
     * 获取全部型号弹出 allModelDialog
     */
    private void All_ModelInit() {
        initRecyclerViewWithGrid(rv_model_list, 3);
        getAllModelData();
        allDialogAdapter = new AssignModelAdapter(context);
        allDialogAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                for (int i = 0; i < allDialogAdapter.getList().size(); i++) {
                      ModelAdapterInfo item = allDialogAdapter.getItem(i);
                      if (position == i){
                           item.setChecked(true);
                      }else {
                           item.setChecked(false);
                      }
                }
                // As in the assigned dialog, the last tap in either dialog decides model_id for
                // the next added row.
                model_id = allDialogAdapter.getItem(position).getModel_id();
                allModel = allDialogAdapter.getItem(position).getModel();
                allDialogAdapter.notifyDataSetChanged();
            }
        });
        rv_model_list.setAdapter(allDialogAdapter);
    }

    //获取全部型号请求接口
    StringCallback ModelCallback;
    /**
     * Fetches all models. For the main-account identity the URL carries no subject_id.
     */
    private void getAllModelData() {
        if (ModelCallback == null) {
            ModelCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result , false)) {
                        JSONObject header = result.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        return;
                    }
                    JSONObject body = result.getJSONObject("body");
                    JSONArray Jlist = body.getJSONArray("list");
                    String s = Jlist.toString();
                    List<ModelAdapterInfo> list = JSON.parseArray(s, ModelAdapterInfo.class);
                    //去重之前adapter里的数据和这次请求的数据
                    List<ModelAdapterInfo> list2 = FilterRepeatUtil.filterList(list, assignModelAdapter.getList());
                    // The list is cleared even when nothing remains, but notifyDataSetChanged is
                    // only called when items are added.
                    allDialogAdapter.clear();
                    if (!ListUtil.isEmpty(list2)) {
                        allDialogAdapter.addDataList(list2);
                        allDialogAdapter.notifyDataSetChanged();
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
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        switch (identity) {
            case "CustomConstruction":   //甲方子账号
                url = "https://api.orders.example/test_api/DeveloperChild/getAllModel?subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(ModelCallback);
                break;
            case "Construction":    //甲方账号
                url = "https://api.orders.example/test_api/Developer/getAllModel";
                OkGo.<String>post(url).tag(this).params("token", token).execute(ModelCallback);
                break;
        }
    }


    //所要的属性
    //**************************************************************************************************
    private void attrInit() {
        initRecyclerView(rv, 0);
        attrAdapter = new AttrAdapter(context);
        rv.setAdapter(attrAdapter);
        attrAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                AttrAdapterInfo item = attrAdapter.getItem(position);
                if (item.isChecked()) {
                    item.setChecked(false);
                    attrList.remove(item);          //每次点击添加一个属性，规定状态为选择状态不可重复点击添加，这样可以保证属性集合里面不会有重复的属性。
                } else {
                    item.setChecked(true);          //设为选中状态
                    attrList.add(item);            //把当前添加的属性添加到attrlist中
                }
                attrAdapter.notifyDataSetChanged();
            }
        });
    }


    //刚开始进入界面加载所要的属性
    StringCallback attrCallback;
    /**
     * Loads the selectable attributes on entry and after each row is added. One response feeds
     * both the attribute list and the popup.
     */
    private void attrData() {
        if (attrCallback == null) {
            attrCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result , false)) {
                        JSONObject header = result.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        return;
                    }
                    JSONObject body = result.getJSONObject("body");
                    JSONArray Jlist = body.getJSONArray("attr");
                    String s = Jlist.toString();
                    List<AttrAdapterInfo> list = JSON.parseArray(s, AttrAdapterInfo.class);
                    // An empty response keeps the previous items, including their checked flags,
                    // while attrList may already have been cleared by tv_add.
                    if (!ListUtil.isEmpty(list)) {
                        attrAdapter.clear();
                        attrAdapter.addDataList(list);
                        attrAdapter.notifyDataSetChanged();
                    }

                    // The same JSON text is parsed a second time into popup entries and collapsed
                    // by attribute name. The popup is replaced even when the result is empty.
                    List<ToAuditAdapterInfo.ORDER_ATTR> datas22 = JSON.parseArray(s, ToAuditAdapterInfo.ORDER_ATTR.class);
                    adapter2.clear();
                    adapter2.addDataList(buildAttrWayFourth(datas22));
                    adapter2.notifyDataSetChanged();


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
        // Shadows the field, so sub-account attribute lookup uses the stored subject_id, not the
        // project picked here.
        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        switch (identity) {
            case "CustomConstruction":   //甲方子账号
                url = "https://api.orders.example/test_api/DeveloperChild/get_attr?subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(attrCallback);
                break;
            case "Construction":    //甲方账号
                url = "https://api.orders.example/test_api/Developer/get_attr";
                OkGo.<String>post(url).tag(this).params("token", token).execute(attrCallback);
                break;
        }
    }

    //按属性名去重，保留第一次出现的属性
    public static List<ToAuditAdapterInfo.ORDER_ATTR> buildAttrWayFourth(List<ToAuditAdapterInfo.ORDER_ATTR> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getAttr_name().equals(list.get(i).getAttr_name())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }


    //型号已选型
    //**************************************************************************************************
    private void ModelInit() {
        initRecyclerView(rv_list);
        modelArrayAdapter = new ModelArrayAdapter(context);
        modelArrayAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                List<ModelAdapterInfo> list = modelArrayAdapter.getList();
                list.remove(position);
                if (ListUtil.isEmpty(list)) {
                    tv_set.setVisibility(View.GONE);
                } else {
                    tv_set.setVisibility(View.VISIBLE);
                }
                modelArrayAdapter.notifyDataSetChanged();
            }
        });
        rv_list.setAdapter(modelArrayAdapter);
    }


    //选择开始时间
    //**************************************************************************************************
    public void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        selectedDate.set(Calendar.DATE, selectedDate.get(Calendar.DATE) + 1);
        final OnTimeSelectListener listener = new OnTimeSelectListener() //选中事件回调
        {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same pattern that CheckData parses, so the text shown here can be read
                // back as a date.
                start_time = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                tv_start_time.setText(start_time);
            }
        };
        montDayPicker = new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(false)
                .setRangDate(selectedDate, null)
                .setDate(selectedDate)
                .setTitleBgColor(Color.WHITE)
                .setSubmitColor(Color.DKGRAY)
                .setCancelColor(Color.DKGRAY)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setContentTextSize(18)
                .setItemVisibleCount(4)
                .build();
    }

    //选择结束时间
    //**************************************************************************************************
    public void initDatePicker2() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        selectedDate.set(Calendar.DATE, selectedDate.get(Calendar.DATE) + 1);
        final OnTimeSelectListener listener = new OnTimeSelectListener() //选中事件回调
        {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Re-reads the start from the TextView so the comparison uses what is displayed,
                // which may be empty if no start was chosen.
                start_time = tv_start_time.getText().toString();
                end_time = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                // Codes 0 and 3 accept the end time, and 1 and 2 clear it with a toast. CheckData
                // repeats the comparison on submit, because the start can still change after the
                // end is chosen.
                int result = timeCompareUtil.timeCompare(start_time,end_time);
                switch (result){
                    case 0:
                           tv_end_time.setText(end_time);
                           break;
                    case 1:
                           ToastUtil.shortshow(context,"预计完成时间要大于开始运输时间!");
                           tv_end_time.setText(null);
                           break;
                    case 2:
                           ToastUtil.shortshow(context,"预计完成时间要大于开始运输时间!");
                           tv_end_time.setText(null);
                           break;
                    case 3:
                           tv_end_time.setText(end_time);
                           break;
                }
            }
        };
        montDayPicker2 = new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(false)
                .setRangDate(selectedDate, null)
                .setDate(selectedDate)
                .setTitleBgColor(Color.WHITE)
                .setSubmitColor(Color.DKGRAY)
                .setCancelColor(Color.DKGRAY)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setContentTextSize(18)
                .setItemVisibleCount(4)
                .build();
    }

    // 选择收货地址
    //**************************************************************************************************
    //项目地址请求接口
    StringCallback addressCallback;
    /**
     * Fetches the project's address and coordinates for the current subject_id, fills the address
     * field and moves the map fragment to that point.
     */
    private void getAddress() {
        if (addressCallback == null) {
            addressCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result , false)) {
                        JSONObject header = result.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        return;
                    }
                    JSONObject body = result.getJSONObject("body");
                    String subject_address = body.getString("subject_address");
                    // With no address returned, the field and map keep their previous values.
                    if (!StringUtil.isEmpty(subject_address)) {
                        et_search_address.setText(subject_address);
                        // The coordinates come back as strings; a missing or non-numeric value
                        // makes parseDouble throw before the map is moved.
                        double latitude = Double.parseDouble(body.getString("latitude"));
                        double longitude = Double.parseDouble(body.getString("longitude"));
                        fmMain.setLocationFromActivity(latitude, longitude);
                    }
                    // Called after setText, so the first address fill does not trigger a
                    // suggestion lookup. On later project changes the watcher is already
                    // installed, and filling the address also queries suggestions.
                    initSearch();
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
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        switch (identity) {
            case "CustomConstruction":   //甲方子账号
                url = "https://api.orders.example/test_api/DeveloperChild/get_address?subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(addressCallback);
                break;
            case "Construction":    //甲方账号
                url = "https://api.orders.example/test_api/Developer/get_address?subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(addressCallback);
                break;
        }
    }

    /**
     * 选择收货地址的fragment部分
     */
    private void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        fmMain = new FragmentBaiDuSelectAdr3();
        fmMain.setScroll_view(scrollView);
        transaction.add(R.id.fl_fragment, fmMain);
        transaction.show(fmMain);
        // commit only schedules the transaction; fmMain exists as an object at once, even before
        // the fragment is attached.
        transaction.commit();
    }

    /**
     * Ensures the TextWatcher is added once, although getAddress runs on every project pick.
     */
    boolean searchInited;
    public void initSearch() {
        if (searchInited) {
            return;
        }
        searchInited = true;
        et_search_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                String temp = edt.toString();
                // Empty text, as after clearing the field, sends no suggestion query.
                if (StringUtils.isEmpty(temp)) {
                    return;
                }
                // Every non-empty edit asks the fragment for suggestions, including text set by
                // code.
                fmMain.getSuggestionAddress(temp, null);
            }
        });


    }

    //提交上传
    //**************************************************************************************************
    StringCallback UpCallback;
    /**
     * Builds and posts the order. It assumes CheckData has passed: rows exist, times are set and
     * fmMain has a location.
     */
    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    // Only when the single-argument onResult returns false is success assumed; the
                    // screen then opens Main4Activity with code 5 and closes itself.
                    if (onResult(result)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "提交成功");
                    Bundle bundle = new Bundle();
                    bundle.putInt("code", 5);
                    startActivity(Main4Activity.class, bundle);
                    finish();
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
        String order_name = tv_name.getText().toString();    //需求名称
        String special_remark = edit_text.getText().toString();   //备注
        int subject_id = this.subject_id;       //项目id
        String start_time = tv_start_time.getText().toString();       //开始时间
        String end_time = tv_end_time.getText().toString();     //结束时间
        float temp = 0;
        // Total volume is the float sum of all rows. Rows "12" and "8.5" give 20.5, sent as
        // "20.5"; rows "12" and "8" give "20.0", because a float is concatenated.
        for (int i = 0; i < modelArrayAdapter.getList().size(); i++) {
            ModelAdapterInfo temp2 = modelArrayAdapter.getList().get(i);
            String amount = temp2.getAmount();
            float parseFloat = Float.parseFloat(amount);
            temp = temp + parseFloat;  //方量num相加
        }
        String amount = temp + "";      //方量
        String order_address = et_search_address.getText().toString();  //收货地址
        // Non-null here because CheckData rejects a null location before UpData is reached.
        LatLng selectLatLng = fmMain.getSelectLatLng();   //确定的经纬度
        double order_latitude = selectLatLng.latitude;
        double order_longitude = selectLatLng.longitude;


        List<ModelAdapterInfo> list1 = new ArrayList<>();
        List<ModelAdapterInfo> list2 = new ArrayList<>();
        for (int i = 0; i < modelArrayAdapter.getList().size(); i++) {
            ModelAdapterInfo item = modelArrayAdapter.getList().get(i);
            int status = item.getStatus();
            // Rows are routed by the status they were added with; a status other than 1 or 2 is
            // left out of both arrays.
            switch (status) {
                case 1:        //已选型
                    list1.add(item);
                    break;
                case 2:     //全部型号
                    list2.add(item);
                    break;
            }
        }
        List<String> list_4 = new ArrayList<>();     //全部型号
        for (int i = 0; i < list2.size(); i++) {
            list_4.add(list2.get(i).getModel());
        }

        // Joins the all-model names: a list printed as [A, B] becomes "A,B". Spaces inside a model
        // name are removed as well.
        String add_model = list_4.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");        //全部型号
        JSONArray array_2 = new JSONArray();     //已选型  jsonarray

        // Each assigned-model row becomes one object with its amount, attribute array, model,
        // is_beng and model_id.
        for (int i = 0; i < list1.size(); i++) {
            ModelAdapterInfo modelAdapterInfo = list1.get(i);

            JSONObject object = new JSONObject();
            object.put("amount", modelAdapterInfo.getAmount());   //方量
            JSONArray array = new JSONArray();        //数组  里面是属性
            List<ModelAdapterInfo.ORDER_ATTR> order_attr_list = modelAdapterInfo.getOrder_attr();
            for (int j = 0; j < order_attr_list.size(); j++) {     //属性循环
                ModelAdapterInfo.ORDER_ATTR order_attr = order_attr_list.get(j);
                JSONObject object2 = new JSONObject();
                object2.put("attr_id", order_attr.getAttr_id());   //属性id
                object2.put("attr_name", order_attr.getAttr_name());  //属性名
                object2.put("price", order_attr.getPrice());     //价格
                array.add(object2);
            }

            object.put("order_attr", array);   //属性array
            object.put("model", modelAdapterInfo.getModel());  //型号
            object.put("is_beng", modelAdapterInfo.getIs_beng());  //1.是  2.否
            object.put("model_id", modelAdapterInfo.getModel_id());  //model_id
            array_2.add(object);
        }
        String add_model_array = array_2.toJSONString();   //指定型号转化成json集合

        // Same object shape for the all-model rows, collected into a separate array.
        JSONArray array_3 = new JSONArray();    //全部型号  jsonarray
        for (int i = 0; i < list2.size(); i++) {
            ModelAdapterInfo modelAdapterInfo = list2.get(i);
            JSONArray array = new JSONArray();        //数组  里面是属性
            List<ModelAdapterInfo.ORDER_ATTR> order_attr_list = modelAdapterInfo.getOrder_attr();
            for (int j = 0; j < order_attr_list.size(); j++) {     //属性循环
                ModelAdapterInfo.ORDER_ATTR order_attr = order_attr_list.get(j);
                JSONObject object2 = new JSONObject();
                object2.put("attr_id", order_attr.getAttr_id());   //属性id
                object2.put("attr_name", order_attr.getAttr_name());  //属性名
                object2.put("price", order_attr.getPrice());     //价格
                array.add(object2);
            }
            JSONObject object = new JSONObject();
            object.put("amount", modelAdapterInfo.getAmount());
            object.put("order_attr", array);
            object.put("model", modelAdapterInfo.getModel());   //型号
            object.put("is_beng", modelAdapterInfo.getIs_beng());  //1.是  2.否
            object.put("model_id", modelAdapterInfo.getModel_id());  //model_id
            array_3.add(object);

        }

        String add_model_array2 = array_3.toJSONString();   //全部型号转化成json集合


        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        // Only the endpoint depends on identity; the body is the same for both.
        switch (identity) {
            case "CustomConstruction":   //甲方子账号
                url = "https://api.orders.example/test_api/DeveloperChild/create_order";
                break;
            case "Construction":    //甲方账号
                url = "https://api.orders.example/test_api/Developer/create_order";
                break;
        }

        // Unlike the list requests, which send the token as a form field, this request sends
        // everything, token included, as one JSON body. "model" carries the assigned rows,
        // "add_model_array" the all-model rows, and "add_model" their joined names.
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("order_name", order_name);
        params.put("special_remark", special_remark);
        params.put("subject_id", subject_id);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("amount", amount);
        params.put("add_model", add_model);
        params.put("model", add_model_array);
        params.put("add_model_array", add_model_array2);
        params.put("sid", sid);
        params.put("order_address", order_address);
        params.put("order_longitude", order_longitude);
        params.put("order_latitude", order_latitude);


        String json = params.toJSONString();

        OkGo.<String>post(url).tag(this).upJson(json).execute(UpCallback);
    }


    /**
     * Checks the whole form in a fixed order and stops at the first failure, showing its toast.
     * The order decides which message the user sees first.
     */
    public boolean CheckData() {      //判断没填写的项目
        if (subject_id == 0) {
            ToastUtil.shortshow(context, "请先选择项目!");
            return false;
        }

        String order_name = tv_name.getText().toString();  //需求名称
        if (StringUtils.isEmpty(order_name)) {
            ToastUtil.shortshow(context, "需求名称不能为空！");
            return false;
        } else {
            // The supplier check sits inside the name branch, so with an empty name only the name
            // message is shown.
            if (sid == 0) {
                ToastUtil.shortshow(context, "请指定供应商!");
                return false;
            }
            // The limit counts Java chars, so text outside the Basic Multilingual Plane uses two
            // per symbol.
            if (order_name.length() > 50) {
                ToastUtil.shortshow(context, "需求名称最多50字，请重新填写！");
                return false;
            }
        }

        String temp3 =tv_name2.getText().toString();
        if (StringUtils.isEmpty(temp3)){
            ToastUtil.shortshow(context,"您还未指定供应商!");
            return false;
        }

        String temp2 =et_search_address.getText().toString();
        if (StringUtils.isEmpty(temp2)){
            ToastUtil.shortshow(context,"您还未填写收货地址！");
            return false;
        }

        List<ModelAdapterInfo> list = modelArrayAdapter.getList();
        if (ListUtil.isEmpty(list)) {
            ToastUtil.shortshow(context,"您还没有添加需要的型号及数量！");
            return false;
           }

        String temp = tv_start_time.getText().toString();    //开始运输时间
        if (StringUtils.isEmpty(temp)) {
            ToastUtil.shortshow(context,"未选择具体开始运输时间！！");
            return false;
        }
        String temp2dd = tv_end_time.getText().toString();    //预计完成时间
        if (StringUtils.isEmpty(temp2dd)) {
            ToastUtil.shortshow(context,"未选择预计完成时间!");
            return false;
        }
        // Both texts come from the pickers in this exact pattern; the end must be strictly later,
        // so equal times fail.
        long start_time = DateUtils.parseDate(temp, "yyyy-MM-dd HH:mm:ss").getTime();
        long end_time = DateUtils.parseDate(temp2dd, "yyyy-MM-dd HH:mm:ss").getTime();
        long end = end_time - start_time;
        if (end<=0){
            ToastUtil.shortshow(context,"预计完成时间要大于开始运输时间!");
            return false;
        }



        // A null result means no location has been set in the fragment, whether from the project
        // address or a user choice.
        LatLng selectLatLng = fmMain.getSelectLatLng();   //确定的经纬度
        if (selectLatLng == null){
            ToastUtil.shortshow(context,"您填写的地址未获取到经纬度，请重试!");
            return false;
        }

        // The remark limit is 500 Java chars; an empty remark is allowed.
        if (edit_text.getText().toString().length()>500){
            ToastUtil.shortshow(context,"需求备注内容最多500字! ");
           return false;
        }


        return true;
    }

    /**
     * Lighter gate used before opening the model or supplier dialogs and before the full submit
     * check. It needs a picked project and a non-empty supplier list for it.
     */
    public boolean SupplierData() {
        if (subject_id==0){
            ToastUtil.shortshow(context,"请先选择项目!");
            return false;
        }
        if (ListUtil.isEmpty(list)){
           ToastUtil.shortshow(context,"没有可供选择的供应商!");
           return false;
        }
        return true;
    }
}
