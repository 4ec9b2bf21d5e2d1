// Stand-in for the UC game SDK, which can't be had here: thrown when a call gets no listener.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
	public UCCallbackListenerNullException() {
		super("UCCallbackListener is null");
	}
}
