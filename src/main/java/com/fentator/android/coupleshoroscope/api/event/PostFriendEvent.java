/*
 * Posted with the result of saving user and friend ids.
 */
package com.fentator.android.coupleshoroscope.api.event;

public class PostFriendEvent extends Event {
}
