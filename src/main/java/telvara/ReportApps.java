/*
 * Proxy for a native object that exposes no fields to Java. It holds only the reference number and
 * registers with Seq when constructed.
 */
package telvara;

import go.Seq;

public final class ReportApps implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, ReportApps.this);
        return refnum;
    }
    
    public ReportApps(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public ReportApps() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ReportApps)) {
            return false;
        }
        ReportApps that = (ReportApps)o;
        // With nothing to compare, any two ReportApps instances are equal.
        return true;
    }
    
    @Override public int hashCode() {
        // The hash of an empty array is 1 for every instance, which matches equals.
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ReportApps").append("{");
        return b.append("}").toString();
    }
}
