/*
 * Stores a count, redraws when it changes, and paints the badge after TextView's own drawing. The
 * static drawBadge holds all the geometry so that both badge views draw alike.
 */
package com.zalsatro.b2b.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with a red count badge at the top right of its centred icon. A count of 0 or less
 * hides the badge; counts above 99 show as "99+".
 */
public class MsgTextView extends TextView {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int redCount;

    public MsgTextView(Context context) {
        this(context, null);
    }

    public MsgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRedText(int count) {
        redCount = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBadge(this, canvas, badgePaint, redCount);
    }

    /**
     * Draws the badge right of the view's horizontal centre, near the top. Shared with
     * MsgRadioButton.
     */
    static void drawBadge(TextView view, Canvas canvas, Paint paint, int count) {
        if (count <= 0) {
            return;
        }
        // Every size scales with density: at density 2 the badge is 16px tall from centre to edge
        // and the text is 20px.
        float density = view.getResources().getDisplayMetrics().density;
        String text = count > 99 ? "99+" : String.valueOf(count);
        float radius = 8 * density;
        paint.setTextSize(10 * density);
        // The pill is at least a circle's diameter wide, and wider when the text plus 4dp on each
        // side needs it. For example, at density 1 a "99+" measuring 18px gives max(16, 26) = 26.
        float width = Math.max(2 * radius, paint.measureText(text) + 8 * density);
        // The centre is 12dp right of the view's middle, whatever the icon's real size.
        float cx = view.getWidth() / 2f + 12 * density;
        // The badge's top edge sits on the top padding.
        float cy = view.getPaddingTop() + radius;
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        // A corner radius of half the height gives round ends.
        canvas.drawRoundRect(new android.graphics.RectF(cx - width / 2, cy - radius, cx + width / 2, cy + radius),
                radius, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moves the baseline so the text's vertical middle lands on cy. Ascent is negative, so
        // subtracting (ascent+descent)/2 shifts it down.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, paint);
    }
}
