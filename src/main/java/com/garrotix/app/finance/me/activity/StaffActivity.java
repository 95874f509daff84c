/*
 * Shows a paged list of staff records from the server and lets the user edit a record, delete it,
 * or preview its license image. onCreate binds the views, sets up the list and adapter in init,
 * and builds one delete-confirmation dialog that is reused. onResume and pull-to-refresh reset to
 * page 1 before calling getData; load-more advances pageNo first. getData picks an endpoint from
 * the user's identity and passes the reply to one shared callback, which fills the adapter and
 * moves pageNo back when a later page is empty or fails. Deleting stores the row's mcid, shows the
 * dialog, and on confirmation UpData posts the delete and reloads the list.
 */
package com.garrotix.app.finance.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.third.adapter.CustomIdentityFragmentAdapter;
import com.garrotix.app.supply.third.bean.CustomIdentityFragmentAdapterInfo;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class StaffActivity extends BaseActivity {

    /**
     * Page that the next getData call asks for, counted from 1. The callbacks read it when the
     * reply arrives, not when the request was sent. They step it back by one only when it is above
     * 1, so it never drops below 1.
     */
    private int pageNo = 1;

    /**
     * Created on the first delete in UpData and reused for every later delete.
     */
    StringCallback UpCallback;
    View customDialogView;
    public int status;
    TextView tv_affirm;
    TextView tv_dispose;
    Dialog customDialog;
    /**
     * Shared by every list request; getData builds it once.
     */
    StringCallback callback;
    private CustomIdentityFragmentAdapter adapter;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff);
        initSystemBar(R.color.color_ffffff, true);
        // Binding must come before initXRecyclerView and init, because both use xrv. deleteDialog
        // then creates customDialog, which the adapter's delete click shows.
        ButterKnife.bind(this);
        initXRecyclerView(xrv);
        init();
        deleteDialog();
    }

    @OnClick({R.id.Return, R.id.ll_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_add:
                startActivity(AddManageActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Going back to page 1 each time the screen returns means rows added or edited in other
        // screens appear. The first page is reloaded, not the page last scrolled to.
        pageNo = 1;
        getData();
    }

    private void init() {
        adapter = new CustomIdentityFragmentAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        // Clicks are told apart by the id of the tapped child view, not by viewType.
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                switch (view.getId()) {
                    case R.id.tv_alter:
                        Intent intent = new Intent(context, SetManageActivity.class);
                        Bundle bundle = new Bundle();
                        // The edit screen gets a fixed status of 2 and the row's mcid in its
                        // extras.
                        bundle.putInt("status", 2);
                        bundle.putInt("mcid", adapter.getItem(position).getMcid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:
                        // The mcid goes into a field because the dialog's confirm button, set up
                        // separately in deleteDialog, has no row position. UpData reads it later.
                        mcid = adapter.getItem(position).getMcid();
                        customDialog.show();
                        break;
                    case R.id.iv_certificate:
                        // The row's business_license value is appended to a fixed host prefix to
                        // build the image address for the previewer.
                        XpopupImagePreviewUtil.imagePreview(context, ((ImageView) view), "https://oss.sample.example/" + adapter.getItem(position).getBusiness_license(), true);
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
                // pageNo moves forward before the request; the callback undoes this if the page is
                // empty or the request fails.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called before parsing, so it also runs when onResult returns early.
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // If the base class's onResult returns true, the handler stops here and the
                    // list stays as it was.
                    if (onResult(jsonObject))
                        return;
                    // Rows are read from the zdy array inside the body object.
                    List<CustomIdentityFragmentAdapterInfo> arrayList = JSON.parseArray(jsonObject.getJSONObject("body").getJSONArray("zdy").toString(), CustomIdentityFragmentAdapterInfo.class);
                    // The hint shows only for an empty first page. With pageNo 1 and no rows, the
                    // list is hidden and tv_hint is shown; an empty page 3 keeps the list visible.
                    if (pageNo == 1 && ListUtil.isEmpty(arrayList)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // Example: load-more moved pageNo to 3 and the reply has no rows. The tip
                    // appears, pageNo goes back to 2 and the adapter keeps its rows, so the next
                    // load-more asks for page 3 again.
                    if (ListUtil.isEmpty(arrayList)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.clear();
                        adapter.addDataList(arrayList);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    // Same rollback as an empty page. A failed page 3 sets pageNo back to 2, so
                    // the next load-more tries it again; a failed page 1 stays at 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The identity picks the endpoint. "Manage" sends only the token; "ManageChild" also puts
        // subject_id in the query string. Any other identity sends no request.
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        String type = UserManager.getInstance().getIdentity();
        String url = "https://mobile.sample.example/test_api/";
        switch (type) {
            case "Manage":
                url = url + "Manage/goods_user";
                OkGo.<String>post(url).tag(this).params("token", token).execute(callback);
                break;
            case "ManageChild":
                url = url + "ManageChild/goods_user?subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(callback);
                break;
        }
    }


    /**
     * 删除确认dialog
     */
    private void deleteDialog() {
        // Inflated once; the same dialog instance serves every delete.
        customDialogView = getLayoutInflater().inflate(R.layout.delete_message_dialog, null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before the request, so the dialog does not stay open while UpData waits.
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
        lp.gravity = android.view.Gravity.CENTER;
        // The width is 80% of the screen width, e.g. 864 px on a 1080 px screen; the height
        // follows the content.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(lp);
    }

    private int mcid;

    private void UpData() {
        // Uses the mcid stored by the last delete tap. The id goes in the query string and the
        // token in the POST params.
        String url = "https://mobile.sample.example/test_api/Manage/delete_zdy?mcid=" + mcid;
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject JSON = JSONObject.parseObject(response.body());
                    if (onResult(JSON))
                        return;
                    ToastUtil.shortshow(context, "删除成功");
                    // After a successful delete, the list is reloaded for the current pageNo using
                    // the shared list callback.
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
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(UpCallback);
    }
}
