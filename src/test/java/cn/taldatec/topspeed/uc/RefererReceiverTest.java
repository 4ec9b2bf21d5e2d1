/*
 * Checks the receiver of the INSTALL_REFERRER broadcast. It URL-decodes the referrer extra and
 * stores it under "referrer" in the myPrefs preferences, including when the app targets Android N.
 * It stores nothing when the intent has no extras.
 */
package cn.taldatec.topspeed.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RefererReceiverTest {
	private final Context app = RuntimeEnvironment.getApplication();

	private SharedPreferences broadcast(Intent intent) {
		app.sendBroadcast(intent);
		// Broadcasts are delivered on the main looper. Without idling it, the receiver would not
		// have run yet and the preferences would still be empty.
		shadowOf(Looper.getMainLooper()).idle();
		return app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
	}

	@Test
	public void storesTheDecodedReferrer() {
		SharedPreferences prefs = broadcast(new Intent("com.android.vending.INSTALL_REFERRER")
				.putExtra("referrer", "utm_source%3Dx%26utm_medium%3Dy"));
		assertEquals("utm_source=x&utm_medium=y", prefs.getString("referrer", null));
	}

	@Test
	public void storesTheReferrerWhereWorldReadableFilesAreRefused() {
		// Targeting N is the case in which Android refuses world-readable preference files, so
		// this shows the referrer is still stored there.
		app.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		SharedPreferences prefs = broadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "a"));
		assertEquals("a", prefs.getString("referrer", null));
	}

	@Test
	public void anIntentWithoutExtrasStoresNothing() {
		SharedPreferences prefs = broadcast(new Intent("com.android.vending.INSTALL_REFERRER"));
		assertFalse(prefs.contains("referrer"));
		// The test expects the receiver to report the missing extras as the first line logged
		// under the System.out tag.
		assertEquals("Nothing found o_O", ShadowLog.getLogsForTag("System.out").get(0).msg);
	}
}
