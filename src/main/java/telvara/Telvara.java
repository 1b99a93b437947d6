/*
 * Initializes the native side for the whole package: its static block starts Seq and then the
 * package's own native setup, and each proxy class here calls touch to trigger that block before
 * using its native methods. Alongside that it holds shared numeric and string constants, a proxy
 * that forwards NAT port-mapping calls to native code, static get/set pairs for native error
 * values and a push header size, and static native entry points returning a NAT, a token, an IPv6
 * check or a P2PNetwork.
 */
package telvara;

import go.Seq;

public abstract class Telvara {
    static {
        // Seq.touch comes first so its initialization finishes before this package's native _init
        // is invoked; swapping the two lines would call _init first.
        Seq.touch();
        _init();
    }
    
    /**
     * With the constructor private, the abstract class cannot be instantiated or subclassed
     * outside itself and is used only for its static members.
     */
    private Telvara() {} // uninstantiable
    
    // touch is called from other bound packages to initialize this package
    public static void touch() {}
    
    private static native void _init();
    
    /**
     * Wraps a native NAT object by handle; both interface methods are native, so each call goes
     * straight to the native implementation.
     */
    public static final class proxyNAT implements Seq.Proxy, NAT {
        private final int refnum;
        
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        public proxyNAT(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        @Override public native long addPortMapping(String protocol, long internalPort, long externalPort, String description, long timeout);
        
        @Override public native void deletePortMapping(String protocol, long internalPort, long externalPort);
        
    }

    public static final long AESKeySize = 16L;

    /**
     * LESS, EQUAL and GREATER take the values -1, 0 and 1.
     */
    public static final long EQUAL = 0L;

    public static final long GREATER = 1L;

    /**
     * IfconfigPort1, IfconfigPort2, UDPPort1 and UDPPort2 are four consecutive numbers, 27180 to
     * 27183.
     */
    public static final long IfconfigPort1 = 27180L;

    public static final long IfconfigPort2 = 27181L;

    public static final long LESS = -1L;

    public static final String LeastSupportVersion = "3.0.0";

    public static final String LinkModeIPv4 = "ipv4";

    public static final String LinkModeIPv6 = "ipv6";

    public static final String LinkModeTCP4 = "tcp4";

    public static final String LinkModeTCP6 = "tcp6";

    public static final String LinkModeTCPPunch = "tcppunch";

    public static final String LinkModeUDP4 = "udp4";

    public static final String LinkModeUDP6 = "udp6";

    public static final String LinkModeUDPPunch = "udppunch";

    public static final long LogConsole = 1L;

    public static final long LogFile = 0L;

    public static final long LogFileAndConsole = 2L;

    public static final long MaxDirectTry = 3L;

    public static final long MaxRetry = 10L;

    public static final long MinNodeNameLen = 8L;

    /**
     * Message codes repeat across families: MsgLogin, MsgPunchHandshake, MsgPushRsp,
     * MsgQueryPeerInfoReq, MsgRelayNodeReq and MsgReportBasic are all 0, so a bare number alone
     * cannot tell which message it is.
     */
    public static final long MsgHeartbeat = 1L;

    public static final long MsgLogin = 0L;

    public static final long MsgNATDetect = 2L;

    public static final long MsgOverlayConnectReq = 6L;

    public static final long MsgOverlayConnectRsp = 7L;

    public static final long MsgOverlayData = 9L;

    public static final long MsgOverlayDisconnectReq = 8L;

    public static final long MsgP2P = 4L;

    public static final long MsgPunchHandshake = 0L;

    public static final long MsgPunchHandshakeAck = 1L;

    public static final long MsgPush = 3L;

    public static final long MsgPushAPPKey = 13L;

    public static final long MsgPushAddRelayTunnelReq = 4L;

    public static final long MsgPushAddRelayTunnelRsp = 5L;

    public static final long MsgPushConnectReq = 1L;

    public static final long MsgPushConnectRsp = 2L;

    public static final long MsgPushEditApp = 9L;

    public static final long MsgPushEditNode = 12L;

    public static final long MsgPushHandshakeStart = 3L;

    public static final long MsgPushReportApps = 7L;

    public static final long MsgPushReportLog = 14L;

    public static final long MsgPushRestart = 11L;

    public static final long MsgPushRsp = 0L;

    public static final long MsgPushSwitchApp = 10L;

    public static final long MsgPushUnderlayConnect = 8L;

    public static final long MsgPushUpdate = 6L;

    public static final long MsgQuery = 7L;

    public static final long MsgQueryPeerInfoReq = 0L;

    public static final long MsgQueryPeerInfoRsp = 1L;

    public static final long MsgRelay = 5L;

    public static final long MsgRelayData = 10L;

    public static final long MsgRelayHeartbeat = 11L;

    public static final long MsgRelayHeartbeatAck = 12L;

    public static final long MsgRelayNodeReq = 0L;

    public static final long MsgRelayNodeRsp = 1L;

    public static final long MsgReport = 6L;

    public static final long MsgReportApps = 3L;

    public static final long MsgReportBasic = 0L;

    public static final long MsgReportConnect = 2L;

    public static final long MsgReportLog = 4L;

    public static final long MsgReportQuery = 1L;

    public static final long MsgTunnelHandshake = 2L;

    public static final long MsgTunnelHandshakeAck = 3L;

    public static final long MsgTunnelHeartbeat = 4L;

    public static final long MsgTunnelHeartbeatAck = 5L;

    /**
     * NATNone, NATCone and NATSymmetric run 0 to 2, while NATUnknown uses 314, outside that run.
     */
    public static final long NATCone = 1L;

    public static final long NATNone = 0L;

    public static final long NATSymmetric = 2L;

    public static final long NATUnknown = 314L;

    public static final String TelvaRaVersion = "3.5.7";

    public static final long PaddingSize = 16L;

    public static final String ProductName = "telvara";

    public static final long ReadBuffLen = 4096L;

    public static final long SymmetricHandshakeNum = 800L;

    public static final long UDPPort1 = 27182L;

    public static final long UDPPort2 = 27183L;

    public static final String UderlayAuto = "auto";

    public static final String UderlayQUIC = "quic";

    public static final String UderlayTCP = "tcp";

    /**
     * WsPort has the same value as UDPPort2, 27183.
     */
    public static final long WsPort = 27183L;

    public static native NAT discover();
    /**
     * Each error value lives natively and is exposed as a static get/set pair, so the setters
     * write a package-wide value rather than a per-instance one.
     */
    public static native Exception getErrDeadlineExceeded();
    public static native void setErrDeadlineExceeded(Exception v);

    public static native Exception getErrMsgFormat();
    public static native void setErrMsgFormat(Exception v);

    public static native Exception getErrNodeTooShort();
    public static native void setErrNodeTooShort(Exception v);

    public static native Exception getErrPeerOffline();
    public static native void setErrPeerOffline(Exception v);

    public static native Exception getErrVersionNotCompatible();
    public static native void setErrVersionNotCompatible(Exception v);

    public static native Exception getErrorHandshake();
    public static native void setErrorHandshake(Exception v);

    public static native Exception getErrorLogin();
    public static native void setErrorLogin(Exception v);

    public static native Exception getErrorNewUser();
    public static native void setErrorNewUser(Exception v);

    public static native Exception getErrorS2S();
    public static native void setErrorS2S(Exception v);

    /**
     * Same static get/set pattern, for a long rather than an Exception.
     */
    public static native long getPushHeaderSize();
    public static native void setPushHeaderSize(long v);

    public static native String getToken(String username);
    public static native boolean isIPv6(String IP);
    /**
     * The NetworkConfig argument crosses to native code by its handle, so values set through its
     * setters beforehand are what the native side sees.
     */
    public static native P2PNetwork p2PNetworkInstance(NetworkConfig conf);
    public static native void run();
    /**
     * Also returns a P2PNetwork, but builds it from a base directory, token, bandwidth and host
     * passed directly instead of a NetworkConfig; host is a long here.
     */
    public static native P2PNetwork runAsModule(String baseDirectory, String token, long bandwidth, long host);
}
