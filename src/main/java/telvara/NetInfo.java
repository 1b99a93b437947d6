/*
 * Proxies a native record of twelve fields: ten strings (country, ISO code, region name and code,
 * postal code, city, timezone, ASN, ASN organisation, hostname) plus latitude and longitude as
 * doubles. Nothing is cached in Java; every accessor, and each step of equals, hashCode and
 * toString, is a native call through refnum. equals walks the fields in declaration order and
 * returns at the first mismatch, while hashCode and toString always read all twelve.
 */
package telvara;

import go.Seq;

public final class NetInfo implements Seq.Proxy {
    static { Telvara.touch(); }
    
    /**
     * Handle for the native object; fixed at construction and the only state the Java side keeps.
     */
    private final int refnum;
    
    /**
     * Adds a reference for refnum through Seq, then returns the same handle unchanged.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts a handle already created natively; use the no-argument constructor to allocate a new
     * record instead.
     */
    public NetInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * __New runs before trackGoRef, so the proxy is registered with the handle the native side
     * just returned.
     */
    public NetInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    /**
     * Each getter fetches its value from native code at call time and each setter writes straight
     * through; no Java field mirrors them.
     */
    public final native String getCountry();
    public final native void setCountry(String v);
    
    public final native String getCountryISO();
    public final native void setCountryISO(String v);
    
    public final native String getRegionName();
    public final native void setRegionName(String v);
    
    public final native String getRegionCode();
    public final native void setRegionCode(String v);
    
    public final native String getPostalCode();
    public final native void setPostalCode(String v);
    
    public final native String getCity();
    public final native void setCity(String v);
    
    /**
     * Latitude and longitude are plain doubles; nothing here checks that they fall within any
     * range.
     */
    public final native double getLatitude();
    public final native void setLatitude(double v);
    
    public final native double getLongitude();
    public final native void setLongitude(double v);
    
    public final native String getTimezone();
    public final native void setTimezone(String v);
    
    /**
     * ASN is kept as a String, not a number, so comparisons and hashing treat it as text.
     */
    public final native String getASN();
    public final native void setASN(String v);
    
    public final native String getASNOrg();
    public final native void setASNOrg(String v);
    
    public final native String getHostname();
    public final native void setHostname(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NetInfo)) {
            return false;
        }
        // Each string field below uses its own scoped block, so local names never clash, and a
        // mismatch returns false at once without reading the remaining fields.
        NetInfo that = (NetInfo)o;
        {
            String thisCountry = this.getCountry();
            String thatCountry = that.getCountry();
            // Both null counts as a match; only one null is a mismatch.
            if (thisCountry == null) {
                if (thatCountry != null)
                    return false;
            } else {
                if (!thisCountry.equals(thatCountry))
                    return false;
            }
        }
        {
            String thisCountryISO = this.getCountryISO();
            String thatCountryISO = that.getCountryISO();
            if (thisCountryISO == null) {
                if (thatCountryISO != null)
                    return false;
            } else {
                if (!thisCountryISO.equals(thatCountryISO))
                    return false;
            }
        }
        {
            String thisRegionName = this.getRegionName();
            String thatRegionName = that.getRegionName();
            if (thisRegionName == null) {
                if (thatRegionName != null)
                    return false;
            } else {
                if (!thisRegionName.equals(thatRegionName))
                    return false;
            }
        }
        {
            String thisRegionCode = this.getRegionCode();
            String thatRegionCode = that.getRegionCode();
            if (thisRegionCode == null) {
                if (thatRegionCode != null)
                    return false;
            } else {
                if (!thisRegionCode.equals(thatRegionCode))
                    return false;
            }
        }
        {
            String thisPostalCode = this.getPostalCode();
            String thatPostalCode = that.getPostalCode();
            if (thisPostalCode == null) {
                if (thatPostalCode != null)
                    return false;
            } else {
                if (!thisPostalCode.equals(thatPostalCode))
                    return false;
            }
        }
        {
            String thisCity = this.getCity();
            String thatCity = that.getCity();
            if (thisCity == null) {
                if (thatCity != null)
                    return false;
            } else {
                if (!thisCity.equals(thatCity))
                    return false;
            }
        }
        // Coordinates compare as primitive doubles with exact equality; 51.5 and 51.50000001
        // differ and make equals return false.
        if (this.getLatitude() != that.getLatitude())
            return false;
        if (this.getLongitude() != that.getLongitude())
            return false;
        {
            String thisTimezone = this.getTimezone();
            String thatTimezone = that.getTimezone();
            if (thisTimezone == null) {
                if (thatTimezone != null)
                    return false;
            } else {
                if (!thisTimezone.equals(thatTimezone))
                    return false;
            }
        }
        {
            String thisASN = this.getASN();
            String thatASN = that.getASN();
            if (thisASN == null) {
                if (thatASN != null)
                    return false;
            } else {
                if (!thisASN.equals(thatASN))
                    return false;
            }
        }
        {
            String thisASNOrg = this.getASNOrg();
            String thatASNOrg = that.getASNOrg();
            if (thisASNOrg == null) {
                if (thatASNOrg != null)
                    return false;
            } else {
                if (!thisASNOrg.equals(thatASNOrg))
                    return false;
            }
        }
        {
            String thisHostname = this.getHostname();
            String thatHostname = that.getHostname();
            if (thisHostname == null) {
                if (thatHostname != null)
                    return false;
            } else {
                if (!thisHostname.equals(thatHostname))
                    return false;
            }
        }
        // Reached only when all twelve fields matched.
        return true;
    }
    
    @Override public int hashCode() {
        // Boxes the two doubles to Double and hashes all twelve values in the order equals checks
        // them; any null string contributes 0 to the hash.
        return java.util.Arrays.hashCode(new Object[] {getCountry(), getCountryISO(), getRegionName(), getRegionCode(), getPostalCode(), getCity(), getLatitude(), getLongitude(), getTimezone(), getASN(), getASNOrg(), getHostname()});
    }
    
    /**
     * Builds one line with every field, nulls printed as "null"; each entry ends with a comma, so
     * the text closes with ",}".
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetInfo").append("{");
        b.append("Country:").append(getCountry()).append(",");
        b.append("CountryISO:").append(getCountryISO()).append(",");
        b.append("RegionName:").append(getRegionName()).append(",");
        b.append("RegionCode:").append(getRegionCode()).append(",");
        b.append("PostalCode:").append(getPostalCode()).append(",");
        b.append("City:").append(getCity()).append(",");
        b.append("Latitude:").append(getLatitude()).append(",");
        b.append("Longitude:").append(getLongitude()).append(",");
        b.append("Timezone:").append(getTimezone()).append(",");
        b.append("ASN:").append(getASN()).append(",");
        b.append("ASNOrg:").append(getASNOrg()).append(",");
        b.append("Hostname:").append(getHostname()).append(",");
        return b.append("}").toString();
    }
    
}
