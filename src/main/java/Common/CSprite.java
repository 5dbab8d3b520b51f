/*
 * Sprite that also carries an asset file name, empty by default; KeyListenScene.changeImage sets
 * it, and replaceImage reads it back to rebuild a sprite from the same image.
 */
package Common;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * AndengineのSpriteクラスを元に、ファイル名（fileName）を追加したクラス
 */
public class CSprite extends Sprite {

	private String fileName = "";

	public CSprite(int x, int y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
	}

	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName =fileName;
	}
}
