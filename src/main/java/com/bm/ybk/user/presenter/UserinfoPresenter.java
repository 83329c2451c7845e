/*
 * Saves the profile in two steps. uploadReport compresses the chosen image and posts it as a
 * multipart upload. On success it passes the returned relative path and URL into updateUserinfo,
 * which sends nickname, avatar path, age and a gender code through UserinfoApi. updateUserinfo can
 * also be called directly with an existing image path. The view then gets updateSuccess with the
 * submitted values, or tokenError for error codes 2 and 3.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.user.App;
import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.UserinfoApi;
import com.bm.ybk.user.model.bean.ImagePathBean;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.UserinfoView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.uploader.ImageUploadHelper;
import com.corelibs.utils.uploader.ImageUploadRequest;

import java.io.File;

/**
 *  个人中心
 */
public class UserinfoPresenter extends BasePresenter<UserinfoView> {

    /**
     * Created when the view attaches. updateUserinfo relies on it, while uploadReport uses
     * ImageUploadHelper instead.
     */
    private UserinfoApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(UserinfoApi.class);
    }


    /**
     * Gender code sent to the server. It starts at 0 and keeps its last value between calls.
     */
    private int sexCount;


    /**
     * 上传图片到服务器
     * @param nickName
     * @param age
     * @param userGener
     * @param file
     */
    public void uploadReport(final String nickName, final String age, String userGener, File file){
        view.showLoading();
        ImageUploadHelper<BaseData<ImagePathBean>> uploadHelper = new ImageUploadHelper<>();
        ImageUploadRequest.Builder builder = new ImageUploadRequest.Builder();
        // The upload form carries the token and a dir value of "avators". The output and inner
        // classes make the response parse as BaseData wrapping an ImagePathBean.
        builder.addParam("token", UserHelper.getSavedUser().token)
                .addParam("dir", "avators")
                .setFileKey("file")
                .setOutputClass(BaseData.class)
                .setInnerClass(ImagePathBean.class)
                .setUrl(App.getServer() + "yibk-app/upload/uploadImg");
        // The image is compressed with the view's context before being added under its original
        // file name, using the "file" key set above.
        builder.addFile(file.getName(), ImageUploadHelper.compressFile(view.getViewContext(), file.getPath()));
        uploadHelper.doPostWithObservable(builder.build())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ImagePathBean>>(view) {
                    // relativePath becomes the stored avatar, while url is only passed through to
                    // updateSuccess.
                    @Override
                    public void success(BaseData<ImagePathBean> baseDataBaseData) {
                        //上传图片成功后
                        updateUserinfo(nickName, baseDataBaseData.data.relativePath, age, userGener, baseDataBaseData.data.url);
                    }
                });
    }


    /**
     *  上传数据到服务器端
     * @param nickName
     * @param userHeadImage
     * @param age
     * @param userGender
     */
    public void updateUserinfo(final String nickName, final String userHeadImage, String age, String userGender, final String imageUrls){
        // "男" maps to 1 and "女" to 0. Any other string leaves sexCount as it was, so an
        // unrecognised gender sends the previous call's code.
        if ("男".equals(userGender)) {
            sexCount = 1;
        } else if ("女".equals(userGender)) {
            sexCount = 0;
        }
        view.showLoading();
        // An empty age is sent as 0. A non-empty age must be a whole number, or Integer.parseInt
        // throws NumberFormatException before the request is made.
        api.updateUserinfo(UserHelper.getSavedUser().token, nickName, userHeadImage, ValidationUtil.validateStringNotNull(age)? Integer.parseInt(age) : 0, sexCount)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData stringBaseData) {
                        // Reports the values that were submitted, not anything read from the
                        // response.
                        view.updateSuccess(nickName, imageUrls, age, userGender, userHeadImage);
                    }

                    @Override
                    public boolean operationError(BaseData data, int errorNo, String strMsg) {
                        if(errorNo == 2 || errorNo == 3){
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }


    /**
     *  数据检验
     * @param age
     * @param userGener
     * @param imagePath
     */
    private boolean checkUserinfo(String nickName, String age, String userGener, String imagePath){
        // Fields are checked in a fixed order (nickname, gender, head image, age), and only the
        // first empty one is reported to the view.
        if(!ValidationUtil.validateStringNotNull(nickName)){
            view.renderNicknameError();
        }else if(!ValidationUtil.validateStringNotNull(userGener)){
            view.renderGenserError();
        }else if(!ValidationUtil.validateStringNotNull(imagePath)){
           view.renderHeadimageError();
        }else if(!ValidationUtil.validateStringNotNull(age)){
            view.renderAgeError();
        }else{
           return true;
        }
        return false;
    }

}
