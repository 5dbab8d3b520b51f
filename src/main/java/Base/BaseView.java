/*
 * Runs a room scene built from four wall views, optional zoom views, a bottom item bar, a queued
 * dialog window, black-out and white-out overlays, and sound and music helpers. init has
 * subclasses build the walls, hangs them under one backTop sprite, then adds buttons, the item bar
 * and sounds. onSceneTouchEvent sends each touch to the buttons (via click), the dialog, item-bar
 * dragging or the item window, and otherwise to the subclass hooks for the current wall or zoom
 * view. Three Timer tasks drive text typing, black-out pages and the white fade, and touches are
 * ignored while typing or black-out is running. barItems and itemBar's children are kept in step,
 * callers pass CBoolean flags that make item actions one-shot, and saveFile runs after item
 * changes.
 */
package Base;

import Common.CBoolean;
import Common.CSprite;
import Common.Serif;

import Data.EData;

import android.app.AlertDialog;
import android.content.DialogInterface;

import engine.KeyListenScene;
import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

/**
 * Subclasses supply the four walls and react to touches and item drops per wall. This class is the
 * click listener for every button made by CreateButtonSprite, but buttons are hit-tested in
 * click() instead, since onClick is empty.
 */
public abstract class BaseView extends KeyListenScene  implements IOnSceneTouchListener,  ButtonSprite.OnClickListener {

	/**
	 * Character ids stored in Serif. nextSerif treats CH_HERO (no speaker box) and CH_OTHER (name
	 * only, portraits untouched) specially; any other id also loads portrait images.
	 */
	public static final int CH_NOVEL = 3;
	public static final int CH_OTHER = -1;
	public static final int CH_YUNA  = 1;
	public static final int CH_HERO  = 0;
	public static final int CH_LEIN  = 2;
	public static final int CH_SCOTT = 4;
	public static final int CH_DAIJIN = 5;
	public static final int CH_KING   = 6;
	
	/**
	 * Expression ids stored in Serif; nextSerif only checks HYO_SUPER_EGAO, which places the rose
	 * sprite at a different offset on the portrait.
	 */
	public static final int HYONONE = 0;
	public static final int HYO_SUPER_EGAO =   2;
	public static final int HYO_SAD =   3;
	public static final int HYO_ANGRY =   4;
	public static final int HYO_MU_HYOUJOU =   5;
	public static final int HYO_AKA =   8;
	public static final int HYO_EGAO =   1;
	public static final int HYO_SINKEN =   6;
	public static final int HYO_HUTU =   7;

	/**
	 * Tags given to the buttons by CreateButtonSprite; hit-testing in click() uses the sprite
	 * fields, not these tags.
	 */
	private static final int BUTTON_MIGI = 2;
	private static final int BUTTON_HIDARI = 1;
	private static final int BUTTON_SHITA = 3;
	private static final int BUTTON_ITEM_CLOSE = 4;
	private static final int BUTTON_TOP = 5;
	
	/**
	 * Pending dialog lines; index 0 is the line being shown and is removed once its text has
	 * finished typing. Stays null until the first serif(...) call.
	 */
	protected List<Serif> serifs;
	/**
	 * Non-null only while a line is typing; onSceneTouchEvent ignores every touch until serifShow
	 * cancels and clears it.
	 */
	private Timer timerSerif;
	private Text serifOne;
	private Text serifTwo;
	private CSprite serifWin;
	private CSprite speakerWin;
	private CSprite charactor;
	private CSprite partner;
	private Text speaker;
	public CSprite lightDark;
	/**
	 * Button visibility saved before dialog, black-out or white-out hides the buttons, and
	 * restored by nextSerif when the queue empties. Boxed, so they stay null until first saved.
	 */
	private Boolean beforeHidariVisible;
	private Boolean beforeMigiVisible;
	private Boolean beforeShitaVisible;
	private CSprite charaRose;
	protected Text debugText;
	
	private ButtonSprite btnHidari;
	private ButtonSprite btnMigi;
	private ButtonSprite btnShita;
	
	private CSprite itemZoom;
	private CSprite itemZoomWin;
		
	private ButtonSprite itemCloseButton;
	private ButtonSprite btnTop;
		
	private Music sound;
	private Music soundClosedDoor;
	private Music soundClosedDoorKey;

	private Music soundClosedKey;
	/**
	 * The four walls, which initRoomView must assign because init attaches their main sprites
	 * right after calling it.
	 */
	protected BaseWall aView = null;
	protected BaseWall bView = null;
	protected BaseWall cView = null;
	protected BaseWall dView = null;
	/**
	 * Zoom view currently shown on top of the walls. zoomViewBacks keeps views it covered, which
	 * stay attached, and ShitaButton takes them back from the front of the list.
	 */
	protected ZoomRoomBase zoomView = null;
	private List<ZoomRoomBase> zoomViewBacks = new ArrayList<ZoomRoomBase>(); 

	private Music soundHikidasi;
	private Music soundGet;
	private Music soundSet;
	private Music soundSerif;
	
	
	protected CSprite itemBar = null;
	
	/**
	 * Sprites in the item bar in slot order; slot i is laid out at x = 50 + 50*i, y = 25, 50x50 in
	 * iPhone units, so index and position must stay in step after every removal.
	 */
	private List<CSprite> barItems = new ArrayList<CSprite>();


	private Timer timerWhite;


    /**
     * isBlackOuting blocks all touch handling until blackOutNext runs out of full pages;
     * isWhiteOuting makes whiteOutStart ignore repeat calls.
     */
    private boolean isBlackOuting = false;
    private boolean isWhiteOuting = false;
    /**
     * Zoom(image, ...) replaces this object with the caller's CBoolean, so the caller's flag and
     * ShitaButton's check refer to the same object.
     */
    private CBoolean isZoom = new CBoolean();
    private CBoolean isDoubleZoom = new CBoolean();


	private Music bgmPop;

	
	private Music bgmRoomEnd = null;
	protected Music bgmKako = null;
	protected Music bgmSadStory = null;
	protected Music bgmLastStage = null;
	protected Music bgmKessen = null;
	protected Music bgmKing = null;
	private Music soundPaper;  


	/**
	 * Position of the dragged item inside the bar when the drag began, so it can be put back after
	 * any drop.
	 */
	private float targetStartPointX;
	private float targetStartPointY;
	/**
	 * While wView is non-null, onSceneTouchEvent returns false at once and the scene ignores
	 * touches.
	 */
	protected Rectangle blView = null;
	protected Rectangle wView = null;
	protected Text wLabel = null;
	private CSprite backTop = null;

	public BaseView(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}
	@Override
	public void init() {
		initRoomView();
		backTop = getSprite("a_touka.png");
		backTop.attachChild(aView.getMain());
		backTop.attachChild(bView.getMain());
		backTop.attachChild(cView.getMain());
		backTop.attachChild(dView.getMain());
		attachChild(backTop);
				
		initRoomItem();	
		// viewIndex is still 0 here, so only aView's main sprite is made visible.
		ChangeView(viewIndex);
		
		itemBar = createCSprite("a_gray.png", 0, CAMERA_HEIGHT - ITEMBAR_HEIGHT, CAMERA_WIDTH, ITEMBAR_HEIGHT);
		attachChild(itemBar);
		setOnSceneTouchListener(this);
		initSound();
		debugText = createTextSameIphone(50, 272, 28);
		attachChild(debugText);
		itemZoomWin = createCSpriteSameIphone("itemWinSeihouKei.png",135, 48,211,190);
		// Keeps y at 48 and only centres the item window horizontally.
		placeToCenterX(itemZoomWin, 48);
		itemZoomWin.setVisible(false);
		// The close button is placed 40 units below the item window's top edge.
		itemCloseButton = CreateButtonSprite("aclose.png",BUTTON_ITEM_CLOSE,306,(int)(itemZoomWin.getY()+40),25,25);
		
	
	}
	/**
	 * Creates the wall-turning buttons and the dialog widgets. btnShita stays hidden until a zoom
	 * makes it visible. serifWin, speakerWin and speaker are left detached and hidden, since
	 * serifStart attaches them. lightDark is a 40% gray overlay that turnLightOffOn toggles.
	 */
	public void initRoomItem() {
		btnHidari = CreateButtonSprite("ahidari.png",BUTTON_HIDARI,24,135,27,30);
		attachChild(btnHidari);
		btnMigi = CreateButtonSprite("amigi.png",BUTTON_MIGI,448,135,27,30);
		attachChild(btnMigi);
		btnShita = CreateButtonSprite("ashita.png",BUTTON_SHITA,400,234,33,27);
		attachChild(btnShita);		
		btnShita.setVisible(false);		
		btnTop   = CreateButtonSprite("aclose.png",BUTTON_TOP,440,22,20,20);
		attachChild(btnTop);		
		btnShita.setVisible(false);
		serifWin = createCSpriteSameIphone("aserifwinnosp.png",240,270,540,100);
		serifWin.setVisible(false);
		speakerWin = createCSpriteSameIphone("aserifwinnosp.png",100,220,132,32);
		speakerWin.setVisible(false);
		speaker = createTextSameIphone(40,230,22);
		speaker.setVisible(false);	
		
		lightDark = createCSpriteSameIphone("big_gray.png",0,0,1600,960,true);
		lightDark.setAlpha(0.4f);
		lightDark.setVisible(false);
		attachChild(lightDark);
	}

	protected abstract void initRoomView();
	
	public void clickOk() {
		finish();
	}
	   
	/**
	 * Index of the visible wall, always 0 to 3; ClickMigi and ClickHidari wrap it around.
	 */
	private int viewIndex = 0;

	protected abstract void whiteOutMax();

	protected abstract void blackOutEnded();

	protected abstract void whiteOutEnded();
	/**
	 * In-scene confirm widgets. While alert is non-null, click reacts only to yesButton and
	 * noButton and blocks every room button.
	 */
	CSprite alert = null;
	ButtonSprite yesButton = null;
	ButtonSprite noButton = null;
	/**
	 * Hit-tests buttons in a fixed priority order using scene coordinates, and returns true when
	 * the touch was used so onSceneTouchEvent stops there. The pButtonSprite argument is never
	 * read.
	 */
	public boolean click(ButtonSprite pButtonSprite, float pX, float pY) {
		if(btnTop != null && btnTop.isVisible() && btnTop.contains(pX, pY)) {
			// The AlertDialog is built and shown on the Android UI thread, because touch events
			// arrive on the engine's thread.
			getBaseActivity().runOnUiThread(new Runnable() {				
				@Override
				public void run() {					
					AlertDialog.Builder alert = new AlertDialog.Builder(getBaseActivity());
		            alert.setTitle("確認");
		            alert.setMessage("通話を終了します。\nよろしいでしょうか。");

		                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		                    public void onClick(DialogInterface dialog, int id) {
		                       // The positive choice finishes the scene; the negative listener
		                       // does nothing, so the dialog just closes.
		                       finish();
		                    }
		                };

		                alert.setPositiveButton("はい",listener);


		                DialogInterface.OnClickListener listenerNo = new DialogInterface.OnClickListener() {
		                    public void onClick(DialogInterface dialog, int id) {
		                    }
		                };


		                alert.setNegativeButton("キャンセル",listenerNo);

		                alert.show();				
				}
			});				
			return true;
		} else if(yesButton != null && yesButton.contains(pX, pY)) {
			this.finish();
			return true;			
		} else if(noButton != null && noButton.contains(pX, pY)) {
			this.detachChild(alert);
			this.detachChild(yesButton);
			this.detachChild(noButton);
			alert = null;
			yesButton = null;
			noButton = null;
			return true;
		}  else if(alert != null) {
			return false;
		}else if(btnHidari != null && btnHidari.isVisible() && btnHidari.contains( pX,  pY)) {
			ClickHidari();
			return true;
		}else if(btnMigi != null && btnMigi.isVisible() && btnMigi.contains( pX,  pY)) {
			ClickMigi();
			return true;
		} else if(btnShita != null && btnShita.isVisible() && btnShita.contains(pX, pY)) {
			ShitaButton();
			return true;
		} else if(itemCloseButton != null && itemZoomWin.isVisible() && itemCloseButton.contains(pX, pY)) {
			this.detachChild(itemZoom);	
			this.detachChild(itemZoomWin);
			this.detachChild(itemCloseButton);
			itemZoomWin.setVisible(false);
			return true;
		} 
	      return false;
	}

	/**
	 * Closes the item window and clears itemZoom, so the next openItemWindow builds a new one.
	 */
	public void ItemClose() {
		this.detachChild(itemZoom);	
		this.detachChild(itemZoomWin);
		this.detachChild(itemCloseButton);
		itemZoomWin.setVisible(false);
		itemZoom = null;
	}

	protected abstract void shitaButtonPushed();
	protected abstract void yokoButtonPushed();

	/**
	 * Undoes one zoom step. A shown zoom view is detached, or else an image zoom is scaled from 2
	 * back to 1 and moved to the origin over 0.15 s. When no image zoom remains, the front entry
	 * of zoomViewBacks (the earliest saved) becomes current again. If none remain, the wall
	 * buttons come back and shitaButtonPushed is called.
	 */
	public void ShitaButton() {
		if(zoomView != null) {
			backTop.detachChild(zoomView.getMain());
			zoomView = null;
		} else if(isZoom.GetValue()) {
	        isZoom.SetValue(false);
	        GetNowView().getMain().registerEntityModifier(new MoveModifier(0.15f, GetNowView().getMain().getX(), 0,GetNowView().getMain().getY(), 0));
	        GetNowView().getMain().registerEntityModifier(new ScaleModifier(0.15f, 2,1));
		}
	    if(!isZoom.GetValue()) {
	    	if(zoomViewBacks.size() > 0) {
	    		zoomView = zoomViewBacks.get(0);
	    		zoomViewBacks.remove(0);
	    		
	    	}  else {
	    		btnShita.setVisible(false);		
				btnHidari.setVisible(true);		
				btnMigi.setVisible(true);
				shitaButtonPushed();
	    	}			
		}
	}	
	
	/**
	 * Left empty; every button press is handled by click() from the scene touch listener.
	 */
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
	}
	
	/**
	 * Sends touches in this order: modal alert, buttons, ending a finished black-out, advancing
	 * dialog, item bar, item window, then the wall hooks. Move and up events carry an item drag
	 * out of the bar. Returns false when input is blocked, so the event is treated as unused.
	 */
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if(wView != null) {
			return false;
		}
		float pX = pSceneTouchEvent.getX();
		float pY = pSceneTouchEvent.getY();
		
	    // Touches are only handled while no line is typing and no black-out page timer runs.
	    if(timerSerif == null && isBlackOuting == false) {
	    	if(alert != null) {
				click(null,pX,pY);
				return false;
			} else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN  ) {
		    	//ドラッグ 開始
		    	if(click(null,pX,pY)) {
		    		return false;
		    	} else if(timerBlack == null && blackView != null && blackView.isVisible()) {
		    		blackOutEnd();
		    		if(serifs != null && serifs.size() > 0) {
		    			serifStart();
		    		}
		    		return true;
		    	} else if(serifWin.isVisible()) {
			        soundSerif.seekTo(0);
			        soundSerif.play();
			        
			        nextSerif();
			        return true;
		    	} else if(itemBar.contains(pX, pY)) {
			    	// Only the first 10 slots are checked; if several contain the point, the last
			    	// match wins. Raising the bar to z 98 and the item to 99 keeps the drag above
			    	// the walls.
			    	for(int i = 0; i < 10; i++) {
						if(barItems.size() < i + 1) {
							break;
						}
						if(barItems.get(i).contains(pX, pY)) {
							targetItem = barItems.get(i);
						}
					}
			    	if(targetItem != null) {
				    	targetStartPointX = targetItem.getX();
				    	targetStartPointY = targetItem.getY();
			    	}
					itemBar.setZIndex(98);
					
					if(targetItem != null) {
					targetItem.setZIndex(99);
					}
					sortChildren();
					
					return true;
		    	} else if(itemZoomWin.isVisible()) {
		    		if(itemZoomWin.contains(pX, pY)) {
		    			// A tap inside the open item window hands the unattached copy made by
		    			// openItemWindow to the subclass.
		    			TouchZoomItem(targetZoomItem);
			    		return true;
		    		}
		    	} 
		    	// Any other tap goes to the zoom view's hook if one is shown, otherwise to the
		    	// hook of the current wall.
		    	if(zoomView != null) {
		    		TouchRoomZoom(pX, pY);
		    	}else if(viewIndex == 0) {
		    		TouchRoomA(pX, pY);
		    	}else if(viewIndex == 1) {
		    		TouchRoomB(pX, pY);
		    	}else if(viewIndex == 2) {
		    		TouchRoomC(pX, pY);
		    	}else if(viewIndex == 3) {
		    		TouchRoomD(pX, pY);
		    	}
			} else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
		    	//ドラッグ 移動時
		    	
				if(targetItem == null) {
					return true;
				}
				// The item is a child of itemBar, so the finger's y is made bar-local by
				// subtracting the bar's y, and the item is centred on the finger.
				targetItem.setX(pX - targetItem.getWidth() / 2);
				targetItem.setY(pY - itemBar.getY() - targetItem.getHeight() / 2);	
			} else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				//ドラッグ 終了
				if(itemBar.contains(pX, pY)) {
					if(targetItem == null) {
						return true;
					}					
					targetItem.setX(targetStartPointX);
					targetItem.setY(targetStartPointY);
					
					openItemWindow(targetItem);
					targetItem = null;
			        return true;
				}
				
				// A drop on the item window calls DragItemZoomWin, and targetItem is still set, so
				// the same drop then also reaches the room or zoom drop hooks below.
				if(itemZoomWin.isVisible() && targetItem != null) {
					if(itemZoomWin.contains(pX, pY)) {
						DragItemZoomWin(targetItem,targetZoomItem,pX,pY);
						
						targetItem.setX(targetStartPointX);
						targetItem.setY(targetStartPointY);
					}
				}	
				if(targetItem != null) {
					// isZoom() only reports btnShita's visibility, so drops go to DragItemZoomView
					// only when a zoom view also exists.
					if(isZoom() && zoomView != null) {
						DragItemZoomView(targetItem, pX, pY);
					} else		
					if(viewIndex == 0) {
						DragItemA(targetItem, pX, pY);
					}else if(viewIndex == 1) {
						DragItemB(targetItem, pX, pY);
					}else if(viewIndex == 2) {
						DragItemC(targetItem, pX, pY);
					}else if(viewIndex == 3) {
						DragItemD(targetItem, pX, pY);
					}
						
						
					// The item always snaps back to its slot. A hook that uses it removes it from
					// the bar through useItem.
					targetItem.setX(targetStartPointX);
					targetItem.setY(targetStartPointY);
				}
				targetItem = null;
		         
			}  
			// Every handled action returns true, even a down event that no hook used.
			return true;
		}
		return false;
	}

	protected abstract void TouchRoomZoom(float pX, float pY);
	
	protected abstract void TouchRoomA(float pX, float pY);
	protected abstract void TouchRoomB(float pX, float pY);
	protected abstract void TouchRoomC(float pX, float pY);
	protected abstract void TouchRoomD(float pX, float pY);
	
	protected abstract void TouchZoomItem(CSprite zoomItem);
	protected abstract void DragItemA(CSprite targetItem, float pX, float pY);
	protected abstract void DragItemB(CSprite targetItem, float pX, float pY);
	protected abstract void DragItemC(CSprite targetItem, float pX, float pY);
	protected abstract void DragItemD(CSprite targetItem, float pX, float pY);
	
	protected abstract void DragItemZoomView(CSprite targetItem, float pX, float pY);
	protected abstract void DragItemZoomWin(CSprite targetItem, CSprite zoomItem, float pX, float pY);
	
	private CSprite targetItem = null;
	private CSprite targetZoomItem = null;
    /**
     * Optionally restarts the set sound from the start, then removes the item from the bar.
     */
    public void useItem(CSprite item,boolean isPlaySound) {
    	if(isPlaySound) {
	        soundSet.seekTo(0);
	        soundSet.play();  
    	}
    	this.useItem(item);
    }
	public void useItem(CSprite item,CBoolean flag) {
        // The flag is set before the item is removed, so the caller's action runs only once.
        flag.SetValue(true);
    	this.useItem(item);
    }
	/**
	 * Once only (flag false): swaps toImage for a new sprite with the item's image, same position,
	 * size and X scale, under the same parent. It plays a sound, removes the item from the bar,
	 * stores the result in flag and saves. Returns the new sprite, or the untouched toImage when
	 * flag was already true, so callers must keep the returned reference.
	 */
	protected CSprite useItem(CSprite item,CSprite toImage, CBoolean flag,boolean isSmallSound) {
        if(flag.GetValue() == false) {
        	IEntity parent = toImage.getParent();
        	parent.detachChild(toImage);
        	float sx = toImage.getScaleX();
			toImage = createCSprite(item.getFileName(), (int)toImage.getX(), (int)toImage.getY(), toImage.getWidth(), toImage.getHeight());
			toImage.setScale(sx);
			toImage.setVisible(true);
			parent.attachChild(toImage);
						
			if(isSmallSound) {
				this.playSoundSmallMono();
			} else {
				this.playSoundSet();
			}
	        flag.SetValue(useItem(item));   
	        saveFile();
	    }
        return toImage;
	}
	
	protected abstract void saveFile();

	/**
	 * Same as the four-argument form, using the small sound.
	 */
	public CSprite useItem(CSprite item,CSprite toItem, CBoolean flag) {
		return useItem(item,toItem, flag,true);
	}		
	/**
	 * Finds the bar slot whose tag equals the item's tag among the first 10, then detaches and
	 * removes it. Later items move left one slot: with A, B, C in the bar, removing B moves C from
	 * x 150 to x 100. Always returns true and saves.
	 */
	public boolean useItem(CSprite item) {
		int index = 0;
		for(index = 0; index < 10; index++) {
			CSprite imgView = barItems.get(index);            
			if(imgView.getTag() == item.getTag()) {
				break;
			}
		}
		
		itemBar.detachChild(barItems.get(index));
		barItems.remove(index);
		int x = 50;
		int xw = 50;
		int y = 25;
		int w = 50;
		int size = barItems.size();
		for(int i = 0; i < size; i++) {
			setSpriteSameIphone(barItems.get(i), x + xw*i, y, w, w);
		}
        saveFile();
        return true;
	}


	/**
	 * Rebuilds the enlarged item view. Detaching and re-attaching the window, image and close
	 * button puts them on top of everything else. The image is inset 80 on each side, so a window
	 * W wide gives an image W - 160 wide. It reads targetItem rather than its argument, and makes
	 * a second unattached copy, targetZoomItem, with the same tag.
	 */
	private void openItemWindow(CSprite item) {
		this.detachChild(itemZoomWin);	
		this.detachChild(itemZoom);	
		this.detachChild(itemCloseButton);
		itemZoom = this.getSprite(targetItem.getFileName());
		itemZoom.setX(itemZoomWin.getX()+80);
		itemZoom.setY(itemZoomWin.getY()+80);
		itemZoom.setWidth(itemZoomWin.getWidth()-160);
		itemZoom.setHeight(itemZoomWin.getHeight()-160);
		itemZoom.setTag(targetItem.getTag());
		targetZoomItem = this.getSprite(targetItem.getFileName());
		targetZoomItem.setTag(targetItem.getTag());
		this.attachChild(itemZoomWin);	
		this.attachChild(itemZoom);	
		this.attachChild(itemCloseButton);
		itemZoomWin.setVisible(true);
	
	}

	/**
	 * Pushes the current zoom view onto zoomViewBacks without detaching it, adds the new one on
	 * backTop above the walls, shows btnShita and hides the wall-turning buttons.
	 */
	protected void Zoom(ZoomRoomBase view) {		
		if(zoomView != null) {
			zoomViewBacks.add(zoomView);
		}
		zoomView = view;
		backTop.attachChild(zoomView.getMain());
		btnShita.setVisible(true);
		HideBtn();
	}
	
	
     /**
      * Zooms the current wall on an image over 0.15 s, only when the flag is false. X centres the
      * image at 400 and is clamped to [800 - 800*scale, 0]. With scale 2: x 100, width 100 gives
      * -200 - 100 + 400 = 100, clamped to 0. X 500 gives -700, inside the bound of -800. Y centres
      * the image at 160 and is not clamped.
      */
     protected void Zoom(Sprite image, float scaleSize, CBoolean isZoom) {
    	 if(isZoom.GetValue() == false) {
    		 GetNowView().getMain().registerEntityModifier(new ScaleModifier(0.15f, 1,scaleSize));
    		 float toX = (-image.getX()*scaleSize - image.getWidth()/2*scaleSize) +400;
    		 if(toX > 0) {
    			 toX = 0;
    		 }
    		 if(toX < 400 - 800*scaleSize + 400) {
    			 toX = 400 - 800*scaleSize + 400;
    		 }
             GetNowView().getMain().registerEntityModifier(new MoveModifier(0.15f, 0, toX, 0, (-image.getY()*scaleSize -image.getHeight()/2*scaleSize) + 240-80));
             
             this.isZoom = isZoom;
             this.isZoom.SetValue(true);
             HideBtn();
             btnShita.setVisible(true);             
    	 } 
	}

	
	/**
	 * Default zoom factor of 2, which matches the fixed 2-to-1 scale ShitaButton uses to undo it.
	 */
	protected void Zoom(Sprite image,CBoolean isZoom) {
		Zoom(image, 2, isZoom);

	}
	
	public void move(Sprite image,int x, int y, CBoolean flag) {
		move(image,x,y,flag,false);
	}
	/**
	 * Toggles an image between two positions: flag false moves it by (+x, +y), flag true moves it
	 * back by (-x, -y). The flag flips at once, before the animation ends. isNoAnime shortens 0.25
	 * s to 0.01 s.
	 */
	public void move(Sprite image,int x, int y, CBoolean flag,boolean isNoAnime) {
		float time = 0.25f;
		if(isNoAnime) {
			time = 0.01f;
		}
		if(flag.GetValue() == false) {	
		    image.registerEntityModifier(new MoveModifier(time, image.getX(), image.getX()+ x,image.getY(), image.getY() +y));		    
		} else {
		    image.registerEntityModifier(new MoveModifier(time, image.getX(), image.getX() - x,image.getY(), image.getY()-y));		    
		}   
		flag.SetValue(!flag.GetValue());
	}
	
	/**
	 * Toggle with rotation. Flag true moves by (x - kakudo, y + kakudo) and rotates to -kakudo;
	 * false moves by (kakudo - x, -kakudo - y) and rotates to +kakudo. The rotation target is
	 * absolute, not added to the current angle.
	 */
	public void move(Sprite image, float kakudo, int x, int y, CBoolean flag,boolean isNoAnime) {
		float time = 0.25f;
		if(isNoAnime) {
			time = 0.01f;
		}		
		if(flag.GetValue() == true) {
		    image.registerEntityModifier(new MoveModifier(time, image.getX(), image.getX() - kakudo+ x,image.getY(), image.getY()+kakudo +y));		    		    
		    image.registerEntityModifier(new RotationModifier(time, image.getRotation(), -kakudo));
		} else { 				
		    image.registerEntityModifier(new MoveModifier(time, image.getX(), image.getX() + kakudo - x,image.getY(), image.getY() - kakudo-y));		    
		    image.registerEntityModifier(new RotationModifier(time, image.getRotation(), kakudo));
		}   
		flag.SetValue(!flag.GetValue());
	}


	/**
	 * Shows the line at the head of the queue, or ends the dialog when it is empty. Ending hides
	 * and detaches the widgets, restores the saved button visibility, fades out bgmPop if it is
	 * playing and calls serifEnded. Otherwise it sets the speaker, portraits and rose, then starts
	 * the typing timer.
	 */
	private void nextSerif() {
		if(serifs.size() < 1) {			
			if(charactor != null) {
				charactor.setVisible(false);
			}
			if(partner != null) {
				partner.setVisible(false);
			}
			
			serifWin.setVisible(false);
			speakerWin.setVisible(false);
			speaker.setVisible(false);
			serifOne.setVisible(false);
    		serifTwo.setVisible(false);
    		this.detachChild(serifWin);
    		this.detachChild(serifOne);
    		this.detachChild(serifTwo);
    		btnMigi.setVisible(beforeMigiVisible);
			btnHidari.setVisible(beforeHidariVisible);
			btnShita.setVisible(beforeShitaVisible);
		
			if(bgmPop != null && bgmPop.isPlaying()) {
		    	fadeOut(bgmPop);
		    } 

			if(charactor != null) {
				this.detachChild(charactor);
				charactor = null;
			}
    		serifEnded();
		} else {	
		    Serif sf = serifs.get(0);
		    
		    // CH_HERO hides the name box and leaves any earlier portrait as it is.
		    if(sf.getCharId() == CH_HERO) {
		    	speakerWin.setVisible(false);
				speaker.setVisible(false);
		    } else if(sf.getCharId() == CH_OTHER) {	
				speakerWin.setVisible(true);
				speaker.setVisible(true);
			    speaker.setText(sf.GetCharName());
		    } else {
				speakerWin.setVisible(true);
				speaker.setVisible(true);
			    speaker.setText(sf.GetCharName());
		    
			    if(charactor != null) {
					this.detachChild(charactor);
					charactor = null;
				}
			    if(partner != null) {
					this.detachChild(partner);
					partner = null;
				}
			    

				//表情の設定
				if(sf.existsPartner()) {	
					if(sf.getLeftId() == sf.getCharId()) {
						charactor = createCSpriteSameIphone(sf.getCharImageFile(),140,152,276,297);
					    partner  = createCSpriteSameIphone(sf.getPartnerImageFile(),340,152,276,297);
					} else {
						charactor = createCSpriteSameIphone(sf.getCharImageFile(),340,152,276,297);
					    partner  = createCSpriteSameIphone(sf.getPartnerImageFile(),140,152,276,297);
					}
					charactor.setVisible(true);
					partner.setVisible(true);
					
					attachChild(charactor);
					attachChild(partner);
					charactor.setZIndex(0);
					partner.setZIndex(0);
					speakerWin.setZIndex(1);
					speaker.setZIndex(2);
					itemBar.setZIndex(3);
					
					sortChildren();
				} else {		  
					// Single centred portrait at x 240. The rose, if set, is moved from its
					// previous parent onto this portrait, at (308,115) for HYO_SUPER_EGAO and
					// (291,98) for any other expression.
					if(sf.getCharImageFile() != null) {
					charactor = createCSpriteSameIphone(sf.getCharImageFile(),240,152,276,297);
					charactor.setVisible(true);
					attachChild(charactor);
					charactor.setZIndex(0);
					speakerWin.setZIndex(1);
					speaker.setZIndex(2);
					itemBar.setZIndex(3);
					sortChildren();
					if(charaRose != null) {
						if(charaRose.getParent() != null) {
							charaRose.getParent().detachChild(charaRose);
						}
						
							if(sf.getHyoujyouId() == BaseView.HYO_SUPER_EGAO) {
								charactor.attachChild(charaRose);
								charaRose.setX(308);
								charaRose.setY(115);
							} else {
								charactor.attachChild(charaRose);
								charaRose.setX(291);
								charaRose.setY(98);
							}
												
					}
					}
				}
				}
			

    		//セリフの設定		  
			if(sf.getOneLine() == null || sf.getOneLine().length() < 1) {
				serifs.remove(0);
				nextSerif();
				return;
			}
			// Typing starts only when no timer runs. Both texts end up empty so the task reveals
			// them from nothing.
			if(timerSerif == null) {
				timerSerif = new Timer();
				serifTwo.setText(sf.getTwoLine());
				serifOne.setText(sf.getOneLine());
				serifTwo.setText("");
				serifOne.setText("");
				// Tick period in ms, which Timer.schedule needs to be positive. Below 2 (say 1),
				// lines advance by themselves; at 2 or more (say 50), each finished line waits for
				// a tap.
				long speed = EData.getInstance(getBaseActivity()).getSpeachtime();
				boolean skiping = true;
				if(speed >= 2) {
					skiping = false;
				}
				timerSerif.schedule(new serifShow(sf.getOneLine(),sf.getTwoLine(),skiping), 0, speed);
			}
		   
		}
	}


	/**
	 * Counters of the whiteOut task: the alpha being raised and the ticks spent after full white.
	 */
	private float goWhiteOutCount;
	private int waitWhiteOutCount;
	
	
	/**
	 * Runs every 50 ms on the Timer thread. Alpha rises 0.05 per tick, so about 20 ticks fade in
	 * the white. The first tick past 1 calls whiteOutMax, and after 21 more ticks the timer stops
	 * and whiteOutEnd runs.
	 */
	class whiteOut extends TimerTask {
		public whiteOut() {
			goWhiteOutCount = 0;
			waitWhiteOutCount = 0;
		}
	  @Override
	  public void run() {
		if(goWhiteOutCount > 1) {	   
			if(waitWhiteOutCount < 1) {
				whiteOutMax();
			}
			
			if(waitWhiteOutCount > 20) {
				timerWhite.cancel();
				timerWhite = null;
				whiteOutEnd();				
			}
			waitWhiteOutCount++;
			return;
		}    
		goWhiteOutCount += 0.05f;
		whiteView.setAlpha(goWhiteOutCount);
	  }
	}
	/**
	 * Does nothing on an empty queue. Button visibility is saved only if some button is still
	 * visible, so a second call while hidden cannot overwrite it with false. The first call of a
	 * dialog makes new line texts and re-attaches the name widgets so they draw on top.
	 */
	protected void serifStart() {
		if(serifs == null || serifs.size() < 1) {
			return;
		}
		if(btnHidari.isVisible() || btnMigi.isVisible() || btnShita.isVisible()) {
		    beforeMigiVisible = btnMigi.isVisible();
			beforeHidariVisible = btnHidari.isVisible() ;
			beforeShitaVisible = btnShita.isVisible();
			btnMigi.setVisible(false);
			btnHidari.setVisible(false);
			btnShita.setVisible(false);
		}
		if(serifWin.isVisible() == false) {
			this.attachChild(serifWin);
			serifWin.setVisible(true);			
			serifWin.setZIndex(10);
			if(serifOne != null) {
				serifOne.detachSelf();
				serifOne.dispose();
				serifOne = null;
			}
			if(serifTwo != null) {
				serifTwo.detachSelf();
				serifTwo.dispose();
				serifTwo = null;
			}
			serifOne = createTextSameIphone(30, 272, 28);
			attachChild( serifOne);
			serifOne.setZIndex(11);
			serifTwo = createTextSameIphone(30, 298, 28);
			attachChild( serifTwo);
			serifTwo.setZIndex(12);
			
			detachChild(speakerWin);
			attachChild(speakerWin);
			speakerWin.setVisible(false);	
			
			detachChild(speaker);
			attachChild(speaker);
			speaker.setVisible(false);
			HideBtn();

		}	

		nextSerif();
	}
	
	
	/**
	 * Once only: makes a new sprite from the file and adds it to the bar (addItem saves), then
	 * plays the get sound.
	 */
	public void getItemFile(String imageFile,int itemId,CBoolean flag) {	
		if(flag.GetValue() == false) {
			CSprite sp = createCSpriteSameIphone(imageFile,10,10,10,10);			
			flag.SetValue(true);
			addItem(sp, itemId);
	        soundGet.seekTo(0);	        
	        soundGet.play();
		}
	}	
	
	public void getItem(CSprite view, int itemId, CBoolean flag) {
		// Casts the view's parent to CSprite, so the view must be attached under a CSprite.
		getItem((CSprite) view.getParent(),view,itemId,flag);
	}
	public void getItem(BaseWall parent, CSprite view, int itemId, CBoolean flag) {
		getItem(parent.getMain(),view,itemId,flag);
	}
	public void getItem(ZoomRoomBase parent, CSprite view, int itemId, CBoolean flag) {
		getItem(parent.getMain(),view,itemId,flag);
	}
	
	/**
	 * Once only: tags the view with itemId, detaches it from wherever it is, moves it into the
	 * bar, sets the flag, plays the get sound and saves.
	 */
	private void getItem(CSprite parent, CSprite view, int itemId,CBoolean flag) {
		if(flag.GetValue() == false) {
			view.setTag(itemId);
			IEntity parent2 = view.getParent();
			if(parent2 != null) {
				parent2.detachChild(view);		
			}
			addItem(view, itemId);
			flag.SetValue(true);    
	        soundGet.seekTo(0);	        
	        soundGet.play();
	        saveFile();
		}
	}
	
    /**
     * Like the rotating move toggle with x and y of zero, but always 0.15 s.
     */
    protected void move(Sprite image, int kakudo, CBoolean isActive) {
		if(isActive.GetValue()) {
		    image.registerEntityModifier(new MoveModifier(0.15f, image.getX(), image.getX() - kakudo ,image.getY(), image.getY() +kakudo ));		    
		    image.registerEntityModifier(new RotationModifier(0.15f, image.getRotation(), -kakudo));
		    
		} else {
		    image.registerEntityModifier(new MoveModifier(0.15f, image.getX(), image.getX() + kakudo ,image.getY(), image.getY() -kakudo ));		    
		    image.registerEntityModifier(new RotationModifier(0.15f, image.getRotation(), kakudo));		    
		}   
		isActive.SetValue(!isActive.GetValue());
    }

	/**
	 * Typing task: each tick reveals one more character on the Timer thread. For "abc" and "de",
	 * ticks 0-2 show a, ab, abc. Tick 3 sets an empty second line, ticks 4-5 show d and de, and
	 * tick 6 reaches 3+2+1, so it stops, clears timerSerif and drops the line.
	 */
	class serifShow extends TimerTask {
		private int iSerifChar = 0;
		private String strOneSerif = "";
		private String strTwoSerif = "";
		private boolean isSkiping = false;
		public serifShow(String one,String two, boolean skiping) {
			strOneSerif = one;
			strTwoSerif = two;
			isSkiping = skiping;
		}
		  public void run() {
			  if(iSerifChar < strOneSerif.length()) {
				  serifOne.setText(strOneSerif.substring(0, iSerifChar+1));
			  } else if(iSerifChar >= strOneSerif.length() + strTwoSerif.length() + 1) {
				    timerSerif.cancel();
					timerSerif = null;	
					iSerifChar = 0;
					serifs.remove(0);
					// When auto-advance is on, the next line follows at once. Otherwise the next
					// tap calls nextSerif.
					if(isSkiping) {
						nextSerif();
					} else {
						try {
							Thread.sleep(5);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
			  } else {
				 serifTwo.setText(strTwoSerif.substring(0,iSerifChar - strOneSerif.length()));
			  }
			  iSerifChar++;	      
	  }
	}

	/**
	 * Queues a CH_OTHER line with a free-form speaker name and no expression.
	 */
	public void serif(String otherCharName, String oneLine, String twoLine) {
		if(serifs == null) {
			serifs = new ArrayList<Serif>();
		}
		Serif sf = new Serif();
		sf.setCharId(CH_OTHER);
		sf.setOtherCharName(otherCharName);
		sf.setHyoujyouId(HYONONE);
		sf.setOneLine(oneLine);
		sf.setTwoLine(twoLine);
		serifs.add(sf);
	}

	/**
	 * One-line form; the second line is an empty string.
	 */
	public void serif(int charId, int hyoujyouId, String oneLine) {
		serif(charId,hyoujyouId,oneLine,"");
	}

	
	/**
	 * Queues a single-speaker line; nextSerif decides portrait and name box from charId.
	 */
	public void serif(int charId, int hyoujyouId, String oneLine, String twoLine) {		

		if(serifs == null) {
			serifs = new ArrayList<Serif>();
		}
		Serif sf = new Serif();
		sf.setCharId(charId);
		sf.setHyoujyouId(hyoujyouId);
		sf.setOneLine(oneLine);
		sf.setTwoLine(twoLine);
		serifs.add(sf);
	}
	/**
	 * Zoom state is read from btnShita's visibility, which both Zoom forms turn on and ShitaButton
	 * turns off at the last level.
	 */
	public boolean isZoom() {
		return btnShita.isVisible();
	}
	protected abstract void serifEnded();

	/**
	 * Two-portrait line with an empty second line.
	 */
	public void serif(int charL, int hyojyoL,int charR, int hyojyoR, int charId, String one) {
		serif(charL,hyojyoL,charR,hyojyoR,charId,one,"");
	}

	/**
	 * Whichever of charL and charR equals charId becomes the speaker with its own expression, and
	 * the other becomes the partner. leftId records charL so nextSerif puts the speaker on the
	 * correct side.
	 */
	public void serif(int charL, int hyojyoL,int charR, int hyojyoR, int charId, String one, String two) {
		if(serifs == null) {
			serifs = new ArrayList<Serif>();
		}
		Serif sf = new Serif();

		if(charId == charL) {
			sf.setCharId(charL);
			sf.setHyoujyouId(hyojyoL);
			sf.setPartnerId(charR);
			sf.setPartnerHyoujyouId(hyojyoR);
		} else {
			sf.setCharId(charR);
			sf.setHyoujyouId(hyojyoR);
			sf.setPartnerId(charL);
			sf.setPartnerHyoujyouId(hyojyoL);
		}
		sf.setLeftId(charL);
		sf.setOneLine(one);
		sf.setTwoLine(two);
		serifs.add(sf);
	}
	/**
	 * Hides only the wall-turning buttons; btnShita is left for the caller to set.
	 */
	private void HideBtn() {
		btnHidari.setVisible(false);
		btnMigi.setVisible(false);
	}

	/**
	 * Advances to the next wall, wrapping 3 to 0.
	 */
	private void ClickMigi() {
		viewIndex += 1;
		if(viewIndex > 3) {
			viewIndex = 0;
		}
		ChangeView(viewIndex);
	}

	/**
	 * Goes to the previous wall, wrapping 0 to 3.
	 */
	private void ClickHidari() {
		viewIndex -= 1;
		if(viewIndex < 0) {
			viewIndex = 3;
		}
		ChangeView(viewIndex);
	}

	/**
	 * Maps viewIndex to its wall, falling back to aView for any value outside 0-3.
	 */
	private BaseWall GetNowView(){
		return (viewIndex == 0 ? aView : viewIndex == 1 ? bView : viewIndex == 2 ? cView : viewIndex == 3 ? dView : aView);
	}

	/**
	 * Exactly one wall is visible at a time; with an index outside 0-3, none is.
	 */
	private void ChangeView(int index) {
		aView.getMain().setVisible( index == 0 );
		bView.getMain().setVisible( index == 1);
		cView.getMain().setVisible( index == 2 );
		dView.getMain().setVisible( index == 3);
	}

	/**
	 * Adds the item using the tag it already has.
	 */
	public void addItem(CSprite item) {
		addItem(item, item.getTag());
	}
	/**
	 * アイテムを追加する
	 */
	public void addItem(CSprite item,int pTag) {
		// Appends to the next free slot: the third item (index 2) goes to x 50 + 50*2 = 150. The
		// sprite is detached from its old parent before joining itemBar, and the state is saved.
		int x = 50;
		int xw = 50;
		int y = 25;
		int w = 50;
		int index = barItems.size();
		barItems.add(item);
		setSpriteSameIphone(item, x+xw*index, y, w, w);
		item.setTag(pTag);
		if(item.getParent() != null) {
			item.getParent().detachChild(item);
		}
		itemBar.attachChild(barItems.get(index));	
		saveFile();
	}
	
	
	/**
	 * Loads a button using the same image for both states, tags it, sizes it in iPhone units and
	 * registers this scene as its listener; the caller attaches it.
	 */
	public ButtonSprite CreateButtonSprite(String fileName, int tag, int x, int y, int width, int height) {
		ButtonSprite btn = getBaseActivity().getResourceUtil().getButtonSprite(fileName,fileName);
		btn.setTag(tag);
		setSpriteSameIphone(btn, x, y,width,height);
		btn.setOnClickListener(this);
		return btn;
	}
	/**
	 * Loads the fixed effect sounds in order. An IOException is logged, and every sound after the
	 * failing one stays null. The closed-door and closed-key sounds load the same asset.
	 */
	private void initSound() {
		try {
			bgmPop = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(), "sound/bgmHonobono.mp3");			
			bgmPop.setLooping(true);
			
			soundSerif = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(), "sound/serif.mp3");	
			soundGet = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(), "sound/get.mp3");
			soundClosedDoor = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(), "sound/soundDoorKey.mp3");
			soundSet = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(), "sound/soundSet.mp3");			
			soundClosedKey = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(), "sound/soundDoorKey.mp3");
			soundHikidasi = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(), "sound/soundHikidasi.mp3");
						
		} catch (IOException io) {
			 Debug.w(io.getMessage());
		}
	}
	//アイテム a アイテム b に変化
	public void changeItem(CSprite item, String fileName,int itemId,CBoolean flag) {
		if(flag.GetValue() == false) {
			this.detachChild(item);
			int beforeItemId = item.getTag();
			CSprite itemT = this.getSprite(fileName);
			itemT.setPosition(itemZoom.getX(),itemZoom.getY());
			itemT.setSize(itemZoom.getWidth(), itemZoom.getHeight());
			itemT.setTag(itemId);
			if(itemZoom.getTag() == beforeItemId){
				this.detachChild(itemZoom);
				itemZoom = itemT;
				this.attachChild(itemZoom);
				targetZoomItem = itemT;
			}
			changeItemInItemBar(itemT, beforeItemId);
		
			this.detachChild(itemT);
			this.attachChild(itemT);
			flag.SetValue(true);
			saveFile();
		}
		
	}
	/**
	 * Replaces the bar slot whose tag is itemId with a fresh sprite from the given item's file and
	 * tag, at the same slot position, so the order of the other slots is kept.
	 */
	private void changeItemInItemBar(CSprite item, int itemId) {
		int x = 50;
		int xw = 50;
		int y = 25;
		int w = 50;
		for(int i = 0; i < 10; i++) {
			if(barItems.get(i).getTag() == itemId) {
				itemBar.detachChild(barItems.get(i));
				barItems.remove(i);
				barItems.add(i,getSprite(item.getFileName()));
				barItems.get(i).setTag(item.getTag());
				setSpriteSameIphone(barItems.get(i), x+xw*i, y, w, w);							
				itemBar.attachChild(barItems.get(i));	
				break;
			}
		}
	}

	/**
	 * Once only: changes the item in the bar only, leaving the item window as it is.
	 */
	public void changeItemOnlyBarItem(CSprite item, String fileName,int itemId,CBoolean flag) {
		if(flag.GetValue() == false) {
			int beforeItemId = item.getTag();
			CSprite itemT = this.getSprite(fileName);
			itemT.setTag(itemId);
		
			changeItemInItemBar(itemT, beforeItemId);
			flag.SetValue(true);
			saveFile();
		}
		
	}	
	/**
	 * Uses the image's file as the new item's picture.
	 */
	public void changeItem(CSprite item, CSprite image, int itemId, CBoolean flag) {
		changeItem(item,image.getFileName(),itemId,flag);
	}
	/**
	 * Each effect is rewound with seekTo(0) so repeated calls restart it instead of being ignored
	 * while playing.
	 */
	public void playSoundDoorClosed() {
		 soundClosedDoor.seekTo(0);
		 soundClosedDoor.play(); 
	}

	/**
	 * These three effects play the same loaded sound.
	 */
	public void playSoundDoorClosedKey() {
		soundClosedKey.seekTo(0);
		soundClosedKey.play(); 
	}
	public  void playSoundDoorKeyOpened() {
		soundClosedKey.seekTo(0);
		soundClosedKey.play(); 
	}
	public void playSoundNumKey() {
		soundClosedKey.seekTo(0);
		soundClosedKey.play();	
	}  	 
	public void playSoundHikidasi(){   	 
		 soundHikidasi.seekTo(0);
		 soundHikidasi.play();
	}

	public void playSoundSet() {
	        soundSet.seekTo(0);
	        soundSet.play();	
	}
	 public void playSoundRolling() {
			playSoundMp3("rolling_coin");
	}
	 public void playSoundBatuAns() {
			playSoundMp3("batuAnswer");
	}
	 public void playSoundCorrectAns() {
			playSoundMp3("correctAnswer");
	}
	 public void playSoundKatin() {
			playSoundMp3("switch");
	 }
	 public void playSoundBoBo() {
	      playSoundWav("beep09");
	}

	 public void playSoundMatch() {
	 		playSoundMp3("match");	 
	 }
	 public void playSoundWater() {
			playSoundWav("soundWater");	 
	 }
	 public void playSoundClock() {
			playSoundWav("soundClock");
	}
	 public void playSoundSwitch() {
		playSoundWav("soundPush");
	}
	public void playSoundPush() {
		playSoundWav("soundPush");
	}
	public void playSoundType() {
		playSoundWav("soundType");
	}	 
	public void playSoundGoroGoro() {
		playSoundWav("soundGoroGoro");
	}
	public void playSoundMoveBook() {
		playSoundMp3("soundMoveBook");
	}
	public void playSoundShokki() {
		playSoundWav("eat01");
	}
	public void playSoundSmallMono() {
	    playSoundWav("soundSmallHikidasi");   
	}
	public void playSoundPaper() { 
	  playSoundMp3("paper");
	}
	public void playSoundMp3(String fileName) {
		playSound(fileName + ".mp3");
	}
	public void playSoundWav(String fileName) {
		playSound(fileName + ".wav");
	}	
	/**
	 * One shared slot for sounds loaded on demand: any sound still playing is stopped and released
	 * before the next file loads from the sound folder. A load failure is only logged.
	 */
	public void playSound(String fileName) {
	        try {
	        	if(sound != null) {
	        		sound.stop();
	        		sound.release();
	        	}
				sound = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(),String.format("sound/%s",fileName));
				sound.play();
			} catch (Exception e) {
		        Debug.w(e.getMessage());
			}
	 }
	private Text oneLine = null;
	private Text twoLine = null;	
	private Text threeLine = null;
	private Text fourLine = null;	
	private Text fiveLine = null;
	private Text sixLine = null;
	/**
	 * Six centred lines in three pairs, placed at y 50/80, 130/160 and 210/240, created once and
	 * reused for every black-out page.
	 */
	private void initBlackOutText()  {		
		int fontSize = 28;
		oneLine   = createTextSameIphone(20, 50,  fontSize,-1,new TextOptions(HorizontalAlign.CENTER));
		twoLine   = createTextSameIphone(20, 80,  fontSize,-1,new TextOptions(HorizontalAlign.CENTER));
		threeLine = createTextSameIphone(20, 130, fontSize,-1,new TextOptions(HorizontalAlign.CENTER));
		fourLine  = createTextSameIphone(20, 160, fontSize,-1,new TextOptions(HorizontalAlign.CENTER));
		fiveLine  = createTextSameIphone(20, 210, fontSize,-1,new TextOptions(HorizontalAlign.CENTER));
		sixLine   = createTextSameIphone(20, 240, fontSize,-1,new TextOptions(HorizontalAlign.CENTER));
		
	}
	/**
	 * Black-out text waiting to be shown, six strings per page in the order blackOut(...) added
	 * them.
	 */
	private List<String> blackLabels = new ArrayList<String>(6);
	class blackOut extends TimerTask {
		private int iSerifChar = 0;
		public blackOut() {
			countBlack = 0;
		}
		private void blackSetText(Text labelText) {
			labelText.registerEntityModifier(new FadeInModifier(1));
		}
		public void run() {
			if(countBlack == 0) {
				blackSetText(oneLine);
				blackSetText(twoLine);
			} else if(countBlack == 1) {
				if(threeLine.getText().length() > 0 || fourLine.getText().length() > 0) {
				blackSetText(threeLine);
				blackSetText(fourLine);
				}
			} else if(countBlack == 2) {
				if(fiveLine.getText().length() > 0 || sixLine.getText().length() > 0) {
				blackSetText(fiveLine);
				blackSetText(sixLine);
				}
			} else if(countBlack == 3) {
				// 表示したまま待つ
			} else if(countBlack == 4) {
				timerBlack.cancel();
				timerBlack = null;
				blackOutNext();
				
				
				return;
			}
			countBlack++;
		}
	}
	private int countBlack = 0;

	/**
	 * When no full page remains, clears isBlackOuting so touches work again. The overlay stays
	 * until a tap calls blackOutEnd. Otherwise it shows the next six strings, starting fully
	 * transparent and re-attached on top, removes them from the queue and starts the page timer.
	 */
	private void blackOutNext() {
		if(blackLabels.size() < 5) {
			isBlackOuting = false;
			return;
		}
		
		if(oneLine == null)  {
			initBlackOutText();
		}

		oneLine.setAlpha(0);
		twoLine.setAlpha(0);
		threeLine.setAlpha(0);
		fourLine.setAlpha(0);
		fiveLine.setAlpha(0);
		sixLine.setAlpha(0);
		oneLine.setText(blackLabels.get(0));
		twoLine.setText(blackLabels.get(1));
		threeLine.setText(blackLabels.get(2));
		fourLine.setText(blackLabels.get(3));
		fiveLine.setText(blackLabels.get(4));
		sixLine.setText(blackLabels.get(5));
		detachChild(oneLine);
		detachChild(twoLine);
		detachChild(threeLine);
		detachChild(fourLine);		
		detachChild(fiveLine);
		detachChild(sixLine);
		attachChild(oneLine);
		attachChild(twoLine);
		attachChild(threeLine);
		attachChild(fourLine);		
		attachChild(fiveLine);
		attachChild(sixLine);
		blackLabels.remove(0);
		blackLabels.remove(0);
		blackLabels.remove(0);
		blackLabels.remove(0);
		blackLabels.remove(0);
		blackLabels.remove(0);

		countBlack = 0;
		timerBlack = new Timer();
		timerBlack.schedule(new blackOut(), 0, 1500);
	}
	private Timer timerBlack;
	
	/**
	 * Queues one page of six strings; blackOutStart or the end of the previous page shows it.
	 */
	public void blackOut(String one,String two,String three,String four,String five,String six) {
		if(blackLabels == null) {
			blackLabels = new ArrayList<String>();
		}
		blackLabels.add(one);
		blackLabels.add(two);
		blackLabels.add(three);
		blackLabels.add(four);
		blackLabels.add(five);
		blackLabels.add(six);
	}

	protected Rectangle blackView = null; 
	/**
	 * Saves and hides the buttons, covers the screen with an 80% black rectangle and shows the
	 * first queued page. Touches stay blocked until the pages run out.
	 */
	public void blackOutStart() {
		isBlackOuting = true;
		beforeMigiVisible = btnMigi.isVisible();
		beforeHidariVisible = btnHidari.isVisible() ;
		beforeShitaVisible = btnShita.isVisible();
		btnMigi.setVisible(false);
		btnHidari.setVisible(false);
		btnShita.setVisible(false);
		blackView = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, getBaseActivity().getVertexBufferObjectManager());		
		blackView.setColor(Color.BLACK);
		blackView.setAlpha(0.8f);
		attachChild(blackView);
		
		blackOutNext();
		
	}
	private Rectangle whiteView = null; 
	/**
	 * Ignored while a white-out runs. The rectangle is created opaque, but the first tick sets its
	 * alpha to 0.05, so it fades in.
	 */
	public void whiteOutStart() {
		if(isWhiteOuting == true) {
			return;
		}
		isWhiteOuting = true;
		
		beforeMigiVisible = btnMigi.isVisible();
		beforeHidariVisible = btnHidari.isVisible() ;
		beforeShitaVisible = btnShita.isVisible();
		btnMigi.setVisible(false);
		btnHidari.setVisible(false);
		btnShita.setVisible(false);
		whiteView = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, getBaseActivity().getVertexBufferObjectManager());		
		whiteView.setColor(Color.WHITE);
		whiteView.setAlpha(1);
		attachChild(whiteView);
		timerWhite = new Timer();
		timerWhite.schedule(new whiteOut(), 0, 50);
	}
	/**
	 * Called from a tap once the pages are done. It removes the page text and overlay, then calls
	 * the subclass hook; buttons are not restored here.
	 */
	private void blackOutEnd() {		
		this.detachChild(oneLine);
		this.detachChild(twoLine);
		this.detachChild(threeLine);
		this.detachChild(fourLine);		
		this.detachChild(fiveLine);
		this.detachChild(sixLine);
		detachChild(blackView);
		blackView = null;
		blackOutEnded();return;
	}
	/**
	 * Called from the whiteOut timer thread; the flag clears only after the subclass hook returns.
	 */
	public void whiteOutEnd() {
		detachChild(whiteView);
		whiteOutEnded();
		isWhiteOuting = false;
	}
	/**
	 * Creates the rose unattached; nextSerif puts it on single-portrait lines.
	 */
	public void setRose() {
	 	  charaRose = createCSpriteSameIphone("a00_rose.png",155,60,25,25);
	 }
	 /**
	  * Removes the rose from the current portrait and drops it, so later lines show none.
	  */
	 public void unsetRose() {
		 if(charaRose != null) {
			   if(charactor != null) {
					charactor.detachChild(charaRose);
				}
			   charaRose = null;
		 }
	 }
	 public void playMusicBgmPop() {
		 playMusic(bgmPop);
	 }
	 /**
	  * Loads the track on first use and reuses it afterwards; load failures are only logged.
	  */
	 public void playMusicBgmRoomEnd() {
		 try {
			 if(bgmRoomEnd == null) {
				 bgmRoomEnd = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(), "sound/bgmRoomEnd.mp3");
			 }
			 fadeIn(bgmRoomEnd);
		 } catch (Exception e) {
             Debug.w(e.getMessage());  
		 }
	 } 
	 public void playMusicBgmKako() {
		 try{  
			 if(bgmKako == null) {
				 bgmKako = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(), "sound/bgmKako.mp3");
			 }
			 fadeIn(bgmKako); 
		 } catch (Exception e) {
             Debug.w(e.getMessage());  
		 }
	 } 
	 public void playMusicKako() {
		 try{
			 if(bgmKako == null) {
				 bgmKako = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(), "sound/bgmKako.mp3");
			 }
			 
			 playMusic(bgmKako);
		} catch (Exception e) {
            Debug.w(e.getMessage());  
		}
	 }
	 /**
	  * Needs bgmKako to have been loaded by one of the Kako play methods first.
	  */
	 public void playMusicStopKako() {
		bgmKako.stop();
		
	 }

	 public void playMusicKessen() {
		 try{
			 if(bgmKessen == null) {
				 bgmKessen = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(), "sound/bgmKessen.mp3");
			 }
			 playMusic(bgmKessen);
		} catch (Exception e) {
            Debug.w(e.getMessage());  
		}
	 }

	 public void playMusicKing() {
		 try{
			 if(bgmKing == null) {
				 bgmKing = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(), "sound/bgmKing.mp3");
			 }
			 playMusic(bgmKing);
		} catch (Exception e) {
            Debug.w(e.getMessage());  
		}
	 }
	 /**
	  * Loads the track if needed, then hands it to fadeOut.
	  */
	 public void playMusicFadeOutSadStory() {
	  	 try {
			if(bgmSadStory == null) {
				bgmSadStory = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(), "sound/bgmSadStory.mp3");
			}
			fadeOut(bgmSadStory);
		} catch (Exception e) {
             Debug.w(e.getMessage());  
		}
	 }
	 /**
	  * Always releases any earlier instance and loads it again before playing.
	  */
	 public void playMusicSadStory() {
	  	 try {
			if(bgmSadStory != null) {
				bgmSadStory.release();
			}
			bgmSadStory = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(), "sound/bgmSadStory.mp3");
			playMusic(bgmSadStory);
		} catch (Exception e) {
            Debug.w(e.getMessage());  
		}
	 }
	 public void playMusicLastStage() {
	  	 try {
				if(bgmLastStage == null) {
					bgmLastStage = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(),getBaseActivity(), "sound/bgmStylish.mp3");	
				}
				playMusic(bgmLastStage);
		} catch (Exception e) {
            Debug.w(e.getMessage());  
		}
	 }

	 /**
	  * Flips the dark overlay; isTurnLightOff reports its current state.
	  */
	 public void turnLightOffOn() {
		 lightDark.setVisible(!lightDark.isVisible());
	 }

	 public Boolean isTurnLightOff() {
		 return lightDark.isVisible();
	 }
	 /**
	  * Returns 0 to max-1, and max must be positive for nextInt. A new generator is seeded with
	  * the current millisecond on every call, so two calls in the same millisecond give the same
	  * value.
	  */
	 public int random(int max) {    	
    	long seed = System.currentTimeMillis();
        Random r = new Random(seed);
    	return r.nextInt(max);
	}	
	/**
	 * Shows or hides the close button; click() only checks it while it is visible.
	 */
	public void hideCloseButton() {
		btnTop.setVisible(false);
	}
	public void showCloseButton() {
		btnTop.setVisible(true);
	}
	
}
