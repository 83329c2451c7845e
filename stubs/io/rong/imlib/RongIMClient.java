// Stand-in for RongCloud IMLib's RongIMClient, a messaging service not rebuilt: connect answers its callback on the
// main thread from the token it is given (an empty or null token is incorrect, any other connects the user the
// token names); logout ends the connection. No other client exists, so nothing ever changes the connection status.
// It keeps each conversation's text messages by target id for as long as the process lives: sendMessage stores the
// message and answers its callback on the main thread; getHistoryMessages reads a conversation back, oldest first.
// A message from the other side (a technician's app) enters only through receive, which a test calls: it is stored
// in the conversation with its sender and handed on the main thread to the one listener set, if any.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private static OnReceiveMessageListener receiveListener;

    private final Map<String, List<Message>> conversations = new HashMap<>();
    private String userId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    callback.onTokenIncorrect();
                } else {
                    INSTANCE.userId = token;
                    callback.onSuccess(token);
                }
            }
        });
    }

    public void logout() {
        userId = null;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public void sendMessage(String targetId, TextMessage content, final ResultCallback<Message> callback) {
        final Message message = keep(new Message(targetId, userId, Message.MessageDirection.SEND, content));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(message);
            }
        });
    }

    public List<Message> getHistoryMessages(String targetId) {
        List<Message> messages = conversations.get(targetId);
        return messages == null ? new ArrayList<Message>() : new ArrayList<>(messages);
    }

    /** A message that the user senderUserId sends to this client, as that user's app would. */
    public void receive(String senderUserId, TextMessage content) {
        final Message message = keep(new Message(senderUserId, senderUserId, Message.MessageDirection.RECEIVE, content));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (receiveListener != null) receiveListener.onReceived(message, 0);
            }
        });
    }

    private Message keep(Message message) {
        if (!conversations.containsKey(message.getTargetId())) {
            conversations.put(message.getTargetId(), new ArrayList<Message>());
        }
        conversations.get(message.getTargetId()).add(message);
        return message;
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);
    }

    public enum ErrorCode {
        UNKNOWN
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
