/*
 * Shows the user's qualification records in a paged, pull-to-refresh list, and lets the user add,
 * edit or delete them. getData fetches pages using the shared pageNo. onResume and pull-to-refresh
 * reset pageNo to 1, and load-more advances it. The response callback steps pageNo back when a
 * later page fails or comes back empty. A row click stores that row's type_id; the edit action
 * passes it on, and the confirmation dialog's delete request reads it later, after which the list
 * reloads from page 1.
 */
package com.garrotix.app.trackaudit.me.activity;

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

//设计方资质申请及资质列表
public class DesignQualificationActivity extends BaseActivity {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    private DesignQualificationAdapter adapter;
    /**
     * Page to request next. It starts at 1 and is the only page counter, so each response is
     * checked against it.
     */
    private int pageNo=1;
    /**
     * Id of the row last clicked for edit or delete. DeleteList sends whatever value is here when
     * the dialog is confirmed.
     */
    private int type_id;
    /**
     * Created on the first getData call and reused for every page request.
     */
    StringCallback callback;
    /**
     * Delete confirmation dialog. initDialog builds it once, and it is shown again for each delete
     * click.
     */
    Dialog customDialog;
    View customDialogView;
    TextView tv_affirm;
    TextView tv_dispose;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_qualification);
        // Binding must come before initRecyclerView and init, which both use xrv. initDialog runs
        // last, but the dialog is only shown from a row click, so it is ready by then. No data is
        // fetched here; onResume does that.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerView(xrv);
        init();
        initDialog();
    }

    @OnClick({R.id.Return,R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            // Add passes type_id 0 instead of a row's id, unlike the edit action in init.
            case R.id.tv_add:
                Bundle bundle=new Bundle();
                bundle.putInt("type_id",0);
                startActivity(AddQualificationActivity.class,bundle);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume also refreshes the list after returning from the
        // add or edit screen.
        pageNo=1;
        getData();
    }
    private void init(){
        adapter=new DesignQualificationAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int value) {
                // Stored before the switch, so both edit and delete act on this row.
                type_id=adapter.getList().get(position).getType_id();
                switch (v.getId()){
                    case R.id.tv_compile://编辑
                         Bundle bundle=new Bundle();
                         bundle.putInt("type_id",type_id);
                         startActivity(AddQualificationActivity.class,bundle);
                        break;
                    case R.id.tv_delete://删除
                        customDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener=new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo=1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; the callback steps it back if this page fails or is
                // empty.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }
    private void getData(){
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The page number is read back from the request URL because one callback
                    // serves every request. A stale response is dropped after finishing its
                    // loading indicator: for example, page 2 arriving after a refresh has reset
                    // pageNo to 1.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        // When onResult returns true the body is not used, and a load-more page
                        // number is stepped back so the same page is requested again.
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    if (pageNo==1){
                        xrv.autoComplete(pageNo);
                        // Page 1 replaces the list; later pages are appended below it.
                        adapter.clear();
                    }
                    List<DesignQualificationAdapterInfo> lists=JSON.parseArray(jsonObject.getJSONArray("body").toString(),DesignQualificationAdapterInfo.class);
                    // The hint replaces the list only when the first page is empty.
                    if (pageNo == 1 && ListUtil.isEmpty(lists)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    if(ListUtil.isEmpty(lists)){
                        if (pageNo>1){
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty later page means the end was reached. With pageNo 3 empty it
                        // returns to 2, so the next load-more asks for page 3 again.
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    adapter.addDataList(lists);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    // Page 1 stays at 1; a failed later page is stepped back so it can be retried.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The page goes in the query string, which is where onSuccess reads it back. The token is
        // sent as a form parameter, and the request is tagged with this activity.
        OkGo.<String>post("https://mobile.example/test_api/Design/type_list?page="+pageNo).tag(this).params("token", UserManager.getInstance().getToken()).execute(callback);
    }
    private void initDialog(){
        // The view is inflated without a parent and attached to the dialog by setContentView
        // below.
        customDialogView= getLayoutInflater().inflate(R.layout.engineering_show_dialog, null);
        tv_affirm=customDialogView.findViewById(R.id.tv_affirm);
        tv_dispose=customDialogView.findViewById(R.id.tv_dispose);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteList();
            }
        });
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog=new Dialog(this, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        params.gravity= Gravity.CENTER;
        // The dialog takes 80% of the screen width (for example 864 px on a 1080 px screen) and
        // the height of its content.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(params);
    }
    /**
     * Created on the first delete and reused afterwards.
     */
    StringCallback deleteCallback;
    private void DeleteList(){
        if (deleteCallback == null) {
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // On failure the dialog stays open, so the user can confirm again or cancel.
                    if (onResult(jsonObject,false)){
                        ToastUtil.shortshow(context,"删除失败");
                        return;
                    }
                    ToastUtil.shortshow(context,"删除成功");
                    customDialog.dismiss();
                    // After a delete the whole list is reloaded from page 1, so the removed row
                    // disappears.
                    pageNo=1;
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
        // type_id holds the id from the last row click in init.
        OkGo.<String>post("https://mobile.example/test_api/Design/delete_type?type_id="+type_id).tag(this).params("token", UserManager.getInstance().getToken()).execute(deleteCallback);
    }
}
