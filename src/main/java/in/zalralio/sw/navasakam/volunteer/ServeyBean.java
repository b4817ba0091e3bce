/*
 * Plain holder of four strings, a name plus s_sos, s_fas and s_total values, each read and written
 * through its own getter and setter with no checks or conversion.
 */
package in.zalralio.sw.navasakam.volunteer;

public class ServeyBean {

    /**
     * Package-private fields that stay null until their setter is called.
     */
    String s_name, s_sos, s_fas, s_total;

    public String getS_name() {
        return s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public String getS_sos() {
        return s_sos;
    }

    public void setS_sos(String s_sos) {
        this.s_sos = s_sos;
    }

    public String getS_fas() {
        return s_fas;
    }

    public void setS_fas(String s_fas) {
        this.s_fas = s_fas;
    }

    public String getS_total() {
        return s_total;
    }

    public void setS_total(String s_total) {
        this.s_total = s_total;
    }


}
