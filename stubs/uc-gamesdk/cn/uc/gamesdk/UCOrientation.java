// Stand-in for the UC game SDK, which can't be had here.
package cn.uc.gamesdk;

public enum UCOrientation {
	PORTRAIT
}
