/*
 * Runs the sign-in screen. onCreate loads the shared preferences into GlobalDeclarations and, when
 * a number is already stored under "vmn", moves straight to DashboardActivity. Otherwise the
 * button checks that both text fields are filled and starts backgroundVolenter. That task shows a
 * blocking dialog and calls the nskVolunteerDetailsCheck SOAP operation off the main thread
 * through userRole. It then acts on the first record in GlobalNames.vol_xmlresponce: status Y
 * saves the number and opens the dashboard, and anything else shows the server's description.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class MainActivity extends Activity {
	Button submit;
	EditText m_num,o_num;
	TextView v_lab,otp_num;
	RelativeLayout pwd_lay;
	String vol_num;
	ProgressDialog dialog;
	/**
	 * Written by userRole on the background thread and read in onPostExecute. AsyncTask runs
	 * onPostExecute only after doInBackground returns, so the value is set before it is read.
	 */
	SoapPrimitive response;
	String DeviceId;
	String app_version;
	int PERMISSION_ALL = 1;
	String[] PERMISSIONS = {
			android.Manifest.permission.CAMERA,
			android.Manifest.permission.READ_EXTERNAL_STORAGE,
			android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
			android.Manifest.permission.LOCATION_HARDWARE,
			android.Manifest.permission.ACCESS_NETWORK_STATE
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		m_num = findViewById(R.id.mobile_num);
		o_num = findViewById(R.id.otp_num);
		submit = findViewById(R.id.v_sub);
		otp_num = findViewById(R.id.vo_num);
		pwd_lay = findViewById(R.id.pwd_lab);
		v_lab = findViewById(R.id.ver_n);
		DeviceId = Settings.Secure.getString(MainActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
		GlobalDeclarations.preferences = getSharedPreferences(GlobalDeclarations.PREFS_NAME_APV, MODE_PRIVATE);
		GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
		// An empty default means no number has been saved yet; a stored value skips this screen
		// below.
		GlobalDeclarations.s_mno = GlobalDeclarations.preferences.getString("vmn", "");
		checkVersion();
		v_lab.setText(app_version);
		hasPermissions(this,PERMISSIONS);
		// Requests the whole array when any single permission is missing. requestPermissions
		// returns at once, so the rest of onCreate runs without waiting for the user's answer.
		if(!hasPermissions(this,PERMISSIONS)){
			ActivityCompat.requestPermissions(this,PERMISSIONS,PERMISSION_ALL);
		}
		Log.d("apvol","vvvvvvv "+GlobalDeclarations.s_mno);
		if (!GlobalDeclarations.s_mno.equals("") ) {
			startActivity(new Intent(MainActivity.this, DashboardActivity.class));
			// finish() does not end onCreate, so the click listener below is still attached while
			// the activity closes.
			finish();
		}
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(validateFields()){
					new backgroundVolenter().execute();
				}
			}
		});
	}

	/**
	 * Returns true without checking anything below API 23, or when context or permissions is null.
	 * Otherwise it returns false at the first permission not granted, so it returns true only when
	 * every listed permission is granted.
	 */
	public static boolean hasPermissions(Context context, String... permissions) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
			for (String permission : permissions) {
				if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Runs on the background thread. Sends the two field texts untrimmed as arg0 and arg1 and the
	 * device's ANDROID_ID as arg2, then hands the returned text to XMLParser.volDetails.
	 */
	private void userRole() {
		SoapObject soapObject;
		soapObject = new SoapObject(WebServicePatterns.NAMESPACE,"nskVolunteerDetailsCheck");
		PropertyInfo unameprop = new PropertyInfo();
		unameprop.setName("arg0");
		unameprop.setValue(m_num.getText().toString());
		unameprop.setType(String.class);
		soapObject.addProperty(unameprop);
		unameprop = new PropertyInfo();
		unameprop.setName("arg1");
		unameprop.setValue(o_num.getText().toString());
		unameprop.setType(String.class);
		soapObject.addProperty(unameprop);
		unameprop = new PropertyInfo();
		unameprop.setName("arg2");
		unameprop.setValue(DeviceId);
		unameprop.setType(String.class);
		soapObject.addProperty(unameprop);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.setOutputSoapObject(soapObject);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(WebServicePatterns.URL);
		try {
			// On any failure response and the parsed list are cleared, so onPostExecute shows the
			// server error rather than an older result.
			androidHttpTransport.call("http://cheyutha.cfss/nskVolunteerDetailsCheck", envelope);
			response = (SoapPrimitive) envelope.getResponse();
			XMLParser.volDetails(response.toString());
			Log.d("apvol","user   "+response);
		}catch (Exception e){
			e.printStackTrace();
			Log.i("apvol","----------------"+e);
			response = null;
			GlobalNames.vol_xmlresponce.clear();
		}
	}

	/**
	 * Requires exactly twelve digits first and only then runs the Verhoeff checksum, so "12345"
	 * returns false without calling validateVerhoeff.
	 */
	public static boolean validateAadharNumber(String aadharNumber){
		Pattern aadharPattern = Pattern.compile("\\d{12}");
		boolean isValidAadhar = aadharPattern.matcher(aadharNumber).matches();
		if(isValidAadhar){
			isValidAadhar = validateVerhoeff.validateVerhoeff(aadharNumber);
		}
		return isValidAadhar;
	}

	/**
	 * Checks m_num before o_num and stops at the first empty one, so only that field gets the
	 * error. Whitespace-only input counts as empty because of trim.
	 */
	private boolean validateFields() {
		if (m_num.getText().toString().trim().length() == 0) {
			setFocus(m_num, "enter aadhar number");
			return false;
		} else if (o_num.getText().toString().trim().length() == 0) {
			setFocus(o_num, "enter dob(ddmmyy)");
			return false;
		}
		return true;
	}

	private void setFocus(EditText editText, String errorMessage) {
		editText.requestFocus();
		// The message is wrapped in a red font tag and passed through Html.fromHtml so the error
		// text shows in red.
		editText.setError(Html.fromHtml("<font color='red'>" + errorMessage + "</font>"));
	}

	//Background  vol details
	class backgroundVolenter extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			// The dialog cannot be cancelled while the request runs; both paths of onPostExecute
			// dismiss it.
			dialog = ProgressDialog.show(MainActivity.this, "", "please wait  ...");
			dialog.setCancelable(false);
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			userRole();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (GlobalNames.vol_xmlresponce.isEmpty()) {
					// When the call failed, userRole set response to null, so toString throws here
					// and the catch shows the server error toast instead.
					Utils.showAlert(MainActivity.this,"Status", response.toString(),false);
				} else {
					if (GlobalNames.vol_xmlresponce.get(0).getVstatus().equalsIgnoreCase("Y")){
						// Stores the m_num text as entered; onCreate finds it under "vmn" on the
						// next launch and skips this screen. commit writes synchronously before
						// the dashboard starts.
						GlobalDeclarations.editor.putString("vmn", m_num.getText().toString());
						GlobalDeclarations.editor.commit();
						MainActivity.this.startActivity(new Intent(MainActivity.this, DashboardActivity.class));
						finish();
					} else {
						Utils.showAlert(MainActivity.this,"Status",  GlobalNames.vol_xmlresponce.get(0).getVdes(),false);
					}
				}
				dialog.dismiss();
			}catch (Exception e){
				e.printStackTrace();
				dialog.dismiss();
				Toast.makeText(MainActivity.this, getResources().getString(R.string.server_errorrr), Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(result);
		}
	}
	public  void  checkVersion() {
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			// If the package lookup fails, app_version stays null.
			app_version = pInfo.versionName;
			Log.d("apvol", "apapapapap vvvv  "+app_version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The lifecycle overrides from here on only log the event after calling the superclass.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		Log.d("apvol", "  onPause ");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d("apvol", "  onRestart ");
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.d("apvol", "  onStart ");
	}
	@Override
	protected void onStop() {
		super.onStop();
		Log.d("apvol", "  onStop ");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("apvol", "  onResume ");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("apvol", "  onDestroy ");
	}
}
