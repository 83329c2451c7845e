/*
 * Shows a full-screen filter panel where the user enters a price range, sex, date, time of day,
 * category and project, and hands the result to an OnFilterListener as a FilterEntity. The
 * constructor inflates the layout, sets the window flags and blanks the date, and the inner
 * ViewHolder forwards clicks back to the outer methods. Categories and projects come either from a
 * list given at construction or, when none was given, from a DataProvider, and they reach the
 * dropdown menus only through setTypes or setProjects. The menus are placed using the anchor saved
 * in showAsDropDown, so the window must be shown that way before a menu opens. The chosen category
 * and project are kept as view tags on tvType and tvProject.
 */
package com.bm.ybk.user.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.common.widget.PopupMenu;
import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.util.ValidationUtil;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.corelibs.base.BaseInnerViewHolder;
import com.corelibs.utils.ToastMgr;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FilterPopupWindow extends PopupWindow {
    private Context context;
    private ViewHolder holder;
    private PopupMenu typeMenu;
    private PopupMenu projectMenu;

    private View sexLine;
    private LinearLayout llSex;
    private View timeLine;
    private LinearLayout llTime;
    private RadioButton cbMale;
    private RadioButton cbFemale;
    private OnFilterListener listener;
    /**
     * Non-null only when the list constructor was used, and this selects list mode over provider
     * mode in onShowTypes and onShowProjects.
     */
    private List<ProjectType> projectTypes;
    private DataProvider provider;
    /**
     * Set only in showAsDropDown and used as the parent view for both dropdown menus; it is null
     * until then.
     */
    private View anchor;

    public FilterPopupWindow(Context context, DataProvider provider) {
        this.context = context;
        this.provider = provider;
        init();
    }

    public FilterPopupWindow(Context context, List<ProjectType> projectTypes) {
        this.context = context;
        this.projectTypes = projectTypes;
        init();
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.listener = listener;
    }

    /**
     * initView must run before initTime, because initTime writes through holder, which initView
     * creates.
     */
    private void init() {
        initView();
        initWindow();
        initTime();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_filter, null);

        sexLine = view.findViewById(R.id.view_sex_up_line);
        llSex = (LinearLayout) view.findViewById(R.id.ll_sex);
        timeLine = view.findViewById(R.id.view_time_up_line);
        llTime = (LinearLayout) view.findViewById(R.id.ll_time);
        cbMale = (RadioButton) view.findViewById(R.id.cb_male);
        cbFemale = (RadioButton) view.findViewById(R.id.cb_female);
        holder = new ViewHolder(view);
        setContentView(view);
    }

     /*
    隐藏时间性别的输入框
     */

    public void hintSex() {
        sexLine.setVisibility(View.GONE);
        llSex.setVisibility(View.GONE);
    }

    /**
     * Hides the time row and its divider as well as the sex row; hidden controls still keep their
     * values, and createFilterEntity reads them as before.
     */
    public void hintSexTime() {
        sexLine.setVisibility(View.GONE);
        llSex.setVisibility(View.GONE);
        timeLine.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);
    }

    /**
     * The window fills the screen, takes focus so the price fields can receive keyboard input, and
     * lets outside touches dismiss it. The empty BitmapDrawable gives it a non-null background,
     * which PopupWindow uses to handle outside touches and the back key. ADJUST_NOTHING stops the
     * panel from resizing when the keyboard opens.
     */
    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable(null, (Bitmap) null));
        setAnimationStyle(R.style.anim_style);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * Blanking the three date labels makes createFilterEntity treat the date as unset, leaving
     * year, month and day at 0.
     */
    private void initTime() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        holder.tvYear.setText("");
        holder.tvMonth.setText("");
        holder.tvDay.setText("");
    }

    private String addZero(int value) {
        return value < 10 ? "0" + value : value + "";
    }

    /**
     * Returns every control to its no-filter state without calling the listener, so the caller
     * sees the change only at the next submit.
     */
    public void reset() {
        cbMale.setChecked(false);
        cbFemale.setChecked(false);
        // After clearCheck, getCheckedRadioButtonId returns -1, which createFilterEntity maps to
        // sex -1.
        holder.rgSex.clearCheck();

        holder.etPrice1.setText("");
        holder.etPrice2.setText("");
        holder.rgTimeFrame.clearCheck();
        initTime();
        // The label goes back to the all-categories text and the tag to null, and a null tag is
        // what onShowProjects reads as no category chosen.
        holder.tvType.setText(R.string.filter_all_type);
        holder.tvType.setTag(null);
        resetSelectedProject();
    }

    private void resetSelectedProject() {
        holder.tvProject.setText(R.string.filter_all_project);
        holder.tvProject.setTag(null);
    }

    /**
     * When month or day text is present, a month above 12 or a day above 31 rejects the date. For
     * example, month "13" shows a toast and returns without calling the listener; otherwise the
     * built entity is passed to the listener if one is set.
     */
    public void submit() {
        if (ValidationUtil.validateStringNotNull(holder.tvMonth.getText().toString()) || ValidationUtil.validateStringNotNull(holder.tvDay.getText().toString())) {
            if (Integer.parseInt(holder.tvMonth.getText().toString()) > 12 || Integer.parseInt(holder.tvDay.getText().toString()) > 31) {
                ToastMgr.show("请输入有效的时间");
                return;
            }
        }
        if (listener != null) {
            listener.onFilter(createFilterEntity());
        }
    }

    /**
     * In list mode the stored categories go straight to setTypes; in provider mode only onGetTypes
     * is called, and the menu appears when setTypes is later invoked.
     */
    public void onShowTypes() {
        if (projectTypes != null)
            setTypes(projectTypes);
        else
            provider.onGetTypes();
    }

    /**
     * A category has to be chosen first, because its tag supplies projectList in list mode or is
     * passed to onGetProjects in provider mode.
     */
    public void onShowProjects() {

        ProjectType projectType = (ProjectType) holder.tvType.getTag();

        if (projectType == null) {
            ToastMgr.show("请先选择分类");
            return;
        }

        if (projectTypes != null)
            setProjects(projectType.projectList);
        else
            provider.onGetProjects(projectType);
    }

    /**
     * Empty fields keep the defaults: prices 0.0 and year, month and day 0, so an empty field
     * looks the same as an entered zero. Prices are parsed with Double.parseDouble and the date
     * parts with Integer.parseInt.
     */
    private FilterEntity createFilterEntity() {
        FilterEntity entity = new FilterEntity();

        if (checkTextIsNotNull(holder.etPrice1))
            entity.lowPrice = Double.parseDouble(getText(holder.etPrice1));

        if (checkTextIsNotNull(holder.etPrice2))
            entity.highPrice = Double.parseDouble(getText(holder.etPrice2));

        int sexId = holder.rgSex.getCheckedRadioButtonId();
        // The checked button id maps to 0 for male, 1 for female and -1 for none.
        if (sexId == R.id.cb_male)
            entity.sex = 0;
        else if (sexId == R.id.cb_female)
            entity.sex = 1;
        else
            entity.sex = -1;
        if (checkTextIsNotNull(holder.tvYear))
            entity.year = Integer.parseInt(getText(holder.tvYear));

        if (checkTextIsNotNull(holder.tvMonth))
            entity.month = Integer.parseInt(getText(holder.tvMonth));

        if (checkTextIsNotNull(holder.tvDay))
            entity.day = Integer.parseInt(getText(holder.tvDay));

        // getCheckedRadioButtonId returns -1 when no button is checked, which falls to the default
        // branch.
        int timeId = holder.rgTimeFrame.getCheckedRadioButtonId();
        switch (timeId) {
            case R.id.cb_morning:
                entity.timeFrame = 0;
                break;
            case R.id.cb_afternoon:
                entity.timeFrame = 1;
                break;
            case R.id.cb_evening:
                entity.timeFrame = 2;
                break;
            default:
                entity.timeFrame = -1;
                break;
        }
        // The tags are null when the "all" entry is picked, so a null here means no category or
        // project filter.
        entity.projectType = (ProjectType) holder.tvType.getTag();
        entity.project = (Project) holder.tvProject.getTag();
        return entity;
    }

    private String getText(TextView tv) {
        return tv.getText().toString();
    }

    /**
     * True for any text of length one or more, including text made only of spaces.
     */
    private boolean checkTextIsNotNull(TextView tv) {
        return !TextUtils.isEmpty(getText(tv));
    }

    /**
     * The menu is built on the first call only; later calls reuse it and ignore the list passed
     * in. Entry 0 is the all-categories text and entry n maps to types.get(n - 1), so picking the
     * third entry tags tvType with types.get(1). Any pick also clears the chosen project, whose
     * list belonged to the previous category.
     */
    public void setTypes(final List<ProjectType> types) {
        if (typeMenu == null) {
            typeMenu = new PopupMenu(context);
            List<String> strings = new ArrayList<>();
            String all = context.getString(R.string.filter_all_type);
            strings.add(all);
            for (ProjectType type : types)
                strings.add(type.majorName);
            typeMenu.setup(strings, all, new PopupMenu.OnMenuSelectedListener() {
                @Override
                public void onMenuSelected(int position, String data) {
                    holder.tvType.setText(data);
                    if (position == 0)
                        holder.tvType.setTag(null);
                    else
                        holder.tvType.setTag(types.get(position - 1));

                    resetSelectedProject();
                }
            });
            // The menu shows at most four rows at a time and takes the width of the category row.
            typeMenu.setMaxShowingItemCount(4);
            typeMenu.setMenuWidth(holder.llTypes.getWidth());
        }

        // The menu's left edge lines up with llTypes and its top sits 10 pixels below it; with
        // llTypes at screen y 400 and 80 pixels high, the menu is placed at y 490.
        int[] location = new int[2];
        holder.llTypes.getLocationOnScreen(location);
        typeMenu.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + holder.llTypes.getHeight() + 10);
    }

    /**
     * The menu is rebuilt whenever no project is selected, which always holds right after a
     * category change because resetSelectedProject clears the tag. While a project stays selected,
     * the earlier menu is reused. A null or empty list gives a menu holding only the all-projects
     * entry.
     */
    public void setProjects(final List<Project> projects) {
        if (projectMenu == null || holder.tvProject.getTag() == null) {
            projectMenu = new PopupMenu(context);
            List<String> strings = new ArrayList<>();
            String all = context.getString(R.string.filter_all_project);
            strings.add(all);
            if (projects != null && projects.size() > 0)
                for (Project project : projects)
                    strings.add(project.projectName);
            projectMenu.setup(strings, all, new PopupMenu.OnMenuSelectedListener() {
                @Override
                public void onMenuSelected(int position, String data) {
                    holder.tvProject.setText(data);
                    if (position == 0)
                        holder.tvProject.setTag(null);
                    else
                        holder.tvProject.setTag(projects.get(position - 1));
                }
            });
            projectMenu.setMaxShowingItemCount(4);
            projectMenu.setMenuWidth(holder.llTypes.getWidth());
        }

        int[] location = new int[2];
        holder.llProjects.getLocationOnScreen(location);
        projectMenu.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + holder.llProjects.getHeight() + 10);
    }

    /**
     * Opens a date picker spanning 1950 to two years past the current year. On confirm, the year
     * is written as is and the month and day are padded to two digits. showPopWin casts context to
     * Activity, so the window must be built with an Activity context.
     */
    private void chooseTime() {
        Calendar now = Calendar.getInstance();
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(context, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {

                holder.tvYear.setText(year + "");
                holder.tvMonth.setText(getTwoStr(month) + "");
                holder.tvDay.setText(getTwoStr(day) + "");
            }
        }).textCancel("取消")
                .textConfirm("确认")
                .btnTextSize(16)
                .viewTextSize(25)
                .colorCancel(Color.parseColor("#999999"))
                .colorConfirm(Color.parseColor("#009900"))
                .minYear(1950)
                .maxYear(now.get(Calendar.YEAR) + 2)
                .dateChose(now.get(Calendar.YEAR) + "-3-" + now.get(Calendar.DAY_OF_MONTH))
                .build();
        pickerPopWin.showPopWin((Activity) context);
    }

    /**
     * Pads to at least two characters: 7 becomes "07" and 12 stays "12".
     */
    private String getTwoStr(int value) {
        String valueStr = String.valueOf(value);
        if (valueStr.length() < 2)
            valueStr = "0" + valueStr;
        return valueStr;
    }

    /**
     * Saves the anchor that setTypes and setProjects pass to showAtLocation; the other show
     * methods leave it unset.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        this.anchor = anchor;
    }

    class ViewHolder extends BaseInnerViewHolder {

        @Bind(R.id.et_price1)
        EditText etPrice1;
        @Bind(R.id.et_price2)
        EditText etPrice2;
        @Bind(R.id.rg_sex)
        RadioGroup rgSex;
        @Bind(R.id.tv_year)
        TextView tvYear;
        @Bind(R.id.tv_month)
        TextView tvMonth;
        @Bind(R.id.tv_day)
        TextView tvDay;
        @Bind(R.id.rg_time_frame)
        RadioGroup rgTimeFrame;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_project)
        TextView tvProject;
        @Bind(R.id.ll_types)
        LinearLayout llTypes;
        @Bind(R.id.ll_projects)
        LinearLayout llProjects;

        public ViewHolder(View view) {
            super(view);
        }

        @OnClick(R.id.ll_choose_time1)
        public void choosetime() {
            chooseTime();
        }

        @OnClick(R.id.btn_reset)
        public void reset() {
            FilterPopupWindow.this.reset();
        }

        @OnClick(R.id.btn_submit)
        public void submit() {
            FilterPopupWindow.this.submit();
        }

        @OnClick(R.id.ll_types)
        public void showTypes() {
            onShowTypes();
        }

        @OnClick(R.id.ll_projects)
        public void showProjects() {
            onShowProjects();
        }
    }

    public interface OnFilterListener {
        void onFilter(FilterEntity entity);
    }

    /**
     * A field stays at its Java default when its control is empty; sex starts at -1, and
     * createFilterEntity always sets it.
     */
    public class FilterEntity {
        public double lowPrice;
        public double highPrice;
        public int sex = -1;
        public int year;
        public int month; // start by 1
        public int day; // start by 1
        public int timeFrame; // -1:none 0:morning 1:afternoon 2:evening
        public ProjectType projectType;
        public Project project;
    }

    /**
     * Used only when no category list was given, and the results reach the menus only through
     * setTypes or setProjects on this window.
     */
    public interface DataProvider {
        void onGetTypes();

        void onGetProjects(ProjectType projectType);
    }
}
