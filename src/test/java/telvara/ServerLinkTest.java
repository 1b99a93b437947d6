/*
 * Integration tests that start one server process for the whole class through StandIn. They run
 * P2PNetwork connects, runAsModule and run against it, then wait for the lines the server prints.
 * Each test uses its own node name because the server's line list is shared and never cleared.
 * That lets a test match its own login, report and heartbeat lines. config builds settings for
 * connect; settings builds the config.json text that runAsModule and run read.
 */
package telvara;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerLinkTest {
    /**
     * The server is started on these three ports and every node is pointed at the same numbers, so
     * they must be free on the machine.
     */
    static final int PORT = 37183, UDP1 = 37182, UDP2 = 37184;
    static final long LOCALHOST = 0x7f000001L; // 127.0.0.1 as a number
    static StandIn server;

    @BeforeAll
    static void startServer() throws Exception {
        // The StandIn constructor blocks until the server prints a line starting with "listening",
        // so no test starts before the server is up.
        server = new StandIn("server", "-port", "" + PORT, "-udp1", "" + UDP1, "-udp2", "" + UDP2);
    }

    @AfterAll
    static void stopServer() {
        server.close();
    }

    static NetworkConfig config(String node, int port) {
        NetworkConfig conf = new NetworkConfig();
        conf.setNode(node);
        conf.setUser("alice");
        conf.setShareBandwidth(10);
        conf.setServerHost("127.0.0.1");
        conf.setServerPort(port);
        conf.setUDPPort1(UDP1);
        conf.setUDPPort2(UDP2);
        return conf;
    }

    static String settings(String node) {
        return "{\"Node\":\"" + node + "\",\"User\":\"alice\",\"ServerHost\":\"127.0.0.1\",\"ServerPort\":" + PORT
            + ",\"UDPPort1\":" + UDP1 + ",\"UDPPort2\":" + UDP2 + "}";
    }

    @Test
    void connectLogsInAndReports() throws Exception {
        assertTrue(Telvara.p2PNetworkInstance(config("connect-node", PORT)).connect(5000));
        // The login line records the version 3.5.7 and the bandwidth 10 from config; error=0 marks
        // an accepted login, while the wrong-token test expects error=1.
        assertNotNull(server.await(l -> l.equals("login node=connect-node user=alice version=3.5.7 bandwidth=10 error=0"), 1000));
        // Reports and heartbeats come some time after login, so these waits allow up to 10
        // seconds.
        String report = server.await(l -> l.startsWith("report node=connect-node "), 10_000);
        assertNotNull(report);
        assertTrue(report.contains("\"LanIP\":\"127.0.0.1\"") && report.contains("\"Version\":\"3.5.7\""), report);
        assertNotNull(server.await(l -> l.equals("heartbeat node=connect-node"), 10_000));
    }

    @Test
    void shortNodeNameIsRefusedBeforeConnecting() throws Exception {
        // "short" is refused: connect returns false, and no login line shows up within 500 ms, so
        // nothing reached the server.
        assertFalse(Telvara.p2PNetworkInstance(config("short", PORT)).connect(5000));
        assertNull(server.await(l -> l.startsWith("login node=short "), 500));
    }

    @Test
    void absentServerGivesFalseWithinTheTimeout() {
        long start = System.currentTimeMillis();
        // The test assumes no server listens on port 1; even with a 1000 ms timeout, connect must
        // give up in under 3 seconds.
        assertFalse(Telvara.p2PNetworkInstance(config("nowhere-node", 1)).connect(1000));
        assertTrue(System.currentTimeMillis() - start < 3000);
    }

    @Test
    void connectWaitingForAnotherConnectKeepsItsOwnTimeout() throws Exception {
        // Port 0 picks a free port; the socket accepts connections but never reads or writes, so a
        // connect against it cannot finish logging in.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            P2PNetwork node = Telvara.p2PNetworkInstance(config("silent-node", silent.getLocalPort()));
            Thread first = new Thread(() -> node.connect(4000));
            first.start();
            // The pause lets the first connect start its 4000 ms wait before the second call
            // arrives.
            Thread.sleep(300);
            long start = System.currentTimeMillis();
            // The second call must fail within 2 seconds under its own 500 ms timeout, even though
            // the first call is still waiting.
            assertFalse(node.connect(500));
            assertTrue(System.currentTimeMillis() - start < 2000);
            // join keeps the socket open until the first connect ends.
            first.join();
        }
    }

    @Test
    void runAsModuleLogsInWithTheGivenToken(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("config.json"), settings("module-node"));
        // The token from getToken("alice") matches User alice in settings, and the 20 passed here
        // shows up as bandwidth=20 in the login line.
        assertNotNull(Telvara.runAsModule(dir.toString(), Telvara.getToken("alice"), 20, LOCALHOST));
        assertNotNull(server.await(l -> l.equals("login node=module-node user=alice version=3.5.7 bandwidth=20 error=0"), 10_000));
        assertNotNull(server.await(l -> l.startsWith("report node=module-node "), 10_000));
        // runAsModule writes its log file, telvara.log, into the directory it was given.
        assertTrue(Files.exists(dir.resolve("telvara.log")));
    }

    @Test
    void runAsModuleWithAWrongTokenDoesNotLogIn(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("config.json"), settings("wrong-token-node"));
        P2PNetwork node = Telvara.runAsModule(dir.toString(), "12345", 20, LOCALHOST);
        assertNotNull(node);
        // connect returns false, yet the server still prints the login attempt, ending in error=1.
        assertFalse(node.connect(2000));
        assertNotNull(server.await(l -> l.startsWith("login node=wrong-token-node ") && l.endsWith("error=1"), 1000));
    }

    @Test
    void runReadsConfigJsonInTheWorkingDirectory() throws Exception {
        // run takes config.json from the working directory and does not return, so it runs on a
        // daemon thread that cannot keep the JVM alive.
        Files.writeString(Path.of("config.json"), settings("run-node-1"));
        Thread node = new Thread(Telvara::run);
        node.setDaemon(true);
        node.start();
        assertNotNull(server.await(l -> l.startsWith("login node=run-node-1 user=alice ") && l.endsWith("error=0"), 10_000));
        assertNotNull(server.await(l -> l.startsWith("report node=run-node-1 "), 10_000));
    }
}
