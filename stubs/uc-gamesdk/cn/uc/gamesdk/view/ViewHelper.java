// Stand-in for the UC game SDK, which can't be had here: the view helpers its menu calls.
package cn.uc.gamesdk.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ViewHelper {
	/** dp to pixels at the screen's density, rounded. */
	public static int dipToPx(int dip) {
		return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	/** The image at a file path; null when there is none. */
	public static Drawable loadDrawable(String path) {
		return Drawable.createFromPath(path);
	}
}
