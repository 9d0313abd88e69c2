/*
 * Launches the app the way the system does, by the launch intent that the package manager resolves
 * from the manifest. That intent's component names the activity class, which is loaded by name and
 * driven through create, start and resume. The window's decor view is then walked for visible
 * texts and drawn into a bitmap sized to its laid-out bounds. Nothing is checked, so a missing
 * launcher activity or a window that is not laid out shows up as an exception.
 */
package com.privinex.homee.themepack.antique_key;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, with Robolectric as the host: the launcher activity named in the
 * manifest is created, started and resumed. -Dlauncher=installed declares the launcher package
 * installed first. The screen is a common phone size. Prints the texts on screen and writes the
 * window to target/start.png. Not a test: it asserts nothing and runs only when asked for
 * (mvn -q test -Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class Start {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launcher package decides which screen comes up: in MainActivityTest the prompt shows
		// without it and the main screen with it.
		if ("installed".equals(System.getProperty("launcher"))) {
			PackageInfo launcher = new PackageInfo();
			launcher.packageName = "com.privinex.launcher2";
			shadowOf(app.getPackageManager()).installPackage(launcher);
		}
		// This is null when the manifest declares no MAIN/LAUNCHER activity, and the next line
		// then fails with a NullPointerException.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(main, intent).setup().get();

		View root = activity.getWindow().getDecorView();
		print(root);
		// The sizes come from the layout pass that setup() ran; a zero width or height makes
		// createBitmap throw IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target folder must already exist, or opening the stream throws
		// FileNotFoundException.
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Window of " + main.getSimpleName() + " written to " + png.getAbsolutePath());
	}

	private static void print(View view) {
		// isShown also checks every ancestor, so a text inside a hidden container is skipped.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
