/*
 * Shows the engineer list for the signed-in user, pages through it, opens the add or edit screen
 * and deletes an entry after a confirmation dialog. onCreate binds the views, sets up the recycler
 * view and adapter, shows or hides the add button by permission, and builds the delete dialog
 * once. onResume then fetches the list, so the list reloads each time the screen comes back to the
 * front. The page field is shared by the refresh, load-more and response handlers. engineer_id
 * carries the row picked in the adapter click over to the delete request sent from the dialog, and
 * both requests go to one of two endpoints chosen by the user's identity.
 */
package com.garrotix.app.build.me.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.me.adapter.EngineerAdapter;
import com.garrotix.app.build.me.bean.EngineerAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.PermissionUtil;

import java.util.List;

/**
 * ***************************************
 * 功能：工程师管理
 * ***************************************
 */
public class EngineerActivity extends BaseActivity {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_add)
    TextView tv_add;

    private EngineerAdapter adapter;
    /**
     * Created on the first getData call and reused for every later list request.
     */
    StringCallback callback;
    /**
     * Created on the first UpData call and reused for every later delete request.
     */
    StringCallback UpCallback;
    /**
     * Set from the tapped row on each adapter click; the dialog's confirm handler reads it later,
     * so a delete always targets the row clicked most recently.
     */
    private int engineer_id;
    /**
     * Page counter starting at 1: pull-to-refresh resets it to 1 and load-more increments it. The
     * response handler reads it to decide clearing, hint visibility and the end-of-list toast.
     */
    int page = 1;
    Dialog customDialog;
    View customDialogView;
    TextView tv_affirm, tv_dispose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engineer);
        // Must run after setContentView so the bound fields exist before initRecyclerView, init
        // and initAuthority use xrv and tv_add.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        initRecyclerView(xrv);
        init();
        initAuthority();
        // The dialog is built only here; the delete click in init just calls show on it, so it
        // must exist before any row can be tapped.
        deleteDialog();
    }

    @OnClick({R.id.Return, R.id.tv_add})
    public void onClick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_add:
                bundle = new Bundle();
                // Passes 0 instead of a row's id, unlike the edit path in init, which forwards the
                // row's id, level, type and count.
                bundle.putInt("engineer_id", 0);
                startActivity(AddEngineerActivity.class, bundle);
                break;
        }
    }

    /**
     * 权限访问：
     */
    private void initAuthority() {
        // The add button is visible only when PermissionUtil.isAuthority(8) returns true;
        // otherwise GONE removes it from the layout.
        if (PermissionUtil.isAuthority(8)) {
            tv_add.setVisibility(View.VISIBLE);
        } else {
            tv_add.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, including after AddEngineerActivity
        // finishes, and reuses the current page value rather than resetting it.
        getData();
    }

    private void init() {
        adapter = new EngineerAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int data) {
                // Recorded for every click on the row, whichever child view was tapped, because
                // the delete confirmation later reads this field rather than the position.
                engineer_id = adapter.getItem(position).getEngineer_id();
                Bundle bundle = null;
                switch (view.getId()) {
                    case R.id.tv_compile:
                        bundle = new Bundle();
                        bundle.putInt("engineer_id", engineer_id);
                        bundle.putString("level", adapter.getItem(position).getLevel());
                        bundle.putString("type", adapter.getItem(position).getType());
                        bundle.putString("count", adapter.getItem(position).getCount());
                        startActivity(AddEngineerActivity.class, bundle);
                        break;
                    case R.id.tv_delete:
                        // Only shows the confirmation; the request itself is sent by the dialog's
                        // confirm button through UpData.
                        customDialog.show();
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    /**
     * 工程师列表接口
     */
    private void getData() {
        // The callback is built once and reads page and the views at response time, so it reflects
        // the state when the reply arrives, not when the request was sent.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Ends the recycler's refresh or load-more indicator before parsing, so the
                    // indicator stops even when onResult cuts the handling short.
                    xrv.autoComplete(page);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When the base class's onResult returns true, the response counts as handled
                    // and the list is left as it was.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    if (page == 1) {
                        adapter.clear();
                        xrv.autoComplete(page);
                    }
                    String jsonBody = jsonObject.getJSONArray("body").toString();
                    adapter.clear();
                    List<EngineerAdapterInfo> dataList = JSON.parseArray(jsonBody, EngineerAdapterInfo.class);
                    // The hint replaces the list only when page 1 comes back empty. For example,
                    // an empty page 3 keeps the list visible and shows the tip_nothing toast below
                    // instead.
                    if (page == 1 && ListUtil.isEmpty(dataList)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    if (ListUtil.isEmpty(dataList)) {
                        if (page > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(page);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.addDataList(dataList);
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
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        // Only the identities Construction and CustomConstruction send a request, and any other
        // identity leaves the list untouched. The second one also sends subject_id as a query
        // parameter, and both post the token as a form parameter and tag the request with this
        // activity.
        switch (UserManager.getInstance().getIdentity()) {
            case "Construction":
                ((PostRequest) OkGo.post("https://mobile.example/test_api/Developer/engineer_list").tag(this).params("token", token)).execute(callback);
                break;
            case "CustomConstruction":
                ((PostRequest) OkGo.post("https://mobile.example/test_api/DeveloperChild/engineer_list?subject_id=" + subject_id).tag(this).params("token", token)).execute(callback);
                break;
        }
    }

    /**
     * 删除数据：
     */
    private void deleteDialog() {
        // Inflated with no parent, so the dialog's size comes from the window attributes set at
        // the end of this method.
        customDialogView = getLayoutInflater().inflate(R.layout.delete_message_dialog, null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then sends the delete; cancel below only dismisses.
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
        WindowManager.LayoutParams localLayoutParams = customDialog.getWindow().getAttributes();
        localLayoutParams.gravity = Gravity.CENTER;
        // 80% of the screen width, truncated to an int; on a 1080-pixel-wide screen this gives 864
        // pixels.
        localLayoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(localLayoutParams);
    }

    /**
     * 删除工程师接口
     */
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
                    // Reloads the list with the current page value so the removed row drops out of
                    // the display.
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
        // Same identity switch as getData; engineer_id is whatever row was clicked last, and any
        // other identity sends nothing.
        switch (UserManager.getInstance().getIdentity()) {
            case "Construction":
                ((PostRequest) OkGo.post("https://mobile.example/test_api/Developer/delete_engineer?engineer_id=" + engineer_id).tag(this).params("token", token)).execute(UpCallback);
                break;
            case "CustomConstruction":
                ((PostRequest) OkGo.post("https://mobile.example/test_api/DeveloperChild/delete_engineer?subject_id=" + subject_id + "&engineer_id=" + engineer_id).tag(this).params("token", token)).execute(UpCallback);
                break;
        }
    }
}
