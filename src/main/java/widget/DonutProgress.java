/*
 * setProgress clamps the value and invalidates the view. onDraw then paints a full light-grey ring
 * with a red arc over it, both with a stroke one tenth of the shorter side.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as the progress goes from 0 to 100 (the splash skip
 * button's countdown).
 */
public class DonutProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int progress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, so -5 draws nothing and 130 draws a full ring.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        // The rectangle is inset by half the stroke so the thick line stays inside the view rather
        // than being cut at its edges.
        ring.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(Color.RED);
        // A start angle of -90 is twelve o'clock, and each percent is 3.6 degrees, so 25 sweeps 90
        // degrees to three o'clock.
        canvas.drawArc(ring, -90, progress * 3.6f, false, paint);
    }
}
