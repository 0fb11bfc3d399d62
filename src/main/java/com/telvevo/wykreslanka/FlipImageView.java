/*
 * Turns the view edge-on in HALF_FLIP_DURATION ms, swaps in the new picture while it is invisible,
 * jumps to -90 degrees and turns back to 0, so the new picture appears to come round from the
 * other side.
 */
package com.telvevo.wykreslanka;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that turns over to show a new picture: it rotates edge-on, takes the new picture
 * and rotates back.
 */
public class FlipImageView extends ImageView {
	private static final int HALF_FLIP_DURATION = 150;

	public FlipImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void Flip(final Drawable next) {
		animate().rotationY(90).setDuration(HALF_FLIP_DURATION).withEndAction(new Runnable() {
			@Override
			public void run() {
				setImageDrawable(next);
				setRotationY(-90);
				animate().rotationY(0).setDuration(HALF_FLIP_DURATION);
			}
		});
	}
}
