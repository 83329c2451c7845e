/*
 * Lets the user pick images and send them in one of two modes. In the default mode the images are
 * uploaded as an assessment report, and the app then moves on to an appointment screen. When
 * launched with type 5, the screen instead submits a free consultation made of text plus optional
 * images. ChooseImageHelper drives the image grid and emits the slot position the user tapped;
 * that position opens a camera-or-gallery popup for the slot. The presenter performs the sends and
 * reports back through uploadSuccess, imageListNull or tokenError. Both init and uploadSuccess
 * read the launch extras written by getLaunchIntent.
 */
package com.bm.ybk.user.view.appointment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.common.util.ChooseImageHelper;
import com.bm.ybk.common.widget.ChooseImagePopupWindow;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.UploadReportPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.UploadReportView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.IMEUtil;
import com.corelibs.utils.ToastMgr;

import rx.functions.Action1;

public class UploadReportActivity extends BaseActivity<UploadReportView, UploadReportPresenter> implements UploadReportView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.gv_images)
    GridView gvImages;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    /**
     * Holds the chosen images. The grid, the camera and gallery callbacks, and both submit paths
     * all read from this one list.
     */
    private ChooseImageHelper helper;
    /**
     * Created on the first slot tap and reused after that.
     */
    private ChooseImagePopupWindow window;

    /**
     * @param type  5 免费咨询
     * @param project 预约的项目
     * @param consultType 免费咨询类型
     * @param shopId 预约的商家id
     * @param appointmentId 预约信息id
     */
    public static Intent getLaunchIntent(Context context, int type, Project project, String consultType, String shopId, String appointmentId) {
        // init and uploadSuccess read these keys back. uploadSuccess retrieves project with
        // getSerializableExtra and casts it, so the Project passed here must travel as a
        // Serializable.
        return new Intent(context, UploadReportActivity.class)
                .putExtra("type", type)
                .putExtra("project", project)
                .putExtra("consultType", consultType)
                .putExtra("shopId", shopId)
                .putExtra("appointmentId", appointmentId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_report;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(R.string.upload);
        helper = new ChooseImageHelper(9, gvImages, R.layout.item_choose_image);
        helper.toObservable().subscribe(new Action1<Integer>() {
            @Override
            public void call(final Integer position) {
                if (window == null) {
                    window = new ChooseImagePopupWindow(UploadReportActivity.this);
                }
                // The listener is replaced on every tap so that its callbacks capture the slot
                // position of the latest tap.
                window.setOnTypeChosenListener(new ChooseImagePopupWindow.OnTypeChosenListener() {
                    @Override
                    public void onCamera() {
                        // The camera opens only when permissions are already held. Otherwise
                        // checkPermission requests them and this tap does nothing, so the user has
                        // to tap the slot again after granting.
                        if(checkPermission()){
                            helper.openCamera(position);
                        }
                    }

                    @Override
                    public void onGallery() {
                        helper.openGallery(position);
                    }
                });
                window.showAtBottom(nav);
            }
        });
        // If the extra is missing this reads 0, so only an explicit type 5 switches the screen
        // into consultation mode.
        int type = getIntent().getIntExtra("type", 0);
        // Consultation mode shows the notice and the text box, hides the bottom button, and moves
        // submission to the nav bar's right-hand text.
        if (type == 5) {
            tvNotice.setVisibility(View.VISIBLE);
            nav.setTitle(R.string.upload_chat);
            etContent.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
            nav.showRightText(R.string.comment_commit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The trimmed text must pass validateStringNotNull before anything is sent. If
                    // it fails, a toast asks the user to describe their problem.
                    if (ValidationUtil.validateStringNotNull(etContent.getText().toString().trim())) {
                        // A user who is not logged in is sent to login and nothing is submitted,
                        // so they must tap commit again on return.
                        if (UserHelper.getSavedUser() == null) {
                            startActivity(LoginActivity.getLaunchedIntent(UploadReportActivity.this));
                        } else if (helper.getChosenImages() != null && helper.getChosenImages().size() > 0) {
                            presenter.uploadReport(helper.getChosenImages(), "freeConsult", etContent.getText().toString().trim(),getIntent().getStringExtra("consultType"));
                        } else {
                            presenter.sumbitFreeChat(null, etContent.getText().toString().trim(),getIntent().getStringExtra("consultType"));
                        }
                    } else {
                        ToastMgr.show("请描述你的问题..");
                    }
                }
            });
        }

    }

    /**
     * 相机权限检测
     */
    public boolean checkPermission(){
        // Below API 21 this returns true without checking anything. From API 21 up, camera and
        // external-storage write must both be granted. If either is missing, both are requested
        // with request code 0 and false is returned.
        boolean flag = true;
        if(Build.VERSION.SDK_INT >= 21){
            int cameraPermission = ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA);
            int writeStoragePermission = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if(cameraPermission!= PackageManager.PERMISSION_GRANTED || writeStoragePermission!=PackageManager.PERMISSION_GRANTED ){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                flag = false;
            }

        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is read, and it belongs to CAMERA, the first permission requested.
        // This just shows a toast; the camera is not reopened.
        if(grantResults[0]== PackageManager.PERMISSION_GRANTED){
            //拥有权限/已打开权限
            ToastMgr.show("拍照权限已打开");
        }else{
            //权限被拒
            ToastMgr.show("权限被拒,请在设置页面打开拍照权限");
        }
    }

    @Override
    protected UploadReportPresenter createPresenter() {
        return new UploadReportPresenter();
    }

    @OnClick(R.id.btn_ok)
    public void submit() {
        // Assessment path. The images go up tagged "assess", with empty content and an empty
        // consult type.
        presenter.uploadReport(helper.getChosenImages(), "assess", "","");
    }

    @Override
    public void uploadSuccess(String reportIds) {
        // 免费咨询返回结果
        int type = getIntent().getIntExtra("type", 0);
        // In consultation mode there is no next screen: a dialog is shown and the activity
        // finishes once it is dismissed. The return skips the appointment navigation below.
        if (type == 5) {
            new MaterialDialog.Builder(UploadReportActivity.this)
                    .title(R.string.dialog_title)
                    .content(R.string.dialog_order_conent_chat)
                    .positiveText(R.string.dialog_true)
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            UploadReportActivity.this.finish();
                        }
                    }).show();
            return;
        }
        // 根据是否有商家id跳转
        if (ValidationUtil.validateStringNotNull(getIntent().getStringExtra("shopId"))) {
            startActivity(AppointInfoOutActivity.getLaunchIntent(this,
                    getIntent().getIntExtra("type", 0),
                    "test",
                    (Project) getIntent().getSerializableExtra("project"),
                    ((Project) getIntent().getSerializableExtra("project")).projectId,
                    getIntent().getStringExtra("shopId"),
                    reportIds));
        } else {
            startActivity(AppointmentInfoActivity.getLaunchIntent(this,
                    (Project) getIntent().getSerializableExtra("project"),
                    AppointmentInfoActivity.ProjectType.RECOVERY_TEST,
                    getIntent().getStringExtra("appointmentId"),
                    reportIds));
        }
        // Finishing removes this screen, so pressing back from the next screen skips it.
        finish();
    }

    @Override
    public void imageListNull() {
        ToastMgr.show("请选择图片");
    }

    @Override
    public void tokenError() {
        // On a token error the user is logged out, the saved User is cleared, and login is opened
        // in place of this screen.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard from the content box whenever the screen loses the foreground.
        IMEUtil.closeIME(etContent,this);
    }
}
