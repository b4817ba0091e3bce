/*
 * Holds one photo-list record as seven String fields with plain getters and setters and no checks,
 * so any field stays null until it is set. The adapters shown read only pname, pat and psta.
 */
package in.zalralio.sw.navasakam.volunteer;

public class NnPhotoBean {
    String pname,psta,pid,pat,pvid,p_sc,p_cn;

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
