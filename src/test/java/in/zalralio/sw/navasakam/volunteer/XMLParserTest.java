/*
 * Exercises XMLParser in two ways: getXmlFromUrl against a local JDK HTTP server, and each static
 * parse method, which fills a list held in GlobalNames that the test then reads back. These lists
 * are static, so each assertion reads whatever the parse call just before it left there. The ward
 * list drops from three entries to two between calls, which shows that a call rebuilds its list
 * rather than appending to it. Every place list except districts starts with a prompt entry, and a
 * single scheme reply can fill two lists.
 */
package in.zalralio.sw.navasakam.volunteer;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HTTP fetch and each parse call filling its list. */
@RunWith(RobolectricTestRunner.class)
public class XMLParserTest {

    @Test
    public void getXmlFromUrlReadsTheBodyAndGivesEmptyTextOnFailure() throws Exception {
        // Port 0 lets the system pick a free port, read back below through getAddress. The handler
        // echoes the request method and query into dist_code, so the reply shows how the request
        // was sent.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("<dists><dist><dist_code>" + exchange.getRequestMethod() + exchange.getRequestURI().getQuery()
                    + "</dist_code></dist></dists>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // The body must come back unchanged, with no line breaks added, and GETq=1 shows a GET
            // that carried its query as given.
            assertEquals("<dists><dist><dist_code>GETq=1</dist_code></dist></dists>", new XMLParser().getXmlFromUrl(url + "/d?q=1"));
        } finally {
            // The server is stopped in finally, so its port is released even when the assertion
            // fails.
            server.stop(0);
        }
        // The server is already stopped, so this request cannot connect, and the failure is
        // expected to give an empty string rather than an exception.
        assertEquals("", new XMLParser().getXmlFromUrl(url + "/gone"));
    }

    @Test
    public void placeListsTakeCodeAndNameAndMostStartWithAPrompt() {
        XMLParser.district("<r><dist><dist_name>Kurnool</dist_name><dist_code>13</dist_code></dist></r>");
        XMLParser.mandal("<r><mandal><mandal_name>Adoni</mandal_name><mandal_code>1301</mandal_code></mandal></r>");
        XMLParser.consty("<r><constituency><const_name>Alur</const_name><const_code>140</const_code></constituency></r>");
        XMLParser.habi("<r><habitation><habitation_name>Peddapadu</habitation_name><habitation_code>77</habitation_code></habitation></r>");
        XMLParser.vill("<r><village><village_name>Holagunda</village_name><village_code>55</village_code></village></r>");
        // Districts get no prompt: one dist element gives exactly one entry, read through its code
        // and name fields.
        assertEquals(1, GlobalNames.dist_xmlresponce.size());
        assertEquals("13 Kurnool", GlobalNames.dist_xmlresponce.get(0).code + " " + GlobalNames.dist_xmlresponce.get(0).name);
        // Mandals start with a prompt whose code is 0, which pushes the parsed Adoni entry to
        // index 1.
        assertEquals("0 Select Mandal|1301 Adoni", GlobalNames.mandal_xmlresponce.get(0).code + " " + GlobalNames.mandal_xmlresponce.get(0).name
                + "|" + GlobalNames.mandal_xmlresponce.get(1).code + " " + GlobalNames.mandal_xmlresponce.get(1).name);
        // Constituency, habitation and panchayat lists also open with a prompt, so their parsed
        // values are read from index 1.
        assertEquals("Select Constituency|140", GlobalNames.const_xmlresponce.get(0).name + "|" + GlobalNames.const_xmlresponce.get(1).code);
        assertEquals("Select Habitation|Peddapadu", GlobalNames.habi_xmlresponce.get(0).name + "|" + GlobalNames.habi_xmlresponce.get(1).name);
        assertEquals("Select panchayat|55", GlobalNames.vill_xmlresponce.get(0).name + "|" + GlobalNames.vill_xmlresponce.get(1).code);
    }

    @Test
    public void recordListsMapEachTagToItsField() {
        // The survey name holds a bare ampersand, which strict XML forbids, yet the test expects
        // it back unchanged. The second record carries only survey_name.
        XMLParser.ack_s("<r><Details><survey_name>Ration & Pension</survey_name><surveyed>4</surveyed><fresh>2</fresh>"
                + "<total_surveyed>6</total_surveyed></Details><Details><survey_name>Housing</survey_name></Details></r>");
        assertEquals(2, GlobalNames.ack_xmlresponce.size());
        ServeyBean survey = GlobalNames.ack_xmlresponce.get(0);
        assertEquals("Ration & Pension 4 2 6", survey.getS_name() + " " + survey.getS_sos() + " " + survey.getS_fas() + " " + survey.getS_total());
        // A tag missing from a record leaves its field as an empty string, not null.
        assertEquals("", GlobalNames.ack_xmlresponce.get(1).getS_total());

        String applicant = "<r><applic_d><reference_id>R1</reference_id><app_name>Lakshmi</app_name><status>Not Capture</status>"
                + "<vol_uid>V9</vol_uid><act_type>Tailor</act_type><secretariat_code>S5</secretariat_code><cluster_no>C2</cluster_no></applic_d></r>";
        // The same applicant reply feeds both parsers, and the two beans are expected to map all
        // seven tags alike.
        XMLParser.bcPhoto(applicant);
        XMLParser.nnPhoto(applicant);
        BcPhotoBean bc = GlobalNames.bcphoto_xmlresponce.get(0);
        NnPhotoBean nn = GlobalNames.nnphoto_xmlresponce.get(0);
        assertEquals("R1 Lakshmi Not Capture V9 Tailor S5 C2", bc.getPid() + " " + bc.getPname() + " " + bc.getPsta() + " "
                + bc.getPvid() + " " + bc.getPat() + " " + bc.getP_sc() + " " + bc.getP_cn());
        assertEquals("R1 Lakshmi Not Capture V9 Tailor S5 C2", nn.getPid() + " " + nn.getPname() + " " + nn.getPsta() + " "
                + nn.getPvid() + " " + nn.getPat() + " " + nn.getP_sc() + " " + nn.getP_cn());

        XMLParser.volDetails("<r><v_details><v_status>Y</v_status><v_desc>ok</v_desc><v_mobile>98</v_mobile></v_details></r>");
        VdetailsBean volunteer = GlobalNames.vol_xmlresponce.get(0);
        assertEquals("Y ok 98", volunteer.getVstatus() + " " + volunteer.getVdes() + " " + volunteer.getVmnum());

        // benfiSer reads Details elements, the same name ack_s reads, but into BenfiBean, so which
        // list is filled depends on the call, not the element.
        XMLParser.benfiSer("<r><Details><app_name>Ravi</app_name><age>41</age><gender>MALE</gender><secretariat_code>S5</secretariat_code>"
                + "<secretariat_name>Adoni-1</secretariat_name><sec_mandal>Adoni</sec_mandal><sec_dist>Kurnool</sec_dist><vol_name>Suma</vol_name>"
                + "<status>Sanctioned</status><photo_status>Not Capture</photo_status><reference_id>R7</reference_id><cluster_no>C3</cluster_no></Details></r>");
        BenfiBean b = GlobalNames.benfis_xmlresponce.get(0);
        assertEquals("Ravi 41 MALE S5 Adoni-1 Adoni Kurnool Suma Sanctioned Not Capture R7 C3", b.getName() + " " + b.getAge() + " "
                + b.getGen() + " " + b.getSecc() + " " + b.getSecn() + " " + b.getSecm() + " " + b.getSecd() + " " + b.getVoln() + " "
                + b.getSta() + " " + b.getBp_status() + " " + b.getBref_id() + " " + b.getVolcn());

        XMLParser.castDetails("<r><caste_details><caste_no>CC1</caste_no><caste>SC</caste><sub_caste>Mala</sub_caste>"
                + "<name_in_caste>Ravi</name_in_caste><status>valid</status><message>verified</message></caste_details></r>");
        CastBean cast = GlobalNames.castres_xmlresponce.get(0);
        assertEquals("CC1 SC Mala Ravi valid verified", cast.getCast_no() + " " + cast.getCast() + " " + cast.getCast_sub() + " "
                + cast.getCast_name() + " " + cast.getStatus() + " " + cast.getMsg());

        // The status and message of application_status come back through getSta and getDes.
        XMLParser.cheDataIns("<r><application_status><status>success</status><message>YC1</message></application_status></r>");
        assertEquals("success YC1", GlobalNames.chein_xmlresponce.get(0).getSta() + " " + GlobalNames.chein_xmlresponce.get(0).getDes());
    }

    @Test
    public void schemeRepliesFillTheRecordTheSubCastesAndTheWards() {
        // The wards are appended after the record, so one reply feeds both the family record and
        // the ward list.
        String wards = "<gp_details><gp_id>G1</gp_id><gp_name>Ward 1</gp_name></gp_details>"
                + "<gp_details><gp_id>G2</gp_id><gp_name>Ward 2</gp_name></gp_details>";
        XMLParser.familyDetails("<r><address_details><result>success</result><famly_head_name>Ravi</famly_head_name>"
                + "<ben_uid>234567890124</ben_uid><adhaar_name>Lakshmi</adhaar_name><gender>FEMALE</gender><dob>01-01-1975</dob>"
                + "<mobile>98</mobile><house_hold_id>H1</house_hold_id><spouse_res_id>P2</spouse_res_id><res_id>P1</res_id>"
                + "<income_tax_eligi>NO</income_tax_eligi><govt_emp_eligi>YES</govt_emp_eligi><govt_emp_eligi_value>Teacher</govt_emp_eligi_value>"
                + "<four_wheeler_eligi>NO</four_wheeler_eligi><electri_eligible>NO</electri_eligible><wet_l>1</wet_l><dry_l>2</dry_l>"
                + "<pension_eligible>YES</pension_eligible><pension_eligible_value>Old age</pension_eligible_value></address_details>" + wards + "</r>");
        FamilyBean family = GlobalNames.family_xmlresponce.get(0);
        assertEquals("success Ravi 234567890124 Lakshmi FEMALE 01-01-1975 98 H1 P2 P1", family.getResul() + " " + family.getFamly_head_name()
                + " " + family.getBen_uid() + " " + family.getAdhaar_name() + " " + family.getAgender() + " " + family.getDob() + " "
                + family.getMobile() + " " + family.getHouse_hold_id() + " " + family.getSpouse_res_id() + " " + family.getRes_id());
        assertEquals("NO YES Teacher NO NO 1 2 YES Old age", family.getIncom_e() + " " + family.getGov_e() + " " + family.getGov_v() + " "
                + family.getForwhe_e() + " " + family.getEle_e() + " " + family.getWet_l() + " " + family.getDry_l() + " "
                + family.getPen_e() + " " + family.getPen_v());
        // Two wards plus the prompt make three entries; getKey gives gp_id, toString gives
        // gp_name, and the prompt's key is 0.
        assertEquals(3, GlobalNames.gp_xmlresponce.size());
        assertEquals("0 Select GP/Ward", GlobalNames.gp_xmlresponce.get(0).getKey() + " " + GlobalNames.gp_xmlresponce.get(0));
        assertEquals("G2 Ward 2", GlobalNames.gp_xmlresponce.get(2).getKey() + " " + GlobalNames.gp_xmlresponce.get(2));

        // Searching from index 5 skips the opening tag at index 0 and finds the second gp_details,
        // so the substring keeps only Ward 1.
        XMLParser.aadhDetails("<r><adr_details><ben_uid>1</ben_uid><caste_status>04</caste_status>"
                + "<caste_status_desc>caste matched</caste_status_desc></adr_details>" + wards.substring(0, wards.indexOf("<gp_details>", 5)) + "</r>");
        assertEquals("04 caste matched", GlobalNames.aadh_xmlresponce.get(0).getCast_sta() + " " + GlobalNames.aadh_xmlresponce.get(0).getCast_des());
        // aadhDetails rebuilt the ward list from its own reply: the prompt plus one ward makes 2,
        // down from 3.
        assertEquals(2, GlobalNames.gp_xmlresponce.size());

        // Sub-castes also open with a prompt whose value is 0; getValue gives subcaste_code and
        // toString gives subcaste_name.
        XMLParser.getSubcast("<r><subcaste><subcaste_code>11</subcaste_code><subcaste_name>Mala</subcaste_name></subcaste></r>");
        assertEquals("0 Select|11 Mala", GlobalNames.subcast_xmlresponce.get(0).getValue() + " " + GlobalNames.subcast_xmlresponce.get(0)
                + "|" + GlobalNames.subcast_xmlresponce.get(1).getValue() + " " + GlobalNames.subcast_xmlresponce.get(1));
    }
}
