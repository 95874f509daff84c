/*
 * Shows a Baidu map on which the user picks an address: the first usable location fix centres the
 * map and starts a nearby place search, and later moves come from a suggestion search, a point
 * passed in by the activity, or the back-to-current button. Every move goes through moveLocation.
 * Unless it is called via moveLocationInternal, it also records the point as selectLatLng and runs
 * the nearby search. The map's status-change listener keeps selectLatLng at the map centre after
 * each move, and for moves not started internally it hides the info window and clears the
 * overlays. Requests are tagged with the fragment, so onDestroy can cancel them along with the
 * location client and any pending handler tasks.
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
import com.garrotix.app.buyer.second.activity.PublishProjectActivity;
import com.garrotix.app.manager.UserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 地图选择地址
 */
public class FragmentBaiDuSelectAdr2 extends BaseFragment implements View.OnClickListener {

    /**
     * Bound by ButterKnife in onCreateView and set to null in onDestroy. location() and the
     * location listener check it for null so they stop working after that.
     */
    @BindView(R.id.map_bai_du)
    TextureMapView mMapView;
    public BaiduMap bMap;

    /**
     * Sent as page_num and reset to 0 before each nearby search; nothing shown here increments it.
     */
    private int pageIndex=0;
    /**
     * Holds the latest location fix and is replaced on every fix. It is null until the first fix,
     * so getSuggestionAddress and the back-to-current button do nothing before then.
     */
    public LatLng currentLatLng;//当前位置

    /**
     * Becomes true at the first fix with usable coordinates. It gates the first-fix handling and
     * the clearing done in onMapStatusChangeFinish.
     */
    protected boolean initStatus = false;
    /**
     * Read and reset in onMapStatusChangeFinish; while it is true, that callback leaves the map
     * overlays in place.
     */
    protected boolean isClick = false;
    /**
     * Reason code of the most recent status-change start, kept only for logging.
     */
    private int changeStartReason;

    /**
     * The chosen point. It is set to the map centre at the end of every status change, and by
     * moveLocation when moveSource is 1.
     */
    private LatLng selectLatLng;

    /**
     * Optional enclosing ScrollView. It must be set through setScroll_view before onCreateView
     * runs init, or no touch coordination is installed.
     */
    private ScrollView scroll_view;



    @BindView(R.id.iv_move_select)
    ImageView ivMoveSelect;

    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity.
     */
    PublishProjectActivity activity;


    /**
     * City of the last fix; stays an empty string until one arrives.
     */
    protected String locationCity = "";
    /**
     * At 1, moveLocation also updates selectLatLng and starts a nearby search. It is 0 only for
     * the duration of a moveLocationInternal call.
     */
    private int moveSource = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.map_bai_du_select_adr2, container, false);
        // Binding must come first because initBaiduMap uses mMapView, and init and the location
        // listener then rely on bMap.
        ButterKnife.bind(this, rootView);
        initBaiduMap();
        init();
        location();
        return rootView;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity=((PublishProjectActivity) getActivity());
    }

    /**
     * 初始化百度地图
     *
     */
    private void initBaiduMap() {
        mMapView.setLogoPosition(LogoPosition.logoPostionRightBottom);
        bMap = mMapView.getMap();
        bMap.setMyLocationEnabled(false);
        bMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
        bMap.getUiSettings().setCompassEnabled(false);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(true);
        // Listener setup: the start callback records why a move began, and the finish callback
        // decides whether the move counts as a user pan.
        bMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
                changeStartReason=reason;
                LogUtil.e(tag,String.format("changeStartReason-->%d",changeStartReason));
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                LogUtil.e(tag,"onMapStatusChangeFinish="+
                        String.format("结束,isClick-->%b，initStatus-->%b", isClick, initStatus)+"=moveSource"+moveSource);
                // Runs after every finished move, including internal ones, so selectLatLng always
                // ends up at the visible centre.
                selectLatLng = status.target;
                // Only a user-driven move clears overlays. For example, after the first fix
                // (initStatus true) a drag with isClick false and no internal move pending hides
                // the info window and clears markers, while the animation from
                // moveLocationInternal skips this once.
                if (!isClick && initStatus&&!isIMoveLocationInternal) {
                    hideInfoWindow();
                    bMap.clear();
                }
                // Both flags are reset here, so each one exempts only the single status change
                // that follows it.
                isClick = false;
                isIMoveLocationInternal=false;
            }
        });

        BitmapDescriptor transparentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.iv_transparent);

        // The location layer uses a transparent icon, so fixes passed to setMyLocationData draw no
        // visible marker.
        bMap.setMyLocationConfiguration(new MyLocationConfiguration(null, false, transparentMarker, 0, 0));
        bMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LatLng latLng = marker.getPosition();
                // Opens the info window at the tapped marker with an empty address text.
                showInfoWindow("", latLng.latitude, latLng.longitude);
                return false;
            }
        });
    }

    /**
     * map触摸事件
     */
    private void init() {
        // The touch listener is installed only when a ScrollView was supplied; without one the map
        // handles touches alone.
        if (scroll_view != null) {
            bMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent event) {
                    // While a finger is on the map the ScrollView is told not to intercept, so
                    // drags pan the map instead of scrolling; lifting the finger (ACTION_UP) gives
                    // scrolling back.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        scroll_view.requestDisallowInterceptTouchEvent(false);
                    } else {
                        scroll_view.requestDisallowInterceptTouchEvent(true);
                    }
                }
            });
        }


    }

    StringCallback searchCallback;// 周边搜索的 回调

    /**
     * 查询该点及周边的信息 --推荐的地址信息
     */
    private void getSearchAddress(double lat, double lng) {
        // The callback is created on the first call and reused for every later search.
        if (null == searchCallback) {
            searchCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    BaiDuSurroundingSearch baiDuSurroundingSearch = JSON.parseObject(response.body(), BaiDuSurroundingSearch.class);
                    // Unparseable bodies and any non-zero status end the handling silently.
                    if (baiDuSurroundingSearch == null) return;
                    if (baiDuSurroundingSearch.getStatus() != 0) return;
                    // Builds one AddressDetail per result and marks only index 0 as the current
                    // location.
                    for (int i = 0; i < baiDuSurroundingSearch.getResults().size(); i++) {
                        BaiDuSurroundingSearch.Results results = baiDuSurroundingSearch.getResults().get(i);
                        AddressDetail addressDetail = new AddressDetail();
                        addressDetail.setTitle(results.getName());
                        addressDetail.setDetail(results.getAddress());
                        addressDetail.setLng(results.getLocation().getLng());
                        addressDetail.setLat(results.getLocation().getLat());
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

        StringBuilder sb = new StringBuilder("http://api.map.baidu.com/place/v2/search");
        // Locale.CANADA keeps a '.' decimal separator and %f prints six decimals, so lat 39.9 and
        // lng 116.4 become "location=39.900000,116.400000", latitude first.
        sb.append(String.format(Locale.CANADA, "?location=%f,%f", lat, lng));
        sb.append("&query=房地产$美食$酒店$购物$生活服务$旅游景点$公司企业$休闲娱乐$运动健身$教育培训");
        sb.append("&output=json&coord_type=3");
        sb.append(String.format(Locale.CANADA, "&page_size=%d", 20));
        sb.append(String.format(Locale.CANADA, "&page_num=%d", pageIndex));
        // The ak value is read from the app's meta-data under this key through
        // ConfigUtils.getMetaData.
        sb.append(String.format(Locale.CANADA, "&ak=%s", ConfigUtils.getMetaData(getContext(), "com.baidu.lbsapi.web.API_KEY")));
        // Tagging with the fragment lets onDestroy cancel this request through cancelTag(this).
        GetRequest<String> getRequest = OkGo.<String>get(sb.toString()).tag(this);
        getRequest.execute(searchCallback);
    }

    /**
     * Created lazily on the first suggestion request and reused afterwards.
     */
    StringCallback suggestionCallback;//输入提示

    /**
     * currentLatLng is only set by the first location fix; before it no suggestion search runs.
     */
    public void getSuggestionAddress(String query, String city) {
        if (currentLatLng == null) return;
        getSuggestionAddress(query, city, currentLatLng.latitude, currentLatLng.longitude);
    }

    public void getSuggestionAddress(String query, String city, double currentLat, double currentLong) {
        // An empty query sends no request.
        if (StringUtils.isEmpty(query)) return;
        if (null == suggestionCallback) {
            suggestionCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A non-zero status logs the service message and stops; an empty result list
                    // is logged and also stops.
                    if (jsonObject.getIntValue("status") != 0) {
                        LogUtil.e(tag, jsonObject.getString("message") + "");
                        return;
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    if (ListUtil.isEmpty(jsonArray)) {
                        LogUtil.e(tag, "搜索内容为空");
                        return;
                    }

                    List<SearchBean> searchBeans = JSON.parseArray(jsonArray.toJSONString(), SearchBean.class);
                    List<AddressDetail> addressDetails = new ArrayList<>();
                    for (SearchBean searchBean : searchBeans) {
                        // Entries missing a location, name or address are skipped.
                        if (searchBean.getLocation() == null || StringUtils.isEmpty(searchBean.getName()) || StringUtils.isEmpty(searchBean.getAddress()))
                            continue;
                        AddressDetail addressDetail = new AddressDetail();
                        addressDetail.setTitle(searchBean.getName());
                        addressDetail.setDetail(searchBean.getAddress());
                        addressDetail.setLng(searchBean.getLocation().getLng());
                        addressDetail.setLat(searchBean.getLocation().getLat());
                        addressDetails.add(addressDetail);
                    }
                    if (ListUtil.isEmpty(addressDetails)) return;
                    // Only the first kept entry is used. moveLocation runs with moveSource 1, so
                    // it also updates selectLatLng and starts a nearby search, and then the centre
                    // pin is shown.
                    AddressDetail addressDetail = addressDetails.get(0);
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


        StringBuilder sb = new StringBuilder();
        sb.append("http://api.map.baidu.com/place/v2/suggestion");

        // 搜索词作为 URL 参数需要编码
        String encodedQuery;
        try {
            encodedQuery = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 encoding is unavailable, the raw query is sent.
            encodedQuery = query;
        }
        sb.append("?query=" + encodedQuery);
        // Coordinates are appended with Double.toString, e.g. "&location=39.9,116.4".
        sb.append("&location=" + currentLat + "," + currentLong);

        sb.append("&output=json");

        // The URL is logged before the ak parameter is appended, so the log line does not include
        // it.
        LogUtil.e(tag, "suggestion=" + sb.toString());
        sb.append("&ak=" + ConfigUtils.getMetaData(getContext(), "com.baidu.lbsapi.web.API_KEY"));

        OkGo.<String>get(sb.toString()).tag(this).execute(suggestionCallback);

    }

    private LocationClient locationClient;
    private LocationClientOption locationOption;

    public void location() {
        if (mMapView == null) return;
        // The client and its listener are created only once, so repeated calls do not register
        // extra listeners.
        if (locationClient == null) {
            locationClient = new LocationClient(getContext());
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // A null fix, or one that arrives after onDestroy, is ignored.
                    if (bdLocation == null || mMapView == null) {
                        LogUtil.e(tag, "定位失败");
                        return;
                    }

                    locationCity = bdLocation.getCity();
                    double lat = bdLocation.getLatitude();
                    double lng = bdLocation.getLongitude();

                    // Every fix is stored here and in currentLatLng, including one later rejected
                    // by the Double.MIN_VALUE check below.
                    UserManager.getInstance().setLatitude(lat);
                    UserManager.getInstance().setLongitude(lng);
                    currentLatLng = new LatLng(lat, lng);
                    if (!initStatus) {
                        LogUtil.e(tag, "定位成功=lat=" + bdLocation.getLatitude() + "=lng=" + bdLocation.getLongitude());
                        // A first fix with Double.MIN_VALUE leaves the first-fix handling to the
                        // next usable fix.
                        if (lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) return;
                        initStatus = true;
                        // The internal move skips moveLocation's own search, so selectLatLng and
                        // the search are set up explicitly on the next lines.
                        moveLocationInternal(lat, lng);
                        selectLatLng = currentLatLng;
                         pageIndex = 0;
                        getSearchAddress(selectLatLng.latitude, selectLatLng.longitude);
                    }
                    // Location data is pushed to the map on every fix, not just the first.
                    MyLocationData locationData = new MyLocationData.Builder()
                            .accuracy(bdLocation.getRadius())// 设置定位数据的精度信息，单位：米
                            .direction(bdLocation.getDirection())// 此处设置开发者获取到的方向信息，顺时针0-360
                            .latitude(lat)
                            .longitude(lng)
                            .build();
                    bMap.setMyLocationData(locationData);
                    LocationResult locationResult = new LocationResult();
                    locationResult.setCode(0);
                    locationResult.setMsg("ok");
                    locationResult.setLat(lat);
                    locationResult.setLng(lng);
                    locationResult.setAddress(bdLocation.getAddress().address);
                }
            });
        }

        // The option is built once; the 30000 ms scan span requests a new fix roughly every 30
        // seconds.
        if (locationOption == null) {
            locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            locationOption.setCoorType("bd09ll");
            locationOption.setScanSpan(30000); // 连续定位, 每30秒定位一次
            locationOption.setIsNeedAddress(true);// 详细地址
            locationOption.setIsNeedLocationDescribe(true);// 位置的语义化描述, bdLocation.getLocationDescribe();
            locationOption.setNeedDeviceDirect(false); // 设备前方指向
            locationOption.setLocationNotify(true);// 是否gps有效时按照1S1次频率输出GPS结果
            locationOption.setIgnoreKillProcess(true);
            locationOption.setIsNeedLocationDescribe(true);
            locationOption.setIsNeedLocationPoiList(true);
            locationOption.SetIgnoreCacheException(false);
            locationOption.setOpenGps(false);
            locationOption.setIsNeedAltitude(false);
            locationOption.setOpenAutoNotifyMode();
            locationOption.setOpenAutoNotifyMode(3000, 1, 1);
        }

        // The option is applied and the client started on every call to location().
        locationClient.setLocOption(locationOption);
        locationClient.start();

    }

    /**
     * 移动到指定的经纬度，会触发 地图的 状态改变监听,会误认为地图有移动的情况
     */
 public    void moveLocation(double lat, double lng) {

        // Does nothing before the map exists or for Double.MIN_VALUE coordinates.
        if (bMap == null) return;
        if (lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) return;
        LatLng gpsLocation = new LatLng(lat, lng);
        // With moveSource 0, set by moveLocationInternal, the selection and the search are skipped
        // and only the camera moves.
        if (moveSource== 1) {
            selectLatLng = gpsLocation;
             pageIndex = 0;
            getSearchAddress(selectLatLng.latitude, selectLatLng.longitude);
        }

        // Only the target changes, so the current zoom level is kept.
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(gpsLocation).build());
        bMap.animateMapStatus(u);

    }

    /**
     * Set after each internal move; read and cleared by the next onMapStatusChangeFinish.
     */
    boolean isIMoveLocationInternal = false;

    private void moveLocationInternal(double lat, double lng) {
        // moveSource is restored right after the call, so only this one move skips the search; the
        // flag is set afterwards to protect the overlays from the status change the move produces.
        moveSource = 0;
        moveLocation(lat, lng);
        moveSource = 1;
        isIMoveLocationInternal = true;
    }

    @OnClick(R.id.iv_back_current)
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.iv_back_current){
            // Does nothing until a first fix exists.
            if (currentLatLng == null) return;
            moveLocationInternal(currentLatLng.latitude, currentLatLng.longitude);
        }
    }



    public void setScroll_view(ScrollView scroll_view) {
        this.scroll_view = scroll_view;
    }



    @Override
    public void onResume() {
        super.onResume();
        // The map view's lifecycle is forwarded only while it still exists.
        if (null != mMapView) {
            mMapView.onResume();
        }
    }




    @Override
    public void onPause() {
        super.onPause();
        if (null != mMapView) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending runnables from setLocationFromActivity are dropped first, so none calls
        // moveLocation on a destroyed map.
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);
        if (locationClient != null) {
            locationClient.stop();
        }
        if (bMap != null) {
            bMap.setMyLocationEnabled(false);
        }
        if (null != mMapView) {
            mMapView.onDestroy();
            // Nulling the view makes later location() calls and late location callbacks return
            // early.
            mMapView = null;
        }

    }

    /**
     * 显示 标点框 信息框
     *
     */
    InfoWindow infoWindow;
    /**
     * Views inside the info window; they exist only after the first showInfoWindow call.
     */
    LinearLayout ll_baidu_root;
    TextView tv_name;
    TextView tv_address;
    // 记录 当前地址框 的显示
    boolean isShowInfoWindow = false;

    /**
     * The window is inflated and created once, at the first call's position. Later calls
     * update the address text and the position and show it again.
     */
    public void showInfoWindow(String address, double lat, double lng) {
        // The first call inflates the layout and creates the window at its position; later calls
        // reuse it.
        if (null == infoWindow) {
            View infoVIew = getLayoutInflater().inflate(R.layout.bai_du_map_info_window, null);
            ll_baidu_root = infoVIew.findViewById(R.id.ll_baidu_root);
            tv_name = infoVIew.findViewById(R.id.tv_name);
            tv_address = infoVIew.findViewById(R.id.tv_address);
            //touch event
            View.OnClickListener clickListener=new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInfoWindow();
                }
            };

            // Tapping the window hides it again.
            ll_baidu_root.setOnClickListener(clickListener);
            infoWindow = BaiDuMapUtil.createInfoWindow(bMap, lat, lng, infoVIew, 0);
        }
        tv_address.setText(address);
        infoWindow.setPosition(new LatLng(lat, lng));
        BaiDuMapUtil.showInfoWindow(bMap, infoWindow);

        this.isShowInfoWindow = true;
        // The centre pin is hidden while the window is shown, and hideInfoWindow restores it.
        ivMoveSelect.setVisibility(View.INVISIBLE);

    }

    private void hideInfoWindow() {
        // When no window is showing this returns early, so a never-created infoWindow is never
        // passed on.
        if (!isShowInfoWindow) return;
        BaiDuMapUtil.hideInfoWindow(bMap, infoWindow);
     this.   isShowInfoWindow = false;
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


  public   void setLocationFromActivity(final double lat, final double lng){
        // A coordinate of zero or below on either axis is ignored.
        if (lat<=0||lng<=0) return;
        // The move is posted 200 ms later on the fragment's handler, which onDestroy clears.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveLocation(lat, lng);
                getIvMoveSelect().setVisibility(View.VISIBLE);
            }
        },200);
    }

  /**
   * Created during field initialisation, so it posts to the looper of the thread that constructs
   * the fragment.
   */
  Handler handler=new Handler();
}
