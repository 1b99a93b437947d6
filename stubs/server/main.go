// Stand-in for the node's central server. The real one commands other machines and is not
// rebuilt here; this plain server only lets the node run: it accepts a node's link and answers
// its login (a LoginRsp, refused unless the token is GetToken of the user) and its heartbeats,
// answers NAT detection on two UDP ports with the address and port it saw, and prints each
// login, report and heartbeat it receives.
//
//	go run ./stubs/server -host 127.0.0.1 -port 27183 -udp1 27182 -udp2 27183
package main

import (
	"bytes"
	"encoding/binary"
	"encoding/json"
	"flag"
	"fmt"
	"log"
	"net"
	"net/http"
	"strconv"
	"time"

	"github.com/gorilla/websocket"

	"telvara/telvara"
)

var (
	host = flag.String("host", "127.0.0.1", "address to listen on")
	port = flag.Int("port", telvara.WsPort, "TCP port of the node's link")
	udp1 = flag.Int("udp1", telvara.UDPPort1, "first UDP port for NAT detection")
	udp2 = flag.Int("udp2", telvara.UDPPort2, "second UDP port for NAT detection")
)

func main() {
	flag.Parse()
	for _, p := range []int{*udp1, *udp2} {
		c, err := net.ListenPacket("udp", net.JoinHostPort(*host, strconv.Itoa(p)))
		if err != nil {
			log.Fatal(err)
		}
		go answerNATDetect(c)
	}
	http.HandleFunc("/login", serveNode)
	ln, err := net.Listen("tcp", net.JoinHostPort(*host, strconv.Itoa(*port)))
	if err != nil {
		log.Fatal(err)
	}
	fmt.Printf("listening on %s, NAT detection on UDP %d and %d\n", ln.Addr(), *udp1, *udp2)
	log.Fatal(http.Serve(ln, nil))
}

func encode(mainType, subType int, v interface{}) []byte {
	var body []byte
	if v != nil {
		body, _ = json.Marshal(v)
	}
	var b bytes.Buffer
	binary.Write(&b, binary.LittleEndian, telvara.PushHeader{DataLen: uint32(len(body)), MainType: uint16(mainType), SubType: uint16(subType)})
	b.Write(body)
	return b.Bytes()
}

func decode(b []byte) (telvara.PushHeader, []byte, error) {
	var h telvara.PushHeader
	if err := binary.Read(bytes.NewReader(b), binary.LittleEndian, &h); err != nil {
		return h, nil, err
	}
	return h, b[telvara.PushHeaderSize:], nil
}

var upgrader websocket.Upgrader

// serveNode logs a node in from its link's query and then answers its messages.
func serveNode(w http.ResponseWriter, r *http.Request) {
	q := r.URL.Query()
	conn, err := upgrader.Upgrade(w, r, nil)
	if err != nil {
		return
	}
	defer conn.Close()
	node, user := q.Get("node"), q.Get("user")
	rsp := telvara.LoginRsp{User: user, Node: node, Ts: time.Now().Unix()}
	if q.Get("token") != telvara.GetToken(user) {
		rsp.Error, rsp.Detail = 1, "wrong token for user "+user
	}
	fmt.Printf("login node=%s user=%s version=%s bandwidth=%s error=%d\n", node, user, q.Get("version"), q.Get("bandwidth"), rsp.Error)
	if conn.WriteMessage(websocket.BinaryMessage, encode(telvara.MsgLogin, 0, rsp)) != nil || rsp.Error != 0 {
		return
	}
	for {
		_, b, err := conn.ReadMessage()
		if err != nil {
			fmt.Printf("node=%s gone: %v\n", node, err)
			return
		}
		h, body, err := decode(b)
		switch {
		case err != nil:
			fmt.Printf("node=%s bad message: %v\n", node, err)
		case h.MainType == telvara.MsgHeartbeat:
			fmt.Printf("heartbeat node=%s\n", node)
			conn.WriteMessage(websocket.BinaryMessage, encode(telvara.MsgHeartbeat, 0, nil))
		case h.MainType == telvara.MsgReport && h.SubType == telvara.MsgReportBasic:
			fmt.Printf("report node=%s %s\n", node, body)
		default:
			fmt.Printf("node=%s message %d/%d %s\n", node, h.MainType, h.SubType, body)
		}
	}
}

// answerNATDetect tells each NatDetectReq's sender the address and port it was seen from.
func answerNATDetect(c net.PacketConn) {
	buf := make([]byte, telvara.ReadBuffLen)
	for {
		n, addr, err := c.ReadFrom(buf)
		if err != nil {
			return
		}
		var req telvara.NatDetectReq
		h, body, err := decode(buf[:n])
		if err != nil || h.MainType != telvara.MsgNATDetect || json.Unmarshal(body, &req) != nil {
			continue
		}
		ua := addr.(*net.UDPAddr)
		rsp := telvara.NatDetectRsp{IP: ua.IP.String(), Port: ua.Port}
		if ua.IP.IsGlobalUnicast() && !ua.IP.IsPrivate() {
			rsp.IsPublicIP = 1
		}
		fmt.Printf("nat detect on %s from %s (SrcPort %d)\n", c.LocalAddr(), addr, req.SrcPort)
		c.WriteTo(encode(telvara.MsgNATDetect, 0, rsp), addr)
	}
}
