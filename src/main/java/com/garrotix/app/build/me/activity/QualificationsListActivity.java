/*
 * Shows the signed-in user's qualification records in a paged, pull-to-refresh list and lets the
 * user preview a certificate image, edit a record, add one, or delete one after confirming in a
 * dialog. onCreate binds views, sets up the list and the delete dialog; onResume fetches page data
 * through getData, so the list reloads whenever the screen returns from the add or edit screen.
 * The shared page counter drives refresh, load-more and error rollback, and type_id carries the
 * item chosen in the list into the delete request. Which endpoint is called depends on the user's
 * identity, with the sub-account path also sending subject_id.
 */
package com.garrotix.app.build.me.activity;

import android.app.Dialog;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.me.adapter.QualificationsListAdapter;
import com.garrotix.app.build.me.bean.QualificationsListAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.PermissionUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class QualificationsListActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; null again once the generated binding is unbound.
     */
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_add)
    TextView tv_add;

    private QualificationsListAdapter adapter;
    /**
     * Current page for the list request; refresh resets it to 1, load-more increments it, and a
     * failed load-more steps it back.
     */
    int page = 1;
    /**
     * Id of the last item the user tapped in the list; the delete request reads it when the dialog
     * is confirmed.
     */
    private int type_id;

    //删除
    Dialog customDialog;
    View customDialogView;
    TextView tv_affirm, tv_dispose;
    /**
     * Created lazily on first use and then reused for every request of the same kind.
     */
    StringCallback callback;
    StringCallback UpCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualifications_list);
        // Binding must come right after setContentView, because every later step in onCreate uses
        // the bound views.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        initRecyclerView(xrv);
        initAuthority();
        init();
        // The dialog is built here, before any list click can reach customDialog.show().
        deleteDialog();
    }

    @OnClick({R.id.Return, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_add:
                Bundle bundle = new Bundle();
                // A new record is opened with type_id 0, while the edit path passes the tapped
                // item's own id and fields.
                bundle.putInt("type_id", 0);
                startActivity(AddQualificationsActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and after returning from the add or edit screen, so changes made
        // there appear in the list.
        getData();
    }

    /**
     * 初始化权限
     */
    private void initAuthority() {
        // The add button is shown only when the permission check passes and removed from layout
        // otherwise.
        if (PermissionUtil.isAuthority(11)) {
            tv_add.setVisibility(View.VISIBLE);
        } else {
            tv_add.setVisibility(View.GONE);
        }
    }

    private void init() {
        adapter = new QualificationsListAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                // Recorded for every kind of tap, so by the time the delete dialog is confirmed
                // type_id holds the row whose delete button was pressed.
                type_id = adapter.getItem(position).getType_id();
                switch (view.getId()) {
                    case R.id.iv_certificate:
                        // The certificate value is a path appended to a fixed base address to form
                        // the image to preview.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, "https://oss.app.example/" + adapter.getItem(position).getCertificate(), true);
                        break;
                    case R.id.tv_compile:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type_id", type_id);
                        bundle.putString("name", adapter.getItem(position).getName());
                        bundle.putString("level", adapter.getItem(position).getLevel());
                        bundle.putString("type", adapter.getItem(position).getType());
                        bundle.putString("area", adapter.getItem(position).getArea());
                        bundle.putString("certificate", adapter.getItem(position).getCertificate());
                        startActivity(AddQualificationsActivity.class, bundle);
                        break;
                    case R.id.tv_delete:
                        // Only opens the confirmation; the request itself is sent from the
                        // dialog's confirm button.
                        customDialog.show();
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from the first page.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page; onError undoes this if the request fails.
                page++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void getData() {
        // The callback reads the page field when the response arrives, not when the request was
        // sent.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(page);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // If onResult reports the response as handled, the list is left unchanged.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    if (page == 1) {
                        adapter.clear();
                        xrv.autoComplete(page);
                    }
                    String body = jsonObject.getJSONArray("body").toString();
                    adapter.clear();
                    List<QualificationsListAdapterInfo> info = JSON.parseArray(body, QualificationsListAdapterInfo.class);
                    // The hint replaces the list only when the first page comes back empty; an
                    // empty later page keeps the list visible.
                    if (page == 1 && ListUtil.isEmpty(info)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page shows a nothing-more toast and returns before adding any
                    // data.
                    if (ListUtil.isEmpty(info)) {
                        if (page > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(page);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    adapter.addDataList(info);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(page);
                    if (page > 1) {
                        // Example: a load-more from page 2 to 3 that fails sets page back to 2, so
                        // the next load-more asks for page 3 again.
                        page--;
                    }
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        // Only the two identities listed send a request; for any other identity nothing is fetched
        // and the list stays as it is.
        switch (UserManager.getInstance().getIdentity()) {
            case "Construction":
                OkGo.<String>post("https://mobile.app.example/test_api/Developer/develop_type")
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
            case "CustomConstruction":
                OkGo.<String>post("https://mobile.app.example/test_api/DeveloperChild/develop_type?subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;

        }
    }

    private void deleteDialog() {
        // Inflated with no parent, since the view becomes the dialog's content rather than part of
        // the activity layout.
        customDialogView = this.getLayoutInflater().inflate(R.layout.delete_message_dialog, null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then sends the delete for the row recorded in type_id.
                customDialog.dismiss();
                UpData();
            }
        });
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog is centred and 80% of the screen width; on a 1080-pixel-wide screen that is
        // 864 pixels.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(lp);
    }

    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "已删除");
                    // After a successful delete the list is fetched again for the current page.
                    getData();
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
        int subject_id = UserManager.getInstance().getSubject_id();
        // Same identity switch as getData: the sub-account path adds subject_id, and other
        // identities send no delete.
        switch (UserManager.getInstance().getIdentity()) {
            case "Construction":
                OkGo.<String>post("https://mobile.app.example/test_api/Developer/delete_type?type_id=" + type_id)
                        .tag(this)
                        .params("token", token)
                        .execute(UpCallback);
                break;
            case "CustomConstruction":
                OkGo.<String>post("https://mobile.app.example/test_api/DeveloperChild/delete_type?subject_id=" + subject_id + "&type_id=" + type_id)
                        .tag(this)
                        .params("token", token)
                        .execute(UpCallback);
                break;
        }
    }
}
