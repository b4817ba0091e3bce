/*
 * Shows a full-screen splash, reads the installed versionName, and, when
 * Utils.checkInternetConnection allows, asks a SOAP service for the current version on a
 * background task. onPostExecute compares the two strings ignoring case: a match opens
 * MainActivity and finishes the splash, while a mismatch shows a non-cancelable dialog whose OK
 * opens the update link in a browser and finishes. onCreate calls checkVersion before starting the
 * task so app_version is ready for the comparison; response_ver is shared between the worker and
 * UI halves of the task.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SplashActivity extends Activity {
    ProgressDialog dialog = null;
    String app_version;
    SoapPrimitive response_ver;
    AlertDialog updateDialog;
    AlertDialog.Builder updateBuilder;
    String Version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title and fullscreen flags are set before setContentView, which requestWindowFeature
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        checkVersion();
        if (Utils.checkInternetConnection(SplashActivity.this)) {
            new VersionCheck().execute();
        } else {
            Utils.showAlert(SplashActivity.this, "", getResources().getString(R.string.networkconnection_check), true);
        }
    }

    /**
     * If the lookup throws, app_version stays null, and the comparison in onPostExecute then
     * throws into its catch, giving the server-error toast.
     */
    public void checkVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            app_version = packageInfo.versionName;
            Log.d("satish", "apapapapap vvvv  " + app_version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Worker-thread SOAP 1.1 call to nsk_app_version with the fixed arg0 "nsk_app_v", using the
     * NAMESPACE and URL constants rather than the _H ones. On failure the exception is logged and
     * response_ver keeps its previous value, null on the first run.
     */
    private void versionAction() {
        SoapObject request = new SoapObject(WebServicePatterns.NAMESPACE, "nsk_app_version");
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName("arg0");
        propertyInfo.setValue("nsk_app_v");
        propertyInfo.setType(String.class);
        request.addProperty(propertyInfo);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(WebServicePatterns.URL);
        try {
            androidHttpTransport.call("http://cheyutha.cfss/nsk_app_version", envelope);
            response_ver = (SoapPrimitive) envelope.getResponse();
            Log.d("satish", "vvvvvvvvvvvvvrrrrrrrrrrrrr " + response_ver);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("satish", "veveveeeeveevveveveveve " + e);
        }
    }


    class VersionCheck extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            versionAction();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                // A null response_ver from a failed call throws here and is caught below, giving a
                // toast but no navigation; an empty reply gives the server-error alert instead.
                if (response_ver.toString().isEmpty()) {
                    Utils.showAlert(SplashActivity.this, "Status", getResources().getString(R.string.server_errorrr), true);
                } else {
                    Version = response_ver.toString();
                    Log.d("satish", "vvvvvvvvv eeee  " + Version);
                    // Whole-string match ignoring case, e.g. installed "1.2" against reply "1.2"
                    // proceeds, but "1.2" against "1.20" asks for an update.
                    if (app_version.equalsIgnoreCase(Version)) {
                        Intent login = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(login);
                        finish();
                    } else {
                        updateBuilder = new AlertDialog.Builder(SplashActivity.this);
                        updateBuilder.setMessage("Please Update App Version " + Version + " from play store");
                        updateBuilder.setCancelable(false);
                        // The dialog cannot be cancelled, so OK is the only way out; it opens the
                        // link and then finishes the splash.
                        updateBuilder.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://updates.example/apk/app.apk"));
                                        startActivity(browserIntent);
                                        finish();
                                    }
                                });
                        updateDialog = updateBuilder.create();
                        updateDialog.show();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(SplashActivity.this, getResources().getString(R.string.server_errorrr), Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(aVoid);
        }
    }
}
