// Stand-in for RongCloud IMLib's Conversation: its ConversationType names the path of a conversation URI.
package io.rong.imlib.model;

public class Conversation {

    /**
     * Only PRIVATE; the library enum also has GROUP, DISCUSSION, CHATROOM and more.
     */
    public enum ConversationType {
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
