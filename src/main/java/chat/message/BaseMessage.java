package chat.message;

import app.async.JsonUtils;
import app.channel.group.ChannelType;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sendbird.android.params.BaseMessageCreateParams;
import com.sendbird.android.user.Sender;
import app.push2.AuthUser;
import app.chat2.SendbirdSdk;
import app.data.ChannelManager;
import app.serialization.ByteArraySerializer;
import payload.ChangeLogSink;
import poll.Poll;
import sdk.ChatSdk;
import sdk.ChatService;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A message of a channel, as the chat server sends it (msg_id, req_id, created_at, ...) or as this
 * client builds it while sending (a request id and PENDING). Subclasses add what their kind carries
 * and may answer getMessage() and getChannelUrl() from their own fields.
 */
public abstract class BaseMessage implements Cloneable {
    /** The id the server gave the message; 0 until it has one. */
    public long messageId;

    /** The message this one replies to, once it is known. */
    public BaseMessage parentMessage;

    protected String channelUrlValue = "";

    /** What this client keeps with the message and copies to a message that replaces it. */
    public Map<String, Object> messageExtras = new ConcurrentHashMap<>();

    /** Why sending failed (the server's or this client's error code); 0 while none. */
    public int errorCode;

    /** Set while the message waits to be sent again when the connection comes back. */
    public boolean autoResendRegistered;

    /** The kind of channel the message belongs to. */
    public ChannelType channelType = ChannelType.GROUP;

    /** Whether this reply was also posted to the channel. */
    public boolean isReplyToChannel;

    /** The users a targeted message is shown to; empty for a message to every member. */
    public List<String> targetedUserIds = new ArrayList<>();

    /** Set while the message waits to be shown again as it changed; a failed message clears it. */
    public boolean needsUpdate;

    /** Who reacted with each reaction key, and when the message's reactions last changed. */
    public Map<String, List<String>> reactions = new ConcurrentHashMap<>();
    private long reactionsUpdatedAt;

    /** The thread of replies to this message, as the server last told it; null while it has none. */
    public JsonObject threadInfo;

    /** Whether an exclusive channel shows the message to this user. */
    private boolean exclusiveVisible = true;

    /** The params of a message scheduled to be sent later; null for a message sent at once. */
    public BaseMessageCreateParams scheduledInfo;

    /** The poll the message carries; null for a message without one. */
    public Poll poll;

    /** Whether the user has seen this notification message; NONE for other messages. */
    public MessageStatus notificationMessageStatus = MessageStatus.NONE;

    /** Writes a message to the cache's blob and reads it back as the kind of message it was. */
    public static final ByteArraySerializer<BaseMessage> serializer = new ByteArraySerializer<BaseMessage>() {
        @Override
        public JsonObject serialize(BaseMessage instance) {
            return instance.toJson();
        }

        @Override
        public BaseMessage deserialize(JsonObject json) {
            ChatService service = ChatSdk.getService(false);
            String channelUrl = JsonUtils.INSTANCE.getStringOrDefaultOf(json, "channel_url", "");
            ChannelType type = ChannelType.Companion.fromValue(JsonUtils.INSTANCE.getStringOrDefaultOf(json, "channel_type", ChannelType.GROUP.getValue()));
            return MessageFactory.INSTANCE.createFromJson(service.getContext(), service.getChannelManager(), json, channelUrl, type);
        }
    };

    private Sender sender;

    private String requestId = "";
    private long createdAt;
    private long updatedAt;
    private String message = "";
    private String customType = "";
    private String data = "";
    private long parentMessageId;
    private SendingStatus sendingStatus = SendingStatus.NONE;

    /** Builds a message this client is sending; its status is [sendingStatus] until the server answers. */
    protected BaseMessage(String channelUrl, String requestId, long createdAt, SendingStatus sendingStatus) {
        this.channelUrlValue = channelUrl;
        this.requestId = requestId;
        this.createdAt = createdAt;
        this.sendingStatus = sendingStatus;
    }

    /** Parses a message from the server's JSON (a message the server sent has SUCCEEDED) or from the cache's blob. */
    protected BaseMessage(JsonObject obj) {
        messageId = JsonUtils.INSTANCE.getLongOrDefaultOf(obj, "msg_id", 0L);
        requestId = JsonUtils.INSTANCE.getStringOrDefaultOf(obj, "req_id", "");
        channelUrlValue = JsonUtils.INSTANCE.getStringOrDefaultOf(obj, "channel_url", "");
        createdAt = JsonUtils.INSTANCE.getLongOrDefaultOf(obj, "created_at", 0L);
        updatedAt = JsonUtils.INSTANCE.getLongOrDefaultOf(obj, "updated_at", 0L);
        message = JsonUtils.INSTANCE.getStringOrDefaultOf(obj, "message", "");
        customType = JsonUtils.INSTANCE.getStringOrDefaultOf(obj, "custom_type", "");
        data = JsonUtils.INSTANCE.getStringOrDefaultOf(obj, "data", "");
        parentMessageId = JsonUtils.INSTANCE.getLongOrDefaultOf(obj, "parent_message_id", 0L);
        // The cache's blob keeps a message's own sending state; the server's JSON has none.
        String status = JsonUtils.INSTANCE.getStringOrDefaultOf(obj, "sending_status", SendingStatus.SUCCEEDED.getValue());
        for (SendingStatus value : SendingStatus.values()) if (value.getValue().equals(status)) sendingStatus = value;
        autoResendRegistered = JsonUtils.INSTANCE.getBooleanOrDefaultOf(obj, "auto_resend_registered", false);
        errorCode = JsonUtils.INSTANCE.getIntOrDefaultOf(obj, "error_code", 0);
        isReplyToChannel = JsonUtils.INSTANCE.getBooleanOrDefaultOf(obj, "is_reply_to_channel", false);
        channelType = ChannelType.Companion.fromValue(JsonUtils.INSTANCE.getStringOrDefaultOf(obj, "channel_type", ChannelType.GROUP.getValue()));
        JsonObject user = JsonUtils.INSTANCE.getJsonObjectOf(obj, "user");
        sender = user != null ? new Sender(null, user) : null;
        targetedUserIds = new ArrayList<>(JsonUtils.INSTANCE.getStringListOrEmptyOf(obj, "targeted_user_ids"));
        exclusiveVisible = JsonUtils.INSTANCE.getBooleanOrDefaultOf(obj, "is_exclusive_visible", true);
        // The reactions as the server (and the cache's blob) give them: a key, its users, when it changed.
        JsonArray reactionArray = JsonUtils.INSTANCE.getJsonArrayOf(obj, "reactions");
        if (reactionArray != null) {
            for (JsonElement element : reactionArray) {
                JsonObject reaction = element.getAsJsonObject();
                reactions.put(reaction.get("key").getAsString(), new ArrayList<>(JsonUtils.INSTANCE.getStringListOrEmptyOf(reaction, "user_ids")));
                reactionsUpdatedAt = Math.max(reactionsUpdatedAt, JsonUtils.INSTANCE.getLongOrDefaultOf(reaction, "updated_at", 0L));
            }
        }
        JsonObject pollJson = JsonUtils.INSTANCE.getJsonObjectOf(obj, "poll");
        if (pollJson != null) poll = Poll.getCREATOR().create(pollJson);
    }

    public boolean isExclusiveVisible() { return exclusiveVisible; }

    /** The reactions as the message items read them: a group of members a key, checked when the current user reacted with it. */
    public List<MemberGroup> getMemberGroups() {
        AuthUser me = SendbirdSdk.getCurrentUser();
        List<MemberGroup> groups = new ArrayList<>();
        reactions.forEach((key, users) -> {
            List<MemberEntry> members = new ArrayList<>();
            for (String userId : users) members.add(new MemberEntry(userId, null, "", "", false));
            groups.add(new MemberGroup(key, members, me != null && users.contains(me.getUserId())));
        });
        return groups;
    }

    /** The reaction groups carry user ids alone: their members' names and images come from the user cache. */
    public boolean shouldSyncMemberInfo() { return !reactions.isEmpty(); }

    /** Whether the message changed after it was sent. */
    public boolean isEdited() { return updatedAt > createdAt; }

    /** The SDK's channel manager, whose cache answers the users of the message's channel. */
    public ChannelManager getContext() { return ChatSdk.getService(false).getChannelManager(); }

    /** Adds or takes back the event's reaction; false when the event is older or changes nothing. */
    public boolean applyReactionEvent(ReactionEvent event) {
        if (event.getMessageId() != messageId || event.getUpdatedAt() < reactionsUpdatedAt) return false;
        List<String> users = new ArrayList<>(reactions.getOrDefault(event.getKey(), new ArrayList<>()));
        boolean changed = event.isAdded() ? !users.contains(event.getUserId()) && users.add(event.getUserId()) : users.remove(event.getUserId());
        if (!changed) return false;
        reactionsUpdatedAt = event.getUpdatedAt();
        if (users.isEmpty()) reactions.remove(event.getKey()); else reactions.put(event.getKey(), users);
        return true;
    }

    /** Takes the thread the event tells of; false when the event is for another message. */
    public boolean applyEvent(ThreadInfoUpdateEvent event) {
        if (event.getMessageId() != messageId) return false;
        threadInfo = event.getThreadInfo();
        return true;
    }

    /** Takes [poll] when it is this message's; false when it is another message's. */
    public boolean applyPoll(Poll poll) {
        if (poll.getMessageId() != messageId) return false;
        this.poll = poll;
        return true;
    }

    /** Drops what a message list's payload filter leaves out: the reactions and the thread. */
    public void applyPayloadFilter(ChangeLogSink filter) {
        if (!filter.getIncludeReactions()) reactions.clear();
        if (!filter.getIncludeThreadInfo()) threadInfo = null;
    }

    /** Whether the message is shown only to the users it targets. */
    public boolean isTargeted() { return !targetedUserIds.isEmpty(); }

    /** Whether [user] sees the targeted [message]: it targets them, or they sent it. */
    public static boolean isVisibleTo(BaseMessage message, AuthUser user) {
        return user != null && (message.targetedUserIds.contains(user.getUserId()) || belongsTo(message, user));
    }

    public String getChannelUrl() { return channelUrlValue; }

    public String getRequestId() { return requestId; }

    public void setRequestId(String requestId) { this.requestId = requestId; }

    public long getCreatedAt() { return createdAt; }

    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }

    public long getUpdatedAt() { return updatedAt; }

    public void setUpdatedAt(long updatedAt) { this.updatedAt = updatedAt; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public String getCustomType() { return customType; }

    public String getData() { return data; }

    public long getParentMessageId() { return parentMessageId; }

    public SendingStatus getSendingStatus() { return sendingStatus; }

    /** The user who sent the message, as the server's "user" object names it; null when absent. */
    public Sender getSender() { return sender; }

    public void setSender(Sender sender) { this.sender = sender; }

    public void setSendingStatus(SendingStatus sendingStatus) { this.sendingStatus = sendingStatus; }

    /** A copy of the message with the same values, for a changed state that must not touch the original. */
    @SuppressWarnings("unchecked")
    public static <T extends BaseMessage> T copyOf(T message) {
        try {
            T copy = (T) message.clone();
            copy.messageExtras = new ConcurrentHashMap<>(message.messageExtras);
            copy.reactions = new ConcurrentHashMap<>();
            message.reactions.forEach((key, users) -> copy.reactions.put(key, new ArrayList<>(users)));
            copy.targetedUserIds = new ArrayList<>(message.targetedUserIds);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static BaseMessage clone(BaseMessage message) {
        return copyOf(message);
    }

    /** Whether [user] sent the message. */
    public static boolean belongsTo(BaseMessage message, AuthUser user) {
        return user != null && message.sender != null && message.sender.getUserId().equals(user.getUserId());
    }

    /**
     * Whether a failed message may be sent again: it failed on the way (no network, no
     * acknowledgement, the socket closed), not for what it holds.
     */
    public boolean isResendable() {
        return sendingStatus == SendingStatus.FAILED && (errorCode == 800120 || errorCode == 800180 || errorCode == 800200);
    }

    /** The params this client sent the message with; none for a message from the server. */
    public BaseMessageCreateParams getCreateParams() { return null; }

    public JsonObject toJson() {
        JsonObject obj = new JsonObject();
        obj.addProperty("msg_id", messageId);
        obj.addProperty("req_id", requestId);
        obj.addProperty("channel_url", getChannelUrl());
        obj.addProperty("created_at", createdAt);
        obj.addProperty("updated_at", updatedAt);
        obj.addProperty("message", getMessage());
        obj.addProperty("custom_type", customType);
        obj.addProperty("data", data);
        obj.addProperty("parent_message_id", parentMessageId);
        obj.addProperty("sending_status", sendingStatus.getValue());
        obj.addProperty("auto_resend_registered", autoResendRegistered);
        obj.addProperty("error_code", errorCode);
        obj.addProperty("is_reply_to_channel", isReplyToChannel);
        obj.addProperty("channel_type", channelType.getValue());
        if (sender != null) obj.add("user", sender.toJson());
        JsonArray targeted = new JsonArray();
        targetedUserIds.forEach(targeted::add);
        obj.add("targeted_user_ids", targeted);
        obj.addProperty("is_exclusive_visible", exclusiveVisible);
        JsonArray reactionArray = new JsonArray();
        reactions.forEach((key, users) -> {
            JsonObject reaction = new JsonObject();
            reaction.addProperty("key", key);
            JsonArray userIds = new JsonArray();
            users.forEach(userIds::add);
            reaction.add("user_ids", userIds);
            reaction.addProperty("updated_at", reactionsUpdatedAt);
            reactionArray.add(reaction);
        });
        obj.add("reactions", reactionArray);
        if (poll != null) obj.add("poll", poll.toJson());
        return obj;
    }

    /** The few fields that tell messages apart in logs. */
    public String toSummaryString() {
        return getClass().getSimpleName() + "(messageId=" + messageId + ", requestId='" + requestId
            + "', createdAt=" + createdAt + ", sendingStatus=" + sendingStatus + ")";
    }

    public String summarizedToString() { return toSummaryString(); }

    /** Messages are the same when the server gave them the same id, or, unsent, the same request id. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BaseMessage)) return false;
        BaseMessage that = (BaseMessage) other;
        if (messageId != 0L || that.messageId != 0L) return messageId == that.messageId;
        return !requestId.isEmpty() && requestId.equals(that.requestId);
    }

    @Override
    public int hashCode() {
        return messageId != 0L ? Long.hashCode(messageId) : requestId.hashCode();
    }

    @Override
    public String toString() {
        return "BaseMessage(messageId=" + messageId + ", requestId='" + requestId + "', channelUrl='" + getChannelUrl()
            + "', createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", message='" + getMessage()
            + "', customType='" + customType + "', parentMessageId=" + parentMessageId + ", sendingStatus=" + sendingStatus + ")";
    }
}
