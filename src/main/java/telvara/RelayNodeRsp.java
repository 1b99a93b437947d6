/*
 * Proxy for a native object carrying two strings, Mode and RelayName, each read or written by a
 * native call on every use. The only Java state is refnum: the no-argument constructor asks native
 * code for a fresh object, the int constructor adopts an existing one, and both register the proxy
 * with Seq. equals, hashCode and toString use the same two fields in the same order, so equal
 * objects hash alike.
 */
package telvara;

import go.Seq;

public final class RelayNodeRsp implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, RelayNodeRsp.this);
        return refnum;
    }
    
    public RelayNodeRsp(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public RelayNodeRsp() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getMode();
    public final native void setMode(String v);
    
    public final native String getRelayName();
    public final native void setRelayName(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RelayNodeRsp)) {
            return false;
        }
        // Each string is compared null-safely: both null counts as a match, one null fails, and
        // otherwise String.equals decides.
        RelayNodeRsp that = (RelayNodeRsp)o;
        String thisMode = this.getMode();
        String thatMode = that.getMode();
        if (thisMode == null) {
            if (thatMode != null) {
                return false;
            }
        } else if (!thisMode.equals(thatMode)) {
            return false;
        }
        String thisRelayName = this.getRelayName();
        String thatRelayName = that.getRelayName();
        if (thisRelayName == null) {
            if (thatRelayName != null) {
                return false;
            }
        } else if (!thisRelayName.equals(thatRelayName)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Example: Mode "a" and RelayName null give 31*(31+97)+0 = 3968.
        return java.util.Arrays.hashCode(new Object[] {getMode(), getRelayName()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RelayNodeRsp").append("{");
        b.append("Mode:").append(getMode()).append(",");
        b.append("RelayName:").append(getRelayName()).append(",");
        return b.append("}").toString();
    }
}
