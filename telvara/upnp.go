package telvara

import (
	"bufio"
	"bytes"
	"encoding/xml"
	"errors"
	"fmt"
	"log"
	"net"
	"net/http"
	"net/url"
	"os"
	"strconv"
	"strings"
	"time"
)

const (
	// ssdpAddrEnv names the environment variable that says where Discover's search goes.
	ssdpAddrEnv     = "TELVARA_SSDP_ADDR"
	ssdpMulticast   = "239.255.255.250:1900"
	discoverTimeout = 2 * time.Second
)

// NAT is a gateway that maps ports to this machine.
type NAT interface {
	AddPortMapping(protocol string, internalPort int, externalPort int, description string, timeout int) int
	DeletePortMapping(protocol string, internalPort int, externalPort int)
}

var upnpClient = &http.Client{Timeout: 5 * time.Second}

// upnpNAT is a UPnP Internet gateway's WANIPConnection or WANPPPConnection service.
type upnpNAT struct {
	service  UPNPService // ControlURL made absolute
	clientIP string      // this machine's address on the interface that reaches the gateway
}

// Discover searches for an Internet gateway device with SSDP and returns a NAT for it, or
// nil when none answers within a short wait.
func Discover() NAT {
	nat, err := discover()
	if err != nil {
		log.Printf("upnp discover: %v", err)
		return nil
	}
	return nat
}

func discover() (*upnpNAT, error) {
	target := os.Getenv(ssdpAddrEnv)
	if target == "" {
		target = ssdpMulticast
	}
	addr, err := net.ResolveUDPAddr("udp4", target)
	if err != nil {
		return nil, err
	}
	c, err := net.ListenPacket("udp4", ":0")
	if err != nil {
		return nil, err
	}
	defer c.Close()
	search := "M-SEARCH * HTTP/1.1\r\nHOST: " + ssdpMulticast + "\r\n" +
		"ST: urn:schemas-upnp-org:device:InternetGatewayDevice:1\r\n" +
		"MAN: \"ssdp:discover\"\r\nMX: 2\r\n\r\n"
	if _, err := c.WriteTo([]byte(search), addr); err != nil {
		return nil, err
	}
	c.SetReadDeadline(time.Now().Add(discoverTimeout))
	buf := make([]byte, ReadBuffLen)
	for {
		n, _, err := c.ReadFrom(buf)
		if err != nil {
			return nil, err
		}
		rsp, err := http.ReadResponse(bufio.NewReader(bytes.NewReader(buf[:n])), nil)
		if err != nil {
			continue
		}
		location := rsp.Header.Get("Location")
		if location == "" {
			continue
		}
		nat, err := gatewayAt(location)
		if err == nil {
			return nat, nil
		}
		log.Printf("upnp %s: %v", location, err)
	}
}

// gatewayAt reads the device description at location and finds its WAN connection service.
func gatewayAt(location string) (*upnpNAT, error) {
	rsp, err := upnpClient.Get(location)
	if err != nil {
		return nil, err
	}
	defer rsp.Body.Close()
	var root Root
	if err := xml.NewDecoder(rsp.Body).Decode(&root); err != nil {
		return nil, err
	}
	svc := root.Device.wanService()
	if svc == nil {
		return nil, errors.New("no WAN connection service")
	}
	base, _ := url.Parse(location)
	ctl, err := base.Parse(svc.ControlURL)
	if err != nil {
		return nil, err
	}
	route, err := net.Dial("udp", net.JoinHostPort(ctl.Hostname(), "1900"))
	if err != nil {
		return nil, err
	}
	defer route.Close()
	nat := &upnpNAT{service: *svc, clientIP: route.LocalAddr().(*net.UDPAddr).IP.String()}
	nat.service.ControlURL = ctl.String()
	return nat, nil
}

func (d *upnpDevice) wanService() *UPNPService {
	for i, s := range d.ServiceList.Services {
		if strings.Contains(s.ServiceType, ":WANIPConnection:") || strings.Contains(s.ServiceType, ":WANPPPConnection:") {
			return &d.ServiceList.Services[i]
		}
	}
	for i := range d.Devices {
		if s := d.Devices[i].wanService(); s != nil {
			return s
		}
	}
	return nil
}

// AddPortMapping maps externalPort to internalPort on this machine for timeout seconds and
// returns the external port, or 0 when the gateway refuses.
func (n *upnpNAT) AddPortMapping(protocol string, internalPort int, externalPort int, description string, timeout int) int {
	err := n.call("AddPortMapping",
		"NewRemoteHost", "",
		"NewExternalPort", strconv.Itoa(externalPort),
		"NewProtocol", strings.ToUpper(protocol),
		"NewInternalPort", strconv.Itoa(internalPort),
		"NewInternalClient", n.clientIP,
		"NewEnabled", "1",
		"NewPortMappingDescription", description,
		"NewLeaseDuration", strconv.Itoa(timeout))
	if err != nil {
		log.Printf("upnp: %v", err)
		return 0
	}
	return externalPort
}

func (n *upnpNAT) DeletePortMapping(protocol string, internalPort int, externalPort int) {
	err := n.call("DeletePortMapping",
		"NewRemoteHost", "",
		"NewExternalPort", strconv.Itoa(externalPort),
		"NewProtocol", strings.ToUpper(protocol))
	if err != nil {
		log.Printf("upnp: %v", err)
	}
}

// call sends a SOAP action with its arguments, given as name, value pairs.
func (n *upnpNAT) call(action string, args ...string) error {
	var b strings.Builder
	b.WriteString(`<?xml version="1.0"?><s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/" s:encodingStyle="http://schemas.xmlsoap.org/soap/encoding/"><s:Body>`)
	fmt.Fprintf(&b, `<u:%s xmlns:u="%s">`, action, n.service.ServiceType)
	for i := 0; i+1 < len(args); i += 2 {
		fmt.Fprintf(&b, "<%s>", args[i])
		xml.EscapeText(&b, []byte(args[i+1]))
		fmt.Fprintf(&b, "</%s>", args[i])
	}
	fmt.Fprintf(&b, "</u:%s></s:Body></s:Envelope>", action)
	req, err := http.NewRequest("POST", n.service.ControlURL, strings.NewReader(b.String()))
	if err != nil {
		return err
	}
	req.Header.Set("Content-Type", `text/xml; charset="utf-8"`)
	req.Header.Set("SOAPAction", fmt.Sprintf(`"%s#%s"`, n.service.ServiceType, action))
	rsp, err := upnpClient.Do(req)
	if err != nil {
		return err
	}
	rsp.Body.Close()
	if rsp.StatusCode != http.StatusOK {
		return fmt.Errorf("%s refused: %s", action, rsp.Status)
	}
	return nil
}
