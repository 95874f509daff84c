/*
 * Shows a server-fetched list of entries for the signed-in user and lets each row open an image
 * preview, open SetManageActivity for editing, or be deleted after a confirmation dialog. onCreate
 * binds views, sets up the list and its listeners, and builds the dialog once. onResume and
 * pull-to-refresh reset pageNo to 1 and call getData, whose endpoint depends on the user's
 * identity. The delete path shares the mcid field: a delete tap stores the row's mcid and shows
 * the dialog, confirm calls UpData, and a successful delete calls getData again. Both response
 * callbacks are built on first use and reused afterwards.
 */
package com.garrotix.app.other.me.activity;

import android.app.Dialog;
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
import com.garrotix.app.finance.me.activity.AddManageActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.third.adapter.CustomIdentityFragmentAdapter;
import com.garrotix.app.supply.third.bean.CustomIdentityFragmentAdapterInfo;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class StaffActivity extends BaseActivity {

    //region View
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    //endregion View

    //region 数据定义
    private CustomIdentityFragmentAdapter adapter;
    /**
     * Page counter that onResume and onRefresh reset to 1 and onLoadMore increments; the success
     * handler reads it to choose between the empty hint on page 1 and a toast on later pages.
     */
    private int pageNo = 1;
    public int status;
    //endregion 数据定义

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_staff);
        initSystemBar(R.color.color_ffffff, true);
        // Must follow setContentView, because the binding finds xrv and tv_hint in the window's
        // views; without it they stay null and init would fail.
        ButterKnife.bind(this);

        initXRecyclerView(xrv);

        init();
        // The dialog is built once here so the delete handler in init only has to show it.
        deleteDialog();
    }


    //region 生命周期
    @Override
    public void onResume() {
        super.onResume();
        // Restarting at page 1 on every resume reloads the list when the user comes back from
        // AddManageActivity or SetManageActivity.
        pageNo = 1;
        getData();
    }
    //endregion 生命周期

    //region 按钮事件
    @OnClick({R.id.Return, R.id.ll_add})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_add:
                startActivity(AddManageActivity.class);
                break;
            default:
                break;
        }
    }
    //endregion 按钮事件

    //region 初始化和数据
    private void init() {
        adapter = new CustomIdentityFragmentAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        // Dispatches on the id of the tapped child view; position indexes the adapter's current
        // items.
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                Intent intent;
                Bundle bundle;
                switch (view.getId()) {
                    // The preview address is a fixed host prefix joined with the row's
                    // business_license path.
                    case R.id.iv_certificate:
                        //营业执照
                        XpopupImagePreviewUtil.imagePreview(context,
                                (ImageView) view,
                                "https://oss.sample.example/" + adapter.getItem(position).getBusiness_license(),
                                true);
                        break;
                    case R.id.tv_delete:
                        // Kept in a field because the dialog's confirm button, not this listener,
                        // sends the delete; tapping delete on another row before confirming
                        // replaces the stored value.
                        mcid = adapter.getItem(position).getMcid();
                        customDialog.show();
                        break;
                    case R.id.tv_alter:
                        // Opens the edit screen with status 2 and the row's mcid in the extras.
                        intent = new Intent(context, SetManageActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("status", 2);
                        bundle.putInt("mcid", adapter.getItem(position).getMcid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);

        // Refresh resets to page 1 and load-more moves to the next page; both then call getData.
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo = pageNo + 1;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    StringCallback callback;

    /**
     * Creates the shared callback on the first call, then posts the token to an endpoint chosen by
     * the user's identity.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called before any early return so the list hears about the finished request
                    // with the current page.
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When the base class's onResult returns true, the handler stops and leaves
                    // the list untouched.
                    if (StaffActivity.this.onResult(jsonObject)) {
                        return;
                    }
                    // Rows come from the zdy array inside the response's body object.
                    List<CustomIdentityFragmentAdapterInfo> lst = JSON.parseArray(jsonObject.getJSONObject("body")
                            .getJSONArray("zdy").toString(), CustomIdentityFragmentAdapterInfo.class);
                    // With pageNo 1 and no rows the hint replaces the list; with pageNo 3 and no
                    // rows the list stays visible and the next block shows tip_nothing.
                    if (pageNo == 1 && ListUtil.isEmpty(lst)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    if (ListUtil.isEmpty(lst)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    //刷新
                    adapter.clear();
                    //填充
                    adapter.addDataList(lst);
                    // After the clear and add, the adapter holds only the rows of this response.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Also completes the list's loading state on failure, then logs and shows
                    // net_fail.
                    xrv.autoComplete(pageNo);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // Token and subject_id are read on every call, so changes in UserManager take effect on
        // the next fetch.
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        // "Manage" posts only the token, "ManageChild" also puts subject_id in the query, and any
        // other identity sends no request.
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":
                OkGo.<String>post("https://mobile.sample.example/test_api/" +
                        "Manage/goods_user")
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
            case "ManageChild":
                OkGo.<String>post("https://mobile.sample.example/test_api/" +
                        "ManageChild/goods_user?subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
        }
    }


    /**
     * Dialog views and callback set up once by deleteDialog and UpData and reused for each delete.
     */
    Dialog customDialog;
    TextView tv_affirm, tv_dispose;
    View customDialogView;
    StringCallback UpCallback;
    /**
     * Row id written by the delete tap and read by UpData when building the request.
     */
    private int mcid;
    /**
     * Inflates the confirmation layout, wires confirm and cancel, and sizes the dialog window.
     */
    private void deleteDialog() {
        //加载布局
        customDialogView = getLayoutInflater().inflate(R.layout.delete_message_dialog, null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request goes out, so it is not left open while the
                // delete runs.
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
        // Width is 80 percent of the screen, e.g. 1080 px gives 864 px; height wraps the content.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(lp);
    }

    /**
     * Posts a delete for the stored mcid with the current token, reusing UpCallback after the
     * first call.
     */
    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (StaffActivity.this.onResult(jsonObject)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "删除成功");

                    // Reloads with whatever pageNo currently holds; it is not reset to 1 here.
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
        OkGo.<String>post("https://mobile.sample.example/test_api/" +
                "Manage/delete_zdy?mcid=" + mcid)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(UpCallback);
    }

    //endregion 初始化和数据
}
