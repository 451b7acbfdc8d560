// Stand-in for RongCloud IM's RongIMClient (2.x API): the callback and listener types that RongIM (imkit) reports
// through: the answer to a connect, and changes of the connection's status.
package io.rong.imlib;

/**
 * Has only the status KICKED_OFFLINE_BY_OTHER_CLIENT and no error codes, unlike RongCloud's full
 * enums.
 */
public class RongIMClient {

    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus connectionStatus);

        enum ConnectionStatus {
            /** The same account logged in on another device, which ends this connection. */
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    /** The answer to RongIM.connect: exactly one of the three is called, on the main thread. */
    public abstract static class ConnectCallback {

        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Why a connect failed; the stand-in's connect fails only for a missing token (onTokenIncorrect), so it has none. */
    public enum ErrorCode {
    }
}
