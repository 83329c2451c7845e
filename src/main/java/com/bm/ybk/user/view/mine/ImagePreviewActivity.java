/*
 * Shows the user's avatar full size and lets them replace it with a photo from the camera or the
 * gallery, then upload it. init loads the image URL passed in the intent. The nav bar's right text
 * opens a chooser popup, and its onCamera and onGallery callbacks show the picked photo and keep
 * its file in currrentImageFile. That field decides how leaving works: with a picked file, both
 * the nav back button and the hardware Back key ask in a dialog whether to upload or to leave.
 * Without a picked file, both just finish. updateSuccess reports a finished upload and closes the
 * screen; the other view callbacks do nothing here.
 */
package com.bm.ybk.user.view.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bm.ybk.common.util.DialogHelp;
import com.bm.ybk.common.widget.ChooseImagePopupWindow;
import com.bm.ybk.user.R;
import com.bm.ybk.user.presenter.UserinfoPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.UserinfoView;
import com.bm.ybk.user.widget.NavBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity<UserinfoView, UserinfoPresenter> implements ChooseImagePopupWindow.OnTypeChosenListener, UserinfoView {
    @Bind(R.id.nav)
    NavBar navBar;
    @Bind(R.id.iv_header_center)
    ImageView ivHeaderCenter;
    private ChooseImagePopupWindow window;
    /**
     * Null until a photo is picked. A non-null value is an avatar that has not been uploaded yet,
     * and both back handlers test for it.
     */
    private File currrentImageFile = null;

    @Override
    protected int getLayoutId() {
        return R.layout.pic_preview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        navBar.setTitle("头像");
        // Loads nothing when the imageUrl extra fails ValidationUtil's check, leaving
        // ivHeaderCenter as the layout set it.
        if (ValidationUtil.validateStringNotNull(getIntent().getStringExtra("imageUrl"))) {
            // Picasso resizes to 1080x1080, center-crops, rounds the image, and shows
            // default_header_look if the load fails.
            RequestCreator creator = Picasso.with(this).load(getIntent().getStringExtra("imageUrl")).resize(1080, 1080).error(R.mipmap.default_header_look).centerCrop().transform(new RoundedTransformationBuilder().build());
            creator.into(ivHeaderCenter);
        }
        navBar.showRightText(R.string.write, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the first tap and reused after that.
                if (window == null)
                    window = new ChooseImagePopupWindow(ImagePreviewActivity.this);
                window.setOnTypeChosenListener(ImagePreviewActivity.this);
                window.showAtBottom(navBar);
            }
        });

        navBar.setOnBackClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currrentImageFile != null)
                    DialogHelp.getInstance().nornalTrueAndCancelDialog(ImagePreviewActivity.this, R.string.dialog_msg_notice,
                            R.string.dialog_msg_content, R.string.dialog_msg_true, R.string.dialog_msg_cancel, new DialogHelp.DialogTrueCallBack() {
                                @Override
                                public void dialogTrueCallBackListener() {
                                    // Only the file argument carries data; the three empty strings
                                    // fill the other upload fields. The screen stays open until
                                    // updateSuccess closes it.
                                    presenter.uploadReport("", "", "", currrentImageFile);//上传头像
                                }
                            }, new DialogHelp.DialogCancelCallBack() {
                                @Override
                                public void dialogCancelCallBackListener() {
                                    ImagePreviewActivity.this.finish();
                                }
                            });
                else
                    finish();
            }
        });
    }

    @Override
    protected UserinfoPresenter createPresenter() {
        return new UserinfoPresenter();
    }

    @Override
    public void onCamera() {

        //判断是否有权限 如果权限通过 就执行拍照功能 如果没有 就申请权限
        if (checkPermission()) {
            // If permission is missing, checkPermission starts the request and returns false, and
            // the camera does not open. The user has to tap camera again after granting, because
            // onRequestPermissionsResult only shows a toast. Request code 0 here and 1 for the
            // gallery are not read by either callback.
            GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                    Glide.with(ImagePreviewActivity.this).load("file://" + resultList.get(0).getPhotoPath())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
                            .into(ivHeaderCenter);
                    currrentImageFile = new File(resultList.get(0).getPhotoPath());
                }

                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {

                }
            });
        }
    }

    //Android 6.0 需要动态申请权限
    public boolean checkPermission() {
        boolean checkPermission = true;
        // Runtime permission checks apply from API 23; below that the method returns true without
        // asking.
        if (Build.VERSION.SDK_INT >= 23) {
            int selfCameraPermission = ContextCompat.checkSelfPermission(ImagePreviewActivity.this, Manifest.permission.CAMERA);
            int selfStoragePermission = ContextCompat.checkSelfPermission(ImagePreviewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // If either the camera or storage permission is missing, both are requested together
            // with request code 0.
            if (selfCameraPermission != PackageManager.PERMISSION_GRANTED || selfStoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ImagePreviewActivity.this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                checkPermission = false;
            }
        }
        return checkPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // an interrupted request delivers empty results
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ToastMgr.show("拍照权限已打开");
        } else {
            ToastMgr.show("权限被拒,请在设置页面打开拍照权限");
        }
    }

    @Override
    public void onGallery() {
        GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

                // Same handling as the camera path: the first result is shown and kept as the file
                // to upload.
                Glide.with(ImagePreviewActivity.this).load("file://" + resultList.get(0).getPhotoPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(ivHeaderCenter);
                currrentImageFile = new File(resultList.get(0).getPhotoPath());

            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    @Override
    public void updateSuccess(String nickName, String headImg, String age, String sex, String relativePath) {
        // Ignores its arguments; any successful save closes the preview.
        ToastMgr.show("保存成功");
        finish();
    }

    @Override
    public void renderNicknameError() {

    }

    @Override
    public void renderAgeError() {

    }

    @Override
    public void renderGenserError() {

    }

    @Override
    public void renderHeadimageError() {

    }

    @Override
    public void tokenError() {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handled when the key is released, and returns true so that the default Back handling
        // does not also finish the screen while the dialog is open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currrentImageFile != null) {
                // Same choice as the nav bar back button: confirm uploads the picked file, and
                // cancel leaves without saving.
                DialogHelp.getInstance().nornalTrueAndCancelDialog(ImagePreviewActivity.this, R.string.dialog_msg_notice,
                        R.string.dialog_msg_content, R.string.dialog_msg_true, R.string.dialog_msg_cancel, new DialogHelp.DialogTrueCallBack() {
                            @Override
                            public void dialogTrueCallBackListener() {
                                presenter.uploadReport("", "", "", currrentImageFile);//上传头像
                            }
                        }, new DialogHelp.DialogCancelCallBack() {
                            @Override
                            public void dialogCancelCallBackListener() {
                                ImagePreviewActivity.this.finish();
                            }
                        });
            } else
                finish();
            return true;
        } else {
            // Keys other than Back keep the default handling.
            return super.onKeyUp(keyCode, event);
        }
    }
}
