/*
 * Lets the user pick a city from a list, or use the city found by location, and passes the choice
 * to SelectCityPresenter. init sets the title, asks for coarse location permission on API 23 and
 * up, sets up the adapter and starts the presenter. renderCities and renderCurrentLocation are the
 * SelectCityView callbacks that fill the list and the location label. Opened cities (isHot equal
 * to 1) are listed first, and choosing a city that is not opened shows a dialog instead of
 * switching. On switchCitySuccess the city is saved to preferences, MainActivity is started if
 * none is open, and this screen closes.
 */
package com.bm.ybk.user.view.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.common.util.LocationHelper;
import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.SelectCityAdapter;
import com.bm.ybk.user.presenter.SelectCityPresenter;
import com.bm.ybk.user.view.interfaces.SelectCityView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.common.AppManager;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity<SelectCityView, SelectCityPresenter>
        implements SelectCityView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_location_city)
    TextView tvLocation;
    @Bind(R.id.lv_city)
    ListView lvCity;
    private SelectCityAdapter adapter;
    /**
     * Holds the list built by the last sortCities call, and switchToLocation searches it by name,
     * so it is only filled once renderCities has run.
     */
    private List<City> allCity;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SelectCityActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(R.string.select_city);
        // The boolean result is not used; whether the user grants or refuses arrives later in
        // onRequestPermissionsResult.
        checkPermission();//API 23以上增加运行时权限
        initList();
        // The presenter starts last, so the adapter already exists when renderCities calls
        // adapter.addAll.
        presenter.start();
    }

    private void initList() {
        adapter = new SelectCityAdapter(this);
        lvCity.setAdapter(adapter);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                City city = adapter.getItem(position);
                //如果是1，就是开通了
                if((city.isHot + "").equals("1")){
                    presenter.switchCity(city);
                }else {
                    showCityNotOpenedTips();
                }

            }
        });
    }

    //API 23以上增加运行时权限检测
    public boolean checkPermission() {
        //判断当前系统的SDK版本是否大于等于23
        if (Build.VERSION.SDK_INT >= 23) {
            /**API 23以上需要进行运行时权限申请
             * checkSelfPermission（）这个方法要传入两个参数第一个是context即可以是当前activity也可以是getApplicationcontext（）
             * 第二个参数是要申请的权限
             *
             *
             * */
            //检查当前权限的返回值 如果已经允许此权限返回的是PackageManager.PERMISSION_GRANTED的值
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {//意味没有权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);//第二个参数是权限的数组，可申请多个权限
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the first result is checked because only one permission is requested; an empty
        // array, which the platform gives for an interrupted request, is treated as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ToastMgr.show("手机定位权限已打开");
        } else {
            ToastMgr.show("手机定位权限被拒,请在手机设置打开定位权限");
        }
    }

    @Override
    protected SelectCityPresenter createPresenter() {
        return new SelectCityPresenter();
    }

    @Override
    public void renderCities(List<City> cities) {
        // sortCities also replaces allCity, so every render resets the list that switchToLocation
        // searches.
        adapter.addAll(sortCities(cities));
    }

    /**
     * Splits cities into opened (isHot == 1) and the rest, keeping the order within each group,
     * then puts the rest after the opened ones; for example [A:0, B:1, C:0, D:1] becomes [B, D, A,
     * C]. The list returned is the new allCity itself.
     */
    public List<City> sortCities(List<City> cities) {
        allCity = new ArrayList<>();
        List<City> closeCity = new ArrayList<>();
        for(int i = 0; i < cities.size(); i++){
            if(cities.get(i).isHot == 1){
                allCity.add(cities.get(i));
            }else{
                closeCity.add(cities.get(i));
            }
        }
        allCity.addAll(closeCity);
        return allCity;
    }

    @Override
    public void renderCurrentLocation(LocationHelper.Location location) {
        // switchToLocation later reads this text back from the label, so the label is where the
        // located city name is kept.
        tvLocation.setText(location.city);
    }

    @Override
    public void switchCitySuccess(City city) {
        // Stores the chosen City under the key "CITYS".
        PreferencesHelper.saveData("CITYS", city);
        // A MainActivity is started only when AppManager has none; otherwise only this screen is
        // finished.
        if (AppManager.getAppManager().getActivity(MainActivity.class) == null) {
            startActivity(MainActivity.getLaunchIntent(this));
        }
        finish();
    }

    @OnClick(R.id.tv_location_city)
    public void switchToLocation() {
        // An empty label means no location has been shown yet, so a toast asks the user to check
        // the network or the location permission.
        String city = tvLocation.getText().toString();
        if(!TextUtils.isEmpty(city)){
            // A null result from the presenter leads to the same not-opened dialog as tapping a
            // closed city in the list.
            City cityBean = presenter.isCityOpened(allCity,city);
            if(cityBean != null){
                presenter.switchCity(cityBean);
            }else{
                showCityNotOpenedTips();
            }
        } else {
            ToastMgr.show("定位失败，请检查手机网络或权限是否打开");
        }
    }
    /**
     * The dialog has only an OK button and no callback, so closing it leaves the current city
     * unchanged.
     */
    private void showCityNotOpenedTips() {
        new MaterialDialog.Builder(this)
                .title(R.string.select_city_error)
                .iconRes(R.mipmap.pop_icon)
                .positiveText(R.string.action_ok)
                .show();
    }

}
