/*
 * Draws a circular progress gauge: a background arc, a gradient progress arc drawn over it, and up
 * to three centered lines of text (hint, formatted value, unit). Styled attributes set the initial
 * state. Assigning value starts a ValueAnimator whose updates move mPercent and mValue together
 * and redraw the view. onSizeChanged derives the radius, arc rectangle, text baselines and
 * gradient center from the view size, and onDraw relies on those results. Only the animator writes
 * mPercent, and each new animation starts from the percent currently shown.
 */
package com.welvovel.hellohi.funtion.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.welvovel.hellohi.R
import kotlin.math.abs

/**
 * 圆形进度条
 */
class CircleProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    companion object {
        private const val TAG = "CircleProgressBar"
        private const val DEFAULT_SIZE = 150f
        private const val DEFAULT_ARC_WIDTH = 15f
        private const val DEFAULT_MAX_VALUE = 100f
        private const val DEFAULT_VALUE = 50f
        private const val DEFAULT_START_ANGLE = 270f
        private const val DEFAULT_SWEEP_ANGLE = 360f
        private const val DEFAULT_UNIT_SIZE = 30f
        private const val DEFAULT_HINT_SIZE = 15f
        private const val DEFAULT_VALUE_SIZE = 15f
        private const val ANTI_ALIAS = true
        private const val DEFAULT_ANIM_TIME = 1000
    }

    /**默认尺寸*/
    private var mDefaultSize = SizeUtils.dp2px(DEFAULT_SIZE)

    /**当前进度*/
    private var mValue = DEFAULT_VALUE

    /**
     * 滑动到指定值
     */
    var value: Float
        get() = mValue
        set(inputValue) {

            // Only the upper end is clamped. With maxValue 100, an input of 150 becomes 100 and
            // gives percent 1.0. mValue is not written here: the animator updates it frame by
            // frame.
            var value: Float = inputValue
            /**当前百分比*/
            var percent: Float = 0f
            if (value > maxValue) {
                value = maxValue
            }

            percent = value / maxValue
            // Starts from mPercent, the value on screen, so a new value set mid-animation
            // continues from where the arc is instead of jumping.
            startAnimator(mPercent, percent, animTime)
        }

    /**最大值*/
    var maxValue = DEFAULT_MAX_VALUE

    /**百分比*/
    private var mPercent: Float = 0f

    /**精度*/
    private var mPrecision: Int = 0

    /**
     * 设置精度
     */
    var precision: Int
        get() = mPrecision
        set(precision) {
            mPrecision = precision
            // Builds the String.format pattern. For example, precision 2 gives "%.2f", so 33.333
            // is drawn as "33.33".
            mPrecisionFormat = "%.${mPrecision}f"
        }

    /**精度规则*/
    private var mPrecisionFormat: String? = null

    /**中间文字*/
    var hint: CharSequence? = null

    /**中间文字画笔*/
    private val mHintPaint: TextPaint = TextPaint()

    /**中间文字颜色*/
    private var mHintColor: Int = 0

    /**中间文字大小*/
    private var mHintSize: Float = 0f

    /**中间文字偏移量*/
    private var mHintOffset: Float = 0f

    /**中间数值文字画笔*/
    private val mValuePaint: TextPaint = TextPaint()
    /**中间数值文字大小 */
    private var mValueSize: Float = 0f

    /**中间数值文字颜色*/
    private var mValueColor: Int = 0

    /**中间数值文字偏移量*/
    private var mValueOffset: Float = 0f

    /**底部描述文字*/
    var unit: CharSequence? = null

    /**底部描述文字画笔*/
    private val mUnitPaint: TextPaint = TextPaint()
    /**底部描述文字偏移量 */
    private var mUnitOffset: Float = 0f

    /**底部描述文字大小*/
    private var mUnitSize: Float = 0f

    /**底部描述文字颜色*/
    private var mUnitColor: Int = 0

    /**当前进度描述文字的圆心偏移量*/
    private var mTextOffsetPercentInRadius: Float = 0f

    /**进度画弧笔*/
    private var mArcPaint: Paint = Paint()
    /**进度画布区域 */
    private var mRectF: RectF = RectF()
    /**画弧线宽*/
    private var mArcWidth: Float = 0f

    /**起始角度*/
    private var mStartAngle: Float = 270f

    /**扫过区域*/
    private var mSweepAngle: Float = 0f

    /**进度渐变色数组*/
    private var mGradientColors = intArrayOf(Color.GREEN, Color.YELLOW, Color.RED)

    /**进度渐变色*/
    var gradientColors: IntArray
        get() = mGradientColors
        set(gradientColors) {
            mGradientColors = gradientColors
            // Rebuilds the shader right away, so a new color array shows on the next draw without
            // a size change.
            updateArcPaint()
        }

    /**进度渐变*/
    private var mSweepGradient: SweepGradient? = null

    /**进度动画*/
    private var mAnimator: ValueAnimator = ValueAnimator()

    /**背景弧画笔*/
    private var mBgArcPaint: Paint = Paint()

    /**背景弧颜色*/
    private var mBgArcColor: Int = 0

    /**背景弧线宽*/
    private var mBgArcWidth: Float = 0f

    /**圆心坐标*/
    private var mCenterPoint: Point = Point()

    /**半径**/
    private var mRadius: Float = 0f

    /**模糊不清*/
    var vague: Boolean = false

    /**使用抗锯齿功能**/
    var isAntiAlias: Boolean = false
        /**
         * Writable only inside the class. initPaint copies it into every paint, so it takes effect
         * only from the XML attribute.
         */
        private set

    /**动画时间*/
    var animTime: Long = 0


    init {
        // Order matters. The attributes fill the sizes and colors that initPaint reads, and
        // animTime and maxValue must be set before the value assignment below.
        initAttrs(attrs)
        initPaint()
        // Runs the value setter on the XML value, which animates the arc from 0 to mValue /
        // maxValue over animTime.
        value = mValue
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // end() jumps the animation to its final value, firing the update listener one last time,
        // so mPercent and mValue hold the target.
        mAnimator.end()
    }

    private fun initAttrs(attrs: AttributeSet) {
        // Dimension fallbacks such as DEFAULT_HINT_SIZE are passed straight to getDimension, so
        // they count as pixels, not dp.
        val ta: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        /**使用抗锯齿功能*/
        this.isAntiAlias = ta.getBoolean(R.styleable.CircleProgressBar_antiAlias, ANTI_ALIAS)
        /**中间头部文字*/
        this.hint = ta.getString(R.styleable.CircleProgressBar_hint)
        /**中间头部颜色*/
        this.mHintColor = ta.getColor(R.styleable.CircleProgressBar_hintColor, Color.BLACK)
        /**中间头部尺寸*/
        this.mHintSize = ta.getDimension(R.styleable.CircleProgressBar_hintSize, DEFAULT_HINT_SIZE)

        /**初始值*/
        this.mValue = ta.getFloat(R.styleable.CircleProgressBar_value, DEFAULT_VALUE)
        /**最大值*/
        this.maxValue =
            ta.getFloat(R.styleable.CircleProgressBar_maxValue, DEFAULT_MAX_VALUE)
        /**精度*/
        this.mPrecision = ta.getInt(R.styleable.CircleProgressBar_precision, 0)
        // Set here as well as in the precision setter, so mPrecisionFormat is non-null before the
        // first draw.
        mPrecisionFormat = "%.${mPrecision}f"
        /**中间数值颜色*/
        this.mValueColor = ta.getColor(R.styleable.CircleProgressBar_valueColor, Color.BLACK)
        /**中间数值尺寸*/
        this.mValueSize = ta.getDimension(R.styleable.CircleProgressBar_valueSize, DEFAULT_VALUE_SIZE)

        /**下面文字*/
        this.unit = ta.getString(R.styleable.CircleProgressBar_unit)
        /**下面文字颜色*/
        this.mUnitColor = ta.getColor(R.styleable.CircleProgressBar_unitColor, Color.BLACK)
        /**下面文字尺寸*/
        this.mUnitSize = ta.getDimension(R.styleable.CircleProgressBar_unitSize, DEFAULT_UNIT_SIZE)

        /**画弧线宽*/
        this.mArcWidth = ta.getDimension(R.styleable.CircleProgressBar_arcWidth, DEFAULT_ARC_WIDTH)
        /**起始角度*/
        this.mStartAngle = ta.getFloat(R.styleable.CircleProgressBar_startAngle, DEFAULT_START_ANGLE)
        /**画弧角度*/
        this.mSweepAngle = ta.getFloat(R.styleable.CircleProgressBar_sweepAngle, DEFAULT_SWEEP_ANGLE)
        /**背景弧颜色*/
        this.mBgArcColor = ta.getColor(R.styleable.CircleProgressBar_bgArcColor, Color.WHITE)
        /**背景弧线宽*/
        this.mBgArcWidth = ta.getDimension(R.styleable.CircleProgressBar_bgArcWidth, DEFAULT_ARC_WIDTH)
        /**圆心偏移量*/
        this.mTextOffsetPercentInRadius =
            ta.getFloat(R.styleable.CircleProgressBar_textOffsetPercentInRadius, 0.33f)

        /**动画时间*/
        this.animTime = ta.getInt(R.styleable.CircleProgressBar_animTime, DEFAULT_ANIM_TIME).toLong()

        /**渐变色*/
        val gradientArrayResId = ta.getResourceId(R.styleable.CircleProgressBar_arcColors, 0)
        // arcColors may name an int array or a single color. Either way SweepGradient gets at
        // least two colors, the minimum it accepts.
        if (gradientArrayResId != 0) {
            try {
                val gradientIntArray =  resources.getIntArray(gradientArrayResId)
                if (gradientIntArray.isEmpty()) {
                    // An empty array makes the id be read as one color, used twice.
                    val color = ContextCompat.getColor(context, gradientArrayResId)
                    mGradientColors = intArrayOf(color, color)
                } else if (gradientIntArray.size == 1) {
                    // One color is duplicated, which draws a solid arc.
                    mGradientColors = intArrayOf(gradientIntArray[0], gradientIntArray[0])
                } else {
                    mGradientColors = gradientIntArray
                }
            } catch (e: Resources.NotFoundException) {
                // getIntArray fails on a non-array resource, so the id is read as a single color
                // instead.
                val color = ContextCompat.getColor(context, gradientArrayResId)
                mGradientColors = intArrayOf(color, color)
            }

        }
        ta.recycle()
    }

    private fun initPaint() {
        /**中间文字*/
        mHintPaint.isAntiAlias = isAntiAlias
        mHintPaint.textSize = mHintSize
        mHintPaint.color = mHintColor
        mHintPaint.textAlign = Paint.Align.CENTER

        /**中间数值*/
        mValuePaint.isAntiAlias = isAntiAlias
        mValuePaint.textSize = mValueSize
        mValuePaint.color = mValueColor
        mValuePaint.typeface = Typeface.DEFAULT_BOLD
        mValuePaint.textAlign = Paint.Align.CENTER

        /**下面文字*/
        mUnitPaint.isAntiAlias = isAntiAlias
        mUnitPaint.textSize = mUnitSize
        mUnitPaint.color = mUnitColor
        mUnitPaint.textAlign = Paint.Align.CENTER

        /**进度画弧笔*/
        mArcPaint.isAntiAlias = isAntiAlias
        mArcPaint.style = Paint.Style.STROKE
        mArcPaint.strokeWidth = mArcWidth
        mArcPaint.strokeCap = Paint.Cap.ROUND

        /**底部背景弧笔*/
        mBgArcPaint.isAntiAlias = isAntiAlias
        mBgArcPaint.color = mBgArcColor
        mBgArcPaint.style = Paint.Style.STROKE
        mBgArcPaint.strokeWidth = mBgArcWidth
        mBgArcPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // With both size arguments set to mDefaultSize: EXACTLY uses the given size, AT_MOST uses
        // the smaller of the limit and mDefaultSize, and UNSPECIFIED uses mDefaultSize.
        val widthSize: Int = RecyclerView.LayoutManager.chooseSize(widthMeasureSpec, mDefaultSize, mDefaultSize)

        val heightSize: Int = RecyclerView.LayoutManager.chooseSize(heightMeasureSpec, mDefaultSize, mDefaultSize)

        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        Log.d(TAG, "onSizeChanged: w = $w; h = $h; oldw = $oldw; oldh = $oldh")

        // Room is reserved for the wider of the two strokes on each side so neither arc is
        // clipped. The width is truncated to an int before doubling.
        val maxArcWidth: Float = this.mArcWidth.coerceAtLeast(this.mBgArcWidth)
        val minWidth: Int = w - paddingLeft - paddingRight - 2 * maxArcWidth.toInt()
        val minHeight: Int = h - paddingTop - paddingBottom - 2 * maxArcWidth.toInt()

        // Half of the smaller inner side. Example: w = h = 300, no padding, 15 px stroke gives 300
        // - 30 = 270, so radius 135.
        this.mRadius = ((if (minWidth < minHeight) minWidth else minHeight) / 2).toFloat()

        mCenterPoint.x = (w / 2)
        mCenterPoint.y = (h / 2)

        // The rectangle is the circle grown by half the stroke. In the example, left = 150 - 135 -
        // 7.5 = 7.5, so the 15 px stroke's outer edge reaches x = 0.
        this.mRectF.left = mCenterPoint.x - this.mRadius - maxArcWidth / 2
        this.mRectF.top = mCenterPoint.y - this.mRadius - maxArcWidth / 2
        this.mRectF.right = mCenterPoint.x + this.mRadius + maxArcWidth / 2
        this.mRectF.bottom = mCenterPoint.y + this.mRadius + maxArcWidth / 2

        /** drawText中(0, 0)是左下角*/
        mValueOffset = mCenterPoint.y + getBaselineOffsetFromY(mValuePaint)
        // Hint and unit sit a fraction of the radius above and below the center. With radius 135
        // and 0.33, that is 44.55 px each way.
        mHintOffset = mCenterPoint.y - mRadius * mTextOffsetPercentInRadius + getBaselineOffsetFromY(mHintPaint)
        mUnitOffset = mCenterPoint.y + mRadius * mTextOffsetPercentInRadius + getBaselineOffsetFromY(mUnitPaint)

        // The gradient is centered on mCenterPoint, so it must be rebuilt whenever the center
        // moves.
        updateArcPaint()

        Log.d(
            TAG, "onSizeChanged: 控件大小 = ($w, $h)圆心坐标 = $mCenterPoint;圆半径 = $mRadius;圆的外接矩形 = $mRectF"
        )
    }

    /**获取中心对齐时基线距离y轴偏移*/
    private fun getBaselineOffsetFromY(paint: Paint?): Float {
        if (paint is Paint) {
            val fontMetrics = paint.fontMetrics
            // y轴文本绘制时,原点在左下角
            return (abs(fontMetrics.ascent) - fontMetrics.descent) / 2
        }
        return 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Text is drawn first, so where an arc overlaps the text, the arc covers it.
        drawText(canvas)
        drawArc(canvas)
    }

    private fun drawText(canvas: Canvas) {
        /**中间数值*/
        if (vague) {
            // When vague is set, the number is replaced by a fixed placeholder, and the precision
            // and value are ignored.
            canvas.drawText("???", mCenterPoint.x.toFloat(), mValueOffset, mValuePaint)
        } else {
            // The !! relies on initAttrs having set the format during construction.
            val valueStr = String.format(mPrecisionFormat!!, mValue)
            canvas.drawText(valueStr, mCenterPoint.x.toFloat(), mValueOffset, mValuePaint)
        }
        /**头部文字*/
        if (null != hint) {
            canvas.drawText(hint.toString(), mCenterPoint.x.toFloat(), this.mHintOffset, mHintPaint)
        }
        /**下面文字*/
        if (null != unit) {
            canvas.drawText(unit.toString(), mCenterPoint.x.toFloat(), mUnitOffset, mUnitPaint)
        }
    }

    private fun drawArc(canvas: Canvas) {
        // save and restore keep the rotation from affecting anything drawn after the arcs.
        canvas.save()
        //当前扫描区域
        val currentAngle = mSweepAngle * mPercent
        //起始旋转角度,即进度条开始位置
        canvas.rotate(mStartAngle, mCenterPoint.x.toFloat(), mCenterPoint.y.toFloat())
        //绘制底部背景弧
        canvas.drawArc(mRectF, currentAngle, mSweepAngle - currentAngle + 2, false, mBgArcPaint)
        //绘制当前进度弧
        canvas.drawArc(mRectF, 2f, currentAngle, false, mArcPaint)
        // The rotation also turns the sweep gradient, so its first color lines up with the start
        // angle.
        canvas.restore()
    }

    /**
     *  以圆心生成扫描渐变并设置给进度画弧笔
     */
    private fun updateArcPaint() {
        mSweepGradient = SweepGradient(
            mCenterPoint.x.toFloat(),
            mCenterPoint.y.toFloat(),
            mGradientColors,
            null
        )
        mArcPaint.shader = mSweepGradient
    }

    /**
     *
     * @param start 开始值-百分比
     * @param end 结束值-百分比
     * @param animTime 时间
     */
    private fun startAnimator(start: Float, end: Float, animTime: Long) {
        // Cancelling first stops the old listener from writing mPercent while the new animation
        // runs.
        mAnimator.cancel()
        mAnimator = ValueAnimator.ofFloat(start, end)
        mAnimator.duration = animTime
        mAnimator.addUpdateListener { animation ->
            mPercent = animation.animatedValue as Float
            /**当前进度文字对应的值*/
            this@CircleProgressBar.mValue = mPercent * maxValue

            // Each frame redraws both the arc and the number. With maxValue 100, a percent of 0.42
            // shows as 42.
            invalidate()
        }
        mAnimator.start()
    }

    /**
     * 动画归零
     */
    fun reset() {
        // Always takes 1000 ms, whatever animTime is set to.
        startAnimator(mPercent, 0f, DEFAULT_ANIM_TIME.toLong())
    }
}
