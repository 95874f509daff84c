/*
 * Shows a Baidu map centred on a stored position, marks that position with a draggable icon, and
 * overlays the device's live location on top. onCreate reads the site label from the intent
 * extras, then initView builds the map and loads the stored coordinates from UserManager, then
 * initLocation sets up the location client, the location icon and the orientation listener.
 * moveLocation and addOverlay run last because they need both mBaiduMap and the stored
 * coordinates. onStart and onStop start and stop the location client, while onResume, onPause and
 * onDestroy forward to the MapView. Each location fix flows through MyLocationListener into the
 * map's location layer, and the first fix also recentres the map.
 */
package com.garrotix.app.baidumap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ImageUtils;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;

public class MapActivity extends BaseActivity{

    @BindView(R.id.tv_site)
    TextView tv_site;

    private MapView mMapView = null;
    private BaiduMap mBaiduMap = null;
    private LocationClient mLocationClient;
    private MyLocationListener myLocationListener;
    /**
     * Cleared after the first location fix, so only that fix recentres the map and shows the
     * address toast.
     */
    private boolean isFirstIn = true;
    private double mLatitude;
    private double mLongitude;
    private Context context;
    private MyLocationConfiguration.LocationMode locationMode;
    private BitmapDescriptor myIconLocation1;
    private MyOrientationListener myOrientationListener;
    /**
     * Latest x-axis angle from the orientation callback, used as the direction of each location
     * fix; it stays 0 until the first callback arrives.
     */
    private float myCurrentX;
    /**
     * Stored coordinates narrowed to float in initView; they must be set before onCreate unboxes
     * them for moveLocation and addOverlay.
     */
    Float latitude;
    Float longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        initSystemBar(R.color.background_white,true);
        ButterKnife.bind(this);
        context = this;
        // init writes to tv_site, so it has to run after ButterKnife.bind.
        init();
        /**
         * 初始化地图
         */
        initView();

        /**
         * 开启定位相关
         */
        // 初始化定位图标
        initLocation();

        //默认位置
        moveLocation(latitude, longitude);
        addOverlay(latitude ,longitude);
    }


    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.Return:
                finish();
                break;
            default:
        }
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the label keeps the layout's text; with extras but no "site" key the
        // default text is shown.
        if(bundle==null){
            return;
        }
        tv_site.setText(bundle.getString("site", "公司地址"));

    }

    /**
     * 初始化地图
     */
    private void initView() {
        latitude = (float) UserManager.getInstance().getLatitude();
        longitude = (float) UserManager.getInstance().getLongitude();
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        float zoomLevel = 15.f;
        // 设置地图放大等级
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(zoomLevel);
        // Only the zoom is set here; the centre comes later from moveLocation and from the first
        // location fix.
        mBaiduMap.setMapStatus(msu);
    }

    /**
     * 开启定位相关
     */
    private void initLocation() {
        // 定位图标
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        // 初始化定位
        mLocationClient = new LocationClient(this);
        myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);

        // 设置定位参数
        LocationClientOption option = new LocationClientOption();
        // 设置坐标类型
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);    //返回当前位置信息
        option.setOpenGps(true);
        //设置发起定位请求的间隔，int类型，单位ms
        option.setScanSpan(1000);
        // Requests use bd09ll, the Baidu latitude/longitude system the map draws in, and ask for
        // an address and GPS use on each 1000 ms fix.
        mLocationClient.setLocOption(option);

        // 初始化图标
        myIconLocation1 = BitmapDescriptorFactory.fromResource(R.drawable.bg_colour);
        // The true argument turns on the direction arrow, which is fed from myCurrentX in each
        // fix.
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                locationMode, true, myIconLocation1);
        mBaiduMap.setMyLocationConfiguration(configuration);

        // 初始化方向传感器
        myOrientationListener = new MyOrientationListener(context);
        myOrientationListener
                .setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
                    @Override
                    public void onOrientationChanged(float x) {
                        // 实时获取x轴的偏移角度
                        myCurrentX = x;
                    }
                });
    }

    /**
     * 根据经纬度去往目标地点
     *
     * @param mLatitude
     * @param mLongitude
     */
    private void getLocationByLL(double mLatitude, double mLongitude) {
        // Jumps the centre to the fix without changing zoom or animating, then shows the
        // coordinates in a toast.
        LatLng latLng = new LatLng(mLatitude, mLongitude);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.setMapStatus(update);
        getLatAndLng(mLatitude,mLongitude);
    }

    /**
     * 获取经纬度
     * @param mLatitude
     * @param mLongitude
     */
    private void getLatAndLng(double mLatitude,double mLongitude) {
        StringBuffer sb = new StringBuffer();
        sb.append("经度：" + mLongitude).append("\n");
        sb.append("纬度：" + mLatitude);
        Toast.makeText(context,sb.toString(),Toast.LENGTH_LONG).show();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The isStarted check keeps a running client from being started again when onStart repeats
        // after the activity returns to the foreground.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLocationClient.stop();
    }

    /**
     * 销毁地图
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView must be given the activity's lifecycle calls, so destroy, resume and pause are
        // all forwarded to it.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    //默认位置
    public void moveLocation(float latitude, float longitude) {
        // Returns silently if called before initView has created the map.
        if(mBaiduMap == null) return;
        LatLng to = new LatLng(latitude, longitude);
        // Builds a whole MapStatus with only the target set and animates to it, unlike the instant
        // jump in getLocationByLL.
        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(to).build());
        mBaiduMap.animateMapStatus(mapStatus);
    }

    /**
     * 定位监听
     */
    private class MyLocationListener implements BDLocationListener{
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //获取纬度信息
            mLatitude = bdLocation.getLatitude();
            //获取经度信息
            mLongitude = bdLocation.getLongitude();
            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(myCurrentX)
                    .accuracy(bdLocation.getRadius())
                    .latitude(mLatitude).longitude(mLongitude).build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            if (isFirstIn) {
                //根据经纬度去往目标地址
                getLocationByLL(mLatitude, mLongitude);
                isFirstIn = false;
                // The address text is only present because setIsNeedAddress(true) was set on the
                // client option.
                Toast.makeText(context, bdLocation.getAddrStr(), Toast.LENGTH_LONG).show();
            }
        }
    }

    //添加覆盖物
    private void addOverlay(float x, float y) {

        // x is the latitude and y the longitude, in the order onCreate passes them.
        LatLng ll = new LatLng(x, y);
        // The marker icon is scaled to 100 by 100 pixels before it becomes a descriptor.
        Bitmap drawableToBitmap = ImageUtils.scale(ImageUtils.getBitmap(R.mipmap.icon_dw), 100, 100);
        MarkerOptions ooA = new MarkerOptions().
            position(ll).
                icon(BitmapDescriptorFactory.fromBitmap(drawableToBitmap)).
            draggable(true).
            animateType(MarkerOptions.MarkerAnimateType.grow);
        //获取添加的 Marker 覆盖物
        Marker marker = (Marker) mBaiduMap.addOverlay(ooA);
        //存入需要信息
        Bundle bundle = new Bundle();
        // A fixed string is attached to the marker under the key "info".
        bundle.putSerializable("info","mapInfoBean");
        marker.setExtraInfo(bundle);
    }

}
