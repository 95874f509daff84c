/*
 * Shows one completed-order record for financial review and, when the layout allows it, lets the
 * user approve or reject that record. onCreate sets up four lists (reviewers, images, per-model
 * status and a popup of order attributes) before getData posts order_id and subject_id to
 * complete_detail. The response callback fills those lists and stores record_id. The radio buttons
 * set manage_check, and submit posts the ids, the reason and manage_check as JSON to
 * complete_check, then finishes on success. A rejection is only sent after checkData confirms the
 * reason is not empty.
 */
package com.garrotix.app.finance.audit.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.Iv_Icon_Adapter;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.finance.audit.adapter.PopupWindowAdapter;
import com.garrotix.app.finance.audit.adapter.PublishToAuditAdapter;
import com.garrotix.app.finance.audit.adapter.StatusOfCheckAdapter;
import com.garrotix.app.finance.audit.bean.ModelPriceInfo;
import com.garrotix.app.finance.audit.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.finance.audit.bean.StatusOfCheckAdapterInfo;
import com.garrotix.app.finance.audit.bean.ToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.FilterRepeatUtil;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.ArrayList;
import java.util.List;

public class CompletedAuditActivity extends BaseActivity {
  @BindView (R.id.tv_subject_name)
  TextView tv_subject_name;
  @BindView (R.id.tv_order_name)
  TextView tv_order_name;
  @BindView (R.id.ll_up_data)
  LinearLayout ll_up_data;

  @BindView (R.id.tv_supplier)
  TextView tv_supplier;

  @BindView (R.id.tv_instructions)
  TextView tv_instructions;
  @BindView (R.id.tv_start_time)
  TextView tv_start_time;
  @BindView (R.id.ll_image)
  LinearLayout ll_image;
  @BindView (R.id.rv_img)
  RecyclerView rv_img;
  @BindView (R.id.rv_list)
  RecyclerView rv_list;
  @BindView (R.id.rl_editText)
  RelativeLayout rl_editText;
  @BindView (R.id.edit_text)
  EditText edit_text;
  @BindView (R.id.tv_submit)
  TextView tv_submit;
  @BindView (R.id.rv_adr)
  RecyclerView rv_adr;
  @BindView (R.id.ima_icon)
  ImageView ima_icon;

  private Iv_Icon_Adapter adapter2;
  private PopupWindow mPopWindow;
  private RecyclerView xrv;
  PopupWindowAdapter adapter3;

  PublishToAuditAdapter publishToAuditAdapter;
  List<String> imageList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_completed_audit);
    ButterKnife.bind(this);
    initSystemBar(R.color.background_white, true);
    // These setup calls must come before getData. Its callback writes into adapter2, adapter3,
    // statusOfCheckAdapter and publishToAuditAdapter, and it switches on the is_check value that
    // init reads.
    init();
    imageInit();
    initPopupWindow();
    checkInit();
    getData();
  }


  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // 驳回 comes back checked after a recreation: manage_check and the reason box follow it
    if (((RadioButton) findViewById(R.id.rb2)).isChecked()) onClick(findViewById(R.id.rb2));
  }

  @OnClick ({R.id.Return, R.id.rb, R.id.rb2, R.id.ima_icon, R.id.tv_submit})
  public void onClick(View btn) {
    switch (btn.getId()) {
      case R.id.Return:
        finish();
        break;
      case R.id.ima_icon:
        // The icon toggles the attribute popup, anchored below the icon itself.
        if (mPopWindow.isShowing()) {
          mPopWindow.dismiss();
        } else {
          mPopWindow.showAsDropDown(ima_icon);
        }
        break;
      case R.id.rb:
        manage_check = 1;
        rl_editText.setVisibility(View.GONE);
        edit_text.setText(null);
        break;
      case R.id.rb2:
        manage_check = 2;
        rl_editText.setVisibility(View.VISIBLE);
        break;
      case R.id.tv_submit:
        switch (manage_check) {
          case 1:
            UpData();
            break;
          case 2:
            if (!checkData()) return;
            UpData();
            break;
        }
        break;
    }
  }

  public void init() {
    // is_check is read here, before getData's callback uses it to decide which controls to show;
    // it is 0 when the extra is absent.
    is_check = this.getIntent().getExtras().getInt("is_check");
    initRecyclerView(rv_adr);
    publishToAuditAdapter = new PublishToAuditAdapter(context);
    rv_adr.setAdapter(publishToAuditAdapter);
  }


  private void imageInit() {
    initRecyclerView(rv_img, 0);
    adapter2 = new Iv_Icon_Adapter(context);
    rv_img.setAdapter(adapter2);
    adapter2.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
      @Override
      public void onViewClick(View btn, int position, int flag) {
        switch (btn.getId()) {
          case R.id.image:
            ImageView imageView = (ImageView) btn;
            // position indexes imageList, which the getData callback also hands to adapter2, so
            // the tapped thumbnail and the previewed path match. The stored path is appended to a
            // fixed host prefix.
            XpopupImagePreviewUtil.imagePreview(context, imageView, "https://oss.example/" + imageList.get(position), true);
            break;
        }
      }
    });
  }


  private void initPopupWindow() {
    View contentView = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
    // The popup is outside-touchable, has a background drawable and is focusable, so a tap outside
    // it dismisses it.
    mPopWindow = new PopupWindow(contentView);
    mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    mPopWindow.setOutsideTouchable(true);
    mPopWindow.setBackgroundDrawable(new BitmapDrawable());
    mPopWindow.setFocusable(true);
    xrv = contentView.findViewById(R.id.xrv);
    init2();
  }

  public void init2() {
    initRecyclerView(xrv);
    adapter3 = new PopupWindowAdapter(context);
    xrv.setAdapter(adapter3);
  }

  StatusOfCheckAdapter statusOfCheckAdapter;

  public void checkInit() {
    initRecyclerView(rv_list);
    statusOfCheckAdapter = new StatusOfCheckAdapter(context);
    rv_list.setAdapter(statusOfCheckAdapter);
  }

  StringCallback callback;
  int order_id;
  /**
   * Taken from the detail response and sent by UpData, which uses whatever this field holds at
   * that moment: 0 until the response arrives.
   */
  int record_id;
  int is_check;//1 审核 2待审核
  int manage_check = 1;//1 审核通过 2拒绝提出原因

  private void getData() {
    if (callback == null) {
      callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          JSONObject jsonObject = JSON.parseObject(response.body());
          if (onResult(jsonObject)) return;
          JSONObject body = jsonObject.getJSONObject("body");
          tv_subject_name.setText(body.getString("subject_name"));
          tv_order_name.setText(body.getString("order_name"));
          tv_supplier.setText(body.getString("supplier"));
          // is_check 1 hides the decision area and the submit button, while 0 and 2 show them;
          // other values keep the layout's defaults.
          switch (is_check) {
            case 0:
              ll_up_data.setVisibility(View.VISIBLE);
              tv_submit.setVisibility(View.VISIBLE);
              break;
            case 1:
              ll_up_data.setVisibility(View.GONE);
              tv_submit.setVisibility(View.GONE);
              break;
            case 2:
              ll_up_data.setVisibility(View.VISIBLE);
              tv_submit.setVisibility(View.VISIBLE);
              break;
          }
          JSONObject complete_record = body.getJSONObject("complete_record");
          tv_instructions.setText(complete_record.getString("reason"));
          tv_start_time.setText(complete_record.getString("create_time"));
          record_id = complete_record.getIntValue("record_id");
          String img = complete_record.getString("img");
          imageList = ProjectUtil.getImageListFromString(img);
          // The image block is hidden when the parsed list is empty; otherwise the adapter's old
          // items are replaced.
          if (ListUtil.isEmpty(imageList)) {
            ll_image.setVisibility(View.GONE);
          } else {
            ll_image.setVisibility(View.VISIBLE);
            adapter2.clear();
            adapter2.addDataList(imageList);
            adapter2.notifyDataSetChanged();
          }
          String model = body.getString("model");
          List<StatusOfCheckAdapterInfo> listStatus = JSON.parseArray(model, StatusOfCheckAdapterInfo.class);
          List<ModelPriceInfo> listModelPrice = JSON.parseArray(body.getJSONObject("complete_record").getString("model_price"), ModelPriceInfo.class);
          // Each status row takes the price of every model_price entry whose model is equal, so
          // when several match the last one wins, and rows with no match keep their own price. For
          // example, rows [A, B] with prices [{B, 10}] set only B's price, to 10.
          if (!ListUtil.isEmpty(listStatus)) {
            for (int j = 0; j < listStatus.size(); j++) {
              StatusOfCheckAdapterInfo statusOfCheckAdapterInfo = listStatus.get(j);
              for (int i = 0; listModelPrice != null && i < listModelPrice.size(); i++) {
                ModelPriceInfo modelPriceInfo = listModelPrice.get(i);
                if (statusOfCheckAdapterInfo.getModel().equals(modelPriceInfo.getModel())) {
                  statusOfCheckAdapterInfo.setPrice(modelPriceInfo.getPrice());
                }
              }
            }
            statusOfCheckAdapter.clear();
            statusOfCheckAdapter.addDataList(listStatus);
            statusOfCheckAdapter.notifyDataSetChanged();
          }
          // The order_attr lists of all model entries are merged. The popup icon is shown only
          // when the merged list is non-empty, and the popup then gets
          // FilterRepeatUtil.financeListWayFourth's result for that list.
          List<ToAuditAdapterInfo.ORDER_ATTR> ORDER_ATTR = new ArrayList<>();
          List<ToAuditAdapterInfo> listToAudit = JSON.parseArray(model, ToAuditAdapterInfo.class);
          for (int j = 0; listToAudit != null && j < listToAudit.size(); j++) {
            List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = listToAudit.get(j).getOrder_attr();
            if (!ListUtil.isEmpty(order_attr)) {
              ORDER_ATTR.addAll(order_attr);
            }
          }
          if (ListUtil.isEmpty(ORDER_ATTR)) {
            ima_icon.setVisibility(View.GONE);
          } else {
            ima_icon.setVisibility(View.VISIBLE);
            adapter3.clear();
            adapter3.addDataList(FilterRepeatUtil.financeListWayFourth(ORDER_ATTR));
            adapter3.notifyDataSetChanged();
          }

          List<PublishToAuditAdapterInfo> listPublishToAuditAdapter = JSON.parseArray(body.getString("check_user"), PublishToAuditAdapterInfo.class);
          // An empty reviewer list returns early and leaves publishToAuditAdapter with whatever it
          // held before.
          if (ListUtil.isEmpty(listPublishToAuditAdapter)) return;
          publishToAuditAdapter.clear();
          publishToAuditAdapter.addDataList(listPublishToAuditAdapter);
          publishToAuditAdapter.notifyDataSetChanged();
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
    // Kept in the field so UpData can send the same order_id.
    order_id = this.getIntent().getExtras().getInt("order_id");
    int subject_id = UserManager.getInstance().getSubject_id();

    // order_id and subject_id travel in the query string, the token as a form parameter.
    PostRequest<String> request = (PostRequest) OkGo.post("https://api.example/test_api/Finance/complete_detail" + "?order_id=" + order_id + "&subject_id=" + subject_id).tag(this).params("token", token);
    request.execute(callback);
  }

  StringCallback UpCallback;

  /**
   * Unlike getData, this puts the token inside a JSON body rather than sending it as a form
   * parameter.
   */
  private void UpData() {
    if (UpCallback == null) {
      UpCallback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          JSONObject jsonObject = JSON.parseObject(response.body());
          if (onResult(jsonObject)) return;
          ToastUtil.shortshow(context, "已提交");
          // The activity closes only after a response that onResult lets through; a network error
          // leaves it open with a toast.
          finish();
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
    // The rb click clears the box, so an approval normally sends an empty reason.
    String manage_reason = edit_text.getText().toString();
    int subject_id = UserManager.getInstance().getSubject_id();

    JSONObject jsonObject = new JSONObject();
    jsonObject.put("token", token);
    jsonObject.put("order_id", order_id);
    jsonObject.put("subject_id", subject_id);
    jsonObject.put("record_id", record_id);
    jsonObject.put("manage_reason", manage_reason);
    jsonObject.put("manage_check", manage_check);
    String jsonString = jsonObject.toJSONString();

    PostRequest<String> request = (PostRequest) OkGo.post("https://api.example/test_api/Finance/complete_check").tag(this);
    request.upJson(jsonString);
    request.execute(UpCallback);
  }

  /**
   * Only emptiness is checked, as judged by StringUtil.isEmpty. An empty reason shows 请输入拒绝原因
   * (please enter a rejection reason) and returns false.
   */
  public boolean checkData() {
    String manage_reason = edit_text.getText().toString();
    if (StringUtil.isEmpty(manage_reason)) {
      ToastUtil.shortshow(context, "请输入拒绝原因");
      return false;
    }
    return true;
  }
}
