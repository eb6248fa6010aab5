/*
 * Holds one push notification that is ready to be shown. All fields are final and set only by the
 * constructor, and the getters marked @Nullable match the nullable parameters.
 */
package com.seldelix.entity.notifications;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * A push ready to be shown. It is Java-serialized into the notification intents, so every field
 * must stay Serializable.
 */
public class GrxPushMessage implements Serializable {

  /**
   * Changing this makes copies serialized earlier fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  private final String projectId;
  private final String notificationId;
  /**
   * Integer form kept beside the text notificationId. The constructor takes both as given and does
   * not derive one from the other.
   */
  private final int notificationIdInt;
  /**
   * Not marked nullable here, while GrxPayLoadResponse allows a null channelId.
   */
  private final String channelId;
  private final String channelName;
  private final String contentText;
  private final String deepLink;
  private final String imageUrl;
  private final String shareUrl;
  /**
   * A required resource id, unlike largeIconId, which is boxed so that it may be null.
   */
  private final int smallIconId;
  private final Integer largeIconId;

  public GrxPushMessage(String projectId, String notificationId, int notificationIdInt,
      String channelId, @Nullable String channelName, @Nullable String contentText,
      @Nullable String deepLink, @Nullable String imageUrl, @Nullable String shareUrl,
      int smallIconId, @Nullable Integer largeIconId) {
    this.projectId = projectId;
    this.notificationId = notificationId;
    this.notificationIdInt = notificationIdInt;
    this.channelId = channelId;
    this.channelName = channelName;
    this.contentText = contentText;
    this.deepLink = deepLink;
    this.imageUrl = imageUrl;
    this.shareUrl = shareUrl;
    this.smallIconId = smallIconId;
    this.largeIconId = largeIconId;
  }

  public String getProjectId() { return projectId; }

  public String getNotificationId() { return notificationId; }

  public int getNotificationIdInt() { return notificationIdInt; }

  public String getChannelId() { return channelId; }

  @Nullable public String getChannelName() { return channelName; }

  @Nullable public String getContentText() { return contentText; }

  @Nullable public String getDeepLink() { return deepLink; }

  @Nullable public String getImageUrl() { return imageUrl; }

  @Nullable public String getShareUrl() { return shareUrl; }

  public int getSmallIconId() { return smallIconId; }

  @Nullable public Integer getLargeIconId() { return largeIconId; }
}
