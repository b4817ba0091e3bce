/*
 * Exercises three screens against the local service: the date-based survey acknowledgement report,
 * the eligibility check, and the application form it opens. Depending on the caste chosen,
 * eligibility calls the caste service and then the family service, or only the family service.
 * Application tests reach the form through apply, which runs an OC eligibility check for a given
 * Aadhaar number. Static globals carry results between screens, so setup resets the sub caste list
 * and dialogs, and one test checks that the caste globals are cleared.
 */
package in.zalralio.sw.navasakam.volunteer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The survey acknowledgement report, the scheme eligibility check and the scheme application. */
public class ReportAndSchemeTest extends AppTestSupport {

    @Before
    public void logIn() {
        // Each test starts as this volunteer.
        saveVolunteer("234567890124");
        // The sub caste list is a static shared across tests, so it starts empty and only this
        // test's own calls fill it.
        GlobalNames.subcast_xmlresponce = new ArrayList<>();
        // Dialogs and toasts from earlier tests are cleared, so latest-dialog checks see only this
        // test's dialogs.
        resetDialogs();
    }

    /** A blank date is refused; a picked day lists its rows; a day without surveys shows the server's message; a failed call the server error. */
    @Test
    public void ackReportListsTheDaysSurveysThenTheNoSurveyMessage() {
        AckActivity ack = start(AckActivity.class);
        EditText date = ack.findViewById(R.id.select_date);
        ListView list = ack.findViewById(R.id.ack_listView);

        // With no date the report button marks the field, sets no adapter and shows no dialog.
        ack.findViewById(R.id.date_select).performClick();
        settle();
        assertNotNull(date.getError());
        assertNull(list.getAdapter());
        assertNull(ShadowDialog.getLatestDialog());

        // pickDate takes a 1-based month and the field shows day/month/year, so 2026, 3, 5 appears
        // as 5/3/2026.
        pickDate(ack, R.id.select_date, 2026, 3, 5);
        assertEquals("5/3/2026", date.getText().toString());
        ack.findViewById(R.id.date_select).performClick();
        settle();
        // The last column is the sum of the two before it, as 12 + 3 = 15 and 8 + 2 = 10.
        assertEquals(3, list.getAdapter().getCount());
        assertRow(list, 0, "Household Survey", "12", "3", "15");
        assertRow(list, 1, "Pension Verification", "8", "2", "10");
        assertRow(list, 2, "Health Card Survey", "5", "0", "5");

        // The cal button opens the same picker and writes the same field.
        pickDate(ack, R.id.cal, 2026, 3, 9);
        assertEquals("9/3/2026", date.getText().toString());
        ack.findViewById(R.id.date_select).performClick();
        settle();
        assertEquals("No surveys found for this date", alertMessage());
        pressOk();
        // After the no-survey alert the earlier three rows are gone from the list.
        assertEquals(0, list.getChildCount());

        // With the service stopped, the same button shows the server error toast.
        service.stop();
        resetDialogs();
        ack.findViewById(R.id.date_select).performClick();
        settle();
        assertEquals(context.getString(R.string.server_errorrr), toast());
    }

    /** Eligibility, reserved category: sub castes load, then the caste call and the family call open the application. */
    @Test
    public void reservedCategoryChecksTheCasteThenTheFamilyAndOpensTheApplication() {
        YsrChtaEleActivity ele = start(YsrChtaEleActivity.class);
        // penele_n reveals the lay_spohod section, whose Aadhaar number is then entered.
        ele.findViewById(R.id.penele_n).performClick();
        assertEquals(View.VISIBLE, ele.findViewById(R.id.lay_spohod).getVisibility());
        text(ele, R.id.aadh_appli_v, "456789012341");
        text(ele, R.id.spouhob_v, "890123456784");
        // Caste position 1 shows the certificate label and loads sub castes: four entries with the
        // Select prompt at 0.
        select(ele, R.id.sp_castt, 1);
        assertEquals(View.VISIBLE, ele.findViewById(R.id.castcerno_lab).getVisibility());
        Spinner sub = ele.findViewById(R.id.sp_scastt);
        assertEquals(4, sub.getAdapter().getCount());
        assertEquals("Select", sub.getAdapter().getItem(0).toString());
        assertEquals("Mala", sub.getAdapter().getItem(2).toString());
        assertEquals("Madiga", sub.getAdapter().getItem(3).toString());
        text(ele, R.id.castn_v, "CC2026001");
        select(ele, R.id.sp_scastt, 2);

        // The caste call's valid status is kept in GlobalNames.castres_xmlresponce, and the family
        // call then opens the application.
        ele.findViewById(R.id.sub_ele).performClick();
        settle();
        assertEquals("valid", GlobalNames.castres_xmlresponce.get(0).getStatus());
        YsrCheyuthaActivity app = next(ele, YsrCheyuthaActivity.class);
        // The application shows the name, caste and sub caste from eligibility and the head of
        // family from the family record.
        assertEquals("Lakshmi Devi", shown(app, R.id.name_cv));
        assertEquals("SC", shown(app, R.id.castcv));
        assertEquals("Mala", shown(app, R.id.scast_cv));
        assertEquals("456789012341", shown(app, R.id.ben_uid));
        assertEquals("Ramesh Kumar", shown(app, R.id.hof_v));
        // The chosen caste is also left in GlobalDeclarations.cast_user.
        assertEquals("SC", GlobalDeclarations.cast_user);

        // A following OC eligibility check leaves cast_user, castsub_user and cast_sta null, so
        // the reserved path's values do not reach the next application.
        apply("523456789015");
        assertNull(GlobalDeclarations.cast_user);
        assertNull(GlobalDeclarations.castsub_user);
        assertNull(GlobalDeclarations.cast_sta);
    }

    /** Eligibility and application: an OC single applicant goes to the family call alone; the application is preset from her record. */
    @Test
    public void ocApplicantSkipsTheCasteCallAndGetsQuestionsPresetFromTheRecord() {
        // Her record presets the answers: question 6 is yes with its text shown, and questions 1,
        // 2, 3 and 5 are no with their text fields hidden.
        YsrCheyuthaActivity app = apply("523456789015");
        assertEquals("Saraswathi", shown(app, R.id.ben_name));
        assertEquals("FEMALE", shown(app, R.id.gen_v));
        assertEquals("Saraswathi", shown(app, R.id.hof_v));
        assertEquals(R.id.q6_y, ((RadioGroup) app.findViewById(R.id.q6_gp)).getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, app.findViewById(R.id.q6_v).getVisibility());
        assertEquals("Widow Pension", shown(app, R.id.q6_v));
        int[][] noQuestions = {{R.id.q1_gp, R.id.q1_n, R.id.q1_v}, {R.id.q2_gp, R.id.q2_n, R.id.q2_v},
                {R.id.q3_gp, R.id.q3_n, R.id.q3_v}, {R.id.q5_gp, R.id.q5_n, R.id.q5_v}};
        for (int[] q : noQuestions) {
            assertEquals(q[1], ((RadioGroup) app.findViewById(q[0])).getCheckedRadioButtonId());
            assertEquals(View.GONE, app.findViewById(q[2]).getVisibility());
        }
        // gen_img stays hidden for this record, unlike the one for 634567890122.
        assertEquals(View.GONE, app.findViewById(R.id.gen_img).getVisibility());
        Spinner gp = app.findViewById(R.id.sp_gp);
        // The GP/Ward spinner holds the prompt at 0 and two entries after it.
        assertEquals(3, gp.getAdapter().getCount());
        assertEquals("Select GP/Ward", gp.getAdapter().getItem(0).toString());
        assertEquals("Orvakal", gp.getAdapter().getItem(1).toString());
        assertTrue(app.findViewById(R.id.dobben_v).isShown());
        // The date of birth picker writes day/month/year, with the month 1-based.
        pickDate(app, R.id.dobben_v, 1970, 7, 20);
        assertEquals("20/7/1970", shown(app, R.id.dobben_v));
    }

    /** Eligibility error paths: a bad check digit, a missing spouse/HOF number, a spouse outside the household. */
    @Test
    public void eligibilityRefusesBadAadhaarMissingSpouseAndForeignSpouse() {
        YsrChtaEleActivity ele = start(YsrChtaEleActivity.class);
        ele.findViewById(R.id.penele_y).performClick();
        // 523456789016 differs from the valid 523456789015 only in the check digit, and the
        // Aadhaar field gets an error.
        text(ele, R.id.aadh_appli_v, "523456789016");
        select(ele, R.id.sp_castt, 8);
        resetDialogs();
        ele.findViewById(R.id.sub_ele).performClick();
        settle();
        assertNotNull(((EditText) ele.findViewById(R.id.aadh_appli_v)).getError());

        text(ele, R.id.aadh_appli_v, "523456789015");
        // With penele_n and no spouse/HOF number, only a toast appears, no dialog.
        ele.findViewById(R.id.penele_n).performClick();
        ele.findViewById(R.id.sub_ele).performClick();
        settle();
        assertEquals("enter spouse/HOF aadhar number", toast());
        assertNull(ShadowDialog.getLatestDialog());

        // A spouse/HOF number from outside the household gets an alert and opens no screen.
        text(ele, R.id.spouhob_v, "890123456784");
        ele.findViewById(R.id.sub_ele).performClick();
        settle();
        assertEquals("Spouse/HOF is not a member of the applicant's household", alertMessage());
        assertNull(shadowOf(ele).getNextStartedActivity());
    }

    /** Application: the IFSC lookup reveals the passbook photo; a full form with the photo is submitted, OK returns to the dashboard. */
    @Test
    public void applicationWithPassbookPhotoIsSubmittedAndOkReturnsToTheDashboard() {
        YsrCheyuthaActivity app = apply("634567890122");
        // This record shows gen_img, and sp_gen position 1 is picked before submitting.
        assertEquals(View.VISIBLE, app.findViewById(R.id.gen_img).getVisibility());
        // A known IFSC fills the bank name and reveals the passbook section, whose photo is then
        // taken.
        lookUpIfsc(app, "SBIN0000952");
        assertEquals("STATE BANK OF INDIA, KURNOOL MAIN", shown(app, R.id.ifsc_name));
        assertEquals(View.VISIBLE, app.findViewById(R.id.bankphoto_img).getVisibility());
        app.findViewById(R.id.passbook_im).performClick();
        answerCamera(app);
        fillForm(app);
        select(app, R.id.sp_gen, 1);

        app.findViewById(R.id.sub_ysrcta).performClick();
        settle();
        // The success alert carries the application number returned by the service.
        assertEquals("Application submitted successfully, application number YC1001", alertMessage());
        setLocation(true, 15.83, 78.04);
        pressOk();
        next(app, DashboardActivity.class);
    }

    /** Application error paths: no family record, an unknown IFSC hides the passbook section, a blank field is marked, a second submit is refused. */
    @Test
    public void applicationRefusesUnknownIfscBlankFieldAndSecondSubmit() {
        // With no family record in the static list, opening the application directly shows session
        // expired, and OK goes to SplashActivity.
        GlobalNames.family_xmlresponce.clear();
        YsrCheyuthaActivity expired = start(YsrCheyuthaActivity.class);
        assertEquals("session expired", alertMessage());
        pressOk();
        assertEquals(SplashActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());

        YsrCheyuthaActivity app = apply("634567890122");
        lookUpIfsc(app, "SBIN0000952");
        app.findViewById(R.id.passbook_im).performClick();
        answerCamera(app);
        // An unknown IFSC after a good one replaces the bank name with the not-found text and
        // hides the passbook section again, even though a photo was taken.
        lookUpIfsc(app, "ABCD0000001");
        assertEquals("IFSC Code Doesn't Exist", shown(app, R.id.ifsc_name));
        assertEquals(View.GONE, app.findViewById(R.id.bankphoto_img).getVisibility());

        fillForm(app);
        select(app, R.id.sp_gen, 1);
        // One blank street field blocks submission: the field is marked and no dialog appears.
        text(app, R.id.street, "");
        resetDialogs();
        app.findViewById(R.id.sub_ysrcta).performClick();
        settle();
        assertNotNull(((EditText) app.findViewById(R.id.street)).getError());
        assertNull(ShadowDialog.getLatestDialog());

        text(app, R.id.street, "Main Road");
        app.findViewById(R.id.sub_ysrcta).performClick();
        settle();
        assertTrue(alertMessage().startsWith("Application submitted successfully"));
        // A second submit for the same Aadhaar is refused by the service.
        app.findViewById(R.id.sub_ysrcta).performClick();
        settle();
        assertEquals("Application already submitted for this Aadhaar", alertMessage());
    }

    /**
     * Reaches the application through the OC path: penele_y and caste position 8, which keeps the
     * certificate label hidden, then submit.
     */
    private YsrCheyuthaActivity apply(String aadhaar) {
        YsrChtaEleActivity ele = start(YsrChtaEleActivity.class);
        ele.findViewById(R.id.penele_y).performClick();
        text(ele, R.id.aadh_appli_v, aadhaar);
        select(ele, R.id.sp_castt, 8);
        assertEquals(View.GONE, ele.findViewById(R.id.castcerno_lab).getVisibility());
        ele.findViewById(R.id.sub_ele).performClick();
        settle();
        return next(ele, YsrCheyuthaActivity.class);
    }

    /**
     * Fills the form's text fields with matching account numbers and GP/Ward position 1; callers
     * then pick sp_gen and may blank one field.
     */
    private static void fillForm(Activity app) {
        text(app, R.id.bank_acc, "30012345678");
        text(app, R.id.rbank_acc, "30012345678");
        text(app, R.id.ifscs_num, "SBIN0000952");
        select(app, R.id.sp_gp, 1);
        text(app, R.id.incm_v, "60000");
        text(app, R.id.street, "Main Road");
        text(app, R.id.dno, "4-12");
        text(app, R.id.dryl_v, "1.5");
        text(app, R.id.vetl_v, "0.5");
        text(app, R.id.aad_mno, "9988776655");
    }

    /**
     * Types the code, presses ser_ifsc and settles, so the lookup reply is already shown on
     * return.
     */
    private static void lookUpIfsc(Activity app, String ifsc) {
        text(app, R.id.ifscs_num, ifsc);
        app.findViewById(R.id.ser_ifsc).performClick();
        settle();
    }

    private static void pickDate(Activity activity, int opener, int year, int month, int day) {
        activity.findViewById(opener).performClick();
        // The picker is the latest dialog; its months are 0-based, hence month - 1.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Checks one report row: the name, then the three count columns sos_v, fas_v and ta_v in that
     * order.
     */
    private static void assertRow(ListView list, int i, String name, String surveyed, String fresh, String total) {
        View row = list.getAdapter().getView(i, null, list);
        assertEquals(name, ((TextView) row.findViewById(R.id.scheme_name)).getText().toString());
        assertEquals(surveyed, ((TextView) row.findViewById(R.id.sos_v)).getText().toString());
        assertEquals(fresh, ((TextView) row.findViewById(R.id.fas_v)).getText().toString());
        assertEquals(total, ((TextView) row.findViewById(R.id.ta_v)).getText().toString());
    }

    private static void text(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * false turns off the animation; settling afterwards lets any call the selection starts
     * deliver its reply.
     */
    private static void select(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position, false);
        settle();
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
