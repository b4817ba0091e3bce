/*
 * Holds one record as twelve string fields, each with a plain getter and setter and no checks or
 * conversion. Every value stays a String exactly as set, and each field is null until its setter
 * runs. The fields are package-private, so classes in this package can also read or write them
 * without the accessors.
 */
package in.zalralio.sw.navasakam.volunteer;

public class BenfiBean {

    String name;
    /**
     * Kept as text rather than a number, so nothing is parsed here and whatever string is set
     * comes back unchanged.
     */
    String age;
    String gen;
    String secc;
    String secn;
    String secd;
    String secm;
    String voln;
    String sta;
    String bp_status;
    String bref_id;
    String volcn;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGen() {
        return gen;
    }

    public void setGen(String gen) {
        this.gen = gen;
    }

    public String getSecc() {
        return secc;
    }

    public void setSecc(String secc) {
        this.secc = secc;
    }

    public String getSecn() {
        return secn;
    }

    public void setSecn(String secn) {
        this.secn = secn;
    }

    public String getSecd() {
        return secd;
    }

    public void setSecd(String secd) {
        this.secd = secd;
    }

    public String getSecm() {
        return secm;
    }

    public void setSecm(String secm) {
        this.secm = secm;
    }

    public String getVoln() {
        return voln;
    }

    public void setVoln(String voln) {
        this.voln = voln;
    }

    public String getSta() {
        return sta;
    }

    public void setSta(String sta) {
        this.sta = sta;
    }

    public String getBp_status() {
        return bp_status;
    }

    public void setBp_status(String bp_status) {
        this.bp_status = bp_status;
    }

    public String getBref_id() {
        return bref_id;
    }

    public void setBref_id(String bref_id) {
        this.bref_id = bref_id;
    }

    public String getVolcn() {
        return volcn;
    }

    public void setVolcn(String volcn) {
        this.volcn = volcn;
    }
}
