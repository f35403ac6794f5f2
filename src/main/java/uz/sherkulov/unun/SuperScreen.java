/*
 * A libGDX Screen that UnUnGame can ask to save its state.
 */
package uz.sherkulov.unun;

import com.badlogic.gdx.Screen;

public interface SuperScreen extends Screen {

	void save();

}
