// Small working replacement for corelibs' ImageUploadHelper: posts an ImageUploadRequest as multipart/form-data
// through OkHttp and parses the answer with Gson into outputClass<innerClass...>.
package com.corelibs.utils.uploader;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;

public class ImageUploadHelper<T> {
    private static final OkHttpClient client = new OkHttpClient();

    /** 不做压缩, 直接返回原文件 */
    public static File compressFile(Context context, String path) {
        return new File(path);
    }

    public Observable<T> doPostWithObservable(final ImageUploadRequest request) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return doPost(request);
            }
        });
    }

    private T doPost(ImageUploadRequest request) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, File> file : request.files.entrySet()) {
            String key = request.fileKey != null ? request.fileKey : file.getKey();
            body.addFormDataPart(key, file.getKey(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
        }
        Response response = client.newCall(new Request.Builder().url(request.url).post(body.build()).build()).execute();
        try {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + request.url);
            Type type = null;
            for (int i = request.innerClasses.length - 1; i >= 0; i--) {
                type = type == null ? request.innerClasses[i]
                        : $Gson$Types.newParameterizedTypeWithOwner(null, request.innerClasses[i], type);
            }
            if (type != null) type = $Gson$Types.newParameterizedTypeWithOwner(null, request.outputClass, type);
            return new Gson().fromJson(response.body().string(), type != null ? type : request.outputClass);
        } finally {
            response.close();
        }
    }
}
