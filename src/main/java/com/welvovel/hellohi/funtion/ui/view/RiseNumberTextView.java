/*
 * Counts the shown text up from 0 to a target over a set time. Callers set the target with a
 * withNumber method, and can set a duration and an end listener, before calling start. Each start
 * builds a new ValueAnimator from the values set at that moment. The int form shows truncated
 * whole numbers, and the float form shows two decimals.
 */
package com.welvovel.hellohi.funtion.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import java.util.Locale;

/**
 * 数字从 0 升起到目标值的 TextView
 */
public class RiseNumberTextView extends AppCompatTextView implements RiseNumberBase {
    public interface EndListener {
        void onEndFinish();
    }

    /**
     * In milliseconds, as ValueAnimator takes it.
     */
    private long duration = 1500;
    private float number;
    private boolean isFloat;
    private EndListener endListener;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        endListener = callback;
    }

    @Override
    public RiseNumberTextView withNumber(int v) {
        // The int is widened to float and shown without decimals.
        return withNumber(v, false);
    }

    @Override
    public RiseNumberTextView withNumber(float v) {
        return withNumber(v, true);
    }

    @Override
    public RiseNumberTextView withNumber(float v, boolean isFloat) {
        number = v;
        this.isFloat = isFloat;
        return this;
    }

    @Override
    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, number);
        animator.setDuration(duration);
        // Each frame shows the current animated value; in the int form a frame value of 41.7 shows
        // as 41, because the cast truncates.
        animator.addUpdateListener(a -> show((float) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // The exact target is written once more at the end, so the text settles on it; the
                // end listener runs only after that.
                show(number);
                if (endListener != null) endListener.onEndFinish();
            }
        });
        animator.start();
    }

    private void show(float value) {
        // Locale.US keeps the decimal point a dot whatever the device locale, so 1234.5 shows as
        // 1234.50.
        setText(isFloat ? String.format(Locale.US, "%.2f", value) : String.valueOf((int) value));
    }
}
