/*
 * Lists the cards returned by the card_list endpoint and lets the user add, edit, view or delete
 * one. Each onResume posts the list request, and its callback replaces the adapter contents and
 * toggles an empty-list hint. A row tap stores that card's id in card_id, then opens a detail or
 * edit screen, or shows a confirm dialog. The dialog's confirm button calls deleteCard, which
 * posts delete_card for the stored id and reloads the list on success. Both requests go to a
 * controller chosen from the user's identity.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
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
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.WoridFirstAdapter;
import com.garrotix.app.supply.me.bean.WoridFirstAdapterInfo;

import java.util.List;

/**
 * 收款账户(银行卡)列表
 */
public class WorldFirstActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    WoridFirstAdapter adapter;
    /**
     * Both callbacks are built on first use and reused for every later request.
     */
    StringCallback callback, deleteCallback;
    Dialog customDialog;
    /**
     * Written by the last row tap and read later by deleteCard, so the dialog deletes the card
     * tapped most recently.
     */
    int card_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_first);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerView(rv_list);
        adapter = new WoridFirstAdapter(context);
        // 第三个参数: 0删除 1修改 2查看
        adapter.setOnViewClickListener((view, position, type) -> {
            // Stored before the switch so the delete dialog can still read the id after this
            // listener returns. A type outside 0 to 2 updates it but does nothing else.
            card_id = adapter.getItem(position).getCard_id();
            Bundle bundle = new Bundle();
            bundle.putInt("card_id", card_id);
            switch (type) {
                case 0:
                    // customDialog is created further down in onCreate. That is fine because this
                    // listener runs only on a tap after onCreate has finished.
                    customDialog.show();
                    break;
                case 1:
                    startActivity(ChangeInfoActivity.class, bundle);
                    break;
                case 2:
                    startActivity(BankCardInformationActivity.class, bundle);
                    break;
            }
        });
        rv_list.setAdapter(adapter);
        // The dialog is inflated once and reused: confirm starts the delete request, and cancel
        // just closes it.
        View dialogView = getLayoutInflater().inflate(R.layout.engineering_show_dialog, null);
        dialogView.findViewById(R.id.tv_affirm).setOnClickListener(v -> deleteCard());
        dialogView.findViewById(R.id.tv_dispose).setOnClickListener(v -> customDialog.dismiss());
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(dialogView);
    }

    @OnClick({R.id.Return, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_add:
                startActivity(AddBankCardActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private String getUrl(String action) {
        // Only the exact identity SupplierChild selects that controller. Any other value,
        // including null, falls back to Supplier/, so action card_list becomes Supplier/card_list.
        String controller = "SupplierChild".equals(UserManager.getInstance().getIdentity()) ? "SupplierChild/" : "Supplier/";
        return "https://api.example/test_api/" + controller + action;
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true, the response counts as handled and the list
                    // stays unchanged.
                    if (onResult(json)) {
                        return;
                    }
                    List<WoridFirstAdapterInfo> list = JSON.parseArray(json.getString("body"), WoridFirstAdapterInfo.class);
                    // A null or empty body shows the hint and leaves the adapter empty after the
                    // clear below.
                    tv_hint.setVisibility(ListUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                    adapter.clear();
                    if (!ListUtil.isEmpty(list)) {
                        adapter.addDataList(list);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The request is tagged with the activity, and the token is sent as a form parameter.
        OkGo.<String>post(getUrl("card_list")).tag(this).params("token", UserManager.getInstance().getToken()).execute(callback);
    }

    private void deleteCard() {
        if (deleteCallback == null) {
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The dialog closes before the result is checked, so it disappears whether or
                    // not the server accepted the delete. On a network error it stays open and
                    // only a toast appears.
                    customDialog.dismiss();
                    if (onResult(JSON.parseObject(response.body()))) {
                        return;
                    }
                    ToastUtil.shortshow(context, "删除成功");
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // card_id goes in the query string while the token goes in the form body. The reload in
        // onSuccess brings the list back in line with the server.
        OkGo.<String>post(getUrl("delete_card") + "?card_id=" + card_id).tag(this).params("token", UserManager.getInstance().getToken()).execute(deleteCallback);
    }
}
