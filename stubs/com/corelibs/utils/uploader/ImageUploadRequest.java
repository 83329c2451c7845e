// Small working replacement for corelibs' ImageUploadRequest: URL, form params, files and the answer's class of an upload.
package com.corelibs.utils.uploader;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImageUploadRequest {
    String url;
    String fileKey;
    Class<?> outputClass;
    Class<?>[] innerClasses = new Class<?>[0];
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, File> files = new LinkedHashMap<>();

    public static class Builder {
        private final ImageUploadRequest request = new ImageUploadRequest();

        public Builder setUrl(String url) {
            request.url = url;
            return this;
        }

        public Builder addParam(String key, String value) {
            request.params.put(key, value);
            return this;
        }

        /** name: 文件名; 表单字段名为setFileKey()所设 */
        public Builder addFile(String name, File file) {
            request.files.put(name, file);
            return this;
        }

        public Builder setFileKey(String fileKey) {
            request.fileKey = fileKey;
            return this;
        }

        public Builder setOutputClass(Class<?> outputClass) {
            request.outputClass = outputClass;
            return this;
        }

        /** 一个类: outputClass<inner>; 多个类依次嵌套: outputClass<inner[0]<inner[1]>> */
        public Builder setInnerClass(Class<?>... innerClasses) {
            request.innerClasses = innerClasses;
            return this;
        }

        public ImageUploadRequest build() {
            return request;
        }
    }
}
