/*
 * Runs the game once by hand. It applies the screen qualifiers from the pantalla property if set,
 * runs 30 frames, then carries out each action in acciones in turn. It prints the state after the
 * launch and after each action. The actions are tap:X,Y, back and fin, and any other word throws.
 */
package com.android;

import android.graphics.Bitmap;

import com.adsdk.sdk.AdManager;
import com.heyzap.sdk.ads.InterstitialOverlay;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMInterstitial;
import com.upjbmedckcpsimw.AdController;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: mvn -q test -Dtest=Start -Dacciones="tap:X,Y back fin" [-Dpantalla=QUALIFIERS].
 * Prints what the game shows after the launch and after each action.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		if (System.getProperty("pantalla") != null)
			RuntimeEnvironment.setQualifiers(System.getProperty("pantalla"));
		Host host = new Host();
		host.frames(30);
		print(host, "inicio");
		// With acciones unset the split gives one empty word, which is skipped without printing;
		// back uses repeat count 0, the only press that reaches the game.
		for (String accion : System.getProperty("acciones", "").trim().split("\\s+")) {
			if (accion.startsWith("tap:")) {
				String[] xy = accion.substring(4).split(",");
				// X and Y must be integers, else parseInt throws.
				host.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			} else if (accion.equals("back"))
				host.back(0);
			else if (accion.equals("fin"))
				host.destroy();
			else if (accion.isEmpty())
				continue;
			else
				throw new IllegalArgumentException("accion desconocida: " + accion);
			print(host, accion);
		}
	}

	/**
	 * Prints the screen size, the pictures the last frame drew, the banner size and request count,
	 * every ad counter, the wallpaper, the saved level and whether the activity is finishing.
	 */
	static void print(Host host, String accion) throws Exception {
		PrincipalAndroid activity = host.activity;
		System.out.println("== " + accion + " (pantalla " + host.view.getWidth() + "x" + host.view.getHeight() + ")");
		System.out.println("dibujado: " + String.join(" | ", host.drawn()));
		System.out.println("banner: " + activity.adView.getLayoutParams().width + "x" + activity.adView.getLayoutParams().height
				+ " px, pedido " + MMAdView.requests + " veces");
		System.out.println("intersticiales: MobFox " + AdManager.requests + ", Heyzap " + InterstitialOverlay.fetches + ", Millennial "
				+ MMInterstitial.fetches + ", Leadbolt " + AdController.loads + "; audio Leadbolt " + AdController.audioLoads);
		Bitmap fondo = host.wallpaper();
		System.out.println("fondo de pantalla: " + (fondo == null ? "ninguno" : fondo.getWidth() + "x" + fondo.getHeight()));
		File data = new File(activity.getFilesDir(), GlobalInfo.fileNameData);
		// Shows ninguno until the first next saves a level.
		System.out.println("datos: " + (data.exists() ? Files.readString(data.toPath()) : "ninguno"));
		System.out.println("terminando: " + activity.isFinishing());
	}
}
