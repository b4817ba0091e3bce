// Stand-in for the welfare SOAP web service that can't be had here, for tests and the local start.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Answers SOAP 1.1 POSTs on any path. The body's first element names the operation, its arg0,
 * arg1 ... children are the arguments. Records come from the classpath resource /data.xml; photos
 * and applications are kept in memory for this instance only.
 */
public class WelfareService {
    private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String CAPTURED = "Already Captured";

    /** Records by tag name, each the attributes of one data.xml element (members and gp rows carry "household"). */
    private final Map<String, List<Map<String, String>>> data = new HashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private final Map<String, Map<String, String>> applications = new HashMap<>();
    private int applicationSeq = 1000;
    private HttpServer server;
    private ExecutorService executor;

    /** Reads the data, binds 127.0.0.1 on a free port and returns the base URL. */
    public String start() {
        load();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
        executor = null;
    }

    // ---- data ----

    private synchronized void load() {
        try (InputStream in = WelfareService.class.getResourceAsStream("/data.xml")) {
            if (in == null) throw new IllegalStateException("data.xml is not on the classpath");
            data.clear();
            photos.clear();
            applications.clear();
            collect(builder().parse(in).getDocumentElement(), null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read data.xml", e);
        }
    }

    private void collect(Element parent, String household) {
        for (Element e : children(parent)) {
            Map<String, String> rec = new LinkedHashMap<>();
            NamedNodeMap attrs = e.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                rec.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue().trim());
            }
            if (household != null) rec.put("household", household);
            data.computeIfAbsent(e.getTagName(), k -> new ArrayList<>()).add(rec);
            if (e.getTagName().equals("household")) collect(e, rec.get("id"));
        }
    }

    private List<Map<String, String>> all(String tag, Predicate<Map<String, String>> test) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : data.getOrDefault(tag, List.of())) if (test.test(r)) out.add(r);
        return out;
    }

    private Map<String, String> first(String tag, Predicate<Map<String, String>> test) {
        List<Map<String, String>> found = all(tag, test);
        return found.isEmpty() ? null : found.get(0);
    }

    private Map<String, String> find(String tag, String key, String value) {
        return value.isEmpty() ? null : first(tag, r -> value.equalsIgnoreCase(r.get(key)));
    }

    /** The volunteer whose Aadhaar or mobile is the given number. */
    private Map<String, String> volunteer(String number) {
        return number.isEmpty() ? null
                : first("volunteer", r -> number.equals(r.get("aadhaar")) || number.equals(r.get("mobile")));
    }

    private List<Map<String, String>> ofVolunteer(String tag, String number) {
        Map<String, String> v = volunteer(number);
        return v == null ? List.of() : all(tag, r -> v.get("id").equals(r.get("vol")));
    }

    // ---- operations ----

    /** The reply text, or null for an unknown operation. */
    private synchronized String call(String op, Map<String, String> args) {
        String a0 = arg(args, 0), a1 = arg(args, 1), a2 = arg(args, 2);
        switch (op) {
            case "nsk_app_version": {
                Map<String, String> v = find("version", "key", a0);
                return v == null ? "" : v.get("value");
            }
            case "nskVolunteerDetailsCheck": return login(a0, a1);
            case "nsk_bc_Details": return photoList("bc", a0);
            case "handloomsDetails": return photoList("handloom", a0);
            case "nsk_bc_applic_photo":
                return capture(find("bc", "ref", a1), arg(args, 4), arg(args, 5), arg(args, 6), arg(args, 7), a0);
            case "handloomsPhotoUpload":
                return capture(find("handloom", "ref", a1), arg(args, 4), arg(args, 5), arg(args, 6), arg(args, 7), a0);
            case "nsk_bc_applic_photo_by_another_vol": {
                Map<String, String> r = find("bc", "ref", a2);
                if (r != null && !r.get("aadhaar").equals(a1)) r = null;
                return capture(r, arg(args, 5), arg(args, 6), arg(args, 7), arg(args, 8), a0);
            }
            case "nskBCApplicantDetails": return applicant(a0);
            case "volunteerDetails": return surveys(a0, a1);
            case "cha_getSubcastes": {
                StringBuilder sb = new StringBuilder("<NewDataSet>");
                for (Map<String, String> r : all("subcaste", r -> a0.equalsIgnoreCase(r.get("cat")))) {
                    sb.append("<subcaste>").append(el("subcaste_code", r.get("code")))
                            .append(el("subcaste_name", r.get("name"))).append("</subcaste>");
                }
                return sb.append("</NewDataSet>").toString();
            }
            case "cha_get_caste_details": {
                Map<String, String> c = first("certificate",
                        r -> r.get("aadhaar").equals(a0) && r.get("no").equalsIgnoreCase(a1));
                if (c == null) return "Caste certificate not found for this Aadhaar";
                return "<NewDataSet><caste_details>" + el("caste_no", c.get("no")) + el("caste", c.get("caste"))
                        + el("sub_caste", c.get("sub")) + el("name_in_caste", c.get("name")) + el("status", "valid")
                        + el("message", "Caste certificate verified") + "</caste_details></NewDataSet>";
            }
            case "cha_family_details": return family(a0, a1, arg(args, 6));
            case "nsk_cheyutha_Ifsc": {
                Map<String, String> b = find("ifsc", "code", a0);
                return b == null ? "IFSC Code Doesn't Exist" : b.get("bank") + ", " + b.get("branch");
            }
            case "nsk_ysr_cheyutha": return apply(args, a1);
            default: return null;
        }
    }

    private String login(String number, String dob) {
        Map<String, String> v = volunteer(number);
        String status = "N", desc, mobile = "";
        if (v == null) desc = "Volunteer not registered";
        else if (!v.get("dob").equals(dob)) desc = "Date of birth does not match";
        else {
            status = "Y";
            desc = "Volunteer verified: " + v.get("name");
            mobile = v.get("mobile");
        }
        return "<NewDataSet><v_details>" + el("v_status", status) + el("v_desc", desc) + el("v_mobile", mobile)
                + "</v_details></NewDataSet>";
    }

    private String photoList(String tag, String number) {
        List<Map<String, String>> rows = ofVolunteer(tag, number);
        if (rows.isEmpty()) return "No applicants found for this volunteer";
        StringBuilder sb = new StringBuilder("<NewDataSet>");
        for (Map<String, String> r : rows) {
            sb.append("<applic_d>").append(el("reference_id", r.get("ref"))).append(el("app_name", r.get("name")))
                    .append(el("status", r.get("photo")))
                    .append(el("vol_uid", find("volunteer", "id", r.get("vol")).get("aadhaar")))
                    .append(el("act_type", r.get("act"))).append(el("secretariat_code", r.get("sec")))
                    .append(el("cluster_no", r.get("cluster"))).append("</applic_d>");
        }
        return sb.append("</NewDataSet>").toString();
    }

    private String capture(Map<String, String> rec, String photo, String lat, String lon, String device, String by) {
        if (rec == null) return "Applicant not found";
        if (CAPTURED.equalsIgnoreCase(rec.get("photo"))) return "Photo already captured for this applicant";
        byte[] jpeg;
        try {
            jpeg = Base64.getMimeDecoder().decode(photo);
        } catch (IllegalArgumentException e) {
            jpeg = new byte[0];
        }
        if (jpeg.length < 4 || (jpeg[0] & 0xFF) != 0xFF || (jpeg[1] & 0xFF) != 0xD8 || (jpeg[2] & 0xFF) != 0xFF) {
            return "Invalid photo, please capture again";
        }
        photos.put(rec.get("ref"), jpeg);
        rec.put("photo", CAPTURED);
        rec.put("latitude", lat);
        rec.put("longitude", lon);
        rec.put("device", device);
        rec.put("captured_by", by);
        return "Image Captured Successfully";
    }

    private String applicant(String aadhaar) {
        Map<String, String> r = find("bc", "aadhaar", aadhaar);
        if (r == null) return "No beneficiary found with this Aadhaar number";
        Map<String, String> sec = find("secretariat", "code", r.get("sec"));
        if (sec == null) sec = Map.of();
        return "<NewDataSet><Details>" + el("app_name", r.get("name")) + el("age", r.get("age"))
                + el("gender", r.get("gender")) + el("secretariat_code", r.get("sec"))
                + el("secretariat_name", sec.get("name")) + el("sec_mandal", sec.get("mandal"))
                + el("sec_dist", sec.get("district")) + el("vol_name", find("volunteer", "id", r.get("vol")).get("name"))
                + el("status", r.get("status")) + el("photo_status", r.get("photo"))
                + el("reference_id", r.get("ref")) + el("cluster_no", r.get("cluster")) + "</Details></NewDataSet>";
    }

    private String surveys(String number, String date) {
        LocalDate day = date(date);
        if (day == null) return "Invalid date, use d/m/yyyy";
        Map<String, String> v = volunteer(number);
        List<Map<String, String>> rows = v == null ? List.of()
                : all("survey", r -> v.get("id").equals(r.get("vol")) && day.equals(date(r.get("date"))));
        if (rows.isEmpty()) return "No surveys found for this date";
        StringBuilder sb = new StringBuilder("<NewDataSet>");
        for (Map<String, String> r : rows) {
            int surveyed = Integer.parseInt(r.get("surveyed")), fresh = Integer.parseInt(r.get("fresh"));
            sb.append("<Details>").append(el("survey_name", r.get("name"))).append(el("surveyed", "" + surveyed))
                    .append(el("fresh", "" + fresh)).append(el("total_surveyed", "" + (surveyed + fresh)))
                    .append("</Details>");
        }
        return sb.append("</NewDataSet>").toString();
    }

    /** d/m/yyyy (the date picker's form, zero padding optional) or yyyy-mm-dd; null when neither. */
    private static LocalDate date(String text) {
        try {
            String[] p = text.trim().split("[/-]");
            if (p.length != 3) return null;
            boolean iso = p[0].length() == 4;
            return LocalDate.of(Integer.parseInt(iso ? p[0] : p[2]), Integer.parseInt(p[1]),
                    Integer.parseInt(iso ? p[2] : p[0]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String family(String aadhaar, String spouseAadhaar, String single) {
        Map<String, String> m = find("member", "aadhaar", aadhaar);
        if (m == null) return "Applicant not found in any household";
        String spouseRes = "";
        if ("NO".equalsIgnoreCase(single)) {
            if (spouseAadhaar.isEmpty()) return "Spouse/HOF Aadhaar required";
            Map<String, String> s = find("member", "aadhaar", spouseAadhaar);
            if (s == null || s == m || !s.get("household").equals(m.get("household"))) {
                return "Spouse/HOF is not a member of the applicant's household";
            }
            spouseRes = s.get("res");
        }
        Map<String, String> hh = find("household", "id", m.get("household"));
        StringBuilder sb = new StringBuilder("<NewDataSet><address_details>").append(el("result", "success"))
                .append(el("famly_head_name", hh.get("head"))).append(el("ben_uid", m.get("aadhaar")))
                .append(el("adhaar_name", m.get("name"))).append(el("gender", m.get("gender")))
                .append(el("dob", m.get("dob"))).append(el("mobile", m.get("mobile")))
                .append(el("house_hold_id", hh.get("id"))).append(el("spouse_res_id", spouseRes))
                .append(el("res_id", m.get("res")))
                .append(flag(m, "it", "income_tax_eligi")).append(flag(m, "gov", "govt_emp_eligi"))
                .append(flag(m, "fw", "four_wheeler_eligi")).append(flag(m, "ele", "electri_eligible"))
                .append(el("wet_l", m.get("wet"))).append(el("dry_l", m.get("dry")))
                .append(flag(m, "pen", "pension_eligible")).append("</address_details>");
        for (Map<String, String> gp : all("gp", r -> hh.get("id").equals(r.get("household")))) {
            sb.append("<gp_details>").append(el("gp_id", gp.get("id"))).append(el("gp_name", gp.get("name")))
                    .append("</gp_details>");
        }
        return sb.append("</NewDataSet>").toString();
    }

    private static String flag(Map<String, String> m, String key, String tag) {
        String yes = m.getOrDefault(key, "NO");
        return el(tag, yes) + el(tag + "_value", "YES".equalsIgnoreCase(yes) ? m.get(key + "_v") : "");
    }

    private String apply(Map<String, String> args, String aadhaar) {
        String status = "failure", message;
        if (aadhaar.isEmpty()) message = "Applicant Aadhaar required";
        else if (applications.containsKey(aadhaar)) message = "Application already submitted for this Aadhaar";
        else {
            String number = "YC" + (++applicationSeq);
            Map<String, String> app = new LinkedHashMap<>(args);
            app.put("application_no", number);
            applications.put(aadhaar, app);
            status = "success";
            message = "Application submitted successfully, application number " + number;
        }
        return "<NewDataSet><application_status>" + el("status", status) + el("message", message)
                + "</application_status></NewDataSet>";
    }

    // ---- SOAP and XML plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                send(ex, 405, "text/plain; charset=utf-8", "POST a SOAP 1.1 envelope");
                return;
            }
            Element op;
            try {
                op = operation(ex.getRequestBody().readAllBytes());
            } catch (Exception e) {
                op = null;
            }
            if (op == null) {
                fault(ex, "S:Client", "Malformed SOAP request");
                return;
            }
            String name = localName(op).trim(), ns = op.getNamespaceURI() == null ? "" : op.getNamespaceURI();
            Map<String, String> args = new HashMap<>();
            for (Element a : children(op)) args.put(localName(a).trim(), a.getTextContent().trim());
            String text;
            try {
                text = call(name, args);
            } catch (RuntimeException e) {
                fault(ex, "S:Server", "Internal error: " + e);
                return;
            }
            if (text == null) {
                fault(ex, "S:Client", "Unknown operation: " + name);
                return;
            }
            String open = ns.isEmpty() ? "<" + name + "Response>"
                    : "<ns2:" + name + "Response xmlns:ns2=\"" + esc(ns).replace("\"", "&quot;") + "\">";
            String close = ns.isEmpty() ? "</" + name + "Response>" : "</ns2:" + name + "Response>";
            send(ex, 200, "text/xml; charset=utf-8",
                    envelope(open + "<return>" + esc(text) + "</return>" + close));
        } finally {
            ex.close();
        }
    }

    /** The Body's first element child of a SOAP envelope, or null. */
    private static Element operation(byte[] body) throws Exception {
        Element env = builder().parse(new ByteArrayInputStream(body)).getDocumentElement();
        if (!"Envelope".equals(localName(env))) return null;
        for (Element part : children(env)) {
            if ("Body".equals(localName(part))) {
                List<Element> ops = children(part);
                return ops.isEmpty() ? null : ops.get(0);
            }
        }
        return null;
    }

    private static void fault(HttpExchange ex, String code, String message) throws IOException {
        send(ex, 500, "text/xml; charset=utf-8", envelope("<S:Fault><faultcode>" + code + "</faultcode><faultstring>"
                + esc(message) + "</faultstring></S:Fault>"));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><S:Envelope xmlns:S=\"" + SOAP + "\"><S:Body>" + body
                + "</S:Body></S:Envelope>";
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static DocumentBuilder builder() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        f.setExpandEntityReferences(false);
        DocumentBuilder b = f.newDocumentBuilder();
        b.setErrorHandler(new DefaultHandler()); // throw on fatal errors without printing them
        return b;
    }

    private static List<Element> children(Element parent) {
        List<Element> out = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) out.add((Element) n);
        }
        return out;
    }

    private static String localName(Element e) {
        return e.getLocalName() != null ? e.getLocalName() : e.getTagName();
    }

    private static String arg(Map<String, String> args, int i) {
        return args.getOrDefault("arg" + i, "");
    }

    /** One element of the reply text; & and < are dropped from values since XMLParser cannot take them. */
    private static String el(String tag, String value) {
        String v = value == null ? "" : value.replace("&", " and ").replace("<", "");
        return "<" + tag + ">" + v + "</" + tag + ">";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
