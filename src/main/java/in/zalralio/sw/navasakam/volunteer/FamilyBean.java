/*
 * Holds one record of string fields, each with a plain getter and setter. Nothing is validated or
 * converted, so any text, including null, is stored exactly as given.
 * GlobalNames.family_xmlresponce is typed as a list of these records.
 */
package in.zalralio.sw.navasakam.volunteer;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null. A getter
 * called before its setter therefore returns null.
 */
public class FamilyBean {
/**
 * Fields have package access, so other classes in this package can read or write them directly and
 * bypass the setters.
 */
String resul;
String ben_uid;
String adhaar_name;
String famly_head_name;
String agender;
String dob;
String mobile;
String res_id;
String spouse_res_id;
String house_hold_id;
/**
 * From here to the end, the fields come in pairs whose names differ only in the _e or _v suffix,
 * plus dry_l and wet_l. Each is an independent string, and setting one never touches its partner.
 */
String incom_e;
String  incom_v;
String gov_e;
String gov_v;
String forwhe_e;
String forwhe_v;
String ele_e;
String ele_v;
String dry_l;
String wet_l;
String  pen_e;
String  pen_v;

    public String getResul() {
        return resul;
    }

    public void setResul(String resul) {
        this.resul = resul;
    }

    public String getBen_uid() {
        return ben_uid;
    }

    public void setBen_uid(String ben_uid) {
        this.ben_uid = ben_uid;
    }

    public String getAdhaar_name() {
        return adhaar_name;
    }

    public void setAdhaar_name(String adhaar_name) {
        this.adhaar_name = adhaar_name;
    }

    public String getFamly_head_name() {
        return famly_head_name;
    }

    public void setFamly_head_name(String famly_head_name) {
        this.famly_head_name = famly_head_name;
    }

    public String getAgender() {
        return agender;
    }

    public void setAgender(String agender) {
        this.agender = agender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRes_id() {
        return res_id;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public String getHouse_hold_id() {
        return house_hold_id;
    }

    public void setHouse_hold_id(String house_hold_id) {
        this.house_hold_id = house_hold_id;
    }

    public String getSpouse_res_id() {
        return spouse_res_id;
    }

    public void setSpouse_res_id(String spouse_res_id) {
        this.spouse_res_id = spouse_res_id;
    }

    public String getIncom_e() {
        return incom_e;
    }

    public void setIncom_e(String incom_e) {
        this.incom_e = incom_e;
    }

    public String getIncom_v() {
        return incom_v;
    }

    public void setIncom_v(String incom_v) {
        this.incom_v = incom_v;
    }

    public String getGov_e() {
        return gov_e;
    }

    public void setGov_e(String gov_e) {
        this.gov_e = gov_e;
    }

    public String getGov_v() {
        return gov_v;
    }

    public void setGov_v(String gov_v) {
        this.gov_v = gov_v;
    }

    public String getForwhe_e() {
        return forwhe_e;
    }

    public void setForwhe_e(String forwhe_e) {
        this.forwhe_e = forwhe_e;
    }

    public String getForwhe_v() {
        return forwhe_v;
    }

    public void setForwhe_v(String forwhe_v) {
        this.forwhe_v = forwhe_v;
    }

    public String getEle_e() {
        return ele_e;
    }

    public void setEle_e(String ele_e) {
        this.ele_e = ele_e;
    }

    public String getEle_v() {
        return ele_v;
    }

    public void setEle_v(String ele_v) {
        this.ele_v = ele_v;
    }

    /**
     * The wet_l accessors are placed before the dry_l ones, reversing the field order; each still
     * reads and writes only its own field.
     */
    public String getWet_l() {
        return wet_l;
    }

    public void setWet_l(String wet_l) {
        this.wet_l = wet_l;
    }

    public String getDry_l() {
        return dry_l;
    }

    public void setDry_l(String dry_l) {
        this.dry_l = dry_l;
    }

    public String getPen_e() {
        return pen_e;
    }

    public void setPen_e(String pen_e) {
        this.pen_e = pen_e;
    }

    public String getPen_v() {
        return pen_v;
    }

    public void setPen_v(String pen_v) {
        this.pen_v = pen_v;
    }
}
