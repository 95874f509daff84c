/*
 * Lists engineers for the signed-in manager and lets the user add, edit or delete them. onCreate
 * binds views, sets up the recycler adapter with its refresh and load-more listener, shows the add
 * button only with permission, and builds a delete-confirm dialog in advance. onResume and each
 * list gesture call getData, which posts the token to an endpoint picked by identity and fills the
 * adapter from one shared callback. A row's delete button stores that row's id and shows the
 * dialog, whose confirm calls UpData to delete it and then reload the list.
 */
package com.garrotix.app.other.me.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

/**员工*/
public class EngineerActivity extends BaseActivity {
  @BindView(R.id.xrv) XRecyclerView xrv;
  @BindView(R.id.tv_hint) TextView tv_hint;
  @BindView(R.id.tv_add) TextView tv_add;

  private EngineerAdapter adapter;
  /**
   * Id of the most recently tapped row, written before the click is handled, so the dialog's later
   * UpData call deletes the row whose button opened it.
   */
  private int engineer_id;
  /**
   * 1-based page counter: pull-to-refresh resets it to 1 and load-more increments it; the success
   * callback reads it to choose between the empty hint and the nothing-more toast.
   */
  int page = 1;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_engineer);
    // Binding must come first because initRecyclerView, init and initAuthority read xrv and
    // tv_add.
    ButterKnife.bind(this);
    initSystemBar(R.color.color_ffffff, true);
    initRecyclerView(xrv);
    init();
    initAuthority();
    // The dialog is built here so a later delete click only has to show it.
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
        // Passes 0 as engineer_id, where the edit path passes the tapped row's real id with its
        // level, type and count.
        bundle.putInt("engineer_id", 0);
        startActivity(AddEngineerActivity.class, bundle);
        break;
      default:
        break;
    }
  }

  private void initAuthority(){
    // GONE rather than INVISIBLE also frees the button's layout space when permission 6 is not
    // granted.
    if (PermissionUtil.isAuthority(6)){
      tv_add.setVisibility(View.VISIBLE);
    } else {
      tv_add.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads on every resume, so returning from AddEngineerActivity shows the added or edited
    // engineer.
    getData();
  }

  private void init(){
    adapter = new EngineerAdapter(context);
    xrv.setLoadingMoreEnabled(true);
    adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
      @Override
      public void onViewClick(View view, int position, int viewType) {
        engineer_id = adapter.getItem(position).getEngineer_id();
        switch (view.getId()) {
          case R.id.tv_delete:
            customDialog.show();
            break;
          case R.id.tv_compile:
            Bundle bundle = new Bundle();
            bundle.putInt("engineer_id", engineer_id);
            bundle.putString("level", adapter.getItem(position).getLevel());
            bundle.putString("type", adapter.getItem(position).getType());
            bundle.putString("count", adapter.getItem(position).getCount());
            startActivity(AddEngineerActivity.class, bundle);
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

  StringCallback callback;
  private void getData() {
    // Built once and reused for every list request, so each response goes through one handler that
    // reads page when the response arrives.
    if (callback==null) {
      callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          xrv.autoComplete(page);
          JSONObject jsonObject = JSON.parseObject(response.body());
          // When onResult returns true, handling stops and the list keeps its current rows.
          if (onResult(jsonObject)) return;
          if (page == 1) {
            adapter.clear();
            xrv.autoComplete(page);
          }
          String body = jsonObject.getJSONArray("body").toString();
          adapter.clear();
          List<EngineerAdapterInfo> list = JSON.parseArray(body, EngineerAdapterInfo.class);
          // Only an empty first page swaps the list for the hint: page 1 returning [] hides xrv,
          // while page 2 returning [] leaves it visible.
          if (page==1&& ListUtil.isEmpty(list)){
            tv_hint.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
          }else {
            tv_hint.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
          }
          // An empty later page, e.g. page 3 returning [], shows the tip_nothing toast and returns
          // before addDataList.
          if (ListUtil.isEmpty(list)) {
            if (page > 1)
              ToastUtil.shortshow(context, R.string.tip_nothing);
            xrv.autoComplete(page);
            adapter.notifyDataSetChanged();
            return;
          }
          adapter.addDataList(list);
          adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          LogUtil.e("response=" + response + "=" + "Exception=" + response.message());
          ToastUtil.shortshow(context, R.string.net_fail);
        }
      };
    }
    String token = UserManager.getInstance().getToken();
    String identity = UserManager.getInstance().getIdentity();
    // "Manage" and "ManageChild" each post the token to their own engineer_list path; any other
    // identity sends no request.
    switch (identity){
      case "Manage":
        PostRequest<String> manageRequest = OkGo.<String>post("https://api.backend.example/test_api/Manage/engineer_list")//请求路径
            .tag(this)//请求的 tag, 主要用于取消对应的请求
            .params("token", token);
        manageRequest.execute(callback);
        break;
      case "ManageChild":
        PostRequest<String> childRequest = OkGo.<String>post("https://api.backend.example/test_api/ManageChild/engineer_list")//请求路径
            .tag(this)//请求的 tag, 主要用于取消对应的请求
            .params("token", token);
        childRequest.execute(callback);
        break;
    }
  }

  View customDialogView;
  Dialog customDialog;
  TextView tv_affirm;
  TextView tv_dispose;
  private void deleteDialog(){
    customDialogView = getLayoutInflater().inflate(R.layout.delete_message_dialog, null);
    tv_affirm = (TextView) customDialogView.findViewById(R.id.tv_affirm);//确认
    tv_affirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        customDialog.dismiss();
        // The dialog is dismissed first, then the delete runs with the engineer_id set by the row
        // click that opened it.
        UpData();
      }
    });
    tv_dispose = (TextView) customDialogView.findViewById(R.id.tv_dispose);//取消
    tv_dispose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        customDialog.dismiss();
      }
    });
    customDialog = new Dialog(context, R.style.dialog_transparent);
    customDialog.setContentView(customDialogView);
    // params and layoutParams name the same attributes object, so width, height and gravity all
    // take effect through setAttributes; a 1080-pixel-wide screen gives a width of 864.
    ViewGroup.LayoutParams params = customDialog.getWindow().getAttributes();
    WindowManager.LayoutParams layoutParams = customDialog.getWindow().getAttributes();
    layoutParams.gravity = Gravity.CENTER;
    params.width = (int) (ScreenUtils.getScreenWidth()*0.8);
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    customDialog.getWindow().setAttributes(layoutParams);
  }

  StringCallback UpCallback;
  /**
   * The engineer_id goes in the URL query string and the token as a POST parameter, with the same
   * identity switch as getData; on success it shows a toast and calls getData, which reloads using
   * the current page value.
   */
  private void UpData() {
    if (UpCallback==null) {
      UpCallback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          JSONObject jsonObject = JSON.parseObject(response.body());
          if (onResult(jsonObject)) return;
          ToastUtil.shortshow(context, "已删除");
          getData();
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          LogUtil.e("response=" + response + "=" + "Exception=" + response.message());
          ToastUtil.shortshow(context, R.string.net_fail);
        }
      };
    }
    String token = UserManager.getInstance().getToken();
    String identity = UserManager.getInstance().getIdentity();
    switch (identity){
      case "Manage":
        PostRequest<String> managePostRequest = OkGo.<String>post("https://api.backend.example/test_api/Manage/delete_engineer?" +
            "engineer_id=" + engineer_id)//请求路径
            .tag(this)//请求的 tag, 主要用于取消对应的请求
            .params("token", token);
        managePostRequest.execute(UpCallback);
        break;
      case "ManageChild":
        PostRequest<String> childPostRequest = OkGo.<String>post("https://api.backend.example/test_api/ManageChild/delete_engineer?" +
            "engineer_id=" + engineer_id)//请求路径
            .tag(this)//请求的 tag, 主要用于取消对应的请求
            .params("token", token);
        childPostRequest.execute(UpCallback);
        break;
    }
  }

}
