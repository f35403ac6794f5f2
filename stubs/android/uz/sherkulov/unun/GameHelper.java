// Stand-in for the Play Games sign-in helper (BaseGameUtils' GameHelper), which no registry here serves.
// It signs in at once when asked and tells its listener; there is no Google account behind it.
package uz.sherkulov.unun;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

    public static final int CLIENT_GAMES = 1;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final GoogleApiClient client = new GoogleApiClient();
    private GameHelperListener listener;
    private boolean kirgan;

    public GameHelper(Activity activity, int clients) {
    }

    public void setConnectOnStart(boolean connectOnStart) {
    }

    public void enableDebugLog(boolean enabled) {
    }

    public void setMaxAutoSignInAttempts(int max) {
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public void onStart(Activity activity) {
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void beginUserInitiatedSignIn() {
        kirgan = true;
        listener.onSignInSucceeded();
    }

    public boolean isSignedIn() {
        return kirgan;
    }

    public GoogleApiClient getApiClient() {
        return client;
    }
}
