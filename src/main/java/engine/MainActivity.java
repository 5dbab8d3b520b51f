/*
 * Android activity for the AndEngine game. It sets up a fixed landscape camera with music turned
 * on and builds the starting room scene from the room number saved in EData. That room is kept in
 * baseRoom so that pause and resume can stop and restart its music. The scene callbacks
 * backToInitial, appendScene and refreshRunningScene are left empty here.
 */
package engine;

import Base.BaseView;

import Data.EData;

import android.view.KeyEvent;

import five.FiveRoom;

import four.FourRoom;

import dalvanor.escapegirl.R;

import one.OneRoom;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;

import six.SixRoom;

import three.ThreeRoom;

import two.TwoRoom;

import zero.ZeroRoom;

public class MainActivity extends MultiSceneActivity {

	private int CAMERA_WIDTH = 800;
	private int CAMERA_HEIGHT = 480;

	BaseView baseRoom;

	/**
	 * The camera and the resolution policy use the same 800x480 size, so the scene keeps that
	 * aspect ratio on any screen.
	 */
	public EngineOptions onCreateEngineOptions() {
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions eo = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Music is switched on in the audio options before the engine is built from them.
		eo.getAudioOptions().setNeedsMusic(true);
		return eo;
	}

	@Override
	protected Scene onCreateScene() {
		// 保存されている部屋番号に応じて開始する部屋を選ぶ
		EData d = EData.getInstance(getBaseContext());
		// Each room is built with this activity as its argument. A saved number outside 0 through
		// 6 matches no branch, and baseRoom is returned as it was.
		if (d.getEscapeRoomNumber() == 0) {
			baseRoom = new ZeroRoom(this);
		} else if (d.getEscapeRoomNumber() == 1) {
			baseRoom = new OneRoom(this);
		} else if (d.getEscapeRoomNumber() == 2) {
			baseRoom = new TwoRoom(this);
		}else if (d.getEscapeRoomNumber() == 3) {
			baseRoom = new ThreeRoom(this);
		}else if (d.getEscapeRoomNumber() == 4) {
			baseRoom = new FourRoom(this);
		}else if (d.getEscapeRoomNumber() == 5) {
			baseRoom = new FiveRoom(this);
		}else if (d.getEscapeRoomNumber() == 6) {
			baseRoom = new SixRoom(this);
		}
		return baseRoom;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back presses return false without reaching super.onKeyDown, so the superclass back
		// handling never starts from here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Left empty, like appendScene and refreshRunningScene, so these calls do nothing in this
	 * activity.
	 */
	@Override
	public void backToInitial() {

	}
	@Override
	public void appendScene(KeyListenScene scene) {

	}
	@Override
	protected int getLayoutID() {
		return R.layout.activity_main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.renderview;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Any exception here is printed instead of ending the pause, including one raised because
		// baseRoom is still null before a room exists.
		try {
			baseRoom.pauseMusic();
			baseRoom.clearFont();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onResume() {
		super.onResume();
		// A garbage collection is requested before the room's music restarts.
		System.gc();
		try {
			baseRoom.restartMusic();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void refreshRunningScene(KeyListenScene scene) {

	}
}
