/*
 * Receives a broadcast whose extras may carry a referrer, URL-decodes it into globalData.BCreferer
 * and saves it under the key referrer in the private preferences file myPrefs.
 */
package cn.taldatec.topspeed.uc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.net.URLDecoder;

public class RefererReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("debug me :)");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // When the extra is absent, BCreferer keeps its earlier value, and that value is
            // decoded and stored again below.
            if (extras.getString("referrer") != null) {
                globalData.BCreferer = extras.getString("referrer");
            }

            globalData.BCreferer = URLDecoder.decode(globalData.BCreferer);

            String msg = "Referrer is: " + globalData.BCreferer;
            Debug.out("REFERER", msg);

            SharedPreferences mPrefs = context.getSharedPreferences("myPrefs", context.MODE_PRIVATE);
            SharedPreferences.Editor ed = mPrefs.edit();
            ed.putString("referrer", globalData.BCreferer);
            // commit writes the preference synchronously before onReceive returns.
            ed.commit();

        } else {
            Debug.out("Nothing found o_O");
        }
    }
}
