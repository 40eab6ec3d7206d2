/*
 * Event subclass that adds a wasChanged flag, false unless set.
 */
package com.fentator.android.coupleshoroscope.api.event;

public class GetUserEvent extends Event {
  public boolean wasChanged;
}
