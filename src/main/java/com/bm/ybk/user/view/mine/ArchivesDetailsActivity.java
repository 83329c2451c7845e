/*
 * Shows one rehabilitation archive: init reads the archive bean from the launch intent and asks
 * the presenter for its details by id. When the view callback getArchivesDetails receives the
 * details bean, it fills the text rows. It relabels the problem rows to fit the cure type, then
 * lays the images out in up to three rows. Tapping an image opens the zoom viewer at that image's
 * index over the full URL list. tokenError logs the user out and sends them to the login screen.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.model.bean.UserArchivesBean;
import com.bm.ybk.user.model.bean.UserArchivesDetailsBean;
import com.bm.ybk.user.presenter.ArchivesDetailsPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.ArchivesDetailsView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.views.zoom.MultiZoomImageActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 康复档案详情
 */
public class ArchivesDetailsActivity extends BaseActivity<ArchivesDetailsView, ArchivesDetailsPresenter> implements ArchivesDetailsView {
    @Bind(R.id.nav_bar)
    NavBar navBar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_evaluate)
    TextView tvEvaluate;
    @Bind(R.id.tv_summary)
    TextView tvSummary;
    @Bind(R.id.tv_purpose)
    TextView tvPurpose;
    @Bind(R.id.tv_achieved)
    TextView tvAchieved;
    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.tv_suggestion)
    TextView tvSuggestion;
    /**
     * Rows one to ten are label/value pairs whose label text is chosen per cure type in
     * getArchivesDetails; rows seven to ten and separators six to nine are only made visible by
     * some branches.
     */
    @Bind(R.id.tv_lable_one)
    TextView tvLableOne;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_lable_two)
    TextView tvLableTwo;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.tv_lable_three)
    TextView tvLableThree;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.tv_lable_four)
    TextView tvLableFour;
    @Bind(R.id.tv_four)
    TextView tvFour;
    @Bind(R.id.tv_lable_five)
    TextView tvLableFive;
    @Bind(R.id.tv_five)
    TextView tvFive;
    @Bind(R.id.tv_lable_six)
    TextView tvLableSix;
    @Bind(R.id.tv_six)
    TextView tvSix;
    @Bind(R.id.view_six)
    View viewSix;
    @Bind(R.id.tv_lable_serven)
    TextView tvLableServen;
    @Bind(R.id.tv_serven)
    TextView tvServen;
    @Bind(R.id.view_serven)
    View viewServen;
    @Bind(R.id.tv_lable_eight)
    TextView tvLableEight;
    @Bind(R.id.tv_eight)
    TextView tvEight;
    @Bind(R.id.view_eight)
    View viewEight;
    @Bind(R.id.tv_lable_nine)
    TextView tvLableNine;
    @Bind(R.id.tv_nine)
    TextView tvNine;
    @Bind(R.id.view_nine)
    View viewNine;
    @Bind(R.id.tv_lable_ten)
    TextView tvLableTen;
    @Bind(R.id.tv_ten)
    TextView tvTen;
    @Bind(R.id.ll_one)
    LinearLayout llOne;
    @Bind(R.id.ll_two)
    LinearLayout llTwo;
    @Bind(R.id.ll_three)
    LinearLayout llThree;
    /**
     * Raw image paths taken from the details bean; null until getArchivesDetails runs, and read by
     * both loadPhoto and getImagePath.
     */
    private List<String> imageList;
    /**
     * Archive id as a string, e.g. archivesId 42 becomes "42", passed to the presenter.
     */
    public String itemId;
    /**
     * Intent extra key; it carries the whole UserArchivesBean, not just an id.
     */
    public static final String ARCHIVES_ID = "archives_id";

    /**
     * The bean is stored as a Serializable extra because init reads it back with
     * getSerializableExtra and casts it to UserArchivesBean.
     */
    public static Intent getLaunchIntent(Context context, UserArchivesBean bean) {
        Intent intent = new Intent(context, ArchivesDetailsActivity.class);
        intent.putExtra(ARCHIVES_ID, bean);
        return intent;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_archives_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        navBar.setTitle("康复档案");
        // If the extra is absent the cast yields null and the next line throws a
        // NullPointerException.
        UserArchivesBean userArchivesBean = (UserArchivesBean) getIntent().getSerializableExtra(ARCHIVES_ID);
        // Appending "" turns the id into a string whatever its numeric type.
        itemId = userArchivesBean.archivesId + "";
        presenter.getArchivesDetails(itemId);
    }

    /**
     * 加载图片
     */
    private void loadPhoto() {
        // A null or empty list adds no image views at all.
        if (imageList == null || imageList.size() <= 0) {
            return;
        }
        // Images fill rows of three: indices 0–2 go to llOne, 3–5 to llTwo, and every index from 6
        // on goes to llThree. For example, 5 images give 3 + 2, and 8 give 3 + 3 + 2.
        if (imageList.size() <= 3) {
            for (int i = 0; i < imageList.size(); i++) {
                ImageView imageView = new ImageView(this);
                // 10 px padding on each side separates images within a row.
                imageView.setPadding(10, 0, 10, 0);
                // Each listener keeps its own index so the zoom viewer opens on the tapped image.
                imageView.setOnClickListener(new ImageOnClickListener(i));
                // Each image is resized to a square of (screen width − 60) / 3; on a 1080 px wide
                // screen that is 340 × 340.
                Picasso.with(this)
                        .load(ValidationUtil.getPicUrl(imageList.get(i)))
                        .resize((DisplayUtil.getScreenDispaly(this)[0] - 60) / 3, (DisplayUtil.getScreenDispaly(this)[0] - 60) / 3)
                        .into(imageView);
                // Rows are never cleared here, so each call appends further views after any
                // already present.
                llOne.addView(imageView);
            }
        } else if (3 < imageList.size() && imageList.size() <= 6) {
            for (int i = 0; i < 3; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setOnClickListener(new ImageOnClickListener(i));
                imageView.setPadding(10, 0, 10, 0);
                Picasso.with(this)
                        .load(ValidationUtil.getPicUrl(imageList.get(i)))
                        .resize((DisplayUtil.getScreenDispaly(this)[0] - 60) / 3, (DisplayUtil.getScreenDispaly(this)[0] - 60) / 3)
                        .into(imageView);
                llOne.addView(imageView);
            }
            for (int i = 3; i < imageList.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setOnClickListener(new ImageOnClickListener(i));
                imageView.setPadding(10, 0, 10, 0);
                Picasso.with(this)
                        .load(ValidationUtil.getPicUrl(imageList.get(i)))
                        .resize((DisplayUtil.getScreenDispaly(this)[0] - 60) / 3, (DisplayUtil.getScreenDispaly(this)[0] - 60) / 3)
                        .into(imageView);
                llTwo.addView(imageView);
            }
        } else {
            for (int i = 0; i < 3; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setOnClickListener(new ImageOnClickListener(i));
                imageView.setPadding(10, 0, 10, 0);
                Picasso.with(this)
                        .load(ValidationUtil.getPicUrl(imageList.get(i)))
                        .resize((DisplayUtil.getScreenDispaly(this)[0] - 60) / 3, (DisplayUtil.getScreenDispaly(this)[0] - 60) / 3)
                        .into(imageView);
                llOne.addView(imageView);
            }
            for (int i = 3; i < 6; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setOnClickListener(new ImageOnClickListener(i));
                imageView.setPadding(10, 0, 10, 0);
                Picasso.with(this)
                        .load(ValidationUtil.getPicUrl(imageList.get(i)))
                        .resize((DisplayUtil.getScreenDispaly(this)[0] - 60) / 3, (DisplayUtil.getScreenDispaly(this)[0] - 60) / 3)
                        .into(imageView);
                llTwo.addView(imageView);
            }
            // There is no upper bound in this loop, so with 10 images llThree holds four views.
            for (int i = 6; i < imageList.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setOnClickListener(new ImageOnClickListener(i));
                imageView.setPadding(10, 0, 10, 0);
                Picasso.with(this)
                        .load(ValidationUtil.getPicUrl(imageList.get(i)))
                        .resize((DisplayUtil.getScreenDispaly(this)[0] - 60) / 3, (DisplayUtil.getScreenDispaly(this)[0] - 60) / 3)
                        .into(imageView);
                llThree.addView(imageView);
            }
        }
    }

    /**
     * Click handler for one displayed image, bound to its position in imageList.
     */
    private final class ImageOnClickListener implements View.OnClickListener {
        public int position;

        public ImageOnClickListener(int i) {
            position = i;
        }

        @Override
        public void onClick(View view) {
            // A fresh URL list is built on every click and passed with the position, so the viewer
            // can page through all images.
            startActivity(MultiZoomImageActivity.getLaunchIntent(ArchivesDetailsActivity.this, getImagePath(), position));
        }
    }
    /**
     * Maps each stored path through ValidationUtil.getPicUrl, the same conversion loadPhoto uses,
     * so list indices match the displayed images. It needs imageList to be non-null; image views,
     * and so clicks, exist only when the list is non-empty.
     */
    public List<String> getImagePath(){
        List<String> imageLists=new ArrayList<>();
        for (int i=0;i<imageList.size();i++){
            imageLists.add(ValidationUtil.getPicUrl(imageList.get(i)));
        }
        return imageLists;
    }

    @Override
    protected ArchivesDetailsPresenter createPresenter() {
        return new ArchivesDetailsPresenter();
    }

    @Override
    public void getArchivesDetails(UserArchivesDetailsBean bean) {
        imageList=bean.imgs;
        tvName.setText(bean.name);
        tvAge.setText(bean.age);
        tvBirthday.setText(bean.birthday);
        // Only "0" shows 女; any other value, including null, shows 男.
        if ("0".equals(bean.sex)) {
            tvSex.setText("女");
        } else {
            tvSex.setText("男");
        }
        // A null cureType makes the switch in getProjuctType throw a NullPointerException; an
        // unknown type yields an empty label.
        tvEvaluate.setText(getProjuctType(bean.cureType));
        tvSummary.setText(bean.illnessDigest);
        tvPurpose.setText(bean.recoveryPurpose);
        tvAchieved.setText(bean.recoveryProgress);
        tvQuestion.setText(bean.outstandingIssues);
        tvSuggestion.setText(bean.suggestion);
        // Each matched branch reads bean.problem, so it must be non-null for ST, PT, OT, Cognition
        // and SIT. Rows one to six get labels and values; ST adds row seven, Cognition adds rows
        // seven to ten, and SIT hides row five. An unmatched type leaves the rows as the layout
        // defines them.
        if ("ST".equals(bean.cureType)) {
            tvLableOne.setText("呼吸方面：");
            tvOne.setText(bean.problem.breathe);
            tvLableTwo.setText("发生方面：");
            tvTwo.setText(bean.problem.phonation);
            tvLableThree.setText("共鸣方面：");
            tvThree.setText(bean.problem.resonance);
            tvLableFour.setText("构音方面：");
            tvFour.setText(bean.problem.dysarthria);
            tvLableFive.setText("口部运动：");
            tvFive.setText(bean.problem.mouth);
            tvLableSix.setText("语言方面：");
            tvSix.setText(bean.problem.language);
            // ST shows separator six and row seven but leaves separator seven unchanged.
            viewSix.setVisibility(View.VISIBLE);
            tvLableServen.setText("其他方面：");
            tvServen.setText(bean.problem.other);
            tvLableServen.setVisibility(View.VISIBLE);
            tvServen.setVisibility(View.VISIBLE);
        } else if ("PT".equals(bean.cureType)) {
            tvLableOne.setText("运动方面：");
            tvOne.setText(bean.problem.exercise);
            tvLableTwo.setText("感觉方面：");
            tvTwo.setText(bean.problem.sense);
            tvLableThree.setText("肌张力方面：");
            tvThree.setText(bean.problem.muscularTension);
            tvLableFour.setText("平衡力方面：");
            tvFour.setText(bean.problem.equilibrant);
            tvLableFive.setText("关节活动方面：");
            tvFive.setText(bean.problem.jointMotion);
            tvLableSix.setText("其他方面：：");
            tvSix.setText(bean.problem.other);
        } else if ("OT".equals(bean.cureType)) {
            tvLableOne.setText("运动方面：");
            tvOne.setText(bean.problem.exercise);
            tvLableTwo.setText("感觉方面：");
            tvTwo.setText(bean.problem.sense);
            tvLableThree.setText("肌张力方面：");
            tvThree.setText(bean.problem.muscularTension);
            tvLableFour.setText("手功能方面：");
            tvFour.setText(bean.problem.handFunction);
            tvLableFive.setText("日常生活：");
            tvFive.setText(bean.problem.dailyLife);
            tvLableSix.setText("其他方面：：");
            tvSix.setText(bean.problem.other);
        } else if ("Cognition".equals(bean.cureType)) {
            tvLableOne.setText("颜色方面：");
            tvOne.setText(bean.problem.colour);
            tvLableTwo.setText("形状方面：");
            tvTwo.setText(bean.problem.shape);
            tvLableThree.setText("物体的量：");
            tvThree.setText(bean.problem.measure);
            tvLableFour.setText("数概念：");
            tvFour.setText(bean.problem.numberConcept);
            tvLableFive.setText("时间概念：");
            tvFive.setText(bean.problem.timeConcept);
            tvLableSix.setText("空间方位概念：");
            tvSix.setText(bean.problem.dimensionalOrientation);
            viewSix.setVisibility(View.VISIBLE);
            tvLableServen.setText("注意力：");
            tvServen.setText(bean.problem.attention);
            tvLableServen.setVisibility(View.VISIBLE);
            tvServen.setVisibility(View.VISIBLE);
            viewServen.setVisibility(View.VISIBLE);
            tvLableEight.setText("观察力：");
            tvEight.setText(bean.problem.outsight);
            tvLableEight.setVisibility(View.VISIBLE);
            tvEight.setVisibility(View.VISIBLE);
            viewEight.setVisibility(View.VISIBLE);
            tvLableNine.setText("记忆力：");
            tvNine.setText(bean.problem.memory);
            tvLableNine.setVisibility(View.VISIBLE);
            tvNine.setVisibility(View.VISIBLE);
            viewNine.setVisibility(View.VISIBLE);
            tvLableTen.setText("其他方面：");
            tvTen.setText(bean.problem.other);
            tvLableTen.setVisibility(View.VISIBLE);
            tvTen.setVisibility(View.VISIBLE);
        } else if ("SIT".equals(bean.cureType)) {
            tvLableOne.setText("触觉防御方面：");
            tvOne.setText(bean.problem.tactileDefensiveness);
            tvLableTwo.setText("前庭平衡方面：");
            tvTwo.setText(bean.problem.vestibularBalance);
            tvLableThree.setText("立体感方面：");
            tvThree.setText(bean.problem.senseIdentity);
            tvLableFour.setText("学习能力方面：");
            tvFour.setText(bean.problem.learningAbility);
            // SIT has only four specific aspects plus "other", so row five is hidden rather than
            // left blank.
            tvLableFive.setVisibility(View.GONE);
            tvFive.setVisibility(View.GONE);
            tvLableSix.setText("其他方面：：");
            tvSix.setText(bean.problem.other);
        }
        // Images are laid out only after the text rows are filled, from the imageList set at the
        // top of this method.
        loadPhoto();
    }
    /**
     * 获取治疗类型名称
     */
    public String getProjuctType(String projuctType) {
        // Stays empty when no case matches, so unknown types show a blank label.
        String productName = "";
        // A switch on String compares with equals, and throws NullPointerException if projuctType
        // is null.
        switch (projuctType) {
            case "ST":
                productName = "语言治疗(ST)";
                break;
            case "PT":
                productName = "物理治疗(PT)";
                break;
            case "OT":
                productName = "作业治疗(OT)";
                break;
            case "Cognition":
                productName = "认知治疗(Cognition)";
                break;
            case "SIT":
                productName = "感统治疗(SenseSystem)";
                break;

        }
        return productName;
    }

    @Override
    public void tokenError() {
        // Clears the login state, then the stored user, then opens login. finish removes this
        // screen so Back cannot return to data that needs the expired token.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }
}
