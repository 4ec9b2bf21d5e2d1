// Stand-in for the UC game SDK, which can't be had here: what one item of its float menu shows.
// Icons and the selected background are image file paths, loaded by ViewHelper.loadDrawable.
package cn.uc.gamesdk.model.view.menu;

import android.graphics.Color;

public class MenuItemConfig {
	private String title = "";
	private float textSize = 12;
	private int normalTextColor = Color.WHITE;
	private int selectedTextColor = Color.YELLOW;
	private String normalIcon;
	private String selectedIcon;
	private String selectedBackground;
	private int leftPadding;
	private int rightPadding;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public float getTextSize() {
		return textSize;
	}

	public int getNormalTextColor() {
		return normalTextColor;
	}

	public void setNormalTextColor(int normalTextColor) {
		this.normalTextColor = normalTextColor;
	}

	public int getSelectedTextColor() {
		return selectedTextColor;
	}

	public void setSelectedTextColor(int selectedTextColor) {
		this.selectedTextColor = selectedTextColor;
	}

	public String getNormalIcon() {
		return normalIcon;
	}

	public void setNormalIcon(String normalIcon) {
		this.normalIcon = normalIcon;
	}

	public String getSelectedIcon() {
		return selectedIcon;
	}

	public void setSelectedIcon(String selectedIcon) {
		this.selectedIcon = selectedIcon;
	}

	public String getSelectedBackground() {
		return selectedBackground;
	}

	public void setSelectedBackground(String selectedBackground) {
		this.selectedBackground = selectedBackground;
	}

	public int getLeftPadding() {
		return leftPadding;
	}

	public int getRightPadding() {
		return rightPadding;
	}
}
