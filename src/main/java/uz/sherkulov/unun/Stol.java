/*
 * Runs a 10x10 block-placing board: three pieces wait in slots at the bottom, one can be dragged
 * and dropped onto free cells, and full columns or rows are cleared for points. Touch calls
 * ushlandi, yurayapti and quyvordi move state from KUTAYAPTI to USHLANDI and then to QAYTAYAPTI or
 * STOLGA_TUSHAYAPTI. update advances the timers that finish each move. A landed piece is copied
 * into array and full lines are cleared. A new set of three is dealt from bufElement once all
 * slots are empty, and GAME_OVER is set when nothing left fits. Board, slots and score are written
 * to and read from PrefSave so play can resume.
 */
package uz.sherkulov.unun;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class Stol {


	/**
	 * State values for state; every check compares them only for equality.
	 */
	public static final int USHLANDI = 1;
	public static final int KUTAYAPTI = 0;
	public static final int STOLGA_TUSHAYAPTI = 3;
	public static final int QAYTAYAPTI = 2;
	/**
	 * Count of piece kinds: yangiElement calls MathUtils.random(32), which returns 0 to 32
	 * inclusive.
	 */
	public static final int NARSALAR_SONI = 33;
	public static final int GAME_OVER = 5;
	
	public int ochko;
	/**
	 * Board cells indexed [column][row], both 0 to 9, matching the x and y used by render; null
	 * means empty.
	 */
	Katak [][] array = new Katak [10][10];
	
	/**
	 * The three slot pieces; a slot is null after its piece is placed or while it is held.
	 */
	Narsa [] elementlar = new Narsa [3];
	/**
	 * Next three pieces, made ahead and moved into elementlar by yangiElement; null until the
	 * first deal.
	 */
	Narsa [] bufElement = null;
	/**
	 * Touch areas for the three slots, 4 units square at x = -1, 3 and 7.
	 */
	public Rectangle [] rectlar = new Rectangle [3];
	boolean ulayapti = false;
	/**
	 * Cells already removed from array that still run their clearing animation; ulayapti stays
	 * true while any remain.
	 */
	ArrayList<Katak> ulayotganlari = new ArrayList<Katak>();
	public int state;
	float stateTime;

	/**
	 * The dragged piece, with ushlanganSon as the slot it came from; both reset to null and -1
	 * once it lands or returns.
	 */
	Narsa ushlangan;
	int ushlanganSon;
	public boolean pastdanChiqayapti;

	/**
	 * Keeps the deal sound silent for the constructor's first deal.
	 */
	boolean birinchiKirish = true;
	
	float pastdanTime;
	float pastgiNuqta = -5.5f;
	
	Color fon = new Color(.84313726f,.84313726f,.84313726f,1);
	Color fon2 = new Color(.26666668f,.26666668f,.26666668f,1);
	
	public Stol(float pastgiJoyi) {
		pastgiNuqta = pastgiJoyi;
		for (int i=0;i<rectlar.length;i++) {
			rectlar[i] = new Rectangle(i*4-1, pastgiNuqta, 4, 4);
		}
		
		// PrefSave.back is set by saveNew and cleared by loadNew.
		if (PrefSave.back) loadNew();
		else {
			yangiElement();
			ochko = 0;
		}
		state = KUTAYAPTI;
	}
	
	public void saveNew() {
		for (int i=0;i<10;i++) {
			for (int k=0;k<10;k++) {
				// 0 stores an empty cell, so loadNew rebuilds a null entry for it.
				if (array[i][k]==null) PrefSave.orqaStol[i][k] = 0;
				else PrefSave.orqaStol[i][k] = NarsaFab.rangiNechchi(array[i][k].rang);
			}
		}
		
		for (int i=0;i<elementlar.length;i++) {
			if (elementlar[i] == null) {
				// A piece that is held or landing is stored in its own slot, so the snapshot taken
				// in quyvordi before the landing completes still has it.
				if (i==ushlanganSon && ushlangan!=null) PrefSave.orqaElementlar[i] = ushlangan.nechanchi;
				else PrefSave.orqaElementlar[i] = 0;
			}
			else PrefSave.orqaElementlar[i] = elementlar[i].nechanchi;
		}
		
		PrefSave.orqaOchko = ochko;
		PrefSave.back = true;
		
	}

	public void loadNew() {
		// The buffer is still null during the constructor, so this is skipped there; otherwise, if
		// all three slots are filled, their pieces become the buffer, set 7 units below the slots.
		if (bufElement != null) {
			boolean ok = true;
			for (int i=0;i<elementlar.length;i++) {
				if (elementlar[i]==null) {
					ok = false;
					break;
				}
			}
			if (ok) {
				for (int i=0;i<elementlar.length;i++){
					bufElement[i] = elementlar[i];
					bufElement[i].pos.y = pastgiNuqta-7;
					bufElement[i].statePos.set(bufElement[i].pos);
					bufElement[i].state = Narsa.PASTDAN_CHIQAYAPTI;
					bufElement[i].stateTime = 0;
					bufElement[i].update(0);
				}
			}
		}
		for (int i=0;i<10;i++) {
			for (int k=0;k<10;k++) {
				if (PrefSave.orqaStol[i][k]==0) array[i][k] = null;
				else {
					Katak katak = new Katak(new Vector2(), null);
					katak.rang = NarsaFab.rangBer(PrefSave.orqaStol[i][k]);
					katak.pos.x = i;
					katak.pos.y = k;
					katak.state = Katak.TASHLANGAN;
					array[i][k] = katak;
				}
			}
		}
		
		for (int i=0;i<elementlar.length;i++) {
			if (PrefSave.orqaElementlar[i]==0) elementlar[i] = null;
			else {
				Vector2 joyi = new Vector2(i*4-1, pastgiNuqta);
				Vector2 posi = new Vector2(i*4-1, pastgiNuqta);
				// The stored value minus one is passed to NarsaFab.ber, since 0 is kept for an
				// empty slot.
				Narsa narsa = NarsaFab.ber(PrefSave.orqaElementlar[i]-1, joyi , posi);
				narsa.state = Narsa.PASTDA;
				// Loaded pieces go straight to their resting slot position, without the rising
				// step.
				narsa.pos.set(narsa.pastdagiPos);
				elementlar[i] = narsa;
			}
		}
		
		ochko = PrefSave.orqaOchko;
		PrefSave.back = false;
		ushlangan = null;
		state = KUTAYAPTI;
	}

	private void yangiElement() {
		// The first deal fills the buffer too, so the slots and the buffer each get three random
		// pieces.
		if (bufElement == null) {
			bufElement = new Narsa[3];
			
			for (int i=0;i<bufElement.length;i++) {
				int nima = MathUtils.random(NARSALAR_SONI-1);
				Vector2 joyi = new Vector2(i*4-1, pastgiNuqta);
				// Each new piece starts 7 units below its slot position joyi.
				Vector2 posi = new Vector2(i*4-1, pastgiNuqta-7);
				bufElement[i] = NarsaFab.ber(nima, joyi , posi);
			}
		}
		for (int i=0;i<bufElement.length;i++) {
			elementlar[i] = bufElement[i];
			bufElement[i] = null;
		}
		for (int i=0;i<bufElement.length;i++) {
			int nima = MathUtils.random(NARSALAR_SONI-1);
			Vector2 joyi = new Vector2(i*4-1, pastgiNuqta);
			Vector2 posi = new Vector2(i*4-1, pastgiNuqta-7);
			bufElement[i] = NarsaFab.ber(nima, joyi , posi);
		}
		
		if (!birinchiKirish) Assets.playSound(Assets.past);
		pastdanChiqayapti = true;
		pastdanTime = 0;
		birinchiKirish = false;
		
	}
	
	public void ushlandi(float x, float y) {
		// Grabs are ignored while a piece is held, returning or landing, and while new pieces are
		// still rising.
		if (state==KUTAYAPTI&&!pastdanChiqayapti) {
			for (int i=0; i<rectlar.length;i++) {
				Rectangle rect = rectlar[i];
				if (rect.contains(x, y)&&elementlar[i]!=null) {
					ushlangan = elementlar[i];
					ushlanganSon = i;
					elementlar[i] = null;
					// The piece is centred on the touch horizontally and lifted 1.5 units; e.g. a
					// 3-wide piece touched at x = 5 gets 3.5.
					float ux = x-ushlangan.x/2f;
					ushlangan.ushlandi(ux, y+1.5f);
					state = USHLANDI;
					stateTime = 0;
					break;
				}
			}
		}
	}

	public void yurayapti(float x, float y) {
		if (state==USHLANDI) {
			float ux = x-ushlangan.x/2f;
			ushlangan.yurayapti(ux, y+1.5f);
		}
	}

	public void quyvordi(float x, float y) {
		if (state==USHLANDI) {
			float ux = x-ushlangan.x/2f;
			float yu = y+1.5f;
			// A drop more than 0.4 units left of or below the board's origin is sent back without
			// a fit check.
			if (ux<-.4f||yu<-.4f) {
				orqagaQaytar();
				Assets.playSound(Assets.cant);
			} else {
				ushlangan.yurayapti(ux, yu);
				tushishgaTekshir();
				// tushishgaTekshir changes state only if the piece fits; the game is saved here,
				// before the piece enters array.
				if (state==STOLGA_TUSHAYAPTI) {
					saveNew();
					stateTime = 0;
				}
				else {orqagaQaytar();
				Assets.playSound(Assets.cant);}
			}
		}
	}

	/**
	 * update puts the piece back into its slot once about 0.1 seconds of return time have passed.
	 */
	public void orqagaQaytar() {
		state = QAYTAYAPTI;
		stateTime = 0;
		ushlangan.orqagaQaytayapti();
	}

	private void tushishgaTekshir() {
		if (state==USHLANDI) {
			// Adding 0.5 before the int cast rounds a non-negative position to the nearest cell,
			// e.g. 2.6 becomes 3.
			int x = (int) (ushlangan.pos.x+.5f);
			int y = (int)(ushlangan.pos.y+.5f);
			// The bounds test comes first so the cell loop never indexes outside array.
			if (x>=0&&x+ushlangan.x<=10&&y>=0&&y+ushlangan.y<=10) {
				boolean ok=true;
				for (int i=0;i<ushlangan.x;i++) {
					for (int k=0;k<ushlangan.y;k++) {
						// Only filled piece cells need free board cells; its null cells may
						// overlap anything.
						if (ushlangan.array[i][k]!=null&&array[i+x][k+y]!=null) {
							ok=false;
							break;
						}
					}
					
				}
				if (ok) {
					ushlangan.tushayapti(x,y);
					state = STOLGA_TUSHAYAPTI;
					stateTime = 0;
					Assets.playSound(Assets.quy);
				}
			}
		}
	}

	public void update(float deltaTime) {
		
		// Rising slot pieces are updated until Narsa.PASTDAN_CHIQISH_VAQTI has passed.
		if (pastdanChiqayapti) {
			pastdanTime+=deltaTime;
			for (int i=0;i<elementlar.length;i++) {
				elementlar[i].update(deltaTime);
			}
			if (pastdanTime>Narsa.PASTDAN_CHIQISH_VAQTI) {
				pastdanChiqayapti = false;
				pastdanTime = 0;
			}
		}
		
		
		if (ulayapti) {
			for (int i=0;i<ulayotganlari.size();i++) {
				Katak katak = ulayotganlari.get(i);
				katak.update(deltaTime);
				// Finished cells are dropped and i is stepped back so the element shifted into
				// index i is not skipped.
				if (katak.state == Katak.ULDI) ulayotganlari.remove(i--);
			}
			if (ulayotganlari.size()==0) ulayapti = false;
		}
		
		if (state!=KUTAYAPTI) {
			if (state==USHLANDI) {
				ushlangan.update(deltaTime);
			}
			else if (state==QAYTAYAPTI) {
				stateTime+=deltaTime;
				ushlangan.update(deltaTime);
				if (stateTime>.10333334f) {
					state = KUTAYAPTI;
					stateTime = 0;
					elementlar[ushlanganSon] = ushlangan;
					ushlangan = null;
					ushlanganSon = -1;
				}
			}
			else if (state==STOLGA_TUSHAYAPTI) {
				stateTime+=deltaTime;
				ushlangan.update(deltaTime);
				if (stateTime>.17333333f) {
					
					// Order matters: stolgaTushir needs ushlangan, which ulishgaTekshir clears,
					// and lines are cleared and pieces dealt before the game-over check so it sees
					// freed cells and the new set.
					stolgaTushir();
					ulishgaTekshir();
					pastdaBorliginiTekshir();
					yutqazishgaTekshir();
					
					if (state!=GAME_OVER) {
					state = KUTAYAPTI;
					stateTime = 0;
					}
					
				}
			}
		}
	}

	// The game is over when none of the remaining pieces fits anywhere on the board.
	private void yutqazishgaTekshir() {
		// Every origin is tried for each remaining piece; the first fit returns and leaves state
		// unchanged.
		for (int i=0;i<elementlar.length;i++) {
			Narsa narsa = elementlar[i];
			if (narsa!=null) {
				boolean ok;
				for (int x=0;x<10;x++) {
					for (int y=0;y<10;y++) {
						ok=true;
						for (int x1=0;x1<narsa.x;x1++) {
							if (x+x1<10) {
								for (int y1=0;y1<narsa.y;y1++) {
									// Each piece cell must lie inside the board and be empty
									// either in the piece or on the board.
									if (!(y+y1<10&&(narsa.array[x1][y1]==null||array[x+x1][y+y1]==null))) {
										ok=false;
										break;
									} 
								}
							} else {
								ok=false;
								break;
							}
						}
						if (ok) return;
					}
				}
			}
		}
		state = GAME_OVER;
	}

	private void ulishgaTekshir() {
		
		// Only the columns and rows the placed piece spans can have just become full, so only
		// those are checked.
		int x1 = (int) ushlangan.pos.x;
		int y1 = (int) ushlangan.pos.y;
		boolean ok;
		for (int i=x1;i<ushlangan.x+x1;i++) {
			ok=true;
			for (int k=0;k<10;k++) {
				if (array[i][k]==null) {
					ok=false;
					break;
				}
			}
			if (ok) {
				ulayapti = true;
				stateTime = 0;
				for (int k=0;k<10;k++) {
					Katak katak = array[i][k];
					float adaptsiya = 0;
					if (k<y1) {
						// Cells start later by 0.02 per cell of distance from the piece, e.g. with
						// the piece at row 4 the cell in row 1 gets 0.06.
						adaptsiya = (y1-k)*0.02f;
					} else {
						if (k>ushlangan.y+y1) adaptsiya = (k-(ushlangan.y+y1))*0.02f; 
					}
					katak.ulayapti(adaptsiya);
					// One point per cleared cell; a cell in both a full column and a full row
					// scores in each pass.
					ochko++;
				}
			}
		}
		for (int k=y1;k<ushlangan.y+y1;k++) {
			ok=true;
			for (int i=0;i<10;i++) {
				if (array[i][k]==null) {
					ok=false;
					break;
				}
			}
			if (ok) {
				ulayapti = true;
				stateTime = 0;
				for (int i=0;i<10;i++) {
					Katak katak = array[i][k];
					float adaptsiya = 0;
					if (i<x1) {
						adaptsiya = (x1-i)*0.02f;
					} else {
						if (i>ushlangan.x+x1) adaptsiya = (i-(ushlangan.x+x1))*0.02f; 
					}
					katak.ulayapti(adaptsiya);
					ochko++;
				}}
		}
		
		// Cells leave array only after both passes, so a cell in a full column still counts toward
		// a full row.
		for (int i=0;i<10;i++) {
			for (int k=0;k<10;k++) {
				if (array[i][k]!=null) {
					Katak katak = array[i][k];
					if (katak.state == Katak.ULAYAPTI) {
						ulayotganlari.add(katak);
						array[i][k]=null;
					}
				}
			}
		}
		if (ulayapti) Assets.playSound(Assets.move);
		
		ushlangan = null;
		ushlanganSon = -1;
	}

	private void pastdaBorliginiTekshir() {
		for (int i=0;i<elementlar.length;i++) {
			// New pieces are dealt only once all three slots are empty.
			if (elementlar[i] != null) return;
		}
		yangiElement();
	}

	private void stolgaTushir() {
		int x = (int) ushlangan.tushishJoyi.x;
		int y = (int) ushlangan.tushishJoyi.y;
		// Each filled piece cell is copied into array at the landing offset and scores one point.
		for (int i=0;i<ushlangan.x;i++) {
			for (int k=0;k<ushlangan.y;k++) {
				if (ushlangan.array[i][k]!=null) {
					Katak katak = ushlangan.array[i][k];
					array[i+x][k+y] = katak;
					katak.pos.set(i+x, k+y);
					katak.state = Katak.TASHLANGAN;
					ochko++;
				}
			}
		}
		
	}

	
	public void render(SpriteBatch batch, boolean taginiKursat) {
		// Empty-cell tint follows Prefs.kun: light grey fon when set, dark grey fon2 otherwise.
		if (Prefs.kun) batch.setColor(fon);
		else batch.setColor(fon2);
		for (int i=0;i<10;i++) {
			for (int k=0;k<10;k++) {
				// A 0.025 inset and 0.95 size leave a thin gap between neighbouring cells.
				batch.draw(Assets.turtburchak, i+0.025f, k+0.025f, 0.95f, 0.95f);
			}
		}
		// Resets the tint so cell colours are not shaded by the background grey.
		batch.setColor(1, 1, 1, 1);
		for (int i=0;i<10;i++) {
			for (int k=0;k<10;k++) {
				if (array[i][k]!=null) {
					array[i][k].render(batch);
				}
			}
		}
		for (int i=0;i<ulayotganlari.size();i++) {
			ulayotganlari.get(i).render(batch);
		}
		// Slot pieces are drawn only when taginiKursat is set; the held piece is drawn last so it
		// stays on top.
		if (taginiKursat) for (int i=0;i<3;i++) if (elementlar[i]!=null) elementlar[i].render(batch);
		if (ushlangan!=null) ushlangan.render(batch);
	}

}
