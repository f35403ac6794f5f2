/*
 * Runs one round of play and its menus: each frame it draws a score header through a fixed
 * 800-unit-tall UI camera, updates the Stol object and draws it through a second camera, then
 * layers a pause menu or game-over panel on top. The state field switches among GAME, GAME_PAUSE
 * and GAME_OVER, and render moves it to GAME_OVER by polling stol.state. Touches in GAME go to
 * Stol in game-camera coordinates; in the other states they are hit-tested against menu rectangles
 * in UI-camera coordinates. Theme, sound, language, record and back availability live in the
 * static Prefs and PrefSave fields, which both drawing and input read.
 */
package uz.sherkulov.unun;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * The class is both the screen and its own input processor; show() registers it, so all touch and
 * key callbacks below arrive here.
 */
public class GameScreen extends InputAdapter implements SuperScreen {

	/**
	 * Replaced with a fresh Stol on restart from the pause menu or the game-over panel, while the
	 * back button calls loadNew on the same instance.
	 */
	private Stol stol;
	/**
	 * Holds only GAME, GAME_PAUSE or GAME_OVER and is separate from stol.state, which render polls
	 * every frame.
	 */
	private int state;
	private Rectangle rect_back, rect_pause;
	/**
	 * The UI camera is always 800 units tall, and w is derived from the window aspect so units
	 * stay square. For a 480x800 window, w = 800*480/800 = 480.
	 */
	private float h = 800;
	private float w;
	private UnUnGame game;
	/**
	 * Layout selector compared against the G_* constants; it chooses which hard-coded header
	 * positions set_bp_rects, render_top and draw_back use.
	 */
	private int hajm;
	private float s_past_h;
	/**
	 * Set once the live score passes the stored record in this round; it picks the game-over title
	 * and the win or loss sound, and is cleared on restart or back.
	 */
	private boolean new_record = false;
	BitmapFont.TextBounds bound;
	/**
	 * stolOchko and record mirror stol.ochko and Prefs.record, and their strings are rebuilt only
	 * when the number changes, so render_top does not build new strings every frame.
	 */
	int stolOchko=0;
	String stolString = ""+stolOchko;
	int record = 0;
	String recordString = ""+record;
	
	public static final int GAME = 0;
	public static final int GAME_PAUSE = 1;
	public static final int GAME_OVER = 2;
	
	/**
	 * Guards play_over so the end sound plays once, even though render calls play_over on every
	 * frame while stol stays in GAME_OVER.
	 */
	private boolean aytildi = false;
	/**
	 * These layout ids are only compared for equality with hajm; their numeric values carry no
	 * other meaning in this code.
	 */
	public static final int G_5GA3 = 10;
	public static final int G_3GA2 = 11;
	public static final int G_4GA3 = 12;
	public static final int G_16GA9 = 14;
	public static final int G_16ga10 = 15;
	
	/**
	 * A single vector shared by every handler; each handler resets it from screen coordinates
	 * before unprojecting, because an earlier unproject leaves it in another camera's space.
	 */
	Vector3 touchPos = new Vector3();

	private OrthographicCamera camera;
	private OrthographicCamera gameCam;
	private SpriteBatch batch;
	private ShapeRenderer shapeRenderer;

	private String suz_oddiy, suz_record;

	/**
	 * Hit areas for the pause menu in UI-camera units, origin at screen centre; offsets are
	 * written doubled, so -93-93 is -186.
	 */
	private Rectangle rect_m_restart,rect_m_play,rect_m_rate,rect_m_share,rect_m_exit, rect_m_leader,rect_m_uz,rect_m_uk,rect_m_ru,rect_m_kun,rect_m_sound;
	private Rectangle rect_o_restart,rect_o_share;
	
	/**
	 * Order matters: w must exist before the cameras and rectangles that read it. hr = h / w *
	 * s_eni gives gameCam the same aspect as the UI camera; with w = 480 and s_eni = 10, hr =
	 * 800/480*10 ≈ 16.67.
	 */
	public GameScreen(int hajm,UnUnGame game,float s_past_h,float s_eni,float s_pos_x,float s_pos_y) {
		this.game = game;
		game.boshqaga.showAd(true,Prefs.kun);
		this.hajm = hajm;
		this.state = GAME;
		this.s_past_h = s_past_h;
		stol = new Stol(s_past_h);
		w = h * Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
		
		camera = new OrthographicCamera(w, h);
		
		float hr = h / w * s_eni;
		gameCam = new OrthographicCamera(s_eni, hr);
		gameCam.position.set(s_pos_x,s_pos_y,0);
		gameCam.update();	
		
		batch = new SpriteBatch();
		
		shapeRenderer = new ShapeRenderer();
		
		suz_oddiy = Assets.suz_oddiy();
		suz_record = Assets.suz_record();
		
		// Must follow the computation of w, since every rectangle it builds is placed relative to
		// w/2.
		set_bp_rects();
		rect_m_restart= new Rectangle(-93-93, 26+26, 91*2, 91*2);
		rect_m_play= new Rectangle(2+2, 26+26, 91*2, 91*2);
		rect_m_rate= new Rectangle(-30-30, -37-37, 60*2, 60*2);
		rect_m_share= new Rectangle(33+33, -37-37, 60*2, 60*2);
		rect_m_exit= new Rectangle(-93-93, -100-100, 186*2, 60*2);
		rect_m_leader= new Rectangle(-93-93, -37-37, 60*2, 60*2);	
		
		rect_m_uz= new Rectangle(-93-93, -190-190, 60*2, 50*2);
		rect_m_uk= new Rectangle(-30-30, -190-190, 60*2, 50*2);
		rect_m_ru= new Rectangle(33+33, -190-190, 60*2, 50*2);
		
		rect_o_restart= new Rectangle(-183, -164, 90*2, 90*2);
		rect_o_share= new Rectangle(3, -164, 90*2, 90*2);
		
		// Anchored to the right edge, starting 85 units left of w/2, so it follows the width of
		// the window.
		rect_m_kun= new Rectangle(w/2-60-15-10, 320, 40*2, 40*2);
		
		rect_m_sound= new Rectangle(-w/2+10-2, 318, 40*2, 40*2);
	}
	
	/**
	 * Each hit box surrounds its drawn icon with a margin. For G_5GA3 the pause icon spans w/2-54
	 * to w/2-14, while its box spans w/2-64 to w/2-4 and y 240 to 315 against the icon's 250 to
	 * 300.
	 */
	private void set_bp_rects(){
		if(hajm==G_5GA3){
			rect_back= new Rectangle(-w/2+10-10, 240, 39*2, 75/2f*2);
			rect_pause= new Rectangle(w/2-14-40-10, 240, 30*2, 70/2f*2);
		}else if(hajm==G_3GA2){
			rect_back= new Rectangle(-w/2+10*2-10, 240, 39*2, 75/2f*2);
			rect_pause= new Rectangle(w/2-14-40-10, 240, 30*2, 70/2f*2);
		}else if(hajm==G_4GA3){
			rect_back= new Rectangle(-w/2+10*2-10, 254, 34*2, 65/2f*2);
			rect_pause= new Rectangle(w/2-14-40-10, 254, 26*2, 60/2f*2);
		}else if(hajm==G_16GA9){
			rect_back= new Rectangle(-w/2+10-10, 225, 39*2, 75/2f*2);
			rect_pause= new Rectangle(w/2-14-40-10, 225, 30*2, 70/2f*2);
		}else if(hajm==G_16ga10){
			rect_back= new Rectangle(-w/2+10*2-10, 240, 39*2, 75/2f*2);
			rect_pause= new Rectangle(w/2-10*2-40-10, 240, 30*2, 70/2f*2);
		}
	}
	
	@Override
	public void save(){
		if(stol.state==Stol.GAME_OVER){
			PrefSave.saveYutqazganda();
		}else{
			stol.saveNew();
			PrefSave.save();
		}
		Prefs.save_rec();
	}

	@Override
	public void render(float delta) {
		if(Prefs.kun){
			Gdx.gl.glClearColor(255/255f, 255/255f, 255/255f, 1f);
		}else{
			Gdx.gl.glClearColor(35/255f, 35/255f, 35/255f, 1f);
		}
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		render_top(batch);
		batch.end();

		stol.update(delta);	
		
		batch.setProjectionMatrix(gameCam.combined);
		batch.begin();
		if(state==GAME){
			stol.render(batch,true);
		}else{
			stol.render(batch,false);
		}
		batch.end();

		
		// Checked after the update so this frame's score counts; Prefs.record is raised live, so
		// the header's record matches the score while a new best is being set.
		if(stol.ochko>Prefs.record){
			new_record = true;
			Prefs.record = stol.ochko;
		}
		// Runs every frame while stol is over; play_over keeps the sound to one play.
		if(stol.state==Stol.GAME_OVER){
			state = GAME_OVER;
			play_over();
		}
		// The veil is a square from -500 to 500 on both axes in the clear colour at alpha 0.7,
		// dimming the board behind the menu or panel.
		if(state==GAME_PAUSE | state==GAME_OVER){
			// Blending is switched on only for the translucent shape and turned off again
			// afterwards.
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);	
			shapeRenderer.setProjectionMatrix(camera.combined);
			shapeRenderer.begin(ShapeType.Filled);
			if(Prefs.kun){
				shapeRenderer.setColor(255/255f, 255/255f, 255/255f,0.7f);
			}else{
				shapeRenderer.setColor(35/255f, 35/255f, 35/255f,0.7f);
			}
			shapeRenderer.rect(-500, -500, 1000, 1000);
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
			if(state==GAME_PAUSE){
				batch.setProjectionMatrix(camera.combined);
				batch.begin();
				
				batch.draw(Prefs.kun ? Assets.button_oy : Assets.button_quyosh, w/2-60-15, 330, 120/2f, 120/2f);
				if(Prefs.kun){
					batch.draw(Prefs.sound ? Assets.button_sound_k_on : Assets.button_sound_k_off, -w/2+10, 320, 152/2f, 152/2f);
				}else{
					batch.draw(Prefs.sound ? Assets.button_sound_t_on : Assets.button_sound_t_off, -w/2+10, 320, 152/2f, 152/2f);
				}
				batch.draw(Assets.button_exit, -93-93, -100-100, 186*2, 60*2);
				batch.draw(Assets.button_leader, -93-93, -37-37, 60*2, 60*2);
				batch.draw(Assets.button_rate, -30-30, -37-37, 60*2, 60*2);
				batch.draw(Assets.button_share, 33+33, -37-37, 60*2, 60*2);
				batch.draw(Assets.button_restart, -93-93, 26+26, 91*2, 91*2);
				batch.draw(Assets.button_play, 2+2, 26+26, 91*2, 91*2);
				if(Prefs.kun){
					// Prefs.til values 1, 2 and 3 match the taps on rect_m_uz, rect_m_uk and
					// rect_m_ru; the dark theme uses the off2 images for unselected flags.
					batch.draw(Prefs.til==1 ? Assets.bayroq_uz_on : Assets.bayroq_uz_off, -93-93, -180-180, 60*2, 30*2);
					batch.draw(Prefs.til==2 ? Assets.bayroq_uk_on : Assets.bayroq_uk_off, -30-30, -180-180, 60*2, 30*2);
					batch.draw(Prefs.til==3 ? Assets.bayroq_ru_on : Assets.bayroq_ru_off, 33+33, -180-180, 60*2, 30*2);
				}else{
					batch.draw(Prefs.til==1 ? Assets.bayroq_uz_on : Assets.bayroq_uz_off2, -93-93, -180-180, 60*2, 30*2);
					batch.draw(Prefs.til==2 ? Assets.bayroq_uk_on : Assets.bayroq_uk_off2, -30-30, -180-180, 60*2, 30*2);
					batch.draw(Prefs.til==3 ? Assets.bayroq_ru_on : Assets.bayroq_ru_off2, 33+33, -180-180, 60*2, 30*2);
				}
					
				batch.end();
			}else if(state==GAME_OVER){
				batch.setProjectionMatrix(camera.combined);
				batch.begin();
				// render_top draws the back icon only in GAME, so the game-over panel draws it
				// here to keep it tappable.
				draw_back(batch);
				batch.draw(Assets.button_restart_q, -183, -164, 90*2, 90*2);
				batch.draw(Assets.button_share, 3, -164, 90*2, 90*2);
				batch.draw(Assets.tablo, -183, 11+11, 183*2, 90*2);			
				batch.draw(Assets.record_oq, -35, 41+41, 35*2, 30*2);
				if(new_record){
					// x = -width/2 centres the text on the origin, and since BitmapFont draws from
					// the top of the text, adding half the height centres it vertically on y =
					// 172.
					bound = Assets.font_tablo_suz.getBounds(suz_record);
					Assets.font_tablo_suz.draw(batch, suz_record, -bound.width/2, 172+bound.height/2f);
				}else{
					bound = Assets.font_tablo_suz.getBounds(suz_oddiy);
					Assets.font_tablo_suz.draw(batch, suz_oddiy, -bound.width/2, 172+bound.height/2f);
				}
				bound = Assets.font_tablo_ochko.getBounds(""+stol.ochko);
				Assets.font_tablo_ochko.draw(batch, ""+stol.ochko,-bound.width/2,52+bound.height/2f);
				
				batch.end();
			}
		}
		// Applied over everything drawn this frame, including the pause menu and game-over panel.
		if(!Prefs.kun){
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);	
			shapeRenderer.setProjectionMatrix(camera.combined);
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(68/255f, 68/255f, 68/255f,0.25f);
			shapeRenderer.rect(-500, -500, 1000, 1000);
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}
	}
	
	/**
	 * Draws, per layout, the logo (skipped while game.inter is true), the record icon, the score
	 * right-aligned left of centre and the record left-aligned right of centre. Fonts shrink with
	 * magnitude: score 12345 with record 800 passes the 99999 test, fails the 9999 test and uses
	 * the nechta2 and record2 fonts. G_3GA2 and G_4GA3 have no third tier, so anything above 9999
	 * uses the second fonts.
	 */
	private void render_top(SpriteBatch batch){
		if(stol.ochko!=stolOchko){
			stolOchko=stol.ochko;
			stolString = ""+stolOchko;
		}
		if(Prefs.record!=record){
			record=Prefs.record;
			recordString=""+record;
		}
		if(hajm==G_5GA3){
			if(!game.inter){
				batch.draw(Assets.logo, -86, 336, 172/2f*2, 50/2f*2);
			}
			batch.draw(Assets.record_kuk, -36, 245, 72/2f*2, 60/2f*2);		
			if(stolOchko<=99999&&record<=99999){
				if(stolOchko<=9999&&record<=9999){
					bound = Assets.font_game_nechta.getBounds(stolString);				
					// -48 - width ends the score 48 units left of centre. The y value centres the
					// text in the band from 245 to 305: its top is at 275 + height/2, so a height
					// of 40 puts the top at 295.
					Assets.font_game_nechta.draw(batch, stolString, -48-bound.width, 305-(60-bound.height)/2f);
					bound = Assets.font_game_record.getBounds(recordString);
					Assets.font_game_record.draw(batch, recordString, 48, 305-(60-bound.height)/2f);
				}else{
					bound = Assets.font_game_nechta2.getBounds(stolString);				
					Assets.font_game_nechta2.draw(batch, stolString, -48-bound.width, 305-(60-bound.height)/2f);
					bound = Assets.font_game_record2.getBounds(recordString);
					Assets.font_game_record2.draw(batch, recordString, 48, 305-(60-bound.height)/2f);	
				}
			}else{
				bound = Assets.font_game_nechta3.getBounds(stolString);				
				Assets.font_game_nechta3.draw(batch, stolString, -48-bound.width, 305-(60-bound.height)/2f);
				bound = Assets.font_game_record3.getBounds(recordString);
				Assets.font_game_record3.draw(batch, recordString, 48, 305-(60-bound.height)/2f);	
			}
			// The back and pause icons appear only during play, because the pause menu and
			// game-over panel draw their own controls.
			if(state==GAME){
				batch.draw(PrefSave.back ? Assets.back_on : Assets.back_off, 10+-w/2, 250, 58, 55);
				batch.draw(Assets.pause, w/2-14-40, 250, 40, 50);
			}
		}else if(hajm==G_3GA2){
			if(!game.inter){
				batch.draw(Assets.logo, -86, 336, 172/2f*2, 50/2f*2);
			}
			batch.draw(Assets.record_kuk, -36, 245, 72/2f*2, 60/2f*2);		
			if(stolOchko<=9999&&record<=9999){
				bound = Assets.font_game_nechta.getBounds(stolString);				
				Assets.font_game_nechta.draw(batch, stolString, -48-bound.width, 305-(60-bound.height)/2f);
				bound = Assets.font_game_record.getBounds(recordString);
				Assets.font_game_record.draw(batch, recordString, 48, 305-(60-bound.height)/2f);
			}else{
				bound = Assets.font_game_nechta2.getBounds(stolString);				
				Assets.font_game_nechta2.draw(batch, stolString, -48-bound.width, 305-(60-bound.height)/2f);
				bound = Assets.font_game_record2.getBounds(recordString);
				Assets.font_game_record2.draw(batch, recordString, 48, 305-(60-bound.height)/2f);	
			}
			if(state==GAME){
				batch.draw(PrefSave.back ? Assets.back_on : Assets.back_off, 10*2+-w/2, 250, 58, 55);
				batch.draw(Assets.pause, w/2-14-40, 250, 40, 50);
			}
		}else if(hajm==G_4GA3){
			if(!game.inter){
				batch.draw(Assets.logo, -69, 336, 138/2f*2, 40/2f*2);
			}
			batch.draw(Assets.record_kuk, -30, 259, 60/2f*2, 50/2f*2);		
			if(stolOchko<=9999&&record<=9999){
				bound = Assets.font_game_nechta.getBounds(stolString);				
				Assets.font_game_nechta.draw(batch, stolString, -42-bound.width, 309-(50-bound.height)/2f);
				bound = Assets.font_game_record.getBounds(recordString);
				Assets.font_game_record.draw(batch, recordString, 42, 309-(50-bound.height)/2f);
			}else{
				bound = Assets.font_game_nechta2.getBounds(stolString);				
				Assets.font_game_nechta2.draw(batch, stolString, -42-bound.width, 309-(50-bound.height)/2f);
				bound = Assets.font_game_record2.getBounds(recordString);
				Assets.font_game_record2.draw(batch, recordString, 42, 309-(50-bound.height)/2f);	
			}
			if(state==GAME){
				batch.draw(PrefSave.back ? Assets.back_on : Assets.back_off, 10*2+-w/2, 264, 48, 45);
				batch.draw(Assets.pause, w/2-14-40, 264, 32, 40);
			}
		}else if(hajm==G_16GA9){
			if(!game.inter){
				batch.draw(Assets.logo, -86, 327, 172/2f*2, 50/2f*2);	
			}
			batch.draw(Assets.record_kuk, -36, 230, 72/2f*2, 60/2f*2);	
			if(stolOchko<=99999&&record<=99999){
				if(stolOchko<=9999&&record<=9999){
					bound = Assets.font_game_nechta.getBounds(stolString);				
					Assets.font_game_nechta.draw(batch, stolString, -42-bound.width, 290-(60-bound.height)/2f);
					bound = Assets.font_game_record.getBounds(recordString);
					Assets.font_game_record.draw(batch, recordString, 42, 290-(60-bound.height)/2f);
				}else{
					bound = Assets.font_game_nechta2.getBounds(stolString);				
					Assets.font_game_nechta2.draw(batch, stolString, -42-bound.width, 290-(60-bound.height)/2f);
					bound = Assets.font_game_record2.getBounds(recordString);
					Assets.font_game_record2.draw(batch, recordString, 42, 290-(60-bound.height)/2f);
				}				
			}else{
				bound = Assets.font_game_nechta3.getBounds(stolString);				
				Assets.font_game_nechta3.draw(batch, stolString, -46-bound.width, 290-(60-bound.height)/2f);
				bound = Assets.font_game_record3.getBounds(recordString);
				Assets.font_game_record3.draw(batch, recordString, 46, 290-(60-bound.height)/2f);
			}
			if(state==GAME){
				batch.draw(PrefSave.back ? Assets.back_on : Assets.back_off, 10+-w/2, 235, 58, 55);
				batch.draw(Assets.pause, w/2-14-40, 235, 40, 50);
			}
		}else if(hajm==G_16ga10){
			if(!game.inter){
				batch.draw(Assets.logo, -86, 336, 172/2f*2, 50/2f*2);
			}
			batch.draw(Assets.record_kuk, -36, 245, 72/2f*2, 60/2f*2);		
			if(stolOchko<=99999&&record<=99999){
				if(stolOchko<=9999&&record<=9999){
					bound = Assets.font_game_nechta.getBounds(stolString);				
					Assets.font_game_nechta.draw(batch, stolString, -48-bound.width, 305-(60-bound.height)/2f);
					bound = Assets.font_game_record.getBounds(recordString);
					Assets.font_game_record.draw(batch, recordString, 48, 305-(60-bound.height)/2f);
				}else{
					bound = Assets.font_game_nechta2.getBounds(stolString);				
					Assets.font_game_nechta2.draw(batch, stolString, -48-bound.width, 305-(60-bound.height)/2f);
					bound = Assets.font_game_record2.getBounds(recordString);
					Assets.font_game_record2.draw(batch, recordString, 48, 305-(60-bound.height)/2f);
				}				
			}else{
				bound = Assets.font_game_nechta3.getBounds(stolString);				
				Assets.font_game_nechta3.draw(batch, stolString, -48-bound.width, 305-(60-bound.height)/2f);
				bound = Assets.font_game_record3.getBounds(recordString);
				Assets.font_game_record3.draw(batch, recordString, 48, 305-(60-bound.height)/2f);
			}
			if(state==GAME){
				batch.draw(PrefSave.back ? Assets.back_on : Assets.back_off, 10*2+-w/2, 250, 58, 55);
				batch.draw(Assets.pause, w/2-10*2-40, 250, 40, 50);
			}
		}
		
	}
	/**
	 * Uses the same positions as render_top for each layout, so the back icon does not move when
	 * the game ends.
	 */
	private void draw_back(SpriteBatch batch){
		if(hajm==G_5GA3){
			batch.draw(PrefSave.back ? Assets.back_on : Assets.back_off, 10+-w/2, 250, 58, 55);
		}else if(hajm==G_3GA2){
			batch.draw(PrefSave.back ? Assets.back_on : Assets.back_off, -w/2+10*2, 250, 58, 55);
		}else if(hajm==G_4GA3){
			batch.draw(PrefSave.back ? Assets.back_on : Assets.back_off, -w/2+10*2, 264, 48, 45);
		}else if(hajm==G_16GA9){
			batch.draw(PrefSave.back ? Assets.back_on : Assets.back_off, 10+-w/2, 235, 58, 55);
		}else if(hajm==G_16ga10){
			batch.draw(PrefSave.back ? Assets.back_on : Assets.back_off, -w/2+10*2, 250, 58, 55);
		}
	}
	
	/**
	 * The flag is set after the check whatever the branch, so only the first call in a game over
	 * plays a sound.
	 */
	private void play_over(){
		if(!aytildi){
			if(new_record){
				Assets.playSound(Assets.win);
			}else{
				Assets.playSound(Assets.loose);
			}
		}
		aytildi = true;
	}
	
	
	@Override
	public void resize(int width, int height) {}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void dispose() {
		batch.dispose();
		shapeRenderer.dispose();
	}
	
	/**
	 * The two game-over titles are cached from Assets, so they must be reloaded after Prefs.til
	 * changes.
	 */
	private void suz_almashtir(){
		suz_oddiy = Assets.suz_oddiy();
		suz_record = Assets.suz_record();
	}
	
	
	
	@Override
	public boolean keyUp(int keycode) {
		if(keycode == Keys.BACK | keycode == Keys.ESCAPE | keycode == Keys.MENU){
			if(state==GAME){
				if(stol.state==Stol.USHLANDI){
					stol.orqagaQaytar();
				}
				game.boshqaga.showAd(false,Prefs.kun);
				state=GAME_PAUSE;
				Assets.playSound(Assets.button);
			}else if(state==GAME_PAUSE){
				game.boshqaga.showAd(true,Prefs.kun);
				state=GAME;
				Assets.playSound(Assets.button);
			}
		}
		return false;
	}	

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if(pointer<=0&&state==GAME){
			touchPos.set(screenX, screenY, 0);
			camera.unproject(touchPos);
			if(rect_pause.contains(touchPos.x, touchPos.y)){
				game.boshqaga.showAd(false,Prefs.kun);
				state=GAME_PAUSE;
				Assets.playSound(Assets.button);
				Prefs.save();
			}else if(rect_back.contains(touchPos.x,touchPos.y) && PrefSave.back && stol.state==Stol.KUTAYAPTI && !stol.pastdanChiqayapti){
				Assets.playSound(Assets.button);
				stol.loadNew();
			}else{
				// touchPos now holds UI coordinates, so it is reset from the screen position
				// before gameCam unprojects it.
				touchPos.set(screenX, screenY, 0);
				gameCam.unproject(touchPos);
				stol.ushlandi(touchPos.x, touchPos.y);
			}
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if(pointer<=0){
			if(state==GAME){
				touchPos.set(screenX, screenY, 0);
				gameCam.unproject(touchPos);
				stol.quyvordi(touchPos.x, touchPos.y);
			}else if(state==GAME_PAUSE){			
				touchPos.set(screenX, screenY, 0);
				camera.unproject(touchPos);	
				if(rect_m_restart.contains(touchPos.x, touchPos.y)){
					game.boshqaga.showAd(true,Prefs.kun);
					Prefs.save();
					Assets.playSound(Assets.button);
					new_record = false;
					PrefSave.back = false;
					// Restart builds a new Stol, clears the record and sound flags and turns back
					// off, so the new round cannot undo into the old one.
					stol = new Stol(s_past_h);
					aytildi = false;
					state = GAME;						
				}else if(rect_m_play.contains(touchPos.x, touchPos.y)){
					game.boshqaga.showAd(true,Prefs.kun);
					state = GAME;
					Assets.playSound(Assets.button);
				}else if(rect_m_leader.contains(touchPos.x, touchPos.y)){
					game.boshqaga.showLider(Prefs.record);
					Assets.playSound(Assets.button);
					Prefs.save();
				}else if(rect_m_rate.contains(touchPos.x, touchPos.y)){
					Assets.playSound(Assets.button);
					// Blocks the render thread for 80 ms after starting the button sound and
					// before the external call.
					try{Thread.sleep(80);}catch(Exception e){}
					game.boshqaga.go();
				}else if(rect_m_share.contains(touchPos.x, touchPos.y)){
					Assets.playSound(Assets.button);
					try{Thread.sleep(80);}catch(Exception e){}
					game.boshqaga.share(Assets.suz_share());
				}else if(rect_m_exit.contains(touchPos.x, touchPos.y)){
					Assets.playSound(Assets.button);
					try{Thread.sleep(80);}catch(Exception e){}
					// Saves progress through save() before Gdx.app.exit ends the application.
					save();
					Gdx.app.exit();
				}else if(rect_m_uz.contains(touchPos.x, touchPos.y)){
					Prefs.til = 1;
					Assets.playSound(Assets.button);
					Prefs.save();
					suz_almashtir();
				}else if(rect_m_uk.contains(touchPos.x, touchPos.y)){
					Prefs.til = 2;
					Assets.playSound(Assets.button);
					Prefs.save();
					suz_almashtir();
				}else if(rect_m_ru.contains(touchPos.x, touchPos.y)){
					Prefs.til = 3;
					Assets.playSound(Assets.button);
					Prefs.save();
					suz_almashtir();
				}else if(rect_m_kun.contains(touchPos.x, touchPos.y)){
					// Needs no other step, because render reads Prefs.kun on every frame.
					Prefs.kun = !Prefs.kun;
					Assets.playSound(Assets.button);
					Prefs.save();
				}else if(rect_m_sound.contains(touchPos.x, touchPos.y)){
					Prefs.sound = !Prefs.sound;
					Assets.playSound(Assets.button);
					Prefs.save();
				}
			}else if(state==GAME_OVER){
				touchPos.set(screenX, screenY, 0);
				camera.unproject(touchPos);	
				if(rect_o_restart.contains(touchPos.x, touchPos.y)){
					Prefs.save();
					Assets.playSound(Assets.button);
					new_record = false;
					PrefSave.back = false;
					stol = new Stol(s_past_h);
					aytildi = false;
					state = GAME;
				}else if(rect_o_share.contains(touchPos.x, touchPos.y)){
					Assets.playSound(Assets.button);
					try{Thread.sleep(80);}catch(Exception e){}
					game.boshqaga.share(Assets.suz_share_record());
				}else if(rect_back.contains(touchPos.x, touchPos.y)){
					if(PrefSave.back && !stol.pastdanChiqayapti){
						Assets.playSound(Assets.button);
						state = GAME;
						new_record = false;
						aytildi = false;
						stol.loadNew();
					}
				}
			}
		
		}
		return false;
	}	
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {	
		if(pointer<=0&&state==GAME){
			touchPos.set(screenX, screenY, 0);
			gameCam.unproject(touchPos);
			stol.yurayapti(touchPos.x, touchPos.y);	
		}
		return false;
	}
}
