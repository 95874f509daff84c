/*
 * Shows a paged list of qualification entries, lets the user open one for editing or add a new
 * one, and deletes one after a confirmation dialog. getData posts the current pageNo with the
 * user's token, and its shared callback either fills or extends the adapter. Pull to refresh and
 * onResume restart at page 1, and load more moves to the next page. An item click records its
 * type_id, which the dialog's confirm button then sends to the delete request; a successful delete
 * reloads from page 1. Both callbacks are built once and reused, and they read pageNo when a reply
 * arrives, not when its request was sent.
 */
package com.garrotix.app.audit.me.activity;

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
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.design.me.activity.AddQualificationActivity;
import com.garrotix.app.design.me.adapter.DesignQualificationAdapter;
import com.garrotix.app.design.me.bean.DesignQualificationAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.List;

public class DesignQualificationActivity extends BaseActivity {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Created on the first getData call and reused for every page request, which is why it checks
     * each reply's own page parameter against pageNo.
     */
    StringCallback callback;
    private DesignQualificationAdapter adapter;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Page to request next; 1 means a fresh list that replaces the adapter contents. After a
     * failed or empty later page it is stepped back, so the same page is requested again.
     */
    private int pageNo = 1;
    Dialog customDialog;
    View customDialogView;
    TextView tv_affirm;
    TextView tv_dispose;
    /**
     * type_id of the item clicked last. The delete request uses whichever item was clicked most
     * recently before confirm.
     */
    private int type_id;
    StringCallback deleteCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_qualification);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerView(xrv);
        init();
        initDialog();
    }

    @OnClick({R.id.Return, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_add:
                Bundle bundle = new Bundle();
                // Passes 0 where the edit path passes the clicked item's type_id.
                bundle.putInt("type_id", 0);
                startActivity(AddQualificationActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume also covers the first display, which is why
        // onCreate does not call getData itself. It also refreshes the list after a return from
        // AddQualificationActivity.
        pageNo = 1;
        getData();
    }

    private void init() {
        adapter = new DesignQualificationAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                // The position is read against getList, so it must index the same list the adapter
                // is showing.
                type_id = adapter.getList().get(position).getType_id();
                switch (view.getId()) {
                    case R.id.tv_compile:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type_id", type_id);
                        startActivity(AddQualificationActivity.class,bundle);
                        break;
                    case R.id.tv_delete:
                        // Only opens the confirmation. The delete itself runs from the dialog's
                        // confirm button, using the type_id just stored.
                        customDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // pageNo is raised before the request; if that page fails or comes back empty, the
                // callback steps it back.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    /***
     * 资质证书列表
     */
    private void getData() {
        if (null == callback) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Reads the page number that was actually sent, taken from the request URL,
                    // since pageNo may have changed while the request was in flight.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    // A stale reply, such as page 2 arriving after a pull to refresh reset pageNo
                    // to 1, only ends the loading indicator for its page, and its data is dropped.
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);

                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A true result from onResult is treated as an unusable reply: nothing is
                    // shown and a later page is undone. For example, pageNo 3 goes back to 2, so
                    // the next load more asks for 3 again.
                    if (onResult(jsonObject)) {
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }
                    // Page 1 replaces the list, so the old rows are cleared before the new ones
                    // are added.
                    if (pageNo == 1) {
                        xrv.autoComplete(pageNo);
                        adapter.clear();
                    }

                    // Expects the items as an array under the body key of the reply.
                    List<DesignQualificationAdapterInfo> list = JSON
                            .parseArray(jsonObject.getJSONArray("body").toString(), DesignQualificationAdapterInfo.class);
                    // Only an empty first page swaps the list for the hint text; an empty later
                    // page keeps the rows already shown.
                    if (pageNo == 1 && ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page shows the nothing-more toast and steps pageNo back, so
                    // reaching the end can be retried without skipping a page.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }
                    // Later pages append to the rows the adapter already holds.
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // An error also ends the loading indicator and undoes a load-more step, while
                    // page 1 stays at 1.
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The page goes in the query string, where onSuccess reads it back. The token is sent as a
        // form parameter, and the request is tagged with this activity so it can be cancelled by
        // that tag.
        OkGo.<String>post("https://mobile.example/test_api/Design/type_list?page="+ pageNo)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);

    }

    /***
     * @Description 初始化Dialog
     */
    private void initDialog() {
        // 加载自定义的View
        customDialogView = getLayoutInflater().inflate(R.layout.engineering_show_dialog, null);

        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends the delete request but leaves the dialog open; only a successful
                // reply dismisses it.
                DeleteList();
            }
        });

        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog, and type_id keeps its value until the next item
                // click.
                customDialog.dismiss();
            }
        });
        // 创建Dialog并设置样式主题
        customDialog = new Dialog(this, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog takes 80 percent of the screen width (864 px on a screen 1080 px wide) and
        // only the height its content needs.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(lp);
    }

    /**
     * Sends the delete for the stored type_id, using a reply callback that is built once and
     * reused.
     */
    private void DeleteList() {
        if (null == deleteCallback) {
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);

                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // Here onResult gets false as a second argument. A true result shows the
                    // delete-failed toast and keeps the dialog open for another try.
                    if (onResult(jsonObject,false)) {
                        ToastUtil.shortshow(context, "删除失败");
                        return;
                    }

                    ToastUtil.shortshow(context, "删除成功");
                    customDialog.dismiss();
                    // After a successful delete the list reloads from page 1, so rows from later
                    // pages are fetched again rather than the deleted row being removed locally.
                    pageNo =1;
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
        OkGo.<String>post("https://mobile.example/test_api/Design/delete_type?type_id=" + type_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(deleteCallback);
    }
}
