/*
 * Test screen that uploads one fixed image through AliYunOssManager when bt_test is clicked, and
 * reports outcomes from OssEvent posts on the default EventBus. It registers with the bus in
 * onCreate and unregisters in onDestroy, so events reach it only while it exists.
 */
package com.garrotix.app.test.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.satsna.utils.utils.LogUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.oss.AliYunOssManager;
import com.garrotix.app.oss.OssEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestActivity2 extends BaseActivity {

    boolean isUploadingFile = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_2);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.bt_test)
    public void test(View view) {
        uploadFile();

    }

    private void uploadFile()
    {
        // The path is fixed under the external storage root. Its existence is only logged, and the
        // upload starts whether or not the file is there.
        String path = Environment.getExternalStorageDirectory() + "/1test/test.jpg";
        LogUtil.e(tag,"文件是否存在=" + FileUtils.isFileExists(path));
        ArrayList<String> list =new ArrayList<>();
        list.add(path);
        AliYunOssManager.getInstance().uploadMultiFile("tzhapp","test/",list);
        isUploadingFile=true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOSSEvent(OssEvent event){
        // Any result other than 1 shows an upload-failure toast; a result of 1 logs the success
        // list. Delivery runs on the main thread.
        if (event.getResult()!=1){
            ToastUtils.showShort("上传失败");
            return;
        }
        ArrayList<AliYunOssManager.OssUploadInfo> successList = event.getSuccessList();
        LogUtil.e(tag,"上传结果=" + successList.toString());
    }
}
