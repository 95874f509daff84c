/*
 * Shows one project's name, description, creation time and image carousel, and lets the user
 * delete the project or move on to edit it. The project is chosen by the project_id passed in the
 * launching Intent. onCreate binds the views, reads the id, sets up the carousel and builds the
 * delete confirmation dialog once. onResume fetches the details again each time the screen is
 * shown, so changes made elsewhere appear on return. Both network calls pick their endpoint from
 * the user's identity, append project_id to the query string and post the token as a form
 * parameter, each reusing a callback created on its first use.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.glide.GlideUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.bean.BannerInfo;
import com.garrotix.app.utils.PermissionUtil;
import com.garrotix.app.utils.ProjectUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailsActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_redact)
    TextView tv_redact;
    /**
     * Read once in init and used by the fetch, the delete and the edit hand-off; Bundle.getInt
     * yields 0 when the key is absent.
     */
    private int project_id;
    /**
     * Both callbacks are created on the first request that needs them and reused afterwards, so
     * repeated onResume fetches do not build new handlers.
     */
    StringCallback deleteCallback;
    StringCallback bannerCallBack;
    /**
     * Rebuilt from scratch on every successful fetch, one entry per image name in the reply.
     */
    List<BannerInfo> bannerInfoList;
    /**
     * Delete confirmation dialog: built once in initDialog, shown from onClick, and closed by its
     * cancel button or after a successful delete.
     */
    Dialog customDialog;
    View customDialogView;
    TextView tv_affirm, tv_dispose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projectdetails);
        // Binding must follow setContentView because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        // The image loader must be installed here, before onResume runs the first fetch that calls
        // banner.update.
        initBanner();
        initDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the page on the first show and on every
        // return to it.
        getBannerData();
    }

    private void init() {
        project_id = getIntent().getExtras().getInt("project_id");
    }

    @OnClick({R.id.Return, R.id.tv_delete, R.id.tv_redact})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_delete:

                // Deleting needs permission code 9; without it only a toast appears and the dialog
                // never opens.
                if (PermissionUtil.isAuthority(9)){
                    customDialog.show();
                }else {
                    ToastUtil.shortshow(context,"很抱歉，您没有权限删除工程信息!");
                }


                break;
            case R.id.tv_redact:
                // Editing needs permission code 8. The editor receives the same project_id, and
                // this screen finishes so that going back from the editor does not land on stale
                // details.
                if (PermissionUtil.isAuthority(8)){
                    Intent intent = new Intent(context,EngineeringDesignActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("project_id", project_id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }else {
                    ToastUtil.shortshow(context,"很抱歉，您没有权限编辑工程信息!");
                }


                break;
            default:
                break;
        }
    }

    private void initBanner() {
        // The loader only draws BannerInfo items, fetching each image's URL through Glide; any
        // other object leaves the ImageView unchanged.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (path instanceof BannerInfo) {
                    BannerInfo imageBean = (BannerInfo) path;
                    GlideUtil.load(context, imageBean.getImgurl(), imageView);
                }
            }
        });
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
    }

    private void getBannerData() {
        if (bannerCallBack == null) {
            bannerCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult reports the reply as unusable, the handler stops here and the
                    // text views and carousel keep their previous content.
                    if (onResult(jsonObject)) return;
                    jsonObject = jsonObject.getJSONObject("body");
                    tv_name.setText(jsonObject.getString("project_name"));
                    tv_text.setText(jsonObject.getString("project_info"));
                    tv_time.setText(jsonObject.getString("create_time"));
                    // project_img is split into image names by ProjectUtil, and each name is
                    // prefixed with the fixed image host to form a full URL, e.g. "a.jpg" becomes
                    // host base + "a.jpg".
                    List<String> ims = ProjectUtil.getImageListFromString(jsonObject.getString("project_img"));
                    bannerInfoList = new ArrayList<>();
                    for(String s : ims) {
                        bannerInfoList.add(new BannerInfo("https://oss.supply.example/" + s));
                    }
                    // Replaces the carousel's contents with the freshly built list.
                    banner.update(bannerInfoList);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A network failure is only logged and toasted; the displayed fields stay as
                    // they were.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String url = "";
        // The identity selects which API path is used; both paths take the same query and form
        // parameters.
        switch(UserManager.getInstance().getIdentity()) {
            case "Supplier":
                url = "https://mobile.supply.example/test_api/Supplier/getProjectInfo";
                break;
            case "SupplierChild":
                url = "https://mobile.supply.example/test_api/SupplierChild/getProjectInfo";
                break;
        }
        // The project id travels in the query string, while the token is sent as a POST form
        // parameter below.
        url += "?project_id=" + project_id;
        // Tagging with the activity lets OkGo find or cancel this screen's requests by that tag.
        PostRequest request = (PostRequest) OkGo.post(url).tag(this);
        request.params("token", token);
        request.execute(bannerCallBack);
    }

    private void initDialog() {
        // Inflated without a parent so the view can become the dialog's content.
        customDialogView = getLayoutInflater().inflate(R.layout.engineering_show_dialog, null);
        tv_affirm = (TextView) customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends the delete request; the dialog stays open until the server's
                // reply is handled.
                DeleteList();
            }
        });
        tv_dispose = (TextView) customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog = new Dialog(this, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog takes 80% of the screen width, e.g. 864 px on a 1080 px wide screen.
        lp.width = (int) (0.8 * ScreenUtils.getScreenWidth()); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        customDialog.getWindow().setAttributes(lp);
    }

    private void DeleteList() {
        if(deleteCallback == null) {
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // If onResult(jsonObject, false) reports a problem, a failure toast is shown
                    // and the dialog stays open for another try.
                    if (onResult(jsonObject, false)) {
                        ToastUtil.shortshow(context, "删除失败");
                        return;
                    }
                    ToastUtil.shortshow(context, "已删除");
                    customDialog.dismiss();
                    // After a successful delete the screen closes, since the project it showed no
                    // longer exists.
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
        String url = "";
        switch(UserManager.getInstance().getIdentity()) {
            case "Supplier":
                url = "https://mobile.supply.example/test_api/Supplier/delete_project";
                break;
            case "SupplierChild":
                url = "https://mobile.supply.example/test_api/SupplierChild/delete_project";
                break;
        }
        url += "?project_id=" + project_id;
        PostRequest request = (PostRequest) OkGo.post(url).tag(this);
        request.params("token", token);
        request.execute(deleteCallback);
    }


}
