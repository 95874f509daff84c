/*
 * Shows a paged list of subjects for one status and opens a screen chosen by status when an item
 * is tapped. onResume and pull-to-refresh reset page to 1, load-more advances it, and getData
 * posts the page and status with the token to an endpoint picked by the user's identity. One
 * reused callback turns each reply into rows or the empty hint and steps page back when a
 * load-more yields nothing or fails. Tapping a status-2 item first fetches the subject's contract
 * state, and that reply chooses between two shortlist screens.
 */
package com.garrotix.app.supply.second.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.activity.myactivity.ToQuoteActivity;
import com.garrotix.app.supply.second.activity.CancelActivity;
import com.garrotix.app.supply.second.activity.CompleteActivity;
import com.garrotix.app.supply.second.activity.HandleRejectionActivity;
import com.garrotix.app.supply.second.activity.QuoteActivity;
import com.garrotix.app.supply.second.activity.Shortlist2Activity;
import com.garrotix.app.supply.second.activity.ShortlistActivity;
import com.garrotix.app.supply.second.activity.UnderwayActivity;
import com.garrotix.app.supply.second.adapter.ItemListAdapter;
import com.garrotix.app.supply.second.bean.ItemListAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

import java.util.List;

public class ItemListFragment extends BaseFragment {
   @BindView(R.id.xrv)
   XRecyclerView xrv;
   @BindView(R.id.tv_hint)
   TextView tv_hint;
   private ItemListAdapter adapter;
   /**
    * Next page to request, starting at 1; the callbacks step it back by one after a failed or
    * empty load beyond page 1, so a later load-more asks for the same number again.
    */
   int page = 1;
   /**
    * Sent with every list request and also used to route taps; 0 leaves routing to each item's own
    * status. It survives recreation through the saved instance state.
    */
   int status;
   /**
    * Each is created on first use and then reused; they read page, subject_id and the views when a
    * reply arrives, not when its request was sent.
    */
   StringCallback callback, contractCallback;
   /**
    * Set by the latest tap and read by both getContract and its callback, so a contract reply acts
    * on whichever item was tapped last.
    */
   int subject_id;
   int contract_status = 0;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      // Keeps the current status if the saved state has no "status" key.
      if (savedInstanceState != null) {
         status = savedInstanceState.getInt("status", status);
      }
      // Inflation, binding and init run only once per rootView, so listeners are never installed
      // twice when onCreateView runs again.
      if (null == rootView) {
         rootView = inflater.inflate(R.layout.fragment_item_list, container, false);
         ButterKnife.bind(this, rootView);
         initRecyclerView(xrv);
         init();
      }
      return rootView;
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putInt("status", status);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Every return to the fragment reloads from page 1, and that reply clears and refills the
      // adapter.
      page = 1;
      getData();
   }

   private void init() {
      adapter = new ItemListAdapter(context);
      xrv.setLoadingMoreEnabled(true);
      adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(View view, int position) {
            // Tapping position 1 reads adapter item 0.
            ItemListAdapterInfo info = adapter.getItem(position - 1);//刷新头部
            subject_id = info.getSubject_id();
            // a fragment status of 0 routes by each item's own status
            int is_quote = status != 0 ? status : info.getStatus();
            // A value other than 1 to 6 matches no case, so the tap opens nothing.
            switch (is_quote) {
               case 1:
                  // With authority 4, a blocked item whose tip flag is 0 opens the rejection
                  // screen; every other status-1 item, with or without that authority, opens the
                  // underway screen.
                  if (PermissionUtil.isAuthority(4)) {
                     if (info.getIs_block() == 1 && info.getIs_tip() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        startActivity(HandleRejectionActivity.class, bundle);
                     } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        startActivity(UnderwayActivity.class, bundle);
                     }
                  } else {
                     Bundle bundle = new Bundle();
                     bundle.putInt("subject_id", subject_id);
                     startActivity(UnderwayActivity.class, bundle);
                  }
                  break;
               case 5:
                  Intent intent = new Intent(context, CompleteActivity.class);
                  Bundle b2 = new Bundle();
                  b2.putInt("subject_id", subject_id);
                  intent.putExtras(b2);
                  startActivity(intent);
                  break;
               case 6:
                  Intent intent2 = new Intent(context, CancelActivity.class);
                  Bundle b3 = new Bundle();
                  b3.putInt("subject_id", subject_id);
                  intent2.putExtras(b3);
                  startActivity(intent2);
                  break;
               case 4:
                  Intent intent3 = new Intent(context, QuoteActivity.class);
                  Bundle b1 = new Bundle();
                  b1.putInt("subject_id", subject_id);
                  intent3.putExtras(b1);
                  startActivity(intent3);
                  break;
               // Opens no screen directly; getContract's reply picks it.
               case 2:
                  getContract();
                  break;
               case 3:
                  Bundle b4 = new Bundle();
                  b4.putInt("subject_id", subject_id);
                  // has_quote 1 opens the existing quote, any other value the screen for making
                  // one.
                  startActivity(info.getHas_quote() == 1 ? QuoteActivity.class : ToQuoteActivity.class, b4);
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
            // The page is advanced before the request, so the reply is checked against the new
            // number and rolls it back if the load fails or is empty.
            page++;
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
               // The request URL carries the page it asked for; if a refresh set page to 1 while
               // page 3 was loading, the page-3 reply only ends its loading state and is dropped.
               String queryPage = response.getRawResponse().request().url().queryParameter("page");
               if (!String.valueOf(page).equals(queryPage)) {
                  xrv.autoComplete(Integer.parseInt(queryPage));
                  return;
               }
               xrv.autoComplete(page);
               JSONObject jsonObject = JSON.parseObject(response.body());
               // When onResult returns true the body is not used, and a load-more step is undone.
               if (onResult(jsonObject)) {
                  if (page > 1) page--;
                  return;
               }
               // A first-page reply replaces the rows instead of appending to them.
               if (page == 1) {
                  adapter.clear();
                  xrv.autoComplete(page);
               }
               List<ItemListAdapterInfo> list = JSON.parseArray(jsonObject.getJSONObject("body").getString("list"), ItemListAdapterInfo.class);
               // The hint replaces the list only for an empty first page; an empty later page
               // keeps the rows already shown.
               if (page == 1 && ListUtil.isEmpty(list)) {
                  tv_hint.setVisibility(View.VISIBLE);
                  xrv.setVisibility(View.GONE);
               } else {
                  tv_hint.setVisibility(View.GONE);
                  xrv.setVisibility(View.VISIBLE);
               }
               // An empty later page shows a nothing-more toast and rolls back, e.g. page 4 empty
               // leaves page 3, so the next load-more asks for 4 again.
               if (ListUtil.isEmpty(list)) {
                  if (page > 1) {
                     ToastUtil.shortshow(context, R.string.tip_nothing);
                  }
                  xrv.autoComplete(page);
                  adapter.notifyDataSetChanged();
                  if (page > 1) page--;
               } else {
                  adapter.addDataList(list);
                  adapter.notifyDataSetChanged();
               }
            }

            @Override
            public void onError(Response<String> response) {
               // Ends loading and undoes a load-more step the same way an empty page does.
               super.onError(response);
               xrv.autoComplete(page);
               if (page > 1) {
                  page--;
               }
               LogUtil.e("response=" + response + "=Exception=" + response.message());
               ToastUtil.shortshow(context, R.string.net_fail);
            }
         };
      }
      String token = UserManager.getInstance().getToken();
      String identity = UserManager.getInstance().getIdentity();
      String url = "";
      // Supplier and SupplierChild users post to different endpoints with the same query and
      // token.
      switch (identity){
         case "Supplier":
            url = "https://mobile.supply.example/test_api/Supplier/subject_list";
            break;
         case "SupplierChild":
            url = "https://mobile.supply.example/test_api/SupplierChild/subject_list";
            break;
      }
      // Putting page in the query lets onSuccess read the requested page back from the response's
      // request URL; the token goes as a form parameter.
      PostRequest request = OkGo.post(url + "?page=" + page + "&status=" + status);
      request.params("token", token);
      request.tag(this).execute(callback);
   }

   /**
    * Routing reads status on each tap, so setStatus affects taps at once and the list on the next
    * getData.
    */
   public int getStatus() {
      return status;
   }

   public void setStatus(int status) {
      this.status = status;
   }

   private void getContract() {
      if (contractCallback == null) {
         contractCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
               JSONObject jsonObject = JSON.parseObject(response.body());
               // When onResult returns true no screen opens.
               if (onResult(jsonObject)) {
                  return;
               }
               JSONObject body = jsonObject.getJSONObject("body");
               // getIntValue gives 0 for a missing key; 0 opens the first shortlist screen, 1 and
               // 2 the second, and any other value opens nothing.
               contract_status = body.getIntValue("contract_status");
               switch (contract_status) {
                  case 0:
                     Bundle b = new Bundle();
                     b.putInt("subject_id", subject_id);
                     startActivity(ShortlistActivity.class, b);
                     break;
                  case 1:
                  case 2:
                     Bundle b1 = new Bundle();
                     b1.putInt("subject_id", subject_id);
                     startActivity(Shortlist2Activity.class, b1);
                     break;
               }
            }

            @Override
            public void onError(Response<String> response) {
               // A failure only logs and shows a toast; no screen opens and contract_status keeps
               // its previous value.
               super.onError(response);
               LogUtil.e("response=" + response + "=Exception=" + response.message());
               ToastUtil.shortshow(context, R.string.net_fail);
            }
         };
      }
      String token = UserManager.getInstance().getToken();
      String identity = UserManager.getInstance().getIdentity();
      String url = "";
      switch (identity){
         case "Supplier":
            url = "https://mobile.supply.example/test_api/Supplier/subject_detail";
            break;
         case "SupplierChild":
            url = "https://mobile.supply.example/test_api/SupplierChild/subject_detail";
            break;
      }
      // subject_id is read now, from the latest tap, and is the only query value.
      PostRequest request = OkGo.post(url + "?subject_id=" + subject_id);
      request.params("token", token);
      request.tag(this).execute(contractCallback);
   }
}
