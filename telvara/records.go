package telvara

// The protocol's records. Each bound field becomes a getter and setter pair in Java; records
// travel on the server link as JSON after a PushHeader.

// PushHeader starts every message on the server link: the length of the JSON body that
// follows, then the message's main and sub type.
type PushHeader struct {
	DataLen  uint32
	MainType uint16
	SubType  uint16
}

type LoginRsp struct {
	Error  int
	Detail string
	User   string
	Node   string
	Ts     int64
}

type NatDetectReq struct {
	SrcPort  int
	EchoPort int
}

type NatDetectRsp struct {
	IP         string
	Port       int
	IsPublicIP int
}

type NetInfo struct {
	Country    string
	CountryISO string
	RegionName string
	RegionCode string
	PostalCode string
	City       string
	Latitude   float64
	Longitude  float64
	Timezone   string
	ASN        string
	ASNOrg     string
	Hostname   string
}

// NetworkConfig holds the settings passed to P2PNetworkInstance.
type NetworkConfig struct {
	Node           string
	User           string
	ShareBandwidth int
	ServerHost     string
	ServerPort     int
	UDPPort1       int
	UDPPort2       int
	TCPPort        int
}

type OverlayConnectReq struct {
	DstIP    string
	DstPort  int
	Protocol string
}

type OverlayDisconnectReq struct{}

type P2PHandshakeReq struct{}

type P2PTunnel struct{}

type TunnelMsg struct{}

type RelayHeartbeat struct{}

type ReportApps struct{}

type ProfileInfo struct {
	User     string
	Password string
	Email    string
	Phone    string
	Token    string
	Addtime  string
}

type PushConnectReq struct {
	From             string
	Version          string
	ConeNatPort      int
	NatType          int
	HasIPv4          int
	IPv6             string
	HasUPNPorNATPMP  int
	FromIP           string
	LinkMode         string
	IsUnderlayServer int
}

type PushConnectRsp struct {
	Error           int
	From            string
	To              string
	Detail          string
	NatType         int
	HasIPv4         int
	IPv6            string
	HasUPNPorNATPMP int
	ConeNatPort     int
	FromIP          string
	Version         string
}

type PushRsp struct {
	Error  int
	Detail string
}

type QueryPeerInfoReq struct {
	PeerNode string
}

type QueryPeerInfoRsp struct {
	Online          int
	Version         string
	NatType         int
	IPv4            string
	HasIPv4         int
	IPv6            string
	HasUPNPorNATPMP int
}

type RelayNodeReq struct {
	PeerNode string
}

type RelayNodeRsp struct {
	Mode      string
	RelayName string
}

// ReportBasic is what a node reports of itself once it is logged in.
type ReportBasic struct {
	OS              string
	Mac             string
	LanIP           string
	HasIPv4         int
	IPv6            string
	HasUPNPorNATPMP int
	Version         string
}

type ReportConnect struct {
	Error          string
	Protocol       string
	SrcPort        int
	NatType        int
	PeerNode       string
	DstPort        int
	DstHost        string
	PeerUser       string
	PeerNatType    int
	PeerIP         string
	ShareBandwidth int
	RelayNode      string
	Version        string
}

type ReportLogReq struct {
	FileName string
	Offset   int64
	Len      int64
}

type ReportLogRsp struct {
	FileName string
	Content  string
	Len      int64
	Total    int64
}

type UpdateInfo struct {
	Error       int
	ErrorDetail string
	Url         string
}

// UPnP records, read from a gateway's device description and SOAP answers.

type UPNPService struct {
	ServiceType string `xml:"serviceType"`
	ControlURL  string `xml:"controlURL"`
}

type ServiceList struct {
	Services []UPNPService `xml:"service"`
}

type upnpDevice struct {
	ServiceList ServiceList  `xml:"serviceList"`
	Devices     []upnpDevice `xml:"deviceList>device"`
}

// Root is a UPnP device description.
type Root struct {
	Device upnpDevice `xml:"device"`
}

type ExternalIPAddressResponse struct {
	IPAddress string `xml:"NewExternalIPAddress"`
}

type SoapBody struct {
	ExternalIP *ExternalIPAddressResponse `xml:"GetExternalIPAddressResponse"`
}
