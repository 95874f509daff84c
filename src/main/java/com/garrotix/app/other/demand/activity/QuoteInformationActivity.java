/*
 * Shows every quote for the current subject and lets the user act on each row. getData runs once
 * from onCreate, parses body.all_quote into AwaitOfferInAdapterInfo rows and fills the adapter. If
 * there are none, it shows the tv_reject text instead. A row tap on the name downloads one of the
 * quote's files through downloadFile, a tap on the check box flips that row's checked flag, and a
 * tap on an image opens a preview. The download path needs read/write permission and uses the
 * user's identity and phone.
 */
package com.garrotix.app.other.demand.activity;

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
import com.lzy.okgo.model.Progress;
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
 * 报价信息
 */
public class QuoteInformationActivity extends BaseActivity {

    @BindView(R.id.rv_quote)
    RecyclerView rv_quote;
    AwaitOfferAdapter awaitOfferAdapter;
    StringCallback callback;
    /**
     * Replaced by a new callback on every downloadFile call, so it always belongs to the latest
     * download.
     */
    FileCallback fileCallBack;
    /**
     * Refreshed from UserManager each time getData runs.
     */
    int subject_id;
    @BindView(R.id.tv_reject)
    TextView tv_reject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_information);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        // Loaded only here, not in onResume, so the list is not re-fetched when the user comes
        // back to this screen.
        getData();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.Return:
                finish();
                break;
        }
    }

    private void init() {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_quote.setLayoutManager(manager);
        rv_quote.setHasFixedSize(true);
        // The list is given a FullyLinearLayoutManager and has nested scrolling turned off.
        rv_quote.setNestedScrollingEnabled(false);
        awaitOfferAdapter = new AwaitOfferAdapter(context);
        awaitOfferAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int groupPos, int childPos) {
                // groupPos picks the quote row. childPos indexes that quote's file list or image
                // list, depending on which view was tapped.
                AwaitOfferInAdapterInfo awaitOfferInAdapterInfo = awaitOfferAdapter.getItem(groupPos);
                switch (view.getId()) {
                    case R.id.tv_name:
                        List<AwaitOfferInAdapterInfo.QUOTE_FILE> file = awaitOfferInAdapterInfo.getQuote_file();
                        // childPos must be inside the quote_file list, otherwise get throws
                        // IndexOutOfBoundsException.
                        AwaitOfferInAdapterInfo.QUOTE_FILE quote_file = file.get(childPos);
                        String document = quote_file.getFile_url();
                        downloadFile(document);
                        break;
                    //选中
                    case R.id.iv_check:
                        // The checked flag lives only on the in-memory item. notifyDataSetChanged
                        // redraws every row to show the new state.
                        if (awaitOfferInAdapterInfo.isChecked()) {
                            awaitOfferInAdapterInfo.setChecked(false);
                        } else {
                            awaitOfferInAdapterInfo.setChecked(true);
                        }
                        awaitOfferAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_img:
                        List<String> img = awaitOfferInAdapterInfo.getQuote_img();
                        String url = img.get(childPos);
                        // The cast holds because only the iv_img view reaches this case.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, url, true);
                        break;
                }
            }
        });
        rv_quote.setAdapter(awaitOfferAdapter);
    }

    public void downloadFile(String fileUrl) {
        // Without permission the method asks for it and returns. The user has to tap the file
        // again after granting it.
        if (!PermissionHelper.hasReadWritePermissions(context)) {
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }
        String identity = UserManager.getInstance().getIdentity();
        String fileName = "";
        // For example, a "Manage" user gets "J-" followed by the phone number, and a "ManageChild"
        // user gets "JZ-" followed by it. Any other identity leaves the name empty.
        switch (identity) {
            case "Manage":
                fileName = "J-" + UserManager.getInstance().getPhone();
                break;
            case "ManageChild":
                fileName = "JZ-" + UserManager.getInstance().getPhone();
                break;
        }
        // The first FileCallback argument is the target directory, so the identity prefix and
        // phone form a folder under DOWNLOAD_PATH. The null second argument leaves the file name
        // to OkGo.
        fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH + fileName, null) {

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1 and the int cast truncates, so 0.375 logs as 37.
                int downloadVal = (int) (progress.fraction * 100);
                LogUtil.e(tag, "下载进度=" + downloadVal);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                ToastUtil.shortshow(context, "下载失败");
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                String path = file.getAbsolutePath();
                // Removes the external storage root from the saved path so the toast shows only
                // the part below it. A file directly under the root, for example, appears as a
                // path starting with a slash.
                String showPath = path.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                ToastUtil.longshow(context, "下载成功" + "," + "存储地址" + "\n" + showPath);
            }
        };
        //获得全地址
        String url = HttpUtils.getHttpUrl(fileUrl);
        LogUtil.e(tag, "下载文件地址=" + url);
        OkGo.<File>get(url)
                .tag(this)
                .execute(fileCallBack);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject body = object.getJSONObject("body");
                    // Quotes come from the all_quote array of body.
                    List<AwaitOfferInAdapterInfo> infos = JSON.parseArray(body.getString("all_quote"), AwaitOfferInAdapterInfo.class);
                    // An empty or null list shows tv_reject and leaves the adapter unchanged.
                    if (ListUtil.isEmpty(infos)) {
                        tv_reject.setVisibility(View.VISIBLE);
                    } else {
                        tv_reject.setVisibility(View.GONE);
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
        String type = UserManager.getInstance().getIdentity();
        String url = "";
        switch (type) {
            // Same identity-to-endpoint choice as in the quote change screen. Other identities
            // leave url empty.
            case "Manage":
                url = "https://mobile.app.example/test_api/Manage/subject_detail";
                break;
            case "ManageChild":
                url = "https://mobile.app.example/test_api/ManageChild/subject_detail";
                break;
        }
        subject_id = UserManager.getInstance().getSubject_id();
        OkGo.<String>post(url + "?subject_id=" + subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }
}
