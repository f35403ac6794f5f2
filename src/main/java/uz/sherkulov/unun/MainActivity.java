/*
 * Android host that puts the libGDX game view and two top-aligned banner ads into one full-screen
 * layout. It implements BoshqagaIntent so the game can open the store page, share text, switch ads
 * and open the leaderboard. showAd posts codes to a Handler, which changes the ad views on the
 * thread that built the activity. While kursat is true, a finished ad load makes its banner
 * visible and sets game.inter. Leaderboard use needs Play Games sign-in: a score that arrives
 * while signed out waits in kutilganSon until onSignInSucceeded. Lifecycle calls are forwarded to
 * GameHelper, and the game is saved on stop.
 */
package uz.sherkulov.unun;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;

public class MainActivity extends AndroidApplication implements BoshqagaIntent, GameHelper.GameHelperListener {

    /**
     * Wraps the Play Games client; onCreate configures it so sign-in happens only on request.
     */
    private GameHelper _gameHelper;
    private static final int REQUEST_CODE_LIDER = 9002;
    AdView adViewOq;
    AdView adViewQora ;
    boolean kursat = true;
    /**
     * Score waiting for sign-in to finish; -1 means no score is pending.
     */
    int kutilganSon = -1;
    /**
     * Message codes that showAd sends through handler.
     */
    private final int SHOW_ADS_OQ = 1, SHOW_ADS_QORA = 2, HIDE_ADS = 0;
    protected Handler handler;
	UnUnGame game;
	View gameView;
	
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        _gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
        // With connect-on-start off and zero auto sign-in attempts, sign-in starts only through
        // signIn.
        _gameHelper.setConnectOnStart(false);
        _gameHelper.enableDebugLog(false);
        _gameHelper.setMaxAutoSignInAttempts(0);
        AndroidApplicationConfiguration ca = new AndroidApplicationConfiguration();
        ca.useAccelerometer = false;
        ca.useCompass = false;
        ca.useImmersiveMode = true;
        ca.maxSimultaneousSounds = 2;
        game = new UnUnGame(this);
        gameView = initializeForView(game, ca);
        _gameHelper.setup(this);
        // Signs in at launch only after an earlier sign-in succeeded, because onSignInSucceeded
        // stores LIDER as true.
        if (Prefs.pref.getBoolean("LIDER", false)) signIn();

        adViewOq = new AdView(this);
        adViewOq.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adViewOq.setAdSize(AdSize.SMART_BANNER);
        adViewQora = new AdView(this);
        adViewQora.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adViewQora.setAdSize(AdSize.SMART_BANNER);
        adViewOq.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A banner is shown only if no hide request came after its load started, and only
                // then is the game's inter flag raised.
                if (kursat) {
                    adViewOq.setVisibility(View.GONE);
                    adViewOq.setVisibility(View.VISIBLE);
                }
                if (kursat) game.inter=true;
            }
        });
        adViewQora.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (kursat) {
                    adViewQora.setVisibility(View.GONE);
                    adViewQora.setVisibility(View.VISIBLE);
                }
                if (kursat) game.inter=true;
            }
        });
        // The game view is added first so the banners, added later with top alignment, draw over
        // its top edge. Both banners use the same layout rules and so occupy the same spot.
        layout.addView(gameView);
        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(adViewOq, adParams);
        layout.addView(adViewQora, adParams);
        setContentView(layout);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

      // Gives focus back to the game view before the key is handled, so later input reaches it.
      gameView.requestFocus();
      gameView.requestFocusFromTouch();
      return super.onKeyDown(keyCode, event);
    }
        @Override
    protected void onResume() {
      super.onResume();
      gameView.requestFocus();
      gameView.requestFocusFromTouch();
    } 
    @Override
    protected void onStart() {
        super.onStart();
        _gameHelper.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the game on each stop, before the helper disconnects.
        this.game.save();
        _gameHelper.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so GameHelper can finish the sign-in flows it started.
        _gameHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void go() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.tenbyten");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(goToMarket);
    }

    @Override
    public void share(String s) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, s);
        startActivity(intent);
    }

    @Override
    public void showAd(boolean show,boolean oq) {
        // Posts a code instead of touching the ad views here, so the views change on the handler's
        // thread, whichever thread calls this.
        handler.sendEmptyMessage(show ? (oq?SHOW_ADS_OQ:SHOW_ADS_QORA) : HIDE_ADS);
    }
    @Override
    public void showLider(int son) {
        // When signed out, it stores the score and starts sign-in; onSignInSucceeded calls back
        // here to submit the score and open the board.
        if (!isSignedIn()) {
            kutilganSon = son;
            signIn();
        } else {
            Games.Leaderboards.submitScore(_gameHelper.getApiClient(),
                    getString(R.string.leaderboard_leaderboard), son);
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(_gameHelper.getApiClient(),
                            getString(R.string.leaderboard_leaderboard)),
                    REQUEST_CODE_LIDER);
        }
    }
    private void signIn() {
        try {

            // runOnUiThread runs the body at once when already on the UI thread, as when called
            // from onCreate, and posts it otherwise.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _gameHelper.beginUserInitiatedSignIn();
                }
            });
        } catch (final Exception ex) {
            Gdx.app.log("MainActivity", "LogIn Failed" + ex.getMessage());
        }
    }

    public boolean isSignedIn() {
        return _gameHelper.isSignedIn();
    }

    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
        Prefs.pref.putBoolean("LIDER", true);
        Prefs.pref.flush();
        // Replays a pending showLider before clearing the marker. The replay takes the signed-in
        // branch, so it doesn't store the score again.
        if (kutilganSon >= 0) showLider(kutilganSon);
        kutilganSon = -1;
    }

    {
        // Built in an instance initializer, so the Handler binds to the Looper of the thread
        // constructing the activity before showAd can use it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SHOW_ADS_OQ:
                        adViewOq.setEnabled(true);
                        adViewOq.loadAd(new AdRequest.Builder().build());
                        kursat = true;
                        break;
                    case SHOW_ADS_QORA:
                        adViewQora.setEnabled(true);
                        adViewQora.loadAd(new AdRequest.Builder().build());
                        kursat = true;
                        break;
                    // Hiding also clears kursat so a banner that finishes loading later stays
                    // hidden, and it resets game.inter.
                    case HIDE_ADS:
                        adViewOq.setEnabled(false);
                        adViewOq.setVisibility(View.GONE);
                        adViewQora.setEnabled(false);
                        adViewQora.setVisibility(View.GONE);
                        kursat = false;
                        game.inter=false;
                        break;
                }
            }


        };
    }

}
