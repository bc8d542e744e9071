/*
 * Android activity that hosts the libGDX game Principal and serves as its IActivityRequestHandler.
 * onCreate stacks a Millennial banner over the game view at the bottom of a RelativeLayout,
 * reloads it every 30 seconds, and sets up four interstitial networks. CargarPublicidad tries one
 * network per call. The MobFox, Heyzap and Millennial failure callbacks call it again, so a failed
 * request moves on to the next network, while a loaded ad is shown from its success callback. The
 * game gets the back key first.
 */
package com.android;

import android.app.WallpaperManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.AdManager;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.allarel.IActivityRequestHandler;
import com.allarel.Principal;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialOverlay;
import com.heyzap.sdk.ads.OnAdDisplayListener;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;
import com.upjbmedckcpsimw.AdController;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class PrincipalAndroid extends AndroidApplication implements IActivityRequestHandler, AdListener{
		
	/**
	 * Static so the key handler reaches the game created in onCreate; it is null before that.
	 */
	static Principal _game = null;
	private static final int BANNER_AD_WIDTH = 320;
	private static final int BANNER_AD_HEIGHT = 50;
	private static final int MED_BANNER_WIDTH = 480;
	private static final int MED_BANNER_HEIGHT = 60;
	private static final int IAB_LEADERBOARD_WIDTH = 728;
	private static final int IAB_LEADERBOARD_HEIGHT = 90;
	
	/**
	 * Index of the network CargarPublicidad tries next: 0 MobFox, 1 Heyzap, 2 Millennial, 3
	 * Leadbolt.
	 */
	private int ordenPublicidad=0;

	//MILLENIAL
	public MMAdView adView;
	
	//MOBFOX - LEADBOLT
	private AdManager mManager;
	private AdController lbIntersitial;

	//MILLENIAL
	private MMInterstitial mminterstitial;	
	
	private Timer tiempoBanner;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a held back key is offered to the game; if the game returns true
		// the key is consumed, otherwise default handling runs.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			if(_game != null)
			{
				if(_game.BackButtonPressed())
				{
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout    = new RelativeLayout(this);
		layout.setKeepScreenOn(true);
		
		adView = new MMAdView(this);
		adView.setApid(GlobalInfo.millenialBanner);
		adView.setId(MMSDK.getDefaultAdId());
		

		// Picks the widest banner whose dp width fits the screen; e.g. a 1080 px screen at density
		// 3 fails 728 dp (2184 px) and 480 dp (1440 px), so 320x50 stays.
		int adWidth  = BANNER_AD_WIDTH;
		int adHeight = BANNER_AD_HEIGHT;
		if (canFit(IAB_LEADERBOARD_WIDTH)) {
			adWidth = IAB_LEADERBOARD_WIDTH;
			adHeight = IAB_LEADERBOARD_HEIGHT;
		} else if (canFit(MED_BANNER_WIDTH)) {
			adWidth = MED_BANNER_WIDTH;
			adHeight = MED_BANNER_HEIGHT;
		}

		// The game must exist before initializeForView, which takes it as the listener the view
		// runs.
		_game = new Principal(this, GlobalInfo.fileNameData, GlobalInfo.countLevels);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);     
		addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		View gameView = initializeForView(_game, false);

		adView.setWidth(adWidth);
		adView.setHeight(adHeight);

		int layoutWidth  = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adWidth,
				this.getResources().getDisplayMetrics());
		int layoutHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adHeight,
				this.getResources().getDisplayMetrics());

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
		adParams.addRule(RelativeLayout.BELOW);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adView.setLayoutParams(adParams);
		layout.addView(adView, adParams);
		
		adView.getAd();
		
		// Reload the banner every 30 seconds on the UI thread
		TimerTask recargarbanner = new TimerTask() {
			@Override
			public void run() {
				// Timer tasks run on the timer's own thread, so the view call is posted to the UI
				// thread.
				PrincipalAndroid.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adView.getAd();
					}
				});
			}
		};
		tiempoBanner= new Timer();
		// With zero delay the first reload fires at once, on top of the getAd call above, and then
		// every 30000 ms.
		tiempoBanner.schedule(recargarbanner, 0, 30000);

		RelativeLayout.LayoutParams gameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		gameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layout.addView(gameView, gameParams);
		// The game view was added after the banner, so the banner is raised to draw above it.
		adView.bringToFront();
		layout.invalidate();
		
		cargarLeadbolt();
		
		// Setup failures are swallowed; a null mManager then just throws inside the try in
		// CargarPublicidad.
		try {			
			mManager = new AdManager(this, "http://my.mobfox.com/vrequest.php", GlobalInfo.mobfoxinterestial, true);
			mManager.setListener(this);
		} catch (Exception e) {
				
		}
		try {
			HeyzapAds.start(this, 1);
		} catch (Exception e) {
				
		}
		// Heyzap shows a fetched ad as soon as it is available, and a failed fetch or show hands
		// over to the next network.
		InterstitialOverlay.setDisplayListener(new OnAdDisplayListener() {

			@Override
			public void onShow(String tag) {
			}
			@Override
			public void onClick(String tag) {
			}
			@Override
			public void onHide(String tag) {
			}
			@Override
			public void onFailedToShow(String tag) {
				CargarPublicidad();
			}
			@Override
			public void onAvailable(String tag) {
				try {				
					InterstitialOverlay.display(PrincipalAndroid.this);
				} catch (Exception e) {
						
				}
			}
			@Override
			public void onFailedToFetch(String tag) {
				CargarPublicidad();
			}
		});

		
		mminterstitial = new MMInterstitial(this);
		mminterstitial.setApid(GlobalInfo.millenialInterestial);
		mminterstitial.setListener(new RequestListener.RequestListenerImpl() {			
			@Override
			public void requestCompleted(MMAd mmAd) {				
				mminterstitial.display();
			}
			
			@Override
			public void requestFailed(MMAd mmAd, MMException exception) {
				CargarPublicidad();
			}			
		});
		
		
		// Every Leadbolt callback is empty, so a Leadbolt failure does not advance to another
		// network; the rotation moves on only at the next call.
		lbIntersitial=new AdController(this, GlobalInfo.leadboltVideo, new com.upjbmedckcpsimw.AdListener() {			
			@Override
			public void onAdResumed() {
			}			
			@Override
			public void onAdProgress() {
			}			
			@Override
			public void onAdPaused() {
			}			
			@Override
			public void onAdLoaded() {
			}			
			@Override
			public void onAdFailed() {
			}			
			@Override
			public void onAdCompleted() {
			}			
			@Override
			public void onAdClicked() {
			}			
			@Override
			public void onAdAlreadyCompleted() {
			}			
			@Override
			public void onAdClosed() {
			}
		});
		
		// The first request, with ordenPublicidad at 0, goes to MobFox.
		CargarPublicidad();
		
	}
	
	// Rotates through the interstitial networks, one per call
	public void CargarPublicidad()
	{
		// Wraps before use, so after Leadbolt (3) the next call returns to MobFox; the increment
		// after the switch moves the rotation on even when the request throws.
		if(ordenPublicidad>3)
			ordenPublicidad=0;
		
		switch (ordenPublicidad) {
		case 0:				
			try {
				mManager.requestAd();
			} catch (Exception e) {
			}
			break;
		case 1:	
			try {
				InterstitialOverlay.fetch();
			} catch (Exception e) {
			}
			break;
		case 2:	
			try {
				mminterstitial.fetch();
			} catch (Exception e) {
			}
			break;
		case 3:	
			try {
				lbIntersitial.loadAd();
			} catch (Exception e) {
			}
			break;
		default:
			break;
		}
		ordenPublicidad++;
	}
	
	private void cargarLeadbolt()
	{
		try {
			AdController lbAudio= new AdController(this, GlobalInfo.leadBoltAudio);			
			lbAudio.loadAudioAd();

		} catch (Exception e) {
		}

	}
	
	@Override
	public void onDestroy()
	{
		// Stops the timer and drops the static ad listener, so neither calls into this activity after it is destroyed.
		tiempoBanner.cancel();
		InterstitialOverlay.setDisplayListener(null);
		super.onDestroy();
	}

	/**
	 * Reads from the app's assets; BitmapFactory returns null for data it cannot decode, which
	 * SetWallPaper checks.
	 */
	private Bitmap getBitmapFromAsset(String strName) throws IOException{
		AssetManager assetManager = getAssets();
		InputStream istr = assetManager.open(strName);
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		istr.close();
		return bitmap;
	}

	@Override
	public void SetWallPaper(String imgPath, int height, int width) {
		Bitmap bitmap = null;
		try {
			bitmap = getBitmapFromAsset(imgPath);
		} catch (IOException e) {
		}
		if (bitmap == null) {
			return;
		}
		Bitmap useThisBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		if(imgPath != null){
			try {
				WallpaperManager.getInstance(getApplicationContext()).setBitmap(useThisBitmap);
			} catch (IOException e) {
			}
		}
	}  
	
	@Override
	public void finalizar() {
		super.finish();
	}

	@Override
	public void mostrarPublicidad() {
		// Game requests share the rotation with the failure callbacks, so they continue from
		// wherever it stands.
		CargarPublicidad();
	}

	@Override
	public void adClicked() {
	}

	@Override
	public void adClosed(Ad ad, boolean completed) {
	}

	@Override
	public void adLoadSucceeded(Ad ad) {
		// Shows only once the manager reports the ad loaded.
		if ((mManager != null) && (mManager.isAdLoaded())) { 
			mManager.showAd();
		}
	}

	@Override
	public void adShown(Ad ad, boolean completed) {
	}

	@Override
	public void noAdFound() {
		CargarPublicidad();
	}

	/**
	 * Converts the dp width to pixels and compares it with the screen width; e.g. 480 dp at
	 * density 1.5 is 720 px, which fits a 720 px screen.
	 */
	protected boolean canFit(int adWidth) {
		// Convert the width from dp to pixels and compare with the screen width
		int adWidthPx = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, adWidth, this.getResources()
						.getDisplayMetrics());
		DisplayMetrics metrics = this.getResources().getDisplayMetrics();
		int screenWidth = metrics.widthPixels;
		return screenWidth >= adWidthPx;

	}


}
