/*
 * Home screen fragment that pairs a HomePresenter with the HomeView callbacks it implements: init
 * sets up the navigation bar and then starts the presenter. renderAds gives the ads to the
 * AdViewCircle widget and keeps the same list in the ads field, so the click listener can map a
 * tapped position back to its Ad. onResume reads the city saved under the "CITYS" preference each
 * time the fragment comes back to the front. Each menu handler opens one activity, and several
 * handlers share an activity, told apart by an integer argument.
 */
package com.bm.ybk.user.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.common.util.ListHelper;
import com.bm.ybk.common.util.LocationHelper;
import com.bm.ybk.common.widget.AdViewCircle;
import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.Ad;
import com.bm.ybk.user.presenter.HomePresenter;
import com.bm.ybk.user.view.WebActivity;
import com.bm.ybk.user.view.awardRecommend.AwardRecommendActivity;
import com.bm.ybk.user.view.info.ParentChaperonageActivity;
import com.bm.ybk.user.view.interfaces.HomeView;
import com.bm.ybk.user.view.mine.PublicLoveStartActivity;
import com.bm.ybk.user.view.recovery.RecoveryAppointmentActivity;
import com.bm.ybk.user.view.rehabilitation.RehabilitaionStoreActivity;
import com.bm.ybk.user.view.rehabilitation.RehabilitationInfomationActivity;
import com.bm.ybk.user.view.selfTest.SelfTestActivity;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseFragment;
import com.corelibs.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeView,HomePresenter> implements HomeView {
    /**
     * nav, adView and tvOrderCount are set by HomeFragment$$ViewBinder in bind and set to null
     * again in its unbind.
     */
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.v_ad)
    AdViewCircle adView;
    @Bind(R.id.tv_order_count)
    TextView tvOrderCount;
    /**
     * Holds the list last passed to renderAds; adClickedListener indexes it with the position the
     * widget reports, so that index only makes sense while the widget shows this same list.
     */
    private List<Ad> ads;

    /**
     * Chooses what WebActivity gets from linkType: for "url", linkSrc goes in the slot after
     * adName and content is null; for any other linkType that slot is null and content is passed
     * instead. Both branches pass adName, false and the ad's isRecharge.
     */
    private final AdViewCircle.OnAdClickedListener adClickedListener = new AdViewCircle.OnAdClickedListener() {
        @Override
        public void onAdClicked(ImageView view, int position) {
            if (ads.get(position).linkType.equals("url")){
                startActivity(WebActivity.getLaunchIntent(getActivity(),ads.get(position).adName,ads.get(position).linkSrc,null,false,ads.get(position).isRecharge)
                );
            }else {
                startActivity(WebActivity.getLaunchIntent(getActivity(),ads.get(position).adName,null,ads.get(position).content,false,ads.get(position).isRecharge)
                );
            }


        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initNav();

        // Starting the presenter is the last step of init; its results come back through the
        // HomeView methods below.
        presenter.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("home","onResume");
        // Reading here rather than once in init means that a change to the "CITYS" preference made
        // while another activity was in front, such as the city picker opened from the nav bar,
        // shows up on return.
        City city = PreferencesHelper.getData("CITYS",City.class);
        nav.setLocation(city.name);

    }

    private void initNav(){
        // The location label opens SelectCityActivity, the search box opens SearchActivity, and
        // the right message icon opens SystemNoticeActivity.
        nav.showLocation(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SelectCityActivity.getLaunchIntent(getActivity()));
            }
        });
        nav.showFakeSearch(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.getLaunchIntent(getActivity(),10,0));

            }
        });
        nav.showRightIcon(R.mipmap.message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SystemNoticeActivity.getLaunchIntent(getActivity()));
            }
        });
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void renderAds(List<Ad> ads) {
        Log.e("home","renderAds");
        // adView takes a List<AdViewCircle.IAd>, so the Ads go through ListHelper.convert into a
        // new ArrayList of that type; the listener and the ads field are set after setAds.
        this.adView.setAds(ListHelper.convert(ads,new ArrayList<AdViewCircle.IAd>()));
        this.adView.setOnAdClickedListener(adClickedListener);
        this.ads = ads;
    }

    @Override
    public void renderOrderCount(Ad orderCount) {
        // The order count arrives as an Ad bean, and only its sum field is shown.
        tvOrderCount.setText(orderCount.sum);
    }

    @Override
    public void renderCurrentLocation(LocationHelper.Location location) {
         // Replaces the label that onResume set from preferences with the city from the location
         // lookup; whichever of the two runs last decides what is shown.
         nav.setLocation(location.city);
    }

    @OnClick(R.id.tv_menu_recovery1)
    public void toRecoveryAppointment(){
        // RecoveryAppointmentActivity serves three entries, told apart by the integer passed: 0
        // here, 1 for massage appointment, 2 for enterprise appointment.
        startActivity(RecoveryAppointmentActivity.getLaunchIntent(getActivity(),0));
    }

    @OnClick(R.id.tv_menu_recovery2)
    public void toRecoveryConsultant(){

        // RehabilitationInfomationActivity gets 3 here and 4 from toMassageConsultant.
        startActivity(RehabilitationInfomationActivity.getLaunchIntent(getActivity(),3));
    }

    @OnClick(R.id.tv_menu_recovery3)
    public void toSelfTesting(){
        startActivity(SelfTestActivity.getLauncher(getActivity()));
    }

    @OnClick(R.id.tv_menu_recovery4)
    public void toRecoveryOutlet(){
        // RehabilitaionStoreActivity gets 0 here and 1 from toMassageOutlet.
        startActivity(RehabilitaionStoreActivity.getLaunchIntent(getActivity(),0));
    }

    @OnClick(R.id.tv_menu_massage1)
    public void toMassageAppointment(){
        startActivity(RecoveryAppointmentActivity.getLaunchIntent(getActivity(),1));
    }

    @OnClick(R.id.tv_menu_massage2)
    public void toMassageConsultant(){
        startActivity(RehabilitationInfomationActivity.getLaunchIntent(getActivity(),4));
    }

    @OnClick(R.id.tv_menu_massage3)
    public void toParentsTraining(){
        startActivity(ParentChaperonageActivity.getLaunchIntent(getActivity()));
    }

    @OnClick(R.id.tv_menu_massage4)
    public void toMassageOutlet(){
        startActivity(RehabilitaionStoreActivity.getLaunchIntent(getActivity(),1));
    }

    @OnClick(R.id.rl_recommendation)
    public void toRecommendation(){
        startActivity(AwardRecommendActivity.getLauncher(getActivity()));
    }

    @OnClick(R.id.tv_enter_enterprise)
    public void toEnterpriseAppointment(){
        startActivity(RecoveryAppointmentActivity.getLaunchIntent(getActivity(),2));
    }

    @OnClick(R.id.tv_enter_public)
    public void toPublicAppointment(){
        // Unlike the other entries, this one starts its activity with a plain Intent instead of a
        // launch-intent helper, so it passes no extra arguments.
        startActivity(new Intent(getActivity(), PublicLoveStartActivity.class));
    }

}
