/*
 * Checks PayActivity's top-up flow. Once the SDK is initialised, a payment that comes back unpaid
 * finishes the activity. Before initialisation, the activity stays open and the failure is logged
 * under the UCGameSDK tag.
 */
package cn.taldatec.topspeed.uc.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.GameParamInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
	@Test
	public void leavingThePayScreenUnpaidClosesTopUp() throws Exception {
		// The listener does nothing, but it must not be null.
		UCGameSDK.defaultSDK().initSDK(RuntimeEnvironment.getApplication(), UCLogLevel.DEBUG, false,
				new GameParamInfo(), (code, msg) -> { });
		assertTrue(Robolectric.buildActivity(PayActivity.class).setup().get().isFinishing());
	}

	@Test
	public void beforeTheSdkIsInitialisedTopUpLogsAndStays() {
		// The SDK is a shared singleton that an earlier test may have initialised, so the flag is
		// reset by reflection to force the uninitialised path.
		ReflectionHelpers.setField(UCGameSDK.defaultSDK(), "initialised", false);
		assertFalse(Robolectric.buildActivity(PayActivity.class).setup().get().isFinishing());
		assertEquals("UCGameSDK调用支付接口失败，未初始化\n", ShadowLog.getLogsForTag("UCGameSDK").get(0).msg);
	}
}
