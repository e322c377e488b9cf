// Stand-in for the 100ms (HMS) video SDK's HMSPeerUpdate (see live.hms.video.sdk.HMSSDK).
package live.hms.video.sdk.models.enums;

public enum HMSPeerUpdate { PEER_JOINED, PEER_LEFT, ROLE_CHANGED, METADATA_CHANGED }
