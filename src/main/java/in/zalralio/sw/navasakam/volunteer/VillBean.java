/*
 * Code and name holder filled by its constructor; its fields are reachable only through package
 * access.
 */
package in.zalralio.sw.navasakam.volunteer;

public class VillBean {
    String code;
    String name;

    public VillBean(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
