/*
 * Builds nineteen block shapes as Narsa pieces and converts between shape numbers, colours and
 * occupancy grids. ber maps a number to one of the private elementN builders. Each builder fills
 * an int grid with 1 for occupied cells, creates the piece through narsaBer with colour ranglar[N]
 * and number N, then passes the grid and its size to quy. top works the other way, matching a grid
 * against the same nineteen patterns to get N back, while rangiNechchi and rangBer convert between
 * a colour object and its slot in ranglar. All state is static: the colour table is filled once
 * when the class loads, and URTA is read on every narsaBer call.
 */
package uz.sherkulov.unun;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public class NarsaFab {
    /**
     * Added to both coordinates of both vectors in narsaBer. It is public and not final, so a
     * change affects only pieces built after it.
     */
    public static float URTA = 2.0F;
    /**
     * Twenty slots, but the initializer fills only 1 to 19, one per shape number, so slot 0 stays
     * null. Builder elementN always takes its colour from slot N.
     */
    public static Color[] ranglar = new Color[20];
    static {
        ranglar[1]  = new Color(152 / 255f, 220 / 255f,  85 / 255f, 1);      // 1 (yashil)
        ranglar[2]  = new Color(237 / 255f, 149 / 255f,  74 / 255f, 1);      // 2 (to'q sariq)
        // Slot 3 repeats the RGB of slot 2 as a separate Color object, as do the other repeated
        // rows below. rangiNechchi compares by identity, so it still returns 2 or 3 according to
        // which object a piece holds.
        ranglar[3]  = new Color(237 / 255f, 149 / 255f,  74 / 255f, 1);
        ranglar[4]  = new Color(255 / 255f, 198 / 255f,  62 / 255f, 1);      // 3  (sariq)
        ranglar[5]  = new Color(255 / 255f, 198 / 255f,  62 / 255f, 1);
        ranglar[6]  = new Color(126 / 255f, 142 / 255f, 213 / 255f, 1);      // 4 (ko'k)
        ranglar[7]  = new Color(231 / 255f, 106 / 255f, 130 / 255f, 1);      // 5 (qizil)
        ranglar[8]  = new Color(231 / 255f, 106 / 255f, 130 / 255f, 1);
        ranglar[9]  = new Color(220 / 255f, 101 / 255f,  85 / 255f, 1);      // 6
        ranglar[10] = new Color(220 / 255f, 101 / 255f,  85 / 255f, 1);
        ranglar[11] = new Color( 77 / 255f, 213 / 255f, 176 / 255f, 1);      // 7
        ranglar[12] = new Color( 89 / 255f, 203 / 255f, 134 / 255f, 1);      // 8 (och yashil)
        ranglar[13] = new Color( 89 / 255f, 203 / 255f, 134 / 255f, 1);
        ranglar[14] = new Color( 89 / 255f, 203 / 255f, 134 / 255f, 1);
        ranglar[15] = new Color( 89 / 255f, 203 / 255f, 134 / 255f, 1);
        ranglar[16] = new Color( 92 / 255f, 190 / 255f, 228 / 255f, 1);      // 9 (havorang)
        ranglar[17] = new Color( 92 / 255f, 190 / 255f, 228 / 255f, 1);
        ranglar[18] = new Color( 92 / 255f, 190 / 255f, 228 / 255f, 1);
        ranglar[19] = new Color( 92 / 255f, 190 / 255f, 228 / 255f, 1);
    }

    /**
     * Returns a fresh piece for indices 0 to 32. Indices 0 to 18 select shapes 1 to 19 in order,
     * and indices 19 to 32 reuse some of those shapes. Both vectors are passed unchanged to the
     * chosen builder.
     */
    public static Narsa ber(int number, Vector2 pastagiJoyi, Vector2 pos) {
        Narsa narsa;
        // The switch keys on number + 1. For example, number 22 gives case 23 and builds element4
        // (a 2-by-1 bar), and number 19 gives case 20 and builds element1 (the full 2-by-2 block).
        switch (number + 1) {
            case 1: case 20:
                narsa = element1(pastagiJoyi, pos); break;
            case 2: case 21:
                narsa = element2(pastagiJoyi, pos); break;
            case 3: case 22:
                narsa = element3(pastagiJoyi, pos); break;
            case 4: case 23: case 28:
                narsa = element4(pastagiJoyi, pos); break;
            case 5: case 24: case 29:
                narsa = element5(pastagiJoyi, pos); break;
            case 6: case 25:
                narsa = element6(pastagiJoyi, pos); break;
            case 7: case 26:
                narsa = element7(pastagiJoyi, pos); break;
            case 8: case 27:
                narsa = element8(pastagiJoyi, pos); break;
            // Shapes 9, 10, 11 and 16 to 19 have a single case each, so only indices 8, 9, 10 and
            // 15 to 18 produce them.
            case 9:
                narsa = element9(pastagiJoyi, pos); break;
            case 10:
                narsa = element10(pastagiJoyi, pos); break;
            case 11:
                narsa = element11(pastagiJoyi, pos); break;
            case 12: case 30:
                narsa = element12(pastagiJoyi, pos); break;
            case 13: case 31:
                narsa = element13(pastagiJoyi, pos); break;
            case 14: case 32:
                narsa = element14(pastagiJoyi, pos); break;
            case 15: case 33:
                narsa = element15(pastagiJoyi, pos); break;
            case 16:
                narsa = element16(pastagiJoyi, pos); break;
            case 17:
                narsa = element17(pastagiJoyi, pos); break;
            case 18:
                narsa = element18(pastagiJoyi, pos); break;
            case 19:
                narsa = element19(pastagiJoyi, pos); break;
            // Any number below 0 or above 32 ends here, and the message carries number + 1, not
            // the original argument.
            default:
                throw new RuntimeException("Unaqa elemant yuq" + (number + 1));
        }
        return narsa;
    }

    /**
     * Finds the ranglar slot that holds this exact Color object by a linear scan from index 0.
     */
    public static int rangiNechchi(Color r) {
        for (int i = 0; i < ranglar.length; i++) {
            // The test uses reference equality, not Color.equals. A new Color with the same RGB as
            // slot 6 therefore returns 0, not 6.
            if (r == ranglar[i]) {
                return i;
            }
        }
        // 0 means no slot holds this object. It is also the index of the unfilled null slot, so a
        // caller cannot tell a miss from slot 0 by the result alone.
        return 0;
    }

    /**
     * Index must be in 0 to 19 or the array access throws. Index 0 returns null.
     */
    public static Color rangBer(int i) {
        return ranglar[i];
    }

    /**
     * Shifts both points by URTA, minus half the piece's size in units of Katak.PASTDA_ALFA, and
     * builds the piece with the given colour and son. For eni 3 and boyi 1, x becomes
     * pastagiJoyi.x + 2.0 - 3 * PASTDA_ALFA / 2 and y becomes pastagiJoyi.y + 2.0 - PASTDA_ALFA /
     * 2. The same offsets are applied to pos. New Vector2 objects are created, so the caller's
     * vectors are not modified.
     */
    public static Narsa narsaBer(Color rang, Vector2 pastagiJoyi, Vector2 pos, int eni, int boyi, int son) {
        return new Narsa(rang,  new Vector2(pastagiJoyi.x + URTA - eni * Katak.PASTDA_ALFA / 2, pastagiJoyi.y + URTA - boyi * Katak.PASTDA_ALFA / 2),
                new Vector2(pos.x + URTA - eni * Katak.PASTDA_ALFA / 2, pos.y + URTA - boyi * Katak.PASTDA_ALFA / 2), son);
    }

    // alohida alohida elementlar instanslari
    private static Narsa element1(Vector2 pastagiJoyi, Vector2 pos) {
        // The first grid index runs along eni and the second along boyi, matching the x and y
        // order top expects. Cells not set to 1 keep Java's default 0 and count as empty.
        int[][] array = new int[2][2];
        array[0][0] = 1; array[0][1] = 1; array[1][0] = 1; array[1][1] = 1;
        // The colour slot and the son argument are both 1 here, and every builder passes the same
        // N twice. This lets top, rangiNechchi and the piece's own number agree.
        Narsa narsa = narsaBer(ranglar[1], pastagiJoyi, pos, 2, 2, 1);
        // The two size arguments repeat the grid's own dimensions, 2 and 2, as in every builder.
        narsa.quy(array, 2, 2);
        return narsa;
    }

    private static Narsa element2(Vector2 pastagiJoyi, Vector2 pos) {
        // Three cells along the first index give a 3-by-1 bar. eni 3 and boyi 1 in the next call
        // match that layout.
        int[][] array = new int[3][1];
        array[0][0] = 1; array[1][0] = 1; array[2][0] = 1;
        Narsa narsa = narsaBer(ranglar[2], pastagiJoyi, pos, 3, 1, 2);
        narsa.quy(array, 3, 1);
        return narsa;
    }

    private static Narsa element3(Vector2 pastagiJoyi, Vector2 pos) {
        // The transpose of element2: one column index, three row cells, with eni 1 and boyi 3.
        int[][] array = new int[1][3];
        array[0][0] = 1; array[0][1] = 1; array[0][2] = 1;
        Narsa narsa = narsaBer(ranglar[3], pastagiJoyi, pos, 1, 3, 3);
        narsa.quy(array, 1, 3);
        return narsa;
    }

    private static Narsa element4(Vector2 pastagiJoyi, Vector2 pos) {
        // A 2-by-1 bar. It is also what ber returns for indices 22 and 27.
        int[][] array = new int[2][1];
        array[0][0] = 1; array[1][0] = 1;
        Narsa narsa = narsaBer(ranglar[4], pastagiJoyi, pos,  2, 1, 4);
        narsa.quy(array, 2, 1);
        return narsa;
    }

    private static Narsa element5(Vector2 pastagiJoyi, Vector2 pos) {
        int[][] array = new int[1][2];
        array[0][0] = 1; array[0][1] = 1;
        Narsa narsa = narsaBer(ranglar[5], pastagiJoyi, pos, 1, 2, 5);
        narsa.quy(array, 1, 2);
        return narsa;
    }

    private static Narsa element6(Vector2 pastagiJoyi, Vector2 pos) {
        // A single cell. Both size arguments are 1, so narsaBer shifts each coordinate by only
        // half of PASTDA_ALFA, before URTA is added.
        int[][] array = new int[1][1];
        array[0][0] = 1;
        Narsa narsa = narsaBer(ranglar[6], pastagiJoyi, pos, 1, 1, 6);
        narsa.quy(array, 1, 1);
        return narsa;
    }

    private static Narsa element7(Vector2 pastagiJoyi, Vector2 pos) {
        // The four-cell bar along the first index, with eni 4.
        int[][] array = new int[4][1];
        array[0][0] = 1; array[1][0] = 1; array[2][0] = 1; array[3][0] = 1;
        Narsa narsa = narsaBer(ranglar[7], pastagiJoyi, pos, 4, 1, 7);
        narsa.quy(array, 4, 1);
        return narsa;
    }

    private static Narsa element8(Vector2 pastagiJoyi, Vector2 pos) {
        int[][] array = new int[1][4];
        array[0][0] = 1; array[0][1] = 1; array[0][2] = 1; array[0][3] = 1;
        Narsa narsa = narsaBer(ranglar[8], pastagiJoyi, pos, 1, 4, 8);
        narsa.quy(array, 1, 4);
        return narsa;
    }

    private static Narsa element9(Vector2 pastagiJoyi, Vector2 pos) {
        // The longest bar: five cells along the first index, so narsaBer shifts x by five halves
        // of PASTDA_ALFA.
        int[][] array = new int[5][1];
        array[0][0] = 1; array[1][0] = 1; array[2][0] = 1; array[3][0] = 1; array[4][0] = 1;
        Narsa narsa = narsaBer(ranglar[9], pastagiJoyi, pos, 5, 1, 9);
        narsa.quy(array, 5, 1);
        return narsa;
    }

    private static Narsa element10(Vector2 pastagiJoyi, Vector2 pos) {
        int[][] array = new int[1][5];
        array[0][0] = 1; array[0][1] = 1; array[0][2] = 1; array[0][3] = 1; array[0][4] = 1;
        Narsa narsa = narsaBer(ranglar[10], pastagiJoyi, pos, 1, 5, 10);
        narsa.quy(array, 1, 5);
        return narsa;
    }

    private static Narsa element11(Vector2 pastagiJoyi, Vector2 pos) {
        // All nine cells are filled. top must test this full 3-by-3 pattern before the partial
        // 3-by-3 shapes, which it does.
        int[][] array = new int[3][3];
        array[0][0] = 1; array[0][1] = 1; array[0][2] = 1;
        array[1][0] = 1; array[1][1] = 1; array[1][2] = 1;
        array[2][0] = 1; array[2][1] = 1; array[2][2] = 1;
        Narsa narsa = narsaBer(ranglar[11], pastagiJoyi, pos, 3, 3, 11);
        narsa.quy(array, 3, 3);
        return narsa;
    }

    private static Narsa element12(Vector2 pastagiJoyi, Vector2 pos) {
        int[][] array = new int[2][2];
        // Three of four cells are filled and [1][0] stays 0, so this shape differs from element1
        // only by that empty corner.
        array[0][0] = 1; array[0][1] = 1; array[1][1] = 1;
        Narsa narsa = narsaBer(ranglar[12], pastagiJoyi, pos, 2, 2, 12);
        narsa.quy(array, 2, 2);
        return narsa;
    }

    private static Narsa element13(Vector2 pastagiJoyi, Vector2 pos) {
        int[][] array = new int[2][2];
        // Here [1][1] is the empty corner.
        array[0][0] = 1; array[0][1] = 1; array[1][0] = 1;
        Narsa narsa = narsaBer(ranglar[13], pastagiJoyi, pos, 2, 2, 13);
        narsa.quy(array, 2, 2);
        return narsa;
    }

    private static Narsa element14(Vector2 pastagiJoyi, Vector2 pos) {
        int[][] array = new int[2][2];
        // Here [0][0] is the empty corner.
        array[0][1] = 1; array[1][0] = 1; array[1][1] = 1;
        Narsa narsa = narsaBer(ranglar[14], pastagiJoyi, pos, 2, 2, 14);
        narsa.quy(array, 2, 2);
        return narsa;
    }

    private static Narsa element15(Vector2 pastagiJoyi, Vector2 pos) {
        int[][] array = new int[2][2];
        // Here [0][1] is the empty corner. Shapes 12 to 15 cover all four ways to leave one corner
        // of a 2-by-2 grid empty.
        array[0][0] = 1; array[1][0] = 1; array[1][1] = 1;
        Narsa narsa = narsaBer(ranglar[15], pastagiJoyi, pos, 2, 2, 15);
        narsa.quy(array, 2, 2);
        return narsa;
    }

    private static Narsa element16(Vector2 pastagiJoyi, Vector2 pos) {
        // Five cells form an L: the whole [0] row plus [1][2] and [2][2]. The other four cells
        // stay 0.
        int[][] array = new int[3][3];
        array[0][0] = 1; array[0][1] = 1; array[0][2] = 1;
        array[1][2] = 1; array[2][2] = 1;
        Narsa narsa = narsaBer(ranglar[16], pastagiJoyi, pos, 3, 3, 16);
        narsa.quy(array, 3, 3);
        return narsa;
    }

    private static Narsa element17(Vector2 pastagiJoyi, Vector2 pos) {
        int[][] array = new int[3][3];
        // The mirror corner of element16: the whole [2] row plus [0][2] and [1][2].
        array[0][2] = 1; array[1][2] = 1;
        array[2][0] = 1; array[2][1] = 1; array[2][2] = 1;
        Narsa narsa = narsaBer(ranglar[17], pastagiJoyi, pos, 3, 3, 17);
        narsa.quy(array, 3, 3);
        return narsa;
    }

    private static Narsa element18(Vector2 pastagiJoyi, Vector2 pos) {
        int[][] array = new int[3][3];
        // The [x][0] column plus the rest of the [2] row form the corner at [2][0].
        array[0][0] = 1;
        array[1][0] = 1;
        array[2][0] = 1; array[2][1] = 1; array[2][2] = 1;
        Narsa narsa = narsaBer(ranglar[18], pastagiJoyi, pos, 3, 3, 18);
        narsa.quy(array, 3, 3);
        return narsa;
    }

    private static Narsa element19(Vector2 pastagiJoyi, Vector2 pos) {
        int[][] array = new int[3][3];
        // The [0] row plus [1][0] and [2][0] form the corner at [0][0]. Shapes 16 to 19 cover the
        // four corners of a 3-by-3 grid.
        array[0][0] = 1; array[0][1] = 1; array[0][2] = 1;
        array[1][0] = 1;
        array[2][0] = 1;
        // The last builder: colour slot 19 and son 19, the highest number top can return.
        Narsa narsa = narsaBer(ranglar[19], pastagiJoyi, pos, 3, 3, 19);
        narsa.quy(array, 3, 3);
        return narsa;
    }

    /**
     * Massiv qaysi elementniki ekanini bilish uchun
     */
    public static int top(int x, int y, int[][] array) {
        // Tries the templates in numeric order and returns the first number whose size equals x by
        // y and whose every cell equals array's cell exactly. A cell holding 2 therefore never
        // matches. The result is 0 when nothing matches, including for sizes not listed. For
        // example, x 2, y 2 and array {{1,0},{1,1}} fail template 1 at [0][1], fail 12 and 13 at
        // [0][1], fail 14 at [0][0], and match 15.
        if (x == 2 && y == 2) {
            int[][] qalayiq = new int[2][2];
            qalayiq[0][0] = 1; qalayiq[0][1] = 1;
            qalayiq[1][0] = 1; qalayiq[1][1] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    // array must have at least x rows of at least y entries, or this read throws.
                    // Cells beyond x by y are never examined.
                    if (array[i][j] != qalayiq[i][j]) {
                        // The labelled break leaves both loops at the first mismatch. mos stays
                        // false, so control falls through to the next size test.
                        mos = false; break out1;
                    }
                }
            }
            // Only an exact match returns. A partial 2-by-2 grid continues to the other 2-by-2
            // templates further down.
            if (mos) return 1;
        }
        if (x == 3 && y == 1) {
            int[][] qalayiq = new int[3][1];
            qalayiq[0][0] = 1;
            qalayiq[1][0] = 1;
            qalayiq[2][0] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 2;
        }
        if (x == 1 && y == 3) {
            int[][] qalayiq = new int[1][3];
            qalayiq[0][0] = 1; qalayiq[0][1] = 1; qalayiq[0][2] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 3;
        }
        if (x == 2 && y == 1) {
            int[][] qalayiq = new int[2][1];
            qalayiq[0][0] = 1;
            qalayiq[1][0] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 4;
        }
        if (x == 1 && y == 2) {
            int[][] qalayiq = new int[1][2];
            qalayiq[0][0] = 1; qalayiq[0][1] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 5;
        }
        if (x == 1 && y == 1) {
            int[][] qalayiq = new int[1][1];
            qalayiq[0][0] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 6;
        }
        if (x == 4 && y == 1) {
            int[][] qalayiq = new int[4][1];
            qalayiq[0][0] = 1; qalayiq[1][0] = 1; qalayiq[2][0] = 1; qalayiq[3][0] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 7;
        }
        if (x == 1 && y == 4) {
            // Sizing the template with x and y is the same as writing 1 and 4, because this branch
            // runs only when they have those values.
            int[][] qalayiq = new int[x][y];
            qalayiq[0][0] = 1; qalayiq[0][1] = 1; qalayiq[0][2] = 1; qalayiq[0][3] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 8;
        }
        if (x == 5 && y == 1) {
            int[][] qalayiq = new int[x][y];
            qalayiq[0][0] = 1; qalayiq[1][0] = 1; qalayiq[2][0] = 1; qalayiq[3][0] = 1; qalayiq[4][0] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 9;
        }
        if (x == 1 && y == 5) {
            int[][] qalayiq = new int[x][y];
            qalayiq[0][0] = 1; qalayiq[0][1] = 1; qalayiq[0][2] = 1; qalayiq[0][3] = 1; qalayiq[0][4] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 10;
        }
        // This full 3-by-3 template is checked before templates 16 to 19, but any order works,
        // since each template differs from the others in at least one cell.
        if (x == 3 && y == 3) {
            int[][] qalayiq = new int[x][y];
            qalayiq[0][0] = 1; qalayiq[0][1] = 1; qalayiq[0][2] = 1;
            qalayiq[1][0] = 1; qalayiq[1][1] = 1; qalayiq[1][2] = 1;
            qalayiq[2][0] = 1; qalayiq[2][1] = 1; qalayiq[2][2] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 11;
        }
        // A second x 2, y 2 test. Execution reaches it only when the full-block template above did
        // not match, and it tries the first one-corner-empty pattern.
        if (x == 2 && y == 2) {
            int[][] qalayiq = new int[x][y];
            qalayiq[0][0] = 1; qalayiq[0][1] = 1;
            qalayiq[1][1] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 12;
        }
        if (x == 2 && y == 2) {
            int[][] qalayiq = new int[x][y];
            qalayiq[0][0] = 1; qalayiq[0][1] = 1;
            qalayiq[1][0] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 13;
        }
        if (x == 2 && y == 2) {
            int[][] qalayiq = new int[x][y];
            qalayiq[0][1] = 1;
            qalayiq[1][0] = 1; qalayiq[1][1] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 14;
        }
        // The last 2-by-2 pattern. A 2-by-2 grid that misses this one also misses every later
        // branch, because those need 3 by 3, and it returns 0.
        if (x == 2 && y == 2) {
            int[][] qalayiq = new int[x][y];
            qalayiq[0][0] = 1;
            qalayiq[1][0] = 1; qalayiq[1][1] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 15;
        }
        if (x == 3 && y == 3) {
            int[][] qalayiq = new int[x][y];
            qalayiq[0][0] = 1; qalayiq[0][1] = 1; qalayiq[0][2] = 1;
            qalayiq[1][2] = 1;
            qalayiq[2][2] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 16;
        }
        // Same cells as element17, so top(3, 3, grid) of that builder gives 17.
        if (x == 3 && y == 3) {
            int[][] qalayiq = new int[x][y];
            qalayiq[0][2] = 1;
            qalayiq[1][2] = 1;
            qalayiq[2][0] = 1; qalayiq[2][1] = 1; qalayiq[2][2] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 17;
        }
        if (x == 3 && y == 3) {
            int[][] qalayiq = new int[x][y];
            qalayiq[0][0] = 1;
            qalayiq[1][0] = 1;
            qalayiq[2][0] = 1; qalayiq[2][1] = 1; qalayiq[2][2] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 18;
        }
        // Final template, the same as element19's grid.
        if (x == 3 && y == 3) {
            int[][] qalayiq = new int[x][y];
            qalayiq[0][0] = 1; qalayiq[0][1] = 1; qalayiq[0][2] = 1;
            qalayiq[1][0] = 1;
            qalayiq[2][0] = 1;
            boolean mos = true;
            out1:
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    if (array[i][j] != qalayiq[i][j]) {
                        mos = false; break out1;
                    }
                }
            }
            if (mos) return 19;
        }
        // Reached by any size other than the eleven listed, by an empty grid, and by any filled
        // pattern that no builder produces.
        return 0;
    }
}
