// Stands in for the outside cardioface library's ArcView (not served by any registry): a progress arc from one angle
// to another (degrees, -90 = 12 o'clock), with only the members the app calls.
package com.chongchong.cardioface.camera.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcView extends View {
    private int mFrom = -90, mTo = -90;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(8);
        mPaint.setColor(0xff3399cc);
    }

    public void setDegreeFrom(int degree) {
        mFrom = degree;
    }

    public void setDegreeTo(int degree) {
        mTo = degree;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(new RectF(8, 8, getWidth() - 8, getHeight() - 8), mFrom, mTo - mFrom, false, mPaint);
    }
}
