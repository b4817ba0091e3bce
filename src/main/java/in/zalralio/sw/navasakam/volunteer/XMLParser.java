/*
 * Fetches XML text over HTTP and turns response strings into lists of beans held in static fields
 * of GlobalNames, which is the only place results land, since every parse method returns null.
 * Each parser builds a DOM from the string and selects records by one tag. It then empties its
 * target list and, for each record, reads the text of named child elements through
 * getCharacterDataFromElement before adding a bean. Several lookup parsers put a placeholder entry
 * with code "0" at index 0, ahead of the parsed records. Exceptions are printed and swallowed, so
 * a failure shows only as a list left unchanged or partly filled. aadhDetails and familyDetails
 * both rebuild GlobalNames.gp_xmlresponce, so whichever runs last decides its contents.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.util.Log;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Has no fields of its own. The parsers are static and share state only through GlobalNames, so
 * two calls that write the same list overwrite each other's results.
 */
public class XMLParser {
	/**
	 * Nothing to set up. An instance is needed only for getXmlFromUrl, the one non-static method.
	 */
	public XMLParser() {

	}

	/**
	 * Getting XML from URL making HTTP request
	 * */
	public String getXmlFromUrl(String url) {
		// Returns the whole response body as text whatever the HTTP status, so an error page comes
		// back like any other body. If any step throws, such as no network or a malformed URL, the
		// empty string is returned instead.
		String xml = null;
		try {
			System.out.println("URL  :: " + url);
			// A new client is made on each call, so no connection or cookie state carries over
			// from one request to the next.
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(url);

			// Blocking call: the caller waits here until the response arrives or the client gives
			// up.
			HttpResponse httpResponse = httpClient.execute(httpGet);
			HttpEntity httpEntity = httpResponse.getEntity();
			int statuscode = httpResponse.getStatusLine().getStatusCode();

			// Reads the entire body into memory. It decodes with the charset named in the
			// Content-Type header, falling back to ISO-8859-1 when the header names none.
			xml = EntityUtils.toString(httpEntity);
		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives "" rather than null. A parser fed "" fails inside db.parse and so
			// leaves its target list as it was.
			return "";
		}

		return xml;
	}

	/**
	 * Parses "dist" records into DistrictBean entries in GlobalNames.dist_xmlresponce with no
	 * placeholder row, so three dist elements give a list of size three. The return value is
	 * always null; read the list instead.
	 */
	public static ArrayList<String> district(String result) {

		Document doc = null;
		try {
			// A new factory and builder are made per call with default settings: not
			// namespace-aware, and whitespace between tags is kept as text nodes.
			DocumentBuilder db = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(result));
			// Parsing comes before the list is cleared, so malformed or empty input throws here
			// and the previous contents of the list survive. Ampersands are not escaped first in
			// this method, so a bare one anywhere makes the whole response fail.
			doc = db.parse(is);

			// Matches "dist" elements at any depth, in document order, not only the children of
			// the root.
			NodeList nl = doc.getElementsByTagName("dist");

			// Emptied in place, so the same list object is reused and every holder of a reference
			// to it sees the new data.
			GlobalNames.dist_xmlresponce.clear();

			// An exception on one record stops the loop and leaves the records already added in
			// the list.
			for (int i = 0; i < nl.getLength(); i++) {

				Element e = (Element) nl.item(i);

				// Child lookup also searches all descendants, and item(0) takes the first match. A
				// missing child gives null, which getCharacterDataFromElement turns into "".
				Element e1 = (Element) e.getElementsByTagName("dist_name")
						.item(0);
				Element e2 = (Element) e.getElementsByTagName("dist_code")
						.item(0);

				// The code goes first and the name second, the same order the other lookup beans
				// and their "0" placeholders use.
				DistrictBean sd = new DistrictBean(getCharacterDataFromElement(e2),
						getCharacterDataFromElement(e1));
				GlobalNames.dist_xmlresponce.add(sd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null on success and on failure alike.
		return null;
	}

	/**
	 * Same flow as district over "mandal" records, except that the list begins with a placeholder
	 * whose code is "0". Two mandal elements give a list of size three, with the real entries at
	 * indexes one and two.
	 */
	public static ArrayList<String> mandal(String result) {

		Document doc = null;
		try {
			DocumentBuilder db = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(result));
			doc = db.parse(is);

			NodeList nl = doc.getElementsByTagName("mandal");

			// Clears the old list object, and the next lines then replace the field with a new
			// list. Anything still holding the old reference sees it emptied rather than refilled.
			GlobalNames.mandal_xmlresponce.clear();
			// The placeholder is added only after a successful parse. On a parse error the field
			// keeps its previous list untouched.
			MandalBean sd1 = new MandalBean("0", "Select Mandal");
			GlobalNames.mandal_xmlresponce = new ArrayList<>();
			GlobalNames.mandal_xmlresponce.add(sd1);
			for (int i = 0; i < nl.getLength(); i++) {

				Element e = (Element) nl.item(i);
				Element e1 = (Element) e.getElementsByTagName("mandal_name")
						.item(0);
				Element e2 = (Element) e.getElementsByTagName("mandal_code")
						.item(0);
				// Each record becomes a (code, name) pair. A record lacking mandal_code gets "" as
				// its code.
				MandalBean sd = new MandalBean(getCharacterDataFromElement(e2),
						getCharacterDataFromElement(e1));
				GlobalNames.mandal_xmlresponce.add(sd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads "constituency" records into GlobalNames.const_xmlresponce behind a "0" placeholder,
	 * with the same clear-then-replace handling of the field as mandal.
	 */
	public static ArrayList<String> consty(String result) {

		Document doc = null;
		try {
			DocumentBuilder db = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(result));
			doc = db.parse(is);

			NodeList nl = doc.getElementsByTagName("constituency");

			GlobalNames.const_xmlresponce.clear();
			ConstBean sd1 = new ConstBean("0", "Select Constituency");
			GlobalNames.const_xmlresponce = new ArrayList<>();
			GlobalNames.const_xmlresponce.add(sd1);
			for (int i = 0; i < nl.getLength(); i++) {

				Element e = (Element) nl.item(i);
				Element e1 = (Element) e.getElementsByTagName("const_name")
						.item(0);
				Element e2 = (Element) e.getElementsByTagName("const_code")
						.item(0);
				ConstBean sd = new ConstBean(getCharacterDataFromElement(e2),
						getCharacterDataFromElement(e1));
				GlobalNames.const_xmlresponce.add(sd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads "habitation" records, stored as PanctyBean entries, into GlobalNames.habi_xmlresponce
	 * behind a "0" placeholder, following the mandal pattern.
	 */
	public static ArrayList<String> habi(String result) {

		Document doc = null;
		try {
			DocumentBuilder db = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(result));
			doc = db.parse(is);

			NodeList nl = doc.getElementsByTagName("habitation");

			GlobalNames.habi_xmlresponce.clear();
			PanctyBean sd1 = new PanctyBean("0", "Select Habitation");
			GlobalNames.habi_xmlresponce = new ArrayList<>();
			GlobalNames.habi_xmlresponce.add(sd1);
			for (int i = 0; i < nl.getLength(); i++) {

				Element e = (Element) nl.item(i);
				Element e1 = (Element) e.getElementsByTagName("habitation_name")
						.item(0);
				Element e2 = (Element) e.getElementsByTagName("habitation_code")
						.item(0);
				PanctyBean sd = new PanctyBean(getCharacterDataFromElement(e2),
						getCharacterDataFromElement(e1));
				GlobalNames.habi_xmlresponce.add(sd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads "village" records into GlobalNames.vill_xmlresponce as VillBean entries. The
	 * placeholder label says panchayat, while the codes come from village_code.
	 */
	public static ArrayList<String> vill(String result) {

		Document doc = null;
		try {
			DocumentBuilder db = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(result));
			doc = db.parse(is);

			NodeList nl = doc.getElementsByTagName("village");

			GlobalNames.vill_xmlresponce.clear();
			VillBean sd1 = new VillBean("0", "Select panchayat");
			GlobalNames.vill_xmlresponce = new ArrayList<>();
			GlobalNames.vill_xmlresponce.add(sd1);
			for (int i = 0; i < nl.getLength(); i++) {

				Element e = (Element) nl.item(i);
				Element e1 = (Element) e.getElementsByTagName("village_name")
						.item(0);
				Element e2 = (Element) e.getElementsByTagName("village_code")
						.item(0);
				VillBean sd = new VillBean(getCharacterDataFromElement(e2),
						getCharacterDataFromElement(e1));
				GlobalNames.vill_xmlresponce.add(sd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses "Details" records carrying survey_name, surveyed, fresh and total_surveyed into
	 * ServeyBean entries in GlobalNames.ack_xmlresponce, with no placeholder. benfiSer selects the
	 * same tag name, so which list fills depends only on which method the caller invokes.
	 */
	public static ArrayList<String> ack_s(String result) {
		Document doc = null;
		try {
			// Escapes every ampersand so that bare ones do not break parsing: "A & B" becomes "A
			// &amp; B" and reads back as "A & B". Entities that are already escaped get escaped
			// again, so "&lt;" arrives as the literal text "&lt;". A null result throws here,
			// before the list is touched.
			result = result.replace("&", "&amp;");
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
	        InputSource is = new InputSource();
	        is.setCharacterStream(new StringReader(result));
	        doc = db.parse(is);

			NodeList nl = doc.getElementsByTagName("Details");
			// Cleared only once parsing has succeeded.
			GlobalNames.ack_xmlresponce.clear();

			for (int i = 0; i < nl.getLength(); i++) {
				// A fresh bean per record, so entries never share state.
				ServeyBean sd1 = new ServeyBean();
				Element e = (Element) nl.item(i);
				Element e1 = (Element) e.getElementsByTagName("survey_name")
						.item(0);
				Element e4 = (Element) e.getElementsByTagName("surveyed")
						.item(0);
				Element e5 = (Element) e.getElementsByTagName("fresh")
						.item(0);
				Element e6 = (Element) e.getElementsByTagName("total_surveyed")
						.item(0);
				// Setter order does not matter. Each setter reads an element found above, and a
				// missing element leaves that field as "".
				sd1.setS_fas(getCharacterDataFromElement(e5));
				sd1.setS_name(getCharacterDataFromElement(e1));
				sd1.setS_sos(getCharacterDataFromElement(e4));
				sd1.setS_total(getCharacterDataFromElement(e6));
				GlobalNames.ack_xmlresponce.add(sd1);
			}
			// Logs only the record count, under a debug tag.
			Log.d("devuser", "-----student data-----"
					+ GlobalNames.ack_xmlresponce.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses "applic_d" records into BcPhotoBean entries in GlobalNames.bcphoto_xmlresponce, seven
	 * text fields each, with no placeholder. nnPhoto runs the same reads into its own bean type
	 * and list.
	 */
	public static ArrayList<String> bcPhoto(String result) {
		Document doc = null;
		try {
			result = result.replace("&", "&amp;");
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
	        InputSource is = new InputSource();
	        is.setCharacterStream(new StringReader(result));
	        doc = db.parse(is);

			NodeList nl = doc.getElementsByTagName("applic_d");
			GlobalNames.bcphoto_xmlresponce.clear();

			for (int i = 0; i < nl.getLength(); i++) {
				BcPhotoBean sd = new BcPhotoBean();
				Element e = (Element) nl.item(i);
				Element e1 = (Element) e.getElementsByTagName("app_name").item(0);
				Element e2 = (Element) e.getElementsByTagName("status").item(0);
				Element e3 = (Element) e.getElementsByTagName("reference_id").item(0);
				Element e4 = (Element) e.getElementsByTagName("vol_uid").item(0);
				Element e5 = (Element) e.getElementsByTagName("act_type").item(0);
				//act_type, app_name, secretariat_code, cluster_no
				Element se = (Element) e.getElementsByTagName("secretariat_code").item(0);
				Element se1 = (Element) e.getElementsByTagName("cluster_no").item(0);


				// The pairing is reference_id to setPid, app_name to setPname, status to setPsta,
				// vol_uid to setPvid and act_type to setPat. secretariat_code and cluster_no go to
				// the last two setters.
				sd.setPid(getCharacterDataFromElement(e3));
				sd.setPname(getCharacterDataFromElement(e1));
				sd.setPsta(getCharacterDataFromElement(e2));
				sd.setPvid(getCharacterDataFromElement(e4));
				sd.setPat(getCharacterDataFromElement(e5));
				sd.setP_sc(getCharacterDataFromElement(se));
				sd.setP_cn(getCharacterDataFromElement(se1));

				GlobalNames.bcphoto_xmlresponce.add(sd);
			}
			Log.d("devuser", "-----student data-----"
					+ GlobalNames.bcphoto_xmlresponce.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Uses the same tag and field mapping as bcPhoto but fills GlobalNames.nnphoto_xmlresponce
	 * with NnPhotoBean entries. A change to the applic_d layout has to be made in both methods.
	 */
	public static ArrayList<String> nnPhoto(String result) {
		Document doc = null;
		try {
			result = result.replace("&", "&amp;");
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
	        InputSource is = new InputSource();
	        is.setCharacterStream(new StringReader(result));
	        doc = db.parse(is);

			NodeList nl = doc.getElementsByTagName("applic_d");
			GlobalNames.nnphoto_xmlresponce.clear();

			for (int i = 0; i < nl.getLength(); i++) {
				NnPhotoBean  sd = new NnPhotoBean ();
				Element e = (Element) nl.item(i);
				Element e1 = (Element) e.getElementsByTagName("app_name").item(0);
				Element e2 = (Element) e.getElementsByTagName("status").item(0);
				Element e3 = (Element) e.getElementsByTagName("reference_id").item(0);
				Element e4 = (Element) e.getElementsByTagName("vol_uid").item(0);
				Element e5 = (Element) e.getElementsByTagName("act_type").item(0);
				//act_type, app_name, secretariat_code, cluster_no
				Element se = (Element) e.getElementsByTagName("secretariat_code").item(0);
				Element se1 = (Element) e.getElementsByTagName("cluster_no").item(0);


				sd.setPid(getCharacterDataFromElement(e3));
				sd.setPname(getCharacterDataFromElement(e1));
				sd.setPsta(getCharacterDataFromElement(e2));
				sd.setPvid(getCharacterDataFromElement(e4));
				sd.setPat(getCharacterDataFromElement(e5));
				sd.setP_sc(getCharacterDataFromElement(se));
				sd.setP_cn(getCharacterDataFromElement(se1));

				GlobalNames.nnphoto_xmlresponce.add(sd);
			}
			Log.d("devuser", "-----student data-----"
					+ GlobalNames.nnphoto_xmlresponce.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Reads "v_details" records with v_status, v_desc and v_mobile into VdetailsBean entries in
	 * GlobalNames.vol_xmlresponce. A valid document with no v_details leaves the list empty, while
	 * unparsable input leaves it as before.
	 */
	public static ArrayList<String> volDetails(String result) {
		Document doc = null;
		try {
			result = result.replace("&", "&amp;");
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
	        InputSource is = new InputSource();
	        is.setCharacterStream(new StringReader(result));
	        doc = db.parse(is);

	        NodeList nl = doc.getElementsByTagName("v_details");
			GlobalNames.vol_xmlresponce.clear();

			for (int i = 0; i < nl.getLength(); i++) {
				VdetailsBean sd = new VdetailsBean();
				Element e = (Element) nl.item(i);
				Element e1 = (Element) e.getElementsByTagName("v_status").item(0);
				Element e2 = (Element) e.getElementsByTagName("v_desc").item(0);
				Element e3 = (Element) e.getElementsByTagName("v_mobile").item(0);

				// v_desc goes to setVdes, v_mobile to setVmnum and v_status to setVstatus.
				sd.setVdes(getCharacterDataFromElement(e2));
				sd.setVmnum(getCharacterDataFromElement(e3));
				sd.setVstatus(getCharacterDataFromElement(e1));

				GlobalNames.vol_xmlresponce.add(sd);
			}
			Log.d("devuser", "-----vovlvlvlv data-----"
					+ GlobalNames.vol_xmlresponce.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads "Details" records with twelve child fields into BenfiBean entries in
	 * GlobalNames.benfis_xmlresponce, with no placeholder.
	 */
	public static ArrayList<String> benfiSer(String result) {
		Document doc = null;
		try {
			result = result.replace("&", "&amp;");
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
	        InputSource is = new InputSource();
	        is.setCharacterStream(new StringReader(result));
	        doc = db.parse(is);

	        NodeList nl = doc.getElementsByTagName("Details");
			GlobalNames.benfis_xmlresponce.clear();

			for (int i = 0; i < nl.getLength(); i++) {
				BenfiBean sd = new BenfiBean();
				Element e = (Element) nl.item(i);
				Element e1 = (Element) e.getElementsByTagName("app_name").item(0);
				Element e2 = (Element) e.getElementsByTagName("age").item(0);
				Element e3 = (Element) e.getElementsByTagName("gender").item(0);
				Element e4 = (Element) e.getElementsByTagName("secretariat_code").item(0);
				Element e5 = (Element) e.getElementsByTagName("secretariat_name").item(0);
				Element e6 = (Element) e.getElementsByTagName("sec_mandal").item(0);
				Element e7 = (Element) e.getElementsByTagName("sec_dist").item(0);
				Element e8 = (Element) e.getElementsByTagName("vol_name").item(0);
				Element e9 = (Element) e.getElementsByTagName("status").item(0);
				Element e10 = (Element) e.getElementsByTagName("photo_status").item(0);
				Element e11 = (Element) e.getElementsByTagName("reference_id").item(0);
				Element e12 = (Element) e.getElementsByTagName("cluster_no").item(0);

				// The element variables are numbered by lookup order, not by setter. For example,
				// e7 is sec_dist and goes to setSecd, while e6, sec_mandal, goes to setSecm.
				sd.setAge(getCharacterDataFromElement(e2));
				sd.setGen(getCharacterDataFromElement(e3));
				sd.setName(getCharacterDataFromElement(e1));

				sd.setSecc(getCharacterDataFromElement(e4));
				sd.setSecd(getCharacterDataFromElement(e7));
				sd.setSecm(getCharacterDataFromElement(e6));
				sd.setSecn(getCharacterDataFromElement(e5));

				sd.setSta(getCharacterDataFromElement(e9));
				sd.setVoln(getCharacterDataFromElement(e8));
				sd.setBp_status(getCharacterDataFromElement(e10));
				sd.setBref_id(getCharacterDataFromElement(e11));
				sd.setVolcn(getCharacterDataFromElement(e12));


				GlobalNames.benfis_xmlresponce.add(sd);
			}
			Log.d("devuser", "-----vovlvlvlv data-----"
					+ GlobalNames.benfis_xmlresponce.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads "caste_details" records into CastBean entries in GlobalNames.castres_xmlresponce.
	 * status and message travel with each record alongside the caste fields.
	 */
	public static ArrayList<String> castDetails(String result) {
		Document doc = null;
		try {
			result = result.replace("&", "&amp;");
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
	        InputSource is = new InputSource();
	        is.setCharacterStream(new StringReader(result));
	        doc = db.parse(is);

	        NodeList nl = doc.getElementsByTagName("caste_details");
			GlobalNames.castres_xmlresponce.clear();

			for (int i = 0; i < nl.getLength(); i++) {
				CastBean sd = new CastBean();
				Element e = (Element) nl.item(i);
				Element e1 = (Element) e.getElementsByTagName("caste_no").item(0);
				Element e2 = (Element) e.getElementsByTagName("caste").item(0);
				Element e3 = (Element) e.getElementsByTagName("sub_caste").item(0);
				Element e7 = (Element) e.getElementsByTagName("name_in_caste").item(0);
				Element e8 = (Element) e.getElementsByTagName("status").item(0);
				Element e9 = (Element) e.getElementsByTagName("message").item(0);


				sd.setCast(getCharacterDataFromElement(e2));
				sd.setCast_name(getCharacterDataFromElement(e7));
				sd.setCast_no(getCharacterDataFromElement(e1));
				sd.setCast_sub(getCharacterDataFromElement(e3));
				sd.setMsg(getCharacterDataFromElement(e9));
				sd.setStatus(getCharacterDataFromElement(e8));


				GlobalNames.castres_xmlresponce.add(sd);
			}
			Log.d("devuser", "-----caststssttsts data-----"
					+ GlobalNames.castres_xmlresponce.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Fills two lists from one document: "adr_details" records go into
	 * GlobalNames.aadh_xmlresponce, then "gp_details" records go into GlobalNames.gp_xmlresponce
	 * behind a "0" placeholder. Both sections share one try, so an error in the first section
	 * skips the second and leaves the GP list as it was.
	 */
	public static ArrayList<String> aadhDetails(String result) {
		Document doc = null;
		try {
			result = result.replace("&", "&amp;");
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
	        InputSource is = new InputSource();
	        is.setCharacterStream(new StringReader(result));
	        doc = db.parse(is);

			NodeList nl = doc.getElementsByTagName("adr_details");
			GlobalNames.aadh_xmlresponce.clear();

			for (int i = 0; i < nl.getLength(); i++) {
				AadhBean sd = new AadhBean();
				Element e = (Element) nl.item(i);
				Element e1 = (Element) e.getElementsByTagName("ben_uid").item(0);
				Element e2 = (Element) e.getElementsByTagName("adhaar_name").item(0);
				Element e3 = (Element) e.getElementsByTagName("famly_head_name").item(0);
				Element e4 = (Element) e.getElementsByTagName("gender").item(0);
				Element e5 = (Element) e.getElementsByTagName("dob").item(0);
				Element e6 = (Element) e.getElementsByTagName("mobile").item(0);
				Element e7 = (Element) e.getElementsByTagName("caste").item(0);
				Element e8 = (Element) e.getElementsByTagName("sub_caste").item(0);
				Element e3z = (Element) e.getElementsByTagName("name_in_caste").item(0);
				Element era = (Element) e.getElementsByTagName("res_id").item(0);
				Element er1 = (Element) e.getElementsByTagName("wet_l").item(0);
				Element er2 = (Element) e.getElementsByTagName("dry_l").item(0);

				Element era1 = (Element) e.getElementsByTagName("govt_emp_eligi").item(0);
				Element er21 = (Element) e.getElementsByTagName("govt_emp_eligi_value").item(0);
				Element era2 = (Element) e.getElementsByTagName("four_wheeler_eligi").item(0);
				Element er22 = (Element) e.getElementsByTagName("four_wheeler_eligi_value").item(0);
				Element era3 = (Element) e.getElementsByTagName("income_tax_eligi").item(0);
				Element er23 = (Element) e.getElementsByTagName("income_tax_eligi_value").item(0);
				Element era4 = (Element) e.getElementsByTagName("electri_eligible").item(0);
				Element er24 = (Element) e.getElementsByTagName("electri_eligible_value").item(0);
				Element era5 = (Element) e.getElementsByTagName("pension_eligible").item(0);
				Element er25 = (Element) e.getElementsByTagName("pension_eligible_value").item(0);
				Element er26 = (Element) e.getElementsByTagName("house_hold_id").item(0);
				Element er27 = (Element) e.getElementsByTagName("spouse_res_id").item(0);
				Element er28 = (Element) e.getElementsByTagName("user_caste").item(0);
				Element er33 = (Element) e.getElementsByTagName("caste_status").item(0);
				Element er44 = (Element) e.getElementsByTagName("caste_status_desc").item(0);
				Element er55 = (Element) e.getElementsByTagName("gen_status").item(0);
				Element er66 = (Element) e.getElementsByTagName("dob_status").item(0);

				sd.setAdhaar_name(getCharacterDataFromElement(e2));
				sd.setAgender(getCharacterDataFromElement(e4));
				sd.setBen_uid(getCharacterDataFromElement(e1));
				sd.setCaste(getCharacterDataFromElement(e7));
				sd.setDob(getCharacterDataFromElement(e5));
				sd.setFamly_head_name(getCharacterDataFromElement(e3));
				sd.setMobile(getCharacterDataFromElement(e6));
				sd.setName_in_caste(getCharacterDataFromElement(e3z));
				sd.setSub_caste(getCharacterDataFromElement(e8));
				sd.setRes_id(getCharacterDataFromElement(era));

				sd.setWet_l(getCharacterDataFromElement(er1));
				sd.setDry_l(getCharacterDataFromElement(er2));
				// The eligibility pairs map in order to setPar1 through setPar10, each flag
				// followed by its _value element. For example, govt_emp_eligi goes to setPar1 and
				// govt_emp_eligi_value to setPar2. house_hold_id and spouse_res_id then go to
				// setPar11 and setPar12.
				sd.setPar1(getCharacterDataFromElement(era1));
				sd.setPar2(getCharacterDataFromElement(er21));
				sd.setPar3(getCharacterDataFromElement(era2));
				sd.setPar4(getCharacterDataFromElement(er22));
				sd.setPar5(getCharacterDataFromElement(era3));
				sd.setPar6(getCharacterDataFromElement(er23));
				sd.setPar7(getCharacterDataFromElement(era4));
				sd.setPar8(getCharacterDataFromElement(er24));
				sd.setPar9(getCharacterDataFromElement(era5));
				sd.setPar10(getCharacterDataFromElement(er25));
				sd.setPar11(getCharacterDataFromElement(er26));
				sd.setPar12(getCharacterDataFromElement(er27));
				sd.setUsrcaste(getCharacterDataFromElement(er28));
				sd.setCast_sta(getCharacterDataFromElement(er33));
				sd.setCast_des(getCharacterDataFromElement(er44));
				sd.setGen_sta(getCharacterDataFromElement(er55));//gen_status,dob_status
				sd.setDob_sta(getCharacterDataFromElement(er66));
				GlobalNames.aadh_xmlresponce.add(sd);
			}



			// Reuses nl for the second record set. The search is document-wide, so gp_details
			// elements are found wherever they sit in the response.
			nl = doc.getElementsByTagName("gp_details");

			// Same clear-then-replace as the lookup parsers. familyDetails writes this same field,
			// so the later of the two calls decides the GP choices.
			GlobalNames.gp_xmlresponce.clear();
			GpBean sd2 = new GpBean("0", "Select GP/Ward");
			GlobalNames.gp_xmlresponce = new ArrayList<>();
			GlobalNames.gp_xmlresponce.add(sd2);
			for (int i = 0; i < nl.getLength(); i++) {

				Element e = (Element) nl.item(i);
				Element e1 = (Element) e.getElementsByTagName("gp_name")
						.item(0);
				Element e2 = (Element) e.getElementsByTagName("gp_id")
						.item(0);
				GpBean sd = new GpBean(getCharacterDataFromElement(e2),
						getCharacterDataFromElement(e1));
				GlobalNames.gp_xmlresponce.add(sd);
			}



			// The logged size counts the placeholder, so a response with four gp_details logs
			// five.
			Log.d("devuser", "-----caststssttsts data-----"
					+ GlobalNames.gp_xmlresponce.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads "application_status" records, each a status and message pair, into CheInBean entries
	 * in GlobalNames.chein_xmlresponce. message goes to setDes and status to setSta.
	 */
	public static ArrayList<String> cheDataIns(String result) {
		Document doc = null;
		try {
			result = result.replace("&", "&amp;");
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
	        InputSource is = new InputSource();
	        is.setCharacterStream(new StringReader(result));
	        doc = db.parse(is);

	        NodeList nl = doc.getElementsByTagName("application_status");
			GlobalNames.chein_xmlresponce.clear();

			for (int i = 0; i < nl.getLength(); i++) {
				CheInBean sd = new CheInBean();
				Element e = (Element) nl.item(i);
				Element e1 = (Element) e.getElementsByTagName("status").item(0);
				Element e2 = (Element) e.getElementsByTagName("message").item(0);


				sd.setDes(getCharacterDataFromElement(e2));
				sd.setSta(getCharacterDataFromElement(e1));


				GlobalNames.chein_xmlresponce.add(sd);
			}
			Log.d("devuser", "-----caststssttsts data-----"
					+ GlobalNames.chein_xmlresponce.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

		/**
		 * Reads "subcaste" records into GlobalNames.subcast_xmlresponce behind a placeholder with
		 * code "0". Unlike the other lookup parsers, it escapes ampersands before parsing.
		 */
		public static ArrayList<String> getSubcast(String result) {

			Document doc = null;
			try {
				result = result.replace("&", "&amp;");
				DocumentBuilder db = DocumentBuilderFactory.newInstance()
						.newDocumentBuilder();
				InputSource is = new InputSource();
				is.setCharacterStream(new StringReader(result));
				doc = db.parse(is);

				NodeList nl = doc.getElementsByTagName("subcaste");

				GlobalNames.subcast_xmlresponce.clear();
				SubCastBean sd1 = new SubCastBean("0", "Select");
				GlobalNames.subcast_xmlresponce = new ArrayList<>();
				GlobalNames.subcast_xmlresponce.add(sd1);
				for (int i = 0; i < nl.getLength(); i++) {

					Element e = (Element) nl.item(i);
					// Here e1 is the code and e2 the name, the reverse of the naming in the other
					// lookup parsers, but the bean still receives the code first.
					Element e1 = (Element) e.getElementsByTagName("subcaste_code")
							.item(0);
					Element e2 = (Element) e.getElementsByTagName("subcaste_name")
							.item(0);
					SubCastBean sd = new SubCastBean(getCharacterDataFromElement(e1),
							getCharacterDataFromElement(e2));
					GlobalNames.subcast_xmlresponce.add(sd);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Fills GlobalNames.family_xmlresponce from "address_details" records, then rebuilds
		 * GlobalNames.gp_xmlresponce from "gp_details" the same way aadhDetails does. An exception
		 * while reading family records skips the GP rebuild.
		 */
		public static ArrayList<String> familyDetails(String result) {
			Document doc = null;
			try {
				result = result.replace("&", "&amp;");
				DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		        InputSource is = new InputSource();
		        is.setCharacterStream(new StringReader(result));
		        doc = db.parse(is);

				NodeList nl = doc.getElementsByTagName("address_details");
				GlobalNames.family_xmlresponce.clear();

				for (int i = 0; i < nl.getLength(); i++) {
					FamilyBean sd = new FamilyBean();
					Element end = (Element) nl.item(i);
					Element end1 = (Element) end.getElementsByTagName("result").item(0);
					Element end2 = (Element) end.getElementsByTagName("famly_head_name").item(0);
					Element end3= (Element) end.getElementsByTagName("ben_uid").item(0);
					Element end4 = (Element) end.getElementsByTagName("adhaar_name").item(0);
					Element end5 = (Element) end.getElementsByTagName("gender").item(0);
					Element end6 = (Element) end.getElementsByTagName("dob").item(0);
					Element end7 = (Element) end.getElementsByTagName("mobile").item(0);
					Element era = (Element) end.getElementsByTagName("house_hold_id").item(0);
					Element era1 = (Element) end.getElementsByTagName("spouse_res_id").item(0);
					Element era2 = (Element) end.getElementsByTagName("res_id").item(0);
					Element era3 = (Element) end.getElementsByTagName("income_tax_eligi").item(0);
					Element era4 = (Element) end.getElementsByTagName("income_tax_eligi_value").item(0);
					Element era5 = (Element) end.getElementsByTagName("govt_emp_eligi").item(0);
					Element era6 = (Element) end.getElementsByTagName("govt_emp_eligi_value").item(0);
					Element era7 = (Element) end.getElementsByTagName("four_wheeler_eligi").item(0);
					Element erb = (Element) end.getElementsByTagName("four_wheeler_eligi_value").item(0);
					Element erb1 = (Element) end.getElementsByTagName("electri_eligible").item(0);
					Element erb2 = (Element) end.getElementsByTagName("electri_eligible_value").item(0);
					Element erb3 = (Element) end.getElementsByTagName("wet_l").item(0);
					Element erb4= (Element) end.getElementsByTagName("dry_l").item(0);
					Element erb5 = (Element) end.getElementsByTagName("pension_eligible").item(0);
					Element erb6 = (Element) end.getElementsByTagName("pension_eligible_value").item(0);

					// Each eligibility flag and its _value element map to a matching _e and _v
					// setter pair. For example, income_tax_eligi goes to setIncom_e and
					// income_tax_eligi_value to setIncom_v. The result element goes to setResul.
					sd.setAdhaar_name(getCharacterDataFromElement(end4));
					sd.setAgender(getCharacterDataFromElement(end5));
					sd.setBen_uid(getCharacterDataFromElement(end3));
					sd.setDob(getCharacterDataFromElement(end6));
					sd.setDry_l(getCharacterDataFromElement(erb4));
					sd.setEle_e(getCharacterDataFromElement(erb1));
					sd.setEle_v(getCharacterDataFromElement(erb2));
					sd.setFamly_head_name(getCharacterDataFromElement(end2));
					sd.setForwhe_e(getCharacterDataFromElement(era7));
					sd.setForwhe_v(getCharacterDataFromElement(erb));
					sd.setGov_e(getCharacterDataFromElement(era5));
					sd.setGov_v(getCharacterDataFromElement(era6));
					sd.setHouse_hold_id(getCharacterDataFromElement(era));
					sd.setIncom_e(getCharacterDataFromElement(era3));
					sd.setIncom_v(getCharacterDataFromElement(era4));
					sd.setMobile(getCharacterDataFromElement(end7));
					sd.setPen_e(getCharacterDataFromElement(erb5));
					sd.setPen_v(getCharacterDataFromElement(erb6));
					sd.setRes_id(getCharacterDataFromElement(era2));
					sd.setResul(getCharacterDataFromElement(end1));
					sd.setSpouse_res_id(getCharacterDataFromElement(era1));
					sd.setWet_l(getCharacterDataFromElement(erb3));
					GlobalNames.family_xmlresponce.add(sd);
				}
				// A separate list variable; the document-wide search matches gp_details at any
				// depth.
				NodeList nl1 = doc.getElementsByTagName("gp_details");

				// The field is replaced with a new list again, so a reference kept from an earlier
				// aadhDetails call is emptied rather than refilled.
				GlobalNames.gp_xmlresponce.clear();
				GpBean sd2 = new GpBean("0", "Select GP/Ward");
				GlobalNames.gp_xmlresponce = new ArrayList<>();
				GlobalNames.gp_xmlresponce.add(sd2);
				for (int i = 0; i < nl1.getLength(); i++) {

					Element e = (Element) nl1.item(i);
					Element e1 = (Element) e.getElementsByTagName("gp_name")
							.item(0);
					Element e2 = (Element) e.getElementsByTagName("gp_id")
							.item(0);
					GpBean sd = new GpBean(getCharacterDataFromElement(e2),
							getCharacterDataFromElement(e1));
					GlobalNames.gp_xmlresponce.add(sd);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;

		}



	/**
	 * Returns the data of the element's first child when that child is character data, and ""
	 * otherwise, including when the element has no children. Only the first child is read:
	 * "<n>ab<!--x-->cd</n>" gives "ab". CDATA sections and comments also count as character data,
	 * so a leading comment's text would be returned. Whitespace is not trimmed.
	 */
	public static String getCharacterDataFromElement(Element e) {
		try {
			Node child = e.getFirstChild();
			if (child instanceof CharacterData) {
				CharacterData cd = (CharacterData) child;
				return cd.getData();
			}
		} catch (Exception ex) {
			// A null element, from a missing tag, arrives here as a NullPointerException. It is
			// printed and falls through to the "" below.
			ex.printStackTrace();
		}
		// Every parser relies on getting "" rather than null, so bean fields are never set to null
		// by this method.
		return "";
	}



}
