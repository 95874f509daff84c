/*
 * Shows every quote submitted for one subject, with a check toggle, image preview and file
 * download for each row. onCreate sets up the list and its click handler in init, then calls
 * getData once. The response's all_quote array fills the AwaitOfferAdapter, and tv_reject is shown
 * when that array is empty. Row clicks arrive with the row position and a sub-position that
 * indexes the row's image or file list. downloadFile checks storage permission before it starts an
 * OkGo file download.
 */
package com.garrotix.app.trackaudit.second.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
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

public class QuoteInformationActivity extends BaseActivity {

    @BindView(R.id.rv_quote)
    RecyclerView rv_quote;
    @BindView(R.id.tv_reject)
    TextView tv_reject;
    AwaitOfferAdapter awaitOfferAdapter;
    /**
     * Set by getData from the intent extras; it is 0 when the key is absent.
     */
    int subject_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_information);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        // Data is loaded once here in onCreate, not on each resume as in PriceChangesActivity.
        getData();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    private void init() {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_quote.setLayoutManager(layoutManager);
        rv_quote.setHasFixedSize(true);
        // Turning off nested scrolling keeps the list out of nested scroll handling with a
        // scrolling parent.
        rv_quote.setNestedScrollingEnabled(false);
        awaitOfferAdapter = new AwaitOfferAdapter(context);
        awaitOfferAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {
               // The clicked view's id picks the action; position selects the row, and subPosition
               // selects an entry in that row's image or file list.
               AwaitOfferInAdapterInfo infoAdapterInfo = awaitOfferAdapter.getItem(position);
               int id = view.getId();
               switch (id){
                   // Flips the row's checked flag, then redraws the whole list so the check icon
                   // updates.
                   case R.id.iv_check:
                       if (infoAdapterInfo.isChecked()) {
                          infoAdapterInfo.setChecked(false);
                       } else {
                           infoAdapterInfo.setChecked(true);
                       }
                       awaitOfferAdapter.notifyDataSetChanged();
                       break;
                   // subPosition indexes quote_img, and the clicked view is passed as the
                   // ImageView the preview starts from.
                   case R.id.iv_img:
                       String   url =infoAdapterInfo.getQuote_img().get(subPosition);
                       XpopupImagePreviewUtil.imagePreview(context,(ImageView)view,url,true);
                       break;
                   // subPosition indexes quote_file, and that file's URL goes to downloadFile.
                   case R.id.tv_name:
                       String file_url = infoAdapterInfo.getQuote_file().get(subPosition).getFile_url();
                       downloadFile(file_url);
                     break;
               }
            }
        });
        rv_quote.setAdapter(awaitOfferAdapter);
    }

    public void downloadFile(String url) {
        // Without read/write permission this call asks for it and returns, so the download does
        // not start; the user has to tap the file again.
        if (!PermissionHelper.hasReadWritePermissions(context)) {
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }

        // The storage location given to FileCallback is DOWNLOAD_PATH plus a fixed prefix and the
        // user's phone number, so it is the same for every download by one user.
        String fileName = "GZSJ-" + UserManager.getInstance().getPhone();
        // Each call builds a new callback and overwrites fileCallBack.
        fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH + fileName, null) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1 and the cast truncates, so 0.375 logs as 37.
                int percent = (int) (progress.fraction * 100.0f);
                LogUtil.e(tag, "下载进度=" + percent);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                ToastUtil.shortshow(context, "下载失败");
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                // The toast shows the saved path with the external storage root stripped: with a
                // root of /sdcard, /sdcard/dl/a.pdf is shown as /dl/a.pdf.
                String absolutePath = response.body().getAbsolutePath();
                String path = absolutePath.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                ToastUtil.longshow(context,"下载成功,存储地址\n" +path);

            }
        };
        url =HttpUtils.getHttpUrl(url);
        LogUtil.e(tag,"下载文件地址="+url);
        OkGo.<File>get(url).tag(this).execute(fileCallBack);
    }

    FileCallback fileCallBack;

    private void getData() {
        // The callback is built on the first call and then reused.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the rest of this handler is skipped.
                    if (onResult(object)) return;
                    JSONObject body = object.getJSONObject("body");
                    // The body's all_quote value is parsed as a JSON array of
                    // AwaitOfferInAdapterInfo rows.
                    List<AwaitOfferInAdapterInfo> allQuote = JSON.parseArray(body.getString("all_quote"), AwaitOfferInAdapterInfo.class);
                    // On an empty result only tv_reject becomes visible; the adapter keeps its
                    // rows and rv_quote's visibility is left alone.
                    if (ListUtil.isEmpty(allQuote)) {
                        tv_reject.setVisibility(View.VISIBLE);
                    } else {
                        tv_reject.setVisibility(View.GONE);
                        // Clearing before adding leaves the list holding exactly this response's
                        // quotes.
                        awaitOfferAdapter.clear();
                        awaitOfferAdapter.addDataList(allQuote);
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
        Bundle extras = getIntent().getExtras();
        // The id is kept in the field as well as used in the query; getInt returns 0 if the key is
        // missing.
        subject_id = extras.getInt("subject_id");
        OkGo.<String>post("https://api.example/test_api/AuditFollow/subject_detail" +
                "?subject_id=" + subject_id).tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    StringCallback callback;


}
