/*
 * Shows the role choices and opens a login screen for the chosen one, passing an integer "status"
 * extra. Statuses 7, 8 and 9 go to ConcreteLoginActivity, which reads the extra in init to pick
 * its title, endpoints and follow-up screens. The other codes (1 to 6 and 10) go to
 * OtherLoginActivity, and Return only finishes this activity.
 */
package com.garrotix.app.supply.me.activity.login;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;

public class IdentityChoiceActivity extends BaseActivity {




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_choice);
        // bind is needed only for the OnClick listener wiring; this class has no bound fields.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);

    }


    /**
     * Eleven views are wired here; Return closes the screen and each of the other ten sends its
     * own status code, with no code used twice.
     */
    @OnClick({R.id.ll_sgf, R.id.ll_supplier, R.id.Return, R.id.ll_jl, R.id.ll_gz_sj, R.id.ll_purchasing, R.id.ll_sgf_zdy, R.id.ll_cw, R.id.ll_sjy, R.id.ll_sj, R.id.ll_manage_zdy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sgf:
                Bundle bundle = new Bundle();
                bundle.putInt("status", 2);
                startActivity(OtherLoginActivity.class, bundle);
                break;
            case R.id.Return:
                finish();
                break;
            case R.id.ll_supplier:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("status", 4);
                startActivity(OtherLoginActivity.class, bundle1);
                break;
            case R.id.ll_jl:
                Bundle bundle5 = new Bundle();
                // Status 1 goes to OtherLoginActivity here, while ConcreteLoginActivity gives 1
                // its own meaning, so a code only means something together with the screen it is
                // sent to.
                bundle5.putInt("status", 1);
                startActivity(OtherLoginActivity.class, bundle5);
                break;

            case R.id.ll_gz_sj:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("status", 9);
                // Only 7, 8 and 9 use ConcreteLoginActivity, because its init and request switches
                // handle just those codes and 1.
                startActivity(ConcreteLoginActivity.class, bundle2);
                break;
            case R.id.ll_purchasing:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("status", 3);
                startActivity(OtherLoginActivity.class, bundle3);
                break;
            case R.id.ll_sgf_zdy:
                Bundle bundle6 = new Bundle();
                bundle6.putInt("status", 5);
                startActivity(OtherLoginActivity.class, bundle6);
                break;
            case R.id.ll_cw:
                Bundle bundle7 = new Bundle();
                bundle7.putInt("status", 10);
                startActivity(OtherLoginActivity.class, bundle7);
                break;
            case R.id.ll_sjy:
                Bundle bundle4 = new Bundle();
                bundle4.putInt("status", 7);
                startActivity(ConcreteLoginActivity.class, bundle4);
                break;
            case R.id.ll_sj:
                Bundle bundle8 = new Bundle();
                bundle8.putInt("status", 8);
                startActivity(ConcreteLoginActivity.class, bundle8);
                break;
            case R.id.ll_manage_zdy:
                Bundle bundle9 = new Bundle();
                bundle9.putInt("status", 6);
                startActivity(OtherLoginActivity.class, bundle9);
                break;
        }
    }

}
