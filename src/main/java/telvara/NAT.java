package telvara;

/**
 * Implemented by Telvara.proxyNAT, which forwards both calls to native code.
 */
public interface NAT {
    long addPortMapping(String protocol, long internalPort, long externalPort, String description, long timeout);
    void deletePortMapping(String protocol, long internalPort, long externalPort);
}
