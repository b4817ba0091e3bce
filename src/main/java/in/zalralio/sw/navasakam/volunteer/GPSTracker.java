/*
 * Takes a one-time position snapshot when constructed: it tries GPS and then the network provider,
 * and keeps the first last known fix that is not null. The getters only return those stored
 * values, so a newer fix needs a new instance. showSettingsAlert is separate and offers to open
 * the system location settings.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Reads the last known position from the GPS or network provider; latitude and longitude stay 0
 * when no provider has a fix.
 */
public class GPSTracker {
    private final Context mContext;
    /**
     * Set true as soon as any provider is enabled, even if that provider gives no fix, so true
     * with both coordinates at 0 is possible.
     */
    private boolean canGetLocation;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        mContext = context;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A GPS fix ends the loop; the network provider is asked only when GPS is off, has no fix
        // or throws.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // A missing LocationManager skips both providers and leaves canGetLocation false.
            if (locationManager != null && locationManager.isProviderEnabled(provider)) {
                canGetLocation = true;
                try {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        break;
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Builds on mContext, so the tracker needs a context that can show a dialog, such as an
     * Activity; Cancel only closes the dialog.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("GPS settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }
}
