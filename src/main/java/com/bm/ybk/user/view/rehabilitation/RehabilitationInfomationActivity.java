/*
 * Shows a paged list of technicians of one kind, chosen by the "type" intent extra, with a keyword
 * search, a sort popup and a two-level project popup. Every list request goes through the
 * presenter's requestRehabilitationInfoListData with the kind, the saved city id and one of three
 * filters. Refresh and load-more pick the filter in a fixed order: search text first, then
 * currentProjuctId, then the sort index currentPosition. Choosing a sort clears the project id and
 * search text, and choosing a project clears the search text, so the last choice decides what
 * later pages load.
 */
package com.bm.ybk.user.view.rehabilitation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.SelectedAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.DialogBean;
import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.model.bean.TechnicianConsult;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.RehabilitationInfomationPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.appointment.UploadReportActivity;
import com.bm.ybk.user.view.interfaces.RehabilitationInfomationView;
import com.bm.ybk.user.view.recovery.ServerDetailActivity;
import com.bm.ybk.user.widget.FilterPopupWindow;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.TechnicianListView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.ArrayList;
import java.util.List;

public class RehabilitationInfomationActivity extends BaseActivity<RehabilitationInfomationView, RehabilitationInfomationPresenter> implements RehabilitationInfomationView, PtrAutoLoadMoreLayout.RefreshLoadCallback, FilterPopupWindow.OnFilterListener, TechnicianListView.OnContentItemClickedListener {
	@Bind(R.id.nav)
	NavBar nav;
	@Bind(R.id.tv_all_ranking)
	TextView	 tvAllRanking;
	@Bind(R.id.tv_rinking)
	TextView	 tvRinking;
	@Bind(R.id.ll_selected_port)
	LinearLayout llSelectedPort; // 筛选
	@Bind(R.id.content)
	TechnicianListView content;
	@Bind(R.id.ll_top_selected)
	LinearLayout llTopSelected;

	/**
	 * Project id picked in the second popup; empty means no project filter. It is cleared when a
	 * sort is chosen.
	 */
	private String					   currentProjuctId	 = "";
	/**
	 * Either "recovery" or "masseur", set once in init and sent with every list request.
	 */
	private String					   type;
	private FilterPopupWindow		   window;
	private PopupWindow				   selectedPopupWindow;
	private PopupWindow				   selectedPopupWindow1;
	private SelectedAdapter			   adapter;
	private SelectedAdapter			   adapter1;
	private SelectedAdapter			   adapter2;
	private List<DialogBean>		   listData1	 = new ArrayList<>();
	private List<DialogBean>		   listData2	 = new ArrayList<>();
	private List<DialogBean>		   listData	 = new ArrayList<>();
	/**
	 * Majors and their projects as last delivered by renderProjectTypes; read by the project popup
	 * only when it is first built.
	 */
	private List<ProjectType>		   types;
	private String[]				   listTitle	 = {"综合排序", "价格由低到高", "价格由高到底", "咨询次数优先", "评价优先",};
	/**
	 * Index into listTitle of the chosen sort; 0 until the user picks another. consultSortRequest
	 * switches on it.
	 */
	private int						   currentPosition;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_rehabilitation_info;
	}

	public static Intent getLaunchIntent(Context context, int type) {
		return new Intent(context, RehabilitationInfomationActivity.class).putExtra("type", type);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		nav.showRightText(R.string.action_search, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty search box only shows a toast and sends no request.
				if (!ValidationUtil.validateStringNotNull(nav.getSearchTexts())) {
					ToastMgr.show("请输入关键字");
				} else {
					presenter.requestRehabilitationInfoListData("", "", "", "", "", "", "", "", type, "", "", nav.getSearchTexts(), PreferencesHelper.getData("CITYS", City.class).id + "", true);
				}
			}
		});
		nav.showEditSearch();
		content.getPrtLayout().setRefreshLoadCallback(this);
		content.setOnContentItemClickedListener(this);
		// Extra 3 gives "recovery"; any other value, including a missing extra, gives "masseur".
		if (getIntent().getIntExtra("type", 0) == 3) {
			type = "recovery";
		} else {
			type = "masseur";
		}
		// First page with no keyword, project or sort, requested as a refresh.
		presenter.requestRehabilitationInfoListData("", "", "", "", "", "", "", "", type, "", "", "", PreferencesHelper.getData("CITYS", City.class).id + "", true);
	}

	@Override
	protected RehabilitationInfomationPresenter createPresenter() {
		return new RehabilitationInfomationPresenter();
	}

	@Override
	public void renderRehabilitationInfomationView(boolean refresh, List<TechnicianConsult> listData) {
		content.renderProjectData(refresh, listData);
	}

	@Override
	public void renderProjectTypes(List<ProjectType> types) {
		this.types = types;
		showSelectedDialog(1);
	}

	@Override
	public void tokenError() {
		AuthorityContext.getContext().loggedOut();
		UserHelper.clearUserInfo(User.class);
		startActivity(LoginActivity.getLaunchedIntent(RehabilitationInfomationActivity.this));
		finish();
	}

	@Override
	public void onLoadingCompleted() {
		content.getPrtLayout().complete();
	}

	@Override
	public void onAllPageLoaded() {
		// Turns load-more off once the last page has arrived; onRefreshing turns it back on.
		content.getPrtLayout().disableLoading();
	}

	@Override
	public void showLoading() {
		content.getPrtLayout().setRefreshing();
	}

	@Override
	public void hideLoading() {
		content.getPrtLayout().complete();
	}


	@Override
	public void onLoading(PtrFrameLayout frame) {
		// Next page uses the same filter as the current list: a keyword wins over a project id,
		// which wins over the sort.
		if (ValidationUtil.validateStringNotNull(nav.getSearchTexts())) {
			presenter.requestRehabilitationInfoListData("", "", "", "", "", "", "", "", type, "", "", nav.getSearchTexts(), PreferencesHelper.getData("CITYS", City.class).id + "", false);
		} else if (ValidationUtil.validateStringNotNull(currentProjuctId)) {
			presenter.requestRehabilitationInfoListData(currentProjuctId, "", "", "", "", "", "", "", type, "", "", "", PreferencesHelper.getData("CITYS", City.class).id + "", false);
		} else {
			consultSortRequest(false);
		}
	}

	@Override
	public void onRefreshing(PtrFrameLayout frame) {
		// Only a refresh the user pulls sends a request; an automatic refresh does nothing here.
		if (!frame.isAutoRefresh()) {
			// Re-enables load-more that onAllPageLoaded may have turned off, since the list starts
			// again from the first page.
			content.getPrtLayout().enableLoading();
			if (ValidationUtil.validateStringNotNull(nav.getSearchTexts())) {
				presenter.requestRehabilitationInfoListData("", "", "", "", "", "", "", "", type, "", "", nav.getSearchTexts(), PreferencesHelper.getData("CITYS", City.class).id + "", true);
			} else if (ValidationUtil.validateStringNotNull(currentProjuctId)) {
				presenter.requestRehabilitationInfoListData(currentProjuctId, "", "", "", "", "", "", "", type, "", "", "", PreferencesHelper.getData("CITYS", City.class).id + "", true);
			} else {
				consultSortRequest(true);
			}
		}
	}

	@OnClick(R.id.tv_all_ranking)
	public void allRanking() {
		tvRinking.setTextColor(getResources().getColor(R.color.text_color_main));
		tvAllRanking.setTextColor(getResources().getColor(R.color.main));
		showSelectedDialog(0);
	}

	/**
	 * The parameter shadows the type field: 0 opens the sort popup, any other value the project
	 * popup. Each popup is built and filled only on its first call and then kept, so later calls
	 * show it again with its earlier selection.
	 */
	public void showSelectedDialog(final int type) {
		if (type == 0) {
			View view = LayoutInflater.from(this).inflate(R.layout.item_popup_theme_selected, null);
			final ListView listView = (ListView) view.findViewById(R.id.listView);
			if (selectedPopupWindow == null) {
				initListView(listView);
				initSelectedPopupWindowView(view, 0);
			} else {
				selectedPopupWindow.showAsDropDown(llTopSelected);
			}
		} else {
			View view = LayoutInflater.from(this).inflate(R.layout.item_popup_theme_selected_two, null);
			final ListView listView = (ListView) view.findViewById(R.id.listView);
			final ListView listViewItem = (ListView) view.findViewById(R.id.listView_item);
			if (selectedPopupWindow1 == null) {
				initTwoListView(listView, listViewItem);
				initSelectedPopupWindowView(view, 1);
			} else {
				selectedPopupWindow1.showAsDropDown(llTopSelected);
			}
		}
	}

	/**
	 * DialogBean.type marks selection here: 1 for the chosen row, 0 for the others.
	 */
	public void initListView(ListView listView) {
		adapter = new SelectedAdapter(this, listData, 0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// currentPosition is stored before the check below, so tapping the already chosen
				// row leaves the popup open and sends no request.
				currentPosition = position;
				if (listData.get(position).type == 1) {
					return;
				}
				for (int i1 = 0; i1 < listData.size(); i1++) {
					listData.get(i1).type = 0;
					if (position == i1) {
						listData.get(position).type = 1;
					}
				}
				adapter.notifyDataSetChanged();
				selectedPopupWindow.dismiss();
				// A sort replaces any project filter; consultSortRequest also clears the search
				// text.
				currentProjuctId = "";
				consultSortRequest(true);
			}
		});
		initData();
	}

	/**
	 * Maps the sort index to one argument slot: index 1 sends "asc" and index 2 "desc" in the
	 * eighth slot, index 3 "desc" in the seventh, index 4 "desc" in the sixth, and index 0 sends
	 * no ordering. Any other index sends nothing.
	 */
	public void consultSortRequest(boolean refresh) {
		// Clearing the search text keeps later loads on the sort path instead of the keyword path.
		nav.setSearchTextsNull();
		switch (currentPosition) {
			case 0:
				presenter.requestRehabilitationInfoListData("", "", "", "", "", "", "", "", type, "", "", "", PreferencesHelper.getData("CITYS", City.class).id + "", refresh);
				break;
			case 1:
				presenter.requestRehabilitationInfoListData("", "", "", "", "", "", "", "asc", type, "", "", "", PreferencesHelper.getData("CITYS", City.class).id + "", refresh);
				break;
			case 2:
				presenter.requestRehabilitationInfoListData("", "", "", "", "", "", "", "desc", type, "", "", "", PreferencesHelper.getData("CITYS", City.class).id + "", refresh);
				break;
			case 3:
				presenter.requestRehabilitationInfoListData("", "", "", "", "", "", "desc", "", type, "", "", "", PreferencesHelper.getData("CITYS", City.class).id + "", refresh);
				break;
			case 4:
				presenter.requestRehabilitationInfoListData("", "", "", "", "", "desc", "", "", type, "", "", "", PreferencesHelper.getData("CITYS", City.class).id + "", refresh);
				break;
		}
	}

	/**
	 * Left list holds the majors, right list the projects of the chosen major; a request is sent
	 * only when a project on the right is tapped.
	 */
	public void initTwoListView(ListView listView1, ListView listView2) {
		adapter1 = new SelectedAdapter(this, listData1, 1);
		adapter2 = new SelectedAdapter(this, listData2, 2);
		listView1.setAdapter(adapter1);
		listView2.setAdapter(adapter2);
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Re-tapping the chosen major does nothing, so the right list keeps its current
				// selection.
				if (listData1.get(position).type == 1) {
					return;
				}
				for (int i = 0; i < listData1.size(); i++) {
					if (position == i) {
						listData1.get(position).type = 1;
					} else {
						listData1.get(i).type = 0;
					}
				}
				// The right list is rebuilt from the tapped major's projects with none selected; a
				// null or empty project list leaves it empty.
				listData2.clear();
				if (types.get(position).projectList != null && types.get(position).projectList.size() > 0) {
					for (int i = 0; i < types.get(position).projectList.size(); i++) {
						DialogBean bean2 = new DialogBean();
						bean2.type = 0;
						bean2.title = types.get(position).projectList.get(i).projectName;
						bean2.id = types.get(position).projectList.get(i).projectId;
						listData2.add(bean2);
					}
				}
				adapter1.notifyDataSetChanged();
				adapter2.notifyDataSetChanged();
			}
		});
		listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Unlike the left list, tapping the chosen project again still closes the popup
				// and sends the request below.
				if (listData2.get(position).type == 1) {
				} else {
					for (int i = 0; i < listData2.size(); i++) {
						if (position == i) {
							listData2.get(position).type = 1;
						} else {
							listData2.get(i).type = 0;
						}
					}
					adapter2.notifyDataSetChanged();
				}
				selectedPopupWindow1.dismiss();
				// Appending "" turns the id into a string whatever its declared type.
				currentProjuctId = listData2.get(position).id + "";
				nav.setSearchTextsNull();
				presenter.requestRehabilitationInfoListData(currentProjuctId, "", "", "", "", "", "", "", type, "", "", "", PreferencesHelper.getData("CITYS", City.class).id + "", true);
			}
		});
		initTwoData();
	}

	/**
	 * Builds one row per listTitle entry with the first marked, matching currentPosition's
	 * starting value of 0.
	 */
	public void initData() {
		for (int i = 0; i < listTitle.length; i++) {
			DialogBean bean = new DialogBean();
			if (i == 0) {
				bean.type = 1;
			} else {
				bean.type = 0;
			}
			bean.title = listTitle[i];
			listData.add(bean);
		}
		// listData already belongs to adapter, so adding rows and notifying shows them without a
		// new adapter.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Marks the first major and fills the right list from its projects; an empty types list leaves
	 * both lists empty.
	 */
	public void initTwoData() {
		for (int i = 0; i < types.size(); i++) {
			DialogBean bean1 = new DialogBean();
			if (i == 0) {
				bean1.type = 1;
			} else {
				bean1.type = 0;
			}
			bean1.title = types.get(i).majorName;
			listData1.add(bean1);
		}
		if (types.size() > 0 && types.get(0).projectList != null && types.get(0).projectList.size() > 0) {
			for (int i = 0; i < types.get(0).projectList.size(); i++) {
				DialogBean bean2 = new DialogBean();
				bean2.type = 0;
				bean2.title = types.get(0).projectList.get(i).projectName;
				bean2.id = types.get(0).projectList.get(i).projectId;
				listData2.add(bean2);
			}
		}
		adapter1.notifyDataSetChanged();
		adapter2.notifyDataSetChanged();
	}

	/**
	 * Both popups take the width of llTopSelected and drop down below it. The transparent
	 * background together with outside-touchable lets a tap outside close the popup, and focusable
	 * lets it take key input such as back.
	 */
	public void initSelectedPopupWindowView(View view, int type) {
		if (type == 0) {
			selectedPopupWindow = new PopupWindow(view, llTopSelected.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
			ColorDrawable dw = new ColorDrawable(0x00000000);
			selectedPopupWindow.setBackgroundDrawable(dw);
			selectedPopupWindow.setFocusable(true);
			selectedPopupWindow.setTouchable(true);
			selectedPopupWindow.setOutsideTouchable(true);
			selectedPopupWindow.showAsDropDown(llTopSelected);
		} else {
			selectedPopupWindow1 = new PopupWindow(view, llTopSelected.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
			ColorDrawable dw = new ColorDrawable(0x00000000);
			selectedPopupWindow1.setBackgroundDrawable(dw);
			selectedPopupWindow1.setFocusable(true);
			selectedPopupWindow1.setTouchable(true);
			selectedPopupWindow1.setOutsideTouchable(true);
			selectedPopupWindow1.showAsDropDown(llTopSelected);
		}

	}

	@OnClick(R.id.ll_selected_port)
	public void filter() {
		tvRinking.setTextColor(getResources().getColor(R.color.main));
		tvAllRanking.setTextColor(getResources().getColor(R.color.text_color_main));
		presenter.getProjectTypes(getType());
	}

	public String getType() {
		// Same mapping as init: 3 gives "recovery", anything else "masseur".
		return getIntent().getIntExtra("type", 0) == 3 ? "recovery" : "masseur";
	}

	@Override
	public void onFilter(FilterPopupWindow.FilterEntity filter) {
	}

	@OnClick(R.id.tv_free_answer)
	public void freeAnswer() {
		// Without a saved user the login screen opens instead of the report upload.
		if (UserHelper.getSavedUser() == null) {
			startActivity(LoginActivity.getLaunchedIntent(this));
		} else {
			startActivity(UploadReportActivity.getLaunchIntent(this, 5, null, getChatType(), "", "-1"));
		}
	}

	public String getChatType() {
		// Unlike getType, only 4 gives "masseur"; any value other than 3 or 4 gives an empty
		// string.
		return getIntent().getIntExtra("type", 0) == 3 ? "recovery" : (getIntent().getIntExtra("type", 0) == 4 ? "masseur" : "");
	}

	@Override
	public void onContentItemClicked(AdapterView<?> parent, View view, int position) {
		// The tapped row's TechnicianConsult id is passed on to the detail screen.
		startActivity(ServerDetailActivity.getLaunchIntent(this, 1, ((TechnicianConsult) parent.getAdapter().getItem(position)).id, ""));
	}
}
