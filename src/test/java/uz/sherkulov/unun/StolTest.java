/*
 * Plays the board through OyinAsosi: stol seeds the saved board and tray so a new Stol starts from
 * them, tashla grabs, moves and drops a piece with the calls GameScreen makes, and chalingan
 * records each sound played. The tests cover placing and refusing pieces, clearing a full row and
 * column, dealing three new pieces, game over, and loadNew undoing the last drop, asserting on
 * score, cell count, tray slots, state and sounds.
 */
package uz.sherkulov.unun;

import static org.junit.Assert.*;

import org.junit.Test;

/** Play, clear, deal, game over and undo, driven with the calls GameScreen makes, in board coordinates. */
public class StolTest extends OyinAsosi {

    @Test
    public void sigsaQuyiladiSigmasaQaytadi() {
        int[][] taxta = new int[10][10];
        taxta[0][0] = 6;
        // Cell (0,0) is taken so that a drop there must be refused.
        Stol stol = stol(taxta, 6, 1, 9); // 1x1, 2x2, 5x1
        Narsa kvadrat = stol.elementlar[1];

        // The 2x2 at (3,3) fills (3,3) to (4,4): score 4, one point per cell, and 1 + 4 = 5 cells.
        tashla(stol, 1, 3, 3);
        assertEquals(4, stol.ochko);
        assertEquals(5, kataklar(stol));
        assertNotNull(stol.array[3][3]);
        assertNotNull(stol.array[4][4]);
        assertSame(kvadrat.rangi, stol.array[4][3].rang);
        assertNull(stol.elementlar[1]);
        assertSame(Assets.quy, oxirgiOvoz());
        assertEquals(Stol.KUTAYAPTI, stol.state);

        Narsa bir = stol.elementlar[0];
        tashla(stol, 0, 0, 0); // a taken cell
        assertSame(Assets.cant, oxirgiOvoz());
        assertSame(bir, stol.elementlar[0]);

        Narsa uzun = stol.elementlar[2];
        tashla(stol, 2, -3, 2); // off the board on the left
        assertSame(uzun, stol.elementlar[2]);
        tashla(stol, 2, 6, 0); // sticks out on the right
        assertSame(uzun, stol.elementlar[2]);
        assertEquals(Stol.KUTAYAPTI, stol.state);
        assertEquals(4, stol.ochko);
        assertEquals(5, kataklar(stol));
        // One quy from the placed 2x2 plus three refusals, each playing cant, makes four sounds; a
        // refused piece stays in its slot.
        assertEquals(4, chalingan.size());
        assertSame(Assets.cant, oxirgiOvoz());
    }

    @Test
    public void toliqQatorVaUstunTozalanadi() {
        int[][] taxta = new int[10][10];
        // Row 0 and column 9 each lack only cell (9,0), so a 1x1 there completes both at once.
        for (int i = 0; i < 9; i++) taxta[i][0] = 2;      // row 0 but its last cell
        for (int k = 1; k < 10; k++) taxta[9][k] = 16;    // column 9 but its first cell
        // (4,5) lies in neither line and must survive the clear.
        taxta[4][5] = 7;
        Stol stol = stol(taxta, 6, 6, 6);

        tashla(stol, 1, 9, 0);
        // 1 for the placed cell plus 10 for each of the two full lines.
        assertEquals(1 + 10 + 10, stol.ochko);
        assertEquals(1, kataklar(stol));
        assertNotNull(stol.array[4][5]);
        assertSame(Assets.move, oxirgiOvoz());
        assertTrue(stol.ulayapti);
        // 19 cells slide away: 10 in the row and 10 in the column, which share cell (9,0).
        assertEquals(19, stol.ulayotganlari.size());
        // Up to ten steps of 0.1 seconds; the loop stops early once ulayapti goes false.
        for (int i = 0; i < 10 && stol.ulayapti; i++) stol.update(0.1f);
        assertFalse(stol.ulayapti);
        assertTrue(stol.ulayotganlari.isEmpty());
    }

    @Test
    public void uchalasiTugasaYangiUchtaKeladi() {
        // Only slot 2 holds a piece, so playing it empties the tray and a new three are dealt.
        Stol stol = stol(null, 0, 0, 6);
        tashla(stol, 2, 5, 5);
        for (Narsa n : stol.elementlar) assertNotNull(n);
        assertTrue(stol.pastdanChiqayapti);
        stol.update(0.31f);
        assertFalse(stol.pastdanChiqayapti);
        tashla(stol, 0, 0, 0); // the new pieces can be taken
        assertNull(stol.elementlar[0]);
        // Above 1 because the newly dealt piece adds at least one cell to the 1 point from the
        // first drop.
        assertTrue(stol.ochko > 1);
    }

    @Test
    public void yurishQolmasaOyinTugaydiVaBekorQilinadi() {
        int[][] taxta = new int[10][10];
        for (int i = 0; i < 10; i++)
            for (int k = 0; k < 10; k++) if ((i + k) % 2 == 1) taxta[i][k] = 4; // only single cells free
        Stol stol = stol(taxta, 6, 1, 6);

        // With only single cells free, either 1x1 fits; once both are placed only the 2x2 remains,
        // and it needs four free cells side by side, so the game ends with score 2.
        tashla(stol, 0, 0, 0);
        assertEquals(Stol.KUTAYAPTI, stol.state); // the other 1x1 still fits
        tashla(stol, 2, 2, 0);
        assertEquals(Stol.GAME_OVER, stol.state); // only the 2x2 is left
        assertEquals(2, stol.ochko);

        // loadNew restores the board, score and tray from before the last drop: (2,0) is free
        // again, piece 6 is back in slot 2, and the score is 1.
        stol.loadNew(); // the back arrow on the game-over panel
        assertEquals(Stol.KUTAYAPTI, stol.state);
        assertEquals(1, stol.ochko);
        assertNotNull(stol.array[0][0]);
        assertNull(stol.array[2][0]);
        assertNull(stol.elementlar[0]);
        assertEquals(1, stol.elementlar[1].nechanchi);
        assertEquals(6, stol.elementlar[2].nechanchi);
        // The undo keeps cell (1,0) of the seeded board with its colour 4.
        assertSame(NarsaFab.ranglar[4], stol.array[1][0].rang);
    }

    @Test
    public void bekorQilishYangiUchtaniOrqagaQaytaradi() {
        Stol stol = stol(null, 0, 0, 6);
        tashla(stol, 2, 5, 5);
        Narsa[] yangilar = stol.elementlar.clone();
        stol.update(0.31f);

        // Undoing the drop that emptied the tray also removes the three dealt after it, leaving
        // only piece 6 in slot 2.
        stol.loadNew();
        assertEquals(0, stol.ochko);
        assertEquals(0, kataklar(stol));
        assertNull(stol.elementlar[0]);
        assertNull(stol.elementlar[1]);
        assertEquals(6, stol.elementlar[2].nechanchi);

        tashla(stol, 2, 5, 5); // the same three come up again
        assertArrayEquals(yangilar, stol.elementlar);
        assertEquals(1, stol.ochko);
    }
}
