/*
 * Looks up one beneficiary by the number typed into ben_vum, shows the first record in
 * GlobalNames.benfis_xmlresponce, and lets the volunteer capture, watermark and upload that
 * person's photo. The search button clears the shared list and runs backgroundVolenterSearch,
 * whose worker thread calls serData; serData stores the reply in response and passes it to
 * XMLParser.benfiSer, and onPostExecute then fills the table from entry 0. The upload button opens
 * the camera with request code 900. onActivityResult stamps the name and the coordinates read in
 * onCreate onto the bitmap, stores its Base64 JPEG in img_encode, and runs
 * backgroundBenfPhotoUpload. Both tasks share the dialog and response fields, and the upload uses
 * entry 0 of the list the search filled.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.watermark.androidwm.WatermarkBuilder;
import com.watermark.androidwm.bean.WatermarkText;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SearchBenfiActivity extends Activity {
    /**
     * Views for the beneficiary's fields, filled from entry 0 of the shared list after a
     * successful search.
     */
    TextView appli_name, age, gen, sec, secm, secn, secd, voln, sta;
    TableLayout dis;
    Bitmap bitmap_img, bmp_ph;
    /**
     * Static, so these are shared by every instance; they start at 0.0 and stay unchanged when
     * canGetLocation is false, and onActivityResult turns them into lat_str and long_str.
     */
    public static double latitude_value = 0.0;
    public static double longitude_value = 0.0;
    Button ser_brn, upload_benf;
    String DeviceId, DeviceModel, DeviceName;
    ProgressDialog dialog;
    GPSTracker gps;
    LocationAddress location;
    /**
     * Holds the last SOAP reply from either serData or benfPhotoUpload; both set it to null when
     * their call throws, and each task's onPostExecute reads it.
     */
    SoapPrimitive response;
    double hst_la, hst_lo;
    EditText ben_vum, text;
    /**
     * img_encode is written by getEncoded64ImageStringFromBitmap and lat_str/long_str by
     * onActivityResult before the upload task starts; benfPhotoUpload sends them as arg5 to arg7.
     */
    String img_encode, lat_str, long_str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_benfi);
        // DeviceId is sent as arg1 of the search and, joined with model and manufacturer, as arg8
        // of the upload.
        DeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        DeviceModel = android.os.Build.MODEL;
        DeviceName = android.os.Build.MANUFACTURER;
        // The volunteer number stored under key vmn becomes GlobalDeclarations.s_mno, sent as arg0
        // of the upload; it is the empty string when nothing was saved.
        GlobalDeclarations.preferences = getSharedPreferences(GlobalDeclarations.PREFS_NAME_APV, MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.s_mno = GlobalDeclarations.preferences.getString("vmn", "");
        ben_vum = findViewById(R.id.ser_ben);
        appli_name = findViewById(R.id.name_);
        age = findViewById(R.id.age_);
        gen = findViewById(R.id.gender_);
        sec = findViewById(R.id.sc);
        secn = findViewById(R.id.scn);
        secd = findViewById(R.id.dist);
        secm = findViewById(R.id.mndl);
        voln = findViewById(R.id.voln);
        sta = findViewById(R.id.status_);
        ser_brn = findViewById(R.id.ser_benfir);
        upload_benf = findViewById(R.id.upload_benfphoto);
        dis = findViewById(R.id.benfiLayout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Allow file:// URIs to be passed to other apps
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);

            } catch (Exception e) {
                // A failure here is only printed and the activity carries on.
                e.printStackTrace();
            }
        }
        gps = new GPSTracker(SearchBenfiActivity.this);
        // Coordinates are read once here, not when the photo is taken, so the watermark and upload
        // carry the position from activity start.
        if (gps.canGetLocation()) {
            latitude_value = gps.getLatitude();
            longitude_value = gps.getLongitude();
        } else {
            gps.showSettingsAlert();
        }
        ser_brn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateFields()) {
                    // Clearing first means a search that adds nothing leaves the list empty, so
                    // onPostExecute hides the table instead of showing an earlier beneficiary.
                    GlobalNames.benfis_xmlresponce.clear();
                    new backgroundVolenterSearch().execute();
                }
            }
        });
        upload_benf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares entry 0's status ignoring case; a beneficiary marked "Already Captured"
                // gets an alert and the camera is not opened.
                if (GlobalNames.benfis_xmlresponce.get(0).getBp_status().equalsIgnoreCase("Already Captured")) {
                    String name = GlobalNames.benfis_xmlresponce.get(0).getName().toString();
                    Utils.showAlert(SearchBenfiActivity.this, "Status", name + " Photo already captured ", false);
                } else {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Code 900 is matched in onActivityResult; with no output URI the camera
                    // returns only a small bitmap in the "data" extra.
                    startActivityForResult(takePictureIntent, 900);
                }
            }
        });

    }

    /**
     * Runs on the AsyncTask worker thread: sends the typed number as arg0 and DeviceId as arg1 to
     * nskBCApplicantDetails over SOAP 1.1, keeps the primitive reply in response and passes its
     * text to XMLParser.benfiSer. Any exception, including a reply that is not a SoapPrimitive, is
     * logged and leaves response null.
     */
    private void serData() {
        SoapObject request = new SoapObject(WebServicePatterns.NAMESPACE_H, "nskBCApplicantDetails");
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName("arg0");
        propertyInfo.setValue(ben_vum.getText().toString());
        propertyInfo.setType(String.class);
        request.addProperty(propertyInfo);
        PropertyInfo propertyInfo2 = new PropertyInfo();
        propertyInfo2.setName("arg1");
        propertyInfo2.setValue(DeviceId);
        propertyInfo2.setType(String.class);
        request.addProperty(propertyInfo2);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(WebServicePatterns.URL_H);
        try {
            androidHttpTransport.call("http://ap.hostels.sw.cgg/nskBCApplicantDetails", envelope);
            response = (SoapPrimitive) envelope.getResponse();
            XMLParser.benfiSer(response.toString());
            Log.d("satish", "user  ack " + response);

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("", "----------------" + e);
            response = null;
        }
    }

    class backgroundVolenterSearch extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Stored in the shared dialog field, which the upload task also overwrites;
            // setCancelable(false) stops the user from closing it while the call runs.
            dialog = ProgressDialog.show(SearchBenfiActivity.this, "", "please wait  ...");
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            serData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                // An empty list means no record, and the server's reply text becomes the message;
                // when the call failed, response is null, so this path ends in the catch block's
                // toast.
                if (GlobalNames.benfis_xmlresponce.isEmpty()) {
                    dis.setVisibility(View.GONE);
                    upload_benf.setVisibility(View.GONE);
                    Utils.showAlert(SearchBenfiActivity.this, "Status", response.toString(), false);
                } else {
                    dis.setVisibility(View.VISIBLE);
                    upload_benf.setVisibility(View.VISIBLE);
                    // Only entry 0 is displayed, whatever the list size.
                    appli_name.setText(GlobalNames.benfis_xmlresponce.get(0).getName());
                    age.setText(GlobalNames.benfis_xmlresponce.get(0).getAge());
                    gen.setText(GlobalNames.benfis_xmlresponce.get(0).getGen());
                    sec.setText(GlobalNames.benfis_xmlresponce.get(0).getSecc());
                    secn.setText(GlobalNames.benfis_xmlresponce.get(0).getSecn());
                    secd.setText(GlobalNames.benfis_xmlresponce.get(0).getSecd());
                    secm.setText(GlobalNames.benfis_xmlresponce.get(0).getSecm());
                    voln.setText(GlobalNames.benfis_xmlresponce.get(0).getVoln());
                    sta.setText(GlobalNames.benfis_xmlresponce.get(0).getSta());
                }
                // Dismissed here and again in the catch, so the non-cancelable dialog closes
                // whichever way this method ends.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                // Any exception while updating the views ends here with the generic server-error
                // toast.
                Toast.makeText(SearchBenfiActivity.this, getResources().getString(R.string.server_errorrr), Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(aVoid);
        }
    }


    /**
     * Worker-thread call to nsk_bc_applic_photo_by_another_vol with nine strings: volunteer
     * number, typed beneficiary number, entry 0's getBref_id, getSecc and getVolcn values, the
     * Base64 image, latitude, longitude and a device string. It relies on img_encode, lat_str and
     * long_str being set by onActivityResult first; failures are logged and leave response null.
     */
    private void benfPhotoUpload() {
        SoapObject request = new SoapObject(WebServicePatterns.NAMESPACE_H, "nsk_bc_applic_photo_by_another_vol");
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName("arg0");
        propertyInfo.setValue(GlobalDeclarations.s_mno);
        propertyInfo.setType(String.class);
        request.addProperty(propertyInfo);
        PropertyInfo propertyInfo2 = new PropertyInfo();
        propertyInfo2.setName("arg1");
        propertyInfo2.setValue(ben_vum.getText().toString());
        propertyInfo2.setType(String.class);
        request.addProperty(propertyInfo2);
        PropertyInfo propertyInfo3 = new PropertyInfo();
        propertyInfo3.setName("arg2");
        propertyInfo3.setValue(GlobalNames.benfis_xmlresponce.get(0).getBref_id());
        propertyInfo3.setType(String.class);
        request.addProperty(propertyInfo3);
        PropertyInfo propertyInfo4 = new PropertyInfo();
        propertyInfo4.setName("arg3");
        propertyInfo4.setValue(GlobalNames.benfis_xmlresponce.get(0).getSecc());
        propertyInfo4.setType(String.class);
        request.addProperty(propertyInfo4);
        PropertyInfo propertyInfo5 = new PropertyInfo();
        propertyInfo5.setName("arg4");
        propertyInfo5.setValue(GlobalNames.benfis_xmlresponce.get(0).getVolcn());
        propertyInfo5.setType(String.class);
        request.addProperty(propertyInfo5);
        PropertyInfo propertyInfo6 = new PropertyInfo();
        propertyInfo6.setName("arg5");
        propertyInfo6.setValue(img_encode);
        propertyInfo6.setType(String.class);
        request.addProperty(propertyInfo6);
        PropertyInfo propertyInfo7 = new PropertyInfo();
        propertyInfo7.setName("arg6");
        propertyInfo7.setValue(lat_str);
        propertyInfo7.setType(String.class);
        request.addProperty(propertyInfo7);
        PropertyInfo propertyInfo8 = new PropertyInfo();
        propertyInfo8.setName("arg7");
        propertyInfo8.setValue(long_str);
        propertyInfo8.setType(String.class);
        request.addProperty(propertyInfo8);
        PropertyInfo propertyInfo9 = new PropertyInfo();
        propertyInfo9.setName("arg8");
        // Fields are joined with two spaces, e.g. model X1, maker MakerA and id a1b2 give "X1
        // MakerA  a1b2".
        propertyInfo9.setValue(DeviceModel + "  " + DeviceName + "  " + DeviceId);
        propertyInfo9.setType(String.class);
        request.addProperty(propertyInfo9);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(WebServicePatterns.URL_H);
        try {
            androidHttpTransport.call("http://ap.hostels.sw.cgg/nsk_bc_applic_photo_by_another_vol", envelope);
            response = (SoapPrimitive) envelope.getResponse();
            Log.d("satish", "phohohohohhohohohohohohoo" + response.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("satish", "----------------" + e);
            response = null;
        }
    }

    /**
     * Handles only request code 900; any result other than OK or CANCELED is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 900) {
            if (resultCode == RESULT_OK) {
                lat_str = String.valueOf(latitude_value);
                long_str = String.valueOf(longitude_value);
                bitmap_img = (Bitmap) data.getExtras().get("data");
                // Text is name/latitude/longitude, e.g. name R with 17.38 and 78.48 gives
                // "R/17.38/78.48", drawn at x 0.00 and y 0.90 in black on white with alpha 150 and
                // no tiling.
                WatermarkText watermarkText = new WatermarkText(GlobalNames.benfis_xmlresponce.get(0).getName() + "/" + lat_str + "/" + long_str)
                        .setPositionX(0.00)
                        .setPositionY(0.90)
                        .setTextAlpha(150)
                        .setTextSize(5)
                        .setTextColor(Color.BLACK)
                        .setBackgroundColor(Color.WHITE);
                bmp_ph = WatermarkBuilder
                        .create(this, bitmap_img)
                        .loadWatermarkText(watermarkText)
                        .setTileMode(false)
                        .getWatermark()
                        .getOutputImage();
                // Called for its effect of setting img_encode, which benfPhotoUpload reads on the
                // worker thread.
                getEncoded64ImageStringFromBitmap(bmp_ph);
                new backgroundBenfPhotoUpload().execute();
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(SearchBenfiActivity.this, "Cancelled image capture", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same progress-dialog pattern as the search task, running benfPhotoUpload off the UI thread.
     */
    class backgroundBenfPhotoUpload extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(SearchBenfiActivity.this, "", "Please wait ...");
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            benfPhotoUpload();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                Log.d("satish", "phohohohohhohohohohohohoo+++++++++" + response.toString());
                // Three outcomes: an empty reply gives a server-error toast, the exact text "Image
                // Captured Successfully" gives a modal alert whose OK goes to DashboardActivity,
                // and any other text is shown as-is. A null response throws on toString and falls
                // to the catch.
                if (response.toString().isEmpty()) {
                    Toast.makeText(SearchBenfiActivity.this, getResources().getString(R.string.server_errorrr), Toast.LENGTH_LONG).show();
                } else if (response.toString().equals("Image Captured Successfully")) {
                    AlertDialog alert = new AlertDialog.Builder(SearchBenfiActivity.this).create();
                    alert.setTitle("Status");
                    alert.setCancelable(false);
                    alert.setMessage(response.toString());
                    alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(SearchBenfiActivity.this, DashboardActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                            // DashboardActivity in the task, so back does not return to this
                            // screen in that case.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            dialog.cancel();
                        }
                    });
                    alert.show();
                } else {
                    Utils.showAlert(SearchBenfiActivity.this, "Status", response.toString(), false);
                }
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(SearchBenfiActivity.this, getResources().getString(R.string.server_errorrr), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Compresses at JPEG quality 100 into memory and Base64-encodes with DEFAULT flags, which
     * insert line breaks; the string is stored in img_encode and also returned.
     */
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        img_encode = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        return img_encode;
    }

    /**
     * Only checks that the trimmed text is non-empty, e.g. "   " fails and "12" passes; length and
     * digits are not checked.
     */
    private boolean validateFields() {
        if (ben_vum.getText().toString().trim().length() == 0) {
            setFocus(ben_vum, "enter beneficiary aadhaar number");
            return false;
        }
        return true;
    }

    private void setFocus(EditText editText, String msg) {
        editText.requestFocus();
        // The message is wrapped in a red font tag and rendered by Html.fromHtml so the error text
        // shows in red.
        editText.setError(Html.fromHtml("<font color='red'>" + msg + "</font>"));
    }
}
