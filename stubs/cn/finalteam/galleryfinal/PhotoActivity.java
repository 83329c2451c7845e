// Part of the GalleryFinal stand-in: a window-less Activity that starts the system camera
// (MediaStore.ACTION_IMAGE_CAPTURE: its picture, from the "data" extra, saved to the cache dir) or picker
// (Intent.ACTION_GET_CONTENT image/*: a file:// answer as it is, a content:// one copied to the cache dir)
// and hands the photo's path to GalleryFinal's callback.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoActivity extends Activity {

    static final String EXTRA_CAMERA = "camera";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            GalleryFinal.answer(null, "已取消");
        } else {
            try {
                GalleryFinal.answer(save(data), null);
            } catch (IOException | RuntimeException e) {
                GalleryFinal.answer(null, "图片读取失败");
            }
        }
        finish();
    }

    private String save(Intent data) throws IOException {
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Uri uri = data.getData();
        if (uri == null) {
            Bitmap picture = (Bitmap) data.getExtras().get("data");
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getPath();
        }
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }
}
