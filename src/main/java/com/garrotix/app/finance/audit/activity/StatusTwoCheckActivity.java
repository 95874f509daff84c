/*
 * Shows one order's completed record together with its refusal reason and who refused it. onCreate
 * binds the views, builds the image strip and the model list, and then posts a detail request.
 * When the response arrives, its callback fills the text fields and the image adapter, joins the
 * auditor role names, and copies each model's price from the record onto the model rows. The
 * adapters must exist before getData runs, because the callback writes into them. The order id
 * comes from the intent extras, while the token and subject id come from UserManager.
 */
package com.garrotix.app.finance.audit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.Iv_Icon_Adapter;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.finance.audit.adapter.StatusOfCheckAdapter;
import com.garrotix.app.finance.audit.bean.ModelPriceInfo;
import com.garrotix.app.finance.audit.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.finance.audit.bean.StatusOfCheckAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class StatusTwoCheckActivity extends BaseActivity {
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.ll_site)
    LinearLayout ll_site;
    @BindView(R.id.tv_instructions)
    TextView tv_instructions;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_auditor)
    TextView tv_auditor;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_name)
    TextView tv_name;


    /**
     * Created on the first getData call and reused after that, so repeated requests share one
     * callback.
     */
    StringCallback callback;
    int order_id;
    /**
     * Filled from complete_record.record_id in each successful response.
     */
    int record_id;
    private Iv_Icon_Adapter iv_icon_adapter;
    /**
     * Replaced on each response; the preview click indexes it by adapter position, so it must
     * match what the image adapter holds.
     */
    List<String> imageList;
    StatusOfCheckAdapter statusOfCheckAdapter;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_status_two_check );
        ButterKnife.bind( this );
        initSystemBar( R.color.background_white, true );
        // Both adapters are created here, before getData, because the response callback clears and
        // refills them.
        init3();
        imageInit();
        getData();
    }

    @OnClick({R.id.Return, R.id.ll_site})
    public void onClick( View v ) {
        // Only Return has a branch; a tap on ll_site also reaches this method and does nothing.
        int i = v.getId();
        if(i == R.id.Return ){
            finish();
        }
    }
    private void imageInit(){
        initRecyclerView( rv_img, 0 );
        iv_icon_adapter = new Iv_Icon_Adapter( context );
        rv_img.setAdapter( iv_icon_adapter );
        iv_icon_adapter.setOnViewClickListener( new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick( View view, int position, int t ) {
                switch (view.getId()){
                    case R.id.image:
                        // The preview URL is the stored image path prefixed with the storage host,
                        // looked up in imageList by the tapped position.
                        XpopupImagePreviewUtil.imagePreview( context, (ImageView) view, "https://oss.app.example/" + imageList.get( position ), true);
                        break;
                }
            }
        });
    }
    public void init3() {
        initRecyclerView( rv_list );
        statusOfCheckAdapter = new StatusOfCheckAdapter( context );
        rv_list.setAdapter( statusOfCheckAdapter );
    }
    private void getData() {
        // The callback is built lazily, so a second getData call only sends a new request.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess( Response<String> response ) {
                    JSONObject object = JSON.parseObject( response.body() );
                    // If onResult reports the response as handled, the method stops before
                    // touching any view.
                    if (onResult( object ))
                        return;
                    JSONObject body = object.getJSONObject( "body" );
                    tv_subject_name.setText( body.getString( "subject_name" ) );
                    tv_order_name.setText( body.getString( "order_name" ) );
                    tv_supplier.setText( body.getString( "supplier" ) );
                    tv_site.setText( body.getString( "order_address" ) );
                    String order_longitude = body.getString( "order_longitude" );
                    String order_latitude = body.getString( "order_latitude" );
                    // The coordinates are stored only when both are non-empty; a value that is
                    // present but not numeric makes parseDouble throw NumberFormatException.
                    if ( !StringUtil.isEmpty( order_longitude ) && !StringUtil.isEmpty( order_latitude ) ) {
                        double longitude = Double.parseDouble( order_longitude );
                        UserManager.getInstance().setLongitude( longitude );
                        double latitude = Double.parseDouble( order_latitude );
                        UserManager.getInstance().setLatitude( latitude );
                    }
                    // fastjson returns null for an absent key, so a response without
                    // complete_record fails with a NullPointerException on the next line.
                    JSONObject complete_record = body.getJSONObject( "complete_record" );
                    tv_instructions.setText( complete_record.getString( "reason" ) );
                    tv_start_time.setText( complete_record.getString( "create_time" ) );
                    record_id = complete_record.getIntValue( "record_id" );
                    tv_reason.setText( "驳回原因："+complete_record.getString( "refuse_reason" ) );//驳回原因
                    tv_name.setText( complete_record.getString( "refuse_role" ) );//驳回人
                    String ImageStr = complete_record.getString( "img" );
                    imageList = ProjectUtil.getImageListFromString(ImageStr);
                    // An empty image list only hides the section; the adapter keeps its old items.
                    if (ListUtil.isEmpty( imageList )){
                        ll_image.setVisibility( View.GONE );
                    }else {
                        ll_image.setVisibility( View.VISIBLE );
                        iv_icon_adapter.clear();
                        iv_icon_adapter.addDataList( imageList );
                        iv_icon_adapter.notifyDataSetChanged();
                    }
                    // Role names are joined with "、" and no separator after the last one, so roles
                    // A, B and C give "A、B、C". An empty or missing list leaves the auditor text as
                    // it was.
                    List<PublishToAuditAdapterInfo> auditAdapterInfos = JSON.parseArray( body.getString( "check_user" ), PublishToAuditAdapterInfo.class );
                    if (!ListUtil.isEmpty( auditAdapterInfos )) {
                        String audit_user = "";
                        for (int i = 0; i < auditAdapterInfos.size(); i++) {
                            audit_user = audit_user + auditAdapterInfos.get( i ).getRole_name();
                            if (i < auditAdapterInfos.size() - 1) {
                                audit_user = audit_user + "、";
                            }
                        }
                        tv_auditor.setText( audit_user );
                    }
                    List<StatusOfCheckAdapterInfo> checkAdapterInfos = JSON.parseArray( body.getString( "model" ), StatusOfCheckAdapterInfo.class );
                    // This is the same complete_record object read again under another variable.
                    JSONObject complete_records = body.getJSONObject( "complete_record" );
                    List<ModelPriceInfo> modelPriceInfos = JSON.parseArray( complete_records.getString( "model_price" ), ModelPriceInfo.class );
                    // An empty model list leaves the previous rows in the adapter.
                    if (!ListUtil.isEmpty( checkAdapterInfos )) {
                        for (int i = 0; i < checkAdapterInfos.size(); i++) {
                            StatusOfCheckAdapterInfo checkAdapterInfo = checkAdapterInfos.get( i );
                            // For each model, every price entry is scanned and a later match
                            // overwrites an earlier one, so prices [X:10, X:12] give model X the
                            // price 12. A missing model_price leaves all prices unset, and a row
                            // whose model is null throws on equals.
                            for (int i1 = 0; modelPriceInfos != null && i1 < modelPriceInfos.size(); i1++) {
                                ModelPriceInfo modelPriceInfo = modelPriceInfos.get( i1 );
                                if (checkAdapterInfo.getModel().equals( modelPriceInfo.getModel() )) {
                                    checkAdapterInfo.setPrice( modelPriceInfo.getPrice() );
                                }
                            }
                        }
                        statusOfCheckAdapter.clear();
                        statusOfCheckAdapter.addDataList( checkAdapterInfos );
                        statusOfCheckAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError( Response<String> response ) {
                    super.onError( response );
                    LogUtil.e( "response=" + response + "=Exception=" + response.message() );
                    ToastUtil.shortshow( context, R.string.net_fail );
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        // The launching intent must carry extras, or getInt is called on null; a missing order_id
        // key reads as 0.
        Bundle extras = getIntent().getExtras();
        order_id = extras.getInt( "order_id" );
        int subject_id = UserManager.getInstance().getSubject_id();
        // order_id and subject_id go in the query string and the token goes as a form parameter.
        // The request is tagged with this activity so it can be cancelled by that tag.
        OkGo.<String>post( "https://mobile.app.example/test_api/Finance/complete_detail" + "?order_id=" + order_id+"&subject_id="+subject_id )
                .tag( this )
                .params("token", token)
                .execute( callback );
    }
}
