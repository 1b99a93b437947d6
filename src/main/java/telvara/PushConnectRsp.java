/*
 * Exposes eleven fields of a Go object, six strings and five longs, through native getter and
 * setter pairs bound to refnum. No values are held in Java: each read or write goes straight to
 * the Go object, so proxies sharing a refnum see the same data. equals, hashCode and toString all
 * call the getters again and cover the same fields, keeping equal objects equal in hash and
 * similar in text.
 */
package telvara;

import go.Seq;

public final class PushConnectRsp implements Seq.Proxy {
    static {
        Telvara.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public PushConnectRsp() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    public PushConnectRsp(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    /**
     * getError and setError work on a long with no checks on the Java side, so any value,
     * including negatives, passes through unchanged.
     */
    public final native long getError();
    public final native void setError(long v);
    public final native String getFrom();
    public final native void setFrom(String v);
    public final native String getTo();
    public final native void setTo(String v);
    public final native String getDetail();
    public final native void setDetail(String v);
    public final native long getNatType();
    public final native void setNatType(long v);
    public final native long getHasIPv4();
    public final native void setHasIPv4(long v);
    public final native String getIPv6();
    public final native void setIPv6(String v);
    public final native long getHasUPNPorNATPMP();
    public final native void setHasUPNPorNATPMP(long v);
    public final native long getConeNatPort();
    public final native void setConeNatPort(long v);
    public final native String getFromIP();
    public final native void setFromIP(String v);
    public final native String getVersion();
    public final native void setVersion(String v);
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof PushConnectRsp)) {
            return false;
        }
        PushConnectRsp that = (PushConnectRsp)o;
        // Error is checked first and the other fields follow in declaration order; the first
        // mismatch returns false without reading the remaining fields.
        if (this.getError() != that.getError()) {
            return false;
        }
        String thisFrom = this.getFrom();
        String thatFrom = that.getFrom();
        // Null-safe comparison: both null counts as a match, exactly one null as a mismatch, and
        // otherwise String.equals decides.
        if (thisFrom == null) {
            if (thatFrom != null) {
                return false;
            }
        } else if (!thisFrom.equals(thatFrom)) {
            return false;
        }
        String thisTo = this.getTo();
        String thatTo = that.getTo();
        if (thisTo == null) {
            if (thatTo != null) {
                return false;
            }
        } else if (!thisTo.equals(thatTo)) {
            return false;
        }
        String thisDetail = this.getDetail();
        String thatDetail = that.getDetail();
        if (thisDetail == null) {
            if (thatDetail != null) {
                return false;
            }
        } else if (!thisDetail.equals(thatDetail)) {
            return false;
        }
        // Numeric fields need no null handling because the getters return primitive longs.
        if (this.getNatType() != that.getNatType()) {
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
        if (this.getConeNatPort() != that.getConeNatPort()) {
            return false;
        }
        String thisFromIP = this.getFromIP();
        String thatFromIP = that.getFromIP();
        if (thisFromIP == null) {
            if (thatFromIP != null) {
                return false;
            }
        } else if (!thisFromIP.equals(thatFromIP)) {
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
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PushConnectRsp").append("{");
        // Each field is printed with its name and a trailing comma, for example Error:0,From:null,
        // and the last field also ends in a comma before the closing brace.
        b.append("Error:").append(getError()).append(",");
        b.append("From:").append(getFrom()).append(",");
        b.append("To:").append(getTo()).append(",");
        b.append("Detail:").append(getDetail()).append(",");
        b.append("NatType:").append(getNatType()).append(",");
        b.append("HasIPv4:").append(getHasIPv4()).append(",");
        b.append("IPv6:").append(getIPv6()).append(",");
        b.append("HasUPNPorNATPMP:").append(getHasUPNPorNATPMP()).append(",");
        b.append("ConeNatPort:").append(getConeNatPort()).append(",");
        b.append("FromIP:").append(getFromIP()).append(",");
        b.append("Version:").append(getVersion()).append(",");
        return b.append("}").toString();
    }
    
    @Override public int hashCode() {
        // Hashes the eleven field values in equals order; longs are boxed, so an Error of 0 and of
        // -1 contribute the same value, 0.
        return java.util.Arrays.hashCode(new Object[] {getError(), getFrom(), getTo(), getDetail(), getNatType(), getHasIPv4(), getIPv6(), getHasUPNPorNATPMP(), getConeNatPort(), getFromIP(), getVersion()});
    }
    
}
