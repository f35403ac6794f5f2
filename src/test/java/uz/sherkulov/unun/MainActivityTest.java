/*
 * Builds MainActivity under Robolectric and checks its layout and teardown, the sign-in flag,
 * which ad view shows, the share and store intents, and the leaderboard request. Native libGDX
 * loading is switched off before each test, and the static Prefs.pref is cleared after it so a
 * stored flag such as LIDER does not leak into the next test. Work posted to the main looper,
 * including the AdView's onAdLoaded callback, is run by ishlat before visibility is checked.
 */
package uz.sherkulov.unun;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void tayyorla() {
        // Native libraries cannot load on the plain JVM, so this must be set before any activity
        // setup touches libGDX.
        GdxNativesLoader.disableNativesLoading = true;
    }

    @After
    public void tozala() {
        // Prefs.pref is static and outlives each activity, so clearing and flushing it keeps the
        // tests independent of their order.
        Prefs.pref.clear();
        Prefs.pref.flush();
    }

    private MainActivity boshla() {
        // setup takes the activity through create, start, resume and making it visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void ishlat() {
        // Runs what showAd and AdView.loadAd posted to the main looper; without it the asserted
        // visibilities would still be the old ones.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void boshidanOxirigachaIshlaydi() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        ViewGroup content = a.findViewById(android.R.id.content);
        // The first child of the content view is the activity's layout, which must hold exactly
        // the game view and the two ad views, in that order.
        ViewGroup layout = (ViewGroup) content.getChildAt(0);
        assertEquals(3, layout.getChildCount());
        assertSame(a.gameView, layout.getChildAt(0));
        assertSame(a.adViewOq, layout.getChildAt(1));
        assertSame(a.adViewQora, layout.getChildAt(2));
        // onStop saves the game: before the GL surface exists there is no screen yet
        c.pause().stop().destroy();
        assertTrue(a.isDestroyed());
    }

    @Test
    public void liderBilanOziKirish() {
        // Sign-in comes from the stored LIDER flag: a new activity is signed out, and one built
        // after the flag is saved starts signed in.
        assertFalse(boshla().isSignedIn());
        Prefs.pref.putBoolean("LIDER", true);
        Prefs.pref.flush();
        assertTrue(boshla().isSignedIn());
    }

    @Test
    public void reklamaKursatishVaYashirish() {
        MainActivity a = boshla();
        // Per the assertions, the first argument shows an ad and sets game.inter, and the second
        // picks the view: true for adViewOq, false for adViewQora.
        a.showAd(false, true);
        ishlat();
        assertEquals(View.GONE, a.adViewOq.getVisibility());
        assertEquals(View.GONE, a.adViewQora.getVisibility());
        assertFalse(a.game.inter);

        a.showAd(true, true);
        ishlat();
        assertEquals(View.VISIBLE, a.adViewOq.getVisibility());
        assertEquals(View.GONE, a.adViewQora.getVisibility());
        assertTrue(a.game.inter);

        a.showAd(false, false);
        ishlat();
        assertEquals(View.GONE, a.adViewOq.getVisibility());
        assertFalse(a.game.inter);

        a.showAd(true, false);
        ishlat();
        assertEquals(View.GONE, a.adViewOq.getVisibility());
        assertEquals(View.VISIBLE, a.adViewQora.getVisibility());
        assertTrue(a.game.inter);
    }

    @Test
    public void ulashishVaDokon() {
        MainActivity a = boshla();
        a.share("10x10 salom");
        // Reads back the intent that share passed to startActivity.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("text/plain", i.getType());
        assertEquals("10x10 salom", i.getStringExtra(Intent.EXTRA_TEXT));

        a.go();
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.tenbyten", i.getDataString());
    }

    @Test
    public void liderJadvali() {
        MainActivity a = boshla();
        assertFalse(a.isSignedIn());
        // Called while signed out, showLider signs in through GameHelper, which succeeds at once
        // here, stores LIDER, and starts the leaderboard for result with code 9002; the score
        // extra of 120 shows the score was submitted before the intent was built.
        a.showLider(120);
        assertTrue(a.isSignedIn());
        assertTrue(Prefs.pref.getBoolean("LIDER", false));
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(9002, r.requestCode);
        assertEquals(a.getString(R.string.leaderboard_leaderboard), r.intent.getStringExtra("leaderboardId"));
        assertEquals(120L, r.intent.getLongExtra("score", 0));
    }
}
