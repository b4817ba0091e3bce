/*
 * Holds the constants a SOAP client needs to call two web services: two endpoint addresses, two
 * target namespaces, a user name, the remote operation names, and one SOAP action string per
 * operation. Each action is a namespace URI followed directly by an operation name, so changing
 * any one of these three means the others must still agree with it.
 */
package in.zalralio.sw.navasakam.volunteer;

public class WebServicePatterns {
/**
 * This endpoint and URL_H are not final, so code elsewhere can reassign them at run time, and
 * every later reader sees the new value.
 */
public static String URL = "http://ws1.service.example/CheyuthawsPort?wsdl";


public static String URL_H = "http://ws2.service.example/HostelsAttendanceWebServicePort?wsdl";

// service credentials
    public static final String PWD = "PASSWORD_PLACEHOLDER";
    public static final String USR = "cheyutha";
    /**
     * These two namespaces are mutable fields, but the SOAP actions below repeat their URIs as
     * literals, so reassigning either field does not change any action string.
     */
    public static String NAMESPACE = "http://cheyutha.cfss/";
    public static String NAMESPACE_H = "http://ap.hostels.sw.cgg/";

    /**
     * Operation names; each one is appended to a namespace URI below to form its matching SOAP
     * action.
     */
    public static final String serbenf = "nskBCApplicantDetails";
    public static final String handlooms_Details = "handloomsDetails";
    public static final String handloomsPhotoUpload = "handloomsPhotoUpload";
    public static final String benfphoto_v = "nsk_bc_applic_photo_by_another_vol";
    public static final String ack = "volunteerDetails";
    public static final String bcphot = "nsk_bc_Details";
    public static final String bcphot_upload = "nsk_bc_applic_photo";
    public static final String ysrChthadata = "nsk_ysr_cheyutha";
    public static final String nsk_cheyutha_aadhaar = "nsk_cheyutha_aadhaar";
    public static final String nsk_cheyutha_Ifsc = "nsk_cheyutha_Ifsc";
    public static final String nsk_cheyutha_family_details = "cha_family_details";
    public static final String mobile_otp = "nskVolunteerDetailsCheck";
    public static final String get_caste_details = "cha_get_caste_details";
    public static final String get_subcast_details = "cha_getSubcastes";
    public static final String version_app = "nsk_app_version";


///SOAP ACTION LIST/////
public static final String SOAP_ACTION_bcph = "http://ap.hostels.sw.cgg/" + bcphot;
    public static final String SOAP_ACTION_handloomsDetails = "http://ap.hostels.sw.cgg/" + handlooms_Details;
    public static final String SOAP_ACTION_handloomsPhotoUpload = "http://ap.hostels.sw.cgg/" + handloomsPhotoUpload;
    public static final String SOAP_ACTION_benfphoto_v = "http://ap.hostels.sw.cgg/" + benfphoto_v;
    public static final String SOAP_ACTION_serbenf = "http://ap.hostels.sw.cgg/" + serbenf;
    public static final String SOAP_ACTION_ack = "http://ap.hostels.sw.cgg/" + ack;
    public static final String SOAP_ACTION_bcph_upload = "http://ap.hostels.sw.cgg/" + bcphot_upload;
    public static final String SOAP_ACTION_ysrChthadata = "http://cheyutha.cfss/" + ysrChthadata;
    public static final String SOAP_ACTION_nsk_cheyutha_aadhaar = "http://cheyutha.cfss/" + nsk_cheyutha_aadhaar;
    public static final String SOAP_ACTION_nsk_cheyutha_Ifsc = "http://cheyutha.cfss/" + nsk_cheyutha_Ifsc;
    public static final String SOAP_ACTION_nsk_cheyutha_family_details = "http://cheyutha.cfss/" + nsk_cheyutha_family_details;
    public static final String SOAP_ACTION_mobile_otp = "http://cheyutha.cfss/" + mobile_otp;
    public static final String SOAP_ACTION_get_caste_details = "http://cheyutha.cfss/" + get_caste_details;
    public static final String SOAP_ACTION_get_subcast_details = "http://cheyutha.cfss/" + get_subcast_details;
    public static final String SOAP_ACTION_version = "http://cheyutha.cfss/" + version_app;

}
