/*
 * Reasons a call ended; setHangupReason maps codes 0 to 10 onto these in declaration order.
 */
package unnamed;

public enum HangupReason {
    NORMAL_HANGUP,
    USER_OFFLINE,
    BUSYING,
    HANGUP_INCALL,
    NO_ANSWER,
    NOT_REGISTERUSER,
    NETWORK_ERROR,
    TIMEOUT_HANGUP,
    USER_UNAVAILABLE,
    CONNECT_FAILED,
    SERVER_BUSY;
}
