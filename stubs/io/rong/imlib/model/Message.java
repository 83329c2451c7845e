// Stand-in for RongCloud IMLib's Message: a text message kept in the conversation with its target, with its sender,
// direction (sent by this client or received) and time. The RongIMClient stand-in makes them.
package io.rong.imlib.model;

import io.rong.message.TextMessage;

public class Message {
    private final String targetId;
    private final String senderUserId;
    private final MessageDirection messageDirection;
    /**
     * Set when the object is built; the library gives the server's sent time.
     */
    private final long sentTime = System.currentTimeMillis();
    private final TextMessage content;

    public Message(String targetId, String senderUserId, MessageDirection messageDirection, TextMessage content) {
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.messageDirection = messageDirection;
        this.content = content;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public long getSentTime() {
        return sentTime;
    }

    public TextMessage getContent() {
        return content;
    }

    public enum MessageDirection {
        SEND, RECEIVE
    }
}
