/*
 * Lets a supplier edit one project's title, description and photo grid, then save it to the
 * server. onCreate reads project_id from the intent, requests the project's current data, and
 * fills the two text fields and the photo adapter from the reply. Saving runs in two stages:
 * uploadFile hands new photos to GridPhotoManager, and its listener then calls uploadData to post
 * the fields and image paths as JSON. The flags isUploadingFile and isUploadDataSuccess stop each
 * stage from starting twice. The Return button compares the fields with the loaded values to
 * decide whether to ask before leaving.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.photo.GridPhotoAdapter;
import com.garrotix.app.photo.GridPhotoDialog;
import com.garrotix.app.photo.GridPhotoInfo;
import com.garrotix.app.photo.GridPhotoManager;
import com.garrotix.app.photo.LoadingDialogUtils;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.ProjectUtil;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.List;

public class EngineeringDesignActivity extends BaseActivity {
	@BindView(R.id.et_text)
	EditText et_text;
	@BindView(R.id.et_name)
	EditText et_name;
	@BindView(R.id.rv_img)
	RecyclerView rv_img;
	/**
	 * Title and description as last loaded from the server; onClick compares the edited fields
	 * against these to detect changes.
	 */
	private String text;
	private String name;
	private int project_id;
	StringCallback callback;
	GridPhotoAdapter adapter;
	Dialog gridPhotoDialog;
	GridPhotoManager photoManager;
	LoadingDialog loadingDialog;

	StringCallback UpCallback;
	View customDialogView2;
	Dialog customDialog2;
	TextView tv_affirm,tv_dispose;
	//服务器数据的图片数量

	int serverImgSize = 0;
	//正在上传文件吗
	boolean isUploadingFile = false;
	//上传数据成功了
	boolean isUploadDataSuccess  = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_engineeringdesign);
		ButterKnife.bind(this);
		initSystemBar(R.color.background_white,true);
		PermissionHelper.requestCameraPermissions(context,null);
		init();
		getData();
		initGridPhoto();
		initDialog2();
	}

	private void init() {
		// The caller must put an int under "project_id"; if extras exist without that key, getInt
		// returns 0.
		project_id = getIntent().getExtras().getInt("project_id");
	}

	@OnClick({R.id.Return, R.id.tv_save})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.Return:
				String name2 = et_name.getText().toString();
				String text2 = et_text.getText().toString();

				//标题和介绍未编辑，没有新增本地图片，且图片数量与服务器一致时直接退出
				if(StringUtils.equals(name, name2) && StringUtils.equals(text, text2)){
					// The first count comes from this class's getValidItemCount, which counts
					// local paths only; the adapter's own count is checked against serverImgSize.
					if(getValidItemCount()>0 || adapter.getValidItemCount()!=serverImgSize){
						customDialog2.show();
					}else{
						finish();
					}

				}else{
					customDialog2.show();
				}

				break;
			case R.id.tv_save:
				// checkData has already shown a toast for the failed check, so nothing more is
				// needed here.
				if (!checkData()) {
					return;
				}
				uploadFile();
				break;
		}
	}

	private void getData() {
		if (callback == null) {
			// Built once and reused on every later getData call.
			callback = new StringCallback() {
				@Override
				public void onSuccess(Response<String> response) {
					JSONObject object = JSON.parseObject(response.body());
					if (onResult(object))
						return;
					JSONObject object1 = object.getJSONObject("body");
					name = object1.getString("project_name");
					et_name.setText(name);
					text = object1.getString("project_info");
					et_text.setText(text);
					// project_img arrives as one string; ProjectUtil splits it into paths, and
					// each path becomes a grid item that holds only a network path and no local
					// file.
					List<String> list = ProjectUtil.getImageListFromString(object1.getString("project_img"));
					for (int i = 0; i < list.size(); i++) {
						GridPhotoInfo photoInfo = new GridPhotoInfo();
						photoInfo.setNetImgPath(list.get(i));
						adapter.addData(photoInfo);
					}
					adapter.notifyDataSetChanged();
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
		String POST_URL = "";
		// The identity selects the endpoint; project_id goes in the query string while the token
		// goes as a form parameter.
		switch (UserManager.getInstance().getIdentity()) {
			case "Supplier":
				POST_URL = "https://mobile.example/test_api/Supplier/getProjectInfo";
				break;
			case "SupplierChild":
				POST_URL = "https://mobile.example/test_api/SupplierChild/getProjectInfo";
				break;
		}
		POST_URL += "?project_id=" + project_id;
		OkGo.<String>post(POST_URL).tag(this).params("token", token).execute(callback);
	}

	private void initDialog2() {
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.tv_dispose:
						// Cancel only closes the dialog, while confirm finishes the activity
						// without saving.
						customDialog2.dismiss();
						break;

					case R.id.tv_affirm:
						finish();
						break;
				}
			}
		};
		customDialogView2 = getLayoutInflater().inflate(R.layout.return_dialog, null);
		tv_affirm =  customDialogView2.findViewById(R.id.tv_affirm);
		tv_affirm.setOnClickListener(listener);
		tv_dispose = customDialogView2.findViewById(R.id.tv_dispose);
		tv_dispose.setOnClickListener(listener);
		customDialog2 = new Dialog(context, R.style.dialog_transparent);
		customDialog2.setContentView(customDialogView2);
		WindowManager.LayoutParams layoutParams2 = customDialog2.getWindow()
				.getAttributes();
		layoutParams2.gravity = Gravity.CENTER;
		// Example: a screen 1080 pixels wide gives a dialog 864 pixels wide.
		layoutParams2.width = (int) (ScreenUtils.getScreenWidth() * 0.8); // 宽度
		layoutParams2.y = 0;
		customDialog2.getWindow().setAttributes(layoutParams2);
	}


	private void initGridPhoto() {
		//上传文件进度条
		loadingDialog = LoadingDialogUtils.getDialog(context,"上传中...");
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Camera and gallery choices hand control to GridPhotoManager and then dismiss the
				// picker.
				switch (v.getId()) {
					case R.id.camera:
						photoManager.showCamera();
						gridPhotoDialog.dismiss();
						break;
					case R.id.select:

						photoManager.openGallery();
						gridPhotoDialog.dismiss();
						break;
					case R.id.dispose1:
						gridPhotoDialog.dismiss();
						break;
				}
			}
		};
		gridPhotoDialog = new GridPhotoDialog(EngineeringDesignActivity.this).initDialog(listener);
		adapter = new GridPhotoAdapter(context);
		adapter.initGridPhoto(rv_img,6,3,gridPhotoDialog);

		GridPhotoManager.GridPhotoLisener photoListener = new GridPhotoManager.GridPhotoLisener() {
			@Override
			public void uplodCallBack(int status, String result) {
				// Runs for every upload outcome, clearing the flag and closing the progress dialog
				// first. Status 2 stops here; any other status goes on to post the form data.
				isUploadingFile = false;
				loadingDialog.close();
				LogUtil.e(tag, "上传文件结果=" + result);
				if (status == 2) {
					return;
				}
				uploadData();
			}
		};
		photoManager = new GridPhotoManager(EngineeringDesignActivity.this, adapter, photoListener, 6);
	}

	private void uploadFile() {
		// A second tap on save while photos upload only logs; checkData also blocks this case with
		// a toast.
		if (isUploadingFile) {
			LogUtil.e(tag, "正在上传图片");
			return;
		}
		isUploadingFile = true;
		loadingDialog.show();
		photoManager.startUploadFile();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result is passed to SimpleRxGalleryFinal as well as to the base class.
		SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
	}

	private void uploadData() {
		// Once a post is in flight or done, later upload callbacks do not post again; the flag is
		// cleared only by a reply that onResult handles or by a network error.
		if (isUploadDataSuccess)
			return;
		if (UpCallback == null) {
			UpCallback = new StringCallback() {
				@Override
				public void onSuccess(Response<String> response) {
					// Set first, then cleared if onResult reports the reply as handled, so the
					// user can save again; otherwise a toast shows and the screen closes.
					isUploadDataSuccess = true;
					JSONObject object = JSON.parseObject(response.body());
					if (onResult(object)) {
						isUploadDataSuccess = false;
						return;
					}
					ToastUtil.shortshow(context, "保存成功");
					finish();
				}

				@Override
				public void onError(Response<String> response) {
					isUploadDataSuccess = false;
					super.onError(response);
					LogUtil.e("response=" + response + "=Exception=" + response.message());
					ToastUtil.shortshow(context, R.string.net_fail);
				}
			};
		}
		String UPDATA_URL = "";
		// Image paths are read from the adapter only after the photo upload stage has finished.
		String imagePaths = ProjectUtil.getImgListStrFromAdapter(adapter,true);
		String token = UserManager.getInstance().getToken();
		switch (UserManager.getInstance().getIdentity()) {
			case "Supplier":
				UPDATA_URL = "https://mobile.example/test_api/Supplier/edit_project";
				break;
			case "SupplierChild":
				UPDATA_URL = "https://mobile.example/test_api/SupplierChild/edit_project";
				break;
		}
		// Sent as a JSON body, unlike getData, which uses query and form parameters.
		JSONObject object = new JSONObject();
		object.put("project_id",project_id);
		object.put("token",token);
		object.put("project_name",et_name.getText().toString());
		object.put("project_info",et_text.getText().toString());
		object.put("project_img",imagePaths);
		String json = object.toJSONString();
		OkGo.<String>post(UPDATA_URL)
				.tag(this)
				.upJson(json)
				.execute(UpCallback);
		// Set right after posting, so a repeat call made before the reply arrives returns at the
		// top.
		isUploadDataSuccess = true;
	}
	public boolean checkData(){
		String name = et_name.getText().toString();
		// Only the first grid slot is checked, and it must hold a server path or a local path. The
		// checks run in the order image, title, description, upload in progress, and the first
		// failure shows its toast.
		if (StringUtils.isEmpty(adapter.getItem(0).getNetImgPath())
				&& StringUtils.isEmpty(adapter.getItem(0).getLocalImgPah())) {
			ToastUtil.shortshow(context, "请上传图片!");
			return false;
		}
		if (StringUtil.isEmpty(name)) {
			ToastUtil.shortshow(context, "请输入工程标题!");
			return false;
		}
		if (StringUtil.isEmpty(et_text.getText().toString())) {
			ToastUtil.shortshow(context, "请输入工程介绍!");
			return false;
		}
		if (isUploadingFile) {
			ToastUtil.shortshow(context, "正在上传图片,请稍后!");
			return false;
		}
		return true;
	}
	//返回有效item的数量
	public int getValidItemCount(){
		// Counts only items with a local path, so photos loaded from the server with only a
		// network path are left out; for example, two server photos plus one new pick gives 1.
		int ValidCount = 0;
		for (GridPhotoInfo item:adapter.getList()) {
			if(!StringUtils.isEmpty(item.getLocalImgPah())){
				ValidCount++;
			}
		};
		return ValidCount;
	}
}
