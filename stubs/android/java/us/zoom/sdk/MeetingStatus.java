/* Stand-in for the Zoom Meeting SDK's meeting states (see ZoomSDK.java). */
package us.zoom.sdk;

public enum MeetingStatus { MEETING_STATUS_IDLE, MEETING_STATUS_CONNECTING, MEETING_STATUS_INMEETING, MEETING_STATUS_FAILED, MEETING_STATUS_DISCONNECTING }
