// Stand-in for SmartRefreshLayout 1.x (not served here): the classic refresh header, an arrow or a
// spinning progress mark beside the state text and the last update time.
package com.scwang.smartrefresh.layout.header;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Unlike the library's ClassicsHeader, which is a RefreshHeader the layout drives through its own
 * state calls, this view changes only when onPulling, onRefreshing and onFinish are called on it
 * directly.
 */
public class ClassicsHeader extends LinearLayout {

    /**
     * Id of the progress image view (callers look it up with findViewById(3)).
     */
    public static final int ID_PROGRESS = 3;

    private final TextView mTitleText;
    private final TextView mLastUpdateText;
    private final ImageView mArrowView;
    private final ImageView mProgressView;
    private final ObjectAnimator mProgressAnimator;

    private DateFormat mTimeFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);
    private Date mLastUpdateTime;
    private boolean mReleaseToRefresh;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        setPadding(0, 16 * dp, 0, 16 * dp);

        int mark = 20 * dp;
        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(new MarkDrawable(false, 2 * dp));
        addView(mArrowView, new LayoutParams(mark, mark));

        mProgressView = new ImageView(context);
        mProgressView.setId(ID_PROGRESS);
        mProgressView.setImageDrawable(new MarkDrawable(true, 2 * dp));
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(mark, mark));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(16);
        mTitleText.setTextColor(0xFF666666);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextSize(12);
        mLastUpdateText.setTextColor(0xFF7C7C7C);
        mLastUpdateText.setVisibility(GONE);
        texts.addView(mTitleText);
        texts.addView(mLastUpdateText);
        LayoutParams textsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textsParams.leftMargin = 12 * dp;
        addView(texts, textsParams);

        mProgressAnimator = ObjectAnimator.ofFloat(mProgressView, View.ROTATION, 0f, 360f);
        mProgressAnimator.setDuration(1000);
        mProgressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mProgressAnimator.setInterpolator(new LinearInterpolator());

        onPulling(0f);
    }

    /**
     * Shows the time of the last refresh under the state text, formatted by the time format.
     */
    public void setLastUpdateTime(Date time) {
        // The library's setLastUpdateTime and setTimeFormat return the header for chaining; these
        // return nothing.
        mLastUpdateTime = time;
        updateTimeText();
    }

    /**
     * Sets how the last update time is written.
     */
    public void setTimeFormat(DateFormat format) {
        mTimeFormat = format;
        updateTimeText();
    }

    private void updateTimeText() {
        if (mLastUpdateTime == null) {
            return;
        }
        mLastUpdateText.setText(mTimeFormat.format(mLastUpdateTime));
        mLastUpdateText.setVisibility(VISIBLE);
    }

    /**
     * The header is being pulled: percent is the pulled distance over the header height.
     */
    public void onPulling(float percent) {
        mProgressAnimator.cancel();
        mProgressView.setVisibility(GONE);
        mArrowView.setVisibility(VISIBLE);
        boolean release = percent >= 1f;
        if (release != mReleaseToRefresh || mTitleText.getText().length() == 0) {
            mReleaseToRefresh = release;
            mTitleText.setText(release ? "释放立即刷新" : "下拉可以刷新");
            mArrowView.animate().rotation(release ? 180f : 0f).setDuration(150).start();
        }
    }

    public void onRefreshing() {
        mTitleText.setText("正在刷新...");
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
        mProgressAnimator.start();
    }

    /**
     * The refresh is over: the time of now becomes the last update time.
     */
    public void onFinish() {
        // The library's onFinish takes a success flag and, when it is false, shows a failure text
        // without a new update time; this one always shows the finished text and stamps the
        // current time.
        mProgressAnimator.cancel();
        mProgressView.setVisibility(GONE);
        mTitleText.setText("刷新完成");
        setLastUpdateTime(new Date());
    }

    /**
     * Draws either a down arrow or a three-quarter ring (the progress mark).
     */
    private static class MarkDrawable extends Drawable {
        private final boolean mRing;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MarkDrawable(boolean ring, int stroke) {
            mRing = ring;
            mPaint.setColor(0xFF666666);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            RectF b = new RectF(getBounds());
            float inset = mPaint.getStrokeWidth();
            b.inset(inset, inset);
            if (mRing) {
                canvas.drawArc(b, 0, 270, false, mPaint);
            } else {
                Path path = new Path();
                path.moveTo(b.centerX(), b.top);
                path.lineTo(b.centerX(), b.bottom);
                path.moveTo(b.left + b.width() / 4, b.bottom - b.height() / 4);
                path.lineTo(b.centerX(), b.bottom);
                path.lineTo(b.right - b.width() / 4, b.bottom - b.height() / 4);
                canvas.drawPath(path, mPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
