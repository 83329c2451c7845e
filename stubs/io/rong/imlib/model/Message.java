// Stand-in for RongCloud IMLib's Message: a received message and its sender (SplashActivity's unregistered listener).
package io.rong.imlib.model;

public class Message {
    private String senderUserId;

    public String getSenderUserId() {
        return senderUserId;
    }
}
