/*
 * Holds the values of one push payload before display. It is immutable, and only projectId is
 * required; every other field may be null.
 */
package com.seldelix.entity.notifications.response;

import javax.annotation.Nullable;

/**
 * The SeldeLix values read from an FCM data message. Only projectId is always present.
 */
public class GrxPayLoadResponse {

  private final String projectId;
  /**
   * A text id only, and nullable. Unlike GrxPushMessage, there is no int id and no icon.
   */
  private final String notificationId;
  private final String contentText;
  private final String deepLink;
  private final String channelId;
  private final String channelName;
  /**
   * Stored exactly as given; nothing here checks the address.
   */
  private final String imageUrl;
  private final String shareUrl;

  public GrxPayLoadResponse(String projectId, @Nullable String notificationId,
      @Nullable String contentText, @Nullable String deepLink, @Nullable String channelId,
      @Nullable String channelName, @Nullable String imageUrl, @Nullable String shareUrl) {
    this.projectId = projectId;
    this.notificationId = notificationId;
    this.contentText = contentText;
    this.deepLink = deepLink;
    this.channelId = channelId;
    this.channelName = channelName;
    this.imageUrl = imageUrl;
    this.shareUrl = shareUrl;
  }

  public String getProjectId() { return projectId; }

  @Nullable public String getNotificationId() { return notificationId; }

  @Nullable public String getContentText() { return contentText; }

  @Nullable public String getDeepLink() { return deepLink; }

  @Nullable public String getChannelId() { return channelId; }

  @Nullable public String getChannelName() { return channelName; }

  @Nullable public String getImageUrl() { return imageUrl; }

  @Nullable public String getShareUrl() { return shareUrl; }
}
