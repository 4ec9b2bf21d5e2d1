package cn.taldatec.topspeed.uc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;

import cn.taldatec.topspeed.uc.pay.UCSdkConfig;
import loginserver.LoginServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: Robolectric is the host. Runs the login server stand-in on loopback, points the
 * login address at it, gives the activity a connected WIFI network, creates TopSpeedActivity and
 * prints the url that its WebView loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		LoginServer server = new LoginServer();
		UCSdkConfig.baseUrl = server.loginUrl();
		try {
			ActivityController<TopSpeedActivity> controller = Robolectric.buildActivity(TopSpeedActivity.class);
			network(controller.get(), true, false);
			TopSpeedActivity activity = controller.setup().get();
			System.out.println("The game's url: " + shadowOf(activity.wv).getLastLoadedUrl());
		} finally {
			server.stop();
		}
	}

	/** Robolectric's networks have no type name: give the activity WIFI and MOBILE, each connected or not. */
	static void network(Activity activity, boolean wifi, boolean mobile) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, "WIFI", wifi));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, "MOBILE", mobile));
	}

	private static NetworkInfo info(int type, String name, boolean connected) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
				type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}
}
