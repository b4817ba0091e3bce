/*
 * Holds six string fields with plain getters and setters and no validation, each null until set.
 * The accessor order differs from the field order, but each pair maps to the field of the same
 * name. The fields are package-private, so code in this package can bypass the accessors.
 */
package in.zalralio.sw.navasakam.volunteer;

public class CastBean {
    String cast_no;
    String cast;
    String cast_sub;
String msg;
    String status;
String cast_name;

    public String getCast_no() {
        return cast_no;
    }

    public void setCast_no(String cast_no) {
        this.cast_no = cast_no;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getCast_sub() {
        return cast_sub;
    }

    public void setCast_sub(String cast_sub) {
        this.cast_sub = cast_sub;
    }

    public String getCast_name() {
        return cast_name;
    }

    public void setCast_name(String cast_name) {
        this.cast_name = cast_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
