/*
 * Keeps process-wide static lists of records and a large set of fixed string names. The lists are
 * created once when the class loads and are shared by every screen. MainActivity reads
 * vol_xmlresponce after its service call and clears it on failure, and NnPhotoActivity hands
 * nnphoto_xmlresponce straight to its adapter and indexes it on taps. Many constants hold the same
 * text under different Java names, and some names differ from their text, so each must be chosen
 * by its value rather than by its name.
 */
package in.zalralio.sw.navasakam.volunteer;

import java.util.ArrayList;

public class GlobalNames {
    /**
     * The list fields are not final. An adapter built on one of them keeps that list object, so
     * code that assigns a new list instead of clearing and refilling the old one leaves such a
     * screen showing stale rows.
     */
    public static ArrayList<DistrictBean> dist_xmlresponce = new ArrayList<DistrictBean>();
    public static ArrayList<MandalBean> mandal_xmlresponce = new ArrayList<MandalBean>();
    public static ArrayList<VillBean> vill_xmlresponce = new ArrayList<VillBean>();
    public static ArrayList<ConstBean> const_xmlresponce = new ArrayList<ConstBean>();
    public static ArrayList<PanctyBean> habi_xmlresponce = new ArrayList<PanctyBean>();
    public static ArrayList<ServeyBean> ack_xmlresponce = new ArrayList<ServeyBean>();
    public static ArrayList<BcPhotoBean> bcphoto_xmlresponce = new ArrayList<BcPhotoBean>();
    public static ArrayList<VdetailsBean> vol_xmlresponce = new ArrayList<VdetailsBean>();
    public static ArrayList<NnPhotoBean> nnphoto_xmlresponce = new ArrayList<NnPhotoBean>();
    public static ArrayList<BenfiBean> benfis_xmlresponce = new ArrayList<BenfiBean>();
    public static ArrayList<CastBean> cast_xmlresponce = new ArrayList<CastBean>();
    public static ArrayList<AadhBean> aadh_xmlresponce = new ArrayList<AadhBean>();
    public static ArrayList<GpBean> gp_xmlresponce = new ArrayList<GpBean>();
    public static ArrayList<CheInBean> chein_xmlresponce = new ArrayList<CheInBean>();
    /**
     * castres_xmlresponce and cast_xmlresponce both hold CastBean records but are separate lists;
     * filling one leaves the other unchanged.
     */
    public static ArrayList<CastBean> castres_xmlresponce = new ArrayList<CastBean>();
    public static ArrayList<SubCastBean> subcast_xmlresponce = new ArrayList<SubCastBean>();
    public static ArrayList<FamilyBean> family_xmlresponce = new ArrayList<FamilyBean>();
    //dist fields
    public static final String sec_dist ="sec_dist" ;
    public static final String sec_mandal ="sec_mandal" ;
    /**
     * district holds "dist", not its own name, and district_id and district_name hold "dist_code"
     * and "dist_name".
     */
    public static final String district = "dist" ;
    public static final String district_id ="dist_code" ;
    public static final String district_name ="dist_name" ;
    public static final String district_mandal ="mandal" ;
    public static final String dob_sta ="dob_status" ;
    /**
     * This cast_sta is a constant holding "caste_status". GlobalDeclarations.cast_sta is an
     * unrelated mutable field with the same name, so the class qualifier decides which one is
     * used.
     */
    public static final String cast_sta ="caste_status" ;
    public static final String gen_sta ="gen_status" ;
    public static final String cast_des ="caste_status_desc" ;
    public static final String cast_details ="caste_details" ;

    /**
     * cast_namee and cast_code hold "subcaste_name" and "subcaste_code", not "caste_" texts.
     */
    public static  final  String cast_namee="subcaste_name";
    public static  final  String cast_code="subcaste_code";
    //mandal fields
    public static final String mandal_village ="village" ;
    public static final String mandal_code ="mandal_code" ;
    public static final String mandal_namee ="mandal_name" ;
    //village fields
    public static final String village_code ="village_code" ;
    public static final String village_namee ="village_name" ;
    //constituency fields
    public static final String consty ="constituency" ;
    public static final String cnsty_code ="const_code" ;
    public static final String cnsty_namee ="const_name" ;
    //Panchayathy fields
    public static final String habi ="habitation" ;
    public static final String habi_code ="habitation_code" ;
    public static final String habi_namee ="habitation_name" ;
    //secretariat fields
    public static final String secretariat_code ="secretariat_code" ;
    public static final String secretariat_name ="secretariat_name" ;

    //photo upload
    public static final String p_id ="reference_id" ;
    public static final String p_secretariat_code ="secretariat_code" ;
    public static final String p_name ="app_name" ;
    public static final String p_cluster_no ="cluster_no" ;
    public static final String p_acttype ="act_type" ;
    public static final String p_status ="status" ;
    public static final String p_vid ="vol_uid" ;
    public static final String photo ="applic_d" ;

    /**
     * p_idn to photon repeat the texts of p_id to photo one for one. They are separate constants,
     * so editing one set leaves the other unchanged.
     */
    public static  final  String p_idn ="reference_id" ;
    public static  final  String p_secretariat_coden ="secretariat_code" ;
    public static  final  String p_namen ="app_name" ;
    public static  final  String p_cluster_non ="cluster_no" ;
    public static  final  String p_acttypen ="act_type" ;
    public static  final  String p_statusn ="status" ;
    public static  final  String p_vidn ="vol_uid" ;
    public static  final  String photon ="applic_d" ;


   public static  final  String caste = "caste";
   public static  final  String sub_caste ="sub_caste";
    //photo upload
    public static  final String bphoto_status = "photo_status";
    public static  final String bcluster_no ="cluster_no";
    public static  final  String breference_id = "reference_id";
    /**
     * status_b holds "status", the same text as p_status, p_statusn, c_status and chy_sta.
     */
    public static final String status_b ="status";
    public static final String eaadha ="adr_details";
    public static final String gpt ="gp_details";
    public static final String sname ="survey_name";
    public static final String fresult ="result";
    public static final String st ="total_surveyed";
    public static final String ssos ="surveyed";
    public static final String sfas ="fresh";
    //aadhar
    public static  final String fadhaar_name ="adhaar_name";
    /**
     * The texts from fadhaar_name to fdry_l recur further down in res_id to agender without the f
     * prefix. fagender, agender and gender all hold "gender".
     */
    public static  final String ffamly_head_name ="famly_head_name";
    public static  final String fagender ="gender";
    public static  final String fdob ="dob";
    public static  final String fmobile ="mobile";
    public static  final String fres_id ="res_id";
    public static  final  String fhouse_hold_id ="house_hold_id";
    public static  final String fspouse_res_id ="spouse_res_id";
    public static  final String fben_uid ="ben_uid";
    public static  final String fwet_l="wet_l";
    public static  final  String fdry_l="dry_l";
   //gp
    public static  final  String gpcode ="gp_id";
    public static  final  String gpname ="gp_name";
    //inc detailes validation cehcks
    public static final String  income_tax_eligi ="income_tax_eligi" ;
    /**
     * Each _value text here is its flag text with "_value" appended, for the five flags
     * income_tax, govt_emp, four_wheeler, electri and pension.
     */
    public static final String  income_tax_eligi_value ="income_tax_eligi_value" ;
    public static final String  govt_emp_eligi ="govt_emp_eligi" ;
    public static final String  govt_emp_eligi_value ="govt_emp_eligi_value" ;
    public static final String  four_wheeler_eligi ="four_wheeler_eligi" ;
    public static final String  four_wheeler_eligi_value ="four_wheeler_eligi_value" ;
    public static final String  electri_eligible ="electri_eligible" ;
    public static final String  electri_eligible_value ="electri_eligible_value" ;
    public static final String  pension_eligible ="pension_eligible" ;
    public static final String  pension_eligible_value ="pension_eligible_value" ;
    //cheyutha
    public static final String c_caste = "caste";
    public static final String c_caste_sub = "sub_caste";
    public static final String c_caste_name = "name_in_caste";
    public static final String c_message = "message";
    public static final String c_status = "status";

    /**
     * chy_sta and chy_des hold the same texts as c_status and c_message.
     */
    public static final String chy_sta ="status";
    public static final String chy_des ="message";
    public static final String chy_suc ="application_status";

    public static final String APPLICANT_NAME = "APPLICANT_NAME";
    public static final String DATEOFBIRTH = "DATEOFBIRTH";
    public static  final  String res_id ="res_id";
    public static  final  String ben_uid ="ben_uid";
    public static  final  String age ="age";
    public static  final  String adhaar_name ="adhaar_name";
    public static  final  String mobile ="mobile";
    public static  final String dob ="dob";
    public static  final String dry_l="dry_l";
    public static  final String wet_l="wet_l";
    public static  final String famly_head_name ="famly_head_name";
    public static  final String agender ="gender";
    /**
     * par1 to par10 hold the same ten texts as the eligibility block above but in a different
     * order: govt_emp comes first and income_tax fifth. The numbering therefore does not follow
     * the earlier sequence.
     */
    public static final String par1 ="govt_emp_eligi" ;
    public static final String par2 ="govt_emp_eligi_value" ;
    public static final String par3 ="four_wheeler_eligi" ;
    public static final String par4 ="four_wheeler_eligi_value" ;
    public static final String par5 ="income_tax_eligi" ;
    public static final String par6 ="income_tax_eligi_value" ;
    public static final String par7 ="electri_eligible";
    public static final String par8 ="electri_eligible_value" ;
    public static final String par9 ="pension_eligible" ;
    public static final String par10 ="pension_eligible_value" ;
    /**
     * par11 and par12 repeat the texts of fhouse_hold_id and fspouse_res_id.
     */
    public static final String par11 ="house_hold_id" ;
    public static final String par12 ="spouse_res_id" ;
    public static final String Table1 ="Table1";
    public static final String Details ="Details";
    public static final String v_details ="v_details";
    public static final String address_details ="address_details";
    public static final String app_name ="app_name";
    /**
     * servey holds "Details", the same text as Details.
     */
    public static final String servey = "Details";


    public static final String gender ="gender";
    public static final String caste_no="caste_no";
    /**
     * sub_cast holds "subcaste", which differs from the "sub_caste" text of sub_caste and
     * c_caste_sub; the two are easy to confuse.
     */
    public static final String sub_cast="subcaste";
    public static final String  user_caste="user_caste";
    public static final String name_in_caste="name_in_caste";
    //vol
    public static final String vol_name = "vol_name";
    public static final String v_status = "v_status";
    public static final String v_desc = "v_desc";
    public static final String v_mobile = "v_mobile";
    public static final String CasteCategory ="CasteCategory";
    public static final String CasteClaimed ="CasteClaimed";
}
