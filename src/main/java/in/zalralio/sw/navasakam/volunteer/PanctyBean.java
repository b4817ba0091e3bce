/*
 * Keeps the code and name passed to its constructor; its fields have package access only.
 */
package in.zalralio.sw.navasakam.volunteer;

public class PanctyBean {
    String code;
    String name;

    public PanctyBean(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
