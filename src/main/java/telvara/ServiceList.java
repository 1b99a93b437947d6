/*
 * Field-less proxy that keeps only refnum. Construction either adopts a given native object or
 * allocates one with __New, and registers the proxy with Seq either way.
 */
package telvara;

import go.Seq;

public final class ServiceList implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, ServiceList.this);
        return refnum;
    }
    
    public ServiceList(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public ServiceList() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ServiceList)) {
            return false;
        }
        ServiceList that = (ServiceList)o;
        // Any ServiceList equals any other, which is consistent with hashCode.
        return true;
    }
    
    @Override public int hashCode() {
        // Arrays.hashCode of an empty array is 1 for every instance.
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ServiceList").append("{");
        return b.append("}").toString();
    }
}
