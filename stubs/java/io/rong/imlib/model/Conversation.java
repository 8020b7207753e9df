// Stand-in for RongCloud IM's conversation model (io.rong.imlib.model.Conversation), which is not served from
// Maven Central: one conversation with its unread count and latest message text.
package io.rong.imlib.model;

public class Conversation {

    private final ConversationType conversationType;
    private final String targetId;
    private int unreadMessageCount;
    private String latestMessage;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int count) {
        unreadMessageCount = count;
    }

    /**
     * The latest message is plain text in this stub, whereas RongCloud's Conversation returns it
     * as a MessageContent object.
     */
    public String getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(String text) {
        latestMessage = text;
    }

    public enum ConversationType {
        PRIVATE("private"), DISCUSSION("discussion"), GROUP("group"), SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** The name used in conversation uris, e.g. "private". */
        public String getName() {
            return name;
        }
    }
}
