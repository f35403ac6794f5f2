/*
 * Launches the game in a desktop window through the libGDX LWJGL backend, with a 480 by 800
 * portrait size.
 */
package uz.sherkulov.unun;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class DesktopBoshla {
	public static void main (String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "10x10";
		config.width = 480;
		config.height = 800;
		// The configuration is read when the application is created, so its fields must be set
		// before this line.
		new LwjglApplication(new UnUnGame(new DesktopBoshqaga()), config);
	}
}
