/*
 * Holds the game's texture regions, fonts and sounds in static fields that load fills and that
 * drawing code such as Katak.render reads directly. load picks an atlas file by the dpi suffix and
 * a font file by psd, then builds eight fonts from that one font file. playSound plays effects
 * only when Prefs.sound allows it. The suz_ methods return interface text in the language set by
 * Prefs.til. load must run after the libGDX backend has set Gdx.files and Gdx.audio, and before
 * any field is read, because until then every field is null.
 */
package uz.sherkulov.unun;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public  class Assets {

    /**
     * Its page textures back all the AtlasRegion fields below, and each load call replaces it.
     */
    public static TextureAtlas atlas;
    /**
     * The nechta fonts share one colour and the record fonts another; suffix 2 or 3 selects a
     * smaller scale, as set in load.
     */
    public static BitmapFont font_game_nechta,font_game_record;
    public static BitmapFont font_game_nechta2,font_game_record2;
    public static BitmapFont font_game_nechta3,font_game_record3;
    public static BitmapFont font_tablo_suz,font_tablo_ochko;
    public static TextureAtlas.AtlasRegion button_rate,button_share,back_on,back_off,
                                           record_kuk,bayroq_uz_on,bayroq_uz_off,bayroq_uz_off2,
                                           bayroq_uk_on,bayroq_uk_off,bayroq_uk_off2,
                                           bayroq_ru_on,bayroq_ru_off,bayroq_ru_off2,
                                           record_oq,pause,button_quyosh,button_oy,button_leader,
                                           logo;
    /**
     * Katak.render draws this region for every cell, tinted with the cell's colour.
     */
    public static TextureRegion turtburchak;
    public static TextureAtlas.AtlasRegion tablo,button_play,button_exit,button_restart_q,button_restart,
						 button_sound_k_on,button_sound_k_off,button_sound_t_on,button_sound_t_off;
    /**
     * Play these through playSound so the sound setting is respected.
     */
    public static Sound button,quy,cant,past,loose,win,move;

	
	/**
	 * dpi is appended to the atlas file name, and psd both names the font file and divides the
	 * scale factors. For example, psd 100 loads fonts/Game_100.fnt and scales the 50, 40 and 30
	 * sets to 0.5, 0.4 and 0.3, so their size ratio stays 5:4:3 for any psd. A psd of 0 makes
	 * every scale infinite.
	 */
	public static void load(String dpi,int psd) {

        //  ----- atlas ----
        atlas = new TextureAtlas(Gdx.files.internal("images/Textures"+dpi+".atlas"));
        // Linear filtering on each page texture keeps regions smooth when they are drawn at a size
        // other than their pixel size.
        for (Texture t:atlas.getTextures())t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // findRegion looks a region up by name and returns null when the atlas lacks that name.
        // Some fields differ from their region names: record_kuk reads reco and turtburchak reads
        // turburchak.
        logo = atlas.findRegion("logo");
        button_rate = atlas.findRegion("button_rate");
        button_share = atlas.findRegion("button_share");
        record_kuk = atlas.findRegion("reco");
        bayroq_uz_on = atlas.findRegion("bayroq_uzb");
        bayroq_uz_off = atlas.findRegion("bayroq_uzb_off");
        bayroq_uz_off2 = atlas.findRegion("bayroq_uzb_off2");
        bayroq_uk_on = atlas.findRegion("bayroq_uk");
        bayroq_uk_off = atlas.findRegion("bayroq_uk_off");
        bayroq_uk_off2 = atlas.findRegion("bayroq_uk_off2");
        bayroq_ru_on = atlas.findRegion("bayroq_ru");
        bayroq_ru_off = atlas.findRegion("bayroq_ru_off");
        bayroq_ru_off2 = atlas.findRegion("bayroq_ru_off2");
        pause = atlas.findRegion("pause");
        turtburchak = atlas.findRegion("turburchak");
        button_play = atlas.findRegion("play_but");
        button_restart = atlas.findRegion("button_restart");
        tablo = atlas.findRegion("tablo");
        record_oq = atlas.findRegion("reco_oq");
        button_exit = atlas.findRegion("button_exit");
        button_restart_q = atlas.findRegion("button_restart_q");
        back_on =  atlas.findRegion("back");
        back_off = atlas.findRegion("back_off");
        button_quyosh = atlas.findRegion("button_quyosh");
        button_oy = atlas.findRegion("button_oy");
        button_leader = atlas.findRegion("leader");
        button_sound_k_on = atlas.findRegion("sound_k_on");
        button_sound_k_off = atlas.findRegion("sound_k_off");
        button_sound_t_on = atlas.findRegion("sound_t_on");
        button_sound_t_off = atlas.findRegion("sound_t_off");
        //  --- font -----
        font_game_nechta = new BitmapFont(Gdx.files.internal("fonts/Game_" + psd+".fnt"),false);
        // The glyph page texture gets the same linear filtering as the atlas.
        font_game_nechta.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_game_nechta.setColor(152f / 255f, 217f / 255f, 92f / 255f, 1f);
        font_game_nechta.setScale(50f / psd);
        font_game_record = new BitmapFont(Gdx.files.internal("fonts/Game_" + psd+".fnt"),false);
        font_game_record.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_game_record.setColor(94f / 255f, 190f / 255f, 227f / 255f, 1f);
        font_game_record.setScale(50f / psd);
        font_game_nechta2 = new BitmapFont(Gdx.files.internal("fonts/Game_" + psd+".fnt"),false);
        font_game_nechta2.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_game_nechta2.setColor(152f / 255f, 217f / 255f, 92f / 255f, 1f);
        font_game_nechta2.setScale(40f / psd);
        font_game_record2 = new BitmapFont(Gdx.files.internal("fonts/Game_" + psd+".fnt"),false);
        font_game_record2.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_game_record2.setColor(94f / 255f, 190f / 255f, 227f / 255f, 1f);
        font_game_record2.setScale(40f / psd);
        font_game_nechta3 = new BitmapFont(Gdx.files.internal("fonts/Game_" + psd+".fnt"),false);
        font_game_nechta3.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_game_nechta3.setColor(152f / 255f, 217f / 255f, 92f / 255f, 1f);
        font_game_nechta3.setScale(30f / psd);
        font_game_record3 = new BitmapFont(Gdx.files.internal("fonts/Game_" + psd+".fnt"),false);
        font_game_record3.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_game_record3.setColor(94f / 255f, 190f / 255f, 227f / 255f, 1f);
        font_game_record3.setScale(30f / psd);
        
        // The two tablo fonts are both white and differ only in scale, 30 against 50 over psd.
        font_tablo_suz = new BitmapFont(Gdx.files.internal("fonts/Game_" + psd+".fnt"),false);
        font_tablo_suz.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_tablo_suz.setColor(1f,1f,1f, 1f);
        font_tablo_suz.setScale(30f / psd);
        
        font_tablo_ochko = new BitmapFont(Gdx.files.internal("fonts/Game_" + psd+".fnt"),false);
        font_tablo_ochko.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_tablo_ochko.setColor(1f,1f,1f, 1f);
        font_tablo_ochko.setScale(50f / psd);
        //  -------- Music --------
        button = Gdx.audio.newSound(Gdx.files.internal("musics/button.wav"));
        quy = Gdx.audio.newSound(Gdx.files.internal("musics/quy.wav"));
        cant = Gdx.audio.newSound(Gdx.files.internal("musics/cant.ogg"));
        past = Gdx.audio.newSound(Gdx.files.internal("musics/past.ogg"));
        win = Gdx.audio.newSound(Gdx.files.internal("musics/win.ogg"));
        loose = Gdx.audio.newSound(Gdx.files.internal("musics/lose.ogg"));
        move = Gdx.audio.newSound(Gdx.files.internal("musics/move.mp3"));
	}

    /**
     * Plays s at full volume only while Prefs.sound is true; otherwise it does nothing.
     */
    public static void playSound(Sound s) {
        if(Prefs.sound) s.play(1f);
    }
    /**
     * Prefs.til values 1, 2 and 3 select Uzbek, English and Russian text; any other value returns
     * the empty string.
     */
    public static String suz_oddiy() {
        String s="";
        if(Prefs.til==1)s="Yurishga yo'l qolmadi";
        else if(Prefs.til==2)s="No Moves Left";
        else if(Prefs.til==3)s="Нет больше ходов";
        return s;
    }
    /**
     * Uses the same language switch as suz_oddiy, for the new-record message.
     */
    public static String suz_record() {
        String s="";
        if(Prefs.til==1)s="Yangi Rekord";
        else if(Prefs.til==2)s="New High Score";
        else if(Prefs.til==3)s="Новый Рекорд";
        return s;
    }
  /**
   * Returns text for sharing the game; every variant ends with the app's store page link.
   */
  public static String suz_share() {
        String s="";
        if(Prefs.til==1)s="Sizga 10x10 o'yinini tavsiya etaman \n https://play.google.com/store/apps/details?id=com.example.tenbyten";
        else if(Prefs.til==2)s="I recomend to play 10x10 game \n https://play.google.com/store/apps/details?id=com.example.tenbyten";
        else if(Prefs.til==3)s="Рекомендую игру 10x10 \n https://play.google.com/store/apps/details?id=com.example.tenbyten";
        return s;
    }
  /**
   * Reads Prefs.record at call time, so the text shows whatever record Prefs holds at that moment.
   */
  public static String suz_share_record() {
        String s="";
        if(Prefs.til==1)s="Men #10x10 o'yinida "+Prefs.record+" rekord o'rnatdim.\nMendan o'taolasizmi?\n https://play.google.com/store/apps/details?id=com.example.tenbyten";
        else if(Prefs.til==2)s="I scored "+Prefs.record+" points on #10x10.\nCan you beat me?\nhttps://play.google.com/store/apps/details?id=com.example.tenbyten";
        else if(Prefs.til==3)s="Я набрал "+Prefs.record+" в #10x10.\n https://play.google.com/store/apps/details?id=com.example.tenbyten";
        return s;
    }
}
