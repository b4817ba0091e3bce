/*
 * Collects bank, address, income and yes/no eligibility answers for one beneficiary and submits
 * them to a SOAP service. onCreate fills the form from the shared family record at
 * GlobalNames.family_xmlresponce index 0 and wires the listeners. The IFSC button runs
 * backgroundIfsc, which calls ifscDetails off the UI thread. The submit button runs validateFields
 * and further checks, then backgroundYsrChtData, which calls ysrChut. The passbook photo from the
 * camera becomes bmp_pbph and its Base64 form img_encodepb, which submission needs. Both tasks
 * share the dialog field and leave their results in fields or global lists that their
 * onPostExecute reads on the UI thread.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.watermark.androidwm.WatermarkBuilder;
import com.watermark.androidwm.bean.WatermarkText;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Views, answers and server replies are kept in fields so that the listeners, the background tasks
 * and ysrChut all read the same values.
 */
public class YsrCheyuthaActivity extends Activity {
    
    /**
     * These TextViews only display values copied from the family record or the caste record in
     * onCreate; the user cannot edit them.
     */
    TextView b_uid, b_aan, b_gen, b_dob, b_hof, ifsc_bname, c_nben, c_cst, c_scst;
    /**
     * Most of these EditTexts are sent to the service by ysrChut; drl and wtl start out prefilled
     * from the family record but stay editable.
     */
    EditText accno,raccno,ifscno, street, dno, incme, incti, drl,wtl;
    EditText ben_dob;
    Spinner sp_gend,gp_sp;
    ImageView gen_img, dob_img, pb_img;
    Button sub,ifsc_ser;
    String DeviceName, DeviceModel, Device_id, gender_val, app_version;
    /**
     * Written on the background thread by ysrChut and ifscDetails and read in onPostExecute; each
     * click handler resets its field to null before starting a task, so an old reply is never
     * shown again.
     */
    SoapPrimitive response, response_ifsc;
    /**
     * Each task's onPreExecute puts a new progress dialog here, and that task's onPostExecute
     * dismisses whatever this field holds when it finishes.
     */
    ProgressDialog dialog;
    RelativeLayout dis_gen, dis_dob,bankpbook_dis;


    /**
     * Key of the chosen GP/Ward item, updated on every spinner selection and sent as arg15.
     */
    String gpcode, villcode, panchcode ;

    /**
     * bmp_pbph is the watermarked passbook photo; validateFields blocks submission while it is
     * still null.
     */
    Bitmap bmp_gen, bmp_dob,bmp_pbph,bmp_vsph;
    /**
     * img_encodepb holds the Base64 JPEG of bmp_pbph and is sent as arg7; the other three are
     * filled only by their own encode methods.
     */
    String img_encodepb, img_encodegen, img_encodedob, img_encodevs;
    Bitmap bitmap_dob,bitmap_gen,bitmap_pbimg, bitmap_svimg;
    RadioGroup q1rg, q2rg, q3rg;
    EditText q1e, q2e,q3e,q4e,q5e, q6e;
    /**
     * Each holds "YES" or "NO". onCreate presets q1v, q2v, q3v, q5v and q6v from the record and
     * the radio listeners change them; q4v is set only by its listener.
     */
    String q1v,q2v,q3v,q4v,q5v,q6v;
    RadioButton q1rb, q2rb, q3rb,q4rb, q5rb, q6rb;
    RadioGroup q4rg,q5rg,q6rg ;
    /**
     * Starting date for the date picker, refreshed to the current date on every click.
     */
    int mYear,mMonth,mDay;
    EditText b_mn;

    String distcode,dist_res,mandlcode, consticode, habicode;
    RelativeLayout cas_dis, aad_dis;
    EditText aa_name, fat_a, aa_dob,age_a, c_cast, c_castn, aadhno, pinno, castno, sdate, mno,landmark, c_name, c_dob;
    Spinner cst,dist,hap, man, pcty;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_ysr_cheyutha );
        // Keeps the soft keyboard closed when the screen opens, even though the form starts with
        // EditTexts.
        getWindow ().setSoftInputMode ( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );

        b_uid = findViewById ( R.id.ben_uid);
        b_aan = findViewById ( R.id.ben_name);
        b_gen = findViewById ( R.id.gen_v);
        b_dob = findViewById ( R.id.dob_v);
        b_hof = findViewById ( R.id.hof_v);
        b_mn = findViewById ( R.id.aad_mno);

        c_nben = findViewById ( R.id.name_cv);
        c_cst = findViewById ( R.id.castcv);
        c_scst = findViewById ( R.id.scast_cv);
        ifsc_bname = findViewById ( R.id.ifsc_name);

        gp_sp = findViewById ( R.id.sp_gp);

        accno = findViewById ( R.id.bank_acc );
        raccno = findViewById (R.id.rbank_acc  );
        ifscno = findViewById ( R.id.ifscs_num);
        street = findViewById ( R.id.street );
        dno = findViewById ( R.id.dno );
        incme = findViewById ( R.id.incm_v );
        incti = findViewById ( R.id.incmcer_v);
        drl = findViewById ( R.id.dryl_v);
        wtl = findViewById ( R.id.vetl_v);
        sp_gend = findViewById ( R.id.sp_gen );
        gen_img = findViewById ( R.id.genimg_im);

        ben_dob = findViewById ( R.id.dobben_v);
        dob_img = findViewById ( R.id.dobimg_im );
        dis_gen = findViewById ( R.id.gen_img );
        dis_dob = findViewById ( R.id.dob_img);

        sub = findViewById ( R.id.sub_ysrcta);
        ifsc_ser = findViewById ( R.id.ser_ifsc);
        pb_img = findViewById ( R.id.passbook_im );
        bankpbook_dis = findViewById ( R.id.bankphoto_img  );

        q1rg = findViewById(R.id.q1_gp);

        q2rg = findViewById(R.id.q2_gp);
        q3rg = findViewById(R.id.q3_gp);
        q4rg=findViewById(R.id.q4_gp);
        q5rg=findViewById(R.id.q5_gp);
        q6rg=findViewById(R.id.q6_gp);
        q1e = findViewById(R.id.q1_v);
        q2e = findViewById(R.id.q2_v);
        q3e = findViewById(R.id.q3_v);
        q4e = findViewById(R.id.q4_v);
        q5e = findViewById(R.id.q5_v);
        q6e = findViewById(R.id.q6_v);

        // The editor is stored for other screens but is not used here.
        GlobalDeclarations.preferences = getSharedPreferences ( GlobalDeclarations.PREFS_NAME_APV, MODE_PRIVATE );
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit ();
        // The saved volunteer mobile number; it defaults to an empty string when none is stored
        // and is sent as arg0 of the submission.
        GlobalDeclarations.s_mno = GlobalDeclarations.preferences.getString ( "vmn", "");

        // Model, manufacturer and Android ID are joined later into one string for arg10.
        Device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        DeviceModel = Build.MODEL;
        DeviceName = Build.MANUFACTURER;


        // Fills app_version, which both SOAP calls send (arg1 of the IFSC call, arg48 of the
        // submission); onResume refreshes it.
        checkVersion ();

        // If the family record from the previous screen is missing or incomplete, the user is sent
        // back to SplashActivity and the rest of the screen, which reads that record, is not set
        // up. FLAG_ACTIVITY_CLEAR_TOP clears any instance above it in the task.
        try {
            b_uid.setText ( GlobalNames.family_xmlresponce.get ( 0 ).getBen_uid () );
            b_aan.setText ( GlobalNames.family_xmlresponce.get ( 0 ).getAdhaar_name () );
            b_gen.setText ( GlobalNames.family_xmlresponce.get ( 0 ).getAgender () );
            b_dob.setText ( GlobalNames.family_xmlresponce.get ( 0 ).getDob () );
            b_hof.setText ( GlobalNames.family_xmlresponce.get ( 0 ).getFamly_head_name () );
            // The mobile number is only a starting value: b_mn is editable, validateFields
            // requires it to be non-empty, and ysrChut sends the edited text as arg4.
            b_mn.setText ( GlobalNames.family_xmlresponce.get ( 0 ).getMobile() );
            // Dry and wet land start from the record but are sent as edited (arg22 and arg23),
            // while the record's other answers are also sent unchanged later.
            drl.setText(GlobalNames.family_xmlresponce.get(0).getDry_l());
            wtl.setText(GlobalNames.family_xmlresponce.get(0).getWet_l());


        }catch (Exception e) {
            e.printStackTrace ();
            final AlertDialog dialog = new AlertDialog.Builder ( YsrCheyuthaActivity.this ).create ();
            dialog.setTitle ( "Status" );
            dialog.setCancelable ( false );
            dialog.setMessage ( "session expired" );
            dialog.setButton( DialogInterface.BUTTON_POSITIVE,
                    "OK", new DialogInterface.OnClickListener () {
                        @Override
                        public void onClick ( DialogInterface dialogInterface, int i ) {
                            dialog.cancel ();
                            Intent intent = new Intent ( YsrCheyuthaActivity.this, SplashActivity.class );
                            intent.setFlags ( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                            startActivity ( intent );
                        }
                    } );
            dialog.show ();
            return;
        }

        // The caste record is optional: any failure here is only logged and the three caste labels
        // keep their layout text.
        try {
            c_nben.setText ( GlobalNames.castres_xmlresponce.get ( 0 ).getCast_name() );
            c_cst.setText ( GlobalNames.castres_xmlresponce.get ( 0 ).getCast () );
            c_scst.setText ( GlobalNames.castres_xmlresponce.get ( 0 ).getCast_sub() );


        }catch (Exception e) {
            // Unlike the family block above, this path neither returns nor redirects, so the
            // screen stays usable without caste data.
            e.printStackTrace ();
        }

        // A record gender of "FEMALE", "F" or "FELAME" (any case) keeps the gender-proof area
        // hidden; any other value, such as "MALE" or an empty string, shows dis_gen, and the
        // submit path then requires a gender chosen in sp_gend.
        if ( GlobalNames.family_xmlresponce.get(0).getAgender().equalsIgnoreCase("FEMALE") ||
                GlobalNames.family_xmlresponce.get ( 0 ).getAgender ().equalsIgnoreCase("F") ||
                GlobalNames.family_xmlresponce.get ( 0 ).getAgender ().equalsIgnoreCase("FELAME")){
        } else {
            dis_gen.setVisibility ( View.VISIBLE );
            }

        /* q1 for goverment servent*/
            if (GlobalNames.family_xmlresponce.get(0).getGov_e().equalsIgnoreCase("YES")){
                // The radio is checked before the listeners are attached further down, so no
                // listener runs for this preset; that is why q1v is assigned by hand in each
                // branch.
                q1rg.check(R.id.q1_y);
                q1e.setVisibility(View.VISIBLE);
                q1e.setText(GlobalNames.family_xmlresponce.get(0).getGov_v());
                q1v = "YES";


            }else {
                // Any value other than "YES" (any case), including an empty one, is treated as No
                // and hides the detail field.
                q1rg.check ( R.id.q1_n );
                q1e.setVisibility ( View.GONE );
                q1v = "NO";
            }
/* q2 for 4wheeler*/
        if (GlobalNames.family_xmlresponce.get(0).getForwhe_e().equalsIgnoreCase("YES")){
            q2rg.check(R.id.q2_y);
            q2e.setVisibility(View.VISIBLE);
            q2e.setText(GlobalNames.family_xmlresponce.get(0).getForwhe_v());
            q2v = "YES";
        }else {
            q2rg.check ( R.id.q2_n );
            q2e.setVisibility ( View.GONE );
            q2v = "NO";
        }

/* q3 for income*/
        if (GlobalNames.family_xmlresponce.get(0).getIncom_e().equalsIgnoreCase("YES")){
            q3rg.check(R.id.q3_y);
            q3e.setVisibility(View.VISIBLE);
            q3e.setText(GlobalNames.family_xmlresponce.get(0).getIncom_v());
            q3v = "YES";
        }else {
            q3rg.check ( R.id.q3_n );
            q3e.setVisibility ( View.GONE );
            q3v = "NO";
        }

/* q5 for electricity*/
        if (GlobalNames.family_xmlresponce.get(0).getEle_e().equalsIgnoreCase("YES")){
            q5rg.check(R.id.q5_y);
            q5e.setVisibility(View.VISIBLE);
            q5e.setText(GlobalNames.family_xmlresponce.get(0).getEle_v());
            q5v = "YES";
        }else {
            q5rg.check ( R.id.q5_n );
            q5e.setVisibility ( View.GONE );
            q5v = "NO";
        }
    /* q6 for pension*/
        if (GlobalNames.family_xmlresponce.get(0).getPen_e().equalsIgnoreCase("YES")){
            q6rg.check(R.id.q6_y);
            q6e.setVisibility(View.VISIBLE);
            q6e.setText(GlobalNames.family_xmlresponce.get(0).getPen_v());
            q6v = "YES";
        }else {
            q6rg.check ( R.id.q6_n );
            q6e.setVisibility ( View.GONE );
            q6v = "NO";
        }
      /*   Date of Birth */
        ben_dob.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date each time, not on the date already in the
                // field.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog( YsrCheyuthaActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear counts from zero, so it is increased by one, and no
                                // zero padding is added: choosing day 5 of month index 2 writes
                                // "5/3/" followed by the year.
                                ben_dob.setText(dayOfMonth + "/" + ( monthOfYear + 1 ) + "/" + year);
                            }
                        }, mYear, mMonth, mDay);
                // Dates after the current moment cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        } );
        sp_gend.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 counts as no choice and leaves gender_val empty, which is sent that
                // way as arg50; the submit check reads the position directly, not gender_val.
                if ( sp_gend.getSelectedItemPosition() == 0 ){
                    gender_val = "";
            }else {
                    gender_val = sp_gend.getSelectedItem ().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        } );
// q1
        q1rg.setOnCheckedChangeListener ( new RadioGroup.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged ( RadioGroup radioGroup, int i ) {
                // The checked button is looked up by the id the group reports; if that lookup
                // fails, getText throws inside the try and the failure is only logged.
                q1rb = findViewById(i);
                try {
                    // The choice is recognised by the button's label text, so the Yes button's
                    // text in the layout must read "YES" in some case for this branch to run.
                    if( q1rb.getText().toString().equalsIgnoreCase("YES"))

                    {
                        q1v="YES";
                        q1e.setVisibility(View.VISIBLE);
                    }
                    else {
                        // Choosing No clears the detail, so a name typed earlier is not sent as
                        // arg17 with a NO answer.
                        q1e.setText("");
                        q1v = "NO";
                        q1e.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace ();
                }
            }
        } );

        // q2
        q2rg.setOnCheckedChangeListener ( new RadioGroup.OnCheckedChangeListener () {
            // Four-wheeler listener: the same label-based YES/NO logic, controlling q2v and the
            // q2e detail sent as arg18 and arg19.
            @Override
            public void onCheckedChanged ( RadioGroup radioGroup, int i ) {
                q2rb = findViewById(i);
                try {
                    if( q2rb.getText().toString().equalsIgnoreCase("YES"))

                    {
                        q2v="YES";
                        q2e.setVisibility(View.VISIBLE);
                    }
                    else {
                        q2e.setText("");
                        q2v = "NO";
                        q2e.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace ();
                }
            }
        } );
        // q3
        q3rg.setOnCheckedChangeListener ( new RadioGroup.OnCheckedChangeListener () {
            // Income listener: it controls q3v and q3e, which are sent as arg20 and arg21.
            @Override
            public void onCheckedChanged ( RadioGroup radioGroup, int i ) {
                q3rb = findViewById(i);
                try {
                    if( q3rb.getText().toString().equalsIgnoreCase("YES"))

                    {
                        q3v="YES";
                        q3e.setVisibility(View.VISIBLE);
                    }
                    else {
                        q3e.setText("");
                        q3v = "NO";
                        q3e.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace ();
                }
            }
        } );
        // q4
        q4rg.setOnCheckedChangeListener ( new RadioGroup.OnCheckedChangeListener () {
            // This listener is the only place q4v gets a value; ysrChut has no argument for q4v or
            // q4e, and the submit checks do not look at them.
            @Override
            public void onCheckedChanged ( RadioGroup radioGroup, int i ) {
                q4rb = findViewById(i);
                try {
                    if( q4rb.getText().toString().equalsIgnoreCase("YES"))

                    {
                        q4v="YES";
                        q4e.setVisibility(View.VISIBLE);
                    }
                    else {
                        q4e.setText("");
                        q4v = "NO";
                        q4e.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace ();
                }
            }
        } );
        // q5
        q5rg.setOnCheckedChangeListener ( new RadioGroup.OnCheckedChangeListener () {
            // Electricity listener: a YES choice makes q5e required by the submit checks, and the
            // values go out as arg24 and arg25.
            @Override
            public void onCheckedChanged ( RadioGroup radioGroup, int i ) {
                q5rb = findViewById(i);
                try {
                    if( q5rb.getText().toString().equalsIgnoreCase("YES"))

                    {
                        q5v="YES";
                        q5e.setVisibility(View.VISIBLE);
                    }
                    else {
                        q5e.setText("");
                        q5v = "NO";
                        q5e.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace ();
                }
            }
        } );
        // q6
        q6rg.setOnCheckedChangeListener ( new RadioGroup.OnCheckedChangeListener () {
            // Pension listener: a YES choice makes q6e required by the submit checks, and the
            // values go out as arg26 and arg27.
            @Override
            public void onCheckedChanged ( RadioGroup radioGroup, int i ) {
                q6rb = findViewById(i);
                try {
                    if( q6rb.getText().toString().equalsIgnoreCase("YES"))

                    {
                        q6v="YES";
                        q6e.setVisibility(View.VISIBLE);
                    }
                    else {
                        q6e.setText("");
                        q6v = "NO";
                        q6e.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace ();
                }
            }
        } );


        // GP/Ward
        ArrayAdapter<GpBean> gpAdapter = new ArrayAdapter<GpBean> ( this, android.R.layout.simple_spinner_item, GlobalNames.gp_xmlresponce );
        // The spinner shows each GpBean through its toString, in the order of
        // GlobalNames.gp_xmlresponce.
        gpAdapter.setDropDownViewResource ( android.R.layout.simple_spinner_dropdown_item );
        gp_sp.setAdapter ( gpAdapter );

        gp_sp.setOnItemSelectedListener ( new AdapterView.OnItemSelectedListener () {
            @Override
            public void onItemSelected ( AdapterView<?> adapterView, View view, int i, long l ) {
                // Spinner position i is used directly as the list index; item 0 can be selected
                // and sets gpcode too, but validateFields rejects position 0, so it works as the
                // placeholder entry.
                GpBean gpbn = GlobalNames.gp_xmlresponce.get ( i );
                gpcode = gpbn.getKey ();

                Log.d ( "devtag", "ddddd" + gpcode );
            }

            @Override
            public void onNothingSelected ( AdapterView<?> adapterView ) {

            }
        } );

        ifsc_ser.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick ( View view ) {
// Only an empty IFSC is rejected here; response_ifsc is reset so that onPostExecute never shows a
// reply from an earlier lookup.
if (validateFieldsIfsc ()) {
    response_ifsc = null;
    new backgroundIfsc ().execute ();
}

            }
        } );

        sub.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick ( View view ) {
                String accNumber = accno.getText().toString();
                String raccNumber = raccno.getText().toString();
                Log.d ( "devtag", "gggggggggggggggg " + gender_val );
                // Clearing both the reply and the parsed result list lets backgroundYsrChtData's
                // isEmpty check reflect only this submission.
                response = null;
                GlobalNames.chein_xmlresponce.clear ();
                    if (validateFields ()) {
                        // Either field longer than 7 characters passes this test, but the equality
                        // check below makes both identical, so both end up longer than 7:
                        // "12345678" in both passes, while "1234567" in both shows the alert.
                        if (accno.getText ().toString ().length () > 7 || raccno.getText ().toString ().length () > 7) {
                            // The comparison ignores case, so account numbers containing letters
                            // in different case still count as matching.
                            if (accNumber.equalsIgnoreCase ( raccNumber ))
                            {
                                // Each YES answer needs its detail text (after trimming), checked
                                // in the order q1, q2, q3, q5, q6; only the first missing one is
                                // reported.
                                if ( q1v.equalsIgnoreCase("YES") && q1e.getText().toString().trim().length()==0){
                                    Toast.makeText ( YsrCheyuthaActivity.this, "enter government emp name",
                                            Toast.LENGTH_SHORT).show();

                                }
                                else if ( q2v.equalsIgnoreCase("YES") && q2e.getText().toString().trim().length()==0){
                                    Toast.makeText ( YsrCheyuthaActivity.this, "enter 4 wheeler number",
                                            Toast.LENGTH_SHORT).show();

                                }
                                else if ( q3v.equalsIgnoreCase("YES") && q3e.getText().toString().trim().length()==0){
                                    Toast.makeText ( YsrCheyuthaActivity.this, "enter taxpayer name",
                                            Toast.LENGTH_SHORT).show();

                                }
                                else if ( q5v.equalsIgnoreCase("YES") && q5e.getText().toString().trim().length()==0){
                                    Toast.makeText ( YsrCheyuthaActivity.this, "enter electricity units",
                                            Toast.LENGTH_SHORT).show();

                                }
                                else if ( q6v.equalsIgnoreCase("YES") && q6e.getText().toString().trim().length()==0){
                                    Toast.makeText ( YsrCheyuthaActivity.this, "enter pension name",
                                            Toast.LENGTH_SHORT).show();

                                }
                                else if ( GlobalNames.family_xmlresponce.get(0).getAgender().equalsIgnoreCase("FEMALE") ||
                                        GlobalNames.family_xmlresponce.get ( 0 ).getAgender ().equalsIgnoreCase("F") ||
                                        GlobalNames.family_xmlresponce.get ( 0 ).getAgender ().equalsIgnoreCase("FELAME") ||
                                        sp_gend.getSelectedItemPosition()!=0) {

                                    Log.d("devtag", "99999999999999 1111111111");
                                    // The network call runs on the task's background thread; the
                                    // button can still be pressed again, since nothing here
                                    // disables it.
                                    new backgroundYsrChtData().execute();
                                }

                                else {
                                    Toast.makeText ( YsrCheyuthaActivity.this, "select gender",
                                            Toast.LENGTH_SHORT).show();
                                }

                            }

                            else{
                                Utils.showAlert ( YsrCheyuthaActivity.this,"","Bank Account Number did not match",false);

                            }
                        }
                        else
                        {
                            Utils.showAlert ( YsrCheyuthaActivity.this,"",
                                    "Bank Account Number should be more than 7 digit",false);

                        }
                    }

            }
        } );

        pb_img.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick ( View view ) {
                // With no output location in the intent, the camera returns only a small thumbnail
                // in the result extras; the request code 200 must match the one checked in
                // onActivityResult.
                Intent intent=new Intent ( MediaStore.ACTION_IMAGE_CAPTURE );
                startActivityForResult ( intent, 200 );
            }
        } );
    }
    @Override
    protected void onResume () {
        super.onResume ();
        // The version is read again on every resume, so app_version also holds a value after the
        // activity comes back from the camera.
        checkVersion ();
        Log.d ( "devtag","  onResume " +app_version  );
    }
    /**
     * Runs on backgroundIfsc's worker thread; the code is upper-cased before sending, so
     * "sbin0001" is looked up as "SBIN0001".
     */
    private void ifscDetails() {
        SoapObject request = new SoapObject ( WebServicePatterns.NAMESPACE, "nsk_cheyutha_Ifsc" );

        PropertyInfo pi1 = new PropertyInfo ();
        pi1.setName ( "arg0" );
        pi1.setValue ( (ifscno.getText ().toString ()).toUpperCase () );
        pi1.setType ( String.class );
        request.addProperty ( pi1 );

        PropertyInfo pi5 = new PropertyInfo ();
        pi5.setName ( "arg1" );
        pi5.setValue ( app_version );
        pi5.setType ( String.class );
        request.addProperty ( pi5 );

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope ( SoapEnvelope.VER11 );
        envelope.setOutputSoapObject ( request );

        // The timeout is 3 * 60000 ms, that is 180000 ms or three minutes.
        HttpTransportSE androidHttpTransport = new HttpTransportSE ( WebServicePatterns.URL, 3 * 60000 );
        try {
            androidHttpTransport.call ( "http://welfare.example/nsk_cheyutha_Ifsc", envelope );
            // If the call or the cast fails, response_ifsc stays null from the click handler;
            // onPostExecute then throws on it, which leads to its catch and the server-error
            // toast.
            response_ifsc = (SoapPrimitive) envelope.getResponse ();

            Log.d ( "devtag", "  ifscicicicici " + response_ifsc );

        } catch ( Exception e ) {
            e.printStackTrace ();

            Log.i ( "","----------------"+e );
        }
    }

    @Override
    protected void onActivityResult ( int requestCode, int resultCode, Intent data ) {
        // Only the camera request started from pb_img is handled; other request codes are ignored.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                // The thumbnail bitmap is read from the "data" extra of the result intent.
                bitmap_pbimg = (Bitmap) data.getExtras().get("data");
                // The watermark text is empty and placed at X 0.0 and Y 0.9 as fractions of the
                // image size, with alpha 150 out of 255, size 10, black text on white.
                WatermarkText watermarkText = new WatermarkText("").setPositionX(0.0)
                        .setPositionY(0.9)
                        .setTextAlpha(150).setTextSize(10).setTextColor(Color.BLACK)
                        .setBackgroundColor(Color.WHITE);
                // The first builder puts a watermarked copy into pb_img; the second builds the
                // same image again so the bitmap can be kept in bmp_pbph.
                WatermarkBuilder
                        .create(this, bitmap_pbimg)
                        .loadWatermarkText(watermarkText)
                        .setTileMode(false)
                        .getWatermark().setToImageView(pb_img);
                bmp_pbph = WatermarkBuilder
                        .create(this, bitmap_pbimg)
                        .loadWatermarkText(watermarkText)
                        .setTileMode(false)
                        .getWatermark().getOutputImage();

                pb_img.setImageBitmap ( bmp_pbph );
                // Called for its side effect: it stores the Base64 text in img_encodepb for arg7,
                // and its return value is not used.
                getEncoded64ImageStringFromBitmappb ( bmp_pbph );


            } else if (resultCode == RESULT_CANCELED) {
                // After a cancel, bmp_pbph keeps any earlier photo, which still satisfies
                // validateFields.
                Toast.makeText(this, "Cancelled image capture", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Builds one request with 52 positional string properties, arg0 to arg51; the service matches
     * them by name, so their order and numbering must stay in step with it. It runs on the worker
     * thread of backgroundYsrChtData.
     */
    private void ysrChut() {
        SoapObject request = new SoapObject ( WebServicePatterns.NAMESPACE, "nsk_ysr_cheyutha" );

        PropertyInfo pi = new PropertyInfo ();
        pi.setName ( "arg0" );
        pi.setValue ( GlobalDeclarations.s_mno );
        pi.setType ( String.class );
        request.addProperty ( pi );

        PropertyInfo pi1= new PropertyInfo ();
        pi1.setName ( "arg1" );
        // The beneficiary and spouse values in arg1 and arg2 and the caste value in arg3 are read
        // from static fields in GlobalDeclarations, not from this screen's views.
        pi1.setValue ( GlobalDeclarations.ysrceth_benaad);
        pi1.setType ( String.class );
        request.addProperty ( pi1 );

        PropertyInfo pi2 = new PropertyInfo ();
        pi2.setName ( "arg2" );
        pi2.setValue ( GlobalDeclarations.ysrceth_spoaad);
        pi2.setType ( String.class );
        request.addProperty ( pi2 );

        PropertyInfo pi3 = new PropertyInfo ();
        pi3.setName ( "arg3" );
        pi3.setValue ( GlobalDeclarations.ysrceth_cast );
        pi3.setType ( String.class );
        request.addProperty ( pi3 );

        PropertyInfo pi4 = new PropertyInfo ();
        pi4.setName ( "arg4" );
        pi4.setValue ( b_mn.getText ().toString () );
        pi4.setType ( String.class );
        request.addProperty ( pi4 );

        PropertyInfo pi5 = new PropertyInfo ();
        pi5.setName ( "arg5" );
        pi5.setValue ( accno.getText ().toString () );
        pi5.setType ( String.class );
        request.addProperty ( pi5 );

        PropertyInfo pi6 = new PropertyInfo ();
        pi6.setName ( "arg6" );
        pi6.setValue ( ifscno.getText ().toString () );
        pi6.setType ( String.class );
        request.addProperty ( pi6 );

        PropertyInfo pi7 = new PropertyInfo ();
        pi7.setName ( "arg7" );
        pi7.setValue ( img_encodepb );
        pi7.setType ( String.class );
        request.addProperty ( pi7 );

        PropertyInfo pi8 = new PropertyInfo ();
        pi8.setName ( "arg8" );
        pi8.setValue ( street.getText ().toString () );
        pi8.setType ( String.class );
        request.addProperty ( pi8 );

        PropertyInfo pi9 = new PropertyInfo ();
        pi9.setName ( "arg9" );
        pi9.setValue ( dno.getText ().toString () );
        pi9.setType ( String.class );
        request.addProperty ( pi9 );

// device details
        PropertyInfo pi10 = new PropertyInfo ();
        pi10.setName ( "arg10" );
        // Device details are joined with two spaces, for example model, then manufacturer, then
        // the Android ID.
        pi10.setValue ( DeviceModel + "  " + DeviceName + "  " + Device_id );
        pi10.setType ( String.class );
        request.addProperty ( pi10 );

        PropertyInfo pi11 = new PropertyInfo ();
        pi11.setName ( "arg11" );
        pi11.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getRes_id () );
        pi11.setType ( String.class );
        request.addProperty ( pi11 );

        PropertyInfo pi12 = new PropertyInfo ();
        pi12.setName ( "arg12" );
        pi12.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getAdhaar_name () );
        pi12.setType ( String.class );
        request.addProperty ( pi12 );

        PropertyInfo pi13 = new PropertyInfo ();
        pi13.setName ( "arg13" );
        pi13.setValue (GlobalDeclarations.cast_user);
        pi13.setType ( String.class );
        request.addProperty ( pi13 );

        PropertyInfo pi14 = new PropertyInfo ();
        pi14.setName ( "arg14" );
        pi14.setValue ( GlobalDeclarations.castsub_user );
        pi14.setType ( String.class );
        request.addProperty ( pi14 );

        PropertyInfo pi15 = new PropertyInfo ();
        pi15.setName ( "arg15" );
        pi15.setValue ( gpcode );
        pi15.setType ( String.class );
        request.addProperty ( pi15 );

        // Answers go out in pairs of flag and detail: arg16/17 for q1, arg18/19 for q2, arg20/21
        // for q3, arg24/25 for q5 and arg26/27 for q6, with the land values in arg22 and arg23
        // between them.
        PropertyInfo pi16 = new PropertyInfo ();
        pi16.setName ( "arg16" );
        pi16.setValue ( q1v );
        pi16.setType ( String.class );
        request.addProperty ( pi16 );

        PropertyInfo pi17 = new PropertyInfo ();
        pi17.setName ( "arg17" );
        pi17.setValue ( q1e.getText().toString() );
        pi17.setType ( String.class );
        request.addProperty ( pi17 );

        // 2
        PropertyInfo pi18 = new PropertyInfo ();
        pi18.setName ( "arg18" );
        pi18.setValue ( q2v);
        pi18.setType ( String.class );
        request.addProperty ( pi18 );

        PropertyInfo pi19 = new PropertyInfo ();
        pi19.setName ( "arg19" );
        pi19.setValue ( q2e.getText().toString() );
        pi19.setType ( String.class );
        request.addProperty ( pi19 );
        // 3
        PropertyInfo pi20 = new PropertyInfo ();
        pi20.setName ( "arg20" );
        pi20.setValue ( q3v);
        pi20.setType ( String.class );
        request.addProperty ( pi20 );

        PropertyInfo pi21 = new PropertyInfo ();
        pi21.setName ( "arg21" );
        pi21.setValue ( q3e.getText().toString() );
        pi21.setType ( String.class );
        request.addProperty ( pi21 );
        PropertyInfo pi22 = new PropertyInfo ();
        pi22.setName ( "arg22" );
        pi22.setValue ( drl.getText().toString() );
        pi22.setType ( String.class );
        request.addProperty ( pi22 );

        PropertyInfo pi23 = new PropertyInfo ();
        pi23.setName ( "arg23" );
        pi23.setValue ( wtl.getText().toString() );
        pi23.setType ( String.class );
        request.addProperty ( pi23 );
        //5
        PropertyInfo pi24 = new PropertyInfo ();
        pi24.setName ( "arg24" );
        pi24.setValue(q5v);
        pi24.setType ( String.class );
        request.addProperty ( pi24 );

        PropertyInfo pi25 = new PropertyInfo ();
        pi25.setName ( "arg25" );
        pi25.setValue ( q5e.getText().toString() );
        pi25.setType ( String.class );
        request.addProperty ( pi25 );
        //6
        PropertyInfo pi26 = new PropertyInfo ();
        pi26.setName ( "arg26" );
        pi26.setValue(q6v);
        pi26.setType ( String.class );
        request.addProperty ( pi26 );

        PropertyInfo pi27 = new PropertyInfo ();
        pi27.setName ( "arg27" );
        pi27.setValue ( q6e.getText().toString() );
        pi27.setType ( String.class );
        request.addProperty ( pi27 );

        // arg28 and arg29 carry the two income fields exactly as typed; their format is not
        // checked.
        PropertyInfo pi28 = new PropertyInfo ();
        pi28.setName ( "arg28" );
        pi28.setValue ( incme.getText().toString() );
        pi28.setType ( String.class );
        request.addProperty ( pi28 );

        PropertyInfo pi29 = new PropertyInfo ();
        pi29.setName ( "arg29" );
        pi29.setValue ( incti.getText().toString() );
        pi29.setType ( String.class );
        request.addProperty ( pi29 );
        //  family details
        PropertyInfo pi30 = new PropertyInfo ();
        pi30.setName ( "arg30" );
        pi30.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getFamly_head_name () );
        pi30.setType ( String.class );
        request.addProperty ( pi30 );
        PropertyInfo pi31 = new PropertyInfo ();
        pi31.setName ( "arg31" );
        pi31.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getDob ()) ;
        pi31.setType ( String.class );
        request.addProperty ( pi31 );
        PropertyInfo pi32 = new PropertyInfo ();
        pi32.setName ( "arg32" );
        pi32.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getGov_e () );
        pi32.setType ( String.class );
        request.addProperty ( pi32 );

        PropertyInfo pi33 = new PropertyInfo ();
        pi33.setName ( "arg33" );
        pi33.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getGov_v () );
        pi33.setType ( String.class );
        request.addProperty ( pi33 );

        PropertyInfo pi34 = new PropertyInfo ();
        pi34.setName ( "arg34" );
        pi34.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getForwhe_e () );
        pi34.setType ( String.class );
        request.addProperty ( pi34 );

        PropertyInfo pi35 = new PropertyInfo ();
        pi35.setName ( "arg35" );
        pi35.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getForwhe_v () );
        pi35.setType ( String.class );
        request.addProperty ( pi35 );
        PropertyInfo pi36 = new PropertyInfo ();
        pi36.setName ( "arg36" );
        pi36.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getIncom_e () );
        pi36.setType ( String.class );
        request.addProperty ( pi36 );

        PropertyInfo pi37 = new PropertyInfo ();
        pi37.setName ( "arg37" );
        pi37.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getIncom_v () );
        pi37.setType ( String.class );
        request.addProperty ( pi37 );

        PropertyInfo pi38 = new PropertyInfo ();
        pi38.setName ( "arg38" );
        pi38.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getEle_e () );
        pi38.setType ( String.class );
        request.addProperty ( pi38 );

        PropertyInfo pi39 = new PropertyInfo ();
        pi39.setName ( "arg39" );
        pi39.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getEle_v () );
        pi39.setType ( String.class );
        request.addProperty ( pi39 );
        PropertyInfo pi40 = new PropertyInfo ();
        pi40.setName ( "arg40" );
        pi40.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getPen_e () );
        pi40.setType ( String.class );
        request.addProperty ( pi40 );

        PropertyInfo pi41 = new PropertyInfo ();
        pi41.setName ( "arg41" );
        pi41.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getPen_v () );
        pi41.setType ( String.class );
        request.addProperty ( pi41 );
        PropertyInfo pi42 = new PropertyInfo ();
        pi42.setName ( "arg42" );
        pi42.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getHouse_hold_id ()  );
        pi42.setType ( String.class );
        request.addProperty ( pi42 );

        PropertyInfo pi43 = new PropertyInfo ();
        pi43.setName ( "arg43" );
        pi43.setValue ( GlobalNames.family_xmlresponce.get ( 0 ).getSpouse_res_id ()  );
        pi43.setType ( String.class );
        request.addProperty ( pi43 );
        PropertyInfo pi44 = new PropertyInfo ();
        pi44.setName ( "arg44" );
        pi44.setValue ( GlobalDeclarations.cast_local );
        pi44.setType ( String.class );
        request.addProperty ( pi44 );

        PropertyInfo pi45 = new PropertyInfo ();
        pi45.setName ( "arg45" );
        pi45.setValue ( GlobalDeclarations.cast_sta );
        pi45.setType ( String.class );
        request.addProperty ( pi45 );

        // arg46 and arg47 are constant strings written into the request.
        PropertyInfo pi46 = new PropertyInfo ();
        pi46.setName ( "arg46" );
        pi46.setValue ( "YOUR_SERVICE_USER" );
        pi46.setType ( String.class );
        request.addProperty ( pi46 );

        PropertyInfo pi47 = new PropertyInfo ();
        pi47.setName ( "arg47" );
        pi47.setValue ( "YOUR_SERVICE_PASSWORD" );
        pi47.setType ( String.class );
        request.addProperty ( pi47 );

        PropertyInfo pi48 = new PropertyInfo ();
        pi48.setName ( "arg48" );
        pi48.setValue ( app_version );
        pi48.setType ( String.class );
        request.addProperty ( pi48 );

        // arg49 is the gender stored in the record, and arg50 is the spinner choice, which is
        // empty when position 0 is selected.
        PropertyInfo pi49 = new PropertyInfo ();
        pi49.setName ( "arg49" );
        pi49.setValue ( GlobalNames.family_xmlresponce.get ( 0 ) .getAgender ().toString() );
        pi49.setType ( String.class );
        request.addProperty ( pi49 );

        PropertyInfo pi50 = new PropertyInfo ();
        pi50.setName ( "arg50" );
        pi50.setValue ( gender_val );
        pi50.setType ( String.class );
        request.addProperty ( pi50 );

        PropertyInfo pi51 = new PropertyInfo ();
        pi51.setName ( "arg51" );
        pi51.setValue ( GlobalDeclarations.ysrceth_penele);
        pi51.setType ( String.class );
        request.addProperty ( pi51 );


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope ( SoapEnvelope.VER11 );
        envelope.setOutputSoapObject ( request );

        // The same three-minute timeout as the IFSC lookup.
        HttpTransportSE androidHttpTransport = new HttpTransportSE ( WebServicePatterns.URL, 3 * 60000 );
        try {
            androidHttpTransport.call ( "http://welfare.example/nsk_ysr_cheyutha", envelope );
            response = (SoapPrimitive) envelope.getResponse ();

            // Parsing happens only after the call succeeds; if the call, the cast or the parse
            // throws, the catch only logs it and onPostExecute finds the result list that was
            // cleared on click.
            XMLParser.cheDataIns ( response.toString() );

            Log.d ( "devtag", "user  castststt " + response );

        } catch ( Exception e ) {
            e.printStackTrace ();

            Log.i ( "","----------------"+e );
        }
    }

    /**
     * Compresses to JPEG at quality 100 and encodes with Base64.DEFAULT, which breaks the output
     * into lines; the result is stored in img_encodepb and also returned.
     */
    public String getEncoded64ImageStringFromBitmappb(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteFormat = stream.toByteArray();
        // Get the Base64 string
        img_encodepb = Base64.encodeToString(byteFormat, Base64.DEFAULT);

        return img_encodepb;

    }

    /**
     * Same encoding as the passbook version, but it writes img_encodegen.
     */
    public String getEncoded64ImageStringFromBitmapGen(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteFormat = stream.toByteArray();
        // Get the Base64 string
        img_encodegen = Base64.encodeToString(byteFormat, Base64.DEFAULT);

        return img_encodegen;

    }
    /**
     * Same encoding again, this time writing img_encodedob.
     */
    public String getEncoded64ImageStringFromBitmapDob(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteFormat = stream.toByteArray();
        // Get the Base64 string
        img_encodedob = Base64.encodeToString(byteFormat, Base64.DEFAULT);

        return img_encodedob;

    }

    /**
     * Fields are checked in a fixed order and the first empty one wins, so the user sees one error
     * at a time: account, confirmation, IFSC, GP/Ward, income, street, door number, dry land, wet
     * land, mobile, and finally the passbook photo.
     */
    private boolean validateFields() {
        if (accno.getText().toString().trim().length() == 0) {
            setFocus(accno, "enter bank account number");
            return false;
        }
        else if (raccno.getText().toString().trim().length() == 0) {
            setFocus(raccno, "re-enter bank account number");
            return false;
        }

        else if (ifscno.getText().toString().trim().length() == 0) {
            setFocus(ifscno, "enter ifsc code");
            return false;
        }

        else if (gp_sp.getSelectedItemPosition()==0 ) {
            errorSpinner(gp_sp, "Select GP/Ward");
            return false;
        }
        else if (incme.getText().toString().trim().length() == 0) {
            setFocus(incme, "enter annual  income");
            return false;
        }
        else if (street.getText().toString().trim().length() == 0) {
            setFocus(street, "enter street name");
            return false;
        }
        else if (dno.getText().toString().trim().length() == 0) {
            setFocus(dno, "enter door no");
            return false;
        }
        else if (drl.getText().toString().trim().length() == 0) {
            setFocus(drl, "enter dryland");
            return false;
        }
        else if (wtl.getText().toString().trim().length() == 0) {
            setFocus(wtl, "enter wetland");
            return false;
        }
        else if (b_mn.getText().toString().trim().length() == 0) {
            setFocus(b_mn, "enter mobile number");
            return false;
        }

else if (bmp_pbph==null) {
            Toast.makeText ( this, "Upload bank passbook", Toast.LENGTH_SHORT ).show ();
            return false;
        }
        return true;
    }


    /**
     * Only checks that some text is present; the code's length and format are left for the server
     * to judge.
     */
    private boolean validateFieldsIfsc() {
        if (ifscno.getText().toString().trim().length() == 0) {
            setFocus(ifscno, "enter ifsc number");
            return false;
        }
        return true;
    }

    /**
     * The message is placed inside a red font tag and rendered as HTML, so any markup in the text
     * would be interpreted.
     */
    private void setFocus(EditText editText, String error) {
        editText.requestFocus();
        editText.setError(Html.fromHtml("<font color='red'>" + error + "</font>"));
    }

    /**
     * Only the selected row's text view is changed, to show the message in red; the adapter's item
     * stays the same, and this cast works only when the selected view is a TextView, as the
     * simple_spinner_item layout used here provides.
     */
    protected void errorSpinner ( Spinner editText, String error ) {
        TextView errorText = ( TextView ) editText.getSelectedView ();
        errorText.setError ( "" );
        errorText.setTextColor ( Color.RED );//just to highlight that this is an error
        errorText.setText ( error );

    }

    public void checkVersion() {
        try {
            // Reads versionName from the installed package; if the lookup fails, app_version keeps
            // its previous value, which is null on the first call.
            app_version = getPackageManager ().getPackageInfo (getPackageName (), 0).versionName;
            Log.d ( "devtag","apapapapap vvvv  " +app_version  );
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace ();
        }
    }


    /**
     * Runs ysrChut off the UI thread and reports its result on the UI thread through the shared
     * GlobalNames.chein_xmlresponce list.
     */
    class backgroundYsrChtData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show ( YsrCheyuthaActivity.this, "",
                    "please wait  ..." );
            dialog.setCancelable ( false );
            dialog.show ();
            super.onPreExecute ();
        }
        @Override
        protected Void doInBackground(Void... params) {
            ysrChut();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try {
                // An empty list means nothing was parsed, for example after a network failure, and
                // is reported as a server error.
                if (GlobalNames.chein_xmlresponce.isEmpty ()) {
                    Toast.makeText ( YsrCheyuthaActivity.this, getResources().getString(R.string.server_errorrr),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // A status of "success" (any case) shows the server's description in a dialog
                    // that cannot be cancelled; OK opens DashboardActivity with
                    // FLAG_ACTIVITY_CLEAR_TOP.
                    if (GlobalNames.chein_xmlresponce.get ( 0 ).getSta ().equalsIgnoreCase ( "success" )) {
                        final AlertDialog dialog = new AlertDialog.Builder ( YsrCheyuthaActivity.this ).create ();
                        dialog.setTitle ( "Status" );
                        dialog.setCancelable ( false );
                        dialog.setMessage ( GlobalNames.chein_xmlresponce.get ( 0 ).getDes () );
                        dialog.setButton( DialogInterface.BUTTON_POSITIVE,
                                "OK", new DialogInterface.OnClickListener () {
                                    @Override
                                    public void onClick ( DialogInterface dialogInterface, int i ) {
                                        dialog.cancel ();
                                        Intent intent = new Intent ( YsrCheyuthaActivity.this, DashboardActivity.class );
                                        intent.setFlags ( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                                        startActivity ( intent );
                                    }
                                } );
                        dialog.show ();

                    }

                    else {
                        // Any other status shows the server's description in a plain alert, and
                        // the form stays on screen for correction.
                        Utils.showAlert ( YsrCheyuthaActivity.this, "Status", GlobalNames.chein_xmlresponce.get ( 0 ).getDes (), false );

                    }
                }

                // The progress dialog is dismissed in both the normal and the error path, after
                // any result dialog has been created.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                Toast.makeText(YsrCheyuthaActivity.this, getResources().getString(R.string.server_errorrr),
                        Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Looks up the entered IFSC in the background; the reply text decides whether the passbook
     * section is shown.
     */
    class backgroundIfsc extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show ( YsrCheyuthaActivity.this, "",
                    "please wait  ..." );
            dialog.setCancelable ( false );
            dialog.show ();
            super.onPreExecute ();
        }
        @Override
        protected Void doInBackground(Void... params) {
            ifscDetails();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try {
                // An empty reply counts as a server error; a null reply throws here and ends in
                // the catch's toast instead.
                if (response_ifsc.toString().isEmpty ()) {
                    Toast.makeText ( YsrCheyuthaActivity.this, getResources().getString(R.string.server_errorrr),
                            Toast.LENGTH_LONG).show();
                } else {
                    // Only this exact message (any case) counts as a failed lookup: it is shown in
                    // ifsc_bname and bankpbook_dis is hidden.
                    if (response_ifsc.toString().equalsIgnoreCase ( "IFSC Code Doesn't Exist" )) {
                        ifsc_bname.setText ( response_ifsc.toString () );
                        bankpbook_dis.setVisibility ( View.GONE );

                    }
                    else{
                        // Any other reply is treated as the bank name, shown in ifsc_bname, and
                        // bankpbook_dis is made visible.
                        ifsc_bname.setText ( response_ifsc.toString () );
                        bankpbook_dis.setVisibility (View.VISIBLE );

                    }

                }

                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                Toast.makeText(YsrCheyuthaActivity.this, getResources().getString(R.string.server_errorrr),
                        Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }

}
