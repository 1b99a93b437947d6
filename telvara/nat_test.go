package telvara

import (
	"net"
	"testing"
)

func TestNATTypeRule(t *testing.T) {
	own := []net.IP{net.ParseIP("192.168.1.20"), net.ParseIP("fe80::1")}
	cases := []struct {
		name       string
		rsp1, rsp2 NatDetectRsp
		want       int
	}{
		{"seen address is our own", NatDetectRsp{IP: "192.168.1.20", Port: 5000}, NatDetectRsp{IP: "192.168.1.20", Port: 5001}, NATNone},
		{"same port from both server ports", NatDetectRsp{IP: "203.0.113.9", Port: 40000}, NatDetectRsp{IP: "203.0.113.9", Port: 40000}, NATCone},
		{"port changes with the destination", NatDetectRsp{IP: "203.0.113.9", Port: 40000}, NatDetectRsp{IP: "203.0.113.9", Port: 40001}, NATSymmetric},
	}
	for _, c := range cases {
		if got := natTypeOf(c.rsp1, c.rsp2, own); got != c.want {
			t.Errorf("%s: got %d, want %d", c.name, got, c.want)
		}
	}
}
