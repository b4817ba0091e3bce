/*
 * Holds one photo entry as seven string fields with plain getters and setters, each null until
 * set. Its getter names match the ones BcPhotoActivity calls on each photo entry; getPat is the
 * one getter that screen never calls.
 */
package in.zalralio.sw.navasakam.volunteer;

public class BcPhotoBean {
String pname;
    String pid;
    String pvid;
    String p_sc;
    String p_cn;
    String psta;
    String pat;

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getPsta() {
        return psta;
    }

    public void setPsta(String psta) {
        this.psta = psta;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPvid() {
        return pvid;
    }

    public void setPvid(String pvid) {
        this.pvid = pvid;
    }

    public String getPat() {
        return pat;
    }

    public void setPat(String pat) {
        this.pat = pat;
    }

    public String getP_sc() {
        return p_sc;
    }

    public void setP_sc(String p_sc) {
        this.p_sc = p_sc;
    }

    public String getP_cn() {
        return p_cn;
    }

    public void setP_cn(String p_cn) {
        this.p_cn = p_cn;
    }
}
