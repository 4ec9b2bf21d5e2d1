/*
 * Builds one menu entry from a MenuItemConfig: a vertical container holding a 30dp icon above a
 * single-line title. Constructors that take a column count store it before initViews runs, because
 * initViews reads it to choose the container width. setItemSelected swaps the icon, text color and
 * outer background between normal and selected values cached at build time. setColumns resizes
 * this view to a share of the shorter screen side.
 */
package cn.uc.gamesdk.view.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.uc.gamesdk.model.view.menu.MenuItemConfig;
import cn.uc.gamesdk.view.ViewHelper;

public class MenuItemView extends LinearLayout {
	/**
	 * Fixed ids set on the icon and title views so they can be looked up by id.
	 */
	public static final int ICON_ID = 2131034112;
	public static final int TEXT_ID = 2131034113;

	/**
	 * When above zero, initViews gives the container a fixed 60dp width instead of filling the
	 * parent.
	 */
	private int totalItems = 0;
	private Context context;

	private ImageView icon;
	private TextView title;

	private Drawable normalIcon;
	private Drawable selectedIcon;
	private Drawable selectedBackground;

	private int normalTextColor;
	private int selectedTextColor;

	public LinearLayout getContainer() {
		return container;
	}

	private LinearLayout container;

	public MenuItemView(Context context, MenuItemConfig menuConfig) {
		this(context, menuConfig, 0);
	}

	public MenuItemView(Context context, MenuItemConfig menuConfig, int totalItems) {
		super(context);
		this.context = context;
		this.totalItems = totalItems;

		initViews(menuConfig);
	}

	public MenuItemView(Context context, MenuItemConfig menuConfig, String catrgory) {
		super(context);
		this.context = context;

		// totalItems is still 0 here, so the container fills its parent width.
		initViews(menuConfig);
		totalItems = 0;
	}

	public MenuItemView(Context context) {
		this(context, new MenuItemConfig());
	}

	@SuppressWarnings("deprecation")
    private void initViews(MenuItemConfig menuConfig) {

        container = new LinearLayout(context);
        // Weight 1 lets sibling items share a parent LinearLayout's space equally. Top and bottom
        // padding are fixed at 3dp and 1dp; only the side padding comes from the config.
        LayoutParams lLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        container.setPadding(ViewHelper.dipToPx(menuConfig.getLeftPadding()), ViewHelper.dipToPx(3),
                ViewHelper.dipToPx(menuConfig.getRightPadding()), ViewHelper.dipToPx(1));
		lLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        lLayoutParams.weight = 1;
        if (totalItems > 0) {
			lLayoutParams.width = ViewHelper.dipToPx(60);
		}
		container.setLayoutParams(lLayoutParams);
		container.setOrientation(LinearLayout.VERTICAL);

		// icon
		icon = new ImageView(context);
        LayoutParams imageLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imageLayoutParams.setMargins(0, ViewHelper.dipToPx(1), 0, 0);
		imageLayoutParams.width = ViewHelper.dipToPx(30);
		imageLayoutParams.height = ViewHelper.dipToPx(30);
		imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		icon.setLayoutParams(imageLayoutParams);
		icon.setId(ICON_ID);

		// 选中状态和未选中状态起效
		normalIcon = ViewHelper.loadDrawable(menuConfig.getNormalIcon());
		selectedIcon = ViewHelper.loadDrawable(menuConfig.getSelectedIcon());
		selectedBackground = ViewHelper.loadDrawable(menuConfig.getSelectedBackground());
		// Starts in the unselected look; setItemSelected switches among the three drawables loaded
		// above.
		icon.setImageDrawable(normalIcon);

		container.addView(icon);

		// title
		title = new TextView(context);
        LayoutParams textLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textLayoutParams.gravity = Gravity.CENTER;

		normalTextColor = menuConfig.getNormalTextColor();
		selectedTextColor = menuConfig.getSelectedTextColor();
		title.setTextColor(normalTextColor);
		title.setSingleLine(true);
		title.setText(menuConfig.getTitle());
		title.setLayoutParams(textLayoutParams);
		title.setTextSize(menuConfig.getTextSize());
		title.setId(TEXT_ID);
		container.addView(title);

		// The container is this view's only child, so the background set in setItemSelected shows
		// behind it.
		addView(container);
	}

	public ImageView getIcon() {
		return icon;
	}

	public TextView getTitle() {
		return title;
	}

	@SuppressWarnings("deprecation")
    public void setItemSelected(boolean selected) {
		if (selected) {
			title.setTextColor(selectedTextColor);
			icon.setImageDrawable(selectedIcon);

			// The background goes on this outer view, not the container; null clears it when the
			// item is deselected.
			setBackgroundDrawable(selectedBackground);
		} else {
			title.setTextColor(normalTextColor);
			icon.setImageDrawable(normalIcon);

			setBackgroundDrawable(null);
		}
	}

	/**
	 * Smaller pixel dimension, e.g. 720 for a 720x1280 display, so column widths are the same in
	 * either orientation.
	 */
	private int getMinScreenSize() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels < dm.heightPixels ? dm.widthPixels : dm.heightPixels;
	}

	/**
	 * 一排显示多少个
	 * 
	 * @param columns
	 */

	public void setColumns(int columns) {
		// Example: a 720px shorter side and 4 columns gives 180px per item. Zero or negative
		// columns leave the width unchanged, which avoids dividing by zero. getLayoutParams must
		// be non-null, so call this after the view is in a parent.
		if (columns > 0) {
			getLayoutParams().width = getMinScreenSize() / columns;
		}
	}
}
