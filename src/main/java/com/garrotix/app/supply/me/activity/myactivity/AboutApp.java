/*
 * Shows the installed app's version name on an about screen and handles three tapped views. One
 * tap closes the screen; the other two open TollingAgreementActivity with the same "type" extra of
 * 2 and a "Class" extra of 1 or 2. onCreate inflates the layout, binds the views, then calls init,
 * which reads the version from the package manager.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.satsna.utils.utils.LogUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.TollingAgreementActivity;

public class AboutApp extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        // Binding must follow setContentView so the views exist, and must come before init, which
        // writes to tv_version.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);

        init();
    }

    @OnClick({R.id.Return, R.id.tv_agreement, R.id.tv_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(context, TollingAgreementActivity.class);
                Bundle bundle = new Bundle();
                // Only the "Class" value differs between the two links: 1 here and 2 for
                // tv_policy.
                bundle.putInt("Class", 1);
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_policy:
                Intent intent2 = new Intent(context, TollingAgreementActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("Class", 2);
                bundle2.putInt("type", 2);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
        }
    }

    private void init(){
        // This value is shown if the package lookup throws; otherwise the versionName from the
        // package info replaces it.
        String version = "1.0.1";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("enter catch", e.getMessage());
            e.printStackTrace();
        }

        tv_version.setText("版本号 " + version);
    }
}
