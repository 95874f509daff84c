/*
 * Shows the signed-in purchaser's company profile and lets them start editing it. Each onResume
 * posts the token to an identity-specific get_info endpoint. The shared callback fills the text
 * fields, stores the coordinates in UserManager, loads the licence image and agreement thumbnails,
 * and records info_status. That status sets the label and button text, and decides what a later
 * tap on tv_alter does: open the confirm dialog built in onCreate, or only show a toast. The image
 * paths kept from the response are reused by the click handlers to open full-size previews.
 */
package com.garrotix.app.buyer.me.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.Iv_Icon_Adapter;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.GlideUtil;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class MeInformationActivity extends BaseActivity {

    @BindView(R.id.tv_alter)
    TextView tv_alter;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.iv_certificate)
    ImageView iv_certificate;

    Iv_Icon_Adapter adapter2;
    /**
     * Relative image paths from the last response's agreement field; the thumbnail click handler
     * indexes into it by adapter position, so it must match the adapter's contents.
     */
    List<String> imgList;
    /**
     * Relative path of the licence image, set only when the response has one; a response without
     * it leaves the previous path.
     */
    String imgPathCertificate;
    /**
     * Stays 0 until the first response arrives, so a tap on tv_alter before then opens the dialog.
     */
    int info_status;
    Dialog customDialog3;
    View customDialogView3;
    TextView tv_title, tv_affirm, tv_dispose;
    /**
     * The button's own background, used to undo the one that status 1 puts on it.
     */
    Drawable alterBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_information);
        ButterKnife.bind(this);
        // Must run after binding and before the first getData, so that the captured background is
        // the one from the layout.
        alterBackground = tv_alter.getBackground();
        initSystemBar(R.color.background_white, true);
        initRecyclerView(rv, 0);
        init2();
        // The dialog is built once here and afterwards only shown or dismissed.
        alterDialog();
    }

    @OnClick({R.id.Return, R.id.tv_alter, R.id.iv_certificate, R.id.ll_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.iv_certificate:
                // Stored paths are relative, so the OSS host is prefixed for the full-size
                // preview.
                XpopupImagePreviewUtil.imagePreview(context, iv_certificate, "https://oss.app.example/" + imgPathCertificate, true);
                break;
            case R.id.tv_alter:
                // Statuses 0, 2 and 3 ask for confirmation first, 1 only shows a toast, and any
                // other value does nothing.
                switch (info_status) {
                    case 0:
                    case 2:
                    case 3:
                        customDialog3.show();
                        break;
                    case 1:
                        ToastUtil.shortshow(context, "审核中");
                        break;
                }
                break;
            case R.id.ll_site:
                Bundle bundle = new Bundle();
                // Opens MapActivity with a fixed label under the key site.
                bundle.putString("site", "公司地址");
                startActivity(MapActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume, including the return from the activity the dialog opens,
        // keeps the status and fields current.
        getData();
    }

    private void init2() {
        initRecyclerView(rv, 0);
        adapter2 = new Iv_Icon_Adapter(context);
        rv.setAdapter(adapter2);
        adapter2.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                switch (view.getId()) {
                    case R.id.image:
                        // position indexes imgList, which was added to the adapter in the same
                        // order, so thumbnail n previews path n.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, "https://oss.app.example/" + imgList.get(position), true);
                        break;
                }
            }
        });
    }


    StringCallback callback;

    private void getData() {
        // Created once and reused by every later request.
        if (callback == null) {
            callback = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // If onResult returns true nothing below runs, so every field keeps its
                    // previous value.
                    if (onResult(jsonObject)) return;
                    JSONObject obj = jsonObject.getJSONObject("body");

                    String company = obj.getString("company");
                    tv_name.setText(company);

                    String longitude = obj.getString("longitude");
                    // Coordinates are stored only when present. An empty value keeps the earlier
                    // one in UserManager, and a non-numeric one throws NumberFormatException
                    // inside this callback.
                    if (!StringUtils.isEmpty(longitude)) {
                        double aDouble = Double.parseDouble(longitude);
                        UserManager.getInstance().setLongitude(aDouble);
                    }
                    String latitude = obj.getString("latitude");
                    if (!StringUtils.isEmpty(latitude)) {
                        double aDouble2 = Double.parseDouble(latitude);
                        UserManager.getInstance().setLatitude(aDouble2);
                    }

                    String phone = obj.getString("phone");
                    tv_phone.setText(phone);

                    String company_address = obj.getString("company_address");
                    tv_site.setText(company_address);

                    // without an area, fall back to the region of the company id
                    if (StringUtils.isEmpty(obj.getString("area"))) {
                        int company_id = obj.getIntValue("company_id");
                        // Ids 0, 3 and any other unlisted id leave tv_area with its current text;
                        // for example, company_id 4 with no area shows the third label.
                        switch (company_id) {
                            case 0:
                                break;
                            case 1:
                                tv_area.setText("其它区域");
                                break;
                            case 2:
                                tv_area.setText("武汉区域");
                                break;
                            case 4:
                                tv_area.setText("苏州区域");
                                break;
                        }
                    } else {
                        String area1 = obj.getString("area");
                        tv_area.setText(area1);
                    }

                    String legal_person = obj.getString("legal_person");
                    tv_person_name.setText(legal_person);


                    String business_license = obj.getString("business_license");
                    if (!StringUtils.isEmpty(business_license)) {
                        imgPathCertificate = business_license;
                        GlideUtil.load(context, "https://oss.app.example/" + imgPathCertificate, iv_certificate);
                    }


                    String agreement = obj.getString("agreement");
                    imgList = ProjectUtil.getImageListFromString(agreement);
                    // An empty or missing list hides the agreement section; otherwise the adapter
                    // is cleared and refilled so that it matches imgList position for position.
                    if (ListUtil.isEmpty(imgList)) {
                        ll_message.setVisibility(View.GONE);
                    } else {
                        ll_message.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        adapter2.addDataList(imgList);
                        adapter2.notifyDataSetChanged();
                    }

                    info_status = obj.getIntValue("info_status");
                    // Reset first because only status 1 sets its own background; without this, a
                    // reply with another status would keep that background.
                    tv_alter.setBackground(alterBackground);
                    // Status 1 also shows tv_hint and the other listed statuses hide it; an
                    // unlisted status leaves the texts from the last reply.
                    switch (info_status) {
                        case 0://未审核
                            tv_type.setText("未审核");
                            tv_alter.setText("修改信息");
                            tv_hint.setVisibility(View.GONE);
                            break;
                        case 1://审核中
                            tv_type.setText("审核中");
                            tv_alter.setText("审核中");
                            tv_hint.setVisibility(View.VISIBLE);
                            tv_alter.setBackgroundResource(R.drawable.bg_10radius);
                            break;
                        case 2://审核通过
                            tv_type.setText("审核通过");
                            tv_alter.setText("修改信息");
                            tv_hint.setVisibility(View.GONE);
                            break;
                        case 3://审核不通过
                            tv_type.setText("审核不通过");
                            tv_alter.setText("修改信息");
                            tv_hint.setVisibility(View.GONE);
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On error all fields stay unchanged; only a log line and a toast result.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        int type = -1;
        String identity = UserManager.getInstance().getIdentity();
        // Same mapping as the audit list: Purchasing selects the Demander path, PurchasingChild
        // the DemanderChild path, and any other identity leaves url empty.
        switch (identity) {
            case "Purchasing":
                type = 0;
                break;
            case "PurchasingChild":
                type = 1;
                break;
        }
        String url = "";
        switch (type) {
            case 0:
                url = "https://mobile.app.example/test_api/Demander/get_info";
                break;
            case 1:
                url = "https://mobile.app.example/test_api/DemanderChild/get_info";
                break;
        }
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(callback);
    }

    private void alterDialog() {
        customDialogView3 = getLayoutInflater().inflate(R.layout.alter_message_dialog, null);
        tv_title = customDialogView3.findViewById(R.id.tv_title);
        tv_title.setText("个人信息修改后需要重新审核,审核中您将无法发布项目,是否确认重新编辑个人信息!");

        tv_affirm = customDialogView3.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the next activity starts, so it is not left
                // showing over this screen on return.
                customDialog3.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("code", 2);
                startActivity(MyMessageActivity.class, bundle);

            }
        });
        tv_dispose = customDialogView3.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog3.dismiss();
            }
        });
        customDialog3 = new Dialog(this, R.style.dialog_transparent);
        customDialog3.setContentView(customDialogView3);
        WindowManager.LayoutParams params = customDialog3.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // The dialog spans 80% of the screen width (1080 px gives 864 px), and its height fits its
        // content.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);//宽高可设置具体大小
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog3.getWindow().setAttributes(params);
    }
}
