// Stand-in for the device's GPU under Robolectric, which has none: libGDX asks EGL whether
// OpenGL ES 2.0 is there, and Robolectric cannot shadow EGL. This shadow answers that it is.
package uz.sherkulov.unun;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        // Fixed true; the real check queries EGL.
        return true;
    }
}
