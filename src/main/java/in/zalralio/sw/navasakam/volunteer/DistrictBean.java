/*
 * Stores a code and name pair from its constructor, with no getters or toString.
 */
package in.zalralio.sw.navasakam.volunteer;

public class DistrictBean {
    String code;
    String name;

    public DistrictBean(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
