/*
 * Lets the user pick an address: either the last known current location, or a place found by
 * typing a keyword. Each edit of the input starts a Baidu POI search within the city stored in
 * preferences. The results replace the contents of listData, which the adapter displays. Tapping
 * the current-address line or a list row posts a CurrentLocationBean over RxBus under the tag
 * "CurrentLocationBean" and closes the screen.
 */
package com.bm.ybk.user.view.recovery;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.common.util.LocationHelper;
import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.CurrentLocationAdapter;
import com.bm.ybk.user.model.bean.LocationBean;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SetCurrentLocationActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_input_address)
    EditText etInputAddress;
    @Bind(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @Bind(R.id.lv_address)
    ListView lvAddress;

    private CurrentLocationAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private List<LocationBean> listData = new ArrayList<>();
    private SuggestionSearch mSuggestionSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_location;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The permission request only runs on API 23 and above, and its answer arrives later in
        // onRequestPermissionsResult; init carries on without waiting.
        checkPermission();
        nav.setTitle(R.string.change_address);
        LocationHelper.Location location = LocationHelper.getCurrentLocation();
        // The fields are prefilled only when a location exists and its detail address passes
        // ValidationUtil; otherwise both views keep their layout text.
        if (location != null && ValidationUtil.validateStringNotNull(location.detailAddress)) {
            etInputAddress.setText(location.detailAddress);
            tvCurrentAddress.setText("当前位置：" + location.detailAddress);
        }
        // The watcher is attached after the prefill, so the setText above does not start a search;
        // every later edit does.
        etInputAddress.addTextChangedListener(watcher);
        initListView();
    }

    /**
     * Returns true when coarse location is already granted or the device is below API 23.
     * Otherwise it requests the permission with request code 0 and returns false.
     */
    public boolean checkPermission() {
        boolean isPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            } else {
                isPermission = true;
            }
        } else {
            isPermission = true;
        }

        return isPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked, since a single permission was requested; an empty
        // array counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ToastMgr.show("手机定位权限已打开");
        } else {
            ToastMgr.show("手机定位权限被拒,请在手机设置打开定位权限");
        }
    }


    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Each keystroke starts a new search with the trimmed text. When no city is saved, the
            // city is an empty string.
            searchLocation(etInputAddress.getText().toString().trim(), getCityName());
        }
    };

    public static Intent getLaunchIntnet(Context context) {
        return new Intent(context, SetCurrentLocationActivity.class);
    }

    public void searchLocation(String key, String city) {
        // A fresh PoiSearch and listener are created for every call, and results come back through
        // onGetPoiResult.
        PoiSearch mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                if (poiResult != null) {
                    // Replaces the list with every POI in the result; if getAllPoi returns null,
                    // getDataList turns it into an empty list.
                    refreshList(poiResult.getAllPoi());

                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {

                if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                    ToastMgr.show("抱歉，未找到结果");
                } else {
                    ToastMgr.show(result.getName() + ": " + result.getAddress());
                }
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                ToastMgr.show(poiIndoorResult + "");
            }
        });

        int pageNum = 20;
        // Searches for the keyword inside the given city, passing 20 as pageNum.
        mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(key).pageNum(pageNum));
    }

    /**
     * The adapter must already exist, which initListView in init ensures before any search can
     * run.
     */
    public void refreshList(List<PoiInfo> pois) {
        listData.clear();
        listData.addAll(getDataList(pois));
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps each PoiInfo, in order, to a LocationBean using its name, address and coordinates. For
     * example, three POIs give three beans, and null or empty input gives an empty list.
     */
    public List<LocationBean> getDataList(List<PoiInfo> pois) {
        List<LocationBean> newList = new ArrayList<>();
        if (pois != null && pois.size() > 0) {
            LocationBean bean;
            for (int i = 0; i < pois.size(); i++) {
                bean = new LocationBean();
                bean.title = pois.get(i).name;
                bean.discript = pois.get(i).address;
                bean.latitude = pois.get(i).location.latitude;
                bean.longitude = pois.get(i).location.longitude;
                newList.add(bean);
            }
        }

        return newList;
    }

    public String getCityName() {
        String city = "";
        // The City saved under key CITYS supplies the search city; if none is saved, the city
        // stays an empty string.
        City users = PreferencesHelper.getData("CITYS", City.class);
        if (users != null) {
            city = users.name;
        }
        return city;
    }


    public void initListView() {
        adapter = new CurrentLocationAdapter(this, listData);
        lvAddress.setAdapter(adapter);
        lvAddress.setOnItemClickListener(this);
    }

    @OnClick(R.id.tv_current_address)
    public void currentLoaction() {

        // Proceeds only when the current-address view holds text; in that case it posts the
        // current location and closes the screen.
        if (ValidationUtil.validateStringNotNull(tvCurrentAddress.getText().toString())) {
            RxBus.getDefault().send(getLocationBean(), "CurrentLocationBean");
            finish();
        } else {
            ToastMgr.show("手机定位权限被拒,请在手机设置打开定位权限");
        }
    }

    /**
     * Converts lat and lng to strings. When LocationHelper has no location, all three constructor
     * arguments are null.
     */
    public TechnicianAppointmentFragment.CurrentLocationBean getLocationBean() {
        LocationHelper.Location location = LocationHelper.getCurrentLocation();
        TechnicianAppointmentFragment.CurrentLocationBean bean = new TechnicianAppointmentFragment.CurrentLocationBean((location != null && ValidationUtil.validateStringNotNull("" + location.lat)) ? "" + location.lat : null,
                (location != null && ValidationUtil.validateStringNotNull("" + location.lng)) ? "" + location.lng : null,
                location != null ? location.detailAddress : null);
        return bean;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Posts the tapped row's coordinates and address under the same tag that currentLoaction
        // uses, so a subscriber handles both choices the same way. Position i indexes listData
        // directly.
        RxBus.getDefault().send(new TechnicianAppointmentFragment.CurrentLocationBean("" + listData.get(i).latitude, "" + listData.get(i).longitude, listData.get(i).discript), "CurrentLocationBean");
        finish();
    }
}
