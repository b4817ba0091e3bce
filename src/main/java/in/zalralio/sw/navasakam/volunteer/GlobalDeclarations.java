/*
 * Holds process-wide mutable state as static fields. MainActivity.onCreate opens the preferences
 * file named by PREFS_NAME_APV, stores it and its editor here, and loads s_mno from the "vmn" key.
 * NnPhotoActivity writes the nn_ fields before starting NnPhotoUploadActivity. Each field stays
 * null until such code assigns it.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.content.SharedPreferences;

public class GlobalDeclarations {
    public static final String PREFS_NAME_APV = "AP_VOL";
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    public static String s_mno;
    public static String nn_pid;
    public static String nn_pvid;
    public static String nn_pname;
    public static String nn_pcc;
    public static String nn_psc;
    public static String bc_pid;
    public static String bc_pvid;
    public static String bc_pname;
    public static String bc_pcc;
    public static String bc_psc;
    public static String cast_sta;
    public static String cast_user;
    public static String cast_local;
    public static String castsub_user;
    public static String ysrceth_cast;
    public static String ysrceth_benaad;
    public static String ysrceth_scast;
    public static String ysrceth_spoaad;
    public static String ysrceth_penele;
}
