/*
 * Shows every supplier quote for one project and lets the user preview a quote image or download a
 * quote file. onCreate binds views, builds the list and its click handler, then calls getData.
 * getData posts the subject_id extra and the session token to a detail endpoint chosen by the
 * user's identity, then fills the adapter from the body's all_quote array. Row clicks are routed
 * by view id: file names go to downloadFile and images go to the preview popup.
 */
package com.garrotix.app.buyer.second.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.adapter.AwaitOfferAdapter;
import com.garrotix.app.buyer.second.bean.AwaitOfferInAdapterInfo;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.HttpUtils;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.view.FullyLinearLayoutManager;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.io.File;
import java.util.List;

/**
 * 报价信息：项目的全部供应商报价（subject_detail 的 all_quote）
 */
public class QuoteInformationActivity extends BaseActivity {

    @BindView(R.id.rv_quote)
    RecyclerView rv_quote;
    /**
     * Made visible only when the parsed quote list is empty, and hidden once rows arrive.
     */
    @BindView(R.id.tv_reject)
    TextView tv_reject;//暂无报价
    AwaitOfferAdapter awaitOfferAdapter;
    /**
     * Built on the first getData call and reused afterwards.
     */
    StringCallback callback;
    FileCallback fileCallBack;
    /**
     * Read from the launch intent in getData; Bundle.getInt gives 0 when the key is missing.
     */
    int subject_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_information);
        // Binding must follow setContentView, since the views exist only after inflation, and must
        // precede init, which uses rv_quote.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        getData();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        if (view.getId() == R.id.Return) {
            finish();
        }
    }

    private void init() {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_quote.setLayoutManager(manager);
        rv_quote.setNestedScrollingEnabled(false);
        awaitOfferAdapter = new AwaitOfferAdapter(context);
        awaitOfferAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int groupPos, int childPos) {
                AwaitOfferInAdapterInfo info = awaitOfferAdapter.getItem(groupPos);
                switch (view.getId()) {
                    case R.id.tv_name://报价文件
                        // Example: childPos 1 on a file name downloads the second entry of that
                        // supplier's quote_file list.
                        downloadFile(info.getQuote_file().get(childPos).getFile_url());
                        break;
                    case R.id.iv_img://报价图片
                        // The cast relies on the view with this id being an ImageView.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, info.getQuote_img().get(childPos), true);
                        break;
                }
            }
        });
        rv_quote.setAdapter(awaitOfferAdapter);
    }

    public void downloadFile(String fileUrl) {
        // Without permission it requests it and returns; nothing is queued, so the user must tap
        // the file again after granting.
        if (!PermissionHelper.hasReadWritePermissions(context)) {
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }
        String fileName = "";
        // The folder name depends on identity: Purchasing gives "C-" plus the phone and
        // PurchasingChild gives "CZ-" plus the phone, so phone 555 gives "C-555"; other identities
        // keep the empty name.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                fileName = "C-" + UserManager.getInstance().getPhone();
                break;
            case "PurchasingChild":
                fileName = "CZ-" + UserManager.getInstance().getPhone();
                break;
        }
        // The first argument here is the target directory; the file name argument is null.
        fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH + fileName, null) {
            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                ToastUtil.shortshow(context, "下载失败");
            }

            @Override
            public void onSuccess(Response<File> response) {
                String path = response.body().getAbsolutePath();
                // Strips the external storage root for a shorter toast, e.g. with root
                // /storage/emulated/0, /storage/emulated/0/a/b.pdf becomes /a/b.pdf.
                String showPath = path.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                ToastUtil.longshow(context, "下载成功,存储地址\n" + showPath);
            }
        };
        // The stored URL is resolved by HttpUtils.getHttpUrl; the tag ties the request to this
        // activity.
        OkGo.<File>get(HttpUtils.getHttpUrl(fileUrl))
                .tag(this)
                .execute(fileCallBack);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When the base class's onResult returns true, the rest of this handler is
                    // skipped.
                    if (onResult(object)) return;
                    // all_quote is read as a string under body and parsed into beans through their
                    // setters.
                    List<AwaitOfferInAdapterInfo> infos = JSON.parseArray(object.getJSONObject("body").getString("all_quote"), AwaitOfferInAdapterInfo.class);
                    // An empty result only shows the placeholder; any rows already in the adapter
                    // stay as they were.
                    if (ListUtil.isEmpty(infos)) {
                        tv_reject.setVisibility(View.VISIBLE);
                    } else {
                        tv_reject.setVisibility(View.GONE);
                        // Clearing first makes a reload replace the rows instead of appending to
                        // them.
                        awaitOfferAdapter.clear();
                        awaitOfferAdapter.addDataList(infos);
                        awaitOfferAdapter.notifyDataSetChanged();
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
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/subject_detail";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/subject_detail";
                break;
        }
        subject_id = getIntent().getExtras().getInt("subject_id");
        // subject_id goes in the query string, while the token is sent as a form parameter in the
        // POST body.
        OkGo.<String>post(url + "?subject_id=" + subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }
}
