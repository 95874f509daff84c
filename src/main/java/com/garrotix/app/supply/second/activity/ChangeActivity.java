/*
 * Lets a user change a quote for one subject: it loads the subject's model list into a five-column
 * grid, takes a rise or fall value, a reason and either a start/end date range or a single
 * effective date, then posts the change. onCreate reads subject_id from the intent extras, fetches
 * the models, builds three date pickers and attaches an input filter to the value field. Clicks
 * update the shared fields type, is_rise and like, and the picker callbacks write their dates into
 * the text views. Submit runs checkData first and calls UpData only if it passes; UpData reads
 * those fields and views back into a JSON body. Both network calls choose their endpoint from the
 * user's identity.
 */
package com.garrotix.app.supply.second.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.DateUtils;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.second.adapter.ChangeAdapter;
import com.garrotix.app.supply.second.bean.ChangeAdapterInfo;
import com.garrotix.app.utils.timeCompareUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 变更报价
 */

public class ChangeActivity extends BaseActivity {
    /**
     * Each option group uses four icons; a click shows one pair and hides the other, so the group
     * looks like a two-way radio choice.
     */
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_icon2)
    ImageView iv_icon2;
    @BindView(R.id.iv_icon3)
    ImageView iv_icon3;
    @BindView(R.id.iv_icon4)
    ImageView iv_icon4;
    @BindView(R.id.image_icon)
    ImageView image_icon;
    @BindView(R.id.image_icon2)
    ImageView image_icon2;
    @BindView(R.id.image_icon3)
    ImageView image_icon3;
    @BindView(R.id.image_icon4)
    ImageView image_icon4;
    @BindView(R.id.bg_icon)
    ImageView bg_icon;
    @BindView(R.id.bg_icon2)
    ImageView bg_icon2;
    @BindView(R.id.bg_icon3)
    ImageView bg_icon3;
    @BindView(R.id.bg_icon4)
    ImageView bg_icon4;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.et_percent)
    EditText et_percent;
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Holds the model rows; its checked-change listener, set in init, keeps like in step with the
     * grid.
     */
    ChangeAdapter adapter;
    TimePickerView montDayPicker;
    TimePickerView montDayPicker2;
    TimePickerView montDayPicker3;
    /**
     * Shared by all three picker callbacks; each overwrites it with the last picked date as
     * yyyy-MM-dd.
     */
    String dateStr;

    public String start_time;
    public String end_time;
    public String take_effect_time;
    /**
     * Selected models sent on submit; it starts as the single entry "全部", and that entry is
     * present whenever the all-models option is active.
     */
    ArrayList<String> like = new ArrayList<>();
    /**
     * Read once in init from the intent extras; getData and UpData both send it.
     */
    private int subject_id;
    /**
     * Built lazily on the first getData call and reused for every later model reload.
     */
    StringCallback callback;
    String likeStr;
    List<ChangeAdapterInfo> list;
    /**
     * Sent as is_rise: 1 for the rise icon and 0 for the fall icon, with 0 as the start value.
     */
    int is_rise = 0;
    /**
     * 1 selects the proportional mode with a start/end range, 0 the fixed mode with one effective
     * date; it decides which dates checkData and UpData read.
     */
    int type = 0;
    String time_limit;
    String time_limit_end;
    StringCallback UpCallback;


    /**
     * init must run before getData, because getData sends subject_id and its callback fills the
     * adapter that init creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerViewWithGrid(rv, 5);
        init();//初始化
        getData();
        initDatePicker();
        initDatePicker2();
        initDatePicker3();
        dotReservedTwo();
    }

    @OnClick({R.id.Return, R.id.iv_icon, R.id.iv_icon3, R.id.image_icon, R.id.image_icon3,
            R.id.bg_icon, R.id.bg_icon3, R.id.tv_start_time, R.id.ll_end_time, R.id.tv_submit, R.id.tv_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            // Switching to proportional mode resets both range labels to their placeholders, which
            // checkData treats as not chosen.
            case R.id.iv_icon://比例
                type = 1;
                iv_icon.setVisibility(View.GONE);
                iv_icon2.setVisibility(View.VISIBLE);
                iv_icon3.setVisibility(View.VISIBLE);
                iv_icon4.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                ll_up_data.setVisibility(View.GONE);
                tv_start_time.setText("请选择开始时间");
                tv_end_time.setText("请选择结束时间");
                break;
            // Switching to fixed mode resets the effective-date label to the placeholder that
            // checkData rejects.
            case R.id.iv_icon3://固定
                type = 0;
                iv_icon.setVisibility(View.VISIBLE);
                iv_icon2.setVisibility(View.GONE);
                iv_icon3.setVisibility(View.GONE);
                iv_icon4.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
                ll_up_data.setVisibility(View.VISIBLE);
                tv_time.setText("请选择生效时间");
                break;
            case R.id.image_icon://上浮
                is_rise = 1;
                image_icon.setVisibility(View.GONE);
                image_icon2.setVisibility(View.VISIBLE);
                image_icon3.setVisibility(View.VISIBLE);
                image_icon4.setVisibility(View.GONE);
                break;
            case R.id.image_icon3://下浮
                is_rise = 0;
                image_icon.setVisibility(View.VISIBLE);
                image_icon2.setVisibility(View.GONE);
                image_icon3.setVisibility(View.GONE);
                image_icon4.setVisibility(View.VISIBLE);
                break;
            // Hides the grid and replaces any checked models with the single all-models entry; the
            // reload also refreshes the grid rows.
            case R.id.bg_icon://全部
                bg_icon.setVisibility(View.GONE);
                bg_icon2.setVisibility(View.VISIBLE);
                bg_icon3.setVisibility(View.VISIBLE);
                bg_icon4.setVisibility(View.GONE);
                rv.setVisibility(View.GONE);
                like.clear();
                // The entry is added after the reload starts; the reload runs asynchronously and
                // does not touch like, so the order does not change the result.
                getData();
                like.add("全部");
                break;
            // Shows the grid and empties like, so checkData blocks submission until at least one
            // model is checked.
            case R.id.bg_icon3://可混凝土型号
                bg_icon.setVisibility(View.VISIBLE);
                bg_icon2.setVisibility(View.GONE);
                bg_icon3.setVisibility(View.GONE);
                bg_icon4.setVisibility(View.VISIBLE);
                rv.setVisibility(View.VISIBLE);
                like.clear();
                getData();
                break;
            // Opening a range picker also forces proportional mode, so the submitted dates come
            // from the same views that were just picked.
            case R.id.tv_start_time:
                type = 1;
                montDayPicker.show();
                break;
            case R.id.ll_end_time:
                type = 1;
                montDayPicker2.show();
                break;
            case R.id.tv_time:
                type = 0;
                montDayPicker3.show();
                break;
            // Validation must pass first; on failure checkData has already shown a toast and
            // nothing is sent.
            case R.id.tv_submit://提交
                if (!checkData()) {
                    return;
                }
                UpData();
                break;
        }
    }

    /**
     * getExtras() must be non-null and should carry subject_id; a missing int key yields 0.
     */
    public void init() {
        subject_id = getIntent().getExtras().getInt("subject_id");
        like.add("全部");
        rv.setVisibility(View.GONE);
        adapter = new ChangeAdapter(context);
        rv.setAdapter(adapter);
        // Checking a row adds its model to like and unchecking removes one matching entry, so like
        // mirrors the checked rows of the grid.
        adapter.setOnViewCheckedChangeListener(new BaseRecyclerViewAdapter.OnViewCheckedChangeListener() {
            @Override
            public void onViewCheckedChanged(View view, int position, boolean isChecked) {
                String model = adapter.getItem(position).getModel();
                if (isChecked) {
                    like.add(model);
                } else {
                    like.remove(model);
                }
            }
        });
    }


    /**
     * Builds the start-date picker; it opens one month before today, and in January Calendar rolls
     * month -1 back to December of the previous year.
     */
    public void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) - 1);
        calendar.setTime(c.getTime());
        OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
                // Compares against whatever the end view currently shows, which is the placeholder
                // text until an end date is picked.
                end_time = tv_end_time.getText().toString();
                int result;
                result = timeCompareUtil.timeCompare(dateStr, end_time);
                // Result 1 rejects the pick with a toast and leaves the label unchanged; results
                // 0, 2 and 3 accept it.
                switch (result) {
                    case 1://结束时间不能早于开始时间
                        ToastUtil.shortshow(context, "结束时间不能早于开始时间");
                        return;
                    case 0:
                    case 2://开始时间等于结束时间
                    case 3://正常
                        tv_start_time.setText(dateStr);
                        break;

                }
            }
        };
        // The type array shows only year, month and day wheels; the hour, minute and second wheels
        // are hidden.
        montDayPicker = new TimePickerBuilder(context, timeSelectListener).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true).setDate(calendar)
                .setTitleBgColor(Color.WHITE)
                .setSubmitColor(Color.DKGRAY)
                .setCancelColor(Color.DKGRAY)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setContentTextSize(18)
                .setItemVisibleCount(4)
                .build();
    }

    /**
     * Builds the end-date picker, opening on today's date.
     */
    public void initDatePicker2() {
        OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
                start_time = tv_start_time.getText().toString();
                int result;
                result = timeCompareUtil.timeCompare(start_time, dateStr);
                // Stricter than the start picker: result 2, the case the code marks as equal
                // dates, is also rejected here, so only 0 and 3 set the end label.
                switch (result) {
                    case 1://结束时间不能早于开始时间
                        ToastUtil.shortshow(context, "结束时间不能早于开始时间");
                        return;
                    case 2://开始时间等于结束时间
                        ToastUtil.shortshow(context, "结束时间不能等于开始时间");
                        return;
                    case 0:
                    case 3://正常
                        tv_end_time.setText(dateStr);
                        break;


                }


            }
        };
        montDayPicker2 = new TimePickerBuilder(context, timeSelectListener).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setDate(Calendar.getInstance())
                .setTitleBgColor(Color.WHITE)
                .setSubmitColor(Color.DKGRAY)
                .setCancelColor(Color.DKGRAY)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setContentTextSize(18)
                .setItemVisibleCount(4)
                .build();
    }

    /**
     * Builds the single effective-date picker used in fixed mode, opening on today's date.
     */
    public void initDatePicker3() {
        OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
                // take_effect_time is stored only here; UpData reads the date from tv_time
                // instead.
                take_effect_time = dateStr;
                int result;
                result = timeCompareUtil.timeCompare(take_effect_time, dateStr);
                switch (result) {
                    case 1://结束时间不能早于开始时间
                        ToastUtil.shortshow(context, "结束时间不能早于开始时间");
                        return;
                    case 0:
                    case 2://开始时间等于结束时间
                    case 3://正常
                        tv_time.setText(dateStr);
                        break;

                }
            }
        };
        montDayPicker3 = new TimePickerBuilder(context, timeSelectListener).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true).setDate(Calendar.getInstance())
                .setTitleBgColor(Color.WHITE)
                .setSubmitColor(Color.DKGRAY)
                .setCancelColor(Color.DKGRAY)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setContentTextSize(18)
                .setItemVisibleCount(4)
                .build();
    }

    // 限制输入最多三位小数，并规范开头的 "." 和 "0"
    private void dotReservedTwo() {

        // setText inside onTextChanged fires this watcher again; the rewritten text already passes
        // the checks that changed it, so the nested calls stop there.
        et_percent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int after, int before) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {
                // Empty input is left alone, which also keeps the substring calls below from
                // running on an empty string.
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                try {
                    if (s.toString().contains(".")) {
                        // Truncates to three digits after the point; "1.23456" has its point at
                        // index 1, 7 - 1 - 1 = 5 exceeds 3, so it is cut to "1.234".
                        if (s.length() - 1 - s.toString().indexOf(".") > 3) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 4);
                            et_percent.setText(s);
                            et_percent.setSelection(s.length());
                        }
                    }
                    // A leading point gets a zero prefix, so ".5" becomes "0.5".
                    if (s.toString().trim().substring(0, 1).equals(".")) {
                        s = "0" + s;
                        et_percent.setText(s);
                        et_percent.setSelection(s.length());
                    }

                    // A leading zero not followed by a point is cut back to that zero alone, so
                    // "05" becomes "0" while "0.5" stays.
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            et_percent.setText(s.subSequence(0, 1));
                            et_percent.setSelection(1);
                        }
                    }

                } catch (Exception ex) {

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds and posts the change request from the current view texts and state fields; callers
     * run checkData first.
     */
    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true the callback stops here; otherwise it shows a
                    // success toast and closes the screen.
                    if (onResult(jsonObject)) {
                        return;
                    } else {
                        ToastUtil.shortshow(context, "提交成功");
                        finish();
                    }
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
        String content = et_percent.getText().toString(); //内容
        String reason = et_text.getText().toString();//reason
        // like.toString() gives "[a, b]"; removing the brackets leaves "a, b", and the default
        // selection sends just "全部".
        likeStr = like.toString();
        likeStr = likeStr.replaceAll("\\[", "");
        likeStr = likeStr.replaceAll("]", "");
        // Fixed mode sends the tv_time date with a constant end date; proportional mode sends the
        // two range views.
        if (type == 0) {
            time_limit = tv_time.getText().toString();
            time_limit_end = "2100-01-01";
        } else {
            time_limit = tv_start_time.getText().toString();
            time_limit_end = tv_end_time.getText().toString();
        }
        // An identity other than the two handled values leaves url empty.
        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Supplier":
                //供应商
                url = "https://mobile.example/test_api/Supplier/update_quote";

                break;
            case "SupplierChild":
                //供应商子账号
                url = "https://mobile.example/test_api/SupplierChild/update_quote";

                break;
            default:
                break;
        }
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("subject_id", subject_id);
        json.put("reason", reason);// reason 类型 string 变更理由
        // The same field carries a percentage in proportional mode and a fixed amount in fixed
        // mode.
        json.put("content", content);//type=1时 比例 type=0时固价
        json.put("time_limit", time_limit);
        json.put("time_limit_end", time_limit_end);
        json.put("model", likeStr);
        json.put("is_rise", is_rise);//0 下浮 1上浮
        String jsonStr = json.toJSONString();
        PostRequest<String> request = OkGo.<String>post(url);
        // Tagging with this activity lets OkGo cancel the request by tag.
        request.tag(this);
        request.upJson(jsonStr);
        request.execute(UpCallback);
    }

    /**
     * Checks run in a fixed order, and the first failure shows its own toast and returns false:
     * models, value, value limit, reason, then the dates for the current type.
     */
    public boolean checkData() {
        if (ListUtil.isEmpty(like)) {
            ToastUtil.shortshow(context, "请选您选择混凝土型号");
            return false;
        }
        String selePrice = et_percent.getText().toString();
        double price = 0;
        // Text that fails to parse leaves price at 0, so only the emptiness check applies to it.
        try {
            price = Double.parseDouble(selePrice);
        } catch (Exception e) {

        }
        if (selePrice == null || selePrice.length() == 0) {
            ToastUtil.shortshow(context, "指导上浮/下浮价不能为空");
            return false;
        } else if (price >= 50) {
            ToastUtil.shortshow(context, "指导上浮/下浮价不能超过50%");
            return false;
        } else if (StringUtils.isEmpty(et_text.getText().toString())) {
            ToastUtil.shortshow(context, "请输入变更理由");
            return false;
        } else {
            // Unpicked dates are detected by their placeholder labels, the same strings the mode
            // switch in onClick writes.
            if (type == 0) {
                if (tv_time.getText().toString().equals("请选择生效时间")) {
                    ToastUtil.shortshow(context, "请选择生效时间");
                    return false;
                }
            } else {
                String start_time = tv_start_time.getText().toString();
                if (start_time.equals("请选择开始时间") || StringUtils.isEmpty(start_time)) {
                    ToastUtil.shortshow(context, "请选择开始时间");
                    return false;
                }
                String end_time = tv_end_time.getText().toString();
                if (end_time.equals("请选择结束时间") || StringUtils.isEmpty(end_time)) {
                    ToastUtil.shortshow(context, "请选择结束时间");
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Fetches the comma-separated model list for subject_id and replaces the grid rows with one
     * row per model.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    } else {
                        JSONObject object = jsonObject.getJSONObject("body");
                        String model = object.getString("model");
                        // split never returns null, and "" still gives one empty element; only
                        // separator-only text such as ",," gives length 0, which leaves the grid
                        // unchanged.
                        String[] models = model.split(",");
                        if (models == null || models.length == 0) {
                            return;
                        }
                        list = new ArrayList<>();
                        for (int i = 0; i < models.length; i++) {
                            ChangeAdapterInfo changeAdapterInfo = new ChangeAdapterInfo();
                            changeAdapterInfo.setModel(models[i]);
                            list.add(changeAdapterInfo);
                        }

                        // Clearing first stops rows from a previous load from being kept when the
                        // list is reloaded.
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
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
        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Supplier":
                //供应商
                url = "https://mobile.example/test_api/Supplier/get_model";
                break;
            case "SupplierChild":
                //供应商子账号
                url = "https://mobile.example/test_api/SupplierChild/get_model";
                break;
            default:
                break;
        }

        // subject_id goes in the query string while token goes as a request parameter.
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append("?subject_id=").append(subject_id);
        OkGo.<String>post(sb.toString())
                .tag(this)
                .params("token", token)
                .execute(callback);
    }

}
