/*
 * Hosts the game in a WebView behind UC game SDK login. On creation it checks for a connected
 * Wi-Fi or mobile network; without one, a dialog's button finishes the activity, otherwise init
 * sets up the WebView and ucSdkInit starts the SDK. A successful SDK init (code 0) starts login,
 * and a successful login stores the sid, shows the SDK float button, asks the server at
 * UCSdkConfig.baseUrl for the game URL with that sid, and loads it. The fields sid, result and
 * localurl carry state between these steps, and the static spinner pd is shared by page loading,
 * the exit dialog and onPause.
 */
package cn.taldatec.topspeed.uc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.taldatec.topspeed.uc.pay.PayActivity;
import cn.taldatec.topspeed.uc.pay.UCSdkConfig;
import cn.uc.gamesdk.GameUserLoginResult;
import cn.uc.gamesdk.IGameUserLogin;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class TopSpeedActivity extends Activity {
	/**
	 * Stays null when onCreate finds no network, because init is then skipped.
	 */
	public WebView wv;
	/**
	 * Static, so one spinner is shared across instances; created in init, shown while a page is
	 * below 100 percent and dismissed at 100, on exit or on pause.
	 */
	private static ProgressDialog pd;
	private Menu mMenu;
	private boolean isNetOk = false;
	/**
	 * Session id read from the SDK after a successful login and sent as the sid query parameter by
	 * getlocalurl.
	 */
	private String sid = null;
	private HttpResponse httpResponse = null;
	private HttpEntity httpEntity = null;
	/**
	 * getlocalurl appends each response line here; it is not cleared between calls.
	 */
	private String result = null;
	/**
	 * Game URL parsed from the server reply; localurla holds the form before backslashes are
	 * removed.
	 */
	private String localurl = null;
	private String localurla = null;
	private String urls = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		if (!haveNetworkConnection()) {
			isNetOk = false;
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("网络异常");
			dialog.setMessage("请检查您的网络！");
			dialog.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
			dialog.show();
			Log.i("benny", "A");
		} else {
			isNetOk = true;
			// init must run before login finishes, because the login callback loads the fetched
			// URL into wv.
			init();
			ucSdkInit();
		}
	}

	private void ucSdkInit() {
		// Not cancelable, so the user waits until the init callback dismisses it.
		final ProgressDialog dialog = ProgressDialog.show(this, "", "正在初始化",
				true);
		dialog.setCancelable(false);
		try {
			GameParamInfo gpi = new GameParamInfo();
			gpi.setCpId(UCSdkConfig.cpId);
			gpi.setGameId(UCSdkConfig.gameId);
			gpi.setServerId(UCSdkConfig.serverId);
			UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
			UCGameSDK.defaultSDK().initSDK(getApplicationContext(),
					UCLogLevel.DEBUG, UCSdkConfig.debugMode, gpi,
					new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							dialog.dismiss();
							Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 " + "msg:"
									+ msg + ",code:" + code + ",debug:"
									+ UCSdkConfig.debugMode + "\n");
							// Only code 0 goes on to login; any other code just closes the dialog.
							switch (code) {
							case 0:
								ucSdkLogin();
								break;
							default:
								break;
							}
						}
					});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@SuppressWarnings("unused")
	private void ucSdkLogin() {
		try {
			// With this false, the else branch calls the SDK login without the user/password hook
			// below.
			boolean gameAccountEnable = false;
			String gameAccountTitle = "暴走飞车";
			UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
				@Override
				public void callback(int code, String msg) {
					// Only code 0 counts as success; any other code does nothing here.
					if (code == 0) {
						sid = UCGameSDK.defaultSDK().getSid();
						try {
							// The float button is created before it is shown; if either call
							// throws, the exception is printed and the URL is still fetched and
							// loaded.
							UCGameSDK.defaultSDK().createFloatButton(
									TopSpeedActivity.this,
									new UCCallbackListener<String>() {
										@Override
										public void callback(int statuscode,
												String data) {
										}
									});
							UCGameSDK.defaultSDK().showFloatButton(
									TopSpeedActivity.this, 100, 50, true);
						} catch (UCCallbackListenerNullException e) {
							e.printStackTrace();
						}

					// getlocalurl finishes its request before returning, so localurl is set by the
					// time loadurl reads it.
					getlocalurl();
					
					loadurl(wv,localurl);
					}
					}
			};

			if (gameAccountEnable) {
				IGameUserLogin gameUserLoginHook = new IGameUserLogin() {
					@Override
					public GameUserLoginResult process(String userName,
							String passWord) {
						GameUserLoginResult galr = new GameUserLoginResult();
						// The hook accepts only when user name equals password ignoring case; then
						// a non-empty sid gives result 0 with that sid, an empty one gives -203,
						// and a mismatch gives -201.
						if (userName.equalsIgnoreCase(passWord)) {
							String sid = ucSdkSidFetch();
							if (sid.length() > 0) {
								galr.setLoginResult(0);
								galr.setSid(sid);
							} else {
								galr.setLoginResult(-203);
								galr.setSid("");
							}
						} else {
							galr.setLoginResult(-201);
						}
						return galr;
					}
				};
				UCGameSDK.defaultSDK().login(getApplicationContext(),
						loginCallbackListener, gameUserLoginHook,
						gameAccountTitle);
			} else {
				UCGameSDK.defaultSDK().login(getApplicationContext(),
						loginCallbackListener);
			}
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
	//UC到其他服务器获取URL
		public void getlocalurl() {
			String baseurl = UCSdkConfig.baseUrl;

			// The request has the form baseUrl?sid=<sid>, with the sid taken as stored by the
			// login callback.
			urls = baseurl + "?" + "sid=" + sid;
			HttpGet httpGet = new HttpGet(urls);
			HttpClient httpClient = new DefaultHttpClient();
			InputStream inputStream = null;
			try {
				this.httpResponse = httpClient.execute(httpGet);
				httpEntity = httpResponse.getEntity();
				inputStream = httpEntity.getContent();
				BufferedReader bufferedReader = new BufferedReader(
						new InputStreamReader(inputStream));
				String line = null;
				while ((line = bufferedReader.readLine()) != null) {
					this.result += line;
				}
				String[] ss = this.result.split("\":\"");
				if (ss.length == 2) {
					localurla = ss[1].replace("\"}", "");
					localurl = localurla.replace("\\", "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
					// The stream is closed in finally whether reading succeeded or not; an
					// exception from close is printed and swallowed.
					try {
						inputStream.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
}
	private String ucSdkSidFetch() {
		return "";
	}

	public void init() {
		Log.i("benny", "B");
		pd = new ProgressDialog(this);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setMessage("数据载入中，请稍候！");
		wv = (WebView) findViewById(R.id.wv);
		// JavaScript is enabled so page scripts can call the Android object registered below.
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setPluginsEnabled(true);
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		wv.addJavascriptInterface(new JavaScriptInterface(this), "Android");

		// Every link is loaded inside this WebView; returning true tells the WebView the URL was
		// handled here.
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				loadurl(view, url);
				System.out.println("url: " + url);
				return true;
			}
		});

		wv.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {

				// Two fixed messages, compared ignoring case, are consumed: the recharge prompt
				// opens PayActivity and the second fixed message finishes the activity;
				// result.cancel() releases the page waiting on the alert. Any other message gets
				// the default alert handling.
				boolean isHandled = false;
				if (message
						.equalsIgnoreCase("手机方式充值请点击系统菜单（menu）+[充值]按键选择充值")) {
					isHandled = true;
					result.cancel();
					Chongzhi();
				} else if (message.equalsIgnoreCase("qsU2La3RynrfC3hW")) {
					isHandled = true;
					result.cancel();
					finish();
				}
				if (!isHandled) {
					return super.onJsAlert(view, url, message, result);
				} else {
					return true;
				}

			}

			public void onProgressChanged(WebView view, int progress) {
				super.onProgressChanged(view, progress);
				// Below 100 percent the spinner is shown; at 100 it is dismissed.
				if (progress < 100) {
					pd.show();
				} else {
					pd.dismiss();
				}
			}

		});
	}

	/**
	 * Opens the payment screen; reached from the recharge alert in the page.
	 */
	public void Chongzhi() {
		Intent intent = new Intent(this, PayActivity.class);
		this.startActivity(intent);
	}

	/**
	 * 返回键：网页可后退时后退，否则确认退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes one page back when history allows it, otherwise asks to exit; either way the
		// key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (wv != null && wv.canGoBack()) {
				wv.goBack();
			} else {
				ConfirmExit();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void ConfirmExit() {
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle("退出");
		ad.setMessage("是否退出软件?");

		ad.setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int i) {
				// The loading spinner is cancelled first so it is not left showing as the activity
				// finishes.
				if (pd != null && pd.isShowing()) {
					pd.cancel();
				}
				finish();
			}
		});
		ad.setNegativeButton("否", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int i) {
			}
		});
		ad.show();
	}

	public void loadurl(WebView view, String url) {
		view.loadUrl(url);
	}

	private boolean haveNetworkConnection() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		// A network counts only if its type name is WIFI or MOBILE, ignoring case, and it is
		// connected.
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		this.mMenu = menu;
		// Titles are set by position, so the menu resource needs at least four items in back,
		// forward, refresh, exit order.
		this.mMenu.getItem(0).setTitle("Back");
		this.mMenu.getItem(1).setTitle("Forward");
		this.mMenu.getItem(2).setTitle("Refresh");
		this.mMenu.getItem(3).setTitle("Exit");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuitem) {
		// Always returns true, so the selection counts as handled even for ids not listed.
		switch (menuitem.getItemId()) {
		case R.id.back:
			this.wv.goBack();
			break;
		case R.id.forward:
			this.wv.goForward();
			break;
		case R.id.refresh:
			this.wv.reload();
			break;
		case R.id.exit:
			this.ConfirmExit();
			break;
		}
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs before each menu display, so Back and Forward are enabled only when the WebView
		// history allows them.
		updateMenu(wv);
		return super.onPrepareOptionsMenu(menu);
	}

	private void updateMenu(WebView webview) {
		// mMenu is the menu saved by onCreateOptionsMenu, which the framework calls before any
		// prepare call.
		this.mMenu.getItem(0).setEnabled(webview.canGoBack());
		this.mMenu.getItem(1).setEnabled(webview.canGoForward());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The spinner is hidden while the activity is paused; onProgressChanged shows it again on
		// the next load below 100 percent.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
	}

}
