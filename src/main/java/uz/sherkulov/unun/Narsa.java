/*
 * Models one playable piece made of up to 5×5 Katak cells and animates it through a fixed set of
 * states. A new piece starts in PASTDAN_CHIQAYAPTI and slides from its starting pos to its home
 * spot pastdagiPos, where it rests in PASTDA with small, tightly packed cells. A touch (ushlandi)
 * grows it toward the finger, then yurayapti drags it. A release either returns it home
 * (orqagaQaytayapti) or drops it onto the table (tushayapti). update interpolates pos linearly
 * over a fixed duration per state, lays the cells out from pos, and snaps to the exact end point
 * when time runs out. quy must fill the cells before any of this draws or moves anything.
 */
package uz.sherkulov.unun;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Narsa {

    /**
     * Only the top-left x by y corner is used; null entries are empty spots in the shape.
     */
    Katak array[][] = new Katak[5][5]; // Katak elementlardan tashkil topadi
    /**
     * Used extent of array set by quy; every loop in the class is bounded by these, so both must
     * stay at most 5.
     */
    int x, y;
    Vector2 pastdagiPos = new Vector2(); // pastda turadigan joyi
    Vector2 pos = new Vector2(); // hozirgi joyi
    float stateTime = 0; // animatsiya vaqti
    /**
     * Holds the animation's start point when returning or dropping, but the finger target while
     * being grabbed.
     */
    Vector2 statePos = new Vector2(); // animatsiya uchun joy
    Color rangi;
    /**
     * Not read by any method here.
     */
    int nechanchi; // NarsaFab dagi nechanchi narsa ekanini bildiradi
    /**
     * Set only by tushayapti; update reads it in TUSHAYAPTI, so that state must not be entered any
     * other way.
     */
    Vector2 tushishJoyi;
    int state;

    /*
        pastdan chiqib kelish animatsiyasining davomiyligi.
     */
    public static final float PASTDAN_CHIQISH_VAQTI = 0.3f;

    public static final int
            PASTDA = 0, // pastda, o'z joyida turibdi.
            USHLANAYAPTI = 1, // barmoq ostida. ushlash animatsiyasi ketayapti.
            USHLANGAN = 2, // barmoq ostida. ushlash animatsiyasi tugadi.
            ORQAGA_QAYTAYAPTI = 3, // ushlangan edi, endi o'z joyiga qaytarilyapti
            TUSHAYAPTI = 4, // yuqoridagi stolga tushayapti
            STOLDA = 5, // stolga qo'yildi.
            PASTDAN_CHIQAYAPTI = 6; // pastdan chiqib o'z joyiga kelayapti

    /*
        Konstruktor. Joylashuv, rang va boshqalarga
        boshlang'ich qiymat beradi.
     */
    public Narsa(Color rang, Vector2 pastagiPos, Vector2 pos, int nechchi) {
        // Both stored vectors are copied with set, so later changes to the caller's vectors do not
        // move the piece.
        nechanchi = nechchi;
        this.rangi = rang;
        this.pastdagiPos.set(pastagiPos);
        this.pos.set(pos);
        // statePos keeps the starting point so the rise-up animation in update can interpolate
        // from it to pastdagiPos.
        this.statePos.set(pos);
        state = PASTDAN_CHIQAYAPTI; // yangi element pastdan chiqib keladi
        stateTime = 0;
    }

    /*
        Quy.
        Elementning kataklarini yasaydi. Pastda turgani uchun kataklarni kichikroq qilib,
        bir-biriga yaqin joylashtiradi.
         bu faqat pastdagi holat bilan bog'liq
     */
    public void quy(int[][] narsalar, int x, int y) {
        // These parameters shadow the fields, so the fields are assigned explicitly. narsalar must
        // be at least x by y, and any nonzero value creates a cell.
        this.x = x;
        this.y = y;
        for (int i = 0; i < x; i++) {
            for (int k = 0; k < y; k++) {
                // Cells are laid out from the current pos with spacing PASTDA_ALFA, the same
                // compact spacing update uses while the piece sits below.
                if (narsalar[i][k] == 0)
                    array[i][k] = null;
                else
                    array[i][k] = new Katak(new Vector2(pos.x + i * Katak.PASTDA_ALFA, pos.y + k * Katak.PASTDA_ALFA), rangi);

            }
        }
    }

    /*
        ushlandi.
        barmoq tegdi. har bir katak ushlanayapti holatiga o'tadi.
     */
    public void ushlandi(float newX, float newY) {
        // A touch is accepted only while resting; during any animation or on the table the call
        // does nothing.
        if (state == PASTDA)
            state = USHLANAYAPTI;
        else
            return;
        stateTime = 0;
        // Here statePos is the target, the finger point, which update moves toward from
        // pastdagiPos.
        statePos.set(newX, newY);
        for (int i = 0; i < x; i++) {
            for (int k = 0; k < y; k++) {
                if (array[i][k] != null)
                    array[i][k].ushlanayapti();
            }
        }
    }

    /*
        yurayapti.
        ushlangan bo'lsa bu metoddan foydalansa bo'ladi ! newX va newY barmoq kelgan yangi joy
     */
    public void yurayapti(float newX, float newY) {
        // Ignored until the grab animation finishes; during USHLANAYAPTI, update owns pos.
        if (state == USHLANGAN) {
            pos.set(newX, newY);
            for (int i = 0; i < x; i++) {
                for (int k = 0; k < y; k++) {
                    if (array[i][k] != null) {
                        // Full-size cells sit one unit apart, matching the spacing update sets
                        // when the grab completes.
                        array[i][k].pos.set(i + newX, k + newY);
                    }
                }
            }
        }
    }

    /*
        orqaga_qaytaradi.
        barmoq uzildi, qo'yilmadi, endi u o'z joyiga qaytib ketayapti.
     */
    public void orqagaQaytayapti() {
        // Only a grabbed or being-grabbed piece can return; calling it otherwise leaves the state
        // untouched.
        if (state != USHLANAYAPTI && state != USHLANGAN)
            return;
        // The current pos, wherever the finger left it, becomes the start of the return path.
        statePos.set(pos);
        state = ORQAGA_QAYTAYAPTI;
        stateTime = 0;
        for (int i = 0; i < x; i++) {
            for (int k = 0; k < y; k++) {
                if (array[i][k] != null)
                    array[i][k].orqaga_qaytayapti();
            }
        }
    }

    /*
        stolga tushayapti.
        bu narsa qo'yildi, stolga tushish animatsiyasi.
     */
    public void tushayapti(float tx, float ty) {
        // The drop starts from the current pos and ends at the given table point.
        statePos.set(pos);
        tushishJoyi = new Vector2(tx, ty);
        state = TUSHAYAPTI;
        stateTime = 0;
        for (int i = 0; i < x; i++) {
            for (int k = 0; k < y; k++) {
                if (array[i][k] != null)
                    array[i][k].tashlanayapti();
            }
        }
    }

    /*
        update logikani boshqaradi: ushlanayapti, qaytayapti, tushayapti va hokazo,
        kataklarni update qilish ham shu yerda
     */
    public void update(float deltaTime) {
        // Resting states return early so stateTime does not keep growing between animations.
        if (state == PASTDA || state == USHLANGAN || state == STOLDA)
            return;
        this.stateTime += deltaTime;

        if (state == USHLANAYAPTI) {
            if (stateTime < Katak.KATTARISH_VAQTI) {
                float alpha = stateTime / Katak.KATTARISH_VAQTI; // 0 --> 1 doim
                // Moves from home (alpha 0) to the touch point (alpha 1); at alpha 0.5 the piece
                // is halfway.
                pos.set(pastdagiPos.x + alpha * (statePos.x - pastdagiPos.x), pastdagiPos.y + alpha * (statePos.y - pastdagiPos.y));
                // Cell spacing grows from PASTDA_ALFA at alpha 0 to 1 at alpha 1, so cells enlarge
                // and spread together with the move.
                float superAlfa = Katak.PASTDA_ALFA + (1 - Katak.PASTDA_ALFA) * alpha;

                for (int i = 0; i < x; i++)
                    for (int k = 0; k < y; k++) {
                        if (array[i][k] == null)
                            continue;
                        array[i][k].pos.set(pos.x + i * superAlfa, pos.y + k * superAlfa);
                        array[i][k].update(deltaTime);
                    }
            } else {
                // The last frame usually stops short of alpha 1, so the position and spacing are
                // snapped to their exact final values.
                pos.set(statePos);
                for (int i = 0; i < x; i++) {

                    for (int k = 0; k < y; k++) {
                        if (array[i][k] != null) {
                            array[i][k].pos.set(pos.x + i, pos.y + k);
                            // The cell state is set directly and its timer reset, so the cells
                            // enter USHLANGAN at the same moment as the piece.
                            array[i][k].state = Katak.USHLANGAN;
                            array[i][k].stateTime = 0;
                        }
                    }
                }
                state = USHLANGAN;
                stateTime = 0;
            }
        } else if (state == ORQAGA_QAYTAYAPTI) {
            if (stateTime <= Katak.KATTARISH_VAQTI) {
                float alpha = stateTime / Katak.KATTARISH_VAQTI; // 0 --> 1 doim

                // Reverse of the grab: from the release point back to pastdagiPos.
                pos.set(statePos.x + (pastdagiPos.x - statePos.x) * alpha, statePos.y + (pastdagiPos.y - statePos.y) * alpha);
                // Spacing shrinks from 1 at alpha 0 back to PASTDA_ALFA at alpha 1.
                float super_alfa = 1 + (Katak.PASTDA_ALFA - 1) * alpha;
                for (int i = 0; i < x; i++) {
                    for (int k = 0; k < y; k++) {
                        if (array[i][k] == null)
                            continue;
                        array[i][k].pos.set(pos.x + i * super_alfa, pos.y + k * super_alfa);
                        array[i][k].update(deltaTime);
                    }
                }
            } else {
                pos.set(pastdagiPos);
                for (int i = 0; i < x; i++) {
                    for (int k = 0; k < y; k++) {
                        if (array[i][k] != null) {
                            array[i][k].pos.set(pos.x + i * Katak.PASTDA_ALFA, pos.y + k * Katak.PASTDA_ALFA);
                            array[i][k].state = Katak.PASTDA;
                            // Runs the cell update with zero elapsed time once, after its state is
                            // forced to PASTDA.
                            array[i][k].update(0);
                        }
                    }
                }
                state = PASTDA;
                stateTime = 0;
            }
        } else if (state == PASTDAN_CHIQAYAPTI) {
            if (stateTime <= PASTDAN_CHIQISH_VAQTI) {
                float alpha = stateTime / PASTDAN_CHIQISH_VAQTI; // 0 --> 1 doim

                // Slides from the constructor's starting pos to pastdagiPos over
                // PASTDAN_CHIQISH_VAQTI seconds.
                pos.set(statePos.x + (pastdagiPos.x - statePos.x) * alpha, statePos.y + (pastdagiPos.y - statePos.y) * alpha);
                // The piece keeps the compact home spacing during the whole rise.
                float super_alfa = Katak.PASTDA_ALFA;
                for (int i = 0; i < x; i++) {
                    for (int k = 0; k < y; k++) {
                        if (array[i][k] == null)
                            continue;
                        array[i][k].pos.set(pos.x + i * super_alfa, pos.y + k * super_alfa);
                        array[i][k].update(deltaTime);
                    }
                }
            } else {
                pos.set(pastdagiPos);
                for (int i = 0; i < x; i++) {
                    for (int k = 0; k < y; k++) {
                        if (array[i][k] != null) {
                            array[i][k].pos.set(pos.x + i * Katak.PASTDA_ALFA, pos.y + k * Katak.PASTDA_ALFA);
                            array[i][k].state = Katak.PASTDA;
                            array[i][k].update(0);

                        }
                    }
                }
                state = PASTDA;
                stateTime = 0;
            }
        } else if (state == TUSHAYAPTI) {
            if (stateTime <= Katak.EKRANGA_TUSHISH_VAQTI) {
                float alpha = stateTime / Katak.EKRANGA_TUSHISH_VAQTI; // 0 --> 1 doim

                pos.set(statePos.x + (tushishJoyi.x - statePos.x) * alpha, statePos.y + (tushishJoyi.y - statePos.y) * alpha);
                for (int i = 0; i < x; i++) {
                    for (int k = 0; k < y; k++) {
                        if (array[i][k] == null)
                            continue;
                        // Cells stay at full size, one unit apart, while falling.
                        array[i][k].pos.set(pos.x + i, pos.y + k);
                        array[i][k].update(deltaTime);
                    }
                }
            } else {
                pos.set(tushishJoyi);
                for (int i = 0; i < x; i++) {
                    for (int k = 0; k < y; k++) {
                        if (array[i][k] != null) {
                            array[i][k].pos.set(pos.x + i, pos.y + k);
                            // Cells are left in TASHLANGAN with a fresh timer; the piece itself
                            // stops updating once in STOLDA.
                            array[i][k].state = Katak.TASHLANGAN;
                            array[i][k].stateTime = 0;
                        }
                    }
                }
                state = STOLDA;
                stateTime = 0;
            }
        }
    }

    /*
        render.
        har bir katakni chizadi.
     */
    public void render(SpriteBatch batch) {
        // Cells are drawn in column-major order, only within the x by y extent.
        for (int i = 0; i < x; i++)
            for (int k = 0; k < y; k++)
                if (array[i][k] != null) {
                    array[i][k].render(batch);
                }
    }
}
