/*
 * Thin wrappers over Log.d; the one-argument form logs under the tag System.out.
 */
package cn.taldatec.topspeed.uc;

import android.util.Log;

public class Debug {
    public static void out(String aMsg) {
        out("System.out", aMsg);
    }
    public static void out(String aType, String aMsg) {
        Log.d(aType, aMsg);
    }
    
}
