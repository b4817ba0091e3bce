/*
 * Starting screen that sends the user on to the other features and loads photo lists before
 * opening their screens. onCreate reads the stored mobile number and ANDROID_ID. It then records a
 * location fix from GPSTracker in two public static fields, or shows the tracker's settings alert
 * when no location is available. Three buttons only start activities. The two photo buttons each
 * clear a shared GlobalNames list and run an AsyncTask whose background step sends a SOAP request
 * and passes the reply to XMLParser. The UI step then opens the photo screen if that list is
 * non-empty, or shows the reply text otherwise, and both tasks share the response and dialog
 * fields.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DashboardActivity extends Activity {
    Button ack,bc_ph,nn_ph,benfi,ysrcht;
    String DeviceId;
    /**
     * Reply of whichever photo request ran last. It is written on the background thread, read in
     * onPostExecute, and null after a failed call.
     */
    SoapPrimitive response;
    ProgressDialog dialog;


    /**
     * Static, so the values outlive this activity. They are set only in onCreate and only when
     * canGetLocation is true; otherwise they keep their previous values, which are 0.0 before any
     * fix.
     */
    public static double latitude_value;
    public static double longitude_value;
    GPSTracker gps;
    LocationAddress location;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ack=findViewById(R.id.akg);
        bc_ph=findViewById(R.id.bc_ph);
        nn_ph=findViewById(R.id.nn_ph);
        benfi=findViewById(R.id.benf_status);
        ysrcht=findViewById(R.id.ysr_cht);

        GlobalDeclarations.preferences = getSharedPreferences(GlobalDeclarations.PREFS_NAME_APV, MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        // A missing preference gives an empty string, which both photo requests then send as arg0.
        GlobalDeclarations.s_mno = GlobalDeclarations.preferences.getString("vmn", "");
        DeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);



        gps = new GPSTracker(DashboardActivity.this);

        // Location is read once here, so the static fields change only when this activity is
        // created again.
        if (gps.canGetLocation()) {
            latitude_value = gps.getLatitude();
            longitude_value = gps.getLongitude();

        } else {
            gps.showSettingsAlert();
        }

        ack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, AckActivity.class);
                startActivity(intent);
            }
        });
        bc_ph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the task starts, so the empty check in onPostExecute and
                // BcPhotoActivity see only this reply's entries.
                GlobalNames.bcphoto_xmlresponce.clear();
               new backgroundBcPhoto().execute();

            }
        });
        nn_ph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared for the same reason; this list alone decides in onPostExecute whether
                // NnPhotoActivity opens.
                GlobalNames.nnphoto_xmlresponce.clear();
                new backgroundNnPhoto().execute();

            }
        });
        benfi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DashboardActivity.this,SearchBenfiActivity.class);
                startActivity(intent);

            }
        });
        ysrcht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DashboardActivity.this,YsrChtaEleActivity.class);
                startActivity(intent);

            }
        });
    }
    /**
     * Runs nnPhoto off the UI thread behind a non-cancelable progress dialog, then either opens
     * NnPhotoActivity or shows the reply text.
     */
    class backgroundNnPhoto extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(DashboardActivity.this, "", "please wait  ...");
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            nnPhoto();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // An empty list means the reply produced no entries, so its text is shown instead.
                // After a failed call response is null, so toString throws and the catch below
                // shows the server error toast.
                if (GlobalNames.nnphoto_xmlresponce.isEmpty()) {
                    Utils.showAlert(DashboardActivity.this, "Status", response.toString(), false);

                } else {
                    Intent intent = new Intent(DashboardActivity.this, NnPhotoActivity.class);
                    startActivity(intent);
                }

                dialog.dismiss();
            } catch (Exception e) {
                // The dialog is dismissed on this path too, so a failure does not leave the
                // non-cancelable spinner up.
                e.printStackTrace();
                dialog.dismiss();
                Toast.makeText(DashboardActivity.this, getResources().getString(R.string.server_errorrr), Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }


    }


    /**
     * Runs on the background thread and sends the mobile number and device id as arg0 and arg1.
     * A failure is logged and clears response, so onPostExecute shows the server error.
     */
    private void nnPhoto() {

        SoapObject request = new SoapObject(WebServicePatterns.NAMESPACE_H, "handloomsDetails");


        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("arg0");
        pi1.setValue(GlobalDeclarations.s_mno);
        pi1.setType(String.class);
        request.addProperty(pi1);

        PropertyInfo sb1 = new PropertyInfo();
        sb1.setName("arg1");
        sb1.setValue(DeviceId);
        sb1.setType(String.class);
        request.addProperty(sb1);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(WebServicePatterns.URL_H);

        try {
            // SOAP 1.1 call to handloomsDetails. A reply that is not a SoapPrimitive fails the
            // cast below and takes the same catch path as a network error.
            androidHttpTransport.call("http://service.example/handloomsDetails", envelope);

            response = (SoapPrimitive) envelope.getResponse();
            XMLParser.nnPhoto(response.toString());
            Log.d("VolApp", "user  ack " + response);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("", "----------------" + e);
            response = null;
        }
    }

    /**
     * Same flow as backgroundNnPhoto, but it runs bcPhoto, checks GlobalNames.bcphoto_xmlresponce
     * and opens BcPhotoActivity.
     */
    class backgroundBcPhoto extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(DashboardActivity.this, "", "please wait  ...");
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            bcPhoto();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // When the list is empty the reply text is shown; a null response from a failed
                // call throws here and falls into the catch.
                if (GlobalNames.bcphoto_xmlresponce.isEmpty()) {
                    Utils.showAlert(DashboardActivity.this, "Status", response.toString(), false);

                } else {
                    Intent intent = new Intent(DashboardActivity.this, BcPhotoActivity.class);
                    startActivity(intent);
                }

                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                Toast.makeText(DashboardActivity.this, getResources().getString(R.string.server_errorrr), Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }


    }

    /**
     * Sends nsk_bc_Details with arg0 as the stored mobile number and arg1 as the ANDROID_ID, then
     * hands the reply string to XMLParser.bcPhoto. On failure it logs and sets response to null,
     * so onPostExecute reaches its catch.
     */
    private void bcPhoto() {

        SoapObject request = new SoapObject(WebServicePatterns.NAMESPACE_H, "nsk_bc_Details");


        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("arg0");
        pi1.setValue(GlobalDeclarations.s_mno);
        pi1.setType(String.class);
        request.addProperty(pi1);

        PropertyInfo sb1 = new PropertyInfo();
        sb1.setName("arg1");
        sb1.setValue(DeviceId);
        sb1.setType(String.class);
        request.addProperty(sb1);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(WebServicePatterns.URL_H);

        try {
            androidHttpTransport.call("http://service.example/nsk_bc_Details", envelope);

            response = (SoapPrimitive) envelope.getResponse();
            XMLParser.bcPhoto(response.toString());
            Log.d("VolApp", "user  ack " + response);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("", "----------------" + e);
            response = null;
        }
    }
}
