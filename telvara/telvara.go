// Package telvara is a peer-to-peer networking node: its link to the server (login and
// heartbeats), NAT-type detection over UDP, UPnP port mapping and the protocol records.
// gobind binds it to Java as the package telvara, class Telvara.
package telvara

import (
	"encoding/binary"
	"errors"
	"hash/fnv"
	"net"
	"strconv"
	"strings"
)

const (
	AESKeySize = 16

	// LESS, EQUAL and GREATER are -1, 0 and 1, the usual signs of a three-way comparison.
	LESS    = -1
	EQUAL   = 0
	GREATER = 1

	// IfconfigPort1, IfconfigPort2, UDPPort1 and UDPPort2 are the consecutive numbers
	// 27180..27183.
	IfconfigPort1 = 27180
	IfconfigPort2 = 27181
	UDPPort1      = 27182
	UDPPort2      = 27183
	// WsPort shares 27183 with UDPPort2, but the two are separate constants.
	WsPort = 27183

	LeastSupportVersion = "3.0.0"
	TelvaRaVersion      = "3.5.7"
	ProductName         = "telvara"

	LinkModeIPv4     = "ipv4"
	LinkModeIPv6     = "ipv6"
	LinkModeTCP4     = "tcp4"
	LinkModeTCP6     = "tcp6"
	LinkModeTCPPunch = "tcppunch"
	LinkModeUDP4     = "udp4"
	LinkModeUDP6     = "udp6"
	LinkModeUDPPunch = "udppunch"
	UderlayAuto      = "auto"
	UderlayQUIC      = "quic"
	UderlayTCP       = "tcp"

	// LogFile is 0, so a zero mode value means file-only logging.
	LogFile           = 0
	LogConsole        = 1
	LogFileAndConsole = 2

	MaxDirectTry          = 3
	MaxRetry              = 10
	MinNodeNameLen        = 8
	PaddingSize           = 16
	ReadBuffLen           = 4096
	SymmetricHandshakeNum = 800

	// NATUnknown lies outside the 0..2 range of NATNone, NATCone and NATSymmetric.
	NATNone      = 0
	NATCone      = 1
	NATSymmetric = 2
	NATUnknown   = 314
)

// Main message types. Message codes repeat across families, so a value has meaning only
// within its own family of names.
const (
	MsgLogin     = 0
	MsgHeartbeat = 1
	MsgNATDetect = 2
	MsgPush      = 3
	MsgP2P       = 4
	MsgRelay     = 5
	MsgReport    = 6
	MsgQuery     = 7
)

// Sub types of MsgPush.
const (
	MsgPushRsp               = 0
	MsgPushConnectReq        = 1
	MsgPushConnectRsp        = 2
	MsgPushHandshakeStart    = 3
	MsgPushAddRelayTunnelReq = 4
	MsgPushAddRelayTunnelRsp = 5
	MsgPushUpdate            = 6
	MsgPushReportApps        = 7
	MsgPushUnderlayConnect   = 8
	MsgPushEditApp           = 9
	MsgPushSwitchApp         = 10
	MsgPushRestart           = 11
	MsgPushEditNode          = 12
	MsgPushAPPKey            = 13
	MsgPushReportLog         = 14
)

// Sub types of MsgP2P.
const (
	MsgPunchHandshake       = 0
	MsgPunchHandshakeAck    = 1
	MsgTunnelHandshake      = 2
	MsgTunnelHandshakeAck   = 3
	MsgTunnelHeartbeat      = 4
	MsgTunnelHeartbeatAck   = 5
	MsgOverlayConnectReq    = 6
	MsgOverlayConnectRsp    = 7
	MsgOverlayDisconnectReq = 8
	MsgOverlayData          = 9
	MsgRelayData            = 10
	MsgRelayHeartbeat       = 11
	MsgRelayHeartbeatAck    = 12
)

// Sub types of MsgRelay, MsgReport and MsgQuery.
const (
	MsgRelayNodeReq     = 0
	MsgRelayNodeRsp     = 1
	MsgReportBasic      = 0
	MsgReportQuery      = 1
	MsgReportConnect    = 2
	MsgReportApps       = 3
	MsgReportLog        = 4
	MsgQueryPeerInfoReq = 0
	MsgQueryPeerInfoRsp = 1
)

var (
	ErrDeadlineExceeded     = errors.New("deadline exceeded")
	ErrMsgFormat            = errors.New("message format wrong")
	ErrNodeTooShort         = errors.New("node name too short, it must be at least 8 characters")
	ErrPeerOffline          = errors.New("peer offline")
	ErrVersionNotCompatible = errors.New("version not compatible")
	ErrorHandshake          = errors.New("handshake error")
	ErrorLogin              = errors.New("login failed")
	ErrorNewUser            = errors.New("new user")
	ErrorS2S                = errors.New("s2s is not supported")
)

// PushHeaderSize is the byte size of a PushHeader as sent.
var PushHeaderSize = binary.Size(PushHeader{})

// GetToken returns the token that username logs in with: the FNV-1a 64-bit hash of the
// name, in decimal.
func GetToken(username string) string {
	h := fnv.New64a()
	h.Write([]byte(username))
	return strconv.FormatUint(h.Sum64(), 10)
}

// IsIPv6 reports whether IP is the text of an IPv6 address.
func IsIPv6(IP string) bool {
	return net.ParseIP(IP) != nil && strings.Contains(IP, ":")
}
