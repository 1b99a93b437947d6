package telvara;

import go.Seq;

/**
 * Holds only refnum. All twelve fields live natively, so each equals, hashCode or toString call
 * makes one native read per field per object.
 */
public final class NetInfo implements Seq.Proxy {
    static { Telvara.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public NetInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates a new native record through __New; the refnum constructor instead wraps one that
     * already exists.
     */
    public NetInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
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
    
    public final native double getLatitude();
    public final native void setLatitude(double v);
    
    public final native double getLongitude();
    public final native void setLongitude(double v);
    
    public final native String getTimezone();
    public final native void setTimezone(String v);
    
    /**
     * ASN is a String here, so it is compared and hashed as text.
     */
    public final native String getASN();
    public final native void setASN(String v);
    
    public final native String getASNOrg();
    public final native void setASNOrg(String v);
    
    public final native String getHostname();
    public final native void setHostname(String v);
    
    /**
     * Checks run in declaration order and stop at the first mismatch; each check reads the field
     * from both objects through native calls.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NetInfo)) {
            return false;
        }
        NetInfo that = (NetInfo)o;
        {
            // Null and non-null strings differ and two nulls match; an empty string is not treated
            // as null.
            String v0 = this.getCountry();
            String v1 = that.getCountry();
            if (v0 == null) {
                if (v1 != null)
                    return false;
            } else {
                if (!v0.equals(v1))
                    return false;
            }
        }
        {
            String v0 = this.getCountryISO();
            String v1 = that.getCountryISO();
            if (v0 == null) {
                if (v1 != null)
                    return false;
            } else {
                if (!v0.equals(v1))
                    return false;
            }
        }
        {
            String v0 = this.getRegionName();
            String v1 = that.getRegionName();
            if (v0 == null) {
                if (v1 != null)
                    return false;
            } else {
                if (!v0.equals(v1))
                    return false;
            }
        }
        {
            String v0 = this.getRegionCode();
            String v1 = that.getRegionCode();
            if (v0 == null) {
                if (v1 != null)
                    return false;
            } else {
                if (!v0.equals(v1))
                    return false;
            }
        }
        {
            String v0 = this.getPostalCode();
            String v1 = that.getPostalCode();
            if (v0 == null) {
                if (v1 != null)
                    return false;
            } else {
                if (!v0.equals(v1))
                    return false;
            }
        }
        {
            String v0 = this.getCity();
            String v1 = that.getCity();
            if (v0 == null) {
                if (v1 != null)
                    return false;
            } else {
                if (!v0.equals(v1))
                    return false;
            }
        }
        // Coordinates are compared with exact double equality and no tolerance, so values that
        // differ only in the last bit are unequal.
        if (this.getLatitude() != that.getLatitude())
            return false;
        if (this.getLongitude() != that.getLongitude())
            return false;
        {
            String v0 = this.getTimezone();
            String v1 = that.getTimezone();
            if (v0 == null) {
                if (v1 != null)
                    return false;
            } else {
                if (!v0.equals(v1))
                    return false;
            }
        }
        {
            String v0 = this.getASN();
            String v1 = that.getASN();
            if (v0 == null) {
                if (v1 != null)
                    return false;
            } else {
                if (!v0.equals(v1))
                    return false;
            }
        }
        {
            String v0 = this.getASNOrg();
            String v1 = that.getASNOrg();
            if (v0 == null) {
                if (v1 != null)
                    return false;
            } else {
                if (!v0.equals(v1))
                    return false;
            }
        }
        {
            String v0 = this.getHostname();
            String v1 = that.getHostname();
            if (v0 == null) {
                if (v1 != null)
                    return false;
            } else {
                if (!v0.equals(v1))
                    return false;
            }
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Latitude and Longitude are boxed to Double and hashed by their bit patterns. A setter
        // call on any of the twelve fields changes the result, so don't mutate an instance while
        // it is a key in a hash collection.
        return java.util.Arrays.hashCode(new Object[] {getCountry(), getCountryISO(), getRegionName(), getRegionCode(), getPostalCode(), getCity(), getLatitude(), getLongitude(), getTimezone(), getASN(), getASNOrg(), getHostname()});
    }
    
    /**
     * Null strings print as "null", and a comma follows every field, including Hostname before the
     * closing brace.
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
