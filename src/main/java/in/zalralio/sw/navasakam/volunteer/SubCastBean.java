package in.zalralio.sw.navasakam.volunteer;

/**
 * One sub caste entry; the spinner shows the name through toString.
 */
public class SubCastBean {
    String code;
    String name;

    public SubCastBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns the code, not the displayed name. toString gives the name.
     */
    public String getValue() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}
