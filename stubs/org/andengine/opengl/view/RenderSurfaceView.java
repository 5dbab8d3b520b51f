/* Stand-in for AndEngine GLES2's org.andengine.opengl.view.RenderSurfaceView: no rendering; only what this game calls. */
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain View where AndEngine has its GL surface. */
public class RenderSurfaceView extends View {
	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}
