/*
 * Serves as the base class for the app's Robolectric tests. Before each test it starts a local
 * WelfareService, aims WebServicePatterns at it, makes AsyncTask work run inline and grants the
 * app's permissions. After each test it stops the service. Subclasses drive screens with start and
 * next, read alerts and toasts through the static helpers, and call settle after each action.
 */
package in.zalralio.sw.navasakam.volunteer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;


import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import standin.WelfareService;

/**
 * Runs the app's screens against the welfare service stand-in on loopback; background tasks run
 * in place and their results are delivered by settle().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestSupport {
    protected WelfareService service;
    protected Context context;

    @Before
    public void startService() {
        context = RuntimeEnvironment.getApplication();
        service = new WelfareService();
        String base = service.start();
        // These endpoint fields are static and shared by every activity, so each test points them
        // at its own new service address.
        WebServicePatterns.URL = base + "/CheyuthawsPort?wsdl";
        WebServicePatterns.URL_H = base + "/HostelsAttendanceWebServicePort?wsdl";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A MainActivity is created with new only to read its PERMISSIONS field, so every
        // permission it lists is granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new MainActivity().PERMISSIONS);
    }

    @After
    public void stopService() {
        service.stop();
    }

    protected static void settle() {
        // Runs every task queued on the main looper, which includes AsyncTask results whose
        // background part has already run inline.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void saveVolunteer(String number) {
        // commit writes synchronously, so an activity started right after reads the new number
        // under the key vmn.
        context.getSharedPreferences(GlobalDeclarations.PREFS_NAME_APV, Context.MODE_PRIVATE)
                .edit().putString("vmn", number).commit();
    }

    protected void setLocation(boolean enabled, double latitude, double longitude) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Both providers follow the same flag while only GPS gets the fix, so GPSTracker, which
        // tries GPS first, reports these coordinates.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // Builds the activity without an intent, runs it through resume, then settles so calls
        // started on creation have answered.
        T activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    /** Checks that from started the given screen, and brings that screen up as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // This consumes the recorded intent, so a second call checks the activity started after
        // it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static AlertDialog latestAlert() {
        // This is the most recent dialog of any earlier step, so an older alert still matches
        // unless resetDialogs ran first.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull("no alert shown", dialog);
        return dialog;
    }

    protected static String alertMessage() {
        return shadowOf(latestAlert()).getMessage().toString();
    }

    protected static void pressOk() {
        // Settling after the click lets whatever OK starts, such as a new screen, complete.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    protected static String toast() {
        // Returns null when no toast has been shown since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void resetDialogs() {
        ShadowDialog.reset();
        ShadowToast.reset();
    }

    /** Answers the screen's camera request the way a camera app does: a small bitmap under "data". */
    protected static Bitmap answerCamera(Activity activity) {
        // Takes the next start-for-result and fails unless it is an image capture request.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // A 160 by 120 bitmap filled with one color, so a stamped copy can be told apart from the
        // original.
        Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(90, 140, 200));
        // Delivers RESULT_OK to the activity's result callback, with the bitmap under the extra
        // data.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        settle();
        return photo;
    }
}
