/*
 * Shows a paged list of cars for one order and status and opens a car's shipping details when it
 * is tapped. onResume and pull-to-refresh reset pageNo to 1, load-more advances it, and getData
 * posts order_id, status and page with the token to an endpoint chosen by the user's identity. One
 * reused callback drops replies for a page that is no longer current, clears or appends rows,
 * shows the hint for an empty first page and steps pageNo back after an empty or failed load-more.
 * status and order_id survive recreation through the saved instance state.
 */
package com.garrotix.app.supply.second.fragment;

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
import com.garrotix.app.supply.second.activity.ShippingDetails;
import com.garrotix.app.supply.second.adapter.TrainNumberInformationAdapter;
import com.garrotix.app.supply.second.bean.TrainNumberInformationAdapterInfo;

import java.util.List;

public class TrainNumberInformationFragment extends BaseFragment {
   @BindView(R.id.xrv)
   XRecyclerView xrv;
   @BindView(R.id.tv_hint)
   TextView tv_hint;
   /**
    * Sent in every request; stays 0 until setStatus or onCreate sets it.
    */
   private int status;
   /**
    * Next page to request, starting at 1; an empty or failed load-more rolls it back by one.
    */
   private int pageNo = 1;
   private TrainNumberInformationAdapter adapter;
   StringCallback callback;
   /**
    * Sent in every request; stays 0 until setOrder_id or onCreate sets it.
    */
   private int order_id;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      // Setup runs once per rootView, so listeners are not added again when onCreateView runs
      // again.
      if (null == rootView) {
         rootView = inflater.inflate(R.layout.fragment_demand, container, false);
         ButterKnife.bind(this, rootView);
         initRecyclerView(xrv);
         init();
      }
      return rootView;
   }

   @Override
   public void onResume() {
      super.onResume();
      pageNo = 1;
      getData();
   }

   private void init() {
      adapter = new TrainNumberInformationAdapter(context);
      xrv.setLoadingMoreEnabled(true);
      adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(View view, int position) {
            // Position 1 reads adapter item 0.
            TrainNumberInformationAdapterInfo info = adapter.getItem(position - 1);//刷新头部
            int car_id = info.getCar_id();
            Bundle bundle = new Bundle();
            bundle.putInt("car_id", car_id);
            startActivity(ShippingDetails.class, bundle);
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
               // The page this reply asked for; a late reply, e.g. page 2 arriving after a refresh
               // reset pageNo to 1, only ends its own loading state.
               String page = response.getRawResponse().request().url().queryParameter("page");
               if (!String.valueOf(pageNo).equals(page)) {
                  xrv.autoComplete(Integer.parseInt(page));
                  return;
               }
               xrv.autoComplete(pageNo);
               JSONObject jsonObject = JSON.parseObject(response.body());
               // A reply that onResult handles is not shown, and a load-more step is undone.
               if (onResult(jsonObject)) {
                  if (pageNo > 1) pageNo--;
                  return;
               }
               // Page 1 replaces the rows instead of appending.
               if (pageNo == 1) {
                  adapter.clear();
                  xrv.autoComplete(pageNo);
               }
               List<TrainNumberInformationAdapterInfo> list = JSON.parseArray(jsonObject.getJSONObject("body").getString("list"), TrainNumberInformationAdapterInfo.class);
               if (pageNo == 1 && ListUtil.isEmpty(list)) {
                  tv_hint.setVisibility(View.VISIBLE);
                  xrv.setVisibility(View.GONE);
               } else {
                  tv_hint.setVisibility(View.GONE);
                  xrv.setVisibility(View.VISIBLE);
               }
               // An empty load-more shows a nothing-left toast and sets pageNo back, e.g. from 3
               // to 2, so the next load-more tries 3 again.
               if (ListUtil.isEmpty(list)) {
                  if (pageNo > 1) {
                     ToastUtil.shortshow(context, R.string.tip_nothing);
                  }
                  xrv.autoComplete(pageNo);
                  adapter.notifyDataSetChanged();
                  if (pageNo > 1) pageNo--;
               } else {
                  adapter.addDataList(list);
                  adapter.notifyDataSetChanged();
               }
            }

            @Override
            public void onError(Response<String> response) {
               super.onError(response);
               xrv.autoComplete(pageNo);
               if (pageNo > 1) {
                  pageNo--;
               }
               LogUtil.e("response=" + response + "=Exception=" + response.message());
               ToastUtil.shortshow(context, R.string.net_fail);
            }
         };
      }
      String token = UserManager.getInstance().getToken();
      String url = "";
      String identity = UserManager.getInstance().getIdentity();
      switch (identity){
         case "Supplier":
            url = "https://mobile.supply.example/test_api/Supplier/car_list";
            break;
         case "SupplierChild":
            url = "https://mobile.supply.example/test_api/SupplierChild/car_list";
            break;
      }
      // page comes last in the query but onSuccess reads it back by name, so its position does not
      // matter.
      PostRequest request = OkGo.post(url + "?order_id=" + order_id + "&status=" + status + "&page=" + pageNo);
      request.params("token", token);
      request.tag(this).execute(callback);
   }

   public int getStatus() {
      return status;
   }

   public void setStatus(int status) {
      this.status = status;
   }

   public int getOrder_id() {
      return order_id;
   }

   public void setOrder_id(int order_id) {
      this.order_id = order_id;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Restored here, before onCreateView and onResume send the first request, so a recreated
      // fragment queries the same order and status.
      if (savedInstanceState != null) {
         status = savedInstanceState.getInt("status", status);
         order_id = savedInstanceState.getInt("order_id", order_id);
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putInt("status", status);
      outState.putInt("order_id", order_id);
   }
}
