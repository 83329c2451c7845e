// Stand-in for RongCloud IMKit's RongIMClientWrapper: keeps the connection status listener MainActivity sets.
// The stand-in service never changes status on its own; a test may deliver a status to `listener`.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

public class RongIMClientWrapper {

    static RongIMClient.ConnectionStatusListener listener;

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener statusListener) {
        listener = statusListener;
    }
}
