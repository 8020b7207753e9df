// Stand-in for RongCloud push's notification message (io.rong.push.notification.PushNotificationMessage), which is
// not served from Maven Central: the conversation a pushed message belongs to and its title and text.
package io.rong.push.notification;

import java.io.Serializable;

import io.rong.imlib.model.Conversation;

public class PushNotificationMessage implements Serializable {

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String pushTitle;
    private final String pushContent;

    public PushNotificationMessage(Conversation.ConversationType conversationType, String targetId,
                                   String pushTitle, String pushContent) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }
}
