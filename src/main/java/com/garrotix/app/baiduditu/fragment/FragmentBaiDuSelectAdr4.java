/*
 * Runs a location-picker map: it finds the device position with the Baidu location SDK, centres
 * the map on the first valid fix and tracks the map centre as the selected point. The centre can
 * also be moved by a keyword suggestion search, the back-to-current button or a position handed in
 * by the activity. moveLocation runs a nearby place search only when moveSource is 1.
 * moveLocationInternal sets it to 0 for one call and also raises isIMoveLocationInternal, so the
 * map-status listener keeps the info window and overlays when that animation finishes.
 * onCreateView binds views, sets up the map, installs the scroll-touch handler and starts
 * locating; the map view follows the fragment's resume, pause and destroy.
 */
package com.garrotix.app.baiduditu.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.garrotix.app.R;
import com.garrotix.app.baiduditu.bean.AddressDetail;
import com.garrotix.app.baiduditu.bean.BaiDuSurroundingSearch;
import com.garrotix.app.baiduditu.bean.LocationResult;
import com.garrotix.app.baiduditu.bean.SearchBean;
import com.garrotix.app.baiduditu.util.BaiDuMapUtil;
import com.garrotix.app.baiduditu.util.ConfigUtils;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.build.me.activity.MyBuildMessageActivity;
import com.garrotix.app.manager.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FragmentBaiDuSelectAdr4 extends BaseFragment implements View.OnClickListener {

    /**
     * Bound in onCreateView; set to null in onDestroy, which makes the null checks in location(),
     * the location callback and the lifecycle methods skip their work after teardown.
     */
    @BindView(R.id.map_bai_du)
    TextureMapView mMapView;
    public BaiduMap bMap;
    private LocationClient locationClient;
    private LocationClientOption locationOption;
    @BindView(R.id.iv_move_select)
    ImageView ivMoveSelect;

    /**
     * Set in onActivityCreated; the cast throws ClassCastException if the host activity is any
     * other type.
     */
    MyBuildMessageActivity activity;

    /**
     * Sent as page_num in the nearby search; every shown search path resets it to 0 first.
     */
    private int pageIndex = 0;

    //我的位置
    public LatLng currentLatLng;
    //选中的中心点位置
    private LatLng selectLatLng;
    //移动时的原因,1 手动移动，0 内部移动
    private int moveSource = 1;

    /**
     * Becomes true on the first fix that passes the coordinate check and stays true; it makes
     * later fixes skip re-centring and lets manual map moves clear overlays.
     */
    protected boolean initStatus = false;

    //定位成功的城市
    protected String locationCity = "";

    /**
     * Raised after an internal move so that the next onMapStatusChangeFinish leaves the info
     * window and overlays alone; that callback clears it again.
     */
    boolean isIMoveLocationInternal = false;
    boolean isShowInfoWindow = false;
    // 信息提示窗
    InfoWindow infoWindow;
    LinearLayout ll_baidu_root;
    //名字,地址
    TextView tv_name, tv_address;
    //父滑动条
    private ScrollView scroll_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is the inherited field that this method returns, so it must be assigned before
        // the binding and map setup that follow.
        rootView = inflater.inflate(R.layout.map_bai_du_select_adr2, container, false);

        //bind views
        ButterKnife.bind(this, rootView);

        // The order matters: init() and location() both use bMap, which initBaiduMap obtains from
        // the bound map view.
        initBaiduMap();

        init();

        location();

        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (MyBuildMessageActivity) getActivity();
    }

    private void initBaiduMap() {
        //LOGO的显示
        mMapView.setLogoPosition(LogoPosition.logoPostionRightBottom);
        //获取到BaiduMap对象
        bMap = mMapView.getMap();
        //不显示自带的定位图标
        bMap.setMyLocationEnabled(false);
        //缩放到合适的比例
        bMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
        //隐藏指南针
        UiSettings mUiSettings = bMap.getUiSettings();
        mUiSettings.setCompassEnabled(false);//隐藏指南针
        //隐藏定位比例尺
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(true);

        //地图状态改变相关监听
        bMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                // Records the SDK's reason code for the change that is starting; it is stored and
                // logged here only.
                FragmentBaiDuSelectAdr4.this.changeStartReason = i;
                LogUtil.e(tag, String.format("changeStartReason-->%d", changeStartReason));
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LogUtil.e(tag, "onMapStatusChangeFinish=" + String.format("结束,isClick-->%b，initStatus-->%b", isClick, initStatus) + "=moveSource" + moveSource);
                // The selected point always follows the final map centre, whatever caused the
                // move.
                selectLatLng = mapStatus.target;
                // Only a move that was neither a click nor internal, and that comes after the
                // first fix, hides the info window and removes every overlay. Either way both
                // flags are cleared, so each flag covers only one finished change.
                if (isClick || isIMoveLocationInternal) {
                    //点击屏幕、内部移动，不作处理
                } else {
                    if (initStatus) {
                        //当前已经定位成功了，所以相对位置已经显示了。所以当前不显示了。
                        //隐藏显示框
                        hideInfoWindow();

                        bMap.clear();
                    }
                }
                isClick = false;
                isIMoveLocationInternal = false;
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

        });

        // //地图显示相关设置
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.iv_transparent);
        // The location layer uses a transparent bitmap, so position data can be fed to the map
        // without showing a visible icon.
        this.bMap.setMyLocationConfiguration(new MyLocationConfiguration(null, false,
                mCurrentMarker, 0, 0));

        //设置overlay图层点击事件
        bMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //在这里获取点击的坐标！！！
                LatLng position = marker.getPosition();
                // A marker click opens the info window at the marker with an empty address text.
                showInfoWindow("", position.latitude, position.longitude);
                return false;
            }
        });


    }

    /**
     * 初始化各种东西
     */
    private void init() {
        //解决从父View的滑动解决事件冲突，遇到地图暂停运动。其余的可以正常运动
        if (scroll_view != null) {
            // Runs only if setScroll_view was called before onCreateView, because init() runs
            // there. While a finger is on the map the parent ScrollView may not intercept touches;
            // ACTION_UP gives scrolling back to it.
            bMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {

                @Override
                public void onTouch(MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        scroll_view.requestDisallowInterceptTouchEvent(false);
                    } else {
                        scroll_view.requestDisallowInterceptTouchEvent(true);
                    }
                }

            });
        }
    }

    /**
     * Created lazily on the first search and reused for every later one.
     */
    StringCallback searchCallback;

    //搜索指定位置周边的地址
    private void getSearchAddress(double lat, double lng) {
        // Builds a single callback that later searches share, rather than a new one per request.
        if (searchCallback == null) {
            searchCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Nothing further happens when the body parses to null or the status is
                    // anything but 0. Each result becomes an AddressDetail, and only index 0 is
                    // flagged as the current location.
                    BaiDuSurroundingSearch searchObj = JSON.parseObject(response.body(), BaiDuSurroundingSearch.class);
                    if (searchObj == null) return;
                    if (searchObj.getStatus() != 0) return;
                    BaiDuSurroundingSearch.Results bean;
                    for (int i = 0; i < searchObj.getResults().size(); i++) {
                        bean = searchObj.getResults().get(i);

                        AddressDetail ad = new AddressDetail();
                        ad.setTitle(bean.getName());
                        ad.setDetail(bean.getAddress());
                        ad.setLng(bean.getLocation().getLng());
                        ad.setLat(bean.getLocation().getLat());
                        if (i == 0) {
                            ad.setCurrentLocation(true);
                        } else {
                            ad.setCurrentLocation(false);
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e(getClass().getSimpleName(), String.format("失败结果：%s", response));
                }
            };

        }

        // Locale.CANADA keeps '.' as the decimal mark, and %f prints six decimals: lat 22.5 and
        // lng 113.9 give location=22.500000,113.900000. The page size is fixed at 20 and the ak
        // key is read from the context's meta-data. Tagging the request with this fragment lets
        // onDestroy cancel it.
        String baiduUrl = "https://api.map.baidu.com/place/v2/search";
        //纬度在前，经度在后
        GetRequest baiduRequest = OkGo.get(baiduUrl + String.format(Locale.CANADA, "?location=%f,%f", lat, lng) + "&query=房地产$美食$酒店$购物$生活服务$旅游景点$公司企业$休闲娱乐$运动健身$教育培训&output=json&coord_type=3" + String.format(Locale.CANADA, "&page_size=%d", 20) + String.format(Locale.CANADA, "&page_num=%d", pageIndex) + String.format(Locale.CANADA, "&ak=%s", ConfigUtils.getMetaData(getContext(), "com.baidu.lbsapi.web.API_KEY"))).tag(this);
        baiduRequest.execute(searchCallback);
    }

    StringCallback suggestionCallback;

    //模糊匹配
    public void getSuggestionAddress(String keyword, String area) {
        // Before the first fix there is no reference point, so the call does nothing. The area
        // argument is not passed on.
        if (currentLatLng == null) {
            return;
        }
        getSuggestionAddress(keyword, area, currentLatLng.latitude, currentLatLng.longitude);
    }

    public void getSuggestionAddress(String keyword, String city, double lat, double lng) {
        // An empty or null keyword sends no request.
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        if (suggestionCallback == null) {
            suggestionCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Entries lacking a location, name or address are dropped. The map moves to
                    // the first entry that is left, and because moveSource is 1 there, that move
                    // also starts a nearby search. The centre pin is shown again afterwards.
                    JSONObject json = JSON.parseObject(response.body());
                    int status = json.getIntValue("status");
                    // Any non-zero status is logged with the service's message and then ignored.
                    if (status != 0) {
                        LogUtil.e(tag, "" + json.getString("message"));
                        return;
                    }
                    JSONArray result = json.getJSONArray("result");
                    if (ListUtil.isEmpty(result)) {
                        LogUtil.e(tag, "搜索内容为空");
                        return;
                    }
                    List<SearchBean> searchBeans = JSON.parseArray(result.toJSONString(), SearchBean.class);
                    List<AddressDetail> addressLists = new ArrayList<>();
                    for (SearchBean bean : searchBeans) {
                        if (bean.getLocation() == null) {
                            continue;
                        }
                        if (StringUtils.isEmpty(bean.getName())) {
                            continue;
                        }
                        if (StringUtils.isEmpty(bean.getAddress())) {
                            continue;
                        }
                        AddressDetail ad = new AddressDetail();
                        ad.setTitle(bean.getName());
                        ad.setDetail(bean.getAddress());
                        ad.setLng(bean.getLocation().getLng());
                        ad.setLat(bean.getLocation().getLat());
                        addressLists.add(ad);
                    }
                    if (ListUtil.isEmpty(addressLists)) return;

                    AddressDetail ad = addressLists.get(0);

                    moveLocation(ad.getLat(), ad.getLng());

                    getIvMoveSelect().setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e(getClass().getSimpleName(), String.format("失败结果：%s", response));
                }
            };
        }
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.map.baidu.com/place/v2/suggestion");
        // Uri.encode escapes the keyword for use in a query string. The coordinates below are
        // joined with Double's own toString, which does not depend on the locale.
        builder.append("?query=" + Uri.encode(keyword));
        //纬度在前，经度在后
//        这里不按输入的城市。就按定位的经纬度。
        builder.append("&location=" + lat + "," + lng);
        builder.append("&output=json");
        builder.append("&ak=" + ConfigUtils.getMetaData(getContext(), "com.baidu.lbsapi.web.API_KEY"));
        LogUtil.e(tag, "suggestion=" + builder.toString());
        GetRequest baiduRequest = OkGo.get(builder.toString()).tag(this);
        baiduRequest.execute(suggestionCallback);
    }

    /**
     * Safe to call more than once: the client, its listener and the option object are each created
     * only once. Every call applies the option and calls start() again.
     */
    public void location() {
        if (mMapView == null) {
            return;
        }
        if (locationClient == null) {
            locationClient = new LocationClient(getContext());
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // A fix that arrives after onDestroy has set mMapView to null is dropped here.
                    if (bdLocation == null || mMapView == null) {
                        LogUtil.e(tag, "定位失败");
                        return;
                    }
                    locationCity = bdLocation.getCity();
                    //定位成功
                    double lat = bdLocation.getLatitude();
                    double lng = bdLocation.getLongitude();

                    // Every fix, not only the first, updates the shared UserManager coordinates
                    // and currentLatLng.
                    UserManager.getInstance().setLatitude(lat);
                    UserManager.getInstance().setLongitude(lng);

                    currentLatLng = new LatLng(lat, lng);

                    // Only the first fix whose coordinates are not Double.MIN_VALUE re-centres the
                    // map and searches around it. Later fixes update the position data but leave
                    // the view and selection unchanged.
                    if (!initStatus) {
                        LogUtil.e(tag, "定位成功=lat=" + bdLocation.getLatitude() + "=lng=" + bdLocation.getLongitude());
                        //定位成功后，需要将地图的中心定位到本地位置
                        if (currentLatLng.latitude != Double.MIN_VALUE && currentLatLng.longitude != Double.MIN_VALUE) {
                            //去中本地的位置
                            moveLocationInternal(lat, lng);
                            initStatus = true;
                            selectLatLng = currentLatLng;
                            pageIndex = 0;

                            //成功后去搜索地址。
                            getSearchAddress(selectLatLng.latitude, selectLatLng.longitude);
                        }
                    }
                    // Accuracy and direction come from the fix. The map is given this data on
                    // every fix, though the visible marker is transparent.
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(bdLocation.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction(bdLocation.getDirection()).latitude(lat)
                            .longitude(lng).build();
                    bMap.setMyLocationData(locData);
                    LocationResult mLocationResult = new LocationResult();
                    mLocationResult.setCode(0);
                    mLocationResult.setMsg("ok");
                    mLocationResult.setLat(lat);
                    mLocationResult.setLng(lng);
                    mLocationResult.setAddress(bdLocation.getAddress().address);
                }
            });
        }

        if (locationOption == null) {
            locationOption = new LocationClientOption();
            //高精度模式,可选，设置定位模式，高精度，低功耗，仅设备
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //坐标类型bd09ll
            locationOption.setCoorType("bd09ll");
            // A fix is requested every 30000 ms. The auto-notify call with 3000, 1, 1 that follows
            // also changes when updates are delivered.
            locationOption.setScanSpan(30000);//可选，设置发起定位请求的间隔，int类型，单位ms
            locationOption.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
            locationOption.setIsNeedLocationDescribe(true);// 可选，设置是否需要位置描述信息，默认不需要
            locationOption.setNeedDeviceDirect(false);//不需要设备方向
            locationOption.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
            locationOption.setIgnoreKillProcess(true);//可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            locationOption.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
            locationOption.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果
            locationOption.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
            locationOption.setOpenGps(false);//可选，默认false，设置是否开启Gps定位
            locationOption.setIsNeedAltitude(false);//可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
            locationOption.setOpenAutoNotifyMode();//可选，如果发现参数的设置不能满足需求，可以选择该方式高级设置
            locationOption.setOpenAutoNotifyMode(3000, 1, 1);

        }
        locationClient.setLocOption(locationOption);
        //调用LocationClient的start()方法，便可发起定位请求
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient.start();
    }


    //移动到指定位置
    public void moveLocation(double lat, double lng) {
        // Returns before the map is set up. With moveSource 1 the target becomes the selection and
        // a first-page search starts; with 0 only the camera moves.
        if (bMap == null) return;

        LatLng ll = new LatLng(lat, lng);

        if (moveSource == 1) {
            selectLatLng = ll;

            pageIndex = 0;

            getSearchAddress(ll.latitude, selectLatLng.longitude);
        }

        // The map animates to the new centre, and onMapStatusChangeFinish fires when the animation
        // ends.
        MapStatusUpdate u3 = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).build());
        bMap.animateMapStatus(u3);
    }

    /**
     * moveSource is put back to 1 straight after the synchronous call, so only this one move skips
     * the search. isIMoveLocationInternal is raised afterwards and is read when the animation
     * finishes.
     */
    private void moveLocationInternal(double lat, double lng) {
        moveSource = 0;
        moveLocation(lat, lng);
        moveSource = 1;
        isIMoveLocationInternal = true;
    }

    /**
     * Checked and reset in onMapStatusChangeFinish.
     */
    protected boolean isClick = false;
    private int changeStartReason;

    @OnClick({R.id.iv_back_current})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back_current) {
            if (currentLatLng == null) {
                return;
            }
            // Moves back to the last fix without a new search; it does nothing until a fix has
            // arrived.
            moveLocationInternal(currentLatLng.latitude, currentLatLng.longitude);
        }
    }

    /**
     * Has an effect only if called before onCreateView runs init().
     */
    public void setScroll_view(ScrollView view) {
        this.scroll_view = view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the handler's pending tasks drops any delayed move queued by
        // setLocationFromActivity. Cancelling the tag aborts both search requests.
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);

        //停止定位
        if (locationClient != null) {
            locationClient.stop();
        }
        //取消
        if (bMap != null) {
            bMap.setMyLocationEnabled(false);
        }
        // Nulling the view makes later location callbacks and location() calls return early.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
    }

    /**
     * 显示提示窗
     *
     * @param address  地址
     * @param latitude 纬度
     * @param longitude 经度
     */
    public void showInfoWindow(String address, double latitude, double longitude) {
        //实例化地图信息，传入layout
        if (infoWindow == null) {
            // Only the first call inflates the window. Every call moves it, updates the address
            // and shows it.
            View view = getLayoutInflater().inflate(R.layout.bai_du_map_info_window, null);
            ll_baidu_root = (LinearLayout) view.findViewById(R.id.ll_baidu_root);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInfoWindow();
                }
            };
            ll_baidu_root.setOnClickListener(onClickListener);
            //创建
            infoWindow = BaiDuMapUtil.createInfoWindow(bMap, latitude, longitude, view, 0);
        }
        //地址
        tv_address.setText(address);

        //经纬度
        infoWindow.setPosition(new LatLng(latitude, longitude));
        //显示
        BaiDuMapUtil.showInfoWindow(bMap, infoWindow);

        // Marks the window as shown so hideInfoWindow acts. The centre pin is hidden while the
        // window is open.
        isShowInfoWindow = true;

        ivMoveSelect.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏 提示窗
     */
    private void hideInfoWindow() {
        // Returns early unless showInfoWindow ran since the last hide, so the pin is restored only
        // after a real hide.
        if (!isShowInfoWindow) {
            return;
        }
        BaiDuMapUtil.hideInfoWindow(bMap, infoWindow);
        isShowInfoWindow = false;

        ivMoveSelect.setVisibility(View.VISIBLE);
    }

    public ImageView getIvMoveSelect() {
        return ivMoveSelect;
    }

    public void setIvMoveSelect(ImageView ivMoveSelect) {
        this.ivMoveSelect = ivMoveSelect;
    }

    public LatLng getCurrentLatLng() {
        return currentLatLng;
    }

    public void setCurrentLatLng(LatLng currentLatLng) {
        this.currentLatLng = currentLatLng;
    }

    public LatLng getSelectLatLng() {
        return selectLatLng;
    }

    public void setSelectLatLng(LatLng selectLatLng) {
        this.selectLatLng = selectLatLng;
    }

    public void setLocationFromActivity(double lat, double lng) {
        // Any coordinate at or below zero is ignored; for example lat 0 or lng -0.5 returns
        // without moving.
        if (lat <= 0 || lng <= 0) {
            return;
        }
        // The move runs 200 ms later through handler, as a move with moveSource 1, so it also
        // starts a nearby search.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveLocation(lat, lng);

                getIvMoveSelect().setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    /**
     * Made with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; onDestroy clears its queue.
     */
    Handler handler = new Handler();
}
