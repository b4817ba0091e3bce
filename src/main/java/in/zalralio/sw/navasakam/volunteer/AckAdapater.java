/*
 * Binds each entry of a ServeyBean list to one inflated ack_data row that has four text views. The
 * list reference passed in is kept, not copied, so AckActivity's shared
 * GlobalNames.ack_xmlresponce is the adapter's data. getCount follows that list's size, and
 * getView reads entries from it by position.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class AckAdapater extends BaseAdapter {

    private Activity activity;
    private ArrayList<ServeyBean> data_dashbord;
    private LayoutInflater inflater = null;
    ServeyBean dashbordobj = null;
    ProgressDialog dialog = null;

    public AckAdapater(Activity activity, ArrayList<ServeyBean> data_dashbord) {
        super();
        this.activity = activity;
        this.data_dashbord = data_dashbord;
        // Each adapter keeps its own activity's inflater, released with the adapter.
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return data_dashbord.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches the four TextViews of a row, so a recycled row skips findViewById.
     */
    public static class ViewHolder {

        TextView s_name,s_sc,s_nc,tol;


    }

    @Override
    public View getView(int i, View convertView, ViewGroup vg) {
        View vi = convertView;
        final ViewHolder holder;
        // A null convertView means there is no row to reuse, so a new row is inflated and its
        // holder attached as the tag. Otherwise the holder stored in that tag is read back.
        if (convertView == null) {
            holder = new ViewHolder();
            vi = inflater
                    .inflate(R.layout.ack_data, null);

            holder.s_name = vi.findViewById(R.id.scheme_name);
            holder.s_sc= vi.findViewById(R.id.sos_v);
            holder.s_nc= vi.findViewById(R.id.fas_v);
            holder.tol = vi.findViewById(R.id.ta_v);

            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        // Every call rewrites all four texts, because a recycled row still shows the values of the
        // entry it last held.
        holder.s_name.setText(data_dashbord.get(i).getS_name()
        );
        holder.s_sc.setText(data_dashbord.get(i).getS_sos()
        );
        holder.s_nc.setText(data_dashbord.get(i).getS_fas()
        );
        holder.tol.setText(data_dashbord.get(i).getS_total()
        );




        return vi;
    }

}
