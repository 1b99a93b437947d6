/*
 * Java handle for a Go object that exposes no fields, so only its refnum sets it apart. Both
 * constructors register the proxy with Seq, and incRefnum adds a Go reference before the number is
 * passed across.
 */
package telvara;

import go.Seq;

public final class PushHeader implements Seq.Proxy {
    static {
        Telvara.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public PushHeader() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    public PushHeader(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof PushHeader)) {
            return false;
        }
        PushHeader that = (PushHeader)o;
        return true;
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PushHeader").append("{");
        return b.append("}").toString();
    }
    
    @Override public int hashCode() {
        // With no fields the hash is always 1, matching equals treating every PushHeader as equal.
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
}
