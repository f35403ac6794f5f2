/*
 * Checks what survives a restart: yangiStart reopens both preference files from the temporary
 * folder and runs Prefs.load and PrefSave.load, so a value set only in memory is lost unless a
 * save call wrote it. The tests cover the record and settings, a game in progress against a lost
 * one, a save in the older stol_string form that is read once, and the fixed texts of each
 * language.
 */
package uz.sherkulov.unun;

import static org.junit.Assert.*;

import org.junit.Test;

/** Record and settings, continue after a restart, old saves, and the texts of each language. */
public class SaqlashTest extends OyinAsosi {

    @Test
    public void rekordVaSozlamalarKeyingiStartdaQaytadi() {
        // With empty files the defaults are record 0, sound on, language 2 and kun true.
        yangiStart();
        assertEquals(0, Prefs.record);
        assertTrue(Prefs.sound);
        assertEquals(2, Prefs.til);
        assertTrue(Prefs.kun);

        Prefs.record = 40;
        Prefs.sound = false;
        Prefs.til = 3;
        Prefs.kun = false;
        // save writes all four values; save_rec after the record changes to 57 shows that it
        // writes the newer record.
        Prefs.save(); // a choice in the pause menu
        Prefs.record = 57;
        Prefs.save_rec(); // GameScreen.save on stop

        // Changed only in memory and never saved, so the restart must bring back the saved values.
        Prefs.sound = Prefs.kun = true;
        Prefs.til = 1;
        yangiStart();
        assertEquals(57, Prefs.record);
        assertFalse(Prefs.sound);
        assertEquals(3, Prefs.til);
        assertFalse(Prefs.kun);
    }

    @Test
    public void saqlanganOyinDavomEtadiYutqazilganiYoq() {
        yangiStart();
        int[][] taxta = new int[10][10];
        // Cell (7,2) holds colour 11, and the tray holds pieces 12, 6 and 19; piece 6 from slot 1
        // is then dropped at (0,9).
        taxta[7][2] = 11;
        Stol stol = stol(taxta, 12, 6, 19);
        tashla(stol, 1, 0, 9);
        // saveNew copies the board into PrefSave and PrefSave.save writes it to the file; both are
        // needed for the restart to see it.
        stol.saveNew(); // as GameScreen.save saves a game that goes on
        PrefSave.save();

        yangiStart();
        assertTrue(PrefSave.back);
        Stol davomi = new Stol(-5.5f);
        assertEquals(1, davomi.ochko);
        assertEquals(2, kataklar(davomi));
        assertSame(NarsaFab.ranglar[11], davomi.array[7][2].rang);
        assertSame(NarsaFab.ranglar[6], davomi.array[0][9].rang);
        assertEquals(12, davomi.elementlar[0].nechanchi);
        // The played slot stays empty across the restart instead of being refilled.
        assertNull(davomi.elementlar[1]);
        assertEquals(19, davomi.elementlar[2].nechanchi);

        // A lost game is stored so that back is false, and the next Stol starts with an empty
        // board, score 0 and a full tray.
        PrefSave.saveYutqazganda(); // as GameScreen.save saves a lost game
        yangiStart();
        assertFalse(PrefSave.back);
        Stol yangi = new Stol(-5.5f);
        assertEquals(0, yangi.ochko);
        assertEquals(0, kataklar(yangi));
        for (Narsa n : yangi.elementlar) assertNotNull(n);
    }

    @Test
    public void eskiSaqlashBirinchiStartdaOqiladi() {
        // Written under stol_string in Prefs.pref; per the assertions below it yields score 57,
        // cells of colours 7 and 16, and tray pieces 1, 6 and 19.
        Prefs.pref.putString("stol_string", ":ELEMENT%X1.5%Y-4.0%I2%K2%R1%#X0/Y0#X0/Y1#X1/Y0#X1/Y1"
                + ":ELEMENT%X5.0%Y-4.0%I1%K1%R6%#X0/Y0:ELEMENT%X9.0%Y-4.0%I3%K3%R19%#X0/Y0#X0/Y1#X0/Y2#X1/Y0#X2/Y0"
                + ":KATAK/X3/Y4/R7:KATAK/X0/Y9/R16:OCHKO57");
        Prefs.pref.flush();

        yangiStart();
        assertTrue(PrefSave.back);
        Stol stol = new Stol(-5.5f);
        assertEquals(57, stol.ochko);
        assertEquals(2, kataklar(stol));
        assertSame(NarsaFab.ranglar[7], stol.array[3][4].rang);
        assertSame(NarsaFab.ranglar[16], stol.array[0][9].rang);
        assertEquals(1, stol.elementlar[0].nechanchi);
        assertEquals(6, stol.elementlar[1].nechanchi);
        assertEquals(19, stol.elementlar[2].nechanchi);

        yangiStart(); // nothing saved since: the old save is not read again
        assertFalse(PrefSave.back);
        assertEquals(0, kataklar(new Stol(-5.5f)));
    }

    @Test
    public void tillar() {
        // The texts read Prefs.til and Prefs.record directly: 1, 2 and 3 give Uzbek, English and
        // Russian, and the record 321 goes into the record share text.
        Prefs.record = 321;
        Prefs.til = 1;
        assertEquals("Yurishga yo'l qolmadi", Assets.suz_oddiy());
        assertEquals("Yangi Rekord", Assets.suz_record());
        assertTrue(Assets.suz_share().startsWith("Sizga 10x10"));
        assertTrue(Assets.suz_share_record().startsWith("Men #10x10 o'yinida 321 rekord"));
        Prefs.til = 2;
        assertEquals("No Moves Left", Assets.suz_oddiy());
        assertEquals("New High Score", Assets.suz_record());
        assertTrue(Assets.suz_share().startsWith("I recomend"));
        assertTrue(Assets.suz_share_record().startsWith("I scored 321 points"));
        Prefs.til = 3;
        assertEquals("Нет больше ходов", Assets.suz_oddiy());
        assertEquals("Новый Рекорд", Assets.suz_record());
        assertTrue(Assets.suz_share().startsWith("Рекомендую"));
        assertTrue(Assets.suz_share_record().startsWith("Я набрал 321"));
    }
}
