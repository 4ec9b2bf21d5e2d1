/*
 * Checks MenuItemView, one item of the float menu built from a MenuItemConfig. The first test
 * writes small PNG files so the icon and background paths load. It then checks that selecting the
 * item swaps in the selected text colour, icon and background, and that deselecting restores the
 * normal ones. The second test checks sizes: with an item count the container is 60dp wide, and
 * setColumns splits the shorter screen side among the columns, while zero columns leaves the width
 * as it was.
 */
package cn.uc.gamesdk.view.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import cn.uc.gamesdk.model.view.menu.MenuItemConfig;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuItemViewTest {
	/**
	 * Each test gets a fresh folder that is deleted afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Writes a 4x4 PNG filled with one colour and returns its path, because the config takes image
	 * file paths rather than drawables.
	 */
	private String image(String name, int color) throws Exception {
		File file = folder.newFile(name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(color);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	@Test
	public void showsTheConfigAndSwapsItOnSelection() throws Exception {
		MenuItemConfig config = new MenuItemConfig();
		config.setTitle("充值");
		config.setNormalTextColor(Color.WHITE);
		config.setSelectedTextColor(Color.YELLOW);
		config.setNormalIcon(image("normal", Color.GRAY));
		config.setSelectedIcon(image("selected", Color.BLUE));
		config.setSelectedBackground(image("background", Color.DKGRAY));
		MenuItemView item = new MenuItemView(app, config);
		TextView title = item.findViewById(MenuItemView.TEXT_ID);
		ImageView icon = item.findViewById(MenuItemView.ICON_ID);
		assertEquals("充值", title.getText().toString());
		// Without an item count, the container fills its parent's width.
		assertEquals(LayoutParams.FILL_PARENT, item.getContainer().getLayoutParams().width);
		Drawable normal = icon.getDrawable();
		assertNotNull(normal);

		item.setItemSelected(true);
		assertEquals(Color.YELLOW, title.getCurrentTextColor());
		// Selecting replaces the icon with a different, selected drawable.
		assertNotSame(normal, icon.getDrawable());
		assertNotNull(icon.getDrawable());
		assertNotNull(item.getBackground());

		item.setItemSelected(false);
		assertEquals(Color.WHITE, title.getCurrentTextColor());
		// Deselecting puts back the very same normal drawable object and removes the selected
		// background.
		assertSame(normal, icon.getDrawable());
		assertNull(item.getBackground());
	}

	@Test
	public void aCountOfItemsGivesA60dpItemAndColumnsSplitTheShorterSide() {
		MenuItemView item = new MenuItemView(app, new MenuItemConfig(), 4);
		DisplayMetrics screen = app.getResources().getDisplayMetrics();
		// Worked example: at density 1.5, 60dp is 90 pixels.
		assertEquals(Math.round(60 * screen.density), item.getContainer().getLayoutParams().width);

		item.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Zero columns leaves the width unchanged.
		item.setColumns(0);
		assertEquals(LayoutParams.WRAP_CONTENT, item.getLayoutParams().width);
		item.setColumns(4);
		// Worked example: on a 480x800 screen, 4 columns give 480 / 4 = 120 pixels each.
		assertEquals(Math.min(screen.widthPixels, screen.heightPixels) / 4, item.getLayoutParams().width);
	}
}
