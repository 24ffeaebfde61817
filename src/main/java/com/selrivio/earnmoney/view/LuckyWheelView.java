/*
 * Wraps a PielView that fills this frame and passes setData, setRound and rotateTo straight
 * through to it. It registers itself as the wheel's rotate listener. When a spin ends, onSpinEnd
 * forwards the landed position to the single LuckyRoundItemSelectedListener, if one is set.
 */
package com.selrivio.earnmoney.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.earn.dailymoney.R;
import com.selrivio.earnmoney.model.RewardRecord;

import java.util.List;

/**
 * The spin-to-win wheel: a PielView with a coin at its centre, which reports the index it was
 * turned to once the spin ends.
 */
public class LuckyWheelView extends FrameLayout implements PielView.RotateListener {

    public interface LuckyRoundItemSelectedListener {
        void onLuckyRoundItemSelected(int index);
    }

    private final PielView pielView;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pielView = new PielView(context, attrs);
        pielView.setPieCenterImage(ContextCompat.getDrawable(context, R.drawable.ic_coin));
        pielView.setPieTextColor(0xFF4E342E);
        // Without this registration the end of a spin never reaches onSpinEnd, and no listener
        // learns the result.
        pielView.setPieRotateListener(this);
        addView(pielView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<RewardRecord> items) {
        pielView.setData(items);
    }

    public void setRound(int rounds) {
        pielView.setRound(rounds);
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The caller picks the target index before the animation starts, so the prize is decided up
     * front. The listener later gets the position that PielView reports.
     */
    public void rotateTo(int index) {
        pielView.startSpin(index);
    }

    @Override
    public void onSpinEnd(int pos) {
        // With no listener set, the result is dropped.
        if (listener != null) listener.onLuckyRoundItemSelected(pos);
    }
}
