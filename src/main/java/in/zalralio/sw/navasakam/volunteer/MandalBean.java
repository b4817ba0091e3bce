/*
 * Same code-and-name pair shape, filled only by the constructor and exposing no methods.
 */
package in.zalralio.sw.navasakam.volunteer;

public class MandalBean {
    String code;
    String name;

    public MandalBean(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
