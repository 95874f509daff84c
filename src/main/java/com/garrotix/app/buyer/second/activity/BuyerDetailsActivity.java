/*
 * Shows one project's name, description and image carousel. The project is chosen by the
 * project_id extra in the launching intent. onCreate binds the views, reads the id and sets up how
 * the banner draws its items. Every onResume sends a POST to an endpoint picked by the current
 * user's identity, with the token as a parameter. The response's "body" object fills the two text
 * views and rebuilds the banner's list of images.
 */
package com.garrotix.app.buyer.second.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.glide.GlideUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.bean.BannerInfo;
import com.garrotix.app.utils.ProjectUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BuyerDetailsActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_text)
    TextView tv_text;
    /**
     * Rebuilt from scratch on every successful response, so images from an earlier load do not
     * pile up.
     */
    List<BannerInfo> bannerInfoList;
    /**
     * Created once, on the first resume, and reused by every later request.
     */
    StringCallback bannerCallBack;
    /**
     * Bundle.getInt returns 0 when the extra is absent, so the request then carries project_id=0.
     */
    private int project_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_details);
        // Must come after setContentView so the bound ids exist.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // Runs before the first onResume, so project_id is set before getBannerData sends it.
        init();
        initBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so returning to the screen shows current data.
        getBannerData();
    }

    private void init() {
        project_id = getIntent().getExtras().getInt("project_id");
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    private void initBanner() {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Only BannerInfo items are drawn. An item of any other type leaves its ImageView
                // untouched.
                if (path instanceof BannerInfo) {
                    GlideUtil.load(context, ((BannerInfo) path).getImgurl(), imageView);
                }
            }
        });
        // circle indicator
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

    }

    private void getBannerData() {
        if (bannerCallBack == null) {
            bannerCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the handler stops before reading "body".
                    if (onResult(jsonObject)) return;
                    jsonObject = jsonObject.getJSONObject("body");
                    tv_name.setText(jsonObject.getString("project_name"));
                    tv_text.setText(jsonObject.getString("project_info"));
                    // Each entry from the project_img string is added to the fixed file-host base.
                    // For example, entry "a.jpg" becomes base + "a.jpg".
                    List<String> bannerInfoListString = ProjectUtil.getImageListFromString(jsonObject.getString("project_img"));
                    bannerInfoList = new ArrayList<>();
                    for (String url : bannerInfoListString) {
                        bannerInfoList.add(new BannerInfo("https://files.example/" + url));
                    }
                    // Replaces the banner's current items with the new list.
                    banner.update(bannerInfoList);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Only the two identity values listed below choose an endpoint, and the switch has no
        // default.
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing"://需求方
                url = "https://api.example/test_api/Demander/project_info";
                break;
            case "PurchasingChild":
                url = "https://api.example/test_api/DemanderChild/project_info";
                break;
        }
        // project_id goes in the query string and the token is sent as a form parameter. Tagging
        // the request with this activity lets it be cancelled by tag.
        OkGo.<String>post(url + "?project_id=" + project_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(bannerCallBack);
    }


}
