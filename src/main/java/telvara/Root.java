/*
 * Proxy for a native object that exposes no fields to Java. It holds only refnum and registers
 * itself with Seq when built, either around a given number or around a new object from __New.
 */
package telvara;

import go.Seq;

public final class Root implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, Root.this);
        return refnum;
    }
    
    public Root(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public Root() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Root)) {
            return false;
        }
        Root that = (Root)o;
        // With no fields to compare, every Root equals every other Root, and all of them hash to
        // 1.
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Root").append("{");
        return b.append("}").toString();
    }
}
