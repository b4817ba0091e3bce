/*
 * Drives the photo features end to end against the local service: the two applicant lists, their
 * upload screens with a stamped camera image, and the beneficiary search by Aadhaar.
 * captureFromList walks one list from first view to reload. readyToUpload takes a row to a
 * stamped, ticked photo, and stamped rebuilds the expected watermark to compare against. The
 * refusal test also stops the service to check each screen's server error path.
 */
package in.zalralio.sw.navasakam.volunteer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.watermark.androidwm.WatermarkBuilder;
import com.watermark.androidwm.bean.WatermarkText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Applicant and beneficiary photos captured, stamped and uploaded. */
public class PhotoCaptureTest extends AppTestSupport {
    @Before
    public void loggedInWithPosition() {
        // These coordinates end every expected photo stamp, so changing them changes all the stamp
        // checks.
        setLocation(true, 15.83, 78.04);
        // This number has applicants in the service's replies; the refusal test switches to 999,
        // which has none.
        saveVolunteer("9876543210");
    }

    /** The BC list, a stamped upload of Lakshmi Devi and the reloaded list marking her captured. */
    @Test
    public void bcApplicantPhotoIsCapturedAndListedAsCaptured() {
        // Arguments: dashboard button, list screen, upload screen, then the first row's id and
        // name, and the name on the already captured second row.
        captureFromList(R.id.bc_ph, BcPhotoActivity.class, PhotoUploadActivity.class,
                "BC1001", "Lakshmi Devi", "Narayana Rao");
    }

    /** The same through the handloom list and its own upload screen. */
    @Test
    public void handloomApplicantPhotoIsCapturedAndListedAsCaptured() {
        captureFromList(R.id.nn_ph, NnPhotoActivity.class, NnPhotoUploadActivity.class,
                "HL2001", "Chenchaiah", "Venkata Ramana");
    }

    /** Another volunteer's beneficiary found by Aadhaar, photographed, then reported captured. */
    @Test
    public void beneficiaryFoundByAadhaarIsPhotographedOnce() {
        DashboardActivity home = start(DashboardActivity.class);
        SearchBenfiActivity search = openSearch(home);
        search(search, "678901234560");
        assertEquals(View.VISIBLE, search.findViewById(R.id.benfiLayout).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.upload_benfphoto).getVisibility());
        // Expected values follow the order of the ids passed to texts.
        assertEquals(Arrays.asList("Padmavathi", "38", "FEMALE", "21190202", "Orvakal 2", "Orvakal",
                "Kurnool", "Sunitha Reddy", "Pending"), texts(search, R.id.name_, R.id.age_, R.id.gender_,
                R.id.sc, R.id.scn, R.id.mndl, R.id.dist, R.id.voln, R.id.status_));

        search.findViewById(R.id.upload_benfphoto).performClick();
        // The photo goes back to the search screen itself, and the success alert follows without
        // an upload screen.
        answerCamera(search);
        assertEquals("Image Captured Successfully", alertMessage());
        pressOk();
        // peek leaves the intent recorded so next() below can still consume it; CLEAR_TOP brings
        // back the existing dashboard instead of stacking a new one.
        Intent intent = shadowOf(search).peekNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        DashboardActivity back = next(search, DashboardActivity.class);

        SearchBenfiActivity again = openSearch(back);
        // A fresh search for the same number now finds the photo taken, and the button gives the
        // already-captured alert.
        search(again, "678901234560");
        again.findViewById(R.id.upload_benfphoto).performClick();
        settle();
        assertEquals("Padmavathi Photo already captured ", alertMessage());
        // The next start-for-result must not be a camera request.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(again).getNextStartedActivityForResult().intent.getAction());
    }

    /**
     * The service's refusals reach the user: no applicants, unknown Aadhaar, a repeated upload; a blank search sends
     * nothing. Calls that fail after an earlier reply show the server error, not that reply, and a failed search
     * leaves no one to photograph.
     */
    @Test
    public void serviceRefusalsFailuresAndBlankSearchAreReported() {
        // 999 has no applicants, so both list buttons give the same alert and open no screen.
        saveVolunteer("999");
        DashboardActivity stranger = start(DashboardActivity.class);
        stranger.findViewById(R.id.bc_ph).performClick();
        settle();
        assertEquals("No applicants found for this volunteer", alertMessage());
        pressOk();
        stranger.findViewById(R.id.nn_ph).performClick();
        settle();
        assertEquals("No applicants found for this volunteer", alertMessage());
        assertNull(shadowOf(stranger).getNextStartedActivity());

        SearchBenfiActivity search = openSearch(stranger);
        // Clearing first makes the no-dialog check below refer only to the blank search.
        resetDialogs();
        // Whitespace only counts as blank: the field gets an error and no dialog appears.
        search(search, "  ");
        assertNotNull(((EditText) search.findViewById(R.id.ser_ben)).getError());
        assertNull(ShadowDialog.getLatestDialog());
        // A found beneficiary followed by an unknown number must hide the earlier details and
        // upload button.
        search(search, "678901234560");
        search(search, "967890123450");
        assertEquals("No beneficiary found with this Aadhaar number", alertMessage());
        assertEquals(View.GONE, search.findViewById(R.id.benfiLayout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.upload_benfphoto).getVisibility());

        // Switches back to the volunteer with applicants to reach an upload screen with a stamped
        // photo.
        saveVolunteer("9876543210");
        DashboardActivity home = start(DashboardActivity.class);
        home.findViewById(R.id.bc_ph).performClick();
        settle();
        Activity upload = readyToUpload(next(home, BcPhotoActivity.class), PhotoUploadActivity.class,
                "BC1001/Lakshmi Devi");
        upload.findViewById(R.id.inim_up).performClick();
        settle();
        assertEquals("Image Captured Successfully", alertMessage());
        // Sending the same applicant's photo again is refused with the service's own message.
        upload.findViewById(R.id.inim_up).performClick();
        settle();
        assertEquals("Photo already captured for this applicant", alertMessage());

        // Sets up one screen of each kind whose last reply succeeded: the upload screen, two
        // dashboards and a search showing a found beneficiary.
        DashboardActivity other = start(DashboardActivity.class);
        other.findViewById(R.id.nn_ph).performClick();
        settle();
        next(other, NnPhotoActivity.class);
        search(search, "678901234560");
        assertEquals(View.VISIBLE, search.findViewById(R.id.upload_benfphoto).getVisibility());
        // With the service down, each of the four buttons must show the server error toast rather
        // than act on its earlier reply.
        service.stop();
        for (View button : new View[] {upload.findViewById(R.id.inim_up), home.findViewById(R.id.bc_ph),
                other.findViewById(R.id.nn_ph), search.findViewById(R.id.ser_benfir)}) {
            // Resetting before each click makes toast() read only that click's toast.
            resetDialogs();
            button.performClick();
            settle();
            assertEquals(context.getString(R.string.server_errorrr), toast());
        }
        // The failed search also hides the beneficiary found before the stop.
        assertEquals(View.GONE, search.findViewById(R.id.benfiLayout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.upload_benfphoto).getVisibility());
    }

    private void captureFromList(int button, Class<? extends Activity> listType, Class<? extends Activity> uploadType,
                                 String id, String name, String capturedName) {
        DashboardActivity home = start(DashboardActivity.class);
        home.findViewById(button).performClick();
        settle();
        Activity list = next(home, listType);
        ListView rows = list.findViewById(R.id.bcph_listView);
        // Each list holds two applicants: the first not yet captured with the wrong icon, the
        // second already captured with the right icon.
        assertEquals(2, rows.getAdapter().getCount());
        assertRow(rows, 0, name, R.drawable.wrong);
        assertRow(rows, 1, capturedName, R.drawable.right);
        // Clicking the captured row must show the alert and start nothing.
        rows.performItemClick(null, 1, 0);
        settle();
        assertEquals(capturedName + " Photo already captured ", alertMessage());
        assertNull(shadowOf(list).getNextStartedActivity());
        pressOk();

        // The stamp starts as id/name, for example HL2001/ followed by the name; readyToUpload
        // adds the coordinates.
        Activity upload = readyToUpload(list, uploadType, id + "/" + name);
        assertEquals(name, ((TextView) upload.findViewById(R.id.lab_t2)).getText().toString());
        upload.findViewById(R.id.inim_up).performClick();
        settle();
        assertEquals("Image Captured Successfully", alertMessage());
        pressOk();
        // OK returns with CLEAR_TOP to the list screen, which reloads and shows the first row as
        // captured.
        Intent intent = shadowOf(upload).peekNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Activity reloaded = next(upload, listType);
        rows = reloaded.findViewById(R.id.bcph_listView);
        assertEquals(2, rows.getAdapter().getCount());
        assertRow(rows, 0, name, R.drawable.right);
        // The newly captured row is now refused in the same way as the second row.
        rows.performItemClick(null, 0, 0);
        settle();
        assertEquals(name + " Photo already captured ", alertMessage());
    }

    /** Opens the first row's upload screen, takes the photo, checks its stamp and ticks the box. */
    private Activity readyToUpload(Activity list, Class<? extends Activity> uploadType, String stamp) {
        ListView rows = list.findViewById(R.id.bcph_listView);
        // Clicks row 0 with no view and an id of 0.
        rows.performItemClick(null, 0, 0);
        Activity upload = next(list, uploadType);
        ImageView picture = upload.findViewById(R.id.ins_im);
        picture.performClick();
        Bitmap photo = answerCamera(upload);
        // Reads the bitmap the ImageView shows after the camera answer.
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // The shown image must differ from the raw photo and equal the photo watermarked with the
        // stamp plus /15.83/78.04, the position set before each test.
        assertTrue(!shown.sameAs(photo) && shown.sameAs(stamped(photo, stamp + "/15.83/78.04")));
        View tick = upload.findViewById(R.id.chk_dic);
        View send = upload.findViewById(R.id.inim_up);
        assertEquals(View.VISIBLE, tick.getVisibility());
        // The send button stays hidden until the chk_dic box is ticked.
        assertEquals(View.GONE, send.getVisibility());
        tick.performClick();
        assertEquals(View.VISIBLE, send.getVisibility());
        return upload;
    }

    private Bitmap stamped(Bitmap photo, String text) {
        // The upload screens must use the same watermark settings: x 0.0, y 0.9, alpha 150, size
        // 5, black text on white. A change to any of them in the app breaks the sameAs check.
        WatermarkText mark = new WatermarkText(text).setPositionX(0.0).setPositionY(0.9).setTextAlpha(150)
                .setTextSize(5.0).setTextColor(Color.BLACK).setBackgroundColor(Color.WHITE);
        return WatermarkBuilder.create(context, photo).loadWatermarkText(mark).setTileMode(false)
                .getWatermark().getOutputImage();
    }

    private static void assertRow(ListView rows, int position, String name, int icon) {
        // Builds a fresh row view from the adapter, so the check does not depend on what the
        // ListView has laid out.
        View row = rows.getAdapter().getView(position, null, rows);
        assertEquals(name, ((TextView) row.findViewById(R.id.bcben_name)).getText().toString());
        // The icon is identified by the drawable resource its background was created from.
        assertEquals(icon, shadowOf(row.findViewById(R.id.pho_sta).getBackground()).getCreatedFromResId());
    }

    private static SearchBenfiActivity openSearch(DashboardActivity home) {
        // The benf_status button opens the search screen.
        home.findViewById(R.id.benf_status).performClick();
        return next(home, SearchBenfiActivity.class);
    }

    /**
     * Sets the text, presses ser_benfir and settles, so the reply is already shown on return.
     */
    private static void search(SearchBenfiActivity screen, String aadhaar) {
        ((EditText) screen.findViewById(R.id.ser_ben)).setText(aadhaar);
        screen.findViewById(R.id.ser_benfir).performClick();
        settle();
    }

    /**
     * Reads each id's text, keeping the order in which the ids are given.
     */
    private static List<String> texts(Activity screen, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(((TextView) screen.findViewById(id)).getText().toString());
        }
        return out;
    }
}
