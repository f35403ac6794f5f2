/*
 * Models one board cell as a square animated by a timed state machine. Methods such as
 * ushlanayapti and tashlanayapti enter an animated state and reset its timer. update advances the
 * timer by frame time and moves to the matching resting state once the duration has passed. render
 * draws the square at a size taken from the state and timer, and stops drawing it once the cell
 * reaches ULDI.
 */
package uz.sherkulov.unun;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Katak {
    /**
     * Lower-left corner of the cell's 1×1 area; render centres the square inside it.
     */
    public Vector2 pos;
    int state;
    public Color rang;
    /**
     * Seconds spent in the current state; it is negative during the delay set by ulayapti.
     */
    float stateTime;

    //	 =====  Kataklarning Xolatlari ======
    public final static int PASTDA = 0;
    public final static int USHLANAYAPTI = 1;
    public final static int USHLANGAN = 2;
    public final static int ORQAGA_QAYTAYAPTI = 3;
    public final static int TASHLAYAPTI = 4;
    public final static int TASHLANGAN = 5;
    public final static int ULAYAPTI = 6;
    public final static int ULDI = 7;

    //	 Ushlanganda alfa
    public final static float PASTDA_ALFA = 0.7f;
    private final static float USHLANGANDA_ALFA = 0.9f;
    private final static float ALFA = 0.95f;

    /**
     * Durations in seconds of the shrink, place and grow animations.
     */
    public final static float ULISH_VAQTI = 0.2f;
    public final static float EKRANGA_TUSHISH_VAQTI = 0.14f;
    public final static float KATTARISH_VAQTI = 0.07f;

    public Katak(Vector2 p, Color r) {
        pos = p;
        rang = r;
        state = PASTDA;
        stateTime = 0;
    }

    public void ushlanayapti() {
        state = USHLANAYAPTI;
        stateTime = 0;
    }

    public void orqaga_qaytayapti() {
        state = ORQAGA_QAYTAYAPTI;
        stateTime = 0;
    }

    public void tashlanayapti() {
        state = TASHLAYAPTI;
        stateTime = 0;
    }

    /**
     * Starting the timer at -vaqt delays the shrink. With vaqt 0.1 the square stays full size for
     * 0.1 s, then shrinks over 0.2 s and reaches ULDI about 0.3 s after the call.
     */
    public void ulayapti(float vaqt) {
        state = ULAYAPTI;
        stateTime = -vaqt;
    }

    public void update(float dt) {
        // Resting states leave the timer alone; only the four animated states advance and switch.
        if (state == PASTDA)
            ;
        else if (state == USHLANGAN)
            ;
        else if (state == TASHLANGAN)
            ;
        else if (state == ULDI)
            ;
        else if (state == USHLANAYAPTI) {
            stateTime += dt;
            // The strict greater-than switches state on the first frame past the duration, and the
            // timer restarts at 0 without carrying the overshoot.
            if (stateTime > KATTARISH_VAQTI) {
                state = USHLANGAN;
                stateTime = 0;
            }
        } else if (state == ORQAGA_QAYTAYAPTI) {
            stateTime += dt;
            if (stateTime > KATTARISH_VAQTI) {
                state = PASTDA;
                stateTime = 0;
            }
        } else if (state == TASHLAYAPTI) {
            stateTime += dt;
            if (stateTime > EKRANGA_TUSHISH_VAQTI) {
                state = TASHLANGAN;
                stateTime = 0;
            }
        } else if (state == ULAYAPTI) {
            stateTime += dt;
            if (stateTime > ULISH_VAQTI) {
                state = ULDI;
                stateTime = 0;
            }
        }
    }

    public void render(SpriteBatch batch) {
        if (state != ULDI) {
            TextureRegion t = Assets.turtburchak;
            batch.setColor(rang);
            if (state == PASTDA)
                batch.draw(t, pos.x + 0.5f - PASTDA_ALFA*ALFA / 2, pos.y + 0.5f - PASTDA_ALFA*ALFA / 2, PASTDA_ALFA*ALFA, PASTDA_ALFA*ALFA);
            else if (state == USHLANAYAPTI) {
                // The square grows linearly from rest size to held size; halfway, at stateTime
                // 0.035, s is 0.8 and the side is 0.76.
                float s = (PASTDA_ALFA + (USHLANGANDA_ALFA - PASTDA_ALFA) * stateTime / KATTARISH_VAQTI);
                batch.draw(t, pos.x + 0.5f - s * ALFA / 2, pos.y + 0.5f - s * ALFA / 2, s * ALFA, s * ALFA);
            } else if (state == USHLANGAN)
                batch.draw(t, pos.x + 0.5f - USHLANGANDA_ALFA*ALFA / 2, pos.y + 0.5f - USHLANGANDA_ALFA*ALFA / 2, USHLANGANDA_ALFA*ALFA, USHLANGANDA_ALFA*ALFA);
            else if (state == ORQAGA_QAYTAYAPTI) {
                float s = (USHLANGANDA_ALFA + (PASTDA_ALFA - USHLANGANDA_ALFA) * stateTime / KATTARISH_VAQTI);
                batch.draw(t, pos.x + 0.5f - s * ALFA / 2, pos.y + 0.5f - s * ALFA / 2, s * ALFA, s * ALFA);
            } else if (state == TASHLAYAPTI) {
                float s = (USHLANGANDA_ALFA + (1f - USHLANGANDA_ALFA) * stateTime / EKRANGA_TUSHISH_VAQTI);
                batch.draw(t, pos.x + 0.5f - s * ALFA / 2, pos.y + 0.5f - s * ALFA / 2, s * ALFA, s * ALFA);
            } else if (state == TASHLANGAN)
                batch.draw(t, pos.x + 0.5f - ALFA / 2, pos.y + 0.5f - ALFA / 2, ALFA, ALFA);
            else if (state == ULAYAPTI) {
                float vaqt = stateTime;
                // The clamp keeps the square at full size during the delay; without it s would
                // exceed 1.
                if (vaqt < 0) vaqt = 0;
                // s falls from 1 to 0 over ULISH_VAQTI.
                float s = 1 - vaqt / ULISH_VAQTI;
                batch.draw(t, pos.x + 0.5f - s * ALFA / 2, pos.y + 0.5f - s * ALFA / 2, s * ALFA, s * ALFA);
            }
            // Resets the batch tint to white so later draws in the same batch don't take this
            // cell's colour.
            batch.setColor(1f, 1f, 1f, 1f);
        }
    }
}
