/*
 * Lists the photo entries already loaded into GlobalNames.bcphoto_xmlresponce, which
 * DashboardActivity fills before starting this screen, and reacts to taps on them. A tapped entry
 * whose psta says it is already captured only raises an alert. Any other entry has five of its
 * fields copied into GlobalDeclarations statics, and then PhotoUploadActivity opens with an intent
 * that carries no extras, so the selection is held only in those statics.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class BcPhotoActivity extends Activity {
    ListView listview;
    PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bc_photo);
        listview=findViewById(R.id.bcph_listView);
        adapter=new PhotoAdapter(this,GlobalNames.bcphoto_xmlresponce);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The comparison ignores case, so any letter case of that text takes the alert
                // branch; every other psta value opens the upload screen.
                if (GlobalNames.bcphoto_xmlresponce.get(position).getPsta().equalsIgnoreCase("Already Captured")){
                    String  msg =  GlobalNames.bcphoto_xmlresponce.get(position).getPname().toString();
                    Utils.showAlert(BcPhotoActivity.this, "Status", msg+" Photo already captured " , false);

                }else {
                    GlobalDeclarations.bc_pid = GlobalNames.bcphoto_xmlresponce.get(position).getPid().toString();
                    GlobalDeclarations.bc_pname = GlobalNames.bcphoto_xmlresponce.get(position).getPname().toString();
                    GlobalDeclarations.bc_pvid = GlobalNames.bcphoto_xmlresponce.get(position).getPvid().toString();
                    GlobalDeclarations.bc_psc = GlobalNames.bcphoto_xmlresponce.get(position).getP_sc().toString();
                    GlobalDeclarations.bc_pcc = GlobalNames.bcphoto_xmlresponce.get(position).getP_cn().toString();
                    Intent intent = new Intent(BcPhotoActivity.this, PhotoUploadActivity.class);
                    startActivity(intent);
                }

            }
        });

    }


}
