// Stand-in for the UC game SDK, which can't be had here: the callback its calls answer through.
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
