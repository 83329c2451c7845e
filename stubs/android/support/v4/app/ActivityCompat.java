// Stand-in for support-v4's ActivityCompat, taking the place of r7's older class: keeps r7's two members and adds
// requestPermissions, all handing on to the framework Activity.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public class ActivityCompat {
    public static boolean invalidateOptionsMenu(Activity activity) {
        activity.invalidateOptionsMenu();
        return true;
    }

    public static boolean startActivities(Activity activity, Intent[] intents) {
        activity.startActivities(intents);
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
