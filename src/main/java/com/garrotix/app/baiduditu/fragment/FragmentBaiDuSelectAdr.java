/*
 * Lets the user pick an address on a Baidu map and hands the chosen place back to the host
 * BaiDuMapSelectAddressActivity as its result. onCreateView wires the map, the nearby-places list
 * and the keyword search in a fixed order, centres the map on a default point and starts device
 * location. The first usable fix recentres the map and loads nearby places; after that, each
 * finished map movement queries the place search web service again around the new centre. Typing
 * in the search field queries the suggestion service, limited to locationCity. The map callbacks,
 * HTTP callbacks and click handlers share selectLatLng, pageIndex, initStatus and moveSource, and
 * moveSource is flipped around moveLocation to suppress its own search.
 */
package com.garrotix.app.baiduditu.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.garrotix.app.R;
import com.garrotix.app.baiduditu.activity.BaiDuMapSelectAddressActivity;
import com.garrotix.app.baiduditu.adapter.AdapterAddress;
import com.garrotix.app.baiduditu.adapter.SearchAdapter;
import com.garrotix.app.baiduditu.bean.AddressDetail;
import com.garrotix.app.baiduditu.bean.BaiDuSurroundingSearch;
import com.garrotix.app.baiduditu.bean.LocationResult;
import com.garrotix.app.baiduditu.bean.SearchBean;
import com.garrotix.app.baiduditu.util.ConfigUtils;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.utils.PermissionHelper;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

import java.util.List;
import java.util.Locale;

/**
 * 百度地图选择地址
 */
public class FragmentBaiDuSelectAdr extends BaseFragment implements  View.OnClickListener {

    public String tag = "FragmentBaiDuSelectAdr";
    /**
     * Nearby-places list, filled by getSearchAddress; tapping a row returns that place.
     */
    @BindView(R.id.rv_adr)
    RecyclerView mRV;

    /**
     * Set to null in onDestroy; the null checks in location, the location listener, onResume and
     * onPause rely on that.
     */
    @BindView(R.id.map_bai_du)
    MapView mMapView;
    /**
     * Map controller taken from mMapView in initBaiduMap; moveLocation does nothing while it is
     * null.
     */
    private BaiduMap bMap;
    /**
     * Created by the first location() call that passes its guards, and stopped in onDestroy.
     */
    private LocationClient locationClient;
    private LocationClientOption locationOption;

    /**
     * 是否自动定位到当前位置并且作为默认值显示
     */
    private boolean autoLocation = true;

    /**
     * Latest device fix, set by every location callback; while it is null, the back-to-current
     * button does nothing.
     */
    public LatLng currentLatLng;
    /**
     * Centre for the nearby search and the suggestion search, set by moveLocation, the first fix
     * and every finished map movement. The search watcher reads it without a null check, so init
     * must set it before the user can type.
     */
    private LatLng selectLatLng;

    /**
     * Sent as page_num; when it is 0, the search callback clears the list so that results for a
     * new centre replace the old rows.
     */
    private int pageIndex = 0;

    /**
     * 1.表示地图移动是搜索当前位置的周边信息
     * 0.移动类型.不执行搜索周边信息的操作
     */
    private int moveSource = 1;

    /**
     * Built in init; moveLocation and the map status listener call into it, so init must run
     * before any map movement reaches them.
     */
    AdapterAddress adapterAddress;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_search_address)
    RecyclerView rv_search_address;
    /**
     * Created in initSearch; the location listener calls setCurrentLatLng on it, so initSearch
     * must run before location().
     */
    SearchAdapter searchAdapter;

    /**
     * Shows locationCity; tapping it opens the city picker.
     */
    @BindView(R.id.tv_city)
    TextView tv_city;

    /**
     * False until the first usable fix or a showAddress move. While it is false, finished map
     * movements don't search, and each fix is handled as the first.
     */
    protected boolean initStatus = false;
    /**
     * When true, onMapStatusChangeFinish skips one search; that callback resets it to false after
     * every movement.
     */
    protected boolean isClick = false;
    /**
     * Region for suggestion searches; empty until the first fix, the first nearby result or the
     * city picker fills it.
     */
    protected String locationCity = "";

    /**
     * Runs the delayed move from showAddress; onDestroy drops its pending posts.
     */
    Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.map_bai_du_select_adr, container, false);
        ButterKnife.bind(this, rootView);
        // Order matters. initBaiduMap sets bMap before init's moveLocation uses it; init creates
        // adapterAddress and sets selectLatLng before the search watcher can read them; and
        // initSearch creates searchAdapter before the location listener calls it.
        initBaiduMap();
        initRecyclerView(mRV);
        init();
        initSearch();
        location();  //定位
        return rootView;
    }

    private void initBaiduMap() {
        mMapView.setLogoPosition(LogoPosition.logoPostionRightBottom);
        bMap = mMapView.getMap();

        bMap.setMyLocationEnabled(true);//开启定位图层
        // Animates to zoom level 15 at start-up.
        bMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));//设置放大倍数

        UiSettings setting = bMap.getUiSettings();
        setting.setCompassEnabled(false);


        mMapView.showScaleControl(false);

        mMapView.showZoomControls(false);

        // Map movement drives the nearby list: each finished movement records the new centre and,
        // once initStatus is set, reloads page 0 of nearby places around it.
        bMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
                /*
                 * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
                 这个回调在以下情况下会触发：
                 用户手势滑动，缩放或旋转地图时触发；
                 调用BaiduMap.setMapStatus，BaiduMap.animateMapStatus， BaiduMap.animateMapStatus，BaiduMap.setMapStatusLimits时地图状态发生改变时触发；
                 调用BaiduMap.setMyLocationData时，如果provider发生改变，地图状态也会发生改变
                 比如： reason 1表示用户手势触发导致的地图状态改变,比如双击、拖拽、滑动底图,3表示地图状态改变是由底图的动画效果引起的，例如点击缩放按钮、调用animateMapStatus等接口时的动画效果
                 */
                changeStartReason = reason;
                // The reason is only stored and logged; nothing else reads changeStartReason.
                LogUtil.e(tag, String.format("changeStartReason-->%d", changeStartReason));
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                /*
                 * 地图状态改变结束
                 * 地图的中心设置或地图状态改变 都会触发
                 * 移动底图的情况下会触发
                 */
                LogUtil.e(tag, String.format("结束,isClick-->%b，initStatus-->%b", isClick, initStatus));
                // The centre is recorded even when no search follows, so suggestion searches use
                // the point the map last stopped at.
                selectLatLng = mapStatus.target;
                // Before initStatus is set, movements only change the map, and the list keeps the
                // results of init's default-centre search.
                if (!isClick && initStatus) {
                    pageIndex = 0;
                    // Highlights row 0 again, the row the new results mark as the current
                    // location.
                    adapterAddress.setSelectIndex(0);
                    getSearchAddress(selectLatLng.latitude,
                            selectLatLng.longitude);
                }
                // Reset after every movement, so a skip covers one movement only.
                isClick = false;
            }
        });
        // 尝试设置中心图标--------------------------
        BitmapDescriptor markerIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.iv_transparent);
        // The arguments are the mode, the direction flag, the marker icon, and the fill and stroke
        // colours of the accuracy circle; 0 is a fully transparent ARGB colour, so the circle is
        // not visible.
        bMap.setMyLocationConfiguration(new MyLocationConfiguration(null, false, markerIcon, 0, 0));
    }


    private void init() {
        adapterAddress = new AdapterAddress(context);
        // Returns the tapped AddressDetail as the activity result and finishes the activity; the
        // host must be BaiDuMapSelectAddressActivity, or the cast fails.
        adapterAddress.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<AddressDetail>() {
            @Override
            public void onItemClick(View view, int position) {
                AddressDetail detail = adapterAddress.getItem(position);
                BaiDuMapSelectAddressActivity activity = (BaiDuMapSelectAddressActivity) getActivity();
                Intent intent = new Intent();
                intent.putExtra(BaiDuMapSelectAddressActivity.KEY_RESULT_DATA, detail);
                activity.setResult(BaiDuMapSelectAddressActivity.KEY_RESULT_CODE_SUCCESS, intent);
                activity.finish();
            }
        });
        mRV.setAdapter(adapterAddress);

        // Runs with moveSource 1, so it also sets selectLatLng and fetches the first nearby page
        // around the default or showAddress point before any location fix.
        moveLocation(upLat, upLng);
    }

    /**
     * Starting address and point, overwritten by showAddress; init and initSearch read them only
     * while the view is being built.
     */
    private String upAddress = "北京市";
    private double upLat = 39.915;
    private double upLng = 116.404;

    public void initSearch() {
        // The default name leaves the field empty, and any other address prefills it. Both
        // branches run before the watcher below is added, so neither sends a suggestion request.
        if ("北京市".equals(upAddress)) {
            et_search.setText("");
        } else {
            et_search.setText(upAddress);
        }

        searchAdapter = new SearchAdapter(context);

        // Only a point with positive latitude and longitude is passed on; the defaults (39.915,
        // 116.404) pass.
        if (upLat > 0 && upLng > 0) {
            searchAdapter.setCurrentLatLng(new LatLng(upLat, upLng));
        }

        // Hands a suggestion row back the same way as a nearby row.
        searchAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<AddressDetail>() {
            @Override
            public void onItemClick(View view, int position) {
                AddressDetail detail = searchAdapter.getItem(position);
                BaiDuMapSelectAddressActivity activity = (BaiDuMapSelectAddressActivity) getActivity();
                Intent intent = new Intent();
                intent.putExtra(BaiDuMapSelectAddressActivity.KEY_RESULT_DATA, detail);
                activity.setResult(BaiDuMapSelectAddressActivity.KEY_RESULT_CODE_SUCCESS, intent);
                activity.finish();
                rv_search_address.setVisibility(View.GONE);
            }
        });
        initRecyclerView(rv_search_address);
        rv_search_address.setAdapter(searchAdapter);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, clearing included, shows the suggestion list; iv_clear_search hides it
                // again afterwards.
                if (rv_search_address.getVisibility() != View.VISIBLE) {
                    rv_search_address.setVisibility(View.VISIBLE);
                }

                String keyword = s.toString();
                // An empty field clears the suggestions without sending a request.
                if (StringUtils.isEmpty(keyword)) {
                    searchAdapter.clear();
                    searchAdapter.notifyDataSetChanged();
                } else {
                    // Each edit sends a request, and all responses share one callback, so
                    // whichever response arrives last fills the list.
                    getSuggestionAddress(keyword,
                            locationCity,
                            selectLatLng.latitude,
                            selectLatLng.longitude);
                }

            }
        });
    }

    /**
     * Created on first use and reused for every nearby search; it reads pageIndex and locationCity
     * when a response arrives, not when the request was sent.
     */
    StringCallback searchCallback;

    /**
     * Requests one page of places in the listed categories around the point from the place search
     * service, then fills adapterAddress from the response.
     */
    private void getSearchAddress(double latitude, double longitude) {
        // The categories are joined with '$' into a single query value.
        String services = "房地产$美食$酒店$购物$生活服务$旅游景点$公司企业$休闲娱乐$运动健身$教育培训";
        String coordType = "3"; //坐标类型 3 (百度经纬度坐标)
        String output = "json"; //输出格式
        // Asks for up to 20 places per page.
        int pageSize = 20;// 单次召回POI数量
        if (searchCallback == null) {
            searchCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    BaiDuSurroundingSearch baiDuSurroundingSearch = JSON.parseObject(response.body(), BaiDuSurroundingSearch.class);
                    // A body that parses to null or a non-zero service status is dropped, and the
                    // list is left as it was.
                    if (baiDuSurroundingSearch == null) {
                        return;
                    }
                    if (baiDuSurroundingSearch.getStatus() != 0) {
                        return;
                    }
                    if (pageIndex == 0) {//清除老数据
                        adapterAddress.clear();
                    }

                    int listLength = baiDuSurroundingSearch.getResults().size();

                    for (int index = 0; index < listLength; index++) {
                        BaiDuSurroundingSearch.Results item =
                                baiDuSurroundingSearch.getResults().get(index);

                        // Fills locationCity only while it is empty, so a city from the first fix
                        // or the picker takes priority; otherwise the first result with a city
                        // sets it and the label.
                        if (StringUtils.isEmpty(locationCity)) {
                            locationCity = item.getCity();
                            tv_city.setText(locationCity);
                        }

                        AddressDetail addressDetail = new AddressDetail();
                        addressDetail.setTitle(item.getName());
                        addressDetail.setDetail(item.getAddress());
                        addressDetail.setLng(item.getLocation().getLng());
                        addressDetail.setLat(item.getLocation().getLat());
                        // The first row of each response is flagged as the current location; with
                        // pageIndex 0, that row is row 0 of the list.
                        if (index == 0) {
                            addressDetail.setCurrentLocation(true);
                        } else {
                            addressDetail.setCurrentLocation(false);
                        }

                        adapterAddress.addData(addressDetail);
                    }

                    // The adapter is refreshed once, after all rows are added.
                    adapterAddress.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e(getClass().getSimpleName(), String.format("失败结果：%s", response));
                }
            };
        }
        String url = "https://api.map.baidu.com/place/v2/search";
        // Locale.CANADA keeps '.' as the decimal separator, and %f gives six decimals, so 39.915,
        // 116.404 becomes location=39.915000,116.404000.
        String location = String.format(Locale.CANADA, "?location=%f,%f", latitude, longitude);
        url += location;
        url += "&query=" + services;
        String param = "&output=" + output;
        param += "&coord_type=" + coordType;
        url += param;
        url += String.format(Locale.CANADA, "&page_size=%d", pageSize);
        url += String.format(Locale.CANADA, "&page_num=%d", pageIndex);
        // The key comes from the app meta-data entry com.baidu.lbsapi.web.API_KEY, read through
        // ConfigUtils.
        String ak = String.format(Locale.CANADA, "&ak=%s", ConfigUtils.getMetaData(getContext(), "com.baidu.lbsapi.web.API_KEY"));
        url += ak;
        // Tagged with the fragment, so cancelTag in onDestroy stops it.
        OkGo.<String>get(url)
                .tag(this)//
                .execute(searchCallback);
    }

    /**
     * Created once and reused, like searchCallback.
     */
    StringCallback suggestionCallback;

    /**
     * Asks the suggestion service for places matching keyword inside city, ranked near the point,
     * and replaces searchAdapter's rows with the usable entries.
     */
    private void getSuggestionAddress(String keyword,
                                      String city,
                                      double latitude,
                                      double longitude) {
        // A blank keyword sends nothing.
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        /**
         * query	POI检索关键字
         * region	query的区域限制
         * city_limit	是否仅召回region内的数据
         * location	按照设置的坐标点优先返回距离此点较近的结果
         * output  json
         * ak  应用的ak
         */
        String url = "https://api.map.baidu.com/place/v2/suggestion";
        // Keyword and city are percent-encoded with Uri.encode, so Chinese text and spaces survive
        // in the query string.
        String queryParam = "?query=" + Uri.encode(keyword);
        String regionParam = "&region=" + Uri.encode(city);
        String cityLimit = "&city_limit=true";
        // Coordinates are joined by string concatenation, so 39.915 stays 39.915 here, unlike the
        // %f format in getSearchAddress.
        String locationParam = "&location=" + latitude + "," + longitude;
        String output = "&output=json";
        String akParam = "&ak=" + ConfigUtils.getMetaData(getContext(), "com.baidu.lbsapi.web.API_KEY");
        url = url + queryParam + regionParam + cityLimit + locationParam + output + akParam;
        if (suggestionCallback == null) {
            suggestionCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // On a non-zero status, the service message is logged and the current rows
                    // stay.
                    if (jsonObject.getIntValue("status") != 0) {
                        LogUtil.e(tag, "" + jsonObject.getString("message"));
                        return;
                    }

                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    // An empty result also leaves the previous suggestions on screen.
                    if (ListUtil.isEmpty(jsonArray)) {
                        LogUtil.e(tag, "搜索内容为空");
                        return;
                    }
                    List<SearchBean> searchBeans = JSON.parseArray(jsonArray.toJSONString(), SearchBean.class);

                    // Rows are replaced only after a non-empty result has arrived.
                    searchAdapter.clear();
                    for (SearchBean searchBean : searchBeans) {
                        // Entries without a location, name or address are skipped, so every row
                        // handed back carries coordinates, a title and a detail.
                        if (searchBean.getLocation() == null) {
                            continue;
                        }
                        if (StringUtils.isEmpty(searchBean.getName())) {
                            continue;
                        }
                        if (StringUtils.isEmpty(searchBean.getAddress())) {
                            continue;
                        }
                        AddressDetail addressDetail = new AddressDetail();
                        addressDetail.setTitle(searchBean.getName());
                        addressDetail.setDetail(searchBean.getAddress());
                        addressDetail.setLng(searchBean.getLocation().getLng());
                        addressDetail.setLat(searchBean.getLocation().getLat());
                        searchAdapter.addData(addressDetail);
                    }
                    searchAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e(getClass().getSimpleName(), String.format("失败结果：%s", response));
                }
            };
        }
        // Tagged with the fragment so onDestroy cancels it.
        OkGo.<String>get(url)
                .tag(this)//
                .execute(suggestionCallback);
    }

    /**
     * 开始定位
     */
    public void location() {

        // Each guard returns silently: no context, no location permission, auto-location turned
        // off by showAddress or setAutoLocation, or a map already destroyed.
        if (context == null) return;

        if (!PermissionHelper.hasLocationPermissions(context)) return;

        if (!autoLocation) return;

        if (mMapView == null) return;

        // The client and its listener are created once; later calls reuse them.
        if (locationClient == null) {
            locationClient = new LocationClient(getContext());
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Once onDestroy has nulled mMapView, late callbacks stop here.
                    if (location == null || mMapView == null) {
                        LogUtil.e(tag, "定位失败");
                        return;
                    }

                    // Taken from the first fix only, so a city picked in selectCity is kept by
                    // later location callbacks.
                    if (!initStatus) locationCity = location.getCity();
                    // 记录当前的位置
                    double lat = location.getLatitude();
                    double lng = location.getLongitude();
                    String country = location.getCountry();
                    currentLatLng = new LatLng(lat, lng);//当前位置

                    // Every fix reaches the suggestion adapter, not only the first one.
                    searchAdapter.setCurrentLatLng(currentLatLng);

                    // Only the first fix recenters the map and loads nearby places. Later fixes,
                    // one every 30 s or on movement, only update the location data.
                    if (!initStatus) {
                        LogUtil.e(tag, "定位成功=lat=" + lat
                                + "=lng=" + lng
                                + "=country=" + country
                                + "=city=" + locationCity);
                        // A coordinate equal to Double.MIN_VALUE is treated as "no position". The
                        // map is not moved, and the next usable fix is handled as the first.
                        if (lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) return;
                        // Set before the move, so finished map movements from here on trigger
                        // nearby searches.
                        initStatus = true;
                        tv_city.setText(locationCity);
                        // Moves without moveLocation's own search; selectLatLng and the search are
                        // handled right after.
                        moveLocationInternal(lat, lng);
                        selectLatLng = currentLatLng;

                        pageIndex = 0;
                        getSearchAddress(selectLatLng.latitude,
                                selectLatLng.longitude);
                    }
                    // 构建定位数据
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction(location.getDirection()).latitude(lat)
                            .longitude(lng).build();
                    // 设置定位数据
                    bMap.setMyLocationData(locData);
                    LocationResult result = new LocationResult();
                    result.setCode(0);
                    result.setMsg("ok");
                    result.setLat(lat);
                    result.setLng(lng);
                    result.setAddress(location.getAddress().address);
                }
            });
        }

        // The options are built once, but setLocOption and start run on every call to location()
        // that passes the guards.
        if (locationOption == null) {
            locationOption = new LocationClientOption();
            // 设置定位模式，高精度，低功耗，仅设备
            locationOption.setLocationMode(LocationClientOption.
                    LocationMode.Hight_Accuracy);
            // bd09ll matches the map (SDK set to BD09LL) and coord_type 3 sent to the place search,
            // so fixes and search points share one coordinate system.
            locationOption.setCoorType("bd09ll");
            // Asks for a periodic fix every 30000 ms, that is every 30 s.
            locationOption.setScanSpan(30000);
            // Requests address details, which the listener reads through getCity and getAddress.
            locationOption.setIsNeedAddress(true);
            locationOption.setIsNeedLocationDescribe(true);
            locationOption.setNeedDeviceDirect(false);
            locationOption.setLocationNotify(true);
            locationOption.setIgnoreKillProcess(true);
            locationOption.setIsNeedLocationDescribe(true);
            locationOption.setIsNeedLocationPoiList(true);
            locationOption.SetIgnoreCacheException(false);
            locationOption.setOpenGps(true);
            locationOption.setIsNeedAltitude(false);
            // 设置打开自动回调位置模式，该开关打开后，期间只要定位SDK检测到位置变化就会主动回调给开发者，
            // 该模式下开发者无需再关心定位间隔是多少，定位SDK本身发现位置变化就会及时回调给开发者
            locationOption.setOpenAutoNotifyMode();
            // 设置打开自动回调位置模式，该开关打开后，期间只要定位SDK检测到位置变化就会主动回调给开发者
            locationOption.setOpenAutoNotifyMode(3000, 1,
                    1);
        }
        locationClient.setLocOption(locationOption);
        locationClient.start();
    }

    /**
     * Recentres the map on the point with an animation. With moveSource 1, it also makes the point
     * the selection and loads page 0 of nearby places. It does nothing before initBaiduMap has
     * run.
     */
    public void moveLocation(double lat, double lng) {

        LogUtil.e(tag, "moveLocation=" + lat + "=" + lng);

        if (bMap == null) return;
        // Double.MIN_VALUE is the smallest positive double, and only that exact value is rejected.
        if (lat == Double.MIN_VALUE
                || lng == Double.MIN_VALUE) return;
        //设定地图中心点
        LatLng cenpt = new LatLng(lat, lng);
        // The search starts before the animation does and uses the target point, not wherever the
        // map ends up.
        if (moveSource == 1) {
            selectLatLng = cenpt;
            pageIndex = 0;
            adapterAddress.setSelectIndex(0);

            getSearchAddress(selectLatLng.latitude,
                    selectLatLng.longitude);

        }
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        bMap.animateMapStatus(mMapStatusUpdate);
    }

    /**
     * Sets moveSource to 0 so that moveLocation only animates, then restores it to 1; callers
     * either search themselves or rely on onMapStatusChangeFinish.
     */
    private void moveLocationInternal(double lat, double lng) {
        moveSource = 0;
        moveLocation(lat, lng);
        moveSource = 1;
    }

    /**
     * ButterKnife routes taps on these three views to onClick.
     */
    @OnClick({R.id.iv_back_current,
            R.id.iv_clear_search,
            R.id.tv_city})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                selectCity(); // 打开城市选择器
                break;
            case R.id.iv_back_current: //返回当前位置
                // With no fix yet, the button does nothing.
                if (currentLatLng == null) return;
                adapterAddress.setSelectIndex(0);
                mRV.smoothScrollToPosition(0);
                // Moves without a direct search; once initStatus is set, onMapStatusChangeFinish
                // refreshes the nearby list when the animation ends.
                moveLocationInternal(currentLatLng.latitude, currentLatLng.longitude);
                break;
            case R.id.iv_clear_search: //清空搜索文本
                // Clearing the text fires the watcher, which shows the list and empties the
                // adapter; the clear and GONE that follow leave the list hidden.
                et_search.setText("");
                searchAdapter.clear();
                searchAdapter.notifyDataSetChanged();
                rv_search_address.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending showAddress move, so it can't run against a destroyed map.
        handler.removeCallbacksAndMessages(null);
        // Cancels both kinds of place request, since both are tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (locationClient != null)
            locationClient.stop();
        if (bMap != null) bMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
            // Nulled so that the null checks elsewhere skip work after destruction.
            mMapView = null;
        }
    }

    /**
     * Last reason passed to onMapStatusChangeStart; it is only logged.
     */
    private int changeStartReason;

    public boolean isAutoLocation() {
        return autoLocation;
    }

    /**
     * False only takes effect if set before location() runs; location() then returns early and the
     * map doesn't follow the device.
     */
    public void setAutoLocation(boolean autoLocation) {
        this.autoLocation = autoLocation;
    }

    /**
     * Hides the keyboard, then shows the city picker with no located city; a pick becomes the
     * region for later suggestion searches.
     */
    public void selectCity() {
        KeyboardUtils.hideSoftInput(getActivity());
        CityPicker.from(this)
                .enableAnimation(true)
                .setLocatedCity(null)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        String city = data.getName();
                        tv_city.setText(city);
                        // Clearing the text fires the watcher, which shows and empties the list;
                        // the next line hides it again.
                        et_search.setText("");
                        rv_search_address.setVisibility(View.GONE);
                        // The picked city lasts, because the fix and the nearby results fill
                        // locationCity only before initStatus is set or while it is empty.
                        locationCity = city;
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onLocate() {

                    }
                }).show();
    }

    public LatLng getSelectLatLng() {
        return selectLatLng;
    }

    /**
     * Changes the point for the next suggestion search until the next finished map movement
     * overwrites it.
     */
    public void setSelectLatLng(LatLng selectLatLng) {
        this.selectLatLng = selectLatLng;
    }

    /**
     * Shows a given address instead of the device position; an empty address or a point with a
     * zero coordinate is ignored.
     */
    public void showAddress(String address, double lat, double lng) {
        if (StringUtils.isEmpty(address)) return;
        if (lat == 0 || lng == 0) return;
        // Turns off auto-location, so any later location() call returns early.
        autoLocation = false;
        // These fields affect the search prefill and the first centre only if this runs before
        // onCreateView.
        upAddress = address;
        upLat = lat;
        upLng = lng;
        // After 200 ms, the map moves with moveSource 1, which searches around the point.
        // initStatus is then set, so later movements search and the location listener no longer
        // treats a fix as the first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveLocation(lat, lng);
                initStatus = true;
            }
        }, 200);
    }
}
