/*
 * Carries a status string and a description string, each with a plain getter and setter, both
 * starting as null.
 */
package in.zalralio.sw.navasakam.volunteer;

public class CheInBean {
    String sta;
    String des;

    public String getSta() {
        return sta;
    }

    public void setSta(String sta) {
        this.sta = sta;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
