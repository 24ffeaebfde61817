package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Stand-in for the ScratchView library, which no registry serves: a grey cover over the text that
 * the finger wipes away cell by cell. Listener names are the ones the app calls.
 */
public class ScratchTextView extends TextView {
    private static final int COLUMNS = 12, ROWS = 6;
    private static final float REVEAL_AT = 0.5f;

    /** Told of every scratch with the share revealed, and once when the text is revealed. */
    public interface IRevealListener {
        void onRevealed(ScratchTextView view);

        void onRevealPercentChangedListener(ScratchTextView view, float revealPercent);
    }

    private final boolean[][] scratched = new boolean[COLUMNS][ROWS];
    private final Paint cover = new Paint();
    private IRevealListener listener;
    private boolean revealed;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getWidth() == 0 || getHeight() == 0) return true;
        float cellWidth = getWidth() / (float) COLUMNS, cellHeight = getHeight() / (float) ROWS;
        // The finger clears its own cell and the ones around it.
        int column = (int) (event.getX() / cellWidth), row = (int) (event.getY() / cellHeight);
        for (int c = column - 1; c <= column + 1; c++)
            for (int r = row - 1; r <= row + 1; r++)
                if (c >= 0 && c < COLUMNS && r >= 0 && r < ROWS) scratched[c][r] = true;
        float percent = revealedShare();
        if (percent >= REVEAL_AT) revealed = true;
        invalidate();
        if (listener != null) {
            listener.onRevealPercentChangedListener(this, percent);
            if (revealed) listener.onRevealed(this);
        }
        return true;
    }

    private float revealedShare() {
        int count = 0;
        for (boolean[] column : scratched)
            for (boolean cell : column)
                if (cell) count++;
        return count / (float) (COLUMNS * ROWS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) return;
        float cellWidth = getWidth() / (float) COLUMNS, cellHeight = getHeight() / (float) ROWS;
        for (int c = 0; c < COLUMNS; c++)
            for (int r = 0; r < ROWS; r++)
                if (!scratched[c][r])
                    canvas.drawRect(c * cellWidth, r * cellHeight, (c + 1) * cellWidth, (r + 1) * cellHeight, cover);
    }
}
