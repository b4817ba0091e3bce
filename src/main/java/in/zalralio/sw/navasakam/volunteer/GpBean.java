package in.zalralio.sw.navasakam.volunteer;

/**
 * One GP/Ward entry; the spinner shows the name through toString.
 */
public class GpBean {
    /**
     * GP/Ward code and its display name.
     */
    String code;
    String name;

    public GpBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns the code, while the spinner shows the name.
     */
    public String getKey() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}
