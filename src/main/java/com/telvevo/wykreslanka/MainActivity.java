/*
 * Runs the word-search game's menu, game, result and wait screens in one activity by swapping the
 * content view. The dictionary loads in onCreate, and each new puzzle is built on a background
 * thread behind the wait screen. mCurScreen records what is showing, as either a SCREENS view id
 * or a sentinel int. Back presses, interstitial display and puzzle delivery all branch on it.
 * onStart rebuilds the menu every time the activity becomes visible. onStop marks the stopped
 * state, so no interstitial is shown while the activity is hidden.
 */
package com.telvevo.wykreslanka;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.io.IOException;
import java.util.Random;

public class MainActivity extends BaseGameActivity implements View.OnClickListener {
    
	/**
	 * These are the two containers in activity_main that switchToScreen toggles; they only exist
	 * while that layout is the content view.
	 */
	final static int[] SCREENS = { R.id.screen_main, R.id.screen_wait };
	final static int[] CLICKABLES = { R.id.button_start, R.id.button_high_score, R.id.button_rate_app, R.id.button_more_games };
	final static int[] TEXTVIEWS = { R.id.app_name_text, R.id.button_start, R.id.button_high_score, R.id.button_rate_app, R.id.button_more_games, R.id.screen_wait_text };
	/**
	 * SwitchToResultScreen wires these to the same onClick as the menu buttons.
	 */
	final static int[] RESULT_CLICKABLES = { R.id.btn_result_main_menu, R.id.btn_result_new_game, R.id.btn_result_rate_app, R.id.btn_result_follow_us };
	final static int[] RESULT_TEXTVIEWS = { R.id.btn_result_main_menu, R.id.btn_result_new_game, R.id.btn_result_rate_app, R.id.btn_result_follow_us, R.id.text_point, R.id.text_time };        
	
	private AdViewer adViewer;	
	private GameView gView;
	private InterstitialAd interstitial;
	/**
	 * This starts at -1 and later holds either a SCREENS id or one of the sentinels below, so the
	 * sentinels must differ from each other and from every R.id value.
	 */
	private int mCurScreen = -1;	
	private int stoppedScreenId = 525252;
	private int mainScreenId = 11111;
	private int gameScreenId = 12345;
	private int resultScreenId = 56789;    
	protected boolean firstAdLoaded = false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        
        // The interstitial is requested at startup so it may already be loaded when
        // displayInterstitial first runs.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequestInter = new AdRequest.Builder()
                .build();
        
        interstitial.loadAd(adRequestInter);
        
        // No layout is set yet, so switchToScreen finds no views and only records mCurScreen.
        switchToScreen(R.id.screen_wait);	
        
		// A failed dictionary load is only logged, and startup continues.
		try {
			Dictionary.Initialize(this);
		} catch (IOException e) {			
			e.printStackTrace();
		}        
    }
    
    private void InitMainView() {    	
    	// Re-inflating replaces any game or result view, so the listeners below must be wired
    	// again on every call.
    	setContentView(R.layout.activity_main);    
    	GameColors.Initialize();
    	
    	for (int id : CLICKABLES) {
    	    View view = findViewById(id);
    	    view.setOnClickListener(this);
    	}

    	for (int id : TEXTVIEWS) {
    	    TextView view = findViewById(id);
    	}
    	
    	switchToMainScreen();    	
    	InitAdViewer();
    }
    
    /**
     * InitMainView runs repeatedly (from onStart, back presses and result buttons), so the
     * previous viewer is stopped before it is replaced.
     */
    private void InitAdViewer() {
    	if (adViewer != null)
    		adViewer.Stop();
    	
    	adViewer = new AdViewer(this, findViewById(R.id.button_more_games), 
    		findViewById(R.id.adImageView), 
    		"http://www.ads-host.example/animads/" + getPackageName() + "/ads.txt");
    	adViewer.Start();
    }
    
    // Shows the loaded interstitial, otherwise requests a new one now and then.
    public void displayInterstitial(int prob) {
    	// The stoppedScreenId check keeps an ad from showing after onStop.
    	if (interstitial.isLoaded() && mCurScreen != stoppedScreenId)
    	   interstitial.show();    	
    	else {
    		// A threshold of 10 - prob means prob 0 never requests an ad and prob 10 always does.
    		Random rnd = new Random();
    		// nextInt(10) gives 0..9; with prob 3 only 7, 8 or 9 pass, so 3 calls in 10 request a
    		// new ad.
    		if(rnd.nextInt(10) >= (10 - prob)) {
    			AdRequest adRequestInter = new AdRequest.Builder()
						.build();
    		        		
    			interstitial.loadAd(adRequestInter);
    		}
    	}
    }
    
    private void SwitchToGameScreen() {
    	// The wait screen stays up until StartGameTask's onPostExecute replaces the layout.
    	switchToScreen(R.id.screen_wait);
    	
		// From HONEYCOMB on, plain execute runs tasks one at a time, so the thread pool is chosen
		// explicitly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			new StartGameTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			new StartGameTask().execute();
    }
 
 
	@Override
	public void onStop() {
		stopKeepingScreenOn();
		// This sentinel also stops displayInterstitial from showing an ad while the activity is
		// hidden.
		mCurScreen = stoppedScreenId;
			
		if (gView != null)
			gView.RemoveHandler();
		
		super.onStop();
	}
	
	@Override
	public void onStart() {    
		switchToScreen(R.id.screen_wait);
		super.onStart();
		// InitMainView comes after super.onStart and rebuilds the menu on every return to the
		// foreground, dropping any game or result view on screen.
		InitMainView();
	}   
	
	public void onConnected(Bundle connectionHint) {
	}
	
	@Override
	public void onBackPressed() {    	
		if (mCurScreen == gameScreenId) {
			new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)
	        .setTitle(getString(R.string.exit))
	        .setMessage(getString(R.string.exit_game_message))
	        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
				
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	  
	            	if (gView != null)
	        			gView.RemoveHandler();
	            	
	            	// Clearing gView keeps a later onStop from calling RemoveHandler on the
	            	// abandoned view.
	            	gView = null;
	            	InitMainView();
	            	displayInterstitial(1);
	            }

	        })
	        .setNegativeButton(getString(R.string.no), null)
	        .show();		
		}        		
		else if (mCurScreen == resultScreenId) {
        	// Leaving the result screen needs no confirmation, and it gives a 1 in 10 chance of
        	// requesting an ad when none is loaded.
        	InitMainView();
        	displayInterstitial(1);
        }
		else {
			new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)
	        .setTitle(getString(R.string.exit))
	        .setMessage(getString(R.string.exit_app_message))
	        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
				
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	gView = null;
	            	MainActivity.this.finish();
	            	
	            }

	        })
	        .setNegativeButton(getString(R.string.no), null)
	        .show();
		}		
    }

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}
	
    // Sets the flag to keep this screen on.
    void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // Clears the flag that keeps the screen on.
    void stopKeepingScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }   

	void switchToScreen(int screenId) {
		// make the requested screen visible; hide all others.
		for (int id : SCREENS) {
			// The null check covers calls made while no layout, the game view or the result layout
			// is the content view.
			if (findViewById(id) != null)
				findViewById(id).setVisibility(screenId == id ? View.VISIBLE : View.GONE);				
		}
		mCurScreen = screenId;
	}
	
	void switchToMainScreen() {
		// The main state uses a sentinel rather than R.id.screen_main, so a later
		// switchToScreen(screen_main) would be treated as a different state.
		mCurScreen = mainScreenId;
		findViewById(R.id.screen_wait).setVisibility(View.GONE);
		findViewById(R.id.button_start).setVisibility(View.VISIBLE);
		findViewById(R.id.button_high_score).setVisibility(View.VISIBLE);    
	}

	@Override
	public void onClick(View v) {
		// This single handler serves both the menu buttons and the result buttons.
		switch (v.getId()) {
		case R.id.button_start:
			// start game
			SwitchToGameScreen();		
			break;
		case R.id.button_high_score:
			// show leaderboard						
			if (Utils.haveNetworkConnection(this)) {				
				// When the user is not signed in, a sign-in is started instead, and they must tap
				// again to see the leaderboard.
				if (isSignedIn()) {								
				    startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
				            getApiClient(), getResources().getString(R.string.leaderboard_id)), REQUEST_LEADERBOARD);
				} else {
					try {
				       beginUserInitiatedSignIn();						
					}
					catch (Exception ex) {						
						Toast.makeText(this, getString(R.string.login_error), Toast.LENGTH_SHORT).show();
				}		
				}
			}
			else				
				Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
			
			break;
		case R.id.button_rate_app:
		// Both rate buttons share one handler.
		case R.id.btn_result_rate_app:
			// open the app's store page
			ShowRateApp();
			break;
		case R.id.btn_result_main_menu:
			InitMainView();
			break;		
		case R.id.btn_result_new_game:
			// The menu is rebuilt first so that screen_wait exists when SwitchToGameScreen shows
			// it.
			InitMainView();
			SwitchToGameScreen();
			break;
		case R.id.btn_result_follow_us:
			OpenTwitter();
			break;		
		}		
	}
	
	/**
	 * This request code is passed along with the leaderboard intent.
	 */
	static final int REQUEST_LEADERBOARD = 10003;
	
	private void ShowRateApp() {
		if (Utils.haveNetworkConnection(this)) {
			// The market: URI opens the app's store page by package name.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));  
		} else
			Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();		
	}
	
	private void OpenTwitter() {
	     Intent sendIntent = null;

	     try {
	     //Check if the Twitter app is installed on the phone.
	     getPackageManager().getPackageInfo("com.twitter.android", 0);

	     sendIntent = new Intent(Intent.ACTION_VIEW,
	           Uri.parse("twitter://user?user_id=123456789"));

	     sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	     } catch (Exception e) {        
	    	 sendIntent = new Intent(Intent.ACTION_VIEW,
	               Uri.parse("https://twitter.com/PROFILENAME"));     
	      }
	     
	     startActivity(sendIntent);
	}
	
	void showGameError() {
		showAlert(getString(R.string.error), getString(R.string.game_problem));
		switchToMainScreen();
	}
	
	private class StartGameTask extends AsyncTask<Void, Integer, WordSearchPuzzle> {
	    @Override
	    protected WordSearchPuzzle doInBackground(Void... val) {
	    	WordSearchGenerator gen = new WordSearchGenerator(10, 10, 4, 9, 12);
	    	return gen.GeneratePuzzle();
	    }

	    @Override
	    protected void onProgressUpdate(Integer... progress) {	    	
	 }

	    @Override
	    protected void onPostExecute(WordSearchPuzzle puzzle) {
			// This guard stops a second finished task, for example from a double tap, from
			// replacing a game already in progress.
			if (mCurScreen != gameScreenId) {
				for (int id : SCREENS) {
					// There is no null check here, so activity_main must still be the content
					// view.
					findViewById(id).setVisibility(View.GONE);
				}
				mCurScreen = gameScreenId;					

				gView = new GameView(MainActivity.this, puzzle.Puzzle, 10, 10, puzzle.Words);		

		    	// The game view replaces the whole layout, and the screen is kept on until onStop.
		    	setContentView(gView);
		    	keepScreenOn();
			}
    }
	}
	
	public void SwitchToResultScreen(int point, String time) {
		// The score is submitted, and an interstitial tried, only when the device is online and
		// the user is signed in.
		if (Utils.haveNetworkConnection(this)) {
			if(isSignedIn()) {	    
				Games.Leaderboards.submitScoreImmediate(getApiClient(), 
		    				getResources().getString(R.string.leaderboard_id), point);		
			displayInterstitial(1);
			}
		}
		
		// The result layout replaces the game view, so the buttons are wired afresh.
		setContentView(R.layout.result_view);
		
		for (int id : RESULT_CLICKABLES) {
    	    View view = findViewById(id);
    	    view.setOnClickListener(this);    	    
    	}
		
		for (int id : RESULT_TEXTVIEWS) {
    	    TextView view = findViewById(id);
    	}
		
		TextView timeText = findViewById(R.id.text_time);
		timeText.setText(time);		
    		
		TextView pointText = findViewById(R.id.text_point);
		// The score is shown as plain digits, for example 42 as "42".
		pointText.setText(point + "");
    	
    	mCurScreen = resultScreenId;
	}   
	
}
