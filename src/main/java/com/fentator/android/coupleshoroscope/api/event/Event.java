/*
 * Base for bus events: a creation time, a state code and optional error text.
 */
package com.fentator.android.coupleshoroscope.api.event;

public abstract class Event {
  public static final int STATE_WORKING = 0;
  public static final int STATE_SUCCESS = 1;
  public static final int STATE_ERROR = 2;
  /**
   * Set when the event is created, not when it is posted.
   */
  public long time = System.currentTimeMillis();
  public int state;
  public String error;

  @Override
  public String toString() {
    return "Event [time=" + time + ", state=" + state + ", error=" + error + "]";
  }
}
