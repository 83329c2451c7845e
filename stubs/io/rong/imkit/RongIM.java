// Stand-in for RongCloud IMKit's RongIM: App.onCreate calls init(Context), after which getInstance() is available;
// connect and logout hand on to the RongIMClient stand-in. The conversation screen (rong://<package>/conversation/...)
// is the app's own ChatViewActivity, reached through its intent filter.
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;

public class RongIM {

    private static RongIM instance;

    /**
     * The context is ignored here; RongIM reads the app key from it.
     */
    public static void init(Context context) {
        instance = new RongIM();
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }
}
