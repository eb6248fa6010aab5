// Stands in for the Urban Airship SDK (not served here): keeps the push settings locally.
package com.urbanairship.push;

import com.urbanairship.push.notifications.NotificationFactory;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {
    private final String channelId = UUID.randomUUID().toString();
    private final Set<String> tags = new HashSet<>();
    private boolean userNotificationsEnabled;
    private boolean pushTokenRegistrationEnabled;
    private boolean pushEnabled;
    private String alias;
    private NotificationFactory notificationFactory;

    public void setUserNotificationsEnabled(boolean enabled) { userNotificationsEnabled = enabled; }

    public void setPushTokenRegistrationEnabled(boolean enabled) { pushTokenRegistrationEnabled = enabled; }

    public void setPushEnabled(boolean enabled) { pushEnabled = enabled; }

    public void setAlias(String alias) { this.alias = alias; }

    public void setNotificationFactory(NotificationFactory factory) { notificationFactory = factory; }

    public NotificationFactory getNotificationFactory() { return notificationFactory; }

    /** A local id; no Airship server assigns one here. */
    public String getChannelId() { return channelId; }

    /**
     * Opt-in here needs only these two flags, unlike the SDK, which also requires a push token and
     * notifications allowed by the system.
     */
    public boolean isOptIn() { return pushEnabled && userNotificationsEnabled; }

    public TagEditor editTags() { return new TagEditor(); }

    public class TagEditor {
        private final Set<String> toAdd = new HashSet<>();

        public TagEditor addTag(String tag) {
            toAdd.add(tag);
            return this;
        }

        public void apply() { tags.addAll(toAdd); }
    }
}
