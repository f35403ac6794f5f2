package uz.sherkulov.unun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The game's logic on libGDX's headless backend (no natives), each test with its own preferences files. */
public abstract class OyinAsosi {

    /**
     * A new folder for each test, so preferences files never carry from one test to the next.
     */
    @Rule
    public TemporaryFolder papka = new TemporaryFolder();

    /** sounds played, in order */
    protected final List<Sound> chalingan = new ArrayList<Sound>();

    @Before
    public void tayyorla() {
        // Gdx.app is static, so the headless app is made once per JVM and later tests reuse it.
        if (Gdx.app == null) {
            GdxNativesLoader.disableNativesLoading = true;
            new HeadlessApplication(new ApplicationAdapter() {});
        }
        // Every sound becomes a mock that records its plays, so tests can check which sound came
        // last without audio.
        Assets.button = ovoz();
        Assets.quy = ovoz();
        Assets.cant = ovoz();
        Assets.past = ovoz();
        Assets.win = ovoz();
        Assets.loose = ovoz();
        Assets.move = ovoz();
        prefsOch();
        Prefs.load();
    }

    private Sound ovoz() {
        return new MockSound() {
            // Only play(float) is recorded; a sound played through another overload is not added.
            @Override
            public long play(float volume) {
                chalingan.add(this);
                return 0;
            }
        };
    }

    /** What UnUnGame.create does at a new start, with the preferences read again from their files. */
    protected void yangiStart() {
        prefsOch();
        Prefs.load();
        PrefSave.load();
    }

    private void prefsOch() {
        Prefs.pref = new HeadlessPreferences(new FileHandle(new File(papka.getRoot(), "prefs")));
        PrefSave.pref = new HeadlessPreferences(new FileHandle(new File(papka.getRoot(), "save")));
        // These statics outlive a test; reset here, so no board or score left by an earlier test
        // reaches the next Stol.
        Prefs.record = -1;
        PrefSave.back = false;
        PrefSave.orqaStol = new int[10][10];
        Arrays.fill(PrefSave.orqaElementlar, 0);
        PrefSave.orqaOchko = 0;
    }

    protected Sound oxirgiOvoz() {
        return chalingan.get(chalingan.size() - 1);
    }

    /** A game at this board (colour numbers, 0 = free) and tray (piece numbers, 0 = empty slot). */
    protected Stol stol(int[][] taxta, int... tray) {
        // A null board gives an empty one.
        for (int i = 0; i < 10; i++)
            for (int k = 0; k < 10; k++) PrefSave.orqaStol[i][k] = taxta == null ? 0 : taxta[i][k];
        // Exactly three tray numbers are copied, so fewer than three throws.
        System.arraycopy(tray, 0, PrefSave.orqaElementlar, 0, 3);
        PrefSave.back = true;
        return new Stol(-5.5f);
    }

    /** Drags the piece in tray slot joy and lets it go where its bottom-left cell is over board cell (x, y). */
    protected void tashla(Stol stol, int joy, int x, int y) {
        // Slot 0 is grabbed at x 1, slot 1 at 5, slot 2 at 9, all at y -3.5.
        stol.ushlandi(joy * 4 + 1, -3.5f);
        stol.update(0.1f);
        // For example, with x 3 and ushlangan.x 2, fx is 4; y 3 gives fy 1.5.
        float fx = x + stol.ushlangan.x / 2f, fy = y - 1.5f;
        stol.yurayapti(fx, fy);
        stol.quyvordi(fx, fy);
        // Lets the drop settle before the caller checks the board.
        stol.update(0.2f);
    }

    protected static int kataklar(Stol stol) {
        int n = 0;
        for (Katak[] qator : stol.array) for (Katak k : qator) if (k != null) n++;
        return n;
    }
}
