/*
 * Supplies one list row per NnPhotoBean. Each row is inflated from nn_photodata and shows the
 * bean's name, its pat value and a status icon chosen from its psta text. The list is kept by
 * reference, not copied, so changes to it show once the owner notifies the adapter. getItem and
 * getItemId return null and 0 for every position, so callers must read items from the list
 * themselves.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class NnPhotoAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Each adapter holds its own activity's inflater, released with the adapter.
     */
    private LayoutInflater inflater = null;
    NnPhotoBean dashbordobj;
    private ArrayList<NnPhotoBean> data_dashbord;
    ProgressDialog dialog = null;
    public NnPhotoAdapter(Activity a, ArrayList<NnPhotoBean> d_dashbord) {
        activity = a;
        data_dashbord=d_dashbord;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public int getCount() {
        // The row count follows the list's current size; a null list given to the constructor
        // throws here.
        return data_dashbord.size();
    }
    public Object getItem(int position) {
        return null;
    }
    public long getItemId(int position) {
        return 0;
    }
    /**
     * A new row is inflated on every call; convertView is not used and the holder tagged on the
     * row is not read back.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder= new ViewHolder();
        View vi = inflater.inflate(R.layout.nn_photodata, null);
        holder.s_name = vi.findViewById(R.id.bcben_name);
        holder.s_sc = vi.findViewById(R.id.bcben_type);
        holder.photo_s= vi.findViewById(R.id.pho_sta);
        // The match ignores case. A status that is neither text leaves the layout's own
        // background, and a null status throws NullPointerException.
        if(data_dashbord.get(position).getPsta().equalsIgnoreCase("Not Capture")){
            holder.photo_s.setBackgroundResource(R.drawable.wrong);
        }
        if(data_dashbord.get(position).getPsta().equalsIgnoreCase("Already Captured")){
            holder.photo_s.setBackgroundResource(R.drawable.right);
        }
        vi.setTag(holder);
        holder.s_name.setText(data_dashbord.get(position).getPname());
        holder.s_sc.setText(data_dashbord.get(position).getPat());
        return vi;
    }
    /**
     * Only s_name, s_sc and photo_s are filled by getView.
     */
    public static class ViewHolder{
        TextView s_name,s_nc,s_sc,tol;
        ImageView photo_s;
    }

}
