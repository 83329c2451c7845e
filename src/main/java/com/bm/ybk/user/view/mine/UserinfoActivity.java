/*
 * Lets the user edit nickname, age, gender and header photo, starting from the copy held by
 * UserHelper and saving through UserinfoPresenter. The photo row opens a chooser whose camera or
 * gallery callback previews the picked image and keeps its file. The gender and age rows share one
 * list popup, and the type field tells onOk which text view to fill. The nav bar's right action
 * either uploads the new file or resubmits the saved header. The presenter answers through
 * updateSuccess, the render*Error methods or tokenError.
 */
package com.bm.ybk.user.view.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bm.ybk.common.widget.ChooseImagePopupWindow;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.UserinfoPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.UserinfoView;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.SelectedPopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.IMEUtil;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserinfoActivity extends BaseActivity<UserinfoView, UserinfoPresenter> implements UserinfoView, ChooseImagePopupWindow.OnTypeChosenListener, SelectedPopupWindow.Callback {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_user_header)
    ImageView ivUserHeader;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.ev_name)
    EditText evName;
    /**
     * Holds the photo picked on this screen and stays null until a camera or gallery pick
     * succeeds; while it is non-null, saving takes the upload path.
     */
    private File currrentImageFile = null;
    private ChooseImagePopupWindow window;
    private SelectedPopupWindow selectedPopupWindow;
    /**
     * Says which list the shared popup is showing, 0 for gender and 1 for age; it is set just
     * before the popup is shown and read back in onOk.
     */
    private int type;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, UserinfoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("个人信息");
        nav.showRightText(R.string.action_hold, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a fresh photo, the file is sent along with the name, age and gender text as
                // currently displayed.
                if (currrentImageFile != null) {
                    presenter.uploadReport(getText(evName), getText(tvAge), getText(tvGender), currrentImageFile);
                } else {
                    // No new photo picked: keep the already saved header image
                    if (ValidationUtil.validateStringNotNull(UserHelper.getSavedUser().headImg)) {
                        presenter.updateUserinfo(getText(evName), UserHelper.getSavedUser().headerImgRelativePath, getText(tvAge), getText(tvGender), UserHelper.getSavedUser().headImg);
                    } else {
                        // With neither a new file nor a saved header there is nothing to submit,
                        // so only a prompt to pick a photo is shown.
                        ToastMgr.show("请选择头像");
                    }
                }
            }
        });
        initUserInfo();
    }

    private void initUserInfo() {
        evName.setText(UserHelper.getSavedUser().nickName);
        // Appending an empty string turns the int age into text, so an age of 0 shows as "0".
        tvAge.setText(UserHelper.getSavedUser().age + "");
        // sex 1 and 0 map to the two labels that getListData offers; any other value leaves the
        // gender text as the layout set it.
        if (UserHelper.getSavedUser().sex == 1) {
            tvGender.setText("男");
        } else if (UserHelper.getSavedUser().sex == 0) {
            tvGender.setText("女");
        }
        if (UserHelper.getSavedUser().headImg != null) {
            // The header is resized to a square of this dimension, center-cropped and made oval,
            // with the default header image shown if loading fails.
            int size = (int) (getResources().getDimension(R.dimen.head_photo_margin));
            RequestCreator creator = Picasso.with(this)
                    .load(ValidationUtil.getPicUrl(UserHelper.getSavedUser().headImg))
                    .resize(size, size)
                    .error(R.mipmap.default_header)
                    .centerCrop()
                    .transform(new RoundedTransformationBuilder()
                            .oval(true)
                            .build());
            creator.into(ivUserHeader);
        }
    }

    @OnClick(R.id.rl_photo)
    public void rlPhoto() {
        // The chooser is built once and reused on later taps; the listener is set each time so
        // that onCamera or onGallery here receive the choice.
        if (window == null) {
            window = new ChooseImagePopupWindow(this);
        }
        window.setOnTypeChosenListener(this);
        window.showAtBottom(nav);
    }

    @Override
    protected UserinfoPresenter createPresenter() {
        return new UserinfoPresenter();
    }

    @Override
    public void onCamera() {
        // When a permission is missing, checkPermission only starts the request and returns false,
        // so the camera is not opened on this tap.
        if (checkPermission()) {
            GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                    // Only the first result is used: it is previewed from disk with Glide,
                    // skipping the disk cache, and the same path is kept as the file to upload on
                    // save.
                    int size = (int) getResources().getDimension(R.dimen.product_order_detail_header_height);
                    Glide.with(UserinfoActivity.this)
                            .load("file://" + resultList.get(0).getPhotoPath())
                            .placeholder(R.mipmap.default_header)
                            .error(R.mipmap.default_header)
                            .override(size, size)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
                            .into(ivUserHeader);
                    currrentImageFile = new File(resultList.get(0).getPhotoPath());
                }

                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * On API 23 and above, camera and external-storage write permission must both be granted
     * already; if either is missing, both are requested with request code 0 and false is returned.
     * Below API 23 this returns true without checking.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED ||
                    hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result decides the toast; it is the camera permission, given the order in
        // which checkPermission requests them.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ToastMgr.show("拍照权限已打开");
        } else {
            ToastMgr.show("权限被拒,请在设置页面打开拍照权限");
        }
    }

    @Override
    public void onGallery() {
        // Request code 1 opens the single-pick gallery; on success the photo is previewed and kept
        // exactly as in onCamera, and a failure leaves any earlier pick in place.
        GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                int size = (int) getResources().getDimension(R.dimen.product_order_detail_header_height);
                Glide.with(UserinfoActivity.this)
                        .load("file://" + resultList.get(0).getPhotoPath())
                        .placeholder(R.mipmap.default_header)
                        .error(R.mipmap.default_header)
                        .override(size, size)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        .into(ivUserHeader);
                currrentImageFile = new File(resultList.get(0).getPhotoPath());
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    @OnClick(R.id.rl_gender)
    public void rlGender() {
        IMEUtil.closeIME(evName, this);
        // Closes the keyboard left open by the nickname field, then marks the popup as the gender
        // list before filling it.
        type = 0;
        if (selectedPopupWindow == null) {
            selectedPopupWindow = new SelectedPopupWindow(this, this);
        }
        selectedPopupWindow.setData(getListData());
        selectedPopupWindow.showAtBottom(nav);
    }

    /**
     * Returns the label for sex 0 first, then the one for sex 1; these are the strings
     * initUserInfo and updateSuccess compare against.
     */
    public ArrayList<String> getListData() {
        ArrayList<String> list = new ArrayList<>();
        for (int x = 0; x < 2; x++) {
            if (x == 0) {
                String item = "女";
                list.add(item);
            } else {
                String item = "男";
                list.add(item);
            }
        }
        return list;
    }

    @OnClick(R.id.rl_age)
    public void rlAge() {
        IMEUtil.closeIME(evName, this);
        type = 1;
        if (selectedPopupWindow == null) {
            selectedPopupWindow = new SelectedPopupWindow(this, this);
        }
        selectedPopupWindow.setData(getListAgeData());
        selectedPopupWindow.showAtBottom(nav);
    }

    /**
     * Ages 1 through 99 as strings, so the popup never offers 0.
     */
    public ArrayList<String> getListAgeData() {
        ArrayList<String> list = new ArrayList<>();
        for (int x = 1; x < 100; x++) {
            String item = x + "";
            list.add(item);
        }
        return list;
    }

    @Override
    public void onOk(String area) {
        // Any type other than 0 fills the age view, so the chosen text goes to whichever row
        // opened the popup last.
        if (type == 0) {
            tvGender.setText(area);
        } else {
            tvAge.setText(area);
        }
    }

    @Override
    public void updateSuccess(String nickName, String headImg, String age, String sex, String relativePath) {
        // The saved user is updated in place with the values the presenter returned; parseInt
        // needs decimal text, e.g. "25" becomes 25.
        User user = UserHelper.getSavedUser();
        user.headImg = headImg;
        user.nickName = nickName;
        user.age = Integer.parseInt(age);
        user.headerImgRelativePath = relativePath;
        // A sex string matching neither label leaves the stored sex unchanged.
        if ("男".equals(sex)) {
            user.sex = 1;
        } else if ("女".equals(sex)) {
            user.sex = 0;
        }
        UserHelper.saveUser(user);
        showToast("保存成功");
        finish();
    }

    @Override
    public void renderNicknameError() {
        showToast("请填写昵称");
    }

    @Override
    public void renderAgeError() {
        showToast("请输入合法的年纪");
    }

    @Override
    public void renderGenserError() {
        showToast("请输入性别");
    }

    @Override
    public void renderHeadimageError() {
        showToast("请上传头像");
    }

    @Override
    public void tokenError() {
        // On a token error, the login state is cleared and the stored user removed before the
        // login screen is started and this one is closed.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

}
