package com.android;

import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.adsdk.sdk.AdManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.heyzap.sdk.ads.InterstitialOverlay;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMInterstitial;
import com.upjbmedckcpsimw.AdController;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

import org.mockito.MockedConstruction;
import org.mockito.invocation.Invocation;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part that a device does: PrincipalAndroid under Robolectric, with Mockito standing in for the GPU
 * (SpriteBatch, Texture and GL), the surface's size handed to the game, frames about 16 ms apart with the UI
 * thread's work between them, and touches.
 */
public class Host {
	final Map<Texture, String> files = new HashMap<Texture, String>();
	final MockedConstruction<SpriteBatch> batches = mockConstruction(SpriteBatch.class);
	final MockedConstruction<Texture> textures = mockConstruction(Texture.class, (texture, context) -> {
		// A PNG's width and height stand at bytes 16 to 23.
		FileHandle file = (FileHandle) context.arguments().get(0);
		DataInputStream png = new DataInputStream(file.read());
		png.skipBytes(16);
		when(texture.getWidth()).thenReturn(png.readInt());
		when(texture.getHeight()).thenReturn(png.readInt());
		png.close();
		files.put(texture, file.name());
	});
	final GL10 gl = mock(GL10.class);
	public final ActivityController<PrincipalAndroid> controller;
	public final PrincipalAndroid activity;
	public final AndroidGraphics graphics;
	public final View view;

	public Host() {
		GdxNativesLoader.disableNativesLoading = true;
		AdManager.requests = AdManager.shown = InterstitialOverlay.fetches = MMInterstitial.fetches = 0;
		AdController.loads = AdController.audioLoads = MMAdView.requests = 0;
		controller = Robolectric.buildActivity(PrincipalAndroid.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		view = graphics.getView();
		Gdx.gl = Gdx.gl10 = mock(com.badlogic.gdx.graphics.GL10.class);
		graphics.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
	}

	public void frames(int count) throws InterruptedException {
		for (int i = 0; i < count; i++) {
			Thread.sleep(16);
			clearInvocations(batches.constructed().toArray());
			graphics.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public void touch(int action, int x, int y) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
	}

	/** A press of a few frames, then frames until a button's press (about 0.2 s) has ended. */
	public void tap(int x, int y) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(3);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(20);
	}

	public boolean back(int repeatCount) {
		return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, repeatCount));
	}

	/** Destroys the activity; as on a device, frames go on on another thread while it pauses. */
	public void destroy() throws InterruptedException {
		AtomicBoolean paused = new AtomicBoolean();
		Thread render = new Thread(() -> {
			while (!paused.get())
				graphics.onDrawFrame(gl);
		});
		render.start();
		controller.pause();
		paused.set(true);
		render.join();
		controller.stop().destroy();
		batches.close();
		textures.close();
	}

	/** The wallpaper set, or null. */
	public Bitmap wallpaper() {
		return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
	}

	/** The pictures that the last frame drew: atlas region or picture file, position and size. */
	public List<String> drawn() {
		List<String> pictures = new ArrayList<String>();
		for (SpriteBatch batch : batches.constructed())
			for (Invocation draw : mockingDetails(batch).getInvocations()) {
				Object[] a = draw.getArguments();
				if (a.length == 0 || !(a[0] instanceof TextureRegion))
					continue;
				String name = a[0] instanceof TextureAtlas.AtlasRegion ? ((TextureAtlas.AtlasRegion) a[0]).name : files.get(((TextureRegion) a[0]).getTexture());
				int size = a.length > 5 ? 5 : 3;
				pictures.add(name + " " + a[1] + "," + a[2] + " " + a[size] + "x" + a[size + 1]);
			}
		return pictures;
	}
}
