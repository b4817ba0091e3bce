/*
 * Collects an applicant's Aadhaar number, an optional spouse/HOF Aadhaar number, a caste category,
 * a sub-caste and a caste certificate number, then checks them through SOAP calls run on
 * AsyncTasks. Choosing a caste sets cast_val and reloads the sub-caste spinner. Submit first
 * validates the fields. Reserved categories then run a caste lookup followed by a family lookup,
 * while OC categories run only the family lookup. The nested task classes each read a static list
 * in GlobalNames that XMLParser fills from the reply, and then either start YsrCheyuthaActivity or
 * show the raw reply. The cast_step field carries progress between submits, and results are passed
 * on through GlobalDeclarations static fields.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * State lives in instance fields written by UI listeners and read by the SOAP methods on worker
 * threads, plus static fields in GlobalDeclarations and GlobalNames.
 */
public class YsrChtaEleActivity extends Activity {
	Spinner sp_cast,sp_scast;
	EditText ben_aad,spou_aad,cast_no;  
	ProgressDialog dialog,dialog_cast,dialog_familyde,dialog_subcast;
	/**
	 * Raw replies are kept in fields so each task's onPostExecute can show the server text when
	 * the parsed list comes back empty.
	 */
	SoapPrimitive response,response_cast,response_familyde,response_subcast;
	Button ele_sub;
	RadioGroup penele_rg;
	RadioButton penele_rb;
	RelativeLayout spouhod_dis,ccno_dis;
	/**
	 * cast_val stays null until a caste at positions 1 to 13 is picked. subcastcode is set to "0"
	 * for categories without a certificate and is otherwise taken from the sub-caste spinner.
	 * penele_status is null until a radio button is checked.
	 */
	String cast_val,subcastcode,penele_status,app_version;
	/**
	 * 0 means the next reserved-category submit runs the caste lookup; 1 means the caste step
	 * already succeeded and the family lookup runs next.
	 */
	int cast_step=0;

	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard closed when the screen opens, until the user taps a field.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_ysr_chta_ele);
		
		ben_aad = findViewById(R.id.aadh_appli_v);
		spou_aad = findViewById(R.id.spouhob_v);
		cast_no = findViewById(R.id.castn_v);
		
		sp_cast = findViewById(R.id.sp_castt); //cast
		sp_scast = findViewById(R.id.sp_scastt); //sub cast
		
		ccno_dis = findViewById(R.id.castcerno_lab);
		
		spouhod_dis = findViewById(R.id.lay_spohod);
		
		penele_rg = findViewById(R.id.penele_yn);
		
		ele_sub = findViewById(R.id.sub_ele);
		
		// app_version is still null at this point, because checkVersion only runs a few lines
		// below.
		Log.d("AppDebug", "onononon "+app_version);
		
		// The mobile number comes from private preferences under key "vmn" and is empty if never
		// saved. It is sent as the mobile argument of the caste and family calls.
		GlobalDeclarations.preferences = getSharedPreferences(GlobalDeclarations.PREFS_NAME_APV, MODE_PRIVATE);
		GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
		GlobalDeclarations.s_mno = GlobalDeclarations.preferences.getString("vmn", "");
		
		// Fills app_version, which castDetails and familyDetails send as arg5. onResume calls this
		// again.
		checkVersion();
		
		Log.d("AppDebug", "vovovo "+GlobalDeclarations.s_mno);
		
		penele_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The choice is read from the button's visible text, so any label other than "YES"
				// (ignoring case) counts as "NO".
				penele_rb =findViewById(checkedId);
				try{
					if(penele_rb.getText().toString().equalsIgnoreCase("YES")){
						penele_status="YES";
						// Clearing the spouse field means familyDetails sends an empty arg1 for
						// YES, and the same-UID check in validateFields cannot match an old spouse
						// value.
						spou_aad.setText("");
						spouhod_dis.setVisibility(View.GONE);
					}else{
						penele_status="NO";
						spouhod_dis.setVisibility(View.VISIBLE);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
		
		
		// Maps spinner positions to category codes: 1 to 7 (SC, ST, BCA to BCE) show the
		// certificate row, and 8 to 13 (OCM to OCS) hide it, clear the number and set subcastcode
		// to "0". For example, position 3 gives cast_val "BCA" with the certificate row visible.
		sp_cast.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				
				// Position 0 hides the certificate row but leaves cast_val at its previous value;
				// validateFields blocks submit while position 0 is selected.
				if(sp_cast.getSelectedItemPosition()==0){
					ccno_dis.setVisibility(View.GONE);
					cast_no.setText("");
					subcastcode="0";
				}	
				
				if(sp_cast.getSelectedItemPosition()==1){
					cast_val="SC";
					ccno_dis.setVisibility(View.VISIBLE);
				}
				
				if(sp_cast.getSelectedItemPosition()==2){
					cast_val="ST";
					ccno_dis.setVisibility(View.VISIBLE);
				}
				
				if(sp_cast.getSelectedItemPosition()==3){
					cast_val="BCA";
					ccno_dis.setVisibility(View.VISIBLE);
				}
				
				if(sp_cast.getSelectedItemPosition()==4){
					cast_val="BCB";
					ccno_dis.setVisibility(View.VISIBLE);
				}
				
				if(sp_cast.getSelectedItemPosition()==5){
					cast_val="BCC";
					ccno_dis.setVisibility(View.VISIBLE);
				}
				
				if(sp_cast.getSelectedItemPosition()==6){
					cast_val="BCD";
					ccno_dis.setVisibility(View.VISIBLE);
				}
				
				if(sp_cast.getSelectedItemPosition()==7){
					cast_val="BCE";
					ccno_dis.setVisibility(View.VISIBLE);
				}
				
				if(sp_cast.getSelectedItemPosition()==8){
					cast_val="OCM";
					ccno_dis.setVisibility(View.GONE);
					cast_no.setText("");
					subcastcode="0";
				}
				
				if(sp_cast.getSelectedItemPosition()==9){
					cast_val="OCB";
					ccno_dis.setVisibility(View.GONE);
					cast_no.setText("");
					subcastcode="0";
				}
				
				if(sp_cast.getSelectedItemPosition()==10){
					cast_val="OCC";
					ccno_dis.setVisibility(View.GONE);
					cast_no.setText("");
					subcastcode="0";
				}
				
				if(sp_cast.getSelectedItemPosition()==11){
					cast_val="OCJ";
					ccno_dis.setVisibility(View.GONE);
					cast_no.setText("");
					subcastcode="0";
				}
				
				if(sp_cast.getSelectedItemPosition()==12){
					cast_val="OCP";
					ccno_dis.setVisibility(View.GONE);
					cast_no.setText("");
					subcastcode="0";
				}
				
				if(sp_cast.getSelectedItemPosition()==13){
					cast_val="OCS";
					ccno_dis.setVisibility(View.GONE);
					cast_no.setText("");
					subcastcode="0";
				}
				
				// Every non-zero choice, OC categories included, fetches the sub-caste list for
				// the new cast_val on a background task.
				if(position!=0){
					new getSubCastDetails().execute();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		// Binds the spinner to the global sub-caste list as it stands now. getSubCastDetails
		// builds a new adapter over the same list after each fetch.
		ArrayAdapter<SubCastBean> subcast = new ArrayAdapter<SubCastBean>(YsrChtaEleActivity.this,android.R.layout.simple_spinner_item,GlobalNames.subcast_xmlresponce);
		subcast.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_scast.setAdapter(subcast);
	    sp_scast.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	        @Override
	        public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
	        	 // The position indexes the same GlobalNames list the adapter shows, so the
	        	 // selected bean's value becomes subcastcode.
	        	 SubCastBean items = GlobalNames.subcast_xmlresponce.get(position);
	        	 subcastcode=items.getValue();
	        	 Log.d("AppDebug", "ddddd"+subcastcode);
	        }
	        @Override
	        public void onNothingSelected(AdapterView<?> parent) {
	        }
	    });	

		
		ele_sub.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				Log.d("AppDebug", "vvvvvvvvvvvvv "+cast_val);
				
				// The chosen category is copied to GlobalDeclarations before any check, so it is
				// set even when validation then fails.
				GlobalDeclarations.cast_local=cast_val;
				
				// Earlier caste and family results are dropped up front, so a failed or partial
				// submit cannot reuse an old reply.
				GlobalNames.castres_xmlresponce.clear();
				response_cast=null;
				GlobalNames.family_xmlresponce.clear();
				response_familyde=null;
				
				// A submit with no radio button checked skips every other check and only shows the
				// selection prompt.
				if(penele_status!=null){
					if (validateFields()) {
						// Entered values are saved to static fields. castDetails and familyDetails
						// read ysrceth_penele back as arg6.
						GlobalDeclarations.ysrceth_benaad=ben_aad.getText().toString();
						GlobalDeclarations.ysrceth_spoaad=spou_aad.getText().toString();
						
						GlobalDeclarations.ysrceth_cast=cast_no.getText().toString();
						
						GlobalDeclarations.ysrceth_penele=penele_status;
						
						Log.d("AppDebug", "pepepeepepepn "+GlobalDeclarations.ysrceth_penele);
						
						
						GlobalNames.castres_xmlresponce.clear();
						response_cast=null;
						
						GlobalNames.family_xmlresponce.clear();
						response_familyde=null;
						
						// Spouse checks run only for "NO", in a fixed order: empty, then length,
						// then the validateVerhoeff check. For example, an 11-digit value stops at
						// the length toast.
						if(penele_status.equalsIgnoreCase("NO")&&spou_aad.getText().toString().trim().length()==0){
							Toast.makeText(YsrChtaEleActivity.this, "enter spouse/HOF aadhar number", Toast.LENGTH_SHORT).show();
						}else if(penele_status.equalsIgnoreCase("NO")&&spou_aad.getText().toString().trim().length()!=12){
							Toast.makeText(YsrChtaEleActivity.this, "Incorrect Spouse UID,must be 12 digit", Toast.LENGTH_SHORT).show();
						}else if(penele_status.equalsIgnoreCase("NO")&&validateVerhoeff.validateVerhoeff(spou_aad.getText().toString().trim())==false){
							Toast.makeText(YsrChtaEleActivity.this, "Incorrect Spouse UID", Toast.LENGTH_SHORT).show();
						}else if (cast_val.equalsIgnoreCase("SC")&&cast_no.getText().toString().trim().length()==0) {
							Log.d("AppDebug", "1111111");
							Toast.makeText(YsrChtaEleActivity.this, "enter cast certificate no", Toast.LENGTH_SHORT).show();
						}else if (cast_val.equalsIgnoreCase("ST")&&cast_no.getText().toString().trim().length()==0) {
							Log.d("AppDebug", "22222222");
							Toast.makeText(YsrChtaEleActivity.this, "enter cast certificate no", Toast.LENGTH_SHORT).show();
						}else if (cast_val.equalsIgnoreCase("BCA")&&cast_no.getText().toString().trim().length()==0) {
							Log.d("AppDebug", "33333333");
							Toast.makeText(YsrChtaEleActivity.this, "enter cast certificate no", Toast.LENGTH_SHORT).show();
						}else if (cast_val.equalsIgnoreCase("BCB")&&cast_no.getText().toString().trim().length()==0) {
							Log.d("AppDebug", "4444444");
							Toast.makeText(YsrChtaEleActivity.this, "enter cast certificate no", Toast.LENGTH_SHORT).show();
						}else if (cast_val.equalsIgnoreCase("BCC")&&cast_no.getText().toString().trim().length()==0) {
							Log.d("AppDebug", "55555555");
							Toast.makeText(YsrChtaEleActivity.this, "enter cast certificate no", Toast.LENGTH_SHORT).show();
						}else if (cast_val.equalsIgnoreCase("BCD") && cast_no.getText().toString().trim().length()==0) {
							Log.d("AppDebug", "666666666");
							Toast.makeText(YsrChtaEleActivity.this, "enter cast certificate no", Toast.LENGTH_SHORT).show();
						}else if (cast_val.equalsIgnoreCase("BCE") && cast_no.getText().toString().trim().length()==0) {
							Log.d("AppDebug", "7777777");
							Toast.makeText(YsrChtaEleActivity.this, "enter cast certificate no", Toast.LENGTH_SHORT).show();
						}else if(cast_val.equalsIgnoreCase("SC")&&sp_scast.getSelectedItemPosition()==0){
							Log.d("AppDebug", "1111111");
							Toast.makeText(YsrChtaEleActivity.this, "enter sub cast", Toast.LENGTH_SHORT).show();
						}else if(cast_val.equalsIgnoreCase("ST")&&sp_scast.getSelectedItemPosition()==0){
							Log.d("AppDebug", "22222222");
							Toast.makeText(YsrChtaEleActivity.this, "enter sub cast", Toast.LENGTH_SHORT).show();
						}else if(cast_val.equalsIgnoreCase("BCA")&&sp_scast.getSelectedItemPosition()==0){
							Log.d("AppDebug", "33333333");
							Toast.makeText(YsrChtaEleActivity.this, "enter sub cast", Toast.LENGTH_SHORT).show();
						}else if(cast_val.equalsIgnoreCase("BCB")&&sp_scast.getSelectedItemPosition()==0){
							Log.d("AppDebug", "4444444");
							Toast.makeText(YsrChtaEleActivity.this, "enter sub cast", Toast.LENGTH_SHORT).show();
						}else if(cast_val.equalsIgnoreCase("BCC")&&sp_scast.getSelectedItemPosition()==0){
							Log.d("AppDebug", "55555555");
							Toast.makeText(YsrChtaEleActivity.this, "enter sub cast", Toast.LENGTH_SHORT).show();
						}else if(cast_val.equalsIgnoreCase("BCD")&&sp_scast.getSelectedItemPosition()==0){
							Log.d("AppDebug", "666666666");
							Toast.makeText(YsrChtaEleActivity.this, "enter sub cast", Toast.LENGTH_SHORT).show();
						}else if(cast_val.equalsIgnoreCase("BCE")&&sp_scast.getSelectedItemPosition()==0){
							Log.d("AppDebug", "7777777");
							Toast.makeText(YsrChtaEleActivity.this, "enter sub cast", Toast.LENGTH_SHORT).show();
						}else {
							Log.d("AppDebug", "cccccccccccccccccccccccc");
							// Categories from position 8 onward (OCM..OCS) have no caste
							// certificate field. They skip the caste lookup and go straight to the
							// family lookup; no earlier applicant's caste is kept for them.
							if (cast_val.equalsIgnoreCase("OCM")||cast_val.equalsIgnoreCase("OCB")||cast_val.equalsIgnoreCase("OCC")
									||cast_val.equalsIgnoreCase("OCJ")||cast_val.equalsIgnoreCase("OCP")||cast_val.equalsIgnoreCase("OCS")) {
								
								GlobalNames.family_xmlresponce.clear();
								response_familyde=null;
								GlobalDeclarations.cast_user=null;
								GlobalDeclarations.castsub_user=null;
								GlobalDeclarations.cast_sta=null;
								Log.d("AppDebug", "cacacacacacacacaacacacacaaca");
								new backgroundFamilyDetails().execute();
							
							}else{
								Log.d("AppDebug", "spspspspspspspspspspsps");
								
								// Reserved categories take two steps, caste then family, with
								// cast_step tracking progress. If cast_step holds any value other than
								// 0 or 1, this branch does nothing.
								if (cast_step==0) {
									// The caste list and reply are cleared again right before the
									// task, so its onPostExecute judges only this call's result.
									Log.d("AppDebug", "000000000000000000000000");
									GlobalNames.castres_xmlresponce.clear();
									response_cast=null;
									new backgroundCastDetails().execute();
								}else if(cast_step==1){
									Log.d("AppDebug", "1111111111111111111111");
									GlobalNames.family_xmlresponce.clear();
									response_familyde=null;
									new backgroundFamilyDetails().execute();
								}
							}
							
						}
						
					}
				}else{
					Toast.makeText(YsrChtaEleActivity.this, "select single person without spouse/HOF", Toast.LENGTH_SHORT).show();
				}
				
				
				
			}
		});
		
	}//OnCreate
	
	/**
	 * Coming back to this screen drops earlier caste and family results and re-reads the version.
	 * cast_step is not reset here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		response_cast=null;
		GlobalNames.castres_xmlresponce.clear();
		response_familyde=null;
		GlobalNames.family_xmlresponce.clear();
		
		checkVersion();
		
		Log.d("AppDebug", "  onResume ");
	}

	
	/**
	 * Builds the nsk_cheyutha_aadhaar request with five string arguments: applicant UID, spouse
	 * UID, certificate number, mobile number and cast_val. It runs on backgroundAadharDet's worker
	 * thread, and XMLParser.aadhDetails parses the reply.
	 */
	private void aadhDetails() {
		final SoapObject request = new SoapObject(WebServicePatterns.NAMESPACE,"nsk_cheyutha_aadhaar");
		
		PropertyInfo propertyInfo2 = new PropertyInfo();
		propertyInfo2.setName("arg0");
		propertyInfo2.setValue(ben_aad.getText().toString());
		propertyInfo2.setType(String.class);
		request.addProperty(propertyInfo2);

		PropertyInfo propertyInfo3 = new PropertyInfo();
		propertyInfo3.setName("arg1");
		propertyInfo3.setValue(spou_aad.getText().toString());
		propertyInfo3.setType(String.class);
		request.addProperty(propertyInfo3);		
		
		PropertyInfo propertyInfo4 = new PropertyInfo();
		propertyInfo4.setName("arg2");
		propertyInfo4.setValue(cast_no.getText().toString());
		propertyInfo4.setType(String.class);
		request.addProperty(propertyInfo4);
		
		PropertyInfo propertyInfo5 = new PropertyInfo();
		propertyInfo5.setName("arg3");
		propertyInfo5.setValue(GlobalDeclarations.s_mno);
		propertyInfo5.setType(String.class);
		request.addProperty(propertyInfo5);
		
		PropertyInfo propertyInfo6 = new PropertyInfo();
		propertyInfo6.setName("arg4");
		propertyInfo6.setValue(cast_val);
		propertyInfo6.setType(String.class);
		request.addProperty(propertyInfo6);

		//Now, we need a SoapSerializationEnvelope, which will logically represent the SOAP request we will send
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		
		//Now we assing the prepared envelope as the soap envelope to be sent 
		envelope.setOutputSoapObject(request);
		
		//Create HTTP call object to consume SOAP services from external ends
			HttpTransportSE httpTransport = new HttpTransportSE(WebServicePatterns.URL,180000);

		try {
			
			//Invoke web service
			httpTransport.call("http://welfare.example/nsk_cheyutha_aadhaar", envelope);
			//Get the response;
			response = (SoapPrimitive) envelope.getResponse();
			// If the call throws or the reply is not a SoapPrimitive, the catch below only logs.
			// response then keeps its previous value, which can be null.
			XMLParser.aadhDetails(response.toString());
			
			Log.d("AppDebug", "user  castststt "+response);
		}catch(Exception e){
			
			e.printStackTrace();
			Log.d("AppDebug", "adadadddaddada  "+e);
		}
		
	}
	
	
	/**
	 * Builds cha_get_caste_details with seven arguments: applicant UID, certificate number, mobile
	 * number, two fixed strings, app_version and ysrceth_penele. XMLParser.castDetails turns the
	 * reply into GlobalNames.castres_xmlresponce.
	 */
	private void castDetails() {
		final SoapObject request = new SoapObject(WebServicePatterns.NAMESPACE,"cha_get_caste_details");
		
		PropertyInfo propertyInfo1 = new PropertyInfo();
		propertyInfo1.setName("arg0");
		propertyInfo1.setValue(ben_aad.getText().toString());
		propertyInfo1.setType(String.class);
		request.addProperty(propertyInfo1);
		
		PropertyInfo propertyInfo2 = new PropertyInfo();
		propertyInfo2.setName("arg1");
		propertyInfo2.setValue(cast_no.getText().toString());
		propertyInfo2.setType(String.class);
		request.addProperty(propertyInfo2);
		
		
		PropertyInfo propertyInfo3 = new PropertyInfo();
		propertyInfo3.setName("arg2");
		propertyInfo3.setValue(GlobalDeclarations.s_mno);
		propertyInfo3.setType(String.class);
		request.addProperty(propertyInfo3);
		
		PropertyInfo propertyInfo4 = new PropertyInfo();
		propertyInfo4.setName("arg3");
		// arg3 and arg4 are fixed strings that go with every caste, family and sub-caste call.
		propertyInfo4.setValue("cheyutha");
		propertyInfo4.setType(String.class);
		request.addProperty(propertyInfo4);
		
		PropertyInfo propertyInfo5 = new PropertyInfo();
		propertyInfo5.setName("arg4");
		propertyInfo5.setValue("YOUR_SERVICE_PASSWORD");
		propertyInfo5.setType(String.class);
		request.addProperty(propertyInfo5);

		PropertyInfo propertyInfo6 = new PropertyInfo();
		propertyInfo6.setName("arg5");
		propertyInfo6.setValue(app_version);
		propertyInfo6.setType(String.class);
		request.addProperty(propertyInfo6);

		PropertyInfo propertyInfo7 = new PropertyInfo();
		propertyInfo7.setName("arg6");
		propertyInfo7.setValue(GlobalDeclarations.ysrceth_penele);
		propertyInfo7.setType(String.class);
		request.addProperty(propertyInfo7);

		//Now, we need a SoapSerializationEnvelope, which will logically represent the SOAP request we will send
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		
		//Now we assing the prepared envelope as the soap envelope to be sent 
		envelope.setOutputSoapObject(request);
		
		//Create HTTP call object to consume SOAP services from external ends
			HttpTransportSE httpTransport = new HttpTransportSE(WebServicePatterns.URL,180000);

		try {
			
			//Invoke web service
			httpTransport.call("http://welfare.example/cha_get_caste_details", envelope);
			//Get the response;
			response_cast = (SoapPrimitive) envelope.getResponse();
			XMLParser.castDetails(response_cast.toString());
			
			Log.d("AppDebug", "user  castststt "+response_cast);
		}catch(Exception e){
			
			e.printStackTrace();
			Log.d("AppDebug", "adadadddaddada  "+e);
		}
		
	}
	
	
	/**
	 * Sends both Aadhaar numbers with mobile, service user, password, version and penele status to
	 * cha_family_details. XMLParser.familyDetails fills GlobalNames.family_xmlresponce, which
	 * decides whether to go to YsrCheyuthaActivity.
	 */
	private void familyDetails() {
		final SoapObject request = new SoapObject(WebServicePatterns.NAMESPACE,"cha_family_details");
		PropertyInfo propertyInfo2 = new PropertyInfo();
		propertyInfo2.setName("arg0");
		propertyInfo2.setValue(ben_aad.getText().toString());
		propertyInfo2.setType(String.class);
		request.addProperty(propertyInfo2);

		PropertyInfo propertyInfo3 = new PropertyInfo();
		propertyInfo3.setName("arg1");
		propertyInfo3.setValue(spou_aad.getText().toString());
		propertyInfo3.setType(String.class);
		request.addProperty(propertyInfo3);		
		
		PropertyInfo propertyInfo4 = new PropertyInfo();
		propertyInfo4.setName("arg2");
		propertyInfo4.setValue(GlobalDeclarations.s_mno);
		propertyInfo4.setType(String.class);
		request.addProperty(propertyInfo4);
		
		PropertyInfo propertyInfo5 = new PropertyInfo();
		propertyInfo5.setName("arg3");
		propertyInfo5.setValue("cheyutha");
		propertyInfo5.setType(String.class);
		request.addProperty(propertyInfo5);		

		PropertyInfo propertyInfo6 = new PropertyInfo();
		propertyInfo6.setName("arg4");
		propertyInfo6.setValue("YOUR_SERVICE_PASSWORD");
		propertyInfo6.setType(String.class);
		request.addProperty(propertyInfo6);		

		PropertyInfo propertyInfo7 = new PropertyInfo();
		propertyInfo7.setName("arg5");
		propertyInfo7.setValue(app_version);
		propertyInfo7.setType(String.class);
		request.addProperty(propertyInfo7);		
		
		PropertyInfo propertyInfo8 = new PropertyInfo();
		propertyInfo8.setName("arg6");
		propertyInfo8.setValue(GlobalDeclarations.ysrceth_penele);
		propertyInfo8.setType(String.class);
		request.addProperty(propertyInfo8);	

		//Now, we need a SoapSerializationEnvelope, which will logically represent the SOAP request we will send
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		
		//Now we assing the prepared envelope as the soap envelope to be sent 
		envelope.setOutputSoapObject(request);
		
		//Create HTTP call object to consume SOAP services from external ends
			HttpTransportSE httpTransport = new HttpTransportSE(WebServicePatterns.URL,180000);

		try {
			
			//Invoke web service
			httpTransport.call("http://welfare.example/cha_family_details", envelope);
			//Get the response;
			response_familyde = (SoapPrimitive) envelope.getResponse();
			XMLParser.familyDetails(response_familyde.toString());
			
			Log.d("AppDebug", "user  castststt "+response_familyde);
		}catch(Exception e){
			
			e.printStackTrace();
			Log.d("AppDebug", "adadadddaddada  "+e);
		}
		
	}
	
	/**
	 * Requests cha_getSubcastes for the current cast_val with the two fixed strings. Unlike the
	 * other calls, the transport here has no explicit timeout argument.
	 */
	private void subCastes() {

		final SoapObject request = new SoapObject(WebServicePatterns.NAMESPACE,"cha_getSubcastes");
		
		PropertyInfo propertyInfo5 = new PropertyInfo();
		propertyInfo5.setName("arg0");
		propertyInfo5.setValue(cast_val);
		propertyInfo5.setType(String.class);
		request.addProperty(propertyInfo5);
		
		PropertyInfo propertyInfo6 = new PropertyInfo();
		propertyInfo6.setName("arg1");
		propertyInfo6.setValue("cheyutha");
		propertyInfo6.setType(String.class);
		request.addProperty(propertyInfo6);		

		PropertyInfo propertyInfo7 = new PropertyInfo();
		propertyInfo7.setName("arg2");
		propertyInfo7.setValue("YOUR_SERVICE_PASSWORD");
		propertyInfo7.setType(String.class);
		request.addProperty(propertyInfo7);		

		
		//Now, we need a SoapSerializationEnvelope, which will logically represent the SOAP request we will send
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		
		//Now we assing the prepared envelope as the soap envelope to be sent 
		envelope.setOutputSoapObject(request);
		
		//Create HTTP call object to consume SOAP services from external ends
		HttpTransportSE httpTransport = new HttpTransportSE(WebServicePatterns.URL);

		try {
			
			//Invoke web service
			httpTransport.call("http://welfare.example/cha_getSubcastes", envelope);
			//Get the response;
			response_subcast = (SoapPrimitive) envelope.getResponse();
			 // Parsing is left to XMLParser.getSubcast. getSubCastDetails.onPostExecute then
			 // rebinds the spinner to GlobalNames.subcast_xmlresponce.
			 XMLParser.getSubcast(response_subcast.toString());
			
		}
		catch(Exception e){
			e.printStackTrace();
			Log.i("", "----------------"+e);
		}
	}
	
	
	//validate the fields with the rules
	private boolean validateFields() {
		if(ben_aad.getText().toString().trim().length()==0){
			setFocus(ben_aad,"enter aadhar number");
			return false;
		}else if(ben_aad.getText().toString().length()!=12){
			setFocus(ben_aad,"Incorrect Applicant UID,must be 12 digit");
			return false;
		}else if(validateVerhoeff.validateVerhoeff(ben_aad.getText().toString().trim())==false){
			setFocus(ben_aad,"Incorrect Applicant UID");
			return false;
		}else if (sp_cast.getSelectedItemPosition() == 0) {
			errorSpinner(sp_cast,"Select cast");
			return false;
		}else if(ben_aad.getText().toString().equals(spou_aad.getText().toString())){
			setFocus(ben_aad,"Beneficiary UID and Spouse UID are Same");
			return false;
		}
		return true;
	}
	
	
	
	
	/**
	 * Applies the same three spouse checks as onClick, but marks the field with setFocus instead
	 * of showing a toast.
	 */
	private boolean validateFieldsSpouce() {
		if(spou_aad.getText().toString().trim().length()==0){
			setFocus(spou_aad,"enter spouse/HOF aadhar number");
			return false;
		}else if(spou_aad.getText().toString().length()!=12){
			setFocus(spou_aad,"Incorrect Spouse UID,must be 12 digit");
			return false;
		}else if(validateVerhoeff.validateVerhoeff(spou_aad.getText().toString().trim())==false){
			setFocus(spou_aad,"Incorrect Spouse UID");
			return false;
		} 
		return true;
	}
	
	//aadhar edittext set focus
	private void setFocus(EditText view, String message) {
		view.requestFocus();
		view.setError(Html.fromHtml("<font color='red'>" + message + "</font>"));
	}

	
	//spinner 
		protected void errorSpinner(Spinner sp, String msg) {
			// Expects the spinner's selected view to be a TextView. It replaces that row's visible
			// text with the message in red.
			TextView errorText = (TextView) sp.getSelectedView();
			errorText.setError("");
			errorText.setTextColor(Color.RED);// highlight the error
			errorText.setText(msg);
		}
	
	
	 /**
	  * Reads this package's versionName. If the package lookup fails, app_version keeps its
	  * previous value.
	  */
	 public void checkVersion(){
	        try {
	            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
	            app_version = pInfo.versionName;
	            Log.d("AppDebug", "apapapapap vvvv  "+app_version);
	        } catch (PackageManager.NameNotFoundException e) {
	            e.printStackTrace();
	        }
	    }
	
	 /**
	  * Fetches sub-castes behind a non-cancelable dialog so the user cannot submit while the list
	  * is changing.
	  */
	 class getSubCastDetails extends AsyncTask<Void, Void, Void> {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog_subcast = ProgressDialog.show(YsrChtaEleActivity.this,"", "Loading...");
				dialog_subcast.setCancelable(false);
				dialog_subcast.show();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				subCastes();
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				try {
					// A fresh adapter over the refilled list replaces the old one, so the spinner
					// shows the new category's sub-castes.
					ArrayAdapter<SubCastBean> subcast = new ArrayAdapter<SubCastBean>(YsrChtaEleActivity.this,android.R.layout.simple_spinner_item,GlobalNames.subcast_xmlresponce);
					subcast.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					sp_scast.setAdapter(subcast);
					dialog_subcast.dismiss();

				} catch (Exception e) {
					e.printStackTrace();
					// The dialog is closed on failure too, so a bad reply does not leave the
					// screen blocked.
					dialog_subcast.dismiss();
				}
			
				super.onPostExecute(result);
			}
		}
	
	 
	//family details
class backgroundFamilyDetails extends AsyncTask<Void, Void, Void>{
	/**
	 * Runs the family lookup behind a non-cancelable "Verifying..." dialog. It is started either
	 * straight from submit for OC categories or from backgroundCastDetails after a caste result.
	 */
	@Override
	protected void onPreExecute(){
		super.onPreExecute();
		dialog_familyde =  ProgressDialog.show(YsrChtaEleActivity.this, "", "Verifying...");
		dialog_familyde.setCancelable(false);
		dialog_familyde.show();
	}
	@Override
	protected Void doInBackground(Void... arg0) {
		familyDetails();
		return null;
	}
	@Override
	protected void onPostExecute(Void result){
		try{
			// An empty family list shows the raw reply in an alert. If that reply is null, the
			// catch shows the server-error toast instead.
			if(GlobalNames.family_xmlresponce.isEmpty()){
				
				cast_step=0;
				
				Utils.showAlert(YsrChtaEleActivity.this,"Status",response_familyde.toString(),false);
			}else {
				// Only a first record reading "success" (ignoring case) moves on. Any other result
				// is only logged, and the user stays on this screen; the next submit checks the
				// caste again, as the applicant, certificate or category may have been changed.
				if (GlobalNames.family_xmlresponce.get(0).getResul().equalsIgnoreCase("success")) {
					// On success the step counter resets and YsrCheyuthaActivity starts. This
					// activity is not finished, so back returns to the filled form.
					cast_step=0;
					Log.d("AppDebug", "fafafafaf   sususususususu");
					
					Intent intent_family =new Intent(YsrChtaEleActivity.this,YsrCheyuthaActivity.class);
					startActivity(intent_family);
				} else {
					cast_step=0;
					
					Log.d("AppDebug", "fafafafafa   fafafafafafafa");
					
				}
			}
			// The dialog is dismissed on every path through the try block, and also in the catch.
			dialog_familyde.dismiss();
		}catch(Exception e){
			e.printStackTrace();
			dialog_familyde.dismiss();
			Toast.makeText(YsrChtaEleActivity.this, getResources().getString(R.string.server_errorrr), Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}
}


    //cast details
	class backgroundCastDetails extends AsyncTask<Void, Void, Void>{
	/**
	 * Runs the caste lookup behind its own non-cancelable dialog. A non-empty result chains
	 * straight into backgroundFamilyDetails.
	 */
	@Override
	protected void onPreExecute(){
		super.onPreExecute();
		dialog_cast =  ProgressDialog.show(YsrChtaEleActivity.this, "", "Verifying cast details...");
		dialog_cast.setCancelable(false);
		dialog_cast.show();
	}
	@Override
	protected Void doInBackground(Void... arg0) {
		castDetails();
		return null;
	}
	@Override
	protected void onPostExecute(Void result){
		try{
			// An empty caste list shows the raw reply and keeps cast_step at 0, so the next submit
			// retries the caste lookup.
			if(GlobalNames.castres_xmlresponce.isEmpty()){
				Utils.showAlert(YsrChtaEleActivity.this,"Status",response_cast.toString(),false);
			}else {
				
					// Record that the caste step is done before starting the family lookup. The
					// family lookup sets it back to 0 whatever it answers, so each submit checks the
					// caste of the data then on screen.
					cast_step=1;
					
					try {
						// The first caste record's caste, sub-caste and status go to
						// GlobalDeclarations. If reading them throws, caste and sub-caste fall
						// back to the on-screen cast_val and subcastcode, and cast_sta keeps its
						// earlier value.
						GlobalDeclarations.cast_user = GlobalNames.castres_xmlresponce.get(0).getCast();
						 
						 GlobalDeclarations.castsub_user = GlobalNames.castres_xmlresponce.get(0).getCast_sub();
						 
						 GlobalDeclarations.cast_sta=GlobalNames.castres_xmlresponce.get(0).getStatus();
					} catch (Exception e) {
						GlobalDeclarations.cast_user = cast_val;
						GlobalDeclarations.castsub_user = subcastcode;
						
						e.printStackTrace();
					}
					
					
					// The caste dialog is closed before the family dialog opens, so the two never
					// overlap. The dismiss below then acts on an already closed dialog.
					dialog_cast.cancel();
					
					
					
					// Earlier family results are cleared so the chained task decides only on its
					// own reply.
					GlobalNames.family_xmlresponce.clear();
					response_familyde=null;
					new backgroundFamilyDetails().execute();
				
				}
			dialog_cast.dismiss();
		}catch(Exception e){
			e.printStackTrace();
			dialog_cast.dismiss();
			Toast.makeText(YsrChtaEleActivity.this, getResources().getString(R.string.server_errorrr), Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}
}
	
	
//aadhar details
class backgroundAadharDet extends AsyncTask<Void, Void, Void>{
	/**
	 * Runs aadhDetails behind a "please wait" dialog and branches on the first record of
	 * GlobalNames.aadh_xmlresponce.
	 */
	@Override
	protected void onPreExecute(){
		super.onPreExecute();
		dialog = ProgressDialog.show(YsrChtaEleActivity.this, "", "please wait  ...");
		dialog.setCancelable(false);
		dialog.show();
	}
	@Override
	protected Void doInBackground(Void... arg0) {
		aadhDetails();
		return null;
	}
	@Override
	protected void onPostExecute(Void result){
		try{
			// An empty list shows the raw reply, and a null reply falls into the catch and its
			// toast.
			if(GlobalNames.aadh_xmlresponce.isEmpty()){
				
				Utils.showAlert(YsrChtaEleActivity.this,"Status",response.toString(),false);
				
			}else {
				// Status code "04" opens YsrCheyuthaActivity at once. Any other status first shows
				// the record's description, and its OK button then opens the same activity, so
				// every non-empty result ends there.
				if (GlobalNames.aadh_xmlresponce.get(0).getCast_sta().equalsIgnoreCase("04")) {
					
					Intent i =new Intent(YsrChtaEleActivity.this,YsrCheyuthaActivity.class);
					startActivity(i);
				} else {
					AlertDialog error_alert = new AlertDialog.Builder(
							YsrChtaEleActivity.this).create();
					error_alert.setTitle("Status");
					error_alert.setCancelable(false);
					error_alert.setMessage(GlobalNames.aadh_xmlresponce.get(0).getCast_des());
					error_alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
									Intent i =new Intent(YsrChtaEleActivity.this,YsrCheyuthaActivity.class);
									startActivity(i);
								}
							});
					error_alert.show();
				}
			}
			// The dialog is dismissed whichever branch ran above; the catch dismisses it as well.
			dialog.dismiss();
		}catch(Exception e){
			e.printStackTrace();
			dialog.dismiss();
			Toast.makeText(YsrChtaEleActivity.this, getResources().getString(R.string.server_errorrr), Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}
}


}
