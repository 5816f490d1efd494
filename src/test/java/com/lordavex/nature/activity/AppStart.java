package com.lordavex.nature.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here (see README): the server replacement, then LogoActivity as the launcher
 * starts it; prints the screen it leads to with its texts and writes its picture to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		AppDriver.server();
		Activity top = AppDriver.next(AppDriver.launch());
		System.out.println("Screen on top: " + top.getClass().getSimpleName());
		for (String text : AppDriver.texts(top.getWindow().getDecorView())) {
			System.out.println("  " + text);
		}
		View root = top.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/start.png");
	}
}
