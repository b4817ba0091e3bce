/*
 * Lets a volunteer photograph an item with the device camera, stamp a text watermark on it, and
 * send it to a SOAP service with the GPS position and device identity. onCreate reads the device
 * ID, stored preferences and a one-time GPS fix, then wires three controls. Tapping the image
 * starts the camera, and onActivityResult watermarks the returned thumbnail, shows it, reveals a
 * checkbox and Base64-encodes the image into img_encode. Checking the box shows the upload button,
 * which runs backgroundInstPhotoUpload and then photoUpload on a worker thread. When the reply is
 * exactly "Image Captured Successfully", pressing OK chains backgroundInstPhotos, which calls
 * instPhoto and opens BcPhotoActivity if parsing produced data. Both tasks share the response and
 * dialog fields.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings.Secure;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.watermark.androidwm.WatermarkBuilder;
import com.watermark.androidwm.bean.WatermarkText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class PhotoUploadActivity extends Activity {
    ImageView pic;
    Button up;
    TextView phototype;
    String mCurrentPhotoPath;
    /**
     * Written by photoUpload or instPhoto on the worker thread and read afterwards in
     * onPostExecute on the UI thread, so each task sees whatever the last call left here.
     */
    SoapPrimitive response;
    /**
     * Shared by both tasks: each onPreExecute replaces it, and each onPostExecute dismisses
     * whichever dialog is current.
     */
    ProgressDialog dialog;
    GPSTracker gps;
    /**
     * img_encode is filled only from bmp_ph, by getEncoded64ImageStringFromBitmap or upload, and
     * is sent as arg4. Device_id goes into arg7 of photoUpload and arg1 of instPhoto.
     */
    String img_encode,Device_id,DeviceModel,DeviceName;
    /**
     * Static, so a value persists across instances of this activity; it stays 0.0 until a fix is
     * read, and keeps an older fix when a later launch cannot get one.
     */
    public static double latitude_value;
    public static double longitude_value;
    LocationAddress location;
    String lat_str , long_str;
    EditText text;
    Bitmap bitmap_img,bmp_ph;
    CheckBox dis;
    double hst_la,hst_lo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_upload);

        pic=findViewById(R.id.ins_im);
        up=findViewById(R.id.inim_up);
        phototype=findViewById(R.id.lab_t2);
        dis=findViewById(R.id.chk_dic);






        // ANDROID_ID identifies this device to both services.
        Device_id = Secure.getString(this.getContentResolver(), Secure.ANDROID_ID);
        DeviceModel = Build.MODEL;
        DeviceName = Build.MANUFACTURER;
        Log.d("devlog","pppp   "+DeviceModel+"  "+DeviceName);

        GlobalDeclarations.preferences = getSharedPreferences(GlobalDeclarations.PREFS_NAME_APV, Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        // Falls back to an empty string when "vmn" was never saved; instPhoto sends it as arg0.
        GlobalDeclarations.s_mno = GlobalDeclarations.preferences.getString("vmn", "");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The location is read only here, so every upload sends the position from when the
        // activity was created.
        gps = new GPSTracker(PhotoUploadActivity.this);

        // check if GPS enabled
        if (gps.canGetLocation()) {

            latitude_value = gps.getLatitude();
            longitude_value = gps.getLongitude();
        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }

        phototype.setText(GlobalDeclarations.bc_pname);
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No EXTRA_OUTPUT is set, so the camera returns a small thumbnail in the "data"
                // extra, which onActivityResult reads. Request code 100 must match the check
                // there.
                Intent i=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(i,100);
            }
        });


        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Converted at click time; if GPS was never available, both are sent as "0.0".
                lat_str=String.valueOf(latitude_value);
                long_str=String.valueOf(longitude_value);
                Log.d("devlog","lll  "+lat_str+"   lololo  "+long_str);
                new backgroundInstPhotoUpload().execute();
            }
        });
        dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upload button is shown only while the checkbox is ticked.
                if (dis.isChecked()){
                    up.setVisibility(View.VISIBLE);
                }
                else{
                    up.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * This runs on the AsyncTask worker thread. The argument order arg0..arg7 must match the
     * service signature. Any failure clears response, so onPostExecute shows the server error
     * rather than an earlier reply.
     */
    private void photoUpload(){
        final String METHOD_NAME = "nsk_bc_applic_photo";
        // The action is the fixed prefix plus the method name, while namespace and endpoint come
        // from the _H constants in WebServicePatterns.
        final String SOAP_ACTION = "http://ws.example/" + METHOD_NAME;
        SoapObject request = new SoapObject(WebServicePatterns.NAMESPACE_H,
                METHOD_NAME);
        PropertyInfo pi0;

        pi0 = new PropertyInfo();
        pi0.setName("arg0");
        pi0.setValue(GlobalDeclarations.bc_pvid);
        pi0.setType(String.class);
        request.addProperty(pi0);

        pi0 = new PropertyInfo();
        pi0.setName("arg1");
        pi0.setValue(GlobalDeclarations.bc_pid);
        pi0.setType(String.class);
        request.addProperty(pi0);

        pi0 = new PropertyInfo();
        pi0.setName("arg2");
        pi0.setValue(GlobalDeclarations.bc_psc);
        pi0.setType(String.class);
        request.addProperty(pi0);

        pi0 = new PropertyInfo();
        pi0.setName("arg3");
        pi0.setValue(GlobalDeclarations.bc_pcc);
        pi0.setType(String.class);
        request.addProperty(pi0);

        pi0 = new PropertyInfo();
        pi0.setName("arg4");
        pi0.setValue(img_encode);
        pi0.setType(String.class);
        request.addProperty(pi0);

        pi0 = new PropertyInfo();
        pi0.setName("arg5");
        pi0.setValue(lat_str);
        pi0.setType(String.class);
        request.addProperty(pi0);

        pi0 = new PropertyInfo();
        pi0.setName("arg6");
        pi0.setValue(long_str);
        pi0.setType(String.class);
        request.addProperty(pi0);

        pi0 = new PropertyInfo();
        pi0.setName("arg7");
        // Fields are joined by two spaces, e.g. model "M1", maker "Mk", id "a1" give "M1  Mk  a1".
        pi0.setValue(DeviceModel+"  "+DeviceName+"  "+Device_id);
        pi0.setType(String.class);
        request.addProperty(pi0);



        // SOAP 1.1 envelope; the argument names arg0..arg7 are matched by name in the request
        // body.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(
                WebServicePatterns.URL_H);
        try {
            androidHttpTransport.call(SOAP_ACTION, envelope);
            // The cast assumes the service returns a single primitive value. A complex reply
            // throws here, is logged and clears response.
            response = (SoapPrimitive) envelope.getResponse();
            // If getResponse returns null, this toString throws, and the catch below also clears
            // response.
            Log.d("devlog","phohohohohhohohohohohohoo"+response.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("devlog", "----------------" + e);
            response = null;

        }

    }



    /**
     * This uses the other endpoint and namespace (URL, NAMESPACE) than photoUpload.
     * XMLParser.bcPhoto is expected to fill GlobalNames.bcphoto_xmlresponce, which onPostExecute
     * checks.
     */
    private void instPhoto(){
        // Sends only the stored number s_mno and the device ID, to the plain NAMESPACE and URL
        // constants.
        final String METHOD_NAME = "nsk_bc_Details";
        final String SOAP_ACTION = "http://ws.example/" + METHOD_NAME;
        SoapObject request = new SoapObject(WebServicePatterns.NAMESPACE,
                METHOD_NAME);
        PropertyInfo pi0;

        pi0 = new PropertyInfo();
        pi0.setName("arg0");
        pi0.setValue(GlobalDeclarations.s_mno);
        pi0.setType(String.class);
        request.addProperty(pi0);

        pi0 = new PropertyInfo();
        pi0.setName("arg1");
        pi0.setValue(Device_id);
        pi0.setType(String.class);
        request.addProperty(pi0);


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(
                WebServicePatterns.URL);
        try {
            androidHttpTransport.call(SOAP_ACTION, envelope);
            // Unlike photoUpload, the catch leaves response and the parser's output as they were
            // before this call.
            response = (SoapPrimitive) envelope.getResponse();
            XMLParser.bcPhoto(response.toString());
            Log.d("devlog","qrqrqrrqrqseqqqq"+response.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("devlog", "----------------" + e);

        }

    }
    /**
     * Writes a full-size photo to a new file in Pictures instead of returning a thumbnail. Nothing
     * launches when no camera app resolves the intent or the file cannot be created.
     */
    private void captureImage() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (i.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            if (photoFile != null) {
                Uri photoUri = Uri.fromFile(photoFile);
                i.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(i, 100);
            }
        }
    }
    private File createImageFile() throws IOException {
        // The timestamp from the pattern yyyyMMdd_HHmmss forms the prefix, and createTempFile
        // appends random digits before ".jpg", so two captures in the same second still get
        // distinct files.
        String imageName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + imageName + "_";

        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // setPic later decodes from this path.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Reads the photo's size without allocating pixels, then decodes it subsampled to roughly the
     * view's size. The view must already be laid out, since a width or height of 0 makes the
     * division below throw ArithmeticException.
     */
    private void setPic() {
        int targetW = pic.getWidth();
        int targetH = pic.getHeight();

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();

        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoW/targetW, photoH/targetH);

        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;
        bitmap_img = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);

        String watermarkText = GlobalDeclarations.bc_pid+"/"+GlobalDeclarations.bc_pname;
        WatermarkText watermark=new WatermarkText(watermarkText).setPositionX(0.0).setPositionY(0.9).setTextAlpha(150).setTextSize(10.0).setTextColor(Color.BLACK).setBackgroundColor(Color.WHITE);
        WatermarkBuilder.create(this, bitmap_img).loadWatermarkText(watermark).setTileMode(false).getWatermark().setToImageView(pic);

        // The watermark is rendered a second time to keep the result in bmp_ph, which upload
        // encodes, and that copy replaces what the line above displayed.
        bmp_ph=WatermarkBuilder.create(this,bitmap_img).loadWatermarkText(watermark).setTileMode(false).getWatermark().getOutputImage();
        pic.setImageBitmap(bmp_ph);
    }
    /**
     * Draws source at the top-left of a fixed 90x90 canvas, then scales icon so its height becomes
     * 90*scale and places it at the bottom-right corner. E.g. scale 0.25 with a 45px-high icon
     * gives ratio 22.5/45=0.5, and the icon is shifted by 90 minus its scaled width and height.
     */
    public Bitmap addWatermark(Bitmap source, Bitmap icon, float scale) {

        Bitmap bmp = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);

        Canvas canvas = new Canvas(bmp);
        //         Draw source image first
        canvas.drawBitmap(source, 0f, 0f, paint);

        //         Then compute height / width for icon and draw it on bitmap
        float width = 90 * scale;
        float ratio = width / icon.getHeight();
        //         Prepare matrix to resize icon appropriately
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);

        //         Figure out where to draw image, drawing on bottom right in this case
        RectF dst = new RectF(0, 0, icon.getWidth(), icon.getHeight());
        // Applying the scale to the icon's bounds yields the scaled size used for the bottom-right
        // offset.
        matrix.mapRect(dst);
        matrix.postTranslate(90 - dst.width(), 90 - dst.height());

        canvas.drawBitmap(icon, matrix, paint);
        return bmp;
    }
    /**
     * Re-encodes bmp_ph at JPEG quality 50, replacing any earlier quality-100 encoding in
     * img_encode. It needs a captured photo, since bmp_ph is null before that.
     */
    private void upload()
    {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        bmp_ph.compress(Bitmap.CompressFormat.JPEG,50,bytestream);
        byte[] imagebytes=bytestream.toByteArray();
        img_encode= Base64.encodeToString(imagebytes,Base64.DEFAULT);
    }
    /**
     * Stretches c to the full display size, then draws s unscaled at the top-left, because the
     * matrix is the identity.
     */
    public Bitmap combineImages(Bitmap c, Bitmap s) {
        Matrix matrix = new Matrix();

        int width = PhotoUploadActivity.this.getWindowManager().getDefaultDisplay().getWidth();
        int height = PhotoUploadActivity.this.getWindowManager().getDefaultDisplay().getHeight();
        Bitmap cs = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cs);
        Bitmap b=Bitmap.createScaledBitmap(c, width, height, true);
        canvas.drawBitmap(b, 0f, 0f, null);
        canvas.drawBitmap(s, matrix, null);

        return cs;
    }
    /**
     * Returns null for bad Base64, which the catch handles, and decodeByteArray also returns null
     * when the bytes are not a decodable image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
    /**
     * Copies src into a new bitmap of the same size and config, then draws the text with location
     * as the text baseline point.
     */
    public static Bitmap mark(Bitmap src, String watermark, Point location, Color color, int alpha, int size, boolean underline) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(),src.getHeight(), src.getConfig());
        final Canvas canvas = new Canvas(result);

        canvas.drawBitmap(src, 0, 0, null); //to draw the source image first

        Paint paint = new Paint();
        paint.setColor(2); //to set the color of the text
        paint.setAlpha(alpha); //to set the transparency
        paint.setTextSize(size); //to set size of the text
        paint.setAntiAlias(true);//for smooth text edges
        paint.setUnderlineText(underline); //to set the underline to the text

        canvas.drawText(watermark, location.x, location.y, paint); //to draw the text on canvas

        return result;
    }
    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {

        // Both camera launches use request code 100, so either one lands here.
        if (reqCode == 100) {
            if (resCode == RESULT_OK) {
                lat_str=String.valueOf(latitude_value);
                long_str=String.valueOf(longitude_value);
                // Relies on the thumbnail in the "data" extra, which only the launch without
                // EXTRA_OUTPUT provides.
                bitmap_img = (Bitmap) data.getExtras().get("data");
                // The coordinates as of this moment are baked into the image, e.g.
                // "P1/Name/12.5/77.3".
                String watermarkText = GlobalDeclarations.bc_pid+"/"+GlobalDeclarations.bc_pname+"/"+lat_str+"/"+long_str;
                WatermarkText watermark=new WatermarkText(watermarkText).setPositionX(0.0).setPositionY(0.9).setTextAlpha(150).setTextSize(5.0).setTextColor(Color.BLACK).setBackgroundColor(Color.WHITE);
                bmp_ph=WatermarkBuilder.create(this,bitmap_img).loadWatermarkText(watermark).setTileMode(false).getWatermark().getOutputImage();
                pic.setImageBitmap(bmp_ph);

                // The checkbox, and through it the upload button, becomes reachable only after a
                // photo has been taken.
                dis.setVisibility(View.VISIBLE);
                // The returned string is not used; the call matters because it sets img_encode at
                // quality 100.
                getEncoded64ImageStringFromBitmap(bmp_ph);

            } else if (resCode == RESULT_CANCELED) {
                Toast.makeText(PhotoUploadActivity.this, "Cancelled image capture", Toast.LENGTH_SHORT).show();
            }
        }
    }
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteFormat = stream.toByteArray();
        img_encode = Base64.encodeToString(byteFormat, Base64.DEFAULT);
        return img_encode;
    }
    /**
     * Second step after a successful upload: shows a blocking progress dialog, runs instPhoto off
     * the UI thread, then decides from the parser's result.
     */
    class backgroundInstPhotos extends AsyncTask<Void, Void, Void> {



        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(PhotoUploadActivity.this, "",
                    "Please wait ...");
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            instPhoto();


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            try {
                // An empty result shows the server error, while a non-empty one opens
                // BcPhotoActivity. A null value throws into the catch and also shows the error.
                if (GlobalNames.bcphoto_xmlresponce.isEmpty()) {
                    Toast.makeText(PhotoUploadActivity.this,
                            getResources().getString(R.string.server_errorrr), Toast.LENGTH_LONG)
                            .show();

                } else {

                    Intent in=new Intent(PhotoUploadActivity.this,BcPhotoActivity.class);
                    // CLEAR_TOP reuses an existing BcPhotoActivity in the task and closes the
                    // activities above it.
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                }

                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(
                        PhotoUploadActivity.this,
                        getResources().getString(R.string.server_errorrr),
                        Toast.LENGTH_LONG).show();

                dialog.dismiss();
            }
            super.onPostExecute(result);
        }
    }
    /**
     * First step of an upload: shows a non-cancelable progress dialog, sends the photo with
     * photoUpload, then interprets the reply.
     */
    class backgroundInstPhotoUpload extends AsyncTask<Void, Void, Void> {



        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(PhotoUploadActivity.this, "",
                    "Please wait ...");
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            photoUpload();


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            try {

                Log.d("devlog", "phohohohohhohohohohohohoo+++++++++" + response.toString());

                // There are three outcomes: an empty reply is an error, the exact case-sensitive
                // success text chains the details fetch, and any other text is shown as-is. A null
                // response throws into the catch.
                if (response.toString().isEmpty()) {
                    Toast.makeText(PhotoUploadActivity.this,
                            getResources().getString(R.string.server_errorrr), Toast.LENGTH_LONG)
                            .show();
                } else if (response.toString()
                        .equals("Image Captured Successfully")) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(
                            PhotoUploadActivity.this).create();
                    alertDialog.setTitle("Status");

                    // Not cancelable, so the follow-up task can only be started through OK.
                    alertDialog.setCancelable(false);

                    alertDialog.setMessage(response.toString());


                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.cancel();

                                    // Starts the details fetch only after the user acknowledges
                                    // the success message.
                                    new backgroundInstPhotos().execute();

                                }
                            });
                    alertDialog.show();

                } else {
                    Utils.showAlert(PhotoUploadActivity.this, "Status",
                            response.toString(), false);
                }

                // Closes the upload progress dialog once the result dialog or message has been
                // shown.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(
                        PhotoUploadActivity.this,
                        getResources().getString(R.string.server_errorrr),
                        Toast.LENGTH_LONG).show();

                dialog.dismiss();
            }
            super.onPostExecute(result);
        }
    }

}
