/*
 * Declares the number-rising view contract; setDuration and each withNumber overload return
 * RiseNumberTextView, so configuration calls can be chained before start().
 */
package com.welvovel.hellohi.funtion.ui.view;

interface RiseNumberBase {
    RiseNumberTextView setDuration(long duration);

    void setOnEnd(RiseNumberTextView.EndListener callback);

    void start();

    /**
     * 升起数字
     */
    RiseNumberTextView withNumber(int v);

    /**
     * 升起数字
     */
    RiseNumberTextView withNumber(float v);

    /**
     * 升起数字
     */
    RiseNumberTextView withNumber(float v, boolean isFloat);
}
