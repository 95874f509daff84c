/*
 * Hosts a Baidu map for picking an address: the camera centres on the device position from the
 * first usable fix, and callers can move it to given coordinates or to the first suggestion for a
 * typed address. Location fixes arrive through a LocationClient listener that stores
 * currentLatLng. Camera moves go through moveLocation, which records selectLatLng and sends a
 * place search when moveSource is 1. moveLocationInternal and isIMoveLocationInternal let
 * programmatic moves skip that search and keep the map's overlays, which onMapStatusChangeFinish
 * otherwise clears once initStatus is set. Network results come back through two lazily built OkGo
 * callbacks tagged with the fragment, so onDestroy can cancel them along with the location client
 * and the delayed handler posts.
 */
package com.garrotix.app.baiduditu.fragment;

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
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.me.activity.ManageMessageActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Also acts as the click listener; the generated ButterKnife binding routes the back-to-current
 * button to onClick.
 */
public class FragmentBaiDuSelectAdr5 extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.map_bai_du)
    TextureMapView mMapView;

    public BaiduMap bMap;
    LinearLayout ll_baidu_root;
    private LocationClient locationClient;
    private LocationClientOption locationOption;
    TextView tv_name, tv_address;
    InfoWindow infoWindow;
    private ScrollView scroll_view;
    ManageMessageActivity activity;
    StringCallback searchCallback;
    StringCallback suggestionCallback;

    /**
     * Holds the reason code from the latest onMapStatusChangeStart; in this class it is only
     * logged.
     */
    private int changeStartReason;
    @BindView(R.id.iv_move_select)
    ImageView ivMoveSelect;
    /**
     * Page number sent as page_num in the place search; every path in this class resets it to 0
     * before searching.
     */
    private int pageIndex = 0;
    public LatLng currentLatLng;

    /**
     * Last chosen map centre: set by each move with moveSource 1, by the first fix, and by every
     * finished camera change.
     */
    private LatLng selectLatLng;

    private int moveSource = 1; //数据来源  1 是  0 不是
    /**
     * Turns true after the first fix whose coordinates are not Double.MIN_VALUE; until then
     * finished camera moves never clear the map.
     */
    protected boolean initStatus = false;
    protected boolean isClick = false;
    protected String locationCity = "";

    boolean isIMoveLocationInternal = false;//是否是初始化内部移动

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.map_bai_du_select_adr2, container, false);
        ButterKnife.bind(this, rootView);
        // The bound mMapView must exist before initBaiduMap, and init and location both need bMap,
        // so binding, map setup, touch setup and location start must run in this order.
        initBaiduMap();
        init();
        location();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a ManageMessageActivity; any other activity makes this cast throw
        // ClassCastException.
        activity = (ManageMessageActivity) getActivity();
    }

    private void initBaiduMap() {
        mMapView.setLogoPosition(LogoPosition.logoPostionRightBottom);
        bMap = mMapView.getMap();
        // The built-in my-location layer stays off; the listener still feeds it data, and a
        // transparent icon is configured for it below.
        bMap.setMyLocationEnabled(false);
        bMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15f));
        bMap.getUiSettings().setCompassEnabled(false);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(true);
        bMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                changeStartReason = i;
                LogUtil.e(tag, String.format("changeStartReason-->%d", changeStartReason));
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LogUtil.e(tag, "onMapStatusChangeFinish=" + String.format("结束,isClick-->%b，initStatus-->%b", isClick, initStatus) + "=moveSource" + moveSource);
                // Every finished move, whether a drag, a fling or an animation, sets selectLatLng
                // to the new centre.
                selectLatLng = mapStatus.target;
                // Markers and the info window are cleared only after the first fix and only for
                // moves that are not internal; for example a user drag after startup clears them,
                // while a moveLocationInternal from the back button keeps them.
                if (!isClick && initStatus) {
                    if (!isIMoveLocationInternal) {
                        hideInfoWindow();
                        bMap.clear();
                    }
                }
                // Both flags are one-shot: they are reset after every finished move, so an
                // internal move protects only the next finish.
                isClick = false;
                isIMoveLocationInternal = false;
            }
        });
//        设置 图标
        BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.iv_transparent);
        bMap.setMyLocationConfiguration(new MyLocationConfiguration(
                null,
                false,
                locationIcon,
                0,
                0));

        // Tapping a marker opens the shared info window at the marker's position, with an empty
        // address text.
        bMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LatLng latLng = marker.getPosition();
                showInfoWindow("", latLng.latitude, latLng.longitude);
                return false;
            }
        });

    }

    private void init() {
        // The touch handling is installed only if setScroll_view was called before onCreateView; a
        // later call does not reach this map.
        if (scroll_view != null) {
            bMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent ev) {
                    // While a finger is down or moving, the enclosing ScrollView is told not to
                    // intercept, so dragging pans the map; ACTION_UP hands scrolling back to it.
                    if (ev.getAction() == MotionEvent.ACTION_UP) {
                        scroll_view.requestDisallowInterceptTouchEvent(false);
                    } else {
                        scroll_view.requestDisallowInterceptTouchEvent(true);
                    }
                }
            });
        }
    }

    private void getSearchAddress(double latitude, double longitude) {
        // The callback is built once and reused for every later search.
        if (searchCallback == null) {
            searchCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    final BaiDuSurroundingSearch baiDuSurroundingSearch = JSON.parseObject(response.body(), BaiDuSurroundingSearch.class);
                    if (baiDuSurroundingSearch == null) {
                        return;
                    }
                    // A response that fails to parse or has a non-zero status is dropped without
                    // logging.
                    if (baiDuSurroundingSearch.getStatus() != 0) {
                        return;
                    }
                    for (int i = 0; i < baiDuSurroundingSearch.getResults().size(); i++) {
                        BaiDuSurroundingSearch.Results results = baiDuSurroundingSearch.getResults().get(i);
                        AddressDetail addressDetail = new AddressDetail();
                        addressDetail.setTitle(results.getName());
                        addressDetail.setDetail(results.getAddress());
                        addressDetail.setLng(results.getLocation().getLng());
                        addressDetail.setLat(results.getLocation().getLat());
                        // The first result of the page is flagged as the current location, every
                        // later one is not.
                        if (i == 0) {
                            addressDetail.setCurrentLocation(true);
                        } else {
                            addressDetail.setCurrentLocation(false);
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
        // Locale.CANADA gives a dot as decimal separator and %f keeps six decimals, so 31.2304161
        // is sent as 31.230416; page_size is fixed at 20 and page_num comes from pageIndex.
        OkGo.<String>get("http://api.map.baidu.com/place/v2/search" +
                String.format(Locale.CANADA, "?location=%f,%f", latitude, longitude) +
                "&query=房地产$美食$酒店$购物$生活服务$旅游景点$公司企业$休闲娱乐$运动健身$教育培训" +
                "&output=json" +
                "&coord_type=3" +
                String.format(Locale.CANADA, "&page_size=%d", 20) +
                String.format(Locale.CANADA, "&page_num=%d", pageIndex) +
                String.format(Locale.CANADA, "&ak=%s", ConfigUtils.getMetaData(getContext(), "com.baidu.lbsapi.web.API_KEY")
                )).tag(this).execute(searchCallback);
    }

    public void getSuggestionAddress(String address, String cityName) {
        // Needs a location fix or a setCurrentLatLng call first; until then no request is sent.
        if (currentLatLng == null) return;
        getSuggestionAddress(address, cityName, currentLatLng.latitude, currentLatLng.longitude);
    }

    public void getSuggestionAddress(String address, String cityName, double latitude, double longitude) {
        // An empty or null address returns before any callback is built or request sent.
        if (StringUtils.isEmpty(address)) {
            return;
        }
        if (suggestionCallback == null) {
            suggestionCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    final JSONObject jsonObject = JSON.parseObject(response.body());
                    int status = jsonObject.getIntValue("status");
                    // A non-zero status logs the API message and stops; an empty result array also
                    // stops, with its own log.
                    if (status != 0) {
                        LogUtil.e(tag, "" + jsonObject.getString("message"));
                        return;
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    if (ListUtil.isEmpty(jsonArray)) {
                        LogUtil.e(tag, "搜索内容为空");
                        return;
                    }
                    List<SearchBean> searchList = JSON.parseArray(jsonArray.toJSONString(), SearchBean.class);
                    List<AddressDetail> addressDetailsList = new ArrayList<>();
                    for (SearchBean value : searchList) {
                        // Entries without a location, a name or an address are skipped, so the
                        // list can end up empty, in which case the map does not move.
                        if (value.getLocation() == null || StringUtils.isEmpty(value.getName()) || StringUtils.isEmpty(value.getAddress())) {
                            continue;
                        }
                        AddressDetail addressDetail = new AddressDetail();
                        addressDetail.setTitle(value.getName());
                        addressDetail.setDetail(value.getAddress());
                        addressDetail.setLng(value.getLocation().getLng());
                        addressDetail.setLat(value.getLocation().getLat());
                        addressDetailsList.add(addressDetail);
                    }
                    if (ListUtil.isEmpty(addressDetailsList)) {
                        return;
                    }
                    // Only the first kept entry is used: the map animates to it and, with
                    // moveSource at 1, that move also starts a place search around it; then the
                    // move-select icon is shown.
                    AddressDetail addressDetail = addressDetailsList.get(0);
                    moveLocation(addressDetail.getLat(), addressDetail.getLng());
                    getIvMoveSelect().setVisibility(View.VISIBLE);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e(getClass().getSimpleName(), String.format("失败结果：%s", response));
                }
            };
        }

        // 地址作为查询参数需编码，避免 & # 等字符截断请求
        String query = address;
        try {
            query = URLEncoder.encode(address, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // On failure query keeps the raw address, so the request is still sent, unencoded.
            LogUtil.e(tag, "" + e.getMessage());
        }
        StringBuilder string = new StringBuilder();
        string.append("http://api.map.baidu.com/place/v2/suggestion");
        string.append("?query=" + query);//地址
        // Unlike the place search, coordinates here use Double.toString and keep full precision,
        // so 31.2304161 is sent as 31.2304161.
        string.append("&location=" + latitude + "," + longitude);
        string.append("&output=json");
        string.append("&ak=" + ConfigUtils.getMetaData(getContext(), "com.baidu.lbsapi.web.API_KEY"));
        // 日志中不输出 ak
        LogUtil.e(tag, "suggestion=" + string.substring(0, string.indexOf("&ak=")));
        OkGo.<String>get(string.toString()).tag(this).execute(suggestionCallback);
    }

    /**
     * 获取当前位置
     */
    public void location() {
        // Returns early once onDestroy has nulled mMapView, so no client is created or restarted
        // after teardown.
        if (mMapView == null) {
            return;
        }
//        初始化定位客户端
        if (locationClient == null) {
            // The client and its listener are made once; repeated calls reuse them and only
            // re-apply the options and start again.
            locationClient = new LocationClient(getContext());
//            设置定位状态监听回调
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Fixes that arrive after onDestroy are ignored because mMapView is null by
                    // then.
                    if (location != null && mMapView != null) {
                        locationCity = location.getCity();
                        double lat = location.getLatitude();
                        double lng = location.getLongitude();
//                        保存当前位置的经纬度
                        UserManager.getInstance().setLatitude(lat);
                        UserManager.getInstance().setLongitude(lng);
                        // currentLatLng and the UserManager position are refreshed on every fix,
                        // not only the first.
                        currentLatLng = new LatLng(lat, lng);
                        if (!initStatus) {
                            LogUtil.e(tag, "定位成功=lat=" + location.getLatitude() + "=lng=" + location.getLongitude());
                            // If either coordinate equals Double.MIN_VALUE, the camera stays put
                            // and the first-fix handling waits for a usable fix.
                            if (currentLatLng.latitude != Double.MIN_VALUE && currentLatLng.longitude != Double.MIN_VALUE) {
                                // moveLocationInternal suppresses moveLocation's own search, so
                                // the search around the first fix is sent exactly once, just
                                // below, with pageIndex reset to 0.
                                moveLocationInternal(lat, lng);
                                initStatus = true;
                                selectLatLng = currentLatLng;
                                pageIndex = 0;
                                getSearchAddress(selectLatLng.latitude, selectLatLng.longitude);
                            }
                        }
//                        设置位置
                        MyLocationData myLocationData = new MyLocationData.Builder()
                                .accuracy(location.getRadius())
                                .direction(location.getDirection())
                                .latitude(lat)
                                .longitude(lng).build();
                        // Feeds the fix to the my-location layer, which is disabled and drawn with
                        // a transparent icon.
                        bMap.setMyLocationData(myLocationData);
                        LocationResult locationResult = new LocationResult();
                        locationResult.setCode(0);
                        locationResult.setMsg("ok");
                        locationResult.setLat(lat);
                        locationResult.setLng(lng);
                        locationResult.setAddress(location.getAddress().address);
                    } else {
                        LogUtil.e(tag, "定位失败");
                    }
                }
            });
        }
        if (locationOption == null) {
//        设置定位参数
            locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            locationOption.setCoorType("bd09ll");
            // A scan span of 30000 ms asks for a fix about every 30 seconds, so the listener keeps
            // firing after the first fix.
            locationOption.setScanSpan(30000);
            locationOption.setIsNeedAddress(true);
            locationOption.setIsNeedLocationDescribe(true);
            locationOption.setNeedDeviceDirect(false);
            locationOption.setLocationNotify(true);
            locationOption.setIgnoreKillProcess(true);
            locationOption.setIsNeedLocationDescribe(true);
            locationOption.setIsNeedLocationPoiList(true);
            locationOption.SetIgnoreCacheException(false);
            locationOption.setOpenGps(false);
            locationOption.setIsNeedAltitude(false);
            locationOption.setOpenAutoNotifyMode();
            locationOption.setOpenAutoNotifyMode(3000, 1, 1);
        }
        // Options are applied before every start, including repeat calls.
        locationClient.setLocOption(locationOption);
        locationClient.start();
    }

    public void moveLocation(double latitude, double longitude) {
        if (bMap == null) {
            return;
        }
        LatLng latLng = new LatLng(latitude, longitude);
        // With moveSource at 1, the default, the move becomes the new selection and starts page 0
        // of a place search around it; with 0 the camera only animates.
        if (moveSource == 1) {
            selectLatLng = latLng;
            pageIndex = 0;
            getSearchAddress(latLng.latitude, selectLatLng.longitude);
        }

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus
                .Builder()
                .target(latLng)
                .build());
        // The camera animates rather than jumps; when it stops, onMapStatusChangeFinish sets
        // selectLatLng again from the final centre.
        bMap.animateMapStatus(mapStatusUpdate);
    }

    private void moveLocationInternal(double latitude, double longitude) {
        // moveSource is 0 only for the duration of this call, so moveLocation skips the search,
        // and is restored to 1 right after; the flag set last makes the next finished camera move
        // keep markers and the info window.
        moveSource = 0;
        moveLocation(latitude, longitude);
        moveSource = 1;
        isIMoveLocationInternal = true;
    }

    @OnClick(R.id.iv_back_current)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_current:
                // Before the first fix there is no position to return to, so the click is ignored.
                if (currentLatLng == null) {
                    return;
                }
                // Returning to the device position is an internal move: no new search and no
                // clearing of overlays.
                moveLocationInternal(currentLatLng.latitude, currentLatLng.longitude);
                break;
            default:
                break;
        }
    }


    public void setScroll_view(ScrollView scroll_view) {
        this.scroll_view = scroll_view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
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
        // Drops pending setLocationFromActivity posts so they cannot move a destroyed map.
        handler.removeCallbacksAndMessages(null);
        // Cancels in-flight search and suggestion requests, all of which are tagged with this
        // fragment.
        OkGo.getInstance().cancelTag(this);
        if (locationClient != null) {
            locationClient.stop();
        }
        if (bMap != null) {
            bMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            // Nulling the view makes location() and the location listener return early from here
            // on.
            mMapView = null;
        }
    }

    /**
     * 显示弹出小窗口
     *
     * @param title
     * @param latitude
     * @param longitude
     */
    public void showInfoWindow(String title, double latitude, double longitude) {
        // The window and its views are built on the first call only. Later calls reuse them,
        // changing the text and position and showing the window again.
        if (infoWindow == null) {
//            展示 弹窗数据
            View infoView = getLayoutInflater().inflate(R.layout.bai_du_map_info_window, null);
            ll_baidu_root = (LinearLayout) infoView.findViewById(R.id.ll_baidu_root);
            tv_name = (TextView) infoView.findViewById(R.id.tv_name);
            tv_address = (TextView) infoView.findViewById(R.id.tv_address);
            // Tapping anywhere in the window's root layout closes it.
            View.OnClickListener closeInfoWindow = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInfoWindow();
                }
            };
            ll_baidu_root.setOnClickListener(closeInfoWindow);
            infoWindow = BaiDuMapUtil.createInfoWindow(bMap, latitude, longitude, infoView, 0);
        }
        // The title goes into tv_address; tv_name is not written here.
        tv_address.setText(title);
        infoWindow.setPosition(new LatLng(latitude, longitude));
        BaiDuMapUtil.showInfoWindow(bMap, infoWindow);
        // Marks the window as shown and hides the move-select icon while it is open;
        // hideInfoWindow reverses both.
        isShowInfoWindow = true;
        ivMoveSelect.setVisibility(View.INVISIBLE);
    }

    /**
     * Guards hideInfoWindow, so it does nothing before the window was first shown, while
     * infoWindow is still null.
     */
    boolean isShowInfoWindow = false;

    private void hideInfoWindow() {
        if (!isShowInfoWindow) {
            return;
        }
        BaiDuMapUtil.hideInfoWindow(bMap, infoWindow);
        isShowInfoWindow = false;
        ivMoveSelect.setVisibility(View.VISIBLE);
    }

    /**
     * Used by the suggestion callback and setLocationFromActivity to show the icon after a move.
     */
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

    /**
     * Bound to the looper of the thread that constructs the fragment; onDestroy clears its queue.
     */
    Handler handler = new Handler();
    /**
     * Only coordinates with both values above zero are used; a zero or negative value drops the
     * call without a move. After a 200 ms delay, the normal move updates selectLatLng, starts a
     * place search and shows the move-select icon.
     */
    public void setLocationFromActivity(double lat, double lng) {
        if (!(lat <= 0.0) && !(lng <= 0.0)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveLocation(lat, lng);
                    getIvMoveSelect().setVisibility(View.VISIBLE);
                }
            }, 200L);
        }
    }
}
