/*
 * Tests gateway discovery and port mapping against a gateway process that StandIn starts at the
 * address in the telvara.ssdp system property. mapForOtherClient sends a raw SOAP AddPortMapping
 * for internal client 127.0.0.2. That lets the test set up clashes that the binding's NAT did not
 * create. The first test checks successful mappings, a refused clash, and that deleting a mapping
 * frees its port. The second checks that discover returns null quickly when no gateway is running.
 */
package telvara;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.jupiter.api.Test;

class UpnpTest {
    static final String GATEWAY = System.getProperty("telvara.ssdp");

    /** Asks the stand-in gateway, as another internal client, to map a port; returns the HTTP status. */
    static int mapForOtherClient(String protocol, int port) throws Exception {
        // The request uses the same number for external and internal port and asks for a 60-second
        // lease.
        String body = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
            + "<u:AddPortMapping xmlns:u=\"urn:schemas-upnp-org:service:WANIPConnection:1\"><NewRemoteHost></NewRemoteHost>"
            + "<NewExternalPort>" + port + "</NewExternalPort><NewProtocol>" + protocol + "</NewProtocol>"
            + "<NewInternalPort>" + port + "</NewInternalPort><NewInternalClient>127.0.0.2</NewInternalClient>"
            + "<NewEnabled>1</NewEnabled><NewPortMappingDescription>other</NewPortMappingDescription>"
            + "<NewLeaseDuration>60</NewLeaseDuration></u:AddPortMapping></s:Body></s:Envelope>";
        HttpRequest req = HttpRequest.newBuilder(URI.create("http://" + GATEWAY + "/ctl/IPConn"))
            .header("SOAPAction", "\"urn:schemas-upnp-org:service:WANIPConnection:1#AddPortMapping\"")
            .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        // Only the HTTP status is used, so the response body is discarded.
        return HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.discarding()).statusCode();
    }

    @Test
    void discoverFindsTheGatewayThatMapsPorts() throws Exception {
        try (StandIn igd = new StandIn("igd", "-addr", GATEWAY)) {
            NAT nat = Telvara.discover();
            assertNotNull(nat);
            // On success addPortMapping returns the external port; the gateway logs the protocol
            // in upper case and the internal client as 127.0.0.1.
            assertEquals(40001, nat.addPortMapping("tcp", 30001, 40001, "telvara tcp", 3600));
            assertEquals(40002, nat.addPortMapping("udp", 30002, 40002, "telvara udp", 3600));
            assertNotNull(igd.await(l -> l.equals("added TCP 40001 -> 127.0.0.1:30001 (telvara tcp) lease 3600s"), 1000));
            assertNotNull(igd.await(l -> l.equals("added UDP 40002 -> 127.0.0.1:30002 (telvara udp) lease 3600s"), 1000));

            assertEquals(200, mapForOtherClient("TCP", 40003));
            // TCP 40003 now belongs to the other client, so the binding's request for it returns
            // 0.
            assertEquals(0, nat.addPortMapping("tcp", 30003, 40003, "clash", 3600));

            // UDP 40002 is still held by the binding, so the other client's request fails with
            // status 500.
            assertEquals(500, mapForOtherClient("UDP", 40002));
            nat.deletePortMapping("udp", 30002, 40002);
            assertNotNull(igd.await(l -> l.equals("deleted UDP 40002"), 1000));
            // Once the binding deletes its mapping, the other client can take UDP 40002.
            assertEquals(200, mapForOtherClient("UDP", 40002));
        }
    }

    @Test
    void discoverWithNothingAnsweringReturnsNull() {
        long start = System.currentTimeMillis();
        // The gateway from the other test has been closed by now, so discover must return null,
        // and within 5 seconds.
        assertNull(Telvara.discover());
        assertTrue(System.currentTimeMillis() - start < 5000);
    }
}
