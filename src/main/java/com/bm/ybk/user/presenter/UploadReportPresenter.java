/*
 * Uploads image files, then either registers them as assessment report images or submits a free
 * consultation that carries them. uploadReport rejects a null or empty file list. Otherwise it
 * compresses each file and posts them as multipart data to the uploadImgList endpoint, with the
 * given type as "dir". The server answers with relative paths. When type is "assess", those paths
 * go to uploadImagesList, which gives the returned report ids to view.uploadSuccess. For any other
 * type, sumbitFreeChat posts the text, consultType and the comma-joined paths. Error codes 2 and 3
 * go to view.tokenError at every step.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.user.App;
import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.MainApi;
import com.bm.ybk.user.model.bean.ImagePathBean;
import com.bm.ybk.user.view.interfaces.UploadReportView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.uploader.ImageUploadHelper;
import com.corelibs.utils.uploader.ImageUploadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadReportPresenter extends BasePresenter<UploadReportView> {
    private MainApi api;
    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(MainApi.class);
    }
    /**
     * Chains up to two requests: the file upload first, then the registration or the consultation,
     * chosen by type.
     */
    public void uploadReport(final List<File> images, final String type, final String content, final String consultType) {
        // A null or empty list only triggers view.imageListNull, and no request is made.
        if (!checkPic(images)) {
            view.imageListNull();
        } else {
            view.showLoading();
            ImageUploadHelper<BaseData<ListData<ImagePathBean>>> helper = new ImageUploadHelper<>();
            ImageUploadRequest.Builder builder = new ImageUploadRequest.Builder();
            // setOutputClass and setInnerClass together describe the generic response type
            // BaseData<ListData<ImagePathBean>>, so the helper can parse the JSON into it.
            builder.addParam("token", UserHelper.getSavedUser().token)
                    .addParam("dir",type)
                    .setFileKey("file")
                    .setOutputClass(BaseData.class)
                    .setInnerClass(new Class[]{ListData.class, ImagePathBean.class})
                    .setUrl(App.getServer() + "yibk-app/upload/uploadImgList");
            // Each file is compressed using the view's context and added under its original file
            // name, in list order.
            for (File file : images) {
                builder.addFile(file.getName(), ImageUploadHelper.compressFile(view.getViewContext(), file.getPath()));
            }
            helper.doPostWithObservable(builder.build())
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<ImagePathBean>>>(view) {
                        @Override
                        public void success(BaseData<ListData<ImagePathBean>> listBaseData) {
                            // type must be non-null, since equals is called on it. Only the exact
                            // string "assess" takes the report path.
                            if (type.equals("assess")){
                                uploadImagesList(listBaseData.data.list);
                            }else {
                                sumbitFreeChat(listBaseData.data.list, content, consultType);
                            }
                        }

                        @Override
                        public boolean operationError(BaseData<ListData<ImagePathBean>> listBaseData, int errCode, String msg) {
                            if (errCode == 2 || errCode == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }

    /**
     * Sends the token, the fixed "assess" value and the uploaded relative paths. Success hands
     * data.reportIds to the view.
     */
    public void uploadImagesList(List<ImagePathBean> images){
        api.uploadImagesList(UserHelper.getSavedUser().token,"assess",getImagePathList(images))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ImagePathBean>>(view) {
                    @Override
                    public void success(BaseData<ImagePathBean> listBaseData) {
                        view.uploadSuccess(listBaseData.data.reportIds);
                    }

                    @Override
                    public boolean operationError(BaseData<ImagePathBean> listBaseData, int errCode, String msg) {
                        if (errCode == 2 || errCode == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
    /**
     * Maps each bean to its relativePath, keeping the order. An empty input gives an empty list,
     * and a null input throws.
     */
    public List<String> getImagePathList(List<ImagePathBean> images){
        List<String> imagePathList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            imagePathList.add(images.get(i).relativePath);
        }
        return imagePathList;
    }
    //免费聊天开始
    public void sumbitFreeChat(List<ImagePathBean> images, String content,String consultType) {
        // Shows loading again, because this also runs as a separate request after the upload.
        view.showLoading();
        ImageUploadHelper<BaseData<ListData<ImagePathBean>>> helper = new ImageUploadHelper<>();
        ImageUploadRequest.Builder builder = new ImageUploadRequest.Builder();
        builder.addParam("token", UserHelper.getSavedUser().token).addParam("content", content)
                .addParam("consultType",consultType)
                .setOutputClass(BaseData.class)
                .setUrl(App.getServer() + "yibk-app/consult/addFreeConsult");
        // Each path is followed by a comma, so the paths "a.jpg" and "b.jpg" become
        // "a.jpg,b.jpg,". A null or empty list leaves the "file" parameter out.
        if (images !=null && images.size()>0){
            StringBuffer stringBuffer = new StringBuffer();
            for (ImagePathBean stringImage : images) {
                stringBuffer.append(stringImage.relativePath+",");
            }
            builder.addParam("file",stringBuffer.toString());
        }
        helper.doPostWithObservable(builder.build())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<ImagePathBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<ImagePathBean>> listBaseData) {
                        // This path has no report ids, so the view gets an empty string as its
                        // success value.
                        view.uploadSuccess("");

                    }

                    @Override
                    public boolean operationError(BaseData<ListData<ImagePathBean>> listBaseData, int errCode, String msg) {
                        if (errCode == 2 || errCode == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
    /**
     * True only for a non-null list with at least one file.
     */
    public boolean checkPic(List<File> images) {
        return images != null && images.size() > 0;
    }

    /**
     * Has no fields; the type itself carries the event.
     */
    public static class ReportUploadCompletedEvent {
    }
}
