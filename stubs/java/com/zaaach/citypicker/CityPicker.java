// Stand-in for com.zaaach.citypicker.CityPicker (not served here), written from the app's calls: show() opens a
// plain list dialog of the cities it holds; a tap calls OnPickListener.onPick(position, city), backing out calls
// onCancel(). There is no located-city row (the caller passes null) and no animation.
package com.zaaach.citypicker;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

public class CityPicker {
    private static final String[] CITIES = {"北京市", "上海市", "天津市", "重庆市", "广州市", "深圳市", "杭州市",
            "南京市", "苏州市", "武汉市", "成都市", "西安市", "郑州市", "长沙市", "济南市", "青岛市", "沈阳市",
            "哈尔滨市", "福州市", "厦门市", "合肥市", "南昌市", "昆明市", "贵阳市", "南宁市", "石家庄市", "太原市"};

    private final Fragment fragment;
    private OnPickListener listener;

    private CityPicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment);
    }

    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setLocatedCity(City location) {
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle("选择城市")
                .setItems(CITIES, (dialog, which) -> {
                    if (listener != null) listener.onPick(which, new City(CITIES[which]));
                })
                .setOnCancelListener(dialog -> {
                    if (listener != null) listener.onCancel();
                })
                .show();
    }
}
