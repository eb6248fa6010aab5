/*
 * Pairs a queued event with the project id and the event kind it belongs to. It is created only
 * through createResponse, and the whole object is Serializable because its base event is too.
 */
package com.seldelix.entity.tracker;

import com.seldelix.entity.keys.SeldeLixEventTypes;

import java.io.Serializable;

/**
 * An event queued for one project.
 */
public final class SeldeLixProjectEvent implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String projectID;

  /**
   * Typed as the base class, so a SeldeLixEvent, SeldeLixUserProfile or SeldeLixDedupe all fit.
   */
  private final SeldeLixBaseEvent seldeLixBaseEvent;

  private final SeldeLixEventTypes eventType;

  private SeldeLixProjectEvent(String projectID, SeldeLixBaseEvent seldeLixBaseEvent,
      SeldeLixEventTypes eventType) {
    this.projectID = projectID;
    this.seldeLixBaseEvent = seldeLixBaseEvent;
    this.eventType = eventType;
  }

  public static SeldeLixProjectEvent createResponse(String projectID,
      SeldeLixBaseEvent seldeLixBaseEvent, SeldeLixEventTypes eventType) {
    return new SeldeLixProjectEvent(projectID, seldeLixBaseEvent, eventType);
  }

  public String getProjectID() {
    return projectID;
  }

  public SeldeLixBaseEvent getSeldeLixBaseEvent() {
    return seldeLixBaseEvent;
  }
}
