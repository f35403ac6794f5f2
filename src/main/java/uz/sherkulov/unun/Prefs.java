package uz.sherkulov.unun;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Prefs {

    public static boolean kun, // kun rejimi
            sound = true, // zvuk
            vibr = false; // vibraciya

    public static int record, // rekord
            til; // til


    /**
     * This file is separate from PrefSave.pref. PrefSave.load also reads "stol_string" from here.
     */
    public static Preferences pref = Gdx.app.getPreferences("uz.sherkulov.unun1010");

    /********************************************************
     * Har bir prefni load qiladi. Preferences fayli barcha
     * sozlamalar saqlanadigan joy: bu faylda sound, rekord
     * kabi narsalar saqlanadi !
     *********************************************************/
    public static void load() {
        // These defaults apply when a key was never saved: sound on, vibration off, kun true, til
        // 2.
        record = pref.getInteger("record", 0);
        sound = pref.getBoolean("sound", true);
        vibr = pref.getBoolean("vibr", false);
        til = pref.getInteger("til", 2);
        kun = pref.getBoolean("kun", true);
    }

    public static void save() {
        pref.putBoolean("vibr", vibr);
        pref.putBoolean("sound", sound);
        pref.putInteger("record", record);
        pref.putInteger("til", til);
        pref.putBoolean("kun", kun);

        pref.flush();
    }

    /**
     * Writes only the record. Other settings keep their last flushed values.
     */
    public static void save_rec() {
        pref.putInteger("record", record);
        pref.flush();
    }


}
