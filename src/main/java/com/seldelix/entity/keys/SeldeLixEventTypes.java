/*
 * Kind tag that SeldeLixProjectEvent stores beside its queued event.
 */
package com.seldelix.entity.keys;

public enum SeldeLixEventTypes {
  EVENT, PROFILE, DEDUPE
}
