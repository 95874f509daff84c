/*
 * Collects a supplier's quote for one subject and submits it. onCreate reads subject_id and
 * fetches the concrete model list, whose count sizes the photo grid, and the two template document
 * URLs. It also builds the confirm dialog, the document uploader and the percent input filter.
 * Submitting runs as a fixed chain: checkData, the confirm dialog, photo upload through
 * GridPhotoManager, document upload through FileUploadManager, then uploadData posts the quote
 * JSON. The flags isUploadingFile and isUploadDataSuccess2 are shared across these callbacks to
 * block a second run, and the UserManager identity picks the Supplier or SupplierChild endpoint
 * for every request.
 */
package com.garrotix.app.supply.second.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.photo.FileUploadManager;
import com.garrotix.app.photo.GridPhotoAdapter;
import com.garrotix.app.photo.GridPhotoDialog;
import com.garrotix.app.photo.GridPhotoInfo;
import com.garrotix.app.photo.GridPhotoManager;
import com.garrotix.app.photo.LoadingDialogUtils;
import com.garrotix.app.supply.second.adapter.DocumentAdapter;
import com.garrotix.app.supply.second.bean.DocumentInfo;
import com.garrotix.app.utils.HttpUtils;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.ProjectUtil;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen where a supplier enters a percent, chooses whether the price rises, attaches photos and
 * documents, and sends the quote in one chained upload.
 */
public class MyOfferActivity extends BaseActivity {

    /**
     * Percent typed by the supplier; the watcher in dotReservedTwo rewrites it while typing, and
     * uploadData sends its raw text.
     */
    @BindView(R.id.et_percent)
    EditText et_percent;

    @BindView(R.id.rv_document)
    RecyclerView rv_document;


    @BindView(R.id.rv_img)
    RecyclerView rv_img;

    @BindView(R.id.tv_text)
    TextView tv_text;

    @BindView(R.id.image_icon)
    ImageView image_icon;

    @BindView(R.id.image_icon2)
    ImageView image_icon2;

    @BindView(R.id.image_icon3)
    ImageView image_icon3;

    @BindView(R.id.image_icon4)
    ImageView image_icon4;

    //是否涨价
    int is_rise = 0;

    /**
     * Read from the launching intent in init; used both as the get_model query parameter and in
     * the quote body.
     */
    private int subject_id;

    Dialog customDialog3;

    View customDialogView3;

    /**
     * Buttons of the confirm dialog: tv_affirm starts the upload chain, tv_dispose only closes the
     * dialog.
     */
    TextView tv_affirm, tv_dispose;

    /**
     * Template URLs filled in by the getDownloadUrl response; they stay null until it arrives,
     * which is why both download clicks check for empty first.
     */
    String product_url;
    String empty_url;

    /**
     * Created only in initGridPhoto after the model list has loaded, so it is null before then;
     * checkData tests for that case.
     */
    GridPhotoAdapter adapter;

    DocumentAdapter documentAdapter;

    //最大图片数量
    int image_size;

    /**
     * photoManager uploads the grid photos and then hands off to fileUploadManager, which uploads
     * the documents.
     */
    GridPhotoManager photoManager;
    FileUploadManager fileUploadManager;

    Dialog gridPhotoDialog;

    /**
     * ButterKnife binding must come before the steps that touch bound views, such as
     * dotReservedTwo. getData and getDownloadUrl only start requests; the photo grid is built
     * later inside the getData callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_offer);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_0081ff, true);
        PermissionHelper.requestCameraPermissions(context, null);
        init();
        getData();
        getDownloadUrl();
        OfferDialog();
        initFileManager();
        dotReservedTwo();
    }


    /**
     * image_icon and image_icon3 form a toggle: tapping image_icon sets is_rise to 1 and shows
     * image_icon2 and image_icon3, tapping image_icon3 sets it back to 0 and shows image_icon and
     * image_icon4.
     */
    @OnClick({R.id.Return, R.id.image_icon, R.id.image_icon3, R.id.tv_download, R.id.tv_download2, R.id.tv_quit, R.id.ll_up_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.image_icon:
                is_rise = 1;
                image_icon.setVisibility(View.GONE);
                image_icon2.setVisibility(View.VISIBLE);
                image_icon3.setVisibility(View.VISIBLE);
                image_icon4.setVisibility(View.GONE);
                break;
            case R.id.image_icon3:
                is_rise = 0;
                image_icon.setVisibility(View.VISIBLE);
                image_icon2.setVisibility(View.GONE);
                image_icon3.setVisibility(View.GONE);
                image_icon4.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_up_data:
                fileUploadManager.showFileActivity();
                break;

            // Each download button refuses to start while its URL is missing or came back empty.
            case R.id.tv_download:
                if (StringUtils.isEmpty(product_url)) {
                    ToastUtil.shortshow(context, "示例文档地址为空");
                    return;
                }
                downloadFile(product_url);
                break;
            case R.id.tv_download2:
                if (StringUtils.isEmpty(empty_url)) {
                    ToastUtil.shortshow(context, "空白配合比地址为空");
                    return;
                }
                downloadFile(empty_url);
                break;
            // Validation runs before the confirm dialog, so the dialog only appears for input that
            // passed checkData.
            case R.id.tv_quit:
                if (!checkData()) {
                    return;
                }
                customDialog3.show();
                break;

        }
    }

    /**
     * getInt returns 0 when subject_id is not among the extras.
     */
    private void init() {
        subject_id = getIntent().getExtras().getInt("subject_id");
    }

    /***
     * 获取提交报价时文档地址
     */
    StringCallback downloadUrlCallback;

    /**
     * The callback is created once and reused on later calls. On success it stores body.product
     * and body.empty into the template URL fields, stopping early when onResult returns true or
     * body is absent.
     */
    public void getDownloadUrl() {
        if (downloadUrlCallback == null) {
            downloadUrlCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    jsonObject = jsonObject.getJSONObject("body");
                    if (jsonObject == null) {
                        return;
                    }
                    product_url = jsonObject.getString("product");
                    empty_url = jsonObject.getString("empty");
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

        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                //主账号
                url = "https://mobile.supplyapp.example/test_api/Supplier/getProductInfo";
                break;
            case "SupplierChild":
                //子账号
                url = "https://mobile.supplyapp.example/test_api/SupplierChild/getProductInfo";
                break;
        }
        // Only the token is posted; the endpoint differs by identity.
        PostRequest postRequest = OkGo.post(url).tag(this);
        postRequest.params("token", token);
        postRequest.execute(downloadUrlCallback);
    }


    StringCallback callback;

    /**
     * Posts to get_model with subject_id in the query string and the token as a form parameter;
     * the success handler is where the photo grid gets built.
     */
    private void getData() {

        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    jsonObject = jsonObject.getJSONObject("body");

                    String str_model = jsonObject.getString("model");//混凝土型号
                    List<String> list = ProjectUtil.getImageListFromString(str_model);
                    // Grid capacity is the number of model entries plus four, e.g. three entries
                    // give a limit of 7 photos.
                    image_size = list.size() + 4;
                    // The same G- or GZ- prefix plus phone names the folder downloadFile writes
                    // to, so the path in the notice matches where files are saved.
                    String phone = "";
                    switch (UserManager.getInstance().getIdentity()) {
                        case "Supplier":
                            //主账号
                            phone = "G-" + UserManager.getInstance().getPhone();
                            break;
                        case "SupplierChild":
                            //子账号
                            phone = "GZ-" + UserManager.getInstance().getPhone();
                            break;
                    }
                    tv_text.setText("注意：采购商要求必须提供的混凝土配合比的型号有" + str_model + "，点击下载空白配合比文档和示例文档，" +
                            "按照示例文档提示将混凝土配合比 信息填入空白配合比文档，打印为纸质文挡后加盖实验室章后上传 （每个型号都需填写一张配合比文档）。" +
                            "下载的文件存储路径为手机/tzh/download/" + phone + "目录中,您可以在我的-设置-下载管理中查看您下载的文件。");
                    // initGridPhoto depends on image_size set above, so it can only run after this
                    // response.
                    initGridPhoto();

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

        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                //主账号
                url = "https://mobile.supplyapp.example/test_api/Supplier/get_model";
                break;
            case "SupplierChild":
                //子账号
                url = "https://mobile.supplyapp.example/test_api/SupplierChild/get_model";
                break;
        }
        url += "?subject_id=" + subject_id;

        PostRequest postRequest = OkGo.post(url).tag(this);
        postRequest.params("token", token);
        postRequest.execute(callback);

    }


    /**
     * Request code 101 goes to FileUploadManager's document picker result; every other result is
     * passed to the gallery library.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        LogUtil.e(tag, "onActivityResult=requestCode=" + requestCode + "=resultCode=" + resultCode);

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101) {
            fileUploadManager.onActivityResult(requestCode, resultCode, data);
        } else {
            SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
        }
    }

    FileCallback fileCallBack;

    /**
     * Without read/write permission it requests it and returns, so the user must tap download
     * again after granting. Each call builds a new FileCallback saving into
     * ConfigInfo.DOWNLOAD_PATH plus the identity folder.
     */
    public void downloadFile(String url) {

        if (!PermissionHelper.hasReadWritePermissions(context)) {
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }
        String parent = "";

        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                //主账号
                parent = "G-" + UserManager.getInstance().getPhone();
                break;
            case "SupplierChild":
                //子账号
                parent = "GZ-" + UserManager.getInstance().getPhone();
                break;
        }

        fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH + parent, null) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1, so 0.375 logs as 37.
                int progressTemp = (int) (progress.fraction * 100);
                LogUtil.e(tag, "下载进度=" + progressTemp);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                String absolutePath = response.body().getAbsolutePath();
                // Cuts the external storage root off the saved file's absolute path, so the toast
                // shows only the part below it.
                String path = absolutePath.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                ToastUtil.longshow(context, "下载成功,存储地址\n" + path);
            }
        };
        url = HttpUtils.getHttpUrl(url);
        LogUtil.e(tag, "下载文件地址=" + url);
        GetRequest getRequest = OkGo.get(url).tag(this);
        getRequest.execute(fileCallBack);
    }


    //获取图片数据
    private String getImgListStr() {
        //获取图片的网络地址
        String result = "";
        // With one item or fewer the result stays empty.
        if (adapter.getItemCount() > 1) {
            //只有包含图片才会插入，不用加角标上传

            List<String> stringList = new ArrayList<>();

            // Only entries that already have a network path are joined; the rest are skipped.
            for (GridPhotoInfo info : adapter.getList()) {
                if (!StringUtils.isEmpty(info.getNetImgPath())) {
                    stringList.add(info.getNetImgPath());
                }
            }

            if (stringList.size() > 0) {
                // List.toString gives "[a, b]"; dropping the brackets here and the spaces below
                // yields "a,b".
                result = stringList.toString().replace("[", "").replace("]", "");
            }
        }

        result = result.replaceAll(" ", "");


        return result;
    }


    //判断必填数据是否正确
    public boolean checkData() {

        // Checks run in order (empty text, value of 50 or more, no valid photo, upload still
        // running), and the first failure shows a toast and returns false.
        String percent = et_percent.getText().toString();

        double dou = 0;

        // Text that does not parse leaves dou at 0 for the range check below.
        try {
            dou = Double.parseDouble(percent);
        } catch (Exception e) {

        }

        if (percent == null || percent.length() == 0) {
            ToastUtil.shortshow(context, "指导价不能为空");
            return false;
        }

        // Only the upper bound is tested, e.g. 49.999 passes and 50 fails.
        if (dou >= 50) {
            ToastUtil.shortshow(context, "报价数值范围在0-50之间!");
            return false;
        }

        // Requires at least one photo as counted by the adapter's getValidItemCount.
        if (adapter == null || adapter.getValidItemCount() == 0) {
            ToastUtil.shortshow(context, "未上传混凝土配合图片!");
            return false;
        }

        if (isUploadingFile) {
            ToastUtil.shortshow(context, "正在上传图片,请稍后");
            return false;
        }

        return true;
    }

    /***
     * 提交确认提示框
     */
    private void OfferDialog() {
        // The confirm dialog is built once at start and reused on every submit.
        customDialogView3 = this.getLayoutInflater()
                .inflate(R.layout.show_dialog, null);
        tv_affirm = (TextView) customDialogView3.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customDialog3.dismiss();
                uploadFile();
            }
        });
        tv_dispose = (TextView) customDialogView3.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customDialog3.dismiss();
            }
        });

        /*
         * 创建自定义样式dialog
         */
        customDialog3 = new Dialog(this, R.style.dialog_transparent);
        // 加载布局
        customDialog3.setContentView(customDialogView3);
        // 设置dialog属性
        WindowManager.LayoutParams lp = customDialog3.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is 80% of the screen, e.g. 1080 px gives 864.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);// 宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog3.getWindow().setAttributes(lp);
    }

    StringCallback callback2;

    /**
     * Set when the quote request is sent and again on success, reset on error or when onResult
     * returns true; while set, uploadData returns without sending.
     */
    boolean isUploadDataSuccess2 = false;

    /**
     * Called from the document upload listener; if any document still lacks a network path it logs
     * and returns without sending.
     */
    private void uploadData() {
        Iterator<DocumentInfo> iterator = documentAdapter.getList().iterator();
        boolean isUploadSuccess = true;// 全部上传
        while (iterator.hasNext()) {
            DocumentInfo documentInfo = iterator.next();
            if (StringUtils.isEmpty(documentInfo.getNetPath())) {
                isUploadSuccess = false;
                break;
            }
        }
        if (!isUploadSuccess) {
            LogUtil.e(tag, "正在上传文档");
            return;
        }

        if (isUploadDataSuccess2) {
            return;
        }

        if (callback2 == null) {
            callback2 = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isUploadDataSuccess2 = true;
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        isUploadDataSuccess2 = false;
                        return;
                    }
                    ToastUtil.shortshow(context, "报价成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploadDataSuccess2 = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // percent is sent as the raw text, not the parsed number.
        String percent = et_percent.getText().toString();

        String imagStr = getImgListStr();

        String url = "";

        // Each document becomes an object with file_name, the last segment of its local path, and
        // file_url, its network path.
        JSONArray jsonArray = new JSONArray();
        Iterator<DocumentInfo> iteratorTempFile = documentAdapter.getList().iterator();
        while (iteratorTempFile.hasNext()) {
            DocumentInfo documentInfo = iteratorTempFile.next();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("file_name", new File(documentInfo.getLocalPah()).getName());
            jsonObject.put("file_url", documentInfo.getNetPath());
            jsonArray.add(jsonObject);
        }

        // The comma-joined image string is split back into a list so quote_img is sent as a JSON
        // array.
        List<String> ig_list = ProjectUtil.getImageListFromString(imagStr);

        JSONArray jsonArray2 = new JSONArray();

        Iterator<String> imageIterator = ig_list.iterator();

        while (imageIterator.hasNext()) {
            jsonArray2.add(imageIterator.next());
        }

        JSONObject jsonObject3 = new JSONObject();
        jsonObject3.put("token", UserManager.getInstance().getToken());
        jsonObject3.put("subject_id", subject_id);
        jsonObject3.put("percent", percent);
        jsonObject3.put("quote_img", jsonArray2);
        jsonObject3.put("is_rise", is_rise);
        // quote_file holds the document array serialized to a string, unlike quote_img, which is
        // nested as an array.
        jsonObject3.put("quote_file", jsonArray.toJSONString());
        String json = jsonObject3.toJSONString();


        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                //主账号
                url = "https://mobile.supplyapp.example/test_api/Supplier/quote";
                break;
            case "SupplierChild":
                //子账号
                url = "https://mobile.supplyapp.example/test_api/SupplierChild/quote";
                break;
        }
        PostRequest postRequest = OkGo.post(url).tag(this);
        postRequest.upJson(json);
        postRequest.execute(callback2);
        // Set right after execute so further calls before the response cannot send a second quote.
        isUploadDataSuccess2 = true;

    }

    private void dotReservedTwo() {

        // Each rewrite calls setText, which fires this watcher again with the new text; any
        // exception while rewriting is swallowed.
        et_percent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                try {
                    // 小数点后最多保留三位
                    if (s.toString().contains(".")) {
                        // More than three digits after the point are cut, e.g. "12.3456" has four,
                        // so it becomes "12.345".
                        if (s.length() - 1 - s.toString().indexOf(".") > 3) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 4);
                            et_percent.setText(s);
                            et_percent.setSelection(s.length());
                        }
                    }
                    // A leading point gets a zero, e.g. ".5" becomes "0.5".
                    if (s.toString().trim().substring(0, 1).equals(".")) {
                        s = "0" + s;
                        et_percent.setText(s);
                        et_percent.setSelection(s.length());
                    }
                    // A leading zero not followed by a point collapses to "0", e.g. "05" becomes
                    // "0".
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            et_percent.setText(s.subSequence(0, 1));
                            et_percent.setSelection(1);
                            return;
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    /**********************************
     * 初始化文件数据 *
     ***********************************/

    private void initFileManager() {
        // The uploader shares this adapter. Its listener clears isUploadingFile and closes the
        // loading dialog, then code 2 ends the chain and any other code proceeds to uploadData.
        documentAdapter = new DocumentAdapter(context);
        documentAdapter.initDocumentAdata(rv_document, 5);
        FileUploadManager.UploadLisener uploadListener = new FileUploadManager.UploadLisener() {
            @Override
            public void uplodCallBack(int code, String msg) {
                isUploadingFile = false;
                loadingDialog.close();
                if (code == 2) {
                    return;
                }
                uploadData();
            }
        };
        fileUploadManager = new FileUploadManager(this, documentAdapter, uploadListener, 5);
    }

    /**********************************
     * 初始化图片数据 *
     ***********************************/

    LoadingDialog loadingDialog;
    boolean isUploadingFile = false;

    private void initGridPhoto() {
        // The loading dialog is created here, so uploadFile and both upload listeners rely on
        // initGridPhoto having run.
        loadingDialog = LoadingDialogUtils.getDialog(context, "上传中...");

        // Every option closes the picker dialog; camera and gallery also start the photo manager's
        // capture or selection.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int releate = v.getId();
                switch (releate) {
                    case R.id.camera:
                        /**
                         * 拍照
                         */
                        photoManager.showCamera();

                        gridPhotoDialog.dismiss();

                        break;
                    case R.id.select:
                        /**
                         * 选择图片
                         */
                        photoManager.openGallery();
                        gridPhotoDialog.dismiss();
                        break;
                    case R.id.dispose1:
                        gridPhotoDialog.dismiss();
                        break;
                }
            }
        };
        gridPhotoDialog = new GridPhotoDialog(this).initDialog(onClickListener);
        adapter = new GridPhotoAdapter(context);
        adapter.initGridPhoto(rv_img, image_size, 3, gridPhotoDialog);
        // Code 2 ends the chain and clears the uploading state; any other code starts the document
        // upload, whose listener then sends the quote.
        GridPhotoManager.GridPhotoLisener gridPhotoListener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int code, String msg) {
                LogUtil.e(tag, "上传文件结果=" + msg);
                if (code == 2) {
                    isUploadingFile = false;
                    loadingDialog.close();
                    return;
                }
                //图片上传后再上传文档
                fileUploadManager.startUploadFile();
            }
        };
        photoManager = new GridPhotoManager(this, adapter, gridPhotoListener, image_size);
    }

    /**
     * Entry point from the confirm button; isUploadingFile blocks re-entry until one of the upload
     * listeners clears it.
     */
    private void uploadFile() {
        if (isUploadingFile) {
            LogUtil.e(tag, "正在上传图片");
            return;
        }

        isUploadingFile = true;
        loadingDialog.show();

        photoManager.startUploadFile();
    }


}
