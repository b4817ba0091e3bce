/*
 * Offers two static helpers: a connectivity check and a one-button alert that can also close the
 * calling activity.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    /**
     * Returns false when the connectivity service is unavailable or there is no active network;
     * otherwise it reports whether that network is connected.
     */
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Alert with one OK button; when finish is true, OK also closes the calling activity.
     */
    public static void showAlert(final Activity activity, String title, String message, final boolean finish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // Back presses and outside taps cannot dismiss the dialog, so OK is the only way out and a
        // finish request is never skipped.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (finish) {
                    activity.finish();
                }
            }
        });
        builder.create().show();
    }
}
