/*
 * Plain holder for three strings, vmnum, vdes and vstatus, each exposed by a getter and setter
 * with no validation.
 */
package in.zalralio.sw.navasakam.volunteer;

public class VdetailsBean {
    /**
     * Package-private fields that stay null until set.
     */
    String vmnum;
    String vdes;
    String vstatus;
    public String getVstatus() {
        return vstatus;
    }

    public void setVstatus(String vstatus) {
        this.vstatus = vstatus;
    }

    public String getVdes() {
        return vdes;
    }

    public void setVdes(String vdes) {
        this.vdes = vdes;
    }

    public String getVmnum() {
            return vmnum;
    }

    public void setVmnum(String vmnum) {
        this.vmnum = vmnum;
    }


}
