/*
 * Draws a square saturation/brightness picker for the current hue. The colour runs left to right
 * from white to the pure hue and is multiplied by a top-to-bottom white-to-black gradient. setHue
 * stores the hue and invalidates the view, so the next onDraw rebuilds the hue gradient.
 */
package com.evlavan.ipholderlite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class AmbilWarnaKotak extends View {

	Paint paint;
	Shader hueShader;
	Shader brightnessShader;
	/**
	 * maxHue is used only as the square's side in resource units; the constructor scales it by
	 * density to pixels.
	 */
	float hue, maxHue = 240;
	float size;
	float density;
	float[] hsv = new float[3];

	public AmbilWarnaKotak(Context context) {
		this(context, null);
	}

	public AmbilWarnaKotak(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AmbilWarnaKotak(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		density = context.getResources().getDimension(R.dimen.ambilwarna_satudp);
		size = maxHue*density;
	}

	final void setHue(float hue) {
		this.hue = hue;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Paint and the vertical brightness gradient do not depend on hue, so they are built once,
		// on the first draw.
		if (paint == null) {
			paint = new Paint();
			brightnessShader = new LinearGradient(0f, 0f, 0f, size, 0xffffffff, 0xff000000, Shader.TileMode.CLAMP);
		}

		hsv[0] = hue;
		hsv[1] = 1f;
		hsv[2] = 1f;
		int hueColor = Color.HSVToColor(hsv);
		// This is rebuilt on every draw because hue changes; saturation and value are fixed at 1
		// to get the fully saturated colour.
		hueShader = new LinearGradient(0f, 0f, size, 0f, 0xffffffff, hueColor, Shader.TileMode.CLAMP);

		// MULTIPLY gives white at the top left, the pure hue at the top right and black along the
		// whole bottom edge.
		ComposeShader shader = new ComposeShader(brightnessShader, hueShader,PorterDuff.Mode.MULTIPLY);
		paint.setShader(shader);
		canvas.drawRect(0f, 0f, size, size, paint);
	}

}
