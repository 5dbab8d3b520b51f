/*
 * Base scene that keeps the owning activity and converts positions and sizes given in a 480x320
 * iPhone layout into 800x480 camera space. It builds CSprites through the activity's resource
 * utility and Texts through FontCache, and swaps sprite images in place. It also tracks the
 * current Music so pause and restart act on it. Volume fades run on Timer threads that step every
 * 15 ms and cancel themselves.
 */
package engine;

import Common.CSprite;

import android.graphics.Color;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

/**
 * Sceneの構成、タッチイベント、音楽の管理を担う抽象クラス
 */
public abstract class KeyListenScene extends Scene {

	/** 作成するゲームの大きさ */
	protected final int CAMERA_WIDTH = 800;
	protected final int CAMERA_HEIGHT = 480;
	/** iPhone座標系の大きさ */
	protected final int IPHONE_WIDTH = 480;
	protected final int IPHONE_HEIGHT = 320;
	/** 下部のBarの大きさ */
	protected final int ITEMBAR_HEIGHT = 80;
	private MultiSceneActivity baseActivity;

	private Timer timerFadeOut = null;
	private Timer timerFadeIn = null;

	/**
	 * Last track started by playMusic; stopMusic clears it, and pauseMusic and restartMusic do
	 * nothing while it is null.
	 */
	private Music nowPlayingMusic = null;

	public KeyListenScene(MultiSceneActivity baseActivity) {
		// The touch area that receives ACTION_DOWN keeps getting the following move and up events,
		// even after the finger leaves it.
		setTouchAreaBindingOnActionDownEnabled(true); // タッチイベント

		this.baseActivity = baseActivity;
	}

	/**
	 * 次のシーンを初期化するための抽象メソッド
	 */
	public abstract void init();

	/**
	 * Spriteの画像を読みこんで、CSpriteにして返す。
	 * 
	 * @param fileName
	 *            読みこむ画像の、Assetsの中でのファイル名
	 * @return CSprite
	 */
	public CSprite getSprite(final String fileName) {
		return baseActivity.getResourceUtil().getSprite(fileName);
	}

	/**
	 * ベースの「*Activity」クラスを返す
	 * 
	 * @return *Activity
	 */
	public MultiSceneActivity getBaseActivity() {
		return baseActivity;
	}

	/**
	 * Activityを終了し、フォントのキャッシュを消す.
	 */
	public void finish() {
		baseActivity.finish();
		// Cached fonts are dropped, so the next use builds and loads them again.
		FontCache.Clear();
	}

	/**
	 * 指定したファイル名の画像のスプライトを作る<br>
	 * ResourceUtilのgetSpriteを使用.
	 * 
	 * @param fileName
	 *            spriteのファイル名
	 * @return 作ったスプライト
	 */
	public CSprite createCSprite(final String fileName) {
		return getSprite(fileName);
	}
	/**
	 * 指定したファイル名の画像のスプライトを作り、指定位置に置いて指定範囲に収まるよう拡大縮小する
	 * 
	 * @param fileName
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return CSprite
	 */
	public CSprite createCSprite(final String fileName, final int x, final int y, final float width,
			final float height) {
		CSprite sp = getSprite(fileName);
		sp.setPosition(x, y);
		// Takes the smaller ratio, so the whole image fits inside the box and keeps its aspect
		// ratio: a 200x100 image in a 100x100 box gives ratios 0.5 and 1.0, so the scale is 0.5.
		if ((width / sp.getWidth()) < (height / sp.getHeight())) {
			sp.setScale(width / sp.getWidth());
		} else {
			sp.setScale(height / sp.getHeight());
		}
		return sp;
	}

	/**
	 * spritepackerでパックされた画像のファイル名を使って、CSpriteを作成する
	 * 
	 * @param fileName
	 *            spritepackerでつけたファイル名（拡張子なし）
	 * @param x
	 *            表示する中心のX座標（iPhone座標）
	 * @param y
	 *            表示する中心のY座標（iPhone座標）
	 * @param width
	 *            表示する幅
	 * @param height
	 *            表示する高さ
	 * @return CSprite
	 */
	public CSprite createCSpriteSameIphonePng(final String fileName, final int x, final int y, final int width,
			final int height) {

		// Only adds the .png extension; all placement and scaling happen in
		// createCSpriteSameIphone.
		return createCSpriteSameIphone(fileName + ".png", x, y, width, height);
	}
	
	/**
	 * Puts a new sprite of fileName at target's position and records the file name. If target has
	 * a parent, target is detached and the new sprite is attached in its place, at the end of the
	 * parent's children. Without a parent, the new sprite is returned unattached.
	 */
	public CSprite changeImage(final Sprite target, final String fileName){
		IEntity parent = target.getParent();
		if(parent != null){
			parent.detachChild(target);
		}
		CSprite image = getSprite(fileName);
		image.setPosition(target.getX(), target.getY());
		// Copies only the X scale into a uniform scale, so a different Y scale is lost; the
		// three-argument overload keeps both.
		image.setScale(target.getScaleX());
		image.setFileName(fileName);
		if(parent != null){
			parent.attachChild(image);
		}
		return image;
	}
	
	/**
	 * The boolean is not read; choosing this overload is what copies the X and Y scales
	 * separately.
	 */
	public CSprite changeImage(final Sprite target, final String fileName, final boolean separateScaleXY){
		IEntity parent = target.getParent();
		if(parent != null){
			parent.detachChild(target);
		}
		CSprite image = getSprite(fileName);
		image.setPosition(target.getX(), target.getY());
		image.setScaleX(target.getScaleX());
		image.setScaleY(target.getScaleY());
		image.setFileName(fileName);
		if(parent != null){
			parent.attachChild(image);
		}		
		return image;
	}
	
	/** 
	 * iPhone sizeの座標にsetSpriteする
	 * @param fileName
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return
	 */
	public CSprite createCSpriteSameIphone(final String fileName, final int x, final int y, final int width,
			final int height) {
		
		CSprite sp = getSprite(fileName);
		// 中心座標から左上のX座標を求める
		int left = (int) ((x * CAMERA_WIDTH / IPHONE_WIDTH) - (sp.getWidth()/2));
		// 中心座標から左上のY座標を求める
		int top = (int) ((y * CAMERA_HEIGHT / IPHONE_HEIGHT) - (sp.getHeight()/2));
		// A 100x100 iPhone box becomes 166 wide and 150 high, since the two axes scale by 800/480
		// and 480/320.
		int widthScaled = width * CAMERA_WIDTH / IPHONE_WIDTH;
		int heightScaled = height * CAMERA_HEIGHT / IPHONE_HEIGHT;

		sp.setPosition(left, top);
		// getWidth returns a float, so these ratios are not truncated; the smaller ratio is used
		// so the sprite fits inside the converted box.
		if ((widthScaled / sp.getWidth()) < (heightScaled / sp.getHeight())) {
			sp.setScale(widthScaled / sp.getWidth());
		} else {
			sp.setScale(heightScaled / sp.getHeight());
		}
		return sp;
	}
	
    /** 
     * iPhone sizeの座標にsetSpriteする（縦横を別々に拡大縮小）
     * @param fileName 
     * @param x 
     * @param y 
     * @param width 
     * @param height 
     * @return 
     */  
    public CSprite createCSpriteSameIphone(final String fileName, final int x, final int y, final int width,  
            final int height, boolean isScale) {  
        // isScale is not read. Each axis is stretched separately to fill the converted box, so the
        // aspect ratio is not kept.
        CSprite sp = getSprite(fileName);  
        // 中心座標から左上のX座標を求める  
        int left = (int) ((x * CAMERA_WIDTH / IPHONE_WIDTH) - (sp.getWidth()/2));  
        // 中心座標から左上のY座標を求める  
        int top = (int) ((y * CAMERA_HEIGHT / IPHONE_HEIGHT) - (sp.getHeight()/2));  
        int widthScaled = width * CAMERA_WIDTH / IPHONE_WIDTH;  
        int heightScaled = height * CAMERA_HEIGHT / IPHONE_HEIGHT;  
        sp.setPosition(left, top);  
        sp.setScaleX(widthScaled / sp.getWidth());  
        sp.setScaleY(heightScaled / sp.getHeight());  
        return sp;  
    }  
	
	/**
	 * Converts target's centre and scaled size back into iPhone units and rebuilds a sprite from
	 * setImage's file name. Only that name is used, so it must have been set first. target must
	 * have a parent. The new sprite is attached but not returned, and truncation in the round trip
	 * can move it by a pixel.
	 */
	public void replaceImage(final CSprite target, final CSprite setImage){
		IEntity parent = target.getParent();
		target.getParent().detachChild(target);
		parent.attachChild(createCSpriteSameIphone(setImage.getFileName(),
				(int) ((target.getX() + target.getWidth() / 2) * IPHONE_WIDTH / CAMERA_WIDTH),
				(int) ((target.getY() + target.getHeight() / 2) * IPHONE_HEIGHT / CAMERA_HEIGHT),
				(int) (target.getWidth() * target.getScaleX() * IPHONE_WIDTH / CAMERA_WIDTH),
				(int) (target.getHeight() * target.getScaleY() * IPHONE_HEIGHT / CAMERA_HEIGHT)));
	}
	
	/**
	 * 透過用のCSpriteを作る
	 * 
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return
	 */
	public CSprite createToukaCSpriteSameIphone(final int x, final int y, int width, int height) {
		// Sets the width and height directly instead of scaling, so the sprite covers exactly the
		// converted box centred on (x, y); the centring here uses the box size, not the image
		// size.
		CSprite sp = getSprite("a_touka.png");

		width = width * CAMERA_WIDTH / IPHONE_WIDTH;
		height = height * CAMERA_HEIGHT / IPHONE_HEIGHT;
		// 中心座標から左上のX座標を求める
		int left = (x * CAMERA_WIDTH / IPHONE_WIDTH) - width / 2;
		// 中心座標から左上のY座標を求める
		int top = (y * CAMERA_HEIGHT / IPHONE_HEIGHT) - height / 2;
		sp.setPosition(left, top);
		sp.setWidth(width);
		sp.setHeight(height);
		return sp;
	}

	/**
	 * 既存のSpriteをiPhone座標で指定した位置に置き、指定範囲に収まるよう拡大縮小する
	 * 
	 * @param sp
	 *            設定したいSprite型のオブジェクト
	 */
	public void setSpriteSameIphone(final Sprite sp, final int x, final int y, int width, int height) {
		// 中心座標から左上のX座標を求める
		int left = (int) ((x * CAMERA_WIDTH / IPHONE_WIDTH) - (sp.getWidth()/2));
		// 中心座標から左上のY座標を求める
		int top = (int) ((y * CAMERA_HEIGHT / IPHONE_HEIGHT) - (sp.getHeight()/2));

		// The width and height parameters are reused to hold camera units; the same fit-inside
		// scaling as createCSpriteSameIphone follows.
		width = width * CAMERA_WIDTH / IPHONE_WIDTH;
		height = height * CAMERA_HEIGHT / IPHONE_HEIGHT;
		sp.setPosition(left, top);
		if ((width / sp.getWidth()) < (height / sp.getHeight())) {
			sp.setScale(width / sp.getWidth());
		} else {
			sp.setScale(height / sp.getHeight());
		}
	}

	/**
	 * iPhoneの座標で表示
	 * 
	 * @param x
	 * @param y
	 * @param fontSize
	 * @param fontColor
	 * @param opts
	 * @return
	 */
	public Text createTextSameIphone(final int x, final int y, final int fontSize, final int fontColor,
			final TextOptions opts) {
		Font font = FontCache.get(fontSize, fontColor, baseActivity);
		// The position is shifted right and up by fontSize after conversion: x = 0, y = 320,
		// fontSize 20 gives (20, 460). The empty text has room for 200 characters.
		Text text = new Text(x * CAMERA_WIDTH / IPHONE_WIDTH + fontSize, y * CAMERA_HEIGHT / IPHONE_HEIGHT - fontSize, font,
				"", 200, opts, getBaseActivity().getVertexBufferObjectManager());
		return text;
	}
	
	public Text createTextSameIphoneLeft(final int x, final int y, final int fontSize, final int fontColor,
			final TextOptions opts) {
		Font font = FontCache.get(fontSize, fontColor, baseActivity);
		// Shifts left by a fixed 28 instead of right by fontSize; the y handling is the same as
		// createTextSameIphone.
		Text text = new Text(x * CAMERA_WIDTH / IPHONE_WIDTH - 28, y * CAMERA_HEIGHT / IPHONE_HEIGHT - fontSize, font,
				"", 200, opts, getBaseActivity().getVertexBufferObjectManager());
		return text;
	}
	
	/**
	 * iPhoneの座標で表示
	 * 
	 * @param x
	 * @param y
	 * @param fontSize
	 * @param fontColor
	 * @return
	 */
	public Text createTextSameIphone(final int x, final int y, final int fontSize, final int fontColor) {
		return createTextSameIphone(x, y, fontSize, fontColor, new TextOptions(HorizontalAlign.LEFT));
	}
	
	/**
	 * iPhoneの座標で表示
	 * 
	 * @param x
	 * @param y
	 * @param fontSize
	 * @return
	 */
	public Text createTextSameIphone(final int x, final int y, final int fontSize) {		
		// Black, left-aligned defaults for the full createTextSameIphone.
		return createTextSameIphone(x, y, fontSize, Color.BLACK, new TextOptions(HorizontalAlign.LEFT));		
	}
	
	/**
	 * iPhoneの座標で黒字の左寄せテキストを表示
	 * 
	 * @param x
	 * @param y
	 * @param fontSize
	 * @return
	 */
	public Text createTextSameIphoneLeft(final int x, final int y, final int fontSize) {		
		return createTextSameIphoneLeft(x, y, fontSize, Color.BLACK, new TextOptions(HorizontalAlign.LEFT));		
	}

	/**
	 * Spriteの、Stageの中心に配置.<br>
	 * 原点は、spriteの画像の左上<br>
	 * sp.setPosition(baseActivity.getEngine().getCamera().getWidth()/2 -
	 * sp.getWidth()/2,
	 * baseActivity.getEngine().getCamera().getHeight()/2 - sp.getHeight()/2);
	 * と一緒
	 * 
	 * @param sp
	 * @return
	 */
	public CSprite placeToCenter(final CSprite sp) {
		// Uses the engine camera's size at call time rather than the CAMERA_WIDTH and
		// CAMERA_HEIGHT constants.
		sp.setPosition(baseActivity.getEngine().getCamera().getWidth() / 2 - sp.getWidth() / 2,
				baseActivity.getEngine().getCamera().getHeight() / 2 - sp.getHeight() / 2);
		return sp;
	}

	/**
	 * 横方向だけStageの中心に配置
	 * 
	 * @param sp
	 * @param y
	 * @return
	 */
	public CSprite placeToCenterX(final CSprite sp, float y) {
		sp.setPosition(baseActivity.getEngine().getCamera().getWidth() / 2 - sp.getWidth() / 2, y);
		return sp;
	}

	/**
	 * 縦方向だけStageの中心に配置
	 * 
	 * @param sp
	 * @param x
	 * @return
	 */
	public CSprite placeToCenterY(final CSprite sp, float x) {
		sp.setPosition(x, baseActivity.getEngine().getCamera().getHeight() / 2 - sp.getHeight() / 2);
		return sp;
	}

	protected void playMusic(final Music music) {
		// Always restarts from the beginning and records the track, so pauseMusic and restartMusic
		// act on it.
		music.seekTo(0);
		music.play();
		nowPlayingMusic = music;
	}

	public void fadeOut(final Music music) {
		timerFadeOut = new Timer();
		// Each call creates a new Timer; the task runs at once and then every 15 ms on that
		// Timer's thread. At 0.002 per tick, a volume of 1.0 takes about 500 ticks, roughly 7.5
		// seconds.
		timerFadeOut.schedule(new FadeOut(music), 0, 15);
	}
	
	protected void fadeIn(final Music music) {
		timerFadeIn = new Timer();
		// Starts the music inside the FadeIn constructor, but unlike playMusic it does not set
		// nowPlayingMusic.
		timerFadeIn.schedule(new FadeIn(music), 0, 15);
	}

	public void stopMusic(final Music music) {
		// Cleared before stopping, so a later restartMusic will not replay this track.
		nowPlayingMusic = null;
		music.stop();
	}

	protected void pauseMusic() {
		if (nowPlayingMusic != null)
			nowPlayingMusic.pause();
	}
	
	protected void clearFont(){
		FontCache.Clear();
		
	}

	protected void restartMusic() {
		if (nowPlayingMusic != null)
			playMusic(nowPlayingMusic);
	}

	class FadeIn extends TimerTask {
		/**
		 * 再生中のmusicのvolumeに基づいて、フェードインの目標地点を決める.
		 */
		private Music music = null;
		private float volume = 0f;
		/**
		 * Reads timerFadeIn when the task is constructed; fadeIn assigns the field before creating
		 * the task, so this captures the Timer that will run it.
		 */
		private final Timer timer = timerFadeIn;

		public FadeIn(Music pMusic) {
			this.music = pMusic;
			// The current volume becomes the target; the track is then muted and started, and run
			// raises it toward that target.
			volume = music.getVolume();
			music.setVolume(0);
			music.play();
		}

		public void run() {
			// Stops only once the volume is above the target, so it can overshoot by up to one
			// 0.002 step.
			if (music.getVolume() > volume) {
				timer.cancel();
				timerFadeIn = null;
			} else {
				music.setVolume(music.getVolume() + 0.002f);
			}
		}
	}

	class FadeOut extends TimerTask {
		/**
		 * 再生中のmusicをフェードアウトする
		 */
		private Music music = null;
		/**
		 * Captured at construction; fadeOut assigns timerFadeOut before creating the task, so this
		 * is the Timer running it.
		 */
		private final Timer timer = timerFadeOut;

		public FadeOut(Music pMusic) {
			this.music = pMusic;
		}

		public void run() {
			try {
				try {
					// Below 0.001 the track is treated as silent: it is stopped and its Timer is
					// cancelled so the ticks end.
					if (music.getVolume() < 0.001) {
						music.stop();
						timer.cancel();
						timerFadeOut = null;

					} else {
						music.setVolume(music.getVolume() - 0.002f);
					}
				} catch (Exception e) {
					// On any error during a step, the fade is ended and the track is stopped.
					Log.w("err", e.toString());
					// エラーの場合、フェードを終了
					timer.cancel();
					timerFadeOut = null;
					music.stop();
				}
			} catch (Exception e){
				// Catches exceptions thrown by that cleanup too, so none escapes run; an uncaught
				// exception in a TimerTask ends the Timer thread.
				Log.w("err", e.toString());
			}
		}
	}
}
