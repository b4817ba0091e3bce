/*
 * A TextView whose three constructors each load a bold font file from the app's assets and set it
 * as the typeface, so the view shows that font whether it is created in code or inflated from
 * layout XML. Each instance creates its own Typeface, and onDraw only delegates to TextView.
 */
package in.zalralio.sw.navasakam.volunteer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextAppTitle extends TextView {

	public CustomTextAppTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),
				"fonts/Sansation-Bold.ttf");
		this.setTypeface(myTypeface);

	}

	public CustomTextAppTitle(Context context) {
		super(context);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),
				"fonts/Sansation-Bold.ttf");
		this.setTypeface(myTypeface);
	}

	public CustomTextAppTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),
				"fonts/Sansation-Bold.ttf");
		this.setTypeface(myTypeface);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

}
