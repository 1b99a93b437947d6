package telvara

import (
	"bytes"
	"context"
	"encoding/binary"
	"encoding/json"
	"errors"
	"fmt"
	"log"
	"net"
	"net/url"
	"os"
	"path/filepath"
	"runtime"
	"strconv"
	"time"

	"github.com/gorilla/websocket"
)

const (
	heartbeatInterval = 5 * time.Second
	natDetectTimeout  = 3 * time.Second
	runConnectTimeout = 10 * time.Second
	runRetryDelay     = 5 * time.Second
)

// P2PNetwork is a node and its link to the server.
type P2PNetwork struct {
	conf  NetworkConfig
	token string

	busy chan struct{} // holds a value while a connect runs
	lost chan struct{} // closed when the current link is lost; nil before the first link
}

// P2PNetworkInstance returns a node for conf, logging in with GetToken(conf.User).
func P2PNetworkInstance(conf *NetworkConfig) *P2PNetwork {
	return &P2PNetwork{conf: *conf, token: GetToken(conf.User), busy: make(chan struct{}, 1)}
}

// Connect logs the node in within timeout milliseconds and keeps its link with heartbeats
// until the link is lost, reporting whether it is logged in. A Connect after a lost link logs
// in again.
func (pn *P2PNetwork) Connect(timeout int) bool {
	return pn.connect(time.Duration(timeout)*time.Millisecond) != nil
}

// connect returns a channel that is closed when the link is lost, or nil when the node could
// not log in. Waiting for another connect counts against timeout.
func (pn *P2PNetwork) connect(timeout time.Duration) chan struct{} {
	ctx, cancel := context.WithTimeout(context.Background(), timeout)
	defer cancel()
	select {
	case pn.busy <- struct{}{}:
	case <-ctx.Done():
		log.Printf("connect to %s:%d: %v", pn.conf.ServerHost, pn.conf.ServerPort, ErrDeadlineExceeded)
		return nil
	}
	defer func() { <-pn.busy }()
	if pn.lost != nil {
		select {
		case <-pn.lost:
		default:
			return pn.lost
		}
	}
	conn, err := pn.login(ctx)
	if err != nil {
		log.Printf("connect to %s:%d: %v", pn.conf.ServerHost, pn.conf.ServerPort, err)
		return nil
	}
	log.Printf("node %s logged in to %s:%d", pn.conf.Node, pn.conf.ServerHost, pn.conf.ServerPort)
	pn.lost = make(chan struct{})
	go pn.serve(conn, pn.lost)
	return pn.lost
}

// login opens the link, whose URL carries the login data, and reads the server's LoginRsp
// before ctx's deadline.
func (pn *P2PNetwork) login(ctx context.Context) (*websocket.Conn, error) {
	if len(pn.conf.Node) < MinNodeNameLen {
		return nil, ErrNodeTooShort
	}
	query := url.Values{
		"node":      {pn.conf.Node},
		"user":      {pn.conf.User},
		"token":     {pn.token},
		"version":   {TelvaRaVersion},
		"bandwidth": {strconv.Itoa(pn.conf.ShareBandwidth)},
	}
	u := url.URL{Scheme: "ws", Host: net.JoinHostPort(pn.conf.ServerHost, strconv.Itoa(pn.conf.ServerPort)), Path: "/login", RawQuery: query.Encode()}
	conn, _, err := websocket.DefaultDialer.DialContext(ctx, u.String(), nil)
	if err != nil {
		return nil, deadlineOr(ctx, err)
	}
	deadline, _ := ctx.Deadline()
	conn.SetReadDeadline(deadline)
	var rsp LoginRsp
	h, err := readMsg(conn, &rsp)
	if err == nil && h.MainType != MsgLogin {
		err = ErrMsgFormat
	} else if err == nil && rsp.Error != 0 {
		log.Printf("login refused: %d %s", rsp.Error, rsp.Detail)
		err = ErrorLogin
	}
	if err != nil {
		conn.Close()
		return nil, deadlineOr(ctx, err)
	}
	conn.SetReadDeadline(time.Time{})
	return conn, nil
}

func deadlineOr(ctx context.Context, err error) error {
	if ctx.Err() != nil || errors.Is(err, os.ErrDeadlineExceeded) {
		return ErrDeadlineExceeded
	}
	return err
}

// serve detects the NAT type, reports the node and sends heartbeats until the link is lost.
func (pn *P2PNetwork) serve(conn *websocket.Conn, lost chan struct{}) {
	defer conn.Close()
	go func() {
		defer close(lost)
		for {
			conn.SetReadDeadline(time.Now().Add(3 * heartbeatInterval))
			if _, _, err := conn.ReadMessage(); err != nil {
				log.Printf("link lost: %v", err)
				return
			}
		}
	}()
	natType, rsp, err := detectNAT(pn.conf.ServerHost, pn.conf.UDPPort1, pn.conf.UDPPort2)
	if err != nil {
		log.Printf("NAT detection: %v", err)
	} else {
		log.Printf("NAT type %d, public address %s:%d", natType, rsp.IP, rsp.Port)
	}
	report := reportBasic(conn.LocalAddr(), natType == NATNone && rsp.IsPublicIP == 1)
	if err := writeMsg(conn, MsgReport, MsgReportBasic, report); err != nil {
		return
	}
	ticker := time.NewTicker(heartbeatInterval)
	defer ticker.Stop()
	for {
		if err := writeMsg(conn, MsgHeartbeat, 0, nil); err != nil {
			return
		}
		select {
		case <-lost:
			return
		case <-ticker.C:
		}
	}
}

// encodeMsg frames a record as sent: a PushHeader, then the record as JSON.
func encodeMsg(mainType, subType int, v interface{}) []byte {
	var body []byte
	if v != nil {
		body, _ = json.Marshal(v)
	}
	var b bytes.Buffer
	binary.Write(&b, binary.LittleEndian, PushHeader{DataLen: uint32(len(body)), MainType: uint16(mainType), SubType: uint16(subType)})
	b.Write(body)
	return b.Bytes()
}

// decodeMsg reads a framed message's header and fills v from its body.
func decodeMsg(b []byte, v interface{}) (PushHeader, error) {
	var h PushHeader
	if binary.Read(bytes.NewReader(b), binary.LittleEndian, &h) != nil || len(b) != PushHeaderSize+int(h.DataLen) {
		return h, ErrMsgFormat
	}
	if h.DataLen > 0 && json.Unmarshal(b[PushHeaderSize:], v) != nil {
		return h, ErrMsgFormat
	}
	return h, nil
}

func writeMsg(conn *websocket.Conn, mainType, subType int, v interface{}) error {
	return conn.WriteMessage(websocket.BinaryMessage, encodeMsg(mainType, subType, v))
}

func readMsg(conn *websocket.Conn, v interface{}) (PushHeader, error) {
	_, b, err := conn.ReadMessage()
	if err != nil {
		return PushHeader{}, err
	}
	return decodeMsg(b, v)
}

// detectNAT asks the server's two UDP ports, from one socket, which address they see.
func detectNAT(host string, port1, port2 int) (int, NatDetectRsp, error) {
	var rsps [2]NatDetectRsp
	c, err := net.ListenPacket("udp", ":0")
	if err != nil {
		return NATUnknown, rsps[0], err
	}
	defer c.Close()
	c.SetDeadline(time.Now().Add(natDetectTimeout))
	buf := make([]byte, ReadBuffLen)
	for i, port := range []int{port1, port2} {
		addr, err := net.ResolveUDPAddr("udp", net.JoinHostPort(host, strconv.Itoa(port)))
		if err != nil {
			return NATUnknown, rsps[0], err
		}
		req := NatDetectReq{SrcPort: c.LocalAddr().(*net.UDPAddr).Port, EchoPort: port}
		if _, err := c.WriteTo(encodeMsg(MsgNATDetect, 0, req), addr); err != nil {
			return NATUnknown, rsps[0], err
		}
		n, _, err := c.ReadFrom(buf)
		if err != nil {
			return NATUnknown, rsps[0], err
		}
		if _, err := decodeMsg(buf[:n], &rsps[i]); err != nil {
			return NATUnknown, rsps[0], err
		}
	}
	var own []net.IP
	if addrs, err := net.InterfaceAddrs(); err == nil {
		for _, a := range addrs {
			if ipn, ok := a.(*net.IPNet); ok {
				own = append(own, ipn.IP)
			}
		}
	}
	return natTypeOf(rsps[0], rsps[1], own), rsps[0], nil
}

// natTypeOf is the NAT-type rule: no NAT when the server saw one of this machine's own
// addresses, cone when both server ports saw the same port, symmetric otherwise.
func natTypeOf(rsp1, rsp2 NatDetectRsp, own []net.IP) int {
	seen := net.ParseIP(rsp1.IP)
	for _, ip := range own {
		if ip.Equal(seen) {
			return NATNone
		}
	}
	if rsp1.Port == rsp2.Port {
		return NATCone
	}
	return NATSymmetric
}

// reportBasic describes this machine as seen from local, the link's own address.
func reportBasic(local net.Addr, hasIPv4 bool) ReportBasic {
	r := ReportBasic{OS: runtime.GOOS, Version: TelvaRaVersion}
	if a, ok := local.(*net.TCPAddr); ok {
		r.LanIP = a.IP.String()
	}
	if hasIPv4 {
		r.HasIPv4 = 1
	}
	ifaces, _ := net.Interfaces()
	for _, iface := range ifaces {
		addrs, _ := iface.Addrs()
		for _, a := range addrs {
			ipn, ok := a.(*net.IPNet)
			if !ok {
				continue
			}
			if ipn.IP.String() == r.LanIP {
				r.Mac = iface.HardwareAddr.String()
			}
			if r.IPv6 == "" && IsIPv6(ipn.IP.String()) && ipn.IP.IsGlobalUnicast() && !ipn.IP.IsPrivate() {
				r.IPv6 = ipn.IP.String()
			}
		}
	}
	if Discover() != nil {
		r.HasUPNPorNATPMP = 1
	}
	return r
}

// settings is the node's settings file, config.json: the NetworkConfig fields and the token.
type settings struct {
	NetworkConfig
	Token string
}

// loadSettings reads dir/config.json over the defaults: the constants' ports and the host
// name as node name. A missing file leaves the defaults.
func loadSettings(dir string) (settings, error) {
	s := settings{NetworkConfig: NetworkConfig{ServerPort: WsPort, UDPPort1: UDPPort1, UDPPort2: UDPPort2}}
	s.Node, _ = os.Hostname()
	b, err := os.ReadFile(filepath.Join(dir, "config.json"))
	if errors.Is(err, os.ErrNotExist) {
		return s, nil
	} else if err != nil {
		return s, err
	}
	return s, json.Unmarshal(b, &s)
}

// start makes the node of s and keeps it online in the background.
func (s settings) start() (*P2PNetwork, error) {
	if s.ServerHost == "" {
		return nil, fmt.Errorf("config.json names no ServerHost")
	}
	pn := P2PNetworkInstance(&s.NetworkConfig)
	if s.Token != "" {
		pn.token = s.Token
	}
	go pn.keepOnline()
	return pn, nil
}

// keepOnline connects, and connects again after a lost link, until the process ends.
func (pn *P2PNetwork) keepOnline() {
	for {
		if lost := pn.connect(runConnectTimeout); lost != nil {
			<-lost
		}
		time.Sleep(runRetryDelay)
	}
}

// Run is the node as a program: it reads config.json in the working directory and stays
// online until the process ends.
func Run() {
	s, err := loadSettings(".")
	if err == nil {
		_, err = s.start()
	}
	if err != nil {
		log.Printf("run: %v", err)
		return
	}
	select {}
}

// RunAsModule starts the node for an app that embeds it: its config.json and its log,
// telvara.log, live in baseDirectory; token (decimal, as GetToken writes it) and bandwidth
// come from the caller, and host, when not 0, is the server's IPv4 address as a number,
// which takes the place of the settings file's ServerHost. It returns nil when the node
// cannot start.
func RunAsModule(baseDirectory string, token string, bandwidth int, host int) *P2PNetwork {
	pn, err := startModule(baseDirectory, token, bandwidth, host)
	if err != nil {
		log.Printf("run as module: %v", err)
		return nil
	}
	return pn
}

func startModule(baseDirectory string, token string, bandwidth int, host int) (*P2PNetwork, error) {
	f, err := os.OpenFile(filepath.Join(baseDirectory, "telvara.log"), os.O_CREATE|os.O_APPEND|os.O_WRONLY, 0o644)
	if err != nil {
		return nil, err
	}
	log.SetOutput(f)
	if _, err := strconv.ParseUint(token, 10, 64); err != nil {
		return nil, err
	}
	s, err := loadSettings(baseDirectory)
	if err != nil {
		return nil, err
	}
	s.Token, s.ShareBandwidth = token, bandwidth
	if host != 0 {
		s.ServerHost = net.IPv4(byte(host>>24), byte(host>>16), byte(host>>8), byte(host)).String()
	}
	return s.start()
}
