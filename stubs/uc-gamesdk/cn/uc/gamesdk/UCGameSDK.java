// Stand-in for the UC game SDK, a sign-in and billing service that can't be had here. It is not
// rebuilt: init marks it ready, login signs in with a fresh session id, the float button shows
// nothing, and pay never takes payment (-500, the pay screen left). Before init, login and pay
// answer -10.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

public class UCGameSDK {
	private static final UCGameSDK sdk = new UCGameSDK();

	private boolean initialised = false;
	private String sid = null;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	public void setOrientation(UCOrientation orientation) {
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode,
			GameParamInfo gameParams, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		initialised = true;
		listener.callback(0, "init ok");
	}

	public void login(Context context, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		if (!initialised) {
			listener.callback(-10, "not initialised");
			return;
		}
		sid = UUID.randomUUID().toString().replace("-", "");
		listener.callback(0, "login ok");
	}

	public void login(Context context, UCCallbackListener<String> listener,
			IGameUserLogin gameUserLogin, String gameAccountTitle)
			throws UCCallbackListenerNullException {
		login(context, listener);
	}

	public String getSid() {
		return sid;
	}

	public void createFloatButton(Activity activity,
			UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
	}

	public void showFloatButton(Activity activity, double x, double y,
			boolean visible) {
	}

	public void pay(Context context, PaymentInfo paymentInfo,
			UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		if (!initialised) {
			listener.callback(-10, null);
			return;
		}
		listener.callback(-500, null);
	}

	private static void check(UCCallbackListener<?> listener)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}
}
