/*
 * Holds a code and a name set once by the constructor; it has no accessors.
 */
package in.zalralio.sw.navasakam.volunteer;

public class ConstBean {
    String code;
    String name;

    public ConstBean(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
