/*
 * Holds one applicant record as plain strings: identity, caste, land and date-of-birth fields,
 * twelve numbered values and several status fields. Every value goes in through a setter and is
 * stored unchanged, with no parsing, trimming or checks. Only the caste status and its description
 * come back out through public getters. The other fields are package-private, so only code in this
 * package can read them.
 */
package in.zalralio.sw.navasakam.volunteer;

/**
 * Applicant record parsed by XMLParser.aadhDetails; fields are kept as received.
 */
public class AadhBean {
    /**
     * No field has an initializer, so any value a parser never sets stays null rather than empty.
     */
    String adhaar_name;
    String agender;
    String ben_uid;
    String caste;
    String dob;
    String famly_head_name;
    String mobile;
    String name_in_caste;
    String sub_caste;
    String res_id;
    String wet_l;
    String dry_l;
    /**
     * par1 to par12 each have a setter and no getter, and nothing here links one to another or
     * orders them.
     */
    String par1;
    String par2;
    String par3;
    String par4;
    String par5;
    String par6;
    String par7;
    String par8;
    String par9;
    String par10;
    String par11;
    String par12;
    /**
     * usrcaste is kept apart from caste; no setter compares or copies between the two.
     */
    String usrcaste;
    /**
     * cast_sta, gen_sta and dob_sta are independent strings; setting one never changes another.
     */
    String cast_sta;
    String cast_des;
    String gen_sta;
    String dob_sta;

    /**
     * Returns null if setCast_sta was never called.
     */
    public String getCast_sta() {
        return cast_sta;
    }

    public String getCast_des() {
        return cast_des;
    }

    public void setAdhaar_name(String adhaar_name) {
        this.adhaar_name = adhaar_name;
    }

    public void setAgender(String agender) {
        this.agender = agender;
    }

    public void setBen_uid(String ben_uid) {
        this.ben_uid = ben_uid;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFamly_head_name(String famly_head_name) {
        this.famly_head_name = famly_head_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName_in_caste(String name_in_caste) {
        this.name_in_caste = name_in_caste;
    }

    public void setSub_caste(String sub_caste) {
        this.sub_caste = sub_caste;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public void setWet_l(String wet_l) {
        this.wet_l = wet_l;
    }

    public void setDry_l(String dry_l) {
        this.dry_l = dry_l;
    }

    public void setPar1(String par1) {
        this.par1 = par1;
    }

    public void setPar2(String par2) {
        this.par2 = par2;
    }

    public void setPar3(String par3) {
        this.par3 = par3;
    }

    public void setPar4(String par4) {
        this.par4 = par4;
    }

    public void setPar5(String par5) {
        this.par5 = par5;
    }

    public void setPar6(String par6) {
        this.par6 = par6;
    }

    public void setPar7(String par7) {
        this.par7 = par7;
    }

    public void setPar8(String par8) {
        this.par8 = par8;
    }

    public void setPar9(String par9) {
        this.par9 = par9;
    }

    public void setPar10(String par10) {
        this.par10 = par10;
    }

    public void setPar11(String par11) {
        this.par11 = par11;
    }

    public void setPar12(String par12) {
        this.par12 = par12;
    }

    public void setUsrcaste(String usrcaste) {
        this.usrcaste = usrcaste;
    }

    public void setCast_sta(String cast_sta) {
        this.cast_sta = cast_sta;
    }

    public void setCast_des(String cast_des) {
        this.cast_des = cast_des;
    }

    public void setGen_sta(String gen_sta) {
        this.gen_sta = gen_sta;
    }

    public void setDob_sta(String dob_sta) {
        this.dob_sta = dob_sta;
    }
}
