/*
 * Drives the splash, login and dashboard screens through helpers inherited from AppTestSupport.
 * Each test first sets one piece of device state, such as the installed version name, the network,
 * location, a denied permission or a saved volunteer. It then starts an activity and checks the
 * alert, toast, error, preference or next activity that follows. The state has to be set before
 * start, because the tests expect each screen to react as soon as it has started.
 */
package in.zalralio.sw.navasakam.volunteer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start, the volunteer login and the dashboard. */
public class StartLoginDashboardTest extends AppTestSupport {

    @Test
    public void startOpensLoginWhenTheVersionMatchesAndPromptsAnUpdateOtherwise() {
        next(start(SplashActivity.class), MainActivity.class);

        // Robolectric's package manager now reports 0.9 for this app, which differs from the 1.0
        // named in the prompt, so the splash must stop at the update alert.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "0.9";
        SplashActivity splash = start(SplashActivity.class);
        assertEquals("Please Update App Version 1.0 from play store", alertMessage());
        // Nothing may start before the alert is answered; only OK then starts an activity whose
        // data is an https link.
        assertNull(shadowOf(splash).getNextStartedActivity());
        pressOk();
        assertEquals("https", shadowOf(splash).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void startWithoutServiceOrNetworkShowsWhyAndGoesNoFurther() {
        // With the service stopped, the splash reports the server error as a toast and starts
        // nothing.
        service.stop();
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(context.getString(R.string.server_errorrr), toast());
        assertNull(shadowOf(splash).getNextStartedActivity());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The service is still stopped here, yet the test expects the network alert once no
        // network is active, and expects the splash to finish after OK.
        shadowOf(cm).setActiveNetworkInfo(null);
        splash = start(SplashActivity.class);
        assertEquals(context.getString(R.string.networkconnection_check), alertMessage());
        pressOk();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void loginWithNumberAndBirthDateSavesTheNumberAndOpensTheDashboard() {
        setLocation(true, 15.83, 78.04);
        // Denying CAMERA up front makes the login screen request it as soon as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MainActivity login = start(MainActivity.class);
        // The label shows the default version, 1.0, the same one the update prompt asks for.
        assertEquals("1.0", ((TextView) login.findViewById(R.id.ver_n)).getText().toString());
        assertEquals(Manifest.permission.CAMERA, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        ((EditText) login.findViewById(R.id.mobile_num)).setText("9876543210");
        ((EditText) login.findViewById(R.id.otp_num)).setText("150690");
        login.findViewById(R.id.v_sub).performClick();
        settle();
        next(login, DashboardActivity.class);
        // The empty default makes an unset vmn key read as "".
        assertEquals("9876543210", context.getSharedPreferences("AP_VOL", Context.MODE_PRIVATE).getString("vmn", ""));

        // With vmn saved, a fresh login screen is expected to move on to the dashboard with no
        // field filled in.
        next(start(MainActivity.class), DashboardActivity.class);
    }

    @Test
    public void loginRefusesAWrongBirthDateAndBlankFields() {
        MainActivity login = start(MainActivity.class);
        EditText number = login.findViewById(R.id.mobile_num);
        EditText birth = login.findViewById(R.id.otp_num);
        Button submit = login.findViewById(R.id.v_sub);
        // Blank fields are checked in order: the number field gets an error first, and the birth
        // date field gets one only once the number is filled. Neither step opens a dialog.
        submit.performClick();
        settle();
        assertNotNull(number.getError());
        number.setText("9876543210");
        submit.performClick();
        settle();
        assertNotNull(birth.getError());
        assertNull(ShadowDialog.getLatestDialog());

        // 010101 differs from 150690, which the previous test accepts for this number. So the
        // mismatch alert appears, nothing starts and vmn stays unset.
        birth.setText("010101");
        submit.performClick();
        settle();
        assertEquals("Date of birth does not match", alertMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", context.getSharedPreferences("AP_VOL", Context.MODE_PRIVATE).getString("vmn", ""));
    }

    @Test
    public void dashboardKeepsThePositionAndOpensItsScreens() {
        saveVolunteer("9876543210");
        setLocation(true, 15.83, 78.04);
        DashboardActivity dashboard = start(DashboardActivity.class);
        // The device position ends up in the dashboard's static fields.
        assertEquals(15.83, DashboardActivity.latitude_value, 1e-9);
        assertEquals(78.04, DashboardActivity.longitude_value, 1e-9);
        assertNull(ShadowDialog.getLatestDialog());
        dashboard.findViewById(R.id.akg).performClick();
        next(dashboard, AckActivity.class);
        dashboard.findViewById(R.id.benf_status).performClick();
        next(dashboard, SearchBenfiActivity.class);
        dashboard.findViewById(R.id.ysr_cht).performClick();
        next(dashboard, YsrChtaEleActivity.class);
    }

    @Test
    public void dashboardOffersLocationSettingsWhenLocationIsOff() {
        saveVolunteer("9876543210");
        setLocation(false, 0, 0);
        DashboardActivity dashboard = start(DashboardActivity.class);
        // With location off, the dashboard asks to open settings, and OK starts the system
        // location-source settings screen.
        assertEquals("GPS is not enabled. Do you want to go to settings menu?", alertMessage());
        pressOk();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(dashboard).getNextStartedActivity().getAction());
    }
}
