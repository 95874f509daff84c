/*
 * Lets the user pick a login role: each of three buttons opens its own next screen, and the
 * concrete-company path passes status 1 as an extra. Each click also calls `startInitService`,
 * which starts the application initialization service only on the first click in this activity
 * instance.
 */
package com.garrotix.app.supply.me.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.service.ApplicationInitializeService;

/**
 * 选择登录身份
 */
public class SelectActivity extends BaseActivity {

    /**
     * Starts false in each new instance, so a recreated activity starts the service again on its
     * first click.
     */
    boolean isInitService = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
    }

    @OnClick({R.id.tv_concrete_company, R.id.tv_other, R.id.tv_purchaser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_concrete_company://混凝土公司
            {
                Bundle bundle = new Bundle();
                // The role is passed as the int extra "status" with value 1, so the next screen
                // receives it in its intent extras.
                bundle.putInt("status", 1);
                startActivity(ConcreteLoginActivity.class, bundle);
            }
            // The service is started after the next activity is launched, on every branch of this
            // switch.
            startInitService();
            break;
            case R.id.tv_other://其他角色
                startActivity(IdentityChoiceActivity.class);
                startInitService();
                break;
            case R.id.tv_purchaser://采购商
                startActivity(PurchaserActivity.class);
                startInitService();
                break;
        }
    }

    /**
     * The flag is checked and then set before `startService`, so repeated clicks on any button
     * issue a single start request.
     */
    private void startInitService() {
        if (isInitService) {
            return;
        }
        isInitService = true;
        // An explicit intent to the service class that carries the init action string.
        Intent intent = new Intent(context, ApplicationInitializeService.class);
        intent.setAction("com.garrotix.app.service.action.init_application");
        startService(intent);
    }

    public void test() {
    }
}
