/*
 * Lets a volunteer photograph one selected item, stamp it with identifying text and GPS
 * coordinates, and send it to a SOAP service. onCreate reads the location once, wires the image
 * view to the camera and gates the upload button behind a checkbox. onActivityResult watermarks
 * the returned thumbnail and Base64-encodes it into img_encode. The upload button runs
 * backgroundInstPhotoUpload, whose worker calls photoUpload; on success, OK runs
 * backgroundInstPhotos, which refetches the list through instPhoto and returns to NnPhotoActivity.
 * Both tasks share the dialog and response fields, and the item identifiers come from
 * GlobalDeclarations.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.provider.Settings;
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

public class NnPhotoUploadActivity extends Activity {
    TextView phototype;
    ImageView pic;
    Button up;
    CheckBox dis;
    /**
     * img_encode is written by onActivityResult (or upload) and read by photoUpload, so it must be
     * filled before an upload runs; mCurrentPhotoPath is written by createImageFile and read by
     * setPic.
     */
    String mCurrentPhotoPath,img_encode,DeviceModel,DeviceName,Device_id;
    /**
     * bitmap_img holds the undecorated picture, and bmp_ph holds the watermarked copy that is
     * shown and encoded.
     */
    Bitmap bitmap_img,bmp_ph;
    LocationAddress location;
    double hst_la,hst_lo;
    String lat_str,long_str;
    /**
     * Static, so the last reading survives across instances of this activity; both start at 0.0
     * until a location is read.
     */
    public static double longitude_value;
    public static double latitude_value;
    GPSTracker gps;
    ProgressDialog dialog;
    /**
     * Shared by both tasks: photoUpload and instPhoto write it on the worker thread, and the
     * upload task's onPostExecute reads it.
     */
    SoapPrimitive response;
    EditText text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nn_photo_upload);
        pic=findViewById(R.id.ins_im);
        up=findViewById(R.id.inim_up);
        phototype=findViewById(R.id.lab_t2);
        dis=findViewById(R.id.chk_dic);
        // The device string sent with each upload joins this id with the model and manufacturer
        // read below.
        Device_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        DeviceModel = android.os.Build.MODEL;
        DeviceName = android.os.Build.MANUFACTURER;
        Log.d("appdev","pppp   "+DeviceModel+"  "+DeviceName);

        // The preferences are kept in shared static fields; s_mno, read with an empty default, is
        // the first argument instPhoto sends.
        GlobalDeclarations.preferences=getSharedPreferences(GlobalDeclarations.PREFS_NAME_APV, MODE_PRIVATE);
        GlobalDeclarations.editor=GlobalDeclarations.preferences.edit();
        GlobalDeclarations.s_mno=GlobalDeclarations.preferences.getString("vmn", "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            try{
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // Location is sampled once here and later movement is not picked up. When it is
        // unavailable, the static values keep their earlier contents while the user is sent to
        // settings.
        gps = new GPSTracker(this);
        if(gps.canGetLocation()) // gps enabled
        {
            latitude_value = gps.getLatitude(); // returns latitude
            longitude_value = gps.getLongitude(); // returns longitude
        }
        else
        {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }
        phototype.setText(GlobalDeclarations.nn_pname);
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without EXTRA_OUTPUT the camera app returns only a small thumbnail in the result
                // extras, which onActivityResult reads as data.
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(i,100);
            }
        });
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static coordinates are turned into text at click time, so 12.5 becomes
                // "12.5", and sent as arguments five and six.
                lat_str=String.valueOf(latitude_value);
                long_str=String.valueOf(longitude_value);
                Log.d("appdev","lll  "+lat_str+"   lololo  "+long_str);
                new backgroundInstPhotoUpload().execute();
            }
        });
        dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Upload is offered only while the box is ticked, and onActivityResult shows the
                // box after a capture, so the order is capture, tick, upload.
                if(dis.isChecked()){
                    up.setVisibility(View.VISIBLE);
                }
                else {
                    up.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Reloads the list after a successful upload. It runs instPhoto off the UI thread behind a
     * non-cancelable progress dialog, then either reports a server error or returns to
     * NnPhotoActivity.
     */
    class backgroundInstPhotos extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(NnPhotoUploadActivity.this, "", "Please wait ...");
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            instPhoto();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Success is judged from GlobalNames.nnphoto_xmlresponce, not from response; if
                // that value is null, the catch shows the same error toast.
                if (GlobalNames.nnphoto_xmlresponce.isEmpty() ) {
                    Toast.makeText(NnPhotoUploadActivity.this, getResources().getString(R.string.server_errorrr), Toast.LENGTH_LONG).show();
                } else {
                    Intent myintent = new Intent(NnPhotoUploadActivity.this, NnPhotoActivity.class);
                    // With CLEAR_TOP, an NnPhotoActivity already in the task is brought forward
                    // and the activities above it are finished.
                    myintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(myintent);
                }
                // The dialog is dismissed on both paths so the screen is not left blocked.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(NnPhotoUploadActivity.this, getResources().getString(R.string.server_errorrr), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
            super.onPostExecute(result);
        }
    }
    /**
     * Sends the captured photo: it shows a non-cancelable progress dialog, runs photoUpload on the
     * worker thread and handles response on the UI thread.
     */
    class backgroundInstPhotoUpload extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(NnPhotoUploadActivity.this, "", "Please wait ...");
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            photoUpload();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                Log.d("appdev","phohohohohhohohohohohohoo+++++++++"+response.toString());
                // There are three outcomes. Empty text gives the error toast, the exact success
                // phrase opens an alert whose OK refreshes the list, and any other text is shown
                // as the server's message. A null response makes toString throw, which lands in
                // the catch and gives the error toast.
                if (response.toString().isEmpty() || response.toString().equals("")) {
                    Toast.makeText(NnPhotoUploadActivity.this, getResources().getString(R.string.server_errorrr), Toast.LENGTH_LONG).show();
                }
                else if (response.toString().equals("Image Captured Successfully")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(NnPhotoUploadActivity.this).create();
                    alertDialog.setTitle("Status");
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage(response.toString());
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                            new DialogInterface.OnClickListener() {
                                // This dialog parameter shadows the progress-dialog field, so
                                // cancel closes only the alert; the refresh task then sets the
                                // field to its own progress dialog.
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    new backgroundInstPhotos().execute();
                                }
                            });
                    alertDialog.show();
                } else{
                    Utils.showAlert(NnPhotoUploadActivity.this, "Status",response.toString(),false);
                }
                // The progress dialog is dismissed before the user can press OK, so the field is
                // free for the refresh task.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(NnPhotoUploadActivity.this, getResources().getString(R.string.server_errorrr), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
            super.onPostExecute(result);
        }
    }
    /**
     * Builds a SOAP 1.1 request with eight positional string arguments: the item identifiers from
     * GlobalDeclarations as arg0 to arg3, then the Base64 image, latitude, longitude and the
     * device string. It runs on the worker thread and blocks until the service answers.
     */
    private void photoUpload() {
        final SoapObject request = new SoapObject(WebServicePatterns.NAMESPACE_H,"handloomsPhotoUpload");
        PropertyInfo pvid= new PropertyInfo();
        pvid.setName("arg0");
        pvid.setValue(GlobalDeclarations.nn_pvid);
        pvid.setType(String.class);
        request.addProperty(pvid);
        PropertyInfo pid= new PropertyInfo();
        pid.setName("arg1");
        pid.setValue(GlobalDeclarations.nn_pid);
        pid.setType(String.class);
        request.addProperty(pid);
        PropertyInfo psc= new PropertyInfo();
        psc.setName("arg2");
        psc.setValue(GlobalDeclarations.nn_psc);
        psc.setType(String.class);
        request.addProperty(psc);
        PropertyInfo pcc= new PropertyInfo();
        pcc.setName("arg3");
        pcc.setValue(GlobalDeclarations.nn_pcc);
        pcc.setType(String.class);
        request.addProperty(pcc);
        PropertyInfo image= new PropertyInfo();
        image.setName("arg4");
        image.setValue(img_encode);
        image.setType(String.class);
        request.addProperty(image);
        PropertyInfo latitude= new PropertyInfo();
        latitude.setName("arg5");
        latitude.setValue(lat_str);
        latitude.setType(String.class);
        request.addProperty(latitude);
        PropertyInfo longitude= new PropertyInfo();
        longitude.setName("arg6");
        longitude.setValue(long_str);
        longitude.setType(String.class);
        request.addProperty(longitude);
        PropertyInfo device= new PropertyInfo();
        device.setName("arg7");
        // Joined with two spaces, so model M, manufacturer F and id X give "M  F  X".
        device.setValue(DeviceModel+"  "+DeviceName+"  "+Device_id);
        device.setType(String.class);
        request.addProperty(device);

        final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        final HttpTransportSE androidHttpTransport = new HttpTransportSE(WebServicePatterns.URL_H);

        try{
            // A reply that is not a single primitive value fails the cast that follows and goes to
            // the catch like a network error.
            androidHttpTransport.call("http://service.example/handloomsPhotoUpload", envelope);
            // On failure response is cleared, so onPostExecute reports an error rather than an
            // earlier result.
            response = (SoapPrimitive) envelope.getResponse();
            Log.d("appdev","phohohohohhohohohohohohoo"+response.toString());
        } catch(Exception e){
            e.printStackTrace();
            Log.d("appdev", "----------------" + e);
            response = null;
        }
    }
    /**
     * Fetches the photo list for this volunteer from a different endpoint, sending the stored
     * mobile number and the Android id, and passes the raw reply to XMLParser.nnPhoto. On failure
     * it only logs and leaves response unchanged, so backgroundInstPhotos decides success from
     * GlobalNames alone.
     */
    private void instPhoto() {
        final SoapObject request = new SoapObject(WebServicePatterns.NAMESPACE,"handloomsDetails");
        PropertyInfo mob_no= new PropertyInfo();
        mob_no.setName("arg0");
        mob_no.setValue(GlobalDeclarations.s_mno);
        mob_no.setType(String.class);
        request.addProperty(mob_no);
        PropertyInfo imei= new PropertyInfo();
        imei.setName("arg1");
        imei.setValue(Device_id);
        imei.setType(String.class);
        request.addProperty(imei);

        final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        final HttpTransportSE androidHttpTransport = new HttpTransportSE(WebServicePatterns.URL);
        try{
            androidHttpTransport.call("http://service.example/handloomsDetails", envelope);
            response = (SoapPrimitive) envelope.getResponse();
            XMLParser.nnPhoto(response.toString());
            Log.d("appdev","qrqrqrrqrqseqqqq"+response.toString());
        } catch(Exception e){
            e.printStackTrace();
            Log.d("appdev", "----------------" + e);
        }
    }
    /**
     * Another way to start the camera, asking for a full-size picture in a new file under the
     * public Pictures folder. It starts the camera only when some app can handle the intent and
     * the file was created, and it uses the same request code 100 as the image click.
     */
    private void captureImage() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
                startActivityForResult(takePictureIntent, 100);
            }
        }
    }
    /**
     * createTempFile puts random characters between the prefix and the .jpg suffix, so two
     * captures in the same second still get distinct names. It throws IOException if the folder
     * cannot be written, and the absolute path is kept for setPic.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }
    /**
     * Decodes the file at mCurrentPhotoPath at reduced size for the image view, stamps it with the
     * item id and name, and keeps the result in bmp_ph. The view must already be laid out, since
     * its width and height are used as divisors.
     */
    private void setPic() {
        // Get the dimensions of the View
        int targetW = pic.getWidth();
        int targetH = pic.getHeight();

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight and allocates no pixels.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoW/targetW, photoH/targetH);

        // Decode the image file into a Bitmap sized to fill the View
        bmOptions.inJustDecodeBounds = false;
        // The factor above uses integer division per side and takes the smaller ratio, so the
        // image still covers the view: a 4000 by 3000 photo in a 1000 by 600 view gives min(4, 5)
        // = 4. The decoder rounds a sample size down to a power of two, so 3 acts as 2.
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;
        bitmap_img = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);

        WatermarkText watermark = new WatermarkText(GlobalDeclarations.nn_pid+"/"+GlobalDeclarations.nn_pname)
                .setPositionX(0.0)
                .setPositionY(0.9)
                .setTextAlpha(150)
                .setTextSize(10)
                .setTextColor(Color.BLACK)
                .setBackgroundColor(Color.WHITE);


        // This first build is drawn into the view, and the second build's output then replaces it,
        // so bmp_ph and the view hold the same stamped image.
        WatermarkBuilder.create(this, bitmap_img)
                .loadWatermarkText(watermark)
                .setTileMode(false)
                .getWatermark()
                .setToImageView(pic);

        bmp_ph=WatermarkBuilder.create(this, bitmap_img)
                .loadWatermarkText(watermark)
                .setTileMode(false)
                .getWatermark()
                .getOutputImage();
        pic.setImageBitmap(bmp_ph);
    }
    /**
     * Draws src unscaled into a fixed 90 by 90 canvas, so larger sources are cropped. It then
     * scales the overlay so its height is scale times 90 and pins it to the bottom-right corner.
     * For example, scale 0.25 and a 200 by 180 overlay give a factor of 22.5 / 180 = 0.125, a 25
     * by 22.5 box and a shift to (65, 67.5).
     */
    public Bitmap addWatermark(Bitmap src, Bitmap watermark, float scale){
        Bitmap watermarked = Bitmap.createBitmap(90,90, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        Canvas canvas = new Canvas(watermarked);

        // draw source image
        canvas.drawBitmap(src, 0, 0, paint);

        int targetWidth=90;
        int targetHeight=90;

        // calculate scaler for watermark
        float wmScaler = scale * targetHeight / watermark.getHeight();

        // set watermark scale and position
        Matrix matrix  = new Matrix();
        matrix.postScale(wmScaler, wmScaler);
        RectF wmRect = new RectF(0, 0, watermark.getWidth(), watermark.getHeight());
        // mapRect gives the scaled size before any translation is added, which is what the
        // bottom-right offset needs.
        matrix.mapRect(wmRect);
        matrix.postTranslate(targetWidth - wmRect.width(), targetHeight - wmRect.height()); // align bottom-right

        // draw watermark
        canvas.drawBitmap(watermark, matrix, paint);
        return watermarked;
    }
    /**
     * Encodes bmp_ph as JPEG at quality 50 into img_encode, so bmp_ph must already hold a picture.
     * Base64.DEFAULT wraps lines, so the text contains newlines.
     */
    private void upload() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp_ph.compress(Bitmap.CompressFormat.JPEG,50,stream);
        byte[] byte_arr = stream.toByteArray();
        img_encode= Base64.encodeToString(byte_arr, Base64.DEFAULT);
    }

    /**
     * The result takes the default display's full width and height, so its size depends on the
     * device and its orientation.
     */
    public Bitmap combineImages(Bitmap c, Bitmap s) {
        Matrix matrix = new Matrix();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();

        Bitmap cs = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas comboImage = new Canvas(cs);

        // background scaled to the screen, overlay drawn unscaled at the origin
        comboImage.drawBitmap(Bitmap.createScaledBitmap(c, width, height, true), 0f, 0f, null);
        comboImage.drawBitmap(s, matrix, null);

        return cs;
    }
    /**
     * Reverses the Base64 encoding used for uploads. It returns null if the text is not valid
     * Base64, and decodeByteArray also gives null when the bytes are not an image.
     */
    public Bitmap StringToBitMap(String image){
        try{
            byte [] encodeByte=Base64.decode(image, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        }catch(Exception e){
            e.getMessage();
            return null;
        }
    }
    /**
     * Returns a copy of src with the text drawn at location. location.y is the text baseline, so
     * text at y = 0 falls almost wholly above the image; size and alpha go straight to the Paint.
     */
    public static Bitmap mark(Bitmap src, String watermark, Point location, Color color, int alpha, int size, boolean underline) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);

        Paint paint = new Paint();
        paint.setColor(2);
        paint.setAlpha(alpha);
        paint.setTextSize(size);
        paint.setAntiAlias(true);
        paint.setUnderlineText(underline);

        canvas.drawText(watermark, location.x, location.y, paint);

        return result;
    }
    /**
     * Handles only request code 100. On success the thumbnail is stamped with the item id, name
     * and coordinates, so id P1, name N, 12.5 and 77.1 give P1/N/12.5/77.1. The stamped image is
     * shown and encoded into img_encode, and the checkbox then appears so upload can be turned on.
     * Result codes other than OK and cancel are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode== 100) {
            if (resultCode == RESULT_OK) {
                // The upload button turns the same static values into text again, so the stamped
                // and sent coordinates match unless those values change in between.
                lat_str=String.valueOf(latitude_value);
                long_str=String.valueOf(longitude_value);
                bitmap_img = (Bitmap) data.getExtras().get("data");
                WatermarkText watermark = new WatermarkText(GlobalDeclarations.nn_pid+"/"+GlobalDeclarations.nn_pname+ "/"+lat_str+"/"+long_str)
                        .setPositionX(0.0)
                        .setPositionY(0.9)
                        .setTextAlpha(150)
                        .setTextSize(5)
                        .setTextColor(Color.BLACK)
                        .setBackgroundColor(Color.WHITE);
                bmp_ph=WatermarkBuilder.create(this, bitmap_img)
                        .loadWatermarkText(watermark)
                        .setTileMode(false)
                        .getWatermark()
                        .getOutputImage();
                pic.setImageBitmap(bmp_ph);

                dis.setVisibility(View.VISIBLE);
                // The return value is dropped; what photoUpload later sends is the img_encode this
                // call sets, and a new capture overwrites it.
                getEncoded64ImageStringFromBitmap(bmp_ph);
            }
            else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Cancelled image capture", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Compresses at quality 100, above the 50 used by upload, and both stores the Base64 text in
     * img_encode and returns it.
     */
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        img_encode= Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        return img_encode;

    }

}
