/*
 * Builds and submits a new project publication form for a purchasing user. On create it asks the
 * server for the user's review status, and only when that status is 2 does it build the six party
 * pickers, the alias rows, three date pickers, the photo grid, four role-check grids, the map
 * fragment and the address search. Each picker loads its options from an endpoint chosen by the
 * user's identity. Form state lives in fields that click handlers and picker callbacks update.
 * Submit runs checkData, then uploads the photos, and the upload callback calls UpData, which
 * gathers every field into one POST and closes the screen on success.
 */
package com.garrotix.app.buyer.second.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;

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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.DateUtils;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baiduditu.fragment.FragmentBaiDuSelectAdr2;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.adapter.AliasAdapter;
import com.garrotix.app.buyer.second.adapter.AssignDialogAdapter;
import com.garrotix.app.buyer.second.adapter.AuditDialogAdapter;
import com.garrotix.app.buyer.second.adapter.DesigningDialogAdapter;
import com.garrotix.app.buyer.second.adapter.FinanceDialogAdapter;
import com.garrotix.app.buyer.second.adapter.ModerListAdapter;
import com.garrotix.app.buyer.second.adapter.PublishProjectAdapter;
import com.garrotix.app.buyer.second.adapter.SupervisorDialogAdapter;
import com.garrotix.app.buyer.second.adapter.TrackDialogAdapter;
import com.garrotix.app.buyer.second.bean.AliasAdapterInfo;
import com.garrotix.app.buyer.second.bean.AssignDialogAdapterInfo;
import com.garrotix.app.buyer.second.bean.AuditDialogAdapterInfo;
import com.garrotix.app.buyer.second.bean.DesigningDialogAdapterInfo;
import com.garrotix.app.buyer.second.bean.FinanceDialogAdapterInfo;
import com.garrotix.app.buyer.second.bean.ModelAdapterInfo;
import com.garrotix.app.buyer.second.bean.PublishProjectAdapterInfo;
import com.garrotix.app.buyer.second.bean.SupervisorDialogAdapterInfo;
import com.garrotix.app.buyer.second.bean.TrackDialogAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.photo.GridPhotoAdapter;
import com.garrotix.app.photo.GridPhotoDialog;
import com.garrotix.app.photo.GridPhotoInfo;
import com.garrotix.app.photo.GridPhotoManager;
import com.garrotix.app.photo.LoadingDialogUtils;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.PermissionUtil;
import com.garrotix.app.utils.PhoneUtil;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.utils.QRCodeUtil;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Relies on BaseActivity's context, tag, onResult, initRecyclerView and initRecyclerViewWithGrid
 * members. Every response callback here parses the body with fastjson and stops as soon as
 * onResult returns true for the parsed object.
 */
public class PublishProjectActivity extends BaseActivity {


        /**
         * Supervisor options from the server, with a 待定 row inserted at index 0. It stays null or
         * empty when the reply has no entries, and the ll_supervisor click then shows a no-data
         * toast instead of opening the dialog.
         */
        List<SupervisorDialogAdapterInfo> jl_list;
        SupervisorDialogAdapter supervisorAdapter;
        StringCallback SuperCallback;


        /**
         * Audit options, with 待定 first; when empty, the ll_audit click shows a toast instead of
         * opening the dialog.
         */
        List<AuditDialogAdapterInfo> sj_list;
        AuditDialogAdapter auditDialogAdapter;
        StringCallback auditCallback;


        /**
         * Tracking-audit options, with 待定 first; when empty, the ll_track_audit click shows a
         * toast instead of opening the dialog.
         */
        List<TrackDialogAdapterInfo> gzsj_list;
        TrackDialogAdapter trackDialogAdapter;
        StringCallback trackCallback;


        /**
         * Finance options, with 待定 first; when empty, the ll_finance click shows a toast instead
         * of opening the dialog.
         */
        List<FinanceDialogAdapterInfo> finance_list;
        FinanceDialogAdapter financeDialogAdapter;
        StringCallback financeCallback;

        /**
         * Settlement time limit used only for payment type 1. checkData rejects values above 24,
         * and UpData sends it as pay_way.
         */
        @BindView(R.id.edit_time)
        EditText edit_time;
        /**
         * Input group shown only for payment type 1. The iv_img click makes it visible, and the
         * other two payment-type clicks hide it.
         */
        @BindView(R.id.ll_money)
        LinearLayout ll_money;
        /**
         * Chosen start date as yyyy-MM-dd. It is cleared whenever a new quote cutoff is picked,
         * and it must fall on a later day than the cutoff.
         */
        @BindView(R.id.tv_start_time)
        TextView tv_start_time;
        /**
         * Chosen end date as yyyy-MM-dd. It is cleared when a new cutoff or a new start is
         * accepted, and it must be later than the start.
         */
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;

        @BindView(R.id.scrollView)
        ScrollView scrollView;
        /**
         * Estimated total volume. It is required, must pass PhoneUtil.isZero (whose failure toast
         * asks for a positive integer), and is sent as expect_total.
         */
        @BindView(R.id.et_number)
        EditText et_number;
        @BindView(R.id.et_name3)
        EditText et_name3;
        /**
         * Construction address typed by the user. Each non-empty change is forwarded to the map
         * fragment for suggestions, and the text is sent as subject_address.
         */
        @BindView(R.id.et_site)
        EditText et_site;
        /**
         * rb_1 to rb_5 behave as one radio group drawn with images. Each click sets the project
         * type string and shows icon_check on itself and icon_check2 on the other four.
         */
        @BindView(R.id.rb_1)
        ImageView rb_1;
        @BindView(R.id.rb_2)
        ImageView rb_2;
        @BindView(R.id.rb_3)
        ImageView rb_3;
        @BindView(R.id.rb_4)
        ImageView rb_4;
        @BindView(R.id.rb_5)
        ImageView rb_5;

        /**
         * Alias rows, holding at most three. Each row's name becomes one of other_name1 to
         * other_name3 on submit.
         */
        @BindView(R.id.rv)
        RecyclerView rv;
        AliasAdapter adapter;
        /**
         * Adds an alias row. It is hidden once three rows exist and shown again after a delete
         * drops the count below three.
         */
        @BindView(R.id.tv_add)
        TextView tv_add;

        /**
         * Quote cutoff shown as yyyy-MM-dd HH:mm:ss. Both the start and end pickers refuse to open
         * while it is empty, and the start check compares against it.
         */
        @BindView(R.id.tv_time)
        TextView tv_time;
        //项目类型
        String ange = "市政";
        /**
         * Start-date picker built by initDatePicker. montDayPicker2 picks the end date and
         * montDayPicker3 picks the quote cutoff; all three are built once and reused on every tap.
         */
        TimePickerView montDayPicker;
        TimePickerView montDayPicker2;
        TimePickerView montDayPicker3;
        /**
         * Scratch value shared by all three picker callbacks and overwritten on each pick. Its
         * format depends on which picker last ran: date only for start and end, date plus time for
         * the cutoff.
         */
        String dateStr;
        /**
         * Receives the same text the cutoff picker writes into tv_time. UpData reads tv_time
         * rather than this field.
         */
        public String cutoff_time;
        public String start_time;
        public String end_time;

        /**
         * Four-column grid of the chosen concrete models, filled by modelInit after the model
         * picker returns.
         */
        @BindView(R.id.rv_model)
        RecyclerView rv_model;


        //指定施工方
        Dialog assignCustomDialog;
        /**
         * Adapter for the builder dialog list, created in assignInit and filled by getAssignData.
         */
        AssignDialogAdapter assignAdapter;
        StringCallback AssignCallback;
        List<AssignDialogAdapterInfo> sgf_list;
        @BindView(R.id.tv_name)
        TextView tv_name;
        /**
         * Label of the chosen builder, or empty when 待定 was picked. develop_id is 0 in that case,
         * and develop_id is the value UpData actually sends.
         */
        String developer = "";
        int develop_id = 0;

        //指定设计院
        Dialog designingDialog;
        DesigningDialogAdapter designingDialogAdapter;
        StringCallback designingCallback;
        @BindView(R.id.tv_designing)
        TextView tv_designing;
        /**
         * Name of the chosen design institute; design_id, sent on submit, is 0 until a real entry
         * is picked or after 待定.
         */
        String design_name = "";
        int design_id = 0;


        //指定审计
        Dialog auditDialog;
        @BindView(R.id.tv_audit)
        TextView tv_audit;
        String audit_name = "";
        /**
         * Id of the chosen auditor, sent as audit_id; 0 means none chosen or 待定.
         */
        int audit_id = 0;


        //指定跟踪审计
        Dialog trackDialog;
        @BindView(R.id.tv_track_audit)
        TextView tv_track_audit;
        String track_name = "";
        /**
         * Id of the chosen tracking auditor, sent as af_id; 0 means none chosen or 待定.
         */
        int af_id = 0;

        @BindView(R.id.ll_site)
        LinearLayout ll_site;
        @BindView(R.id.tv_finance)
        TextView tv_finance;
        /**
         * Name of the chosen finance contact; finance_id, sent on submit, is 0 until a real entry
         * is picked or after 待定.
         */
        String finance_name = "";
        int finance_id = 0;

        //交易类型
        @BindView(R.id.iv_img)
        ImageView iv_img;
        /**
         * Group shown only for payment type 2 (house compensation with a description).
         */
        @BindView(R.id.ll_explain)
        LinearLayout ll_explain;
        @BindView(R.id.iv_img2)
        ImageView iv_img2;
        @BindView(R.id.iv_img3)
        ImageView iv_img3;
        /**
         * Group shown only for payment type 3, which mixes a house share and a cash part.
         */
        @BindView(R.id.ll_fcfre)
        LinearLayout ll_fcfre;
        /**
         * Type 2 compensation description; checkData requires it, and it is sent as pay_type_dec.
         */
        @BindView(R.id.et_explain)
        EditText et_explain;
        /**
         * Type 3 compensation description; checkData requires it, and it is sent as pay_type_dec.
         */
        @BindView(R.id.et_explain2)
        EditText et_explain2;
        /**
         * Type 1 settlement ratio, limited to 100 by checkData and sent as pay_rate.
         */
        @BindView(R.id.et_text2)
        EditText et_text2;
        /**
         * Type 2 house price as a percentage of the opening price. It must pass isZero and be at
         * most 200, and is sent as house_price.
         */
        @BindView(R.id.et_text3)
        EditText et_text3;
        /**
         * Type 3 house compensation ratio. It must pass isZero and be at most 99, and is sent as
         * house_rate.
         */
        @BindView(R.id.et_text4)
        EditText et_text4;
        /**
         * Type 3 house price as a percentage of the opening price, at most 200, sent as
         * house_price.
         */
        @BindView(R.id.et_text5)
        EditText et_text5;
        /**
         * Type 3 cash-part time limit, at most 24, sent as pay_way.
         */
        @BindView(R.id.et_text6)
        EditText et_text6;
        /**
         * Type 3 cash-part ratio, at most 100, sent as pay_rate.
         */
        @BindView(R.id.et_text7)
        EditText et_text7;

        //交易状态
        int status = 1;

        /**
         * Map fragment added by initFragment. initSearch forwards typed addresses to it, and
         * UpData reads its selected coordinates, so it must exist before either is used.
         */
        FragmentBaiDuSelectAdr2 fmMain;

        @BindView(R.id.rv2)
        RecyclerView rv2;
        /**
         * Photo grid adapter. GridPhotoManager reads the selected images from it, and UpData later
         * reads each item's uploaded server path from it.
         */
        GridPhotoAdapter adapter2;
        Dialog gridPhotoDialog;
        GridPhotoManager photoManager;

        LoadingDialog loadingDialog;
        /**
         * True from uploadFile until the upload callback fires. It stops a second upload from
         * starting while one is running.
         */
        boolean isUploadingFile = false;

        @BindView(R.id.rv_check)
        RecyclerView rv_check;
        /**
         * Four check grids, one for each role type 1 to 4 as split by getData. UpData sends the
         * checked items of all four.
         */
        PublishProjectAdapter ProjectAdapter;

        @BindView(R.id.rv_check2)
        RecyclerView rv_check2;
        PublishProjectAdapter ProjectAdapter2;
        @BindView(R.id.rv_check3)
        RecyclerView rv_check3;
        PublishProjectAdapter ProjectAdapter3;
        @BindView(R.id.rv_check4)
        RecyclerView rv_check4;
        PublishProjectAdapter ProjectAdapter4;

        /**
         * getData's callback, created on first use and reused afterwards.
         */
        StringCallback callback;
        /**
         * Publish callback for UpData. Both of its branches reset isUploadingData.
         */
        StringCallback callback2;
        //邀请码
        @BindView(R.id.et_Invitation_code)
        EditText et_Invitation_code;
        //用户信息审核状态
        int info_status;
        /**
         * Review-status callback. Its reply decides whether the rest of the form is built at all.
         */
        StringCallback checkCallback;
        /**
         * Alias names filled by UpData from rows 0, 1 and 2. They are reset to null at the start
         * of each UpData call.
         */
        String other_name1;
        String other_name2;
        String other_name3;
        /**
         * Models returned by the model picker; null until the picker returns. checkData refuses
         * submission while it is empty, which UpData depends on when it iterates the list.
         */
        List<ModelAdapterInfo> modelList;
        ModerListAdapter modelAdapter;


        /**
         * Binds views, requests camera permission, and then only starts the status check. All
         * other setup waits for getCheckData's reply, so a user who is not approved never gets a
         * built form.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_publish_project);
            ButterKnife.bind(this);
            // The camera permission is requested up front, before the photo dialog can offer the
            // camera.
            PermissionHelper.requestCameraPermissions(context, null);
            initSystemBar(R.color.background_white, true);
            getCheckData();
        }

        /**
         * Prefills the invitation code from the first clipboard item. Text longer than 8
         * characters is cut to its last 8, so a 14-character "code: ABCD1234" becomes ABCD1234;
         * shorter text is tested whole. The field is set only if PhoneUtil.isInVite accepts the
         * result.
         */
        private void IsInVite() {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                ClipData clipData = cm.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    ClipData.Item item = clipData.getItemAt(0);
                    if (item != null && item.getText() != null) {
                        String cs = item.getText().toString();
                        // Exactly 8 characters takes the else branch, which tests the same full
                        // text that a cut to the last 8 would give.
                        if (cs.length() > 8) {
                            String text = cs.substring(cs.length() - 8);
                            if (PhoneUtil.isInVite(text)) {
                                et_Invitation_code.setText(text);
                            }
                        } else {
                            if (PhoneUtil.isInVite(cs)) {
                                et_Invitation_code.setText(cs);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Fetches info_status and gates the whole screen on it. The callback is built once and
         * kept in checkCallback. Identity Purchasing or PurchasingChild picks the endpoint, and
         * the token is the only parameter.
         */
        private void getCheckData() {
            if (checkCallback == null) {
                checkCallback = new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (onResult(object)) return;
                        JSONObject body = object.getJSONObject("body");
                        info_status = body.getIntValue("info_status");
                        // Status 0, 1 and 3 close the screen with a not-yet-approved toast. Only 2
                        // builds the form. Any other value leaves the switch and reaches the
                        // finish() below.
                        switch (info_status) {
                            case 3:
                            case 0:
                            case 1: {
                                ToastUtil.shortshow(context, "您的个人信息还没有通过审核，还不能发布项目!");
                                finish();
                                return;
                            }
                            case 2: {
                                //指定施工方
                                AssignDialog();
                                // Each dialog method must run before its init, because it looks up
                                // the RecyclerView that the init wires an adapter to. The data
                                // request then fills that adapter asynchronously.
                                assignInit();
                                getAssignData();
                                //指定监理
                                SupervisorDialog();
                                supervisorInit();
                                getSupervisorData();
                                //指定设计院
                                designingDialog();
                                designingInit();
                                designingData();
                                //指定审计
                                auditDialog();
                                auditInit();
                                auditData();
                                //指定跟踪审计
                                trackDialog();
                                trackInit();
                                trackData();
                                //指定财务
                                financeDialog();
                                financeInit();
                                financeData();


                                // The role grids from init3 to init6 must exist before getData's
                                // reply fills them. The map fragment must be added before
                                // initSearch forwards address text to it.
                                IsInVite();
                                init();
                                initDatePicker();
                                initDatePicker2();
                                initDatePicker3();
                                initGridPhoto();
                                init3();
                                init4();
                                init5();
                                init6();
                                initFragment();
                                initSearch();
                                getData();
                                return;
                            }
                        }
                        // Reached only for status values outside 0 to 3.
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure on the status check also closes the screen, since the
                        // form cannot be trusted to build without a known status.
                        super.onError(response);
                        LogUtil.e("response=" + response + "=Exception=" + response.message());
                        ToastUtil.shortshow(context, R.string.net_fail);
                        finish();
                    }
                };
            }
            // Only these two identities map to an endpoint; for any other identity the url stays
            // empty. Every request method here repeats the same switch.
            String url = "";
            switch (UserManager.getInstance().getIdentity()) {
                case "Purchasing": {
                    url = "https://mobile.publisher.example/test_api/Demander/info_status";
                    break;
                }
                case "PurchasingChild": {
                    url = "https://mobile.publisher.example/test_api/DemanderChild/info_status";
                    break;
                }
            }
            // tag(this) registers the request under the activity in OkGo's tag-based request
            // grouping.
            OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(checkCallback);
        }

        /**
         * Gate for opening the start picker. The start callback parses tv_time, so a cutoff must
         * be chosen first.
         */
        public boolean TimeCheckData() {

            if (StringUtil.isEmpty(tv_time.getText().toString())) {
                ToastUtil.shortshow(context, "请选择报价截止时间");
                return false;

            }
            return true;
        }

        /**
         * Gate for opening the end picker. The end callback parses tv_start_time, so both the
         * cutoff and the start must be set.
         */
        public boolean timeCheckData() {

            if (StringUtil.isEmpty(tv_time.getText().toString())) {
                ToastUtil.shortshow(context, "请选择报价截止时间");
                return false;

            } else if (StringUtil.isEmpty(tv_start_time.getText().toString())) {
                ToastUtil.shortshow(context, "请选择预计开始时间");
                return false;


            }
            return true;
        }


        /**
         * Views of the builder dialog, looked up in AssignDialog and used by assignInit.
         */
        View assignCustomDialogView;
        RecyclerView xrv;
        TextView tv_title;
        TextView tv_del;

        /**
         * Builds the builder picker dialog from assign_dialog. tv_del only dismisses it and leaves
         * the current choice unchanged.
         */
        private void AssignDialog() {
            assignCustomDialogView = getLayoutInflater().inflate(R.layout.assign_dialog, null);
            xrv = assignCustomDialogView.findViewById(R.id.xrv);
            tv_title = assignCustomDialogView.findViewById(R.id.tv_title);
            tv_title.setText("指定施工方");
            tv_del = assignCustomDialogView.findViewById(R.id.tv_del);
            tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    assignCustomDialog.dismiss();
                }
            });
            assignCustomDialog = new Dialog(PublishProjectActivity.this, R.style.dialog_transparent);
            assignCustomDialog.setContentView(assignCustomDialogView);
            // The dialog sits at the bottom, 0.8 of the screen width, with content height. For
            // example, a 1080 px wide screen gives a width of 864 px. The other five dialogs use
            // the same sizing.
            WindowManager.LayoutParams dialogWindowAttr = assignCustomDialog.getWindow().getAttributes();
            // 设置dialog显示的位置
            dialogWindowAttr.gravity = Gravity.BOTTOM;
            // 设置dialog的宽度为屏幕宽度的0.8倍，高度自适应
            dialogWindowAttr.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            dialogWindowAttr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 将属性设置给窗体
            assignCustomDialog.getWindow().setAttributes(dialogWindowAttr);
        }

        /**
         * Wires the builder list. A tap builds a label from name and develop_name, shows it in
         * tv_name, stores the id and closes the dialog.
         */
        private void assignInit() {
            initRecyclerView(xrv);
            assignAdapter = new AssignDialogAdapter(context);
            assignAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AssignDialogAdapterInfo info = assignAdapter.getItem(position);
                    // An empty develop_name gives just the name; otherwise the two parts are
                    // joined by " － ".
                    if (StringUtils.isEmpty(info.getDevelop_name())) {
                        developer = info.getName();
                    } else {
                        developer = info.getName() + " － " + info.getDevelop_name();
                    }
                    tv_name.setText(developer);
                    // The 待定 row has no develop_name, so its label is exactly 待定. Picking it
                    // clears developer and makes develop_id 0.
                    if (developer.equals("待定")) {
                        developer = "";
                        develop_id = 0;
                    } else {
                        develop_id = assignAdapter.getItem(position).getDevelop_id();
                    }
                    assignCustomDialog.dismiss();
                }
            });
            xrv.setAdapter(assignAdapter);
        }

        /**
         * Loads builder options. 待定 is prepended only when the server returns at least one entry,
         * so an empty reply keeps sgf_list empty and the click handler shows a toast instead of an
         * empty dialog.
         */
        private void getAssignData() {
            if (AssignCallback == null) {
                AssignCallback = new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (onResult(object)) {
                            return;
                        }
                        // The body must be a JSON array. It is turned back into text and parsed
                        // into typed beans.
                        String bodyText = object.getJSONArray("body").toString();
                        sgf_list = JSON.parseArray(bodyText, AssignDialogAdapterInfo.class);
                        if (ListUtil.isEmpty(sgf_list)) {
                            return;
                        }
                        AssignDialogAdapterInfo info1 = new AssignDialogAdapterInfo();
                        info1.setName("待定");
                        sgf_list.add(0, info1);
                        // Clearing before adding stops a repeated load from doubling the rows.
                        assignAdapter.clear();
                        assignAdapter.addDataList(sgf_list);
                        assignAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtil.e("response=" + response + "=Exception=" + response.message());
                        ToastUtil.shortshow(context, R.string.net_fail);
                    }
                };
            }
            String url = "";
            switch (UserManager.getInstance().getIdentity()) {
                case "Purchasing": {
                    url = "https://mobile.publisher.example/test_api/Demander/get_developer";
                    break;
                }
                case "PurchasingChild": {
                    url = "https://mobile.publisher.example/test_api/DemanderChild/get_developer";
                    break;
                }
            }
            OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(AssignCallback);
        }

        //指定监理Dialog
        View supervisorCustomDialogView;
        /**
         * Views and dialog for the supervisor picker, set up in SupervisorDialog.
         */
        Dialog supervisorCustomDialog;
        RecyclerView xrv2;
        TextView tv_title2;
        TextView tv_delete2;

        /**
         * Builds the supervisor picker from supervisor_dialog with the same bottom, 0.8-width
         * layout. tv_delete2 only dismisses it.
         */
        private void SupervisorDialog() {
            supervisorCustomDialogView = getLayoutInflater().inflate(R.layout.supervisor_dialog, null);
            xrv2 = supervisorCustomDialogView.findViewById(R.id.xrv2);
            tv_title2 = supervisorCustomDialogView.findViewById(R.id.tv_title2);
            tv_title2.setText("指定监理");
            tv_delete2 = supervisorCustomDialogView.findViewById(R.id.tv_delete2);
            tv_delete2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    supervisorCustomDialog.dismiss();
                }
            });
            supervisorCustomDialog = new Dialog(PublishProjectActivity.this, R.style.dialog_transparent);
            supervisorCustomDialog.setContentView(supervisorCustomDialogView);
            WindowManager.LayoutParams dialogWindowAttr = supervisorCustomDialog.getWindow().getAttributes();
            // 设置dialog显示的位置
            dialogWindowAttr.gravity = Gravity.BOTTOM;
            // 设置dialog的宽度为屏幕宽度的0.8倍，高度自适应
            dialogWindowAttr.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            dialogWindowAttr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 将属性设置给窗体
            supervisorCustomDialog.getWindow().setAttributes(dialogWindowAttr);
        }

        /**
         * A tap on a row with a non-empty name stores manage and manage_id and shows the name in
         * tv_name2.
         */
        private void supervisorInit() {
            initRecyclerView(xrv2);
            supervisorAdapter = new SupervisorDialogAdapter(context);
            supervisorAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    SupervisorDialogAdapterInfo info = supervisorAdapter.getItem(position);
                    manage = info.getName();
                    if (!StringUtils.isEmpty(manage)) {
                        manage_id = info.getManage_id();
                        tv_name2.setText(manage);
                    }
                    // The 待定 row carries no id, so manage_id is forced back to 0 and only the
                    // label shows the placeholder.
                    if (manage.equals("待定")) {
                        tv_name2.setText("待定");
                        manage_id = 0;
                    }
                    supervisorCustomDialog.dismiss();
                }
            });
            xrv2.setAdapter(supervisorAdapter);
        }

        @BindView(R.id.tv_name2)
        TextView tv_name2;
        /**
         * Name of the chosen supervisor; manage_id, sent on submit, is 0 for none or 待定.
         */
        String manage = "";
        int manage_id = 0;

        /**
         * Loads supervisor options into jl_list and the dialog adapter. Only a non-empty reply
         * gets the 待定 row and refreshes the list.
         */
        private void getSupervisorData() {
            if (SuperCallback == null) {
                SuperCallback = new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (onResult(object)) {
                            return;
                        }
                        String bodyText = object.getJSONArray("body").toString();
                        jl_list = JSON.parseArray(bodyText, SupervisorDialogAdapterInfo.class);
                        if (ListUtil.isEmpty(jl_list)) {
                            return;
                        }
                        //在列表首位添加“待定”选项
                        SupervisorDialogAdapterInfo info1 = new SupervisorDialogAdapterInfo();
                        info1.setName("待定");

                        // Index 0 keeps 待定 as the first row in the dialog.
                        jl_list.add(0, info1);
                        supervisorAdapter.clear();
                        supervisorAdapter.addDataList(jl_list);
                        supervisorAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtil.e("response=" + response + "=Exception=" + response.message());
                        ToastUtil.shortshow(context, R.string.net_fail);
                    }
                };
            }
            String url = "";
            switch (UserManager.getInstance().getIdentity()) {
                case "Purchasing": {
                    url = "https://mobile.publisher.example/test_api/Demander/get_manage";
                    break;
                }
                case "PurchasingChild": {
                    url = "https://mobile.publisher.example/test_api/DemanderChild/get_manage";
                    break;
                }
            }
            OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(SuperCallback);
        }


        /**
         * Views of the design-institute dialog, set up in designingDialog.
         */
        View designingDialogView;
        RecyclerView xrv3;
        TextView tv_title3;
        TextView tv_delete3;

        /**
         * Builds the design-institute picker from designing_dialog with the shared bottom,
         * 0.8-width layout. tv_delete3 only dismisses it.
         */
        private void designingDialog() {
            designingDialogView = getLayoutInflater().inflate(R.layout.designing_dialog, null);
            xrv3 = designingDialogView.findViewById(R.id.xrv3);
            tv_title3 = designingDialogView.findViewById(R.id.tv_title3);
            tv_title3.setText("指定设计院");
            tv_delete3 = designingDialogView.findViewById(R.id.tv_delete3);
            tv_delete3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    designingDialog.dismiss();
                }
            });
            designingDialog = new Dialog(PublishProjectActivity.this, R.style.dialog_transparent);
            designingDialog.setContentView(designingDialogView);
            WindowManager.LayoutParams dialogWindowAttr = designingDialog.getWindow().getAttributes();
            // 设置dialog显示的位置
            dialogWindowAttr.gravity = Gravity.BOTTOM;
            // 设置dialog的宽度为屏幕宽度的0.8倍，高度自适应
            dialogWindowAttr.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            dialogWindowAttr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 将属性设置给窗体
            designingDialog.getWindow().setAttributes(dialogWindowAttr);
        }

        /**
         * A tap on a row with a non-empty design_name shows it and stores design_id. The label
         * comes from getDesign_name, not getName.
         */
        private void designingInit() {
            initRecyclerView(xrv3);
            designingDialogAdapter = new DesigningDialogAdapter(context);
            designingDialogAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    DesigningDialogAdapterInfo info = designingDialogAdapter.getItem(position);
                    design_name = info.getDesign_name();
                    if (!StringUtils.isEmpty(design_name)) {
                        tv_designing.setText(design_name);
                        design_id = info.getDesign_id();
                    }
                    // Picking 待定 resets design_id to 0, since the placeholder row has no id.
                    if (design_name.equals("待定")) {
                        tv_designing.setText("待定");
                        design_id = 0;
                    }
                    designingDialog.dismiss();
                }
            });
            xrv3.setAdapter(designingDialogAdapter);
        }

        /**
         * Design-institute options with 待定 first. When it is null or empty, ll_designing shows a
         * toast instead of the dialog.
         */
        List<DesigningDialogAdapterInfo> sjy_list;

        /**
         * Loads design institutes. The same rules apply as for the other pickers: 待定 is added only
         * when the server list is non-empty, and the adapter is cleared before refilling.
         */
        private void designingData() {
            if (designingCallback == null) {
                designingCallback = new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (onResult(object)) {
                            return;
                        }
                        String bodyText = object.getJSONArray("body").toString();
                        sjy_list = JSON.parseArray(bodyText, DesigningDialogAdapterInfo.class);
                        if (ListUtil.isEmpty(sjy_list)) {
                            return;
                        }
                        DesigningDialogAdapterInfo info1 = new DesigningDialogAdapterInfo();
                        info1.setDesign_name("待定");

                        sjy_list.add(0, info1);
                        designingDialogAdapter.clear();
                        designingDialogAdapter.addDataList(sjy_list);
                        designingDialogAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtil.e("response=" + response + "=Exception=" + response.message());
                        ToastUtil.shortshow(context, R.string.net_fail);
                    }
                };
            }
            String url = "";
            switch (UserManager.getInstance().getIdentity()) {
                case "Purchasing": {
                    url = "https://mobile.publisher.example/test_api/Demander/design_list";
                    break;
                }
                case "PurchasingChild": {
                    url = "https://mobile.publisher.example/test_api/DemanderChild/design_list";
                    break;
                }
            }
            OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(designingCallback);
        }


        /**
         * Views of the audit dialog, set up in auditDialog.
         */
        View auditDialogView;
        RecyclerView xrv4;
        TextView tv_title4;
        TextView tv_delete4;

        /**
         * Builds the audit picker from audit_dialog with the shared layout. tv_delete4 only
         * dismisses it.
         */
        private void auditDialog() {
            auditDialogView = getLayoutInflater().inflate(R.layout.audit_dialog, null);
            xrv4 = auditDialogView.findViewById(R.id.xrv4);
            tv_title4 = auditDialogView.findViewById(R.id.tv_title4);
            tv_title4.setText("指定审计");
            tv_delete4 = auditDialogView.findViewById(R.id.tv_delete4);
            tv_delete4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    auditDialog.dismiss();
                }
            });
            auditDialog = new Dialog(PublishProjectActivity.this, R.style.dialog_transparent);
            auditDialog.setContentView(auditDialogView);
            WindowManager.LayoutParams dialogWindowAttr = auditDialog.getWindow().getAttributes();
            // 设置dialog显示的位置
            dialogWindowAttr.gravity = Gravity.BOTTOM;
            // 设置dialog的宽度为屏幕宽度的0.8倍，高度自适应
            dialogWindowAttr.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            dialogWindowAttr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 将属性设置给窗体
            auditDialog.getWindow().setAttributes(dialogWindowAttr);
        }

        /**
         * A tap stores audit_name and audit_id from the row and shows the name in tv_audit.
         */
        private void auditInit() {
            initRecyclerView(xrv4);
            auditDialogAdapter = new AuditDialogAdapter(context);
            auditDialogAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AuditDialogAdapterInfo info = auditDialogAdapter.getItem(position);
                    audit_name = info.getAudit_name();
                    if (!StringUtils.isEmpty(audit_name)) {
                        tv_audit.setText(audit_name);
                        audit_id = info.getAudit_id();
                    }
                    // 待定 resets audit_id to 0.
                    if (audit_name.equals("待定")) {
                        tv_audit.setText("待定");
                        audit_id = 0;
                    }
                    auditDialog.dismiss();
                }
            });
            xrv4.setAdapter(auditDialogAdapter);
        }

        /**
         * Loads audit options into sj_list, prepending 待定 only when the reply has entries.
         */
        private void auditData() {
            if (auditCallback == null) {
                auditCallback = new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (onResult(object)) {
                            return;
                        }
                        String bodyText = object.getJSONArray("body").toString();
                        sj_list = JSON.parseArray(bodyText, AuditDialogAdapterInfo.class);
                        if (ListUtil.isEmpty(sj_list)) {
                            return;
                        }

                        //在列表首位添加“待定”选项
                        AuditDialogAdapterInfo info1 = new AuditDialogAdapterInfo();
                        info1.setAudit_name("待定");

                        sj_list.add(0, info1);
                        auditDialogAdapter.clear();
                        auditDialogAdapter.addDataList(sj_list);
                        auditDialogAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtil.e("response=" + response + "=Exception=" + response.message());
                        ToastUtil.shortshow(context, R.string.net_fail);
                    }
                };
            }
            String url = "";
            switch (UserManager.getInstance().getIdentity()) {
                case "Purchasing": {
                    url = "https://mobile.publisher.example/test_api/Demander/audit_list";
                    break;
                }
                case "PurchasingChild": {
                    url = "https://mobile.publisher.example/test_api/DemanderChild/audit_list";
                    break;
                }
            }
            OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(auditCallback);
        }

        /**
         * Views of the tracking-audit dialog, set up in trackDialog.
         */
        View trackDialogView;
        RecyclerView xrv5;
        TextView tv_title5;
        TextView tv_delete5;

        /**
         * Builds the tracking-audit picker from track_dialog with the shared layout. tv_delete5
         * only dismisses it.
         */
        private void trackDialog() {
            trackDialogView = getLayoutInflater().inflate(R.layout.track_dialog, null);
            xrv5 = trackDialogView.findViewById(R.id.xrv5);
            tv_title5 = trackDialogView.findViewById(R.id.tv_title5);
            tv_title5.setText("指定跟踪审计");
            tv_delete5 = trackDialogView.findViewById(R.id.tv_delete5);
            tv_delete5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackDialog.dismiss();
                }
            });
            trackDialog = new Dialog(PublishProjectActivity.this, R.style.dialog_transparent);
            trackDialog.setContentView(trackDialogView);
            WindowManager.LayoutParams dialogWindowAttr = trackDialog.getWindow().getAttributes();
            // 设置dialog显示的位置
            dialogWindowAttr.gravity = Gravity.BOTTOM;
            // 设置dialog的宽度为屏幕宽度的0.8倍，高度自适应
            dialogWindowAttr.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            dialogWindowAttr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 将属性设置给窗体
            trackDialog.getWindow().setAttributes(dialogWindowAttr);
        }

        /**
         * A tap stores the row's audit name and af_id and shows the name in tv_track_audit.
         */
        private void trackInit() {
            initRecyclerView(xrv5);
            trackDialogAdapter = new TrackDialogAdapter(context);
            trackDialogAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    TrackDialogAdapterInfo info = trackDialogAdapter.getItem(position);
                    // Tracking rows reuse the audit_name field for their label, and their id comes
                    // from getAf_id.
                    track_name = info.getAudit_name();
                    if (!StringUtils.isEmpty(track_name)) {
                        tv_track_audit.setText(track_name);
                        af_id = info.getAf_id();
                    }
                    if (track_name.equals("待定")) {
                        tv_track_audit.setText("待定");
                        af_id = 0;
                    }
                    trackDialog.dismiss();
                }
            });
            xrv5.setAdapter(trackDialogAdapter);
        }

        /**
         * Loads tracking-audit options into gzsj_list, prepending 待定 only when the reply has
         * entries.
         */
        private void trackData() {
            if (trackCallback == null) {
                trackCallback = new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (onResult(object)) {
                            return;
                        }
                        String bodyText = object.getJSONArray("body").toString();
                        gzsj_list = JSON.parseArray(bodyText, TrackDialogAdapterInfo.class);
                        if (ListUtil.isEmpty(gzsj_list)) {
                            return;
                        }
                        //在列表首位添加“待定”选项
                        TrackDialogAdapterInfo info1 = new TrackDialogAdapterInfo();
                        info1.setAudit_name("待定");

                        gzsj_list.add(0, info1);
                        trackDialogAdapter.clear();
                        trackDialogAdapter.addDataList(gzsj_list);
                        trackDialogAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtil.e("response=" + response + "=Exception=" + response.message());
                        ToastUtil.shortshow(context, R.string.net_fail);
                    }
                };
            }
            String url = "";
            switch (UserManager.getInstance().getIdentity()) {
                case "Purchasing": {
                    url = "https://mobile.publisher.example/test_api/Demander/audit_follow";
                    break;
                }
                case "PurchasingChild": {
                    url = "https://mobile.publisher.example/test_api/DemanderChild/audit_follow";
                    break;
                }
            }
            OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(trackCallback);
        }


        /**
         * Dialog and views for the finance picker, set up in financeDialog.
         */
        Dialog financeDialog;
        View financeDialogView;
        RecyclerView xrv6;
        TextView tv_title6;
        TextView tv_delete6;

        /**
         * Builds the finance picker from finance_dialog with the shared layout. tv_delete6 only
         * dismisses it.
         */
        private void financeDialog() {
            financeDialogView = getLayoutInflater().inflate(R.layout.finance_dialog, null);
            xrv6 = financeDialogView.findViewById(R.id.xrv6);
            tv_title6 = financeDialogView.findViewById(R.id.tv_title6);
            tv_title6.setText("指定财务");
            tv_delete6 = financeDialogView.findViewById(R.id.tv_delete6);
            tv_delete6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    financeDialog.dismiss();
                }
            });
            financeDialog = new Dialog(PublishProjectActivity.this, R.style.dialog_transparent);
            financeDialog.setContentView(financeDialogView);
            WindowManager.LayoutParams dialogWindowAttr = financeDialog.getWindow().getAttributes();
            // 设置dialog显示的位置
            dialogWindowAttr.gravity = Gravity.BOTTOM;
            // 设置dialog的宽度为屏幕宽度的0.8倍，高度自适应
            dialogWindowAttr.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            dialogWindowAttr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 将属性设置给窗体
            financeDialog.getWindow().setAttributes(dialogWindowAttr);
        }

        /**
         * A tap stores the finance name and finance_id and shows the name in tv_finance. 待定 resets
         * the id to 0.
         */
        private void financeInit() {
            initRecyclerView(xrv6);
            financeDialogAdapter = new FinanceDialogAdapter(context);
            financeDialogAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    FinanceDialogAdapterInfo info = financeDialogAdapter.getItem(position);
                    finance_name = info.getName();
                    if (!StringUtils.isEmpty(finance_name)) {
                        tv_finance.setText(finance_name);
                        finance_id = info.getFinance_id();
                    }
                    if (finance_name.equals("待定")) {
                        tv_finance.setText("待定");
                        finance_id = 0;
                    }
                    financeDialog.dismiss();
                }
            });
            xrv6.setAdapter(financeDialogAdapter);
        }

        /**
         * Loads finance options into finance_list, prepending 待定 only when the reply has entries.
         */
        private void financeData() {
            if (financeCallback == null) {
                financeCallback = new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (onResult(object)) {
                            return;
                        }
                        String bodyText = object.getJSONArray("body").toString();
                        finance_list = JSON.parseArray(bodyText, FinanceDialogAdapterInfo.class);
                        if (ListUtil.isEmpty(finance_list)) {
                            return;
                        }
                        //在列表首位添加“待定”选项
                        FinanceDialogAdapterInfo info1 = new FinanceDialogAdapterInfo();
                        info1.setName("待定");
                        finance_list.add(0, info1);
                        financeDialogAdapter.clear();
                        financeDialogAdapter.addDataList(finance_list);
                        financeDialogAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtil.e("response=" + response + "=Exception=" + response.message());
                        ToastUtil.shortshow(context, R.string.net_fail);
                    }
                };
            }
            String url = "";
            switch (UserManager.getInstance().getIdentity()) {
                case "Purchasing": {
                    url = "https://mobile.publisher.example/test_api/Demander/get_finance";
                    break;
                }
                case "PurchasingChild": {
                    url = "https://mobile.publisher.example/test_api/DemanderChild/get_finance";
                    break;
                }
            }
            OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(financeCallback);
        }


        //项目别名


        public void init() {

            // The alias list starts empty. Rows are added only by tv_add and edited in place
            // through the text listener below.
            initRecyclerView(rv);
            adapter = new AliasAdapter(context);
            rv.setAdapter(adapter);
            adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position, int action) {
                    if (view.getId() == R.id.iv_delete) {
                        List<AliasAdapterInfo> list = adapter.getList();
                        // The row is removed by object, looked up from its position in the
                        // adapter's list.
                        list.remove(list.get(position));
                        // After a delete, focus moves to the last remaining row, and tv_add
                        // reappears once fewer than three rows remain.
                        adapter.setFocusPosition(adapter.getItemCount() - 1);
                        adapter.notifyDataSetChanged();
                        if (adapter.getItemCount() < 3) {
                            tv_add.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });

            // Each edit to et_name is written straight into the row's bean. UpData reads these
            // beans instead of the EditTexts.
            adapter.setOnItemEditTextChangedListener(new AliasAdapter.OnItemEditTextChangedListener() {
                @Override
                public void onEditTextChanged(View view, String text, int position) {
                    AliasAdapterInfo info = adapter.getItem(position);
                    if (view.getId() == R.id.et_name) {
                        info.setName(text);
                    }
                }
            });
        }


        /**
         * Start-date picker, limited to days from today plus 8 onward. Calendar is lenient, so day
         * 28 plus 8 in a 30-day month becomes day 6 of the next month.
         */
        public void initDatePicker() {
            final Calendar endDate = Calendar.getInstance();
            // The floor is one day after the cutoff picker's floor of today plus 7.
            endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) + 8);

            OnTimeSelectListener listener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
                    long time = DateUtils.parseDate(tv_time.getText().toString(), "yyyy-MM-dd HH:mm:ss").getTime();
                    long start_time = DateUtils.parseDate(dateStr, "yyyy-MM-dd").getTime();

                    // Both values are epoch milliseconds, and the start is taken at midnight. A
                    // cutoff at 10:00 on day 12 therefore rejects a start on day 12 and accepts
                    // day 13.
                    if (time >= start_time) {
                        ToastUtil.shortshow(context, "预计开始时间不能早于报价截止时间!");
                        tv_start_time.setText(null);
                    } else {
                        tv_start_time.setText(dateStr);
                        tv_end_time.setText(null);
                    }

                }
            };

            // Only the year, month and day wheels are shown. The range has no upper bound, and the
            // picker opens on its earliest allowed day.
            montDayPicker = new TimePickerBuilder(context, listener)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(false)
                    .setRangDate(endDate, null)
                    .setDate(endDate)
                    .setTitleBgColor(Color.WHITE)
                    .setSubmitColor(Color.DKGRAY)
                    .setCancelColor(Color.DKGRAY)
                    .setTextColorCenter(getResources().getColor(R.color.color_000))
                    .setContentTextSize(18)
                    .setItemVisibleCount(4)
                    .build();


        }

        /**
         * End-date picker, earliest today plus 9. Both dates are parsed at midnight and the end
         * must be strictly later, so a start on day 20 rejects an end on day 20 and accepts day
         * 21.
         */
        public void initDatePicker2() {
            final Calendar endDate = Calendar.getInstance();
            endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) + 9);

            OnTimeSelectListener listener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
                    long end_time = DateUtils.parseDate(dateStr, "yyyy-MM-dd").getTime();
                    long time2 = DateUtils.parseDate(tv_start_time.getText().toString(), "yyyy-MM-dd").getTime();
                    // A rejected pick clears the end date instead of keeping the earlier valid
                    // one.
                    if (time2 >= end_time) {
                        ToastUtil.shortshow(context, "预计完工时间必须晚于预计开始时间!");
                        tv_end_time.setText(null);
                    } else {
                        tv_end_time.setText(dateStr);
                    }
                }
            };

            montDayPicker2 = new TimePickerBuilder(context, listener)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(false)
                    .setRangDate(endDate, null)
                    .setDate(endDate)
                    .setTitleBgColor(Color.WHITE)
                    .setSubmitColor(Color.DKGRAY)
                    .setCancelColor(Color.DKGRAY)
                    .setTextColorCenter(getResources().getColor(R.color.color_000))
                    .setContentTextSize(18)
                    .setItemVisibleCount(4)
                    .build();
        }

        /**
         * Cutoff picker with all six wheels, earliest today plus 7.
         */
        public void initDatePicker3() {
            final Calendar endDate = Calendar.getInstance();
            endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) + 7);

            OnTimeSelectListener listener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    dateStr = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                    cutoff_time = dateStr;
                    // A new cutoff clears start and end, so both are picked again against it and
                    // never keep an order that was checked against an older cutoff.
                    tv_time.setText(dateStr);
                    tv_start_time.setText(null);
                    tv_end_time.setText(null);
                }
            };

            // The pick is formatted with seconds, matching the yyyy-MM-dd HH:mm:ss pattern the
            // start callback parses from tv_time.
            montDayPicker3 = new TimePickerBuilder(context, listener)
                    .setType(new boolean[]{true, true, true, true, true, true})
                    .isDialog(false)
                    .setRangDate(endDate, null)
                    .setDate(endDate)
                    .setTitleBgColor(Color.WHITE)
                    .setSubmitColor(Color.DKGRAY)
                    .setCancelColor(Color.DKGRAY)
                    .setTextColorCenter(getResources().getColor(R.color.color_000))
                    .setContentTextSize(18)
                    .setItemVisibleCount(4)
                    .build();
        }


        /**
         * Sets up the photo grid, its camera, gallery and cancel dialog, and the uploader. The
         * loading dialog created here is shown by uploadFile and closed by the upload callback.
         */
        private void initGridPhoto() {
            loadingDialog = LoadingDialogUtils.getDialog(context, "上传中...");
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.camera: {
                            photoManager.showCamera();
                            gridPhotoDialog.dismiss();
                            break;
                        }
                        case R.id.select: {
                            photoManager.openGallery();
                            gridPhotoDialog.dismiss();
                            break;
                        }
                        case R.id.dispose1: {
                            gridPhotoDialog.dismiss();
                            break;
                        }
                    }
                }
            };
            // The dialog's buttons open the camera, open the gallery, or just dismiss. Each choice
            // closes the dialog.
            gridPhotoDialog = new GridPhotoDialog(this).initDialog(clickListener);
            adapter2 = new GridPhotoAdapter(context);
            adapter2.initGridPhoto(rv2, 6, 3, gridPhotoDialog);
            GridPhotoManager.GridPhotoLisener photoListener = new GridPhotoManager.GridPhotoLisener() {
                @Override
                public void uplodCallBack(int HANDLER_TYPE, String result) {
                    // The flag and loading dialog are reset for every result type, so a later
                    // submit can start a new upload.
                    isUploadingFile = false;
                    loadingDialog.close();
                    LogUtil.e(tag, "上传文件结果=" + result);
                    // Any HANDLER_TYPE other than 2 continues into UpData. The project is posted
                    // only after the upload step reports back, never straight from the submit
                    // button.
                    switch (HANDLER_TYPE) {
                        case 2: {
                            break;
                        }
                        default: {
                            UpData();
                            break;
                        }
                    }
                }
            };
            photoManager = new GridPhotoManager(this, adapter2, photoListener, 6);
        }

        /**
         * Second step of submit, after checkData. It sets the flag, shows the loading dialog and
         * starts the upload. A tap while the flag is set is only logged.
         */
        private void uploadFile() {
            if (isUploadingFile) {
                LogUtil.e(tag, "正在上传图片");
                return;
            }
            isUploadingFile = true;
            loadingDialog.show();
            photoManager.startUploadFile();
        }

        /**
         * Request 2 is the model picker. Any other result is passed to the gallery library first,
         * then checked for a successful QR scan.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            //选择模型
            if (requestCode == 2) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // The returned list replaces the current selection entirely. A missing intent or
                // missing extras returns early and keeps the old list.
                modelList = (List<ModelAdapterInfo>) bundle.getSerializable("modelList");
                modelInit();
            } else {
                // The gallery library receives every non-model result, including the QR scan
                // result.
                SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
                if (requestCode == QRCodeUtil.REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
                    if (data != null) {
                        String content = data.getStringExtra("codedContent");
                        if (PhoneUtil.isInVite(content)) {
                            et_Invitation_code.setText(content);
                        } else {
                            ToastUtil.shortshow(context, "此二维码无效!");
                        }

                    }
                }
            }
        }


        /**
         * Creates a fresh four-column adapter on each call, so the grid shows only the latest
         * list; an empty list leaves it blank. ll_document later passes this adapter's list to
         * ModelActivity as selectList.
         */
        public void modelInit() {
            initRecyclerViewWithGrid(rv_model, 4);
            modelAdapter = new ModerListAdapter(context);
            rv_model.setAdapter(modelAdapter);
            if (ListUtil.isEmpty(modelList)) {
                return;
            }
            modelAdapter.clear();
            modelAdapter.addDataList(modelList);
            modelAdapter.notifyDataSetChanged();
        }


        /**
         * Grid for role type 1. Tapping toggles an item's checked flag and redraws the grid.
         */
        public void init3() {
            initRecyclerViewWithGrid(rv_check, 3);
            ProjectAdapter = new PublishProjectAdapter(context);
            rv_check.setAdapter(ProjectAdapter);
            ProjectAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position, int action) {
                    PublishProjectAdapterInfo info = ProjectAdapter.getItem(position);
                    // Rows with is_default 1 are pre-checked by getData and ignore taps, so they
                    // stay checked and are included by UpData.
                    if (info.getIs_default() == 1) {
                        LogUtil.e(tag, "默认选中数据");
                        return;
                    }
                    if (info.isChecked()) {
                        info.setChecked(false);
                    } else {
                        info.setChecked(true);
                    }
                    ProjectAdapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Grid for role type 2, with the same toggle rule that locks is_default rows.
         */
        public void init4() {
            initRecyclerViewWithGrid(rv_check2, 3);
            ProjectAdapter2 = new PublishProjectAdapter(context);
            rv_check2.setAdapter(ProjectAdapter2);
            ProjectAdapter2.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position, int action) {
                    PublishProjectAdapterInfo info = ProjectAdapter2.getItem(position);
                    if (info.getIs_default() == 1) {
                        LogUtil.e(tag, "默认选中数据");
                        return;
                    }
                    if (info.isChecked()) {
                        info.setChecked(false);
                    } else {
                        info.setChecked(true);
                    }
                    ProjectAdapter2.notifyDataSetChanged();
                }
            });
        }

        /**
         * Grid for role type 3, with the same toggle rule that locks is_default rows.
         */
        public void init5() {
            initRecyclerViewWithGrid(rv_check3, 3);
            ProjectAdapter3 = new PublishProjectAdapter(context);
            rv_check3.setAdapter(ProjectAdapter3);
            ProjectAdapter3.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position, int action) {
                    PublishProjectAdapterInfo info = ProjectAdapter3.getItem(position);
                    if (info.getIs_default() == 1) {
                        LogUtil.e(tag, "默认选中数据");
                        return;
                    }
                    if (info.isChecked()) {
                        info.setChecked(false);
                    } else {
                        info.setChecked(true);
                    }
                    ProjectAdapter3.notifyDataSetChanged();
                }
            });
        }

        /**
         * Grid for role type 4, with the same toggle rule that locks is_default rows.
         */
        public void init6() {
            initRecyclerViewWithGrid(rv_check4, 3);
            ProjectAdapter4 = new PublishProjectAdapter(context);
            rv_check4.setAdapter(ProjectAdapter4);
            ProjectAdapter4.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position, int action) {
                    PublishProjectAdapterInfo info = ProjectAdapter4.getItem(position);
                    if (info.getIs_default() == 1) {
                        LogUtil.e(tag, "默认选中数据");
                        return;
                    }
                    if (info.isChecked()) {
                        info.setChecked(false);
                    } else {
                        info.setChecked(true);
                    }
                    ProjectAdapter4.notifyDataSetChanged();
                }
            });
        }

        /**
         * Loads the role list and splits it across the four grids by type. For example, a reply
         * with types [1, 2, 2, 4] gives the grids 1, 2, 0 and 1 rows.
         */
        private void getData() {
            if (callback == null) {
                callback = new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (onResult(object)) {
                            return;
                        }
                        JSONArray array = object.getJSONArray("body");
                        String bodyText = array.toString();
                        List<PublishProjectAdapterInfo> list = JSON.parseArray(bodyText, PublishProjectAdapterInfo.class);

                        List<PublishProjectAdapterInfo> list1 = new ArrayList<PublishProjectAdapterInfo>();
                        List<PublishProjectAdapterInfo> list2 = new ArrayList<PublishProjectAdapterInfo>();
                        List<PublishProjectAdapterInfo> list3 = new ArrayList<PublishProjectAdapterInfo>();
                        List<PublishProjectAdapterInfo> list4 = new ArrayList<PublishProjectAdapterInfo>();
                        for (int i = 0; i < list.size(); i++) {
                            PublishProjectAdapterInfo info = list.get(i);
                            // Defaults are marked checked before they are placed, so they show as
                            // selected on first draw.
                            if (info.getIs_default() == 1) {
                                info.setChecked(true);
                            }
                            // Items whose type is not 1 to 4 go into no grid and so are never
                            // submitted.
                            switch (info.getType()) {
                                case 1: {
                                    list1.add(info);
                                    break;
                                }
                                case 2: {
                                    list2.add(info);
                                    break;
                                }
                                case 3: {
                                    list3.add(info);
                                    break;
                                }
                                case 4: {
                                    list4.add(info);
                                    break;
                                }
                            }
                        }

                        // addDataList appends without clearing. The adapters start empty from
                        // init3 to init6, and this request runs once per screen.
                        ProjectAdapter.addDataList(list1);
                        ProjectAdapter.notifyDataSetChanged();

                        ProjectAdapter2.addDataList(list2);
                        ProjectAdapter2.notifyDataSetChanged();

                        ProjectAdapter3.addDataList(list3);
                        ProjectAdapter3.notifyDataSetChanged();

                        ProjectAdapter4.addDataList(list4);
                        ProjectAdapter4.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtil.e("response=" + response + "=Exception=" + response.message());
                        ToastUtil.shortshow(context, R.string.net_fail);
                    }
                };
            }
            String url = "";
            switch (UserManager.getInstance().getIdentity()) {
                case "Purchasing": {
                    url = "https://mobile.publisher.example/test_api/Demander/getCheckRole";
                    break;
                }
                case "PurchasingChild": {
                    url = "https://mobile.publisher.example/test_api/DemanderChild/getCheckRole";
                    break;
                }
            }
            OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(callback);
        }


        //提交项目数据
        private void UpData() {
            // Builds and sends the publish request. isUploadingData stops a second post while one
            // is in flight. Success shows 已发布 and closes the screen.
            if (isUploadingData) {
                return;
            }
            if (callback2 == null) {
                callback2 = new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        isUploadingData = false;
                        JSONObject object = JSON.parseObject(response.body());
                        if (onResult(object)) {
                            return;
                        }
                        ToastUtil.longshow(context, "已发布");
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        isUploadingData = false;
                        LogUtil.e("response=" + response + "=Exception=" + response.message());
                        ToastUtil.shortshow(context, R.string.upload_fail);
                    }
                };
            }
            // The token travels in the form parameters here, unlike the other requests, which add
            // it directly.
            String token = UserManager.getInstance().getToken();
            String subject_name = et_name3.getText().toString();


            // The payment fields depend on status. Type 1 sends pay_way and pay_rate, type 2 sends
            // house_price and pay_type_dec, and type 3 sends all five. Fields not set by the
            // current type go as empty strings.
            String pay_way = "";
            String pay_rate = "";
            String house_rate = "";
            String house_price = "";
            String pay_type_dec = "";
            switch (status) {
                case 1: {
                    pay_way = edit_time.getText().toString();
                    pay_rate = et_text2.getText().toString();
                    break;
                }
                case 2: {
                    house_price = et_text3.getText().toString();
                    pay_type_dec = et_explain.getText().toString();
                    break;
                }
                case 3: {
                    house_rate = et_text4.getText().toString();
                    house_price = et_text5.getText().toString();
                    pay_way = et_text6.getText().toString();
                    pay_rate = et_text7.getText().toString();
                    pay_type_dec = et_explain2.getText().toString();
                    break;
                }

            }


            // The names are reset on each run, so an alias row deleted since an earlier attempt is
            // not resent.
            other_name1 = null;
            other_name2 = null;
            other_name3 = null;
            List<AliasAdapterInfo> list = adapter.getList();
            for (int i = 0; i < list.size(); i++) {
                AliasAdapterInfo info = list.get(i);
                String o_name = info.getName();
                // Any blank alias row stops the post with a toast. Rows 0 to 2 fill other_name1 to
                // other_name3, and tv_add keeps the list at three rows or fewer.
                if (StringUtils.isEmpty(o_name)) {
                    ToastUtil.shortshow(context, "项目别名不能为空");
                    return;
                } else {
                    switch (i) {
                        case 0: {
                            if (StringUtil.isEmpty(info.getName())) {
                                other_name1 = null;
                            } else {
                                other_name1 = info.getName();
                            }
                            break;
                        }
                        case 1: {

                            if (StringUtil.isEmpty(info.getName())) {
                                other_name2 = null;
                            } else {
                                other_name2 = info.getName();
                            }
                            break;
                        }
                        case 2: {
                            if (StringUtil.isEmpty(info.getName())) {
                                other_name3 = null;
                            } else {
                                other_name3 = info.getName();
                            }
                            break;
                        }
                    }
                }
            }

            // subject_check is a JSON array holding role_id, role_name, type and is_default for
            // every checked role, in grid order from type 1 to type 4.
            JSONArray roleArray = new JSONArray();
            for (int i = 0; i < ProjectAdapter.getList().size(); i++) {
                PublishProjectAdapterInfo info = ProjectAdapter.getList().get(i);
                if (info.isChecked()) {
                    JSONObject object = new JSONObject();
                    object.put("role_id", info.getRole_id());
                    object.put("role_name", info.getRole_name());
                    object.put("type", info.getType());
                    object.put("is_default", info.getIs_default());
                    roleArray.add(object);
                }
            }
            for (int i = 0; i < ProjectAdapter2.getList().size(); i++) {
                PublishProjectAdapterInfo info = ProjectAdapter2.getList().get(i);
                if (info.isChecked()) {
                    JSONObject object = new JSONObject();
                    object.put("role_id", info.getRole_id());
                    object.put("role_name", info.getRole_name());
                    object.put("type", info.getType());
                    object.put("is_default", info.getIs_default());
                    roleArray.add(object);
                }
            }
            for (int i = 0; i < ProjectAdapter3.getList().size(); i++) {
                PublishProjectAdapterInfo info = ProjectAdapter3.getList().get(i);
                if (info.isChecked()) {
                    JSONObject object = new JSONObject();
                    object.put("role_id", info.getRole_id());
                    object.put("role_name", info.getRole_name());
                    object.put("type", info.getType());
                    object.put("is_default", info.getIs_default());
                    roleArray.add(object);
                }
            }
            for (int i = 0; i < ProjectAdapter4.getList().size(); i++) {
                PublishProjectAdapterInfo info = ProjectAdapter4.getList().get(i);
                if (info.isChecked()) {
                    JSONObject object = new JSONObject();
                    object.put("role_id", info.getRole_id());
                    object.put("role_name", info.getRole_name());
                    object.put("type", info.getType());
                    object.put("is_default", info.getIs_default());
                    roleArray.add(object);
                }
            }
            String subject_check = roleArray.toString();

            // The model names are joined by ProjectUtil into the model parameter.
            List<String> list2 = new ArrayList<String>();
            for (ModelAdapterInfo info : modelList) {
                list2.add(info.getModel());
            }
            String modelStr = ProjectUtil.getImgListStrFromStringList(list2);


            // The same models are also sent as model_arr, a JSON array of model_id and model pairs
            // in selection order.
            JSONArray modelArray = new JSONArray();
            for (int i = 0; i < modelList.size(); i++) {
                JSONObject object = new JSONObject();
                ModelAdapterInfo info = modelList.get(i);
                object.put("model_id", info.getModel_id());
                object.put("model", info.getModel());
                modelArray.add(object);
            }
            String model_arr = modelArray.toJSONString();

            // Parties still undecided or set to 待定 are sent with id 0.
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("develop_id", develop_id);
            params.put("manage_id", manage_id);
            params.put("audit_id", audit_id);
            params.put("af_id", af_id);
            params.put("finance_id", finance_id);
            params.put("design_id", design_id);
            params.put("subject_name", subject_name);
            // A null or empty alias is sent as an empty string, so all three keys are always
            // present.
            if (StringUtils.isEmpty(other_name1)) {
                params.put("other_name1", "");
            } else {
                params.put("other_name1", other_name1);
            }
            if (StringUtils.isEmpty(other_name2)) {
                params.put("other_name2", "");
            } else {
                params.put("other_name2", other_name2);
            }
            if (StringUtils.isEmpty(other_name3)) {
                params.put("other_name3", "");
            } else {
                params.put("other_name3", other_name3);
            }
            params.put("subject_type", ange);
            params.put("subject_address", et_site.getText().toString());

            // The coordinates come from the map fragment's selection, which is separate from the
            // typed address text.
            LatLng latLng = fmMain.getSelectLatLng();
            double latitude = latLng.latitude;
            double longitude = latLng.longitude;
            params.put("latitude", latitude);
            params.put("longitude", longitude);

            params.put("start_time", tv_start_time.getText().toString());
            params.put("end_time", tv_end_time.getText().toString());
            params.put("quotetime_limit", tv_time.getText().toString());

            params.put("expect_total", et_number.getText().toString());
            params.put("model", modelStr);
            params.put("model_arr", model_arr);
            params.put("subject_check", subject_check);
            params.put("pay_type", status);
            params.put("pay_type_dec", pay_type_dec);
            params.put("pay_way", pay_way);
            params.put("pay_rate", pay_rate);
            params.put("house_rate", house_rate);
            params.put("house_price", house_price);
            params.put("inviter", et_Invitation_code.getText().toString());


            // Only photos that have a server path are sent. Passing false to put appends, so each
            // photo adds another subject_img[] value instead of replacing the previous one.
            List<GridPhotoInfo> list4 = adapter2.getList();
            for (GridPhotoInfo info2 : list4) {
                if (!StringUtils.isEmpty(info2.getNetImgPath())) {
                    params.put("subject_img[]", ProjectUtil.getNormalString(info2.getNetImgPath()), false);
                }
            }
            // The create endpoint is chosen by identity, in the same way as the loaders.
            String url = "";
            switch (UserManager.getInstance().getIdentity()) {
                case "Purchasing": {
                    url = "https://mobile.publisher.example/test_api/Demander/create_subject";
                    break;
                }
                case "PurchasingChild": {
                    url = "https://mobile.publisher.example/test_api/DemanderChild/create_subject";
                    break;
                }
            }
            OkGo.<String>post(url).tag(this).params(params).execute(callback2);
            // Set once the request is queued. Any later call returns at the guard until a callback
            // clears the flag.
            isUploadingData = true;
        }

        /**
         * In-flight flag for the publish request, distinct from the photo-upload flag
         * isUploadingFile.
         */
        boolean isUploadingData = false;

        /**
         * Single ButterKnife click handler for the form's buttons. Date, picker and submit cases
         * use views and dialogs that exist only after getCheckData has built the form.
         */
        @OnClick({R.id.Return, R.id.tv_start_time, R.id.tv_time, R.id.tv_end_time, R.id.tv_add, R.id.ll_assign,
                R.id.ll_supervisor, R.id.ll_designing, R.id.ll_audit, R.id.ll_track_audit, R.id.ll_finance,
                R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5, R.id.iv_img, R.id.iv_img2, R.id.iv_img3,
                R.id.ic_sys, R.id.tv_submit, R.id.ll_document})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.Return: {
                    finish();
                    break;
                }
                // The cutoff picker opens with no precondition. The start and end pickers below
                // are gated on it.
                case R.id.tv_time: {
                    montDayPicker3.show();
                    break;
                }
                // The start picker opens only after a cutoff is set.
                case R.id.tv_start_time: {

                    if (!TimeCheckData()) {
                        return;
                    } else {
                        montDayPicker.show();
                    }
                    break;
                }
                // The end picker opens only after both the cutoff and the start are set.
                case R.id.tv_end_time: {

                    if (!timeCheckData()) {
                        return;
                    } else {
                        montDayPicker2.show();
                    }


                    break;
                }
                // Appends an empty alias row and focuses it. tv_add is hidden at three rows,
                // matching the three other_name slots.
                case R.id.tv_add: {
                    AliasAdapterInfo info = new AliasAdapterInfo();
                    adapter.addData(info);
                    adapter.setFocusPosition(adapter.getItemCount() - 1);
                    adapter.notifyDataSetChanged();
                    if (adapter.getItemCount() >= 3) {
                        tv_add.setVisibility(View.GONE);
                    }
                    break;
                }
                // Selecting a project type sets the string sent as subject_type and swaps the
                // check icons so only this one shows as selected.
                case R.id.rb_1: {
                    ange = "市政";
                    rb_1.setImageResource(R.mipmap.icon_check);
                    rb_2.setImageResource(R.mipmap.icon_check2);
                    rb_3.setImageResource(R.mipmap.icon_check2);
                    rb_4.setImageResource(R.mipmap.icon_check2);
                    rb_5.setImageResource(R.mipmap.icon_check2);
                    break;
                }
                case R.id.rb_2: {
                    ange = "商业地产";
                    rb_1.setImageResource(R.mipmap.icon_check2);
                    rb_2.setImageResource(R.mipmap.icon_check);
                    rb_3.setImageResource(R.mipmap.icon_check2);
                    rb_4.setImageResource(R.mipmap.icon_check2);
                    rb_5.setImageResource(R.mipmap.icon_check2);
                    break;
                }
                case R.id.rb_3: {
                    ange = "商业住宅";
                    rb_1.setImageResource(R.mipmap.icon_check2);
                    rb_2.setImageResource(R.mipmap.icon_check2);
                    rb_3.setImageResource(R.mipmap.icon_check);
                    rb_4.setImageResource(R.mipmap.icon_check2);
                    rb_5.setImageResource(R.mipmap.icon_check2);
                    break;
                }
                case R.id.rb_4: {
                    ange = "道路建设";
                    rb_1.setImageResource(R.mipmap.icon_check2);
                    rb_2.setImageResource(R.mipmap.icon_check2);
                    rb_3.setImageResource(R.mipmap.icon_check2);
                    rb_4.setImageResource(R.mipmap.icon_check);
                    rb_5.setImageResource(R.mipmap.icon_check2);
                    break;
                }
                case R.id.rb_5: {
                    ange = "其它";
                    rb_1.setImageResource(R.mipmap.icon_check2);
                    rb_2.setImageResource(R.mipmap.icon_check2);
                    rb_3.setImageResource(R.mipmap.icon_check2);
                    rb_4.setImageResource(R.mipmap.icon_check2);
                    rb_5.setImageResource(R.mipmap.icon_check);
                    break;
                }
                //指定施工方、监理
                case R.id.ll_assign: {
                    // Builder and supervisor choices need PermissionUtil.isAuthority(9); without
                    // it the dialog is not opened. With permission, an empty option list shows a
                    // no-data toast instead.
                    if (!PermissionUtil.isAuthority(9)) {
                        ToastUtil.shortshow(context, "很抱歉，您没有权限指定施工方!");
                        return;
                    }

                    if (ListUtil.isEmpty(sgf_list)) {
                        ToastUtil.shortshow(context, "暂无可供选择的施工方信息!");
                    } else {
                        assignCustomDialog.show();
                    }
                    break;
                }
                case R.id.ll_supervisor: {
                    // Same permission test as for the builder, with a supervisor-specific toast.
                    if (!PermissionUtil.isAuthority(9)) {
                        ToastUtil.shortshow(context, "很抱歉，您没有权限指定监理!");
                        return;
                    }
                    if (ListUtil.isEmpty(jl_list)) {
                        ToastUtil.shortshow(context, "暂无可供选择的监理信息!");
                    } else {
                        supervisorCustomDialog.show();
                    }
                    break;
                }
                //指定设计院
                case R.id.ll_designing: {
                    // The design, audit, tracking and finance pickers have no permission check.
                    // They open only when their list holds at least one server entry.
                    if (ListUtil.isEmpty(sjy_list)) {
                        ToastUtil.shortshow(context, "暂无可供选择的设计院信息!");
                    } else {
                        designingDialog.show();
                    }
                    break;
                }
                //指定审计
                case R.id.ll_audit: {
                    if (ListUtil.isEmpty(sj_list)) {
                        ToastUtil.shortshow(context, "暂无可供选择的审计信息!");
                    } else {
                        auditDialog.show();
                    }
                    break;
                }
                //指定跟踪审计
                case R.id.ll_track_audit: {
                    if (ListUtil.isEmpty(gzsj_list)) {
                        ToastUtil.shortshow(context, "暂无可供选择的跟踪审计信息!");
                    } else {
                        trackDialog.show();
                    }
                    break;
                }
                //指定财务
                case R.id.ll_finance: {
                    if (ListUtil.isEmpty(finance_list)) {
                        ToastUtil.shortshow(context, "暂无可供选择的财务信息!");
                    } else {
                        financeDialog.show();
                    }
                    break;
                }
                //选择模型
                case R.id.ll_document: {
                    // Passes the current selection to ModelActivity as selectList, and the result
                    // comes back as request 2. Before the first pick modelAdapter is null and no
                    // selectList is sent.
                    Bundle mBundle = new Bundle();
                    if (modelAdapter != null) {
                        mBundle.putSerializable("selectList", (ArrayList<ModelAdapterInfo>) modelAdapter.getList());
                    }
                    Intent intent = new Intent(context, ModelActivity.class);
                    intent.putExtras(mBundle);
                    startActivityForResult(intent, 2);
                    break;
                }


                //交易类型
                case R.id.iv_img: {
                    // Switching payment type clears the inputs of the chosen type and shows only
                    // its group. Inputs of the other types keep their text, but UpData reads only
                    // the current status's fields.
                    status = 1;
                    edit_time.setText(null);
                    et_text2.setText(null);
                    iv_img.setImageResource(R.mipmap.icon_check);
                    iv_img2.setImageResource(R.mipmap.icon_check2);
                    iv_img3.setImageResource(R.mipmap.icon_check2);
                    ll_money.setVisibility(View.VISIBLE);
                    ll_explain.setVisibility(View.GONE);
                    ll_fcfre.setVisibility(View.GONE);
                    break;
                }
                // Type 2 clears its price and description and shows ll_explain.
                case R.id.iv_img2: {
                    status = 2;
                    et_explain.setText(null);
                    et_text3.setText(null);
                    iv_img.setImageResource(R.mipmap.icon_check2);
                    iv_img2.setImageResource(R.mipmap.icon_check);
                    iv_img3.setImageResource(R.mipmap.icon_check2);
                    ll_money.setVisibility(View.GONE);
                    ll_explain.setVisibility(View.VISIBLE);
                    ll_fcfre.setVisibility(View.GONE);
                    break;
                }
                case R.id.iv_img3: {
                    // Type 3 clears all five of its inputs and shows ll_fcfre.
                    status = 3;
                    et_text4.setText(null);
                    et_text5.setText(null);
                    et_text6.setText(null);
                    et_text7.setText(null);
                    et_explain2.setText(null);
                    iv_img.setImageResource(R.mipmap.icon_check2);
                    iv_img2.setImageResource(R.mipmap.icon_check2);
                    iv_img3.setImageResource(R.mipmap.icon_check);
                    ll_money.setVisibility(View.GONE);
                    ll_explain.setVisibility(View.GONE);
                    ll_fcfre.setVisibility(View.VISIBLE);
                    break;
                }

                // Starts a QR scan. Its result reaches onActivityResult and, if valid, fills the
                // invitation code.
                case R.id.ic_sys: {
                    QRCodeUtil.startActivity(PublishProjectActivity.this);
                    break;
                }


                // checkData runs first, then uploadFile. UpData follows from the upload callback,
                // not from here.
                case R.id.tv_submit: {

                    if (!checkData()) {
                        return;
                    } else {
                        uploadFile();
                    }
                    break;
                }
            }
        }

        /**
         * Adds the map fragment into fl_fragment and gives it the scroll view. The commit is what
         * makes the add take effect.
         */
        private void initFragment() {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fmMain = new FragmentBaiDuSelectAdr2();
            fmMain.setScroll_view(scrollView);

            transaction.add(R.id.fl_fragment, fmMain);
            transaction.show(fmMain);
            // 一定要记得提交事务
            transaction.commit();
        }

        /**
         * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
         * empty.
         */
        public void initSearch() {
            et_site.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is skipped, so clearing the field sends no suggestion query.
                    String address = s.toString();
                    if (StringUtils.isEmpty(address)) {
                        return;
                    }
                    fmMain.getSuggestionAddress(address, null);
                }
            });
        }


        /**
         * Validates in screen order and stops at the first failure with a toast. The checks cover
         * the name, volume, address, the three dates, at least one model, and then the payment
         * fields for the current status.
         */
        public boolean checkData() {
            if (StringUtil.isEmpty(et_name3.getText().toString())) {
                ToastUtil.shortshow(context, "请输入项目名称!");
                return false;


            }
            //预估总方量
            String limit2 = et_number.getText().toString();
            // Empty input and isZero failure get separate toasts.
            if (StringUtil.isEmpty(limit2)) {
                ToastUtil.shortshow(context, "请您输入预估总方量!");
                return false;
            } else if (!PhoneUtil.isZero(limit2)) {
                ToastUtil.shortshow(context, "预估总方量中请输入正整数!");
                return false;


            }
            if (StringUtil.isEmpty(et_site.getText().toString())) {
                ToastUtil.shortshow(context, "请输入施工地址!");
                return false;
            }

            //报价截止时间、开始及完工时间
            if (StringUtil.isEmpty(tv_time.getText().toString())) {
                ToastUtil.shortshow(context, "请选择报价截止时间!");
                return false;
            } else if (StringUtil.isEmpty(tv_start_time.getText().toString())) {
                ToastUtil.shortshow(context, "请选择开始时间!");
                return false;


            } else if (StringUtil.isEmpty(tv_end_time.getText().toString())) {
                ToastUtil.shortshow(context, "请选择完工时间!");
                return false;

            }

            // An empty model selection blocks submit, which keeps UpData's loops over modelList
            // non-null.
            if (ListUtil.isEmpty(modelList)) {
                ToastUtil.shortshow(context, "请选择混凝土型号!");
                return false;
            }
            // Only the inputs of the selected payment type are checked; the hidden groups' text is
            // ignored.
            switch (status) {
                case 1: {
                    // Parsing happens before the empty check. Text that does not parse leaves the
                    // number at 0, so the range check only catches numbers above the limit; for
                    // example 30 fails and 24 passes.
                    String limit = edit_time.getText().toString();
                    double houseNum = 0;
                    try {
                        houseNum = Double.parseDouble(limit);
                    } catch (Exception ex) {

                    }
                    // An empty string fails to parse and is caught here with its own message.
                    if (limit == null || limit.length() == 0) {
                        ToastUtil.shortshow(context, "请输入结款时限!");

                        return false;
                    } else if (houseNum > 24) {
                        ToastUtil.shortshow(context, "很抱歉 结款时限不能大于24!");

                        return false;
                    } else {
                        // The ratio is checked only after the time limit passes. For example, 100
                        // passes and 100.5 fails.
                        String price = et_text2.getText().toString();
                        double housePrice3 = 0;
                        try {
                            housePrice3 = Double.parseDouble(price);
                        } catch (Exception ex) {

                        }
                        if (price == null || price.length() == 0) {
                            ToastUtil.shortshow(context, "请输入结款比例!");

                            return false;
                        } else if (housePrice3 > 100) {
                            ToastUtil.shortshow(context, "很抱歉 结款比例不能大于100!");

                            return false;
                        }

                    }
                    break;
                }
                case 2: {
                    // Type 2 price percentage must be non-empty, pass isZero and be at most 200.
                    // For example, 200 passes and 201 fails.
                    String limit = et_text3.getText().toString();
                    double housePrice = 0;
                    try {
                        housePrice = Double.parseDouble(limit);
                    } catch (Exception ex) {

                    }
                    if (limit == null || limit.length() == 0) {
                        ToastUtil.shortshow(context, "请输入房产抵偿价格为开盘价百分比!");
                        return false;
                    } else if (!PhoneUtil.isZero(limit)) {
                        ToastUtil.shortshow(context, "房产抵偿价格为开盘价百分比为正整数!");
                        return false;
                    } else if (housePrice > 200) {
                        ToastUtil.shortshow(context, "很抱歉 房产抵偿价格为开盘价百分比不能大于200!");
                        return false;

                    }
                    // The description is required even when the percentage is valid.
                    if (StringUtil.isEmpty(et_explain.getText().toString())) {
                        ToastUtil.shortshow(context, "请输入房产抵偿说明！");
                        return false;
                    }

                    break;
                }
                case 3: {
                    // Type 3 checks five inputs as a chain, and each is reached only when the one
                    // before it passes. The order is ratio, price percentage, cash time limit,
                    // cash ratio, and then the description.
                    String limit = et_text4.getText().toString();
                    double houseRate = 0;
                    try {
                        houseRate = Double.parseDouble(limit);
                    } catch (Exception ex) {

                    }
                    if (limit == null || limit.length() == 0) {
                        ToastUtil.shortshow(context, "请输入房产抵偿比例!");
                        return false;
                    } else if (!PhoneUtil.isZero(limit)) {
                        ToastUtil.shortshow(context, "请输入房产抵偿比例为正整数!");
                        return false;
                    } else if (houseRate > 99) {
                        ToastUtil.shortshow(context, "很抱歉 房产抵偿比例输入值为0-100之间的整数，不包含0和100!");
                        return false;
                    } else {
                        // Type 3 price percentage follows the same rules as type 2: non-empty,
                        // isZero, and at most 200.
                        String houseLimit = et_text5.getText().toString();
                        double housePrice = 0;
                        try {
                            housePrice = Double.parseDouble(houseLimit);
                        } catch (Exception ex) {

                        }
                        if (houseLimit == null || houseLimit.length() == 0) {
                            ToastUtil.shortshow(context, "请输入房产抵偿价格为开盘价百分比!");
                            return false;
                        } else if (!PhoneUtil.isZero(houseLimit)) {
                            ToastUtil.shortshow(context, "房产抵偿价格为开盘价百分比为正整数!");
                            return false;
                        } else if (housePrice > 200) {
                            ToastUtil.shortshow(context, "很抱歉 房产抵偿价格为开盘价百分比不能大于200!");
                            return false;


                        } else {
                            // Cash-part time limit: non-empty and at most 24, with no isZero
                            // check.
                            String limit3 = et_text6.getText().toString();
                            double housePrice2 = 0;
                            try {
                                housePrice2 = Double.parseDouble(limit3);
                            } catch (Exception ex) {

                            }
                            if (limit3 == null || limit3.length() == 0) {
                                ToastUtil.shortshow(context, "请输入现金部分结款时限!");

                                return false;
                            } else if (housePrice2 > 24) {
                                ToastUtil.shortshow(context, "很抱歉 现金部分结款时限不能大于24!");

                                return false;


                            } else {
                                // Cash-part ratio: non-empty and at most 100, with no isZero
                                // check.
                                String price = et_text7.getText().toString();
                                double housePrice3 = 0;
                                try {
                                    housePrice3 = Double.parseDouble(price);
                                } catch (Exception ex) {

                                }
                                if (price == null || price.length() == 0) {
                                    ToastUtil.shortshow(context, "请输入时限内现金部分结款比例!");

                                    return false;
                                } else if (housePrice3 > 100) {
                                    ToastUtil.shortshow(context, "很抱歉 时限内现金部分结款比例不能大于100!");

                                    return false;
                                }


                            }

                        }


                    }
                    // Reached only when all four type 3 numbers pass. The type 3 description is
                    // then required.
                    if (StringUtil.isEmpty(et_explain2.getText().toString())) {
                        ToastUtil.shortshow(context, "请输入房产抵偿说明！");
                        return false;
                    }
                    break;
                }
            }
            // Also reached for a status outside 1 to 3, which has no payment checks.
            return true;
        }
    }
