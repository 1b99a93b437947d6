/*
 * Proxy for a native record of host details: five strings (OS, Mac, LanIP, IPv6, Version) and two
 * long values (HasIPv4, HasUPNPorNATPMP). Java keeps only refnum, and every getter and setter
 * crosses into native code, so nothing is cached on the Java side. equals, hashCode and toString
 * walk the same seven fields in the same order.
 */
package telvara;

import go.Seq;

// telvara basic infomations 
public final class ReportBasic implements Seq.Proxy {
    static { Telvara.touch(); }
    
    /**
     * Identifies the native object; it is final, so a proxy never switches to another object.
     */
    private final int refnum;
    
    /**
     * Asks Seq to add a reference for refnum, then returns the number unchanged.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, ReportBasic.this);
        return refnum;
    }
    
    public ReportBasic(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates a new native object through __New and registers this proxy under its number.
     */
    public ReportBasic() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getOS();
    public final native void setOS(String v);
    
    public final native String getMac();
    public final native void setMac(String v);
    
    public final native String getLanIP();
    public final native void setLanIP(String v);
    
    /**
     * The flag-like fields are held as long values and compared with != in equals, not as
     * booleans.
     */
    public final native long getHasIPv4();
    public final native void setHasIPv4(long v);
    
    public final native String getIPv6();
    public final native void setIPv6(String v);
    
    public final native long getHasUPNPorNATPMP();
    public final native void setHasUPNPorNATPMP(long v);
    
    public final native String getVersion();
    public final native void setVersion(String v);
    
    /**
     * Stops at the first differing field: strings go through a null-safe equals, and the two longs
     * through direct comparison.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ReportBasic)) {
            return false;
        }
        ReportBasic that = (ReportBasic)o;
        String thisOS = this.getOS();
        String thatOS = that.getOS();
        if (thisOS == null) {
            if (thatOS != null) {
                return false;
            }
        } else if (!thisOS.equals(thatOS)) {
            return false;
        }
        String thisMac = this.getMac();
        String thatMac = that.getMac();
        if (thisMac == null) {
            if (thatMac != null) {
                return false;
            }
        } else if (!thisMac.equals(thatMac)) {
            return false;
        }
        String thisLanIP = this.getLanIP();
        String thatLanIP = that.getLanIP();
        if (thisLanIP == null) {
            if (thatLanIP != null) {
                return false;
            }
        } else if (!thisLanIP.equals(thatLanIP)) {
            return false;
        }
        if (this.getHasIPv4() != that.getHasIPv4()) {
            return false;
        }
        String thisIPv6 = this.getIPv6();
        String thatIPv6 = that.getIPv6();
        if (thisIPv6 == null) {
            if (thatIPv6 != null) {
                return false;
            }
        } else if (!thisIPv6.equals(thatIPv6)) {
            return false;
        }
        if (this.getHasUPNPorNATPMP() != that.getHasUPNPorNATPMP()) {
            return false;
        }
        String thisVersion = this.getVersion();
        String thatVersion = that.getVersion();
        if (thisVersion == null) {
            if (thatVersion != null) {
                return false;
            }
        } else if (!thisVersion.equals(thatVersion)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Long values are boxed, so each contributes (int)(v ^ (v >>> 32)); for example, HasIPv4 =
        // 1 adds 1 at its position before the later multiplications by 31.
        return java.util.Arrays.hashCode(new Object[] {getOS(), getMac(), getLanIP(), getHasIPv4(), getIPv6(), getHasUPNPorNATPMP(), getVersion()});
    }
    
    /**
     * Output looks like ReportBasic{OS:x,Mac:null,...,Version:y,}, with a comma after every field
     * including the last, and null strings printed as null.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ReportBasic").append("{");
        b.append("OS:").append(getOS()).append(",");
        b.append("Mac:").append(getMac()).append(",");
        b.append("LanIP:").append(getLanIP()).append(",");
        b.append("HasIPv4:").append(getHasIPv4()).append(",");
        b.append("IPv6:").append(getIPv6()).append(",");
        b.append("HasUPNPorNATPMP:").append(getHasUPNPorNATPMP()).append(",");
        b.append("Version:").append(getVersion()).append(",");
        return b.append("}").toString();
    }
}
