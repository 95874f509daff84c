/*
 * Lets the user pick a point on a map for a host screen. onCreateView binds the views, sets up the
 * map in initBaiduMap, then starts location updates in location(). The first valid fix stores
 * currentLatLng and centres the map there; later fixes only refresh currentLatLng and the user's
 * saved coordinates. selectLatLng is set by moveLocation and replaced at the end of each map
 * status change, and the host reads it through getSelectLatLng. onDestroy cancels the tagged
 * requests, pending posts, location updates and the map view.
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
import android.widget.ScrollView;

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
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.garrotix.app.R;
import com.garrotix.app.baiduditu.bean.SearchBean;
import com.garrotix.app.baiduditu.util.ConfigUtils;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.manager.UserManager;

import java.util.List;

/**
 * 发布需求 (build PostDemandActivity) 的地图选点: 首次定位后移到当前位置, 拖动地图选中心点,
 * 输入地址时移到第一条匹配的位置. 提交时读取 getSelectLatLng().
 */
public class FragmentBaiDuSelectAdr3 extends BaseFragment implements View.OnClickListener {

    /**
     * Set to null in onDestroy, so the location listener and location() return early afterwards.
     */
    @BindView(R.id.map_bai_du)
    TextureMapView mMapView;
    @BindView(R.id.iv_move_select)
    ImageView ivMoveSelect;

    private BaiduMap bMap;
    private LocationClient locationClient;
    //我的位置
    private LatLng currentLatLng;
    //选中的中心点位置
    private LatLng selectLatLng;
    //父滑动条
    private ScrollView scroll_view;
    private StringCallback suggestionCallback;
    /**
     * Created with no looper argument, so it posts to the creating thread's looper; onDestroy
     * drops any runnables still pending.
     */
    private final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.map_bai_du_select_adr2, container, false);
        ButterKnife.bind(this, rootView);
        // initBaiduMap must run first so that bMap exists when the first fix calls moveLocation.
        initBaiduMap();
        location();
        return rootView;
    }

    private void initBaiduMap() {
        mMapView.setLogoPosition(LogoPosition.logoPostionRightBottom);
        bMap = mMapView.getMap();
        bMap.setMyLocationEnabled(false);
        bMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
        bMap.getUiSettings().setCompassEnabled(false);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(true);
        bMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // 地图中心即选中的位置
                selectLatLng = mapStatus.target;
            }
        });
        //解决与父ScrollView的滑动冲突: 手指在地图上时父View不拦截
        if (scroll_view != null) {
            bMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent motionEvent) {
                    // Passes true while the finger is down or moving and false on ACTION_UP, so
                    // the parent can intercept again once the finger lifts.
                    scroll_view.requestDisallowInterceptTouchEvent(motionEvent.getAction() != MotionEvent.ACTION_UP);
                }
            });
        }
    }

    //模糊匹配, 以当前位置为参考, 移到第一条结果
    public void getSuggestionAddress(String keyword, String area) {
        // The query is centred on currentLatLng, so it waits for a location fix; an empty keyword
        // sends nothing.
        if (currentLatLng == null || StringUtils.isEmpty(keyword)) {
            return;
        }
        if (suggestionCallback == null) {
            suggestionCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // A body that doesn't parse, or a non-zero status, ends the handler without
                    // moving the map.
                    if (json == null || json.getIntValue("status") != 0) {
                        return;
                    }
                    JSONArray result = json.getJSONArray("result");
                    if (ListUtil.isEmpty(result)) {
                        LogUtil.e(tag, "搜索内容为空");
                        return;
                    }
                    List<SearchBean> searchBeans = JSON.parseArray(result.toJSONString(), SearchBean.class);
                    // The first complete entry wins: if entry 0 has no location and entry 1 has a
                    // location, a name and an address, the map moves to entry 1 and the loop
                    // returns.
                    for (SearchBean bean : searchBeans) {
                        if (bean.getLocation() == null || StringUtils.isEmpty(bean.getName())
                                || StringUtils.isEmpty(bean.getAddress())) {
                            continue;
                        }
                        moveLocation(bean.getLocation().getLat(), bean.getLocation().getLng());
                        ivMoveSelect.setVisibility(View.VISIBLE);
                        return;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e(tag, "失败结果：" + response.message());
                }
            };
        }
        // Uri.encode escapes the keyword, the location is sent as "lat,lng", and the ak key is
        // read from the app's meta-data through ConfigUtils.
        String url = "https://api.map.baidu.com/place/v2/suggestion"
                + "?query=" + Uri.encode(keyword)
                + "&location=" + currentLatLng.latitude + "," + currentLatLng.longitude
                + "&output=json"
                + "&ak=" + ConfigUtils.getMetaData(getContext(), "com.baidu.lbsapi.web.API_KEY");
        // Tagged with the fragment, so the cancelTag call in onDestroy drops a reply still in
        // flight.
        OkGo.<String>get(url).tag(this).execute(suggestionCallback);
    }

    public void location() {
        // Returns if the views are not bound yet or were already released by onDestroy.
        if (mMapView == null) {
            return;
        }
        // The client and its listener are built only once; later calls just call start again.
        if (locationClient == null) {
            locationClient = new LocationClient(getContext());
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Only GPS, network and offline fix types are accepted; any other type is
                    // logged and dropped.
                    if (bdLocation == null || mMapView == null
                            || (bdLocation.getLocType() != BDLocation.TypeGpsLocation
                            && bdLocation.getLocType() != BDLocation.TypeNetWorkLocation
                            && bdLocation.getLocType() != BDLocation.TypeOffLineLocation)) {
                        LogUtil.e(tag, "定位失败");
                        return;
                    }
                    double lat = bdLocation.getLatitude();
                    double lng = bdLocation.getLongitude();
                    UserManager.getInstance().setLatitude(lat);
                    UserManager.getInstance().setLongitude(lng);
                    // first must be read before currentLatLng is overwritten, or the map would
                    // never get its initial move.
                    boolean first = currentLatLng == null;
                    currentLatLng = new LatLng(lat, lng);
                    //首次定位成功, 地图移到当前位置
                    if (first) {
                        moveLocation(lat, lng);
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            // Asks for a new fix every 30000 ms, so currentLatLng keeps changing while the client
            // runs.
            option.setScanSpan(30000);
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
        }
        locationClient.start();
    }

    //移动到指定位置
    public void moveLocation(double lat, double lng) {
        // Does nothing until initBaiduMap has stored the map.
        if (bMap == null) return;
        // selectLatLng is set at once, so getSelectLatLng returns the target even before the
        // animation ends.
        selectLatLng = new LatLng(lat, lng);
        bMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(selectLatLng).build()));
    }

    @OnClick({R.id.iv_back_current})
    @Override
    public void onClick(View view) {
        // A tap before the first fix is ignored, because currentLatLng is still null.
        if (view.getId() == R.id.iv_back_current && currentLatLng != null) {
            moveLocation(currentLatLng.latitude, currentLatLng.longitude);
        }
    }

    public void setScroll_view(ScrollView view) {
        this.scroll_view = view;
    }

    public LatLng getSelectLatLng() {
        return selectLatLng;
    }

    public void setLocationFromActivity(double lat, double lng) {
        // Ignores any point where either coordinate is zero or negative; for example (0, 0) is
        // dropped.
        if (lat <= 0 || lng <= 0) {
            return;
        }
        // The move happens 200 ms later on the handler. If the first location fix arrives after
        // that, the fix recentres the map on the current position.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveLocation(lat, lng);
                ivMoveSelect.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the suggestion requests tagged with this fragment, so their replies can't reach
        // views that are being released.
        OkGo.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
        if (locationClient != null) {
            locationClient.stop();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            // Clearing the field makes location() and the location listener return early after
            // destruction.
            mMapView = null;
        }
    }
}
