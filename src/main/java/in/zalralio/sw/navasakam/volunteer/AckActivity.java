/*
 * Lets a user pick a date and fetches that date's records from a SOAP service into a list.
 * onCreate reads the stored mobile number into GlobalDeclarations.s_mno and takes the device's
 * ANDROID_ID; both the date field and the calendar icon open a date picker that writes the chosen
 * day as text. Submit checks that the text is not blank, clears the shared
 * GlobalNames.ack_xmlresponce list and starts backgroundVolenterAck. Its background step runs
 * ackData, and its UI step reads that list: when the list is empty it shows the reply text in an
 * alert, otherwise it binds the rows through AckAdapater.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.Calendar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AckActivity extends Activity {
    ListView listview;
    ProgressDialog dialog;
    /**
     * Scratch values for the picker's starting date. Each click refills them from
     * Calendar.getInstance(), so the picker opens on today's date rather than on the last chosen
     * one.
     */
    int mYear;
    int mMonth;
    int mDay;
    EditText date;
    Button submit;
    ImageView calendr;
    String DeviceId;
    AckAdapater adapter;
    /**
     * Last SOAP reply. ackData writes it on the background thread and onPostExecute reads it on
     * the UI thread; it is null after a failed call.
     */
    SoapPrimitive response;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ack);
        listview=findViewById(R.id.ack_listView);
        date=findViewById(R.id.select_date);
        submit=findViewById(R.id.date_select);
        calendr=findViewById(R.id.cal);
        DeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        GlobalDeclarations.preferences = getSharedPreferences(GlobalDeclarations.PREFS_NAME_APV, MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        // A missing preference gives an empty string, which ackData then sends as arg0.
        GlobalDeclarations.s_mno = GlobalDeclarations.preferences.getString("vmn", "");

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(AckActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            // The picker's month is zero-based, hence the +1: picking day 5 in
                            // month index 2 of year Y writes 5/3/Y, with no zero padding.
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Display Selected date in textbox
                                date.setText(dayOfMonth + "/"
                                        + (monthOfYear + 1) + "/" + year);

                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });
        calendr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(AckActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Display Selected date in textbox
                                date.setText(dayOfMonth + "/"
                                        + (monthOfYear + 1) + "/" + year);

                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if( validateFields())
              {
                  // Cleared before the task starts, so the empty check in onPostExecute reflects
                  // only this reply and not rows left from an earlier date.
                  GlobalNames.ack_xmlresponce.clear();
                  new backgroundVolenterAck().execute();
              }
            }
        });
    }
    /**
     * Wraps ackData so the network call runs off the UI thread, with a non-cancelable progress
     * dialog covering the wait.
     */
    class backgroundVolenterAck extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(AckActivity.this, "", "please wait  ...");
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ackData();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // An empty list is treated as no records: the reply text is shown and the adapter
                // is removed, so rows from a previous date disappear. After a failed call response
                // is null, so toString throws and control lands in the catch below.
                if (GlobalNames.ack_xmlresponce.isEmpty()) {
                    Utils.showAlert(AckActivity.this, "Status", response.toString(), false);
                    listview.setAdapter(null);

                } else {
                    adapter=new AckAdapater(AckActivity.this,GlobalNames.ack_xmlresponce);
                    listview.setAdapter(adapter);
                }


                dialog.dismiss();
            } catch (Exception e) {
                // This path also dismisses the dialog, so a failure does not leave the
                // non-cancelable spinner up, and it shows the generic server error toast.
                e.printStackTrace();
                dialog.dismiss();
                Toast.makeText(AckActivity.this, getResources().getString(R.string.server_errorrr), Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }


    }
    /**
     * Builds a volunteerDetails request with three string arguments in order: arg0 is the stored
     * mobile number, arg1 the date text as shown (for example 5/3/Y), and arg2 the ANDROID_ID. It
     * runs on the background thread and reads the date field at that moment.
     */
    private void ackData() {

        SoapObject request = new SoapObject(WebServicePatterns.NAMESPACE_H, "volunteerDetails");

        PropertyInfo sb = new PropertyInfo();
        sb.setName("arg0");
        sb.setValue(GlobalDeclarations.s_mno);
        sb.setType(String.class);
        request.addProperty(sb);

        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("arg1");
        pi1.setValue(date.getText().toString());
        pi1.setType(String.class);
        request.addProperty(pi1);

        PropertyInfo sb1 = new PropertyInfo();
        sb1.setName("arg2");
        sb1.setValue(DeviceId);
        sb1.setType(String.class);
        request.addProperty(sb1);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(WebServicePatterns.URL_H);

        try {
            androidHttpTransport.call("http://service.example/volunteerDetails", envelope);
            // A reply that is not a SoapPrimitive fails this cast and takes the same catch path as
            // a network error.
            response = (SoapPrimitive) envelope.getResponse();
            // A failure clears response, so onPostExecute shows the server error rather than an
            // earlier reply.
            XMLParser.ack_s(response.toString());
            Log.d("VolApp", "user  ack " + response);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("", "----------------" + e);
            response = null;
        }
    }
    /**
     * Only the date is checked, and trim makes a field holding just spaces count as empty.
     */
    private boolean validateFields() {
        if (date.getText().toString().trim().length() == 0) {
            setFocus(date, "enter date");
            return false;
        }

        return true;
    }

    /**
     * Moves focus to the field and shows the message as its error, wrapped in a red font tag
     * through Html.fromHtml.
     */
    private void setFocus(EditText editText, String string) {
        editText.requestFocus();
        editText.setError(Html.fromHtml("<font color='red'>" + string + "</font>"));
    }
}
