/*
 * Starts a UC game SDK payment as soon as the activity is created, filling a PaymentInfo and
 * passing a listener for the result. The listener logs the order amount, id and pay way on status
 * 0, finishes the activity on -500 (payment screen exited), and logs an error on -10 (not
 * initialized). Other status codes do nothing. An exception thrown while starting the payment is
 * logged, not rethrown, so the activity stays open.
 */
package cn.taldatec.topspeed.uc.pay;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class PayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PaymentInfo paymentInfo = new PaymentInfo();//生成支付信息对象
		paymentInfo.setRoleId(null);//设置角色ID
		paymentInfo.setRoleName(null);//设置角色名
		paymentInfo.setGrade(null); //设置角色等级
		paymentInfo.setCustomInfo(null);//设置自定义参数
		paymentInfo.setServerId(0);//设置当前服务器ID
		paymentInfo.setAmount(0);//设置支付金额
		paymentInfo.setAllowContinuousPay(false); //设置是否可连续支付

		try {//调用支付
			// The application context is passed here, not this activity.
			UCGameSDK
					.defaultSDK()
					.pay(getApplicationContext(),/* Application Context */
							paymentInfo, new UCCallbackListener<OrderInfo>() {

								@Override
								public void callback(int statusCode, OrderInfo orderInfo) {
									// Message text; the -500 and -10 cases append to this empty
									// start.
									String de = "";
									switch (statusCode) {
										case 0: //支付成功
											// A success with a null orderInfo logs nothing.
											if (null != orderInfo) {
												de = orderInfo.getOrderAmount() + ","
														+ orderInfo.getOrderId() + ","
														+ orderInfo.getPayWay();
												System.out
														.println("UCGameSDK调用支付下订单成功。支付回调信息＝"
																+ de);
												Log.d("UCGameSDK",
														"UCGameSDK调用支付下订单成功。支付回调信息＝"
																+ de);
											}
											break;
										case -500:
											//支付界面退出
											de = de + "UCGameSDK支付界面退出\n";
											Log.e("UCGameSDK", de);
											// Only this case closes the activity; on success or
											// -10 it stays open.
											finish();
											break;
										case -10:
											//未初始化
											de = de + "UCGameSDK调用支付接口失败，未初始化\n";
											Log.e("UCGameSDK", de);
											break;
										default:
											break;
									}
								}

							});
		} catch (Exception e) {
			Log.e("UCGameSDK", "UCGameSDK支付接口调用异常", e);
		}


	}
}
