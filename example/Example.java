/*
 * Calls each public function of the Telvara binding in turn and prints what it returns. It checks
 * getToken and isIPv6, discovers a gateway and maps, then deletes, one TCP and one UDP port. It
 * then connects a configured P2PNetwork and starts a node with runAsModule from a temporary
 * directory. Given the argument "run", it instead hands control to Telvara.run and returns when
 * that returns.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import telvara.NAT;
import telvara.NetworkConfig;
import telvara.P2PNetwork;
import telvara.Telvara;

/**
 * A caller's part: runs each public call of the binding against the stand-in server and
 * gateway on 127.0.0.1 and prints its result. With the argument "run" it runs the node as a
 * program instead, from config.json in the working directory.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // The length check comes first, so a run with no arguments falls through to the demo
        // instead of failing on args[0].
        if (args.length > 0 && args[0].equals("run")) {
            System.out.println("run(): the node goes online as " + Path.of("config.json").toAbsolutePath() + " says; stop it with Ctrl-C");
            Telvara.run();
            return;
        }
        System.out.println("getToken(\"demo\") = " + Telvara.getToken("demo"));
        System.out.println("isIPv6(\"2001:db8::1\") = " + Telvara.isIPv6("2001:db8::1"));
        System.out.println("isIPv6(\"192.0.2.1\") = " + Telvara.isIPv6("192.0.2.1"));

        NAT nat = Telvara.discover();
        System.out.println("discover() = " + (nat == null ? "null, no gateway answered" : "a gateway"));
        // The mapping calls need a gateway, so the whole block is skipped when discover finds
        // none.
        if (nat != null) {
            // UpnpTest shows this returning the external port on success, and 0 when another
            // client already holds that port.
            System.out.println("addPortMapping(\"tcp\", 27190, 27190, ...) = " + nat.addPortMapping("tcp", 27190, 27190, "telvara example", 3600));
            System.out.println("addPortMapping(\"udp\", 27191, 27191, ...) = " + nat.addPortMapping("udp", 27191, 27191, "telvara example", 3600));
            // Both mappings are deleted at once, so they do not stay on the gateway for their
            // 3600-second lease.
            nat.deletePortMapping("tcp", 27190, 27190);
            nat.deletePortMapping("udp", 27191, 27191);
            System.out.println("deletePortMapping(\"tcp\", 27190, 27190) and (\"udp\", 27191, 27191) done");
        }

        NetworkConfig conf = new NetworkConfig();
        conf.setNode("example-node");
        conf.setUser("demo");
        conf.setShareBandwidth(10);
        conf.setServerHost("127.0.0.1");
        conf.setServerPort(Telvara.WsPort);
        conf.setUDPPort1(Telvara.UDPPort1);
        conf.setUDPPort2(Telvara.UDPPort2);
        // connect waits up to 5000 ms and prints true or false; the printed text also includes
        // conf's own toString.
        System.out.println("p2PNetworkInstance(" + conf + ").connect(5000) = " + Telvara.p2PNetworkInstance(conf).connect(5000));

        Path dir = Files.createTempDirectory("telvara-module");
        // config.json holds only Node and User, and runAsModule reads it from dir; the token
        // passed next is built from the same user name "demo".
        Files.writeString(dir.resolve("config.json"), "{\"Node\":\"example-module-node\",\"User\":\"demo\"}");
        P2PNetwork module = Telvara.runAsModule(dir.toString(), Telvara.getToken("demo"), 10, 0x7f000001L);
        System.out.println("runAsModule(\"" + dir + "\", token, 10, 127.0.0.1) = " + (module == null ? "null" : "a running node"));
        // The && means connect is only called when runAsModule returned a node, so a null module
        // prints false instead of throwing.
        System.out.println("its connect(5000) = " + (module != null && module.connect(5000)) + ", log in " + dir.resolve("telvara.log"));

        Thread.sleep(7000); // time for the reports and a heartbeat to reach the server
        // System.exit ends the JVM even if threads started by the nodes are still running.
        System.exit(0);
    }
}
