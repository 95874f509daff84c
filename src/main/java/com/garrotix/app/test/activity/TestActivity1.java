/*
 * Test screen whose test handler opens SearchFileActivity and logs the file paths that come back
 * in the "list" extra.
 */
package com.garrotix.app.test.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.test.searchfile.SearchFileActivity;

import java.util.ArrayList;

public class TestActivity1 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_1);
        ButterKnife.bind(this);

    }

    public void test(View view) {
        LogUtil.e(tag,"开始搜索");
        Intent intent =new Intent(this, SearchFileActivity.class);
        // Request code 8 is what onActivityResult matches to recognise the reply to this search.
        startActivityForResult(intent,8);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8) {
            // resultCode is never checked. Each missing piece ends handling silently: no result
            // Intent, no extras bundle, or a list that ListUtil reports empty. So only the
            // presence of a list decides whether anything is logged.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            ArrayList<String> list = (ArrayList<String>) bundle.getSerializable("list");
            if (ListUtil.isEmpty(list)){
                return;
            }
            LogUtil.e(tag,"选择的文件="+list);
        }
    }
}
