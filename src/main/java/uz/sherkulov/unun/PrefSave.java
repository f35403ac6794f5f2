/*
 * Keeps a single undo snapshot in static fields and stores it in its own Preferences file: a 10×10
 * board of colour indices, three piece codes and a score. On the first launch that uses this file,
 * load converts an older colon-separated string read from Prefs' file into that snapshot; on later
 * launches it reads one key per value. save writes the whole snapshot and enables undo, while
 * saveYutqazganda only turns undo off. The static fields are the shared state that load fills and
 * save persists.
 */
package uz.sherkulov.unun;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;

public class PrefSave {

    /**
     * True only when a saved snapshot may be restored.
     */
    public static boolean back; // orqaga qaytsa bo'ladimi; dastur qayta ochilganda ham ishlatamiz
    public static int[][] orqaStol = new int[10][10]; //  qaytish stoli, qaytganda undagi kataklarning ranglari
    public static int[] orqaElementlar = new int[3]; // qaytish elementlari
    public static int orqaOchko;

    /**
     * Obtained when the class is first used, so the libGDX application must already exist by then.
     */
    public static Preferences pref = Gdx.app.getPreferences("uz.sherkulov.unun1010Save");

    /********************************************************
     * Har bir o'yin shu faylga saqlanadi. Davom ettirilganda
     * joriy holatni yuklash uchun ishlatiladi
     *********************************************************/
    public static void load() {
        // The first-run flag is written and flushed before the conversion, so the old string is
        // parsed at most once, even if parsing throws.
        boolean birinchiMarta = pref.getBoolean("birinchi", true);
        if (birinchiMarta) {
            pref.putBoolean("birinchi", false);
            pref.flush();

            // The old string lives in the settings file, not in this class's file.
            String eskiString = Prefs.pref.getString("stol_string", "");
            if (eskiString.startsWith(":ELEMENT")) {
                load(eskiString);
                back = true;
            } else {
                back = false;
            }
        } else {
            loadAll();
        }
    }

    private static void loadAll() {
        back = pref.getBoolean("back", false);
        // Keys join two single digits, e.g. i=1, k=2 gives "orqaStol12", so all 100 keys are
        // distinct.
        for (int i = 0; i < 10; i++)
            for (int k = 0; k < 10; k++)
                orqaStol[i][k] = pref.getInteger("orqaStol" + i + k, 0);
        for (int i = 0; i < 3; i++)
            orqaElementlar[i] = pref.getInteger("orqaEl" + i, 0);
        orqaOchko = pref.getInteger("orqaOchko", 0);
    }

    public static void save() {
        pref.putBoolean("back", true);
        for (int i = 0; i < 10; i++)
            for (int k = 0; k < 10; k++)
                pref.putInteger("orqaStol" + i + k, orqaStol[i][k]);
        for (int i = 0; i < 3; i++)
            pref.putInteger("orqaEl" + i, orqaElementlar[i]);
        pref.putInteger("orqaOchko", orqaOchko);
        pref.flush();
    }

    public static void saveYutqazganda() {
        // Only the flag changes; the stored board stays, but loadAll reads back as false.
        pref.putBoolean("back", false);
        pref.flush();
    }

    private static void load(String backString) {
        // orqa elementlarning 3 tasini 0 qilib boshlaymiz, ya'ni bo'sh.
        for (int i = 0; i < 3; i++)
            orqaElementlar[i] = 0;
        // orqa stolni ham 0 qilib boshlaymiz, eski qiymat qolib ketmasin
        for (int i = 0; i < 10; i++)
            for (int k = 0; k < 10; k++)
                orqaStol[i][k] = 0;

        // The string starts with ":", so piece 0 is empty and parsing begins at 1.
        String[] subs = backString.split(":");
        for (int i = 1; i < subs.length; i++) {
            String sub = subs[i]; // ":" bilan ajratilgan bo'lak
            if (sub.startsWith("ELEMENT")) { // bu element bo'ladi: "ELEMENT" dan keyingi qismini o'qiymiz
                int narsaX = 0, narsaY = 0, narsaArray[][] = new int[5][5];
                // Drops the 7-letter "ELEMENT" tag; the fields after it are separated by "%".
                String sub1 = sub.substring(7);
                String sub2[] = sub1.split("%");
                for (int k = 1; k < sub2.length; k++) {
                    String sub3 = sub2[k];
                    if (sub3.startsWith("X"))
                        Float.parseFloat(sub3.substring(1));

                    else if (sub3.startsWith("Y"))
                        Float.parseFloat(sub3.substring(1));

                    else if (sub3.startsWith("I"))
                        narsaX = Integer.parseInt(sub3.substring(1));

                    else if (sub3.startsWith("K"))
                        narsaY = Integer.parseInt(sub3.substring(1));

                    else if (sub3.startsWith("R"))
                        NarsaFab.rangBer(Integer.parseInt(sub3.substring(1)));

                    else if (sub3.startsWith("#")) { // elementning kataklari
                        // Each "#" piece describes one cell as "X<col>/Y<row>".
                        String sub4[] = sub3.split("#");
                        for (int j = 1; j < sub4.length; j++) {
                            String sub5 = sub4[j];
                            // -10 marks a missing coordinate; a cell without both X and Y indexes
                            // the array at -10 and throws.
                            int x = -10, y = -10;
                            String sub6[] = sub5.split("/");
                            for (String s : sub6) {
                                if (s.startsWith("X"))
                                    x = Integer.parseInt(s.substring(1));
                                else if (s.startsWith("Y"))
                                    y = Integer.parseInt(s.substring(1));
                            }
                            narsaArray[x][y] = 1;
                        }
                    }
                }
                // The slot index follows the piece's position in the string, so ELEMENT entries
                // must be the first three pieces.
                orqaElementlar[i - 1] = NarsaFab.top(narsaX, narsaY, narsaArray);
            } else if (sub.startsWith("KATAK")) { // bu stoldagi katak bo'ladi
                Color rangi = null;
                int x = -10, y = -10;
                // Drops the 5-letter "KATAK" tag; the first "/" piece is skipped.
                String sub1 = sub.substring(5);
                String sub2[] = sub1.split("/");

                for (int j = 1; j < sub2.length; j++) {
                    String sub3 = sub2[j];
                    if (sub3.startsWith("X"))
                        x = Integer.parseInt(sub3.substring(1));
                    else if (sub3.startsWith("Y"))
                        y = Integer.parseInt(sub3.substring(1));
                    else if (sub3.startsWith("R"))
                        rangi = NarsaFab.rangBer(Integer.parseInt(sub3.substring(1)));
                }
                // The colour is stored as its index from NarsaFab.rangiNechchi; with no R field,
                // null is passed.
                orqaStol[x][y] = NarsaFab.rangiNechchi(rangi);
            } else if (sub.startsWith("OCHKO")) {
                // The score follows the 5-letter tag, e.g. "OCHKO120" gives 120.
                orqaOchko = Integer.parseInt(sub.substring(5));
            }
        }
    }

}
