/*
 * Exposes six string fields of a Go object through native getter and setter pairs, with no copy of
 * the values held in Java. Each accessor reads or writes the Go object named by refnum directly,
 * so values set here are seen at once by any other proxy for the same number. equals, hashCode and
 * toString are all built from fresh getter calls, so their results follow the Go object's current
 * state rather than a snapshot.
 */
package telvara;

import go.Seq;

public final class ProfileInfo implements Seq.Proxy {
    static {
        Telvara.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public ProfileInfo() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    public ProfileInfo(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    /**
     * Each getter is a native call, so repeated reads cost a boundary crossing and may return
     * different values if the field was set in between.
     */
    public final native String getUser();
    public final native void setUser(String v);
    public final native String getPassword();
    public final native void setPassword(String v);
    public final native String getEmail();
    public final native void setEmail(String v);
    public final native String getPhone();
    public final native void setPhone(String v);
    public final native String getToken();
    public final native void setToken(String v);
    public final native String getAddtime();
    public final native void setAddtime(String v);
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ProfileInfo)) {
            return false;
        }
        ProfileInfo that = (ProfileInfo)o;
        // Compares field by field in declaration order and returns at the first mismatch, so up to
        // twelve native reads are made when all fields match.
        String thisUser = this.getUser();
        String thatUser = that.getUser();
        // A null field equals only another null; a non-null one is compared with String.equals,
        // which is false against null.
        if (thisUser == null) {
            if (thatUser != null) {
                return false;
            }
        } else if (!thisUser.equals(thatUser)) {
            return false;
        }
        String thisPassword = this.getPassword();
        String thatPassword = that.getPassword();
        if (thisPassword == null) {
            if (thatPassword != null) {
                return false;
            }
        } else if (!thisPassword.equals(thatPassword)) {
            return false;
        }
        String thisEmail = this.getEmail();
        String thatEmail = that.getEmail();
        if (thisEmail == null) {
            if (thatEmail != null) {
                return false;
            }
        } else if (!thisEmail.equals(thatEmail)) {
            return false;
        }
        String thisPhone = this.getPhone();
        String thatPhone = that.getPhone();
        if (thisPhone == null) {
            if (thatPhone != null) {
                return false;
            }
        } else if (!thisPhone.equals(thatPhone)) {
            return false;
        }
        String thisToken = this.getToken();
        String thatToken = that.getToken();
        if (thisToken == null) {
            if (thatToken != null) {
                return false;
            }
        } else if (!thisToken.equals(thatToken)) {
            return false;
        }
        String thisAddtime = this.getAddtime();
        String thatAddtime = that.getAddtime();
        if (thisAddtime == null) {
            if (thatAddtime != null) {
                return false;
            }
        } else if (!thisAddtime.equals(thatAddtime)) {
            return false;
        }
        return true;
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ProfileInfo").append("{");
        // Every field, the last included, is followed by a comma, so all-null fields print as
        // ProfileInfo{User:null,Password:null,Email:null,Phone:null,Token:null,Addtime:null,}.
        b.append("User:").append(getUser()).append(",");
        b.append("Password:").append(getPassword()).append(",");
        b.append("Email:").append(getEmail()).append(",");
        b.append("Phone:").append(getPhone()).append(",");
        b.append("Token:").append(getToken()).append(",");
        b.append("Addtime:").append(getAddtime()).append(",");
        return b.append("}").toString();
    }
    
    @Override public int hashCode() {
        // Uses the same six fields as equals, so equal profiles hash alike; since the values live
        // on the Go side, changing a field after putting the object in a hash set changes its
        // hash.
        return java.util.Arrays.hashCode(new Object[] {getUser(), getPassword(), getEmail(), getPhone(), getToken(), getAddtime()});
    }
    
}
