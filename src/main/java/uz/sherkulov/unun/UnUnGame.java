/*
 * Starts the game: picks an asset set by screen height, loads both preference stores, then opens a
 * GameScreen laid out for the closest supported aspect ratio. save passes a save request to the
 * current screen, which must implement SuperScreen.
 */
package uz.sherkulov.unun;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public class UnUnGame extends Game {
	
	public int hajm;
	public boolean inter=false;
	public BoshqagaIntent boshqaga;
	
	public UnUnGame(BoshqagaIntent intent) {
		boshqaga = intent;
	}
	
	@Override
	public void create () {
		int h = Gdx.graphics.getHeight();
		// Taller screens get larger assets, e.g. a height of 720 loads "_800" with 50.
		if (h<=480) Assets.load("_480", 30);
		else if (h<=800) Assets.load("_800", 50);
		else if (h<=1280) Assets.load("_1280", 80);
		else if (h<=1920) Assets.load("_1920", 120);
		else Assets.load("_2560", 160);
		Prefs.load();
		PrefSave.load();
		
		checkAndSet(Gdx.graphics.getHeight(), Gdx.graphics.getWidth());
	}

	

	public void save() {
		Gdx.app.log("save", "ok");
		// The cast is outside the try, so a screen that is not a SuperScreen throws; any exception
		// from save itself, or a null screen, is discarded.
		SuperScreen supers = (SuperScreen) this.getScreen();
		try{
		supers.save();}
		catch (Exception e) {};
	}
	

	private void checkAndSet(int h, int w) {
		// Height over width; each threshold raises ekranTuri, and inside a band the nearer of its
		// two bounding ratios wins, e.g. 1280 by 800 gives 1.6 and G_16ga10, while landscape
		// screens fall below 4/3 and get G_4GA3.
		float bir = (float)h/w;
		int ekranTuri = 0;
		if (bir>=4f/3) ekranTuri = 1;
		if (bir>=1.5f) ekranTuri = 2;
		if (bir>=1.6f) ekranTuri = 3;
		if (bir>=5f/3) ekranTuri = 4;
		if (bir>=16f/9) ekranTuri = 5;
		if (ekranTuri==0) setScreen(new GameScreen(GameScreen.G_4GA3,this, -4.5f, 13.5f, 5f, 4.5f));
		else if (ekranTuri==1) {
			float fark1 = bir-4f/3;
			float fark2 = 1.5f-bir;
			if (fark1<=fark2) setScreen(new GameScreen(GameScreen.G_4GA3,this, -4.5f, 13.5f, 5f, 4.5f));
			else setScreen(new GameScreen(GameScreen.G_3GA2,this, -4.5f, 12.5f, 5f, 4.8f));
		}
		else if (ekranTuri==2) {
			float fark1 = bir-1.5f;
			float fark2 = 1.6f-bir;
			if (fark1<=fark2) setScreen(new GameScreen(GameScreen.G_3GA2,this, -4.5f, 12.5f, 5f, 4.8f));
			else setScreen(new GameScreen(GameScreen.G_16ga10,this, -5.5f, 12.5f, 5f, 4.5f));
		}
		else if (ekranTuri==3) {
			float fark1 = bir-1.6f;
			float fark2 = 5f/3-bir;
			if (fark1<=fark2) setScreen(new GameScreen(GameScreen.G_16ga10,this,-5.5f, 12.5f, 5f, 4.5f));
			else setScreen(new GameScreen(GameScreen.G_5GA3,this, -5.5f, 12.5f, 5f, 4.5f));
		}
		else if (ekranTuri==4) {
			float fark1 = bir-5f/3;
			float fark2 = 16f/9-bir;
			if (fark1<=fark2) setScreen(new GameScreen(GameScreen.G_5GA3,this, -5.5f, 12.5f, 5f, 4.5f));
			else setScreen(new GameScreen(GameScreen.G_16GA9,this, -5.5f, 12.5f, 5f, 4.5f));
		} else if (ekranTuri==5) setScreen(new GameScreen(GameScreen.G_16GA9,this, -5.5f, 12.5f, 5f, 4.5f));
	}


}
