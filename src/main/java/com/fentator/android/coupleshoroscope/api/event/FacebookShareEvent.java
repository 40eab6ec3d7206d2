/*
 * Event that carries an id string, set through the second constructor.
 */
package com.fentator.android.coupleshoroscope.api.event;

public class FacebookShareEvent extends Event {
  public String id;

  public FacebookShareEvent() {
  }

  public FacebookShareEvent(String id) {
    this.id = id;
  }
}
