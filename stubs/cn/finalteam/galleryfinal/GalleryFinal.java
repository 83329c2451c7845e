// Stand-in for GalleryFinal: openCamera / openGallerySingle go through the system camera and picker by way of
// PhotoActivity (declared in the manifest) and answer the callback with the photo's path. App.onCreate calls
// init(Context) once: the calls themselves carry no context.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.Collections;
import java.util.List;

public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static Context context;
    private static int requestCode;
    private static OnHanlderResultCallback callback;

    /**
     * GalleryFinal's own init takes a CoreConfig; this stub takes only the Context.
     */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void openCamera(int reqCode, OnHanlderResultCallback resultCallback) {
        open(reqCode, resultCallback, true);
    }

    public static void openGallerySingle(int reqCode, OnHanlderResultCallback resultCallback) {
        open(reqCode, resultCallback, false);
    }

    private static void open(int reqCode, OnHanlderResultCallback resultCallback, boolean camera) {
        requestCode = reqCode;
        callback = resultCallback;
        context.startActivity(new Intent(context, PhotoActivity.class)
                .putExtra(PhotoActivity.EXTRA_CAMERA, camera)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // PhotoActivity 拿到结果后回调
    static void answer(String photoPath, String errorMsg) {
        OnHanlderResultCallback resultCallback = callback;
        callback = null;
        if (resultCallback == null) return;
        if (photoPath != null) {
            resultCallback.onHanlderSuccess(requestCode, Collections.singletonList(new PhotoInfo(photoPath)));
        } else {
            resultCallback.onHanlderFailure(requestCode, errorMsg);
        }
    }
}
