// Stand-in for a router's UPnP Internet gateway device. A router is a device and is not
// rebuilt here; this plain gateway only lets the node's UPnP client run: it answers SSDP
// M-SEARCH on UDP, serves a device description with one WANIPConnection service and its SOAP
// control endpoint on TCP at the same address, keeps the port mappings in memory, refuses a
// mapping whose external port and protocol another internal client holds, and prints each
// mapping added or deleted.
//
//	go run ./stubs/igd -addr 127.0.0.1:1900
package main

import (
	"bufio"
	"bytes"
	"encoding/xml"
	"flag"
	"fmt"
	"log"
	"net"
	"net/http"
	"strings"
	"sync"
)

const serviceType = "urn:schemas-upnp-org:service:WANIPConnection:1"

var addr = flag.String("addr", "127.0.0.1:1900", "address of its SSDP (UDP) and HTTP (TCP) service")

type mapping struct {
	client, internalPort, description, lease string
}

var (
	mu       sync.Mutex
	mappings = map[string]mapping{} // by "PROTOCOL externalPort"
)

func main() {
	flag.Parse()
	pc, err := net.ListenPacket("udp", *addr)
	if err != nil {
		log.Fatal(err)
	}
	ln, err := net.Listen("tcp", *addr)
	if err != nil {
		log.Fatal(err)
	}
	go answerSearch(pc, "http://"+ln.Addr().String()+"/rootDesc.xml")
	http.HandleFunc("/rootDesc.xml", describe)
	http.HandleFunc("/ctl/IPConn", control)
	fmt.Printf("listening on %s\n", *addr)
	log.Fatal(http.Serve(ln, nil))
}

func answerSearch(pc net.PacketConn, location string) {
	buf := make([]byte, 4096)
	for {
		n, from, err := pc.ReadFrom(buf)
		if err != nil {
			return
		}
		req, err := http.ReadRequest(bufio.NewReader(bytes.NewReader(buf[:n])))
		if err != nil || req.Method != "M-SEARCH" {
			continue
		}
		st := req.Header.Get("ST")
		if st != "ssdp:all" && !strings.Contains(st, "InternetGatewayDevice") {
			continue
		}
		fmt.Printf("search from %s\n", from)
		pc.WriteTo([]byte("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=120\r\nEXT:\r\n"+
			"ST: "+st+"\r\nUSN: uuid:telvara-igd::"+st+"\r\nLOCATION: "+location+"\r\n\r\n"), from)
	}
}

func describe(w http.ResponseWriter, r *http.Request) {
	w.Header().Set("Content-Type", `text/xml; charset="utf-8"`)
	fmt.Fprint(w, `<?xml version="1.0"?>
<root xmlns="urn:schemas-upnp-org:device-1-0">
<specVersion><major>1</major><minor>0</minor></specVersion>
<device>
<deviceType>urn:schemas-upnp-org:device:InternetGatewayDevice:1</deviceType>
<friendlyName>stand-in gateway</friendlyName>
<deviceList><device>
<deviceType>urn:schemas-upnp-org:device:WANDevice:1</deviceType>
<deviceList><device>
<deviceType>urn:schemas-upnp-org:device:WANConnectionDevice:1</deviceType>
<serviceList><service>
<serviceType>`+serviceType+`</serviceType>
<serviceId>urn:upnp-org:serviceId:WANIPConn1</serviceId>
<controlURL>/ctl/IPConn</controlURL>
</service></serviceList>
</device></deviceList>
</device></deviceList>
</device>
</root>
`)
}

type arg struct {
	XMLName xml.Name
	Value   string `xml:",chardata"`
}

type envelope struct {
	Body struct {
		Action struct {
			XMLName xml.Name
			Args    []arg `xml:",any"`
		} `xml:",any"`
	} `xml:"Body"`
}

// control answers the SOAP actions AddPortMapping and DeletePortMapping.
func control(w http.ResponseWriter, r *http.Request) {
	var env envelope
	if err := xml.NewDecoder(r.Body).Decode(&env); err != nil {
		fault(w, 402, "Invalid Args")
		return
	}
	args := map[string]string{}
	for _, a := range env.Body.Action.Args {
		args[a.XMLName.Local] = a.Value
	}
	action := env.Body.Action.XMLName.Local
	key := args["NewProtocol"] + " " + args["NewExternalPort"]
	mu.Lock()
	defer mu.Unlock()
	switch action {
	case "AddPortMapping":
		client := args["NewInternalClient"]
		if m, ok := mappings[key]; ok && m.client != client {
			fmt.Printf("refused %s for %s: held by %s\n", key, client, m.client)
			fault(w, 718, "ConflictInMappingEntry")
			return
		}
		m := mapping{client, args["NewInternalPort"], args["NewPortMappingDescription"], args["NewLeaseDuration"]}
		mappings[key] = m
		fmt.Printf("added %s -> %s:%s (%s) lease %ss\n", key, m.client, m.internalPort, m.description, m.lease)
	case "DeletePortMapping":
		if _, ok := mappings[key]; !ok {
			fault(w, 714, "NoSuchEntryInArray")
			return
		}
		delete(mappings, key)
		fmt.Printf("deleted %s\n", key)
	default:
		fault(w, 401, "Invalid Action")
		return
	}
	w.Header().Set("Content-Type", `text/xml; charset="utf-8"`)
	fmt.Fprintf(w, `<?xml version="1.0"?><s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/"><s:Body><u:%sResponse xmlns:u="%s"/></s:Body></s:Envelope>`, action, serviceType)
}

func fault(w http.ResponseWriter, code int, description string) {
	w.Header().Set("Content-Type", `text/xml; charset="utf-8"`)
	w.WriteHeader(http.StatusInternalServerError)
	fmt.Fprintf(w, `<?xml version="1.0"?><s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/"><s:Body><s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail><UPnPError xmlns="urn:schemas-upnp-org:control-1-0"><errorCode>%d</errorCode><errorDescription>%s</errorDescription></UPnPError></detail></s:Fault></s:Body></s:Envelope>`, code, description)
}
