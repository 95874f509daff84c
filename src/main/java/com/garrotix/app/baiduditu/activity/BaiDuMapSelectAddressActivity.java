/*
 * Entry screen for choosing an address on a map. It hosts FragmentBaiDuSelectAdr, passing it an
 * optional starting address and coordinates from the intent extras, and it requests location
 * permission at startup. When the permission result arrives with location granted, it asks the
 * fragment to locate. The return button ends the screen with the cancel code, and the static
 * constants give callers the request code, result codes and data key.
 */
package com.garrotix.app.baiduditu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baiduditu.fragment.FragmentBaiDuSelectAdr;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.utils.PermissionHelper;

/**
 * @desc 百度地址选择入口
 */

public class BaiDuMapSelectAddressActivity extends BaseActivity {
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private FragmentBaiDuSelectAdr fmMain; //主页面

    //定位的请求码
    public static int KEY_REQUEST_CODE = 2001;
    //返回地址时的结果码
    public static int KEY_RESULT_CODE_SUCCESS = 2002;
    /**
     * Equal to the platform's RESULT_CANCELED, so the return button reports the same code as an
     * activity that sets no result.
     */
    public static int KEY_RESULT_CODE_CANCEL = RESULT_CANCELED;
    //data携带值得名称
    public static String KEY_RESULT_DATA = "mapMainResultData";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_main_index);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initEvent();
        initFragment();
        // Requested after initFragment, so fmMain already exists when onRequestPermissionsResult
        // calls location on it.
        requestPermissions();
    }


    //点击事件的监听
    @OnClick({R.id.tv_return})
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.tv_return){
            setResult(KEY_RESULT_CODE_CANCEL);
            finish();
        }
    }

    protected void initEvent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the current permission state rather than grantResults, so any permission result
        // with location granted starts locating.
        if (PermissionHelper.hasLocationPermissions(context)) {
            LogUtil.e(tag,"授权成功,开始定位");
            fmMain.location();
        } else {
            ToastUtil.shortshow(context, "未授予定位权限,无法定位");
        }
    }

    //请求权限
    private void requestPermissions() {
        PermissionHelper.requestLocationPermissions(context, null);
    }

    //加载界面
    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fmMain = new FragmentBaiDuSelectAdr();
        Bundle extras = getIntent().getExtras();
        // Without extras the fragment gets no starting address. A missing key falls back to an
        // empty address or 0 for lat and lng.
        if(extras != null) {
            String address = extras.getString("address", "");
            double lat = extras.getDouble("lat", 0);
            double lng = extras.getDouble("lng", 0);
            fmMain.showAddress(address, lat, lng);
        }
        transaction.add(R.id.fl_fragment, fmMain);
        transaction.show(fmMain);
        transaction.commit();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied on every finish, including the return button, replacing the exit animation with
        // a slide-out toward the bottom.
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }
}
