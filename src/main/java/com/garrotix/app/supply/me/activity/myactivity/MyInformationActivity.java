/*
 * Shows the signed-in supplier's profile and opens the edit flow. Each onResume posts the user
 * token to a profile endpoint, and the shared StringCallback fills the text views, the certificate
 * image, the agreement image strip, the review-status labels and the device list from the
 * response's "body" object. That callback also stores imgPathCertificate, imgList and info_status,
 * which the later click handlers read: the certificate preview, the agreement image preview and
 * the edit button's status check. The edit confirmation dialog is built once in onCreate, and
 * confirming it opens MyMessageActivity.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.app.Dialog;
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
import com.garrotix.app.supply.me.adapter.MyInformationAdapter;
import com.garrotix.app.supply.me.bean.MyInformationAdapterInfo;
import com.garrotix.app.utils.GlideUtil;
import com.garrotix.app.utils.HttpUtils;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class MyInformationActivity extends BaseActivity {

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.tv_person_name)
    TextView tv_person_name;

    @BindView(R.id.tv_site)
    TextView tv_site;

    @BindView(R.id.ll_message)
    LinearLayout ll_message;

    @BindView(R.id.tv_max)
    TextView tv_max;

    @BindView(R.id.iv_certificate)
    ImageView iv_certificate;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Feeds xrv with device entries. init seeds it with one entry of status 0, and a response
     * replaces its contents only when its "device" array is non-empty.
     */
    MyInformationAdapter adapter;
    /**
     * Feeds rv with agreement image paths, and is cleared and refilled by each response whose
     * agreement list is non-empty.
     */
    Iv_Icon_Adapter adapter2;

    @BindView(R.id.tv_alter)
    TextView tv_alter;


    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.xrv)
    RecyclerView xrv;

    /*个人信息修改确认弹窗*/
    Dialog customDialog3;
    View customDialogView3;
    /**
     * Looked up from the dialog layout in alterDialog, not bound through ButterKnife.
     */
    TextView tv_affirm, tv_dispose, tv_title;
    //存放图片路径
    String imgPathCertificate;

    /**
     * Agreement image paths from the latest response; the rv click handler indexes it with the
     * same pos the adapter reports, so its order matches adapter2's data.
     */
    List<String> imgList;
    /**
     * Review status from the latest response; it stays 0 until the first successful response, and
     * the tv_alter click branches on it.
     */
    int  info_status;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information);
        // Binding must come before init, init2 and alterDialog's callers use xrv, rv or tv_alter,
        // or those fields are still null.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerView(xrv);
        initRecyclerView(rv,0);
        init();
        init2();
        // Builds the dialog once here so a tv_alter click only has to show it; data loading waits
        // for onResume instead.
        alterDialog();
    }

    @OnClick({R.id.Return, R.id.ll_site, R.id.iv_certificate,R.id.tv_alter})
    public void onClick(View view) {
        // Receives clicks from the four ids bound with debouncing listeners in
        // MyInformationActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_site:
                Bundle bundle = new Bundle();
                // Sends MapActivity a fixed label under the "site" key; no coordinates go in the
                // bundle.
                bundle.putString("site", "公司地址");
                startActivity(MapActivity.class, bundle);
                break;
            case R.id.iv_certificate:

                // imgPathCertificate is set only when a response carried a non-empty
                // business_license, and is null until then.
                String httpUrl_photo1 = HttpUtils.getHttpImageUrl(imgPathCertificate);
                httpUrl_photo1 = HttpUtils.getHttpUrl(httpUrl_photo1);
                XpopupImagePreviewUtil.imagePreview(context, iv_certificate, httpUrl_photo1, true);


                break;

            case R.id.tv_alter:
                // Status 1 only shows a toast, and 2 and 3 both ask for confirmation before
                // editing; 0 or any other value does nothing.
                switch (info_status) {
                    case 0:
                        break;
                    case 1:
                        ToastUtil.shortshow(context,"审核中");
                        break;
                    case 2:
                        customDialog3.show();
                        break;
                    case 3:
                        customDialog3.show();
                        break;
                }
                break;


        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so edits saved in MyMessageActivity appear when the user
        // comes back.
        getData();
    }


    /**
     * Seeding one placeholder entry with status 0 keeps xrv from being empty before the first
     * response arrives.
     */
    public void init() {
        adapter = new MyInformationAdapter(context);
        MyInformationAdapterInfo adapterInfo = new MyInformationAdapterInfo();
        adapterInfo.setInfo_status(0);
        adapter.addData(adapterInfo);
        xrv.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View ItemView, int pos, int position) {
                switch (ItemView.getId()) {
                    case R.id.iv_delete:
                        // Removes the entry at pos from the adapter's backing list and redraws the
                        // whole list rather than a single row.
                        adapter.getList().remove(pos);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }


    private void init2() {

        adapter2 = new Iv_Icon_Adapter(context);
        rv.setAdapter(adapter2);
        adapter2.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int pos, int position) {
                switch (view.getId()) {
                    case R.id.image:

                        // Builds the full URL from a fixed host prefix plus the relative path at
                        // pos; the certificate load in the callback uses the same prefix.
                        String httpUrl_photo = "https://oss.supply-app.example/" + imgList.get(pos);
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, httpUrl_photo, true);
                        break;
                }
            }
        });

    }


    //获取数据
    private void getData() {
        String url = "https://mobile.supply-app.example/test_api/Supplier/my_info";
        // The tag(this) groups the request under this activity in OkGo, and the shared callback
        // field handles the reply.
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(callback);
    }


    /**
     * Assigned in the instance initializer below, which runs during construction, so it exists
     * before the first onResume calls getData.
     */
    StringCallback callback;

    {
        callback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject data = JSON.parseObject(response.body());
                // Every field below is read from the "body" object, so the response is expected to
                // carry one.
                JSONObject body = data.getJSONObject("body");
                String company = body.getString("company");
                tv_company_name.setText(company);
                String phone = body.getString("phone");
                tv_number.setText(phone);
                String company_address = body.getString("company_address");
                tv_site.setText(company_address);
                // Coordinates arrive as strings and are parsed to double before being stored in
                // the UserManager singleton for use beyond this screen.
                double longitude = Double.parseDouble(body.getString("longitude"));
                UserManager.getInstance().setLongitude(longitude);
                double latitude = Double.parseDouble(body.getString("latitude"));
                UserManager.getInstance().setLatitude(latitude);
                // With an empty area, the label is chosen from company_id: for example, id 2 gives
                // the Wuhan label, while ids other than 1, 2 and 4 leave tv_area unchanged.
                if (StringUtils.isEmpty(body.getString("area"))) {
                    switch (body.getIntValue("company_id")) {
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
                    String area = body.getString("area");
                    tv_area.setText(area);
                }
                tv_person_name.setText(body.getString("legal_person"));
                tv_max.setText(body.getString("max_supply"));
                String business_license = body.getString("business_license");
                // Only a non-empty license updates the stored path and reloads the image;
                // otherwise the previous path and image remain.
                if (!StringUtils.isEmpty(business_license)) {
                    imgPathCertificate = business_license;
                    GlideUtil.load(context, "https://oss.supply-app.example/" + imgPathCertificate, iv_certificate);
                }
                String agreement = body.getString("agreement");
                // The agreement string is split into a path list by ProjectUtil; an empty result
                // hides the whole ll_message section.
                imgList = ProjectUtil.getImageListFromString(agreement);
                if (ListUtil.isEmpty(imgList)) {
                    ll_message.setVisibility(View.GONE);
                } else {
                    ll_message.setVisibility(View.VISIBLE);
                    adapter2.clear();
                    adapter2.addDataList(imgList);
                    adapter2.notifyDataSetChanged();
                }
                info_status = body.getIntValue("info_status");
                // Sets the status label and the edit button text; only status 1 shows tv_hint and
                // swaps tv_alter's background.
                switch (info_status) {
                    case 0:
                        tv_type.setText("未审核");
                        tv_alter.setText("修改信息");
                        tv_hint.setVisibility(View.GONE);
                        break;
                    case 1:
                        tv_type.setText("审核中");
                        tv_alter.setText("审核中");
                        tv_hint.setVisibility(View.VISIBLE);
                        tv_alter.setBackgroundResource(R.drawable.bg_10radius);
                        break;
                    case 2:
                        tv_type.setText("审核通过");
                        tv_alter.setText("修改信息");
                        tv_hint.setVisibility(View.GONE);
                        break;
                    case 3:
                        tv_type.setText("审核不通过");
                        tv_alter.setText("修改信息");
                        tv_hint.setVisibility(View.GONE);
                        break;
                }
                // Each parsed entry gets the page's info_status copied onto it so the adapter can
                // render by status. Only indices below 10 are added, with delete hidden, so 12
                // entries show 10. An empty or missing array leaves the adapter as it was.
                List<MyInformationAdapterInfo> votes = JSON.parseArray(body.getString("device"), MyInformationAdapterInfo.class);
                if (!ListUtil.isEmpty(votes)) {
                    adapter.clear();
                    for (int i = 0; i < votes.size(); i++) {
                        MyInformationAdapterInfo adapterInfo = votes.get(i);
                        adapterInfo.setInfo_status(info_status);
                        if (i < 10) {
                            adapterInfo.setShowDelete(false);
                            adapter.addData(adapterInfo);
                        }
                    }
                    adapter.notifyDataSetChanged();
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


    private void alterDialog() {
        customDialogView3 = getLayoutInflater().inflate(R.layout.alter_message_dialog, null);
        tv_title = customDialogView3.findViewById(R.id.tv_title);
        tv_title.setText("个人信息修改后需要重新审核,审核中您将无法检索可报价项目,是否确认重新编辑个人信息!");
        tv_affirm = customDialogView3.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog3.dismiss();
                Bundle bundle = new Bundle();
                // Passes code 2 in the bundle when opening MyMessageActivity from this
                // confirmation.
                bundle.putInt("code",2);
                startActivity(MyMessageActivity.class, bundle);
            }
        });

        tv_dispose = customDialogView3.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog3.dismiss();

            }
        });
        // Uses a transparent dialog style, so the inflated layout provides the visible background.
        customDialog3 = new Dialog(this, R.style.dialog_transparent);
        customDialog3.setContentView(customDialogView3);
        WindowManager.LayoutParams lp3 = customDialog3.getWindow().getAttributes();
        lp3.gravity = Gravity.CENTER;
        // Sizes the dialog to 80% of the screen width, for example 864 px on a 1080 px wide
        // screen; the cast truncates any fraction.
        lp3.width = (int) (ScreenUtils.getScreenWidth() * 0.8); // 宽度
        lp3.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        customDialog3.getWindow().setAttributes(lp3);
    }


}
