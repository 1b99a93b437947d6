/*
 * Java handle for a Go object of this kind with no exposed fields, identified solely by its
 * refnum. Both constructors register the proxy with Seq, and incRefnum adds a Go reference
 * whenever the number is handed out.
 */
package telvara;

import go.Seq;

public final class RelayHeartbeat implements Seq.Proxy {
    static {
        Telvara.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public RelayHeartbeat() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    public RelayHeartbeat(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof RelayHeartbeat)) {
            return false;
        }
        // No fields are compared, so any two RelayHeartbeat instances are equal whatever their
        // refnums.
        RelayHeartbeat that = (RelayHeartbeat)o;
        return true;
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RelayHeartbeat").append("{");
        return b.append("}").toString();
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
}
