/*
 * Event carrying the connection; the no-argument constructor leaves it null.
 */
package com.fentator.android.coupleshoroscope.api.event;

import com.fentator.android.coupleshoroscope.api.model.Connection;

public class GetConnectionEvent extends Event {
  public Connection connection;

  public GetConnectionEvent() {
  }

  public GetConnectionEvent(Connection connection) {
    this.connection = connection;
  }
}
