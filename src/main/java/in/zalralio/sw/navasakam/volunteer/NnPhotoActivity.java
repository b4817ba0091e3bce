/*
 * Lists the records in GlobalNames.nnphoto_xmlresponce through NnPhotoAdapter. Tapping a row whose
 * status is "Already Captured", ignoring case, only shows an alert. For any other row, its fields
 * are copied into the static nn_ fields of GlobalDeclarations before NnPhotoUploadActivity starts,
 * so that screen begins with the tapped row's values there.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class NnPhotoActivity extends Activity {
    ListView listview;
    NnPhotoAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nn_photo);
        listview=findViewById(R.id.bcph_listView);
        // The adapter and the tap handler both use this shared list, so position indexes the same
        // record the row shows as long as the list is not changed in between.
        adapter = new NnPhotoAdapter(NnPhotoActivity.this, GlobalNames.nnphoto_xmlresponce);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (GlobalNames.nnphoto_xmlresponce.get(position).getPsta().equalsIgnoreCase("Already Captured")) {
                    String name = GlobalNames.nnphoto_xmlresponce.get(position).getPname().toString();
                    Utils.showAlert(NnPhotoActivity.this, "Status", name + " Photo already captured ", false);
                } else {
                    GlobalDeclarations.nn_pid = GlobalNames.nnphoto_xmlresponce.get(position).getPid().toString();
                    GlobalDeclarations.nn_pname = GlobalNames.nnphoto_xmlresponce.get(position).getPname().toString();
                    GlobalDeclarations.nn_pvid = GlobalNames.nnphoto_xmlresponce.get(position).getPvid().toString();
                    GlobalDeclarations.nn_psc = GlobalNames.nnphoto_xmlresponce.get(position).getP_sc().toString();
                    // nn_pcc takes the getP_cn value, while nn_psc takes getP_sc.
                    GlobalDeclarations.nn_pcc = GlobalNames.nnphoto_xmlresponce.get(position).getP_cn().toString();
                    Intent nnphoto = new Intent(NnPhotoActivity.this, NnPhotoUploadActivity.class);
                    startActivity(nnphoto);
                }
            }
        });
    }
}
