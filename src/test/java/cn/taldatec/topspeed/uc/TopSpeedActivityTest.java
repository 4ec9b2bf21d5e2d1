/*
 * Drives TopSpeedActivity under Robolectric against a local LoginServer whose address replaces
 * UCSdkConfig.baseUrl before each test. Each test builds the activity with a chosen WIFI and
 * MOBILE state through Start.network and runs it through setup. It then checks the WebView held in
 * wv: the game URL loaded for the SDK's session id, link and Back handling, the page-alert hooks,
 * the options menu, the loading spinner and the JavaScript bridge. Dialog buttons are clicked and
 * the main looper is idled, so their handlers run before the assertions.
 */
package cn.taldatec.topspeed.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;

import cn.taldatec.topspeed.uc.pay.PayActivity;
import cn.taldatec.topspeed.uc.pay.UCSdkConfig;
import cn.uc.gamesdk.UCGameSDK;
import loginserver.LoginServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TopSpeedActivityTest {
	private LoginServer server;
	/**
	 * Kept in a field so a test can drive later lifecycle steps, such as pause, on the same
	 * activity.
	 */
	private ActivityController<TopSpeedActivity> controller;

	@Before
	public void startServer() throws Exception {
		server = new LoginServer();
		// This is set before any activity is built, so each activity asks this server, which
		// listens on a free loopback port chosen per run.
		UCSdkConfig.baseUrl = server.loginUrl();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private TopSpeedActivity start(boolean wifi, boolean mobile) {
		controller = Robolectric.buildActivity(TopSpeedActivity.class);
		// Network state is set between build and setup, so it is already in place when setup
		// creates the activity.
		Start.network(controller.get(), wifi, mobile);
		return controller.setup().get();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper lets any work the click posted run before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loadsTheGameAddressTheLoginServerGaveForTheSid() {
		TopSpeedActivity activity = start(true, false);
		String sid = UCGameSDK.defaultSDK().getSid();
		assertNotNull(sid);
		assertTrue(activity.wv.getSettings().getJavaScriptEnabled());
		// The loaded URL must be the server's game URL for the same session id the SDK now holds.
		assertEquals(server.gameUrl(sid), shadowOf(activity.wv).getLastLoadedUrl());
	}

	@Test
	public void aMobileNetworkAloneIsEnough() {
		TopSpeedActivity activity = start(false, true);
		assertEquals(server.gameUrl(UCGameSDK.defaultSDK().getSid()), shadowOf(activity.wv).getLastLoadedUrl());
	}

	@Test
	public void withoutANetworkAlertsAndOkFinishes() {
		TopSpeedActivity activity = start(false, false);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络异常", shadowOf(dialog).getTitle());
		assertEquals("请检查您的网络！", shadowOf(dialog).getMessage());
		// The positive button is the OK choice, and it finishes the activity.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aLinkLoadsInTheSameWebView() {
		TopSpeedActivity activity = start(true, false);
		String link = server.gameUrl("next");
		// True means the client handled the link itself, by loading it in wv.
		assertTrue(shadowOf(activity.wv).getWebViewClient().shouldOverrideUrlLoading(activity.wv, link));
		assertEquals(link, shadowOf(activity.wv).getLastLoadedUrl());
	}

	@Test
	public void pageAlertsOpenTopUpCloseTheGameOrGoToTheWebView() {
		TopSpeedActivity activity = start(true, false);
		WebChromeClient chrome = shadowOf(activity.wv).getWebChromeClient();
		// The result's listener does nothing, because only onJsAlert's return value and the action
		// that follows are checked.
		JsResult result = new JsResult(r -> { });

		// An ordinary message returns false, which leaves the alert to the WebView's default
		// handling.
		assertFalse(chrome.onJsAlert(activity.wv, "", "hello", result));
		// The top-up hint message starts PayActivity and consumes the alert, but does not finish
		// the game.
		assertTrue(chrome.onJsAlert(activity.wv, "", "手机方式充值请点击系统菜单（menu）+[充值]按键选择充值", result));
		assertEquals(PayActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(activity.isFinishing());
		// This fixed message makes the activity finish.
		assertTrue(chrome.onJsAlert(activity.wv, "", "qsU2La3RynrfC3hW", result));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backGoesBackInThePageWhenItCan() {
		TopSpeedActivity activity = start(true, false);
		shadowOf(activity.wv).setCanGoBack(true);
		// With history to go back to, Back steps back one page instead of asking to exit.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(activity.wv).getGoBackInvocations());
	}

	@Test
	public void backWithoutHistoryAsksBeforeExit() {
		TopSpeedActivity activity = start(true, false);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(dialog).getTitle());
		assertEquals("是否退出软件?", shadowOf(dialog).getMessage());
		// Negative is the cancel choice and leaves the activity open. A second Back shows a new
		// dialog, whose positive button finishes the activity.
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuActsOnTheWebViewAndEnablesOnlyTheWaysItCanGo() {
		TopSpeedActivity activity = start(true, false);
		Menu menu = new RoboMenu(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		// onPreparePanel sets the enabled states, so it is called again after each history change.
		activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		assertEquals("Back", menu.getItem(0).getTitle());
		assertEquals("Forward", menu.getItem(1).getTitle());
		assertEquals("Refresh", menu.getItem(2).getTitle());
		assertEquals("Exit", menu.getItem(3).getTitle());

		// With no history, both Back and Forward start disabled.
		assertFalse(menu.getItem(0).isEnabled());
		assertFalse(menu.getItem(1).isEnabled());

		// Two entries leave the WebView one step past the start, so it can go back but not
		// forward.
		shadowOf(activity.wv).pushEntryToHistory(server.gameUrl("first"));
		shadowOf(activity.wv).pushEntryToHistory(server.gameUrl("next"));
		activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		assertTrue(menu.getItem(0).isEnabled());
		assertFalse(menu.getItem(1).isEnabled());
		shadowOf(activity).clickMenuItem(R.id.back);
		assertEquals(1, shadowOf(activity.wv).getGoBackInvocations());

		// After goBack, the history points at the first entry, so Back is disabled and Forward is
		// enabled.
		activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		assertFalse(menu.getItem(0).isEnabled());
		assertTrue(menu.getItem(1).isEnabled());
		shadowOf(activity).clickMenuItem(R.id.forward);
		assertEquals(1, shadowOf(activity.wv).getGoForwardInvocations());
		shadowOf(activity).clickMenuItem(R.id.refresh);
		assertEquals(1, shadowOf(activity.wv).getReloadInvocations());
		// Exit from the menu shows the same exit confirmation as the Back key.
		shadowOf(activity).clickMenuItem(R.id.exit);
		assertEquals("退出", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void spinnerShowsWhileAPageLoads() {
		TopSpeedActivity activity = start(true, false);
		WebChromeClient chrome = shadowOf(activity.wv).getWebChromeClient();
		// Progress below 100 shows the spinner, and 100 hides it.
		chrome.onProgressChanged(activity.wv, 30);
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertTrue(spinner.isShowing());
		chrome.onProgressChanged(activity.wv, 100);
		assertFalse(spinner.isShowing());

		chrome.onProgressChanged(activity.wv, 30);
		// Pausing in the middle of a load must also hide the spinner, or it would stay up over a
		// paused screen.
		controller.pause();
		assertFalse(spinner.isShowing());
	}

	@Test
	public void pageScriptReachesTheBridge() {
		TopSpeedActivity activity = start(true, false);
		// Page scripts reach the bridge under the name Android.
		JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(activity.wv).getJavascriptInterface("Android");
		// Both calls return true and print their action, and the printed lines are read back in
		// order from the System.out log.
		assertTrue(bridge.login());
		assertTrue(bridge.logout());
		assertEquals("do login", ShadowLog.getLogsForTag("System.out").get(0).msg);
		assertEquals("do logout", ShadowLog.getLogsForTag("System.out").get(1).msg);
	}
}
