/*
 * Builds and shows a one-key share dialog from the given title, text, link and image. An empty
 * title or content falls back to fixed promotional text. The link, with spaces removed, becomes
 * the title URL, page URL and site URL. An image URL is shared directly; otherwise the bundled app
 * logo is written once to a fixed file path and that file is shared. A custom logo button with a
 * no-op click handler is added before the dialog is shown.
 */
package cn.sharesdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.bm.ybk.common.R;

import java.io.File;
import java.io.FileOutputStream;

public class ShareHelp {
    private static final String FILE_NAME = "/sdcard/app_logo.png";

    public static void showShare(Context context, String platformToShare, boolean showContentEdit, String imageUrls, Resources resources,String title,String content,String linkUrl) {
        final OnekeyShare oks = new OnekeyShare();
        // Silent mode skips the edit screen, so it is on exactly when showContentEdit is false.
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        if (title.equals("")){
            oks.setTitle("安禾堂，守护您的健康，送你优惠券，为您的健康买单");
        }else {
            oks.setTitle(title);
        }
        oks.setTitleUrl(linkUrl.replace(" ",""));
        if (content.equals("")){
            oks.setText("安禾堂提供特殊儿童到家康复服务和绿色健康的小儿推拿服务，拿起手机，开始预约吧！");
        }else {
            oks.setText(content);
        }
        //网络图片分享
        if (imageUrls != null && !imageUrls.equals("") && !imageUrls.equals("null")){
            // Any value other than null, empty or the literal text "null" is treated as a remote
            // image URL.
            oks.setImageUrl(imageUrls);
        }else {       //本地图片分享
            initImagePath(resources);
            oks.setImagePath(FILE_NAME);
        }
        oks.setUrl(linkUrl.replace(" ",""));
        oks.setComment("分享");
        oks.setSite("ShareSDK");
        oks.setSiteUrl(linkUrl.replace(" ",""));
        oks.setVenueName("ShareSDK");
        oks.setVenueDescription("This is a beautiful place!");

        Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.banner_page);
        String label = "ShareSDK";
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        oks.setCustomerLogo(enableLogo, label, listener);
        oks.show(context);
    }

    /**
     * @Description 初始化图片本地路径
     */
    private static void initImagePath(Resources resources) {
        try {
            File file = new File(FILE_NAME);
            // The logo is written only when the file is missing, so later calls reuse it; failures
            // are printed and swallowed, and the caller still sets this path.
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(resources, R.mipmap.app_logo);
                FileOutputStream fos = new FileOutputStream(file);
                pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
