// Stand-in for the UC game SDK, which can't be had here: the order a paid top-up answers with.
// The stand-in never takes payment, so it makes none.
package cn.uc.gamesdk.info;

public class OrderInfo {
	private String orderId;
	private float orderAmount;
	private int payWay;

	public String getOrderId() {
		return orderId;
	}

	public float getOrderAmount() {
		return orderAmount;
	}

	public int getPayWay() {
		return payWay;
	}
}
