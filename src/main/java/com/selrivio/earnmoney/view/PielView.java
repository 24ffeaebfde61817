/*
 * Draws a prize wheel with one equal pie slice per RewardRecord, each in its color with its label
 * along the rim and its icon inside, plus a center image. onMeasure makes the view square and sets
 * the size, padding and radius that onDraw and its helpers read, so drawing needs a measure pass
 * and setData, and startSpin needs data too. startSpin turns the whole view with a decelerating
 * animation to an angle computed from the target index, and reports that index to the
 * RotateListener at the end.
 */
package com.selrivio.earnmoney.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.selrivio.earnmoney.model.RewardRecord;

import java.util.List;

public class PielView extends View {
    public PielView(Context context) {
        super(context);
    }

    public PielView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public interface RotateListener {
        void onSpinEnd(int pos);
    }

    private Paint mArcPaint;
    private Paint mTopTextPaint;
    private List<RewardRecord> mItems;
    private RectF mRange = new RectF();
    /**
     * Diameter of the whole pie: the square side minus mPadding on both sides, set in onMeasure.
     */
    private int mSize;//饼片的大小
    private float mStartAngle = 0;//第一块开始的位置
    private int mRadius;//半径
    private RotateListener mRotateListener;
    private int mPadding;
    private Paint mCenterPaint;
    private Drawable mSelectedImg;
    /**
     * Used by startSpin as both the number of extra full turns and the seconds of spin time; set
     * by setRound.
     */
    private int mDuration = 4;
    private int mTargetIndex;//目标索引
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd, not when startSpin is called.
     */
    private boolean mIsRunning;
    /**
     * Color.WHITE means no background circle; any other color fills a circle of radius mRadius
     * behind the slices, padding included.
     */
    private int mBackgroundColor = Color.WHITE;
    private int mTextColor = Color.WHITE;

    public void setPieRotateListener(RotateListener listener) {
        this.mRotateListener = listener;
    }

    private void initPaint() {
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setDither(true);

        mTopTextPaint = new Paint();
        mTopTextPaint.setColor(mTextColor);
        mTopTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        // Paints and mRange are rebuilt on every draw, so setPieTextColor and the latest onMeasure
        // values take effect at the next draw.
        mRange = new RectF(mPadding, mPadding, mPadding + mSize, mPadding + mSize);
    }


    public void setData(List<RewardRecord> items) {
        mItems = items;
        invalidate();
    }

    public void setPieBackgroundColor(int color) {
        mBackgroundColor = color;
        invalidate();
    }

    public void setPieCenterImage(Drawable centerImage) {
        mSelectedImg = centerImage;
        invalidate();
    }

    public void setPieTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null list draws nothing at all; an empty one draws the background and center image but
        // no slices.
        if (mItems == null) return;
        float currentStartAngle = mStartAngle;
        drawBackgroundCircle(canvas, mBackgroundColor);
        initPaint();
        //绘制并初始化每个item的颜色和角度
        float itemAngle = 360f / mItems.size();
        for (int i = 0; i < mItems.size(); i++) {
            // A record's icon is a drawable resource id, and its label is drawn along the arc.
            mArcPaint.setColor(mItems.get(i).color);
            canvas.drawArc(mRange, currentStartAngle, itemAngle, true, mArcPaint);
            drawSliceText(canvas, currentStartAngle, itemAngle, mItems.get(i).label);
            drawSliceIcon(canvas, currentStartAngle, BitmapFactory.decodeResource(getResources(), mItems.get(i).icon));
            currentStartAngle += itemAngle;
        }
        drawCenterImage(canvas, mSelectedImg);
    }

    private void drawBackgroundCircle(Canvas canvas, int mBackgroundColor) {
        if (mBackgroundColor == Color.WHITE) {
            //Do Nothing
        } else {
            mCenterPaint = new Paint();
            mCenterPaint.setColor(mBackgroundColor);
            canvas.drawCircle(mRadius, mRadius, mRadius, mCenterPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the left padding is read, and it is used on every side. Example: a 600 by 700
        // measure with no padding gives width 600, mPadding 10, mSize 580 and mRadius 300, so the
        // pie spans 10 to 590 around center 300.
        int width = Math.min(getMeasuredWidth(), getMeasuredHeight());
        mPadding = getPaddingLeft() == 0 ? 10 : getPaddingLeft();
        mSize = width - mPadding * 2;
        mRadius = width / 2;
        setMeasuredDimension(width, width);
    }

    /**
     * Centers a square icon, with side mSize divided by the slice count, on the slice's middle
     * angle at mSize / 4 from the center. Example: mSize 580 and 8 slices give a 72-pixel icon 145
     * pixels out at 22.5 degrees for the first slice.
     */
    private void drawSliceIcon(Canvas canvas, float currentStartAngle, Bitmap bitmap) {
        int imgWidth = mSize / mItems.size();
        float angle = (float) ((currentStartAngle + (360f / mItems.size()) / 2) * Math.PI / 180);
        int x = (int) (mRadius + (mSize / 2 / 2) * Math.cos(angle));
        int y = (int) (mRadius + (mSize / 2 / 2) * Math.sin(angle));
        Rect rect = new Rect(x - imgWidth / 2, y - imgWidth / 2, x + imgWidth / 2,
                y + imgWidth / 2);
        canvas.drawBitmap(bitmap, null, rect, null);
    }

    private void drawCenterImage(Canvas canvas, Drawable drawable) {
        Bitmap bitmap = BitmapHelper.drawableToBitmap(drawable);

        bitmap = Bitmap.createScaledBitmap(bitmap, 90, 90, false);
        canvas.drawBitmap(bitmap, getMeasuredWidth() / 2 - bitmap.getWidth() / 2, getMeasuredHeight() / 2 - bitmap.getHeight() / 2, null);
    }

    /**
     * Centers the label along the slice's rim arc: hOffset is half the arc length, mSize·π / slice
     * count / 2, minus half the text width. Example: mSize 580, 8 slices and 40-pixel text give
     * 113.9 - 20, so 93; vOffset, a quarter of the pie's radius, is 72.
     */
    private void drawSliceText(Canvas canvas, float startAngle, float sweepAngle, String text) {
        //绘制圆弧上的文字
        Path path = new Path();
        path.addArc(mRange, startAngle, sweepAngle);
        float textWidth = mTopTextPaint.measureText(text);
        int hOffset = (int) ((mSize * Math.PI / mItems.size() / 2 - textWidth / 2));
        // 水平偏移
        int vOffset = mSize / 2 / 4; // 垂直偏移
        canvas.drawTextOnPath(text, path, hOffset, vOffset, mTopTextPaint);
    }


    /**
     * Index k gives k slice angles, except that 0 gives the same angle as 1.
     */
    private float getAngleOfIndexTarget() {
        int itemAngle = (mTargetIndex == 0) ? 1 : mTargetIndex;
        return (360f / mItems.size()) * itemAngle;
    }

    /**
     * Touches are not consumed, so the wheel turns only through startSpin.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void setRound(int mRound) {
        this.mDuration = mRound;
    }

    public void startSpin(int targetIndex) {
        if (mIsRunning) return;//正在旋转不处事.
        this.mTargetIndex = targetIndex;
        setRotation(0);
        // Rotation was reset to 0 just above, so this angle counts from the unrotated wheel.
        // Example: 8 slices, mDuration 4 and target 3 give 270 + 1440 - 135 + 22.5 = 1597.5
        // degrees over 4900 ms.
        float targetAngle = 270 + 360 * mDuration - getAngleOfIndexTarget() + (360f / mItems.size()) / 2;
        animate().setInterpolator(new DecelerateInterpolator())
                .setDuration(1000 * mDuration + 900L)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mIsRunning = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Cleared before the listener runs, so onSpinEnd may start the next spin.
                        mIsRunning = false;
                        if (mRotateListener != null) {
                            mRotateListener.onSpinEnd(mTargetIndex);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).rotation(targetAngle).start();
    }
}
