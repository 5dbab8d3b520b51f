/*
 * Builds a zoomed keypad view whose look depends on SixF flags that are read once in init. Twelve
 * key sprites, ten digits plus clear and ok, are laid out in a grid. They are attached last, so
 * they sit above the plate, the text display and the tobira images. Flag changes after init do not
 * alter the chosen plate or tobiraOpened's visibility; that takes a new init or direct calls on
 * the public fields.
 */
package six.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import org.andengine.entity.text.Text;

import six.SixF;

public class ZoomNumberSix extends ZoomRoomBase {
	public CSprite number;
	public CSprite tobiraOpened;

	public Text display;

	public CSprite one;
	public CSprite two;
	public CSprite three;
	public CSprite four;
	public CSprite five;
	public CSprite six;
	public CSprite seven;
	public CSprite eight;
	public CSprite nine;
	public CSprite zero;
	public CSprite clear;
	public CSprite ok;

	public ZoomNumberSix(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}

	@Override
	public void init() {
		main = getSprite("a_touka.png");

		CSprite kabe = getSprite("a06_01_kabe.png");
		kabe.setScale(2);
		main.attachChild(kabe);

		// The keys form three columns at x 197, 240, 284 and four rows at y 110, 152, 194, 232.
		// The bottom row reads clear, zero, ok from left to right. Top-row keys are 34 high and
		// the rest are 36.
		one = createCSpriteSameIphone("a_touka.png", 197, 110, 36, 34);
		two = createCSpriteSameIphone("a_touka.png", 240, 110, 36, 34);
		three = createCSpriteSameIphone("a_touka.png", 284, 110, 36, 34);
		four = createCSpriteSameIphone("a_touka.png", 197, 152, 36, 36);
		five = createCSpriteSameIphone("a_touka.png", 240, 152, 36, 36);
		six = createCSpriteSameIphone("a_touka.png", 284, 152, 36, 36);
		seven = createCSpriteSameIphone("a_touka.png", 197, 194, 36, 36);
		eight = createCSpriteSameIphone("a_touka.png", 240, 194, 36, 36);
		nine = createCSpriteSameIphone("a_touka.png", 284, 194, 36, 36);
		zero = createCSpriteSameIphone("a_touka.png", 240, 232, 36, 36);
		clear = createCSpriteSameIphone("a_touka.png", 197, 232, 36, 36);
		ok = createCSpriteSameIphone("a_touka.png", 284, 232, 36, 36);

		display = createTextSameIphone(190, 70, 27);
		number = createCSpriteSameIphone("a02_06_num.png", 240, 150, 423, 482);
		tobiraOpened = createCSpriteSameIphone("a06_tobira_open.png", 345, 152, 780, 359);

		SixF sixF = SixF.getSixF();
		// kona_pass is checked first, so when both flags are true the kona_pass plate wins; with
		// neither flag set, the plain a06_numplate image is used. The plate picked here is the one
		// attached below.
		if (sixF.is_kona_pass.GetValue()) {
			number = createCSpriteSameIphone("a06_numplate_kona_pass.png", 240, 150, 209, 229);
		} else if (sixF.is_kona_all.GetValue()) {
			number = createCSpriteSameIphone("a06_numplate_kona_all.png", 240, 150, 209, 229);
		} else {
			number = createCSpriteSameIphone("a06_numplate.png", 240, 150, 209, 229);
		}

		// Visibility follows is_opened_tana only at the moment init runs.
		if (!sixF.is_opened_tana.GetValue()) {
			tobiraOpened.setVisible(false);
		}

		// This image is attached first, so tobiraOpened, the plate, the display and the keys all
		// draw above it.
		main.attachChild(createCSpriteSameIphone("a06_tobira.png", 118, 150, 531, 342, true));
		main.attachChild(tobiraOpened);
		main.attachChild(number);
		main.attachChild(display);
		main.attachChild(one);
		main.attachChild(two);
		main.attachChild(three);
		main.attachChild(four);
		main.attachChild(five);
		main.attachChild(six);
		main.attachChild(seven);
		main.attachChild(eight);
		main.attachChild(nine);
		main.attachChild(zero);
		main.attachChild(clear);
		main.attachChild(ok);
	}
}
