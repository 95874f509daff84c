/*
 * Shows a list of custom identity records and lets the user add one, change its permissions or
 * delete it. onCreateView builds the view only once and keeps it in rootView. It then sets up the
 * list, its click and paging listeners, and the delete confirmation dialog. onResume resets to
 * page 1 and fetches again, so the list reloads whenever the fragment comes back to the front.
 * getData posts the user token and fills the adapter from the response's body.zdy array. Tapping
 * delete stores the row's dec_id and opens the dialog. Confirming calls UpData, which posts that
 * id and reloads on success. Both network callbacks are built on first use and reused for every
 * later request.
 */
package com.garrotix.app.build.me.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.me.activity.AddCustomActivity;
import com.garrotix.app.build.me.activity.SetPermissActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.third.adapter.CustomIdentityFragmentAdapter;
import com.garrotix.app.supply.third.bean.CustomIdentityFragmentAdapterInfo;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class CustomFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;

    /**
     * Shared by the paging listener, onResume and the success callback. The request never sends
     * it; it only decides the empty-page handling and is passed to xrv.autoComplete.
     */
    private int pageNo = 1; //当前页
    private CustomIdentityFragmentAdapter adapter;

    public int status;
    StringCallback callback;
    StringCallback UpCallback;

    Dialog customDialog;
    View customDialogView;
    TextView tv_affirm;//确定清除
    TextView tv_dispose;//取消

    /**
     * Set when a row's delete is tapped and read by UpData after confirmation, so it always holds
     * the last row whose delete was tapped.
     */
    private int dec_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // When rootView already exists, setup is skipped, so the adapter, the listeners and the
        // dialog are not built a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_custom, container, false);
            ButterKnife.bind(this, rootView);

            initRecyclerView(xrv);
            init();
            // The dialog must exist before any delete tap, because the click handler calls
            // customDialog.show() directly.
            deleteDialog();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNo = 1;
        getData();
    }

    @OnClick({R.id.ll_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                startActivity(AddCustomActivity.class);
                break;
        }
    }

    private void init() {
        adapter = new CustomIdentityFragmentAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int data) {
                Intent intent;
                Bundle bundle;
                // The switch uses the clicked view's id; the data argument is not read.
                switch (view.getId()) {
                    case R.id.tv_delete://删除
                        dec_id = adapter.getItem(position).getDec_id();
                        customDialog.show();
                        break;
                    case R.id.tv_alter://更改
                        intent = new Intent(context, SetPermissActivity.class);
                        bundle = new Bundle();
                        // Passes status 2 and the row's dec_id to SetPermissActivity as extras.
                        bundle.putInt("status", 2);
                        bundle.putInt("dec_id", adapter.getItem(position).getDec_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.iv_certificate://执照
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, "https://oss.example/" + adapter.getItem(position).getBusiness_license(), true);
                        break;
                }
            }
        });

        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before fetching, so the success callback sees the new
                // page; for example, after page 1, a load-more call handles the response as page
                // 2.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called before parsing so it still runs when onResult ends the callback
                    // early.
                    xrv.autoComplete(pageNo);
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, none of the list handling below runs.
                    if (onResult(object)) return;
                    JSONObject body = object.getJSONObject("body");
                    // The zdy array is turned back into text so that fastjson can parse it into
                    // typed CustomIdentityFragmentAdapterInfo objects.
                    String zdy = body.getJSONArray("zdy").toString();
                    List<CustomIdentityFragmentAdapterInfo> list = JSON.parseArray(zdy, CustomIdentityFragmentAdapterInfo.class);

                    // An empty page 1 shows the hint and hides the list. An empty later page keeps
                    // the list visible and instead shows the tip_nothing toast below.
                    if (pageNo == 1 && ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty result leaves the adapter's current rows in place; it only
                    // refreshes the display and returns.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // The adapter is cleared first, so after this call it holds only the rows of
                    // this response.
                    adapter.clear();
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // tag(this) ties the request to this fragment so OkGo can cancel it by tag. The token
        // travels in the form body.
        OkGo.<String>post("https://mobile.example/test_api/Developer/goods_user")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    private void deleteDialog() {
        // Inflated with no parent, so the layout's root params are not applied; the window's size
        // and position are set below instead.
        customDialogView = getLayoutInflater().inflate(R.layout.delete_message_dialog, null);

        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request, so it closes whether the delete succeeds
                // or fails.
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

        //初始化dialog
        customDialog = new Dialog(context, R.style.dialog_transparent);
        //将布局设置给Dialog
        customDialog.setContentView(customDialogView);
        // The width is 80% of the screen, cut down to an int; for example, a 1080-pixel screen
        // gives 864. The height follows the content.
        WindowManager.LayoutParams windowParams = customDialog.getWindow().getAttributes();
        //可以用这个属性设置dialog显示的位置
        windowParams.gravity = Gravity.CENTER;
        //宽度设为屏幕宽度的80%
        windowParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        customDialog.getWindow().setAttributes(windowParams);
    }

    /**
     * Sends the chosen dec_id as a query parameter and the token in the form body. On success it
     * shows a toast and calls getData again, which keeps the current pageNo.
     */
    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) return;
                    ToastUtil.shortshow(context, "删除成功");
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
        OkGo.<String>post("https://mobile.example/test_api/Developer/delete_zdy?dec_id=" + dec_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(UpCallback);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
