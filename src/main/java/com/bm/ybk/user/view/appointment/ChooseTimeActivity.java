/*
 * Lets the user pick an appointment day from a list and then a slot from morning, afternoon and
 * evening grids. The "typeStr" extra chooses the presenter query, both at start and on each date
 * tap: product ("info"), store product ("infoOut"), or the technician query for anything else.
 * currentYear and currentData track the selected day and are joined with a slot's time to reject
 * slots in the past. A bookable slot either opens ChooseTechnicianActivity ("info") or returns
 * "<year>-<MM-dd> <HH:mm>" as this activity's result ("technician" or "infoOut").
 */
package com.bm.ybk.user.view.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.DateTimeAdapter;
import com.bm.ybk.user.adapter.TimeAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ProjuctTimeBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.ChooseTimePresenter;
import com.bm.ybk.user.util.TimeHelper;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.ChooseTimeView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChooseTimeActivity extends BaseActivity<ChooseTimeView, ChooseTimePresenter> implements ChooseTimeView {

    /**
     * "typeStr" must be set, because init and the click handlers call equals on it.
     * "recoveryOrAssess" is read only in the "info" flow.
     */
    public static Intent getLaunchIntent(Context context, String projectId, String recoveryOrAssess, String typeStr) {
        Intent intent = new Intent(context, ChooseTimeActivity.class);

        intent.putExtra("typeStr", typeStr);
        intent.putExtra("projectId", projectId);
        intent.putExtra("recoveryOrAssess", recoveryOrAssess);
        return intent;
    }

    @Bind(R.id.nav)
    NavBar nav;

    @Bind(R.id.lv_date)
    ListView lvDate;

    @Bind(R.id.gv_morning)
    GridView gvMorning;

    @Bind(R.id.gv_afternoon)
    GridView gvAfternoon;

    @Bind(R.id.gv_evening)
    GridView gvEvening;

    private DateTimeAdapter adapter;
    private TimeAdapter morningAdapter;
    private TimeAdapter afternoonAdapter;
    private TimeAdapter eveningAdapter;
    /**
     * Year of the selected day as a string, such as the value of TimeHelper.getCurrentYear() at
     * start.
     */
    private String currentYear;
    /**
     * Month and day of the selected day as "MM-dd", without the year.
     */
    private String currentData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_time;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(R.string.time);
        initListView();
        initGridView();

        // The first query is for today; later days come from taps on the date list.
        currentYear = TimeHelper.getCurrentYear() + "";
        currentData = getMDTime();
        if (getIntent().getStringExtra("typeStr").equals("info")) {//商品页
            presenter.getProjuctServerTime(getIntent().getStringExtra("projectId"), getIntent().getStringExtra("recoveryOrAssess"), currentYear, currentData);

        } else if (getIntent().getStringExtra("typeStr").equals("infoOut")) {//门店商品
            presenter.getProjuctOutletServerTime(getIntent().getStringExtra("projectId"), currentYear, currentData);
        } else {//技师
            presenter.getTechnicianServerTime(getIntent().getStringExtra("projectId"), currentYear, currentData);
        }


    }

    /**
     * Zero-pads a one-digit month or day, so month 3 and day 7 give "03-07". Values that already
     * have two digits are kept as they are.
     */
    public String getMDTime() {
        String month = TimeHelper.getCurrentMONTH();
        String day = TimeHelper.getCurrentDAY();
        StringBuilder sb = new StringBuilder();
        String m = "";
        if (month.length() > 1) {
            m = month;
        } else {
            m = "0" + month;
        }
        String d = "";
        if (day.length() > 1) {
            d = day;
        } else {
            d = "0" + day;
        }
        sb.append(m);
        sb.append("-");
        sb.append(d);
        return sb.toString();
    }

    private void initListView() {
        adapter = new DateTimeAdapter(this);
        lvDate.setAdapter(adapter);
        lvDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Both fields are updated before onDateChanged because its technician branch
                // queries with currentYear and currentData instead of the tapped bean.
                currentYear = adapter.getItem(position).year;
                currentData = adapter.getItem(position).date;
                // Selection state is kept in the adapter for the highlighted row.
                adapter.setSelectedItem(position);
                onDateChanged(adapter.getItem(position));
            }
        });
    }

    private void initGridView() {
        morningAdapter = new TimeAdapter(this);
        afternoonAdapter = new TimeAdapter(this);
        eveningAdapter = new TimeAdapter(this);

        gvMorning.setAdapter(morningAdapter);
        gvAfternoon.setAdapter(afternoonAdapter);
        gvEvening.setAdapter(eveningAdapter);

        // One listener serves all three grids; parent.getAdapter() is whichever grid was tapped.
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//此处的逻辑要判断是商品那个查询的时间，还是技师预约的时间
                // The past-time check runs first, so a slot that is both past and full shows only
                // the past-time message.
                if (checkTime((ProjuctTimeBean) parent.getAdapter().getItem(position))) {
                    ToastMgr.show("所选时间不能小于当前时间");
                    return;
                }
                // A slot is bookable only when isChoose is exactly the string "true"; any other
                // value shows the fully booked message.
                if (((ProjuctTimeBean) parent.getAdapter().getItem(position)).isChoose.equals("true")) {//true可选
                    ProjuctTimeBean time = (ProjuctTimeBean) parent.getAdapter().getItem(position);

                    if (getIntent().getStringExtra("typeStr").equals("info")) {

                        // Passes the selected day and slot time on, with getProjuctType mapping
                        // "recoveryOrAssess" to one of four known values or "".
                        startActivity(ChooseTechnicianActivity.getLaunchIntent(ChooseTimeActivity.this, currentYear, currentData, time.time, getProjuctType(), getIntent().getStringExtra("projectId")));
                    } else if (getIntent().getStringExtra("typeStr").equals("technician")
                            || getIntent().getStringExtra("typeStr").equals("infoOut")) {

                        Intent intent = new Intent();
                        // The result string takes the form "<year>-<MM-dd> <HH:mm>" under the key
                        // "projuctTimeBean".
                        intent.putExtra("projuctTimeBean", currentYear + "-" + currentData + " " + time.time);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                } else {
                    ToastMgr.show("预约已满");
                }
            }
        };
        gvMorning.setOnItemClickListener(listener);
        gvAfternoon.setOnItemClickListener(listener);
        gvEvening.setOnItemClickListener(listener);
    }

    /**
     * Returns true when the slot lies before now, so the comparison is made per minute against the
     * current millisecond. For example, with the selected day being today and a slot time of
     * "09:00", any time after 09:00:00.000 gives true.
     */
    public boolean checkTime(ProjuctTimeBean projuctTimeBean) {
        String time = currentYear + "-" + currentData + " " + projuctTimeBean.time;
        long currentTimeL = System.currentTimeMillis();
        long selectTimeL = dateToLongWithoutSec(time);
        if (currentTimeL > selectTimeL) {
            return true;
        }
        return false;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" with the default time zone and locale, giving epoch milliseconds
     * at the start of that minute.
     */
    public static long dateToLongWithoutSec(String dateTime) {
        /** 字符串转换成时间戳 **/
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        long longTime1 = cal.getTimeInMillis();
        return longTime1;
    }

    /**
     * Accepts "recovery", "assess", "physiotherapy" and "message" and returns an empty string for
     * any other value. A null extra throws NullPointerException in the switch.
     */
    public String getProjuctType() {
        String type = "";


        switch (getIntent().getStringExtra("recoveryOrAssess")) {
            case "recovery": //舒展
                type = "recovery";
                break;
            case "assess": //评估
                type = "assess";
                break;
            case "physiotherapy": //物理理疗
                type = "physiotherapy";
                break;
            case "message": //在线咨询
                type = "message";
                break;


        }

        return type;
    }

    @Override
    protected ChooseTimePresenter createPresenter() {
        return new ChooseTimePresenter();
    }

    @Override
    public void renderDates(List<ProjuctTimeBean> dates) {
        // Replaces the whole date list with each response.
        adapter.replaceAll(dates);
    }

    @Override
    public void renderMorning(List<ProjuctTimeBean> morning) {
        // The presenter passes a slot list and only the "forenoon" entries are kept; the afternoon
        // and evening renders filter the same way.
        morningAdapter.replaceAll(getMorningTime(morning));
    }

    @Override
    public void renderAfternoon(List<ProjuctTimeBean> afternoon) {
        afternoonAdapter.replaceAll(getAfternoonTime(afternoon));
    }

    /**
     * Returns null, not an empty list, when the input is null or empty, and otherwise returns the
     * items whose timeFrame equals "forenoon". getAfternoonTime and getEveningTime repeat this
     * with "afternoon" and "evening".
     */
    public List<ProjuctTimeBean> getMorningTime(List<ProjuctTimeBean> resultDate) {
        List<ProjuctTimeBean> time = null;
        if (resultDate != null && resultDate.size() > 0) {
            time = new ArrayList<>();
            for (int i = 0; i < resultDate.size(); i++) {
                if (resultDate.get(i).timeFrame.equals("forenoon")) {
                    time.add(resultDate.get(i));
                }
            }
        }
        return time;
    }

    public List<ProjuctTimeBean> getAfternoonTime(List<ProjuctTimeBean> resultDate) {
        List<ProjuctTimeBean> time = null;
        if (resultDate != null && resultDate.size() > 0) {
            time = new ArrayList<>();
            for (int i = 0; i < resultDate.size(); i++) {
                if (resultDate.get(i).timeFrame.equals("afternoon")) {
                    time.add(resultDate.get(i));
                }
            }
        }
        return time;
    }

    public List<ProjuctTimeBean> getEveningTime(List<ProjuctTimeBean> resultDate) {
        List<ProjuctTimeBean> time = null;
        if (resultDate != null && resultDate.size() > 0) {
            time = new ArrayList<>();
            for (int i = 0; i < resultDate.size(); i++) {
                if (resultDate.get(i).timeFrame.equals("evening")) {
                    time.add(resultDate.get(i));
                }
            }
        }
        return time;
    }

    @Override
    public void renderEvening(List<ProjuctTimeBean> evening) {
        eveningAdapter.replaceAll(getEveningTime(evening));
    }

    /**
     * The "info" and "infoOut" branches take year and date from the tapped bean; the technician
     * branch uses the fields, which the date click has already set to the same values.
     */
    @Override
    public void onDateChanged(ProjuctTimeBean projuctTimeBean) {
        if (getIntent().getStringExtra("typeStr").equals("info")) {


            presenter.getProjuctServerTime(getIntent().getStringExtra("projectId"), getIntent().getStringExtra("recoveryOrAssess"), projuctTimeBean.year, projuctTimeBean.date);

        } else if (getIntent().getStringExtra("typeStr").equals("infoOut")) {//门店商品
            presenter.getProjuctOutletServerTime(getIntent().getStringExtra("projectId"), projuctTimeBean.year, projuctTimeBean.date);

        } else {
            presenter.getTechnicianServerTime(getIntent().getStringExtra("projectId"), currentYear, currentData);
        }
    }

    @Override
    public void selectSuccess() {
        finish();
    }

    @Override
    public void tokenError() {
        // Same logout path as the technician screen: clear the auth state and stored user, open
        // login, and close this screen.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(ChooseTimeActivity.this));
        finish();
    }
}
