// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): wraps one content
// view; pulling down at its top shows the ClassicsHeader and refreshes, pulling up at its end shows
// a footer and loads more.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_PULL_UP = 3;
    private static final int STATE_LOADING = 4;
    /**
     * The content follows the finger at half its speed.
     */
    private static final float DRAG_RATE = 0.5f;

    private final ClassicsHeader mHeader;
    private final TextView mFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private int mState = STATE_NONE;
    /**
     * Offset of the content: above 0 the header shows, below 0 the footer.
     */
    private float mSpinner;
    private float mDownY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header is always a ClassicsHeader and the footer a plain TextView; the library lets
        // the app set its own header and footer views.
        mHeader = new ClassicsHeader(context);
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setTextSize(14);
        mFooter.setTextColor(0xFF666666);
        mFooter.setPadding(0, 16 * dp, 0, 16 * dp);
        mFooter.setText("上拉加载更多");
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moveSpinner(0);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != mHeader && child != mFooter && mContent == null) {
            mContent = child;
        }
    }

    public ClassicsHeader getRefreshHeader() {
        return mHeader;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Opens the header and refreshes at once, as if the user had pulled.
     */
    public void autoRefresh() {
        if (mState != STATE_NONE) {
            return;
        }
        startRefresh();
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    /**
     * Returns nothing here; the library returns the layout so calls can be chained.
     */
    @Override
    public void finishRefresh() {
        if (mState != STATE_REFRESHING) {
            return;
        }
        mHeader.onFinish();
        mState = STATE_NONE;
        animateSpinner(0);
    }

    @Override
    public void finishLoadMore() {
        if (mState != STATE_LOADING) {
            return;
        }
        mFooter.setText("上拉加载更多");
        mState = STATE_NONE;
        animateSpinner(0);
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mHeader.onRefreshing();
        animateSpinner(mHeader.getMeasuredHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        mFooter.setText("正在加载...");
        animateSpinner(-mFooter.getMeasuredHeight());
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void animateSpinner(float to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> moveSpinner((float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    private void moveSpinner(float spinner) {
        mSpinner = spinner;
        // header and footer only show while pulled out
        mHeader.setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
        mFooter.setVisibility(spinner < 0 ? VISIBLE : INVISIBLE);
        mHeader.setTranslationY(spinner);
        mFooter.setTranslationY(spinner);
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
    }

    private boolean canPullDown() {
        // A refresh listener is needed before the header can be pulled here; the library enables
        // refresh by default and lets the header be pulled without one.
        return mRefreshListener != null && (mContent == null || !mContent.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return mLoadMoreListener != null && mContent != null && !mContent.canScrollVertically(1);
    }

    /**
     * Starts a drag when the finger has moved past the touch slop in a direction the content
     * cannot scroll any further.
     */
    private boolean tryStartDrag(float y) {
        if (mState != STATE_NONE) {
            return mState == STATE_PULL_DOWN || mState == STATE_PULL_UP;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && canPullDown()) {
            mState = STATE_PULL_DOWN;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mState = STATE_PULL_UP;
        } else {
            return false;
        }
        mDownY = y;
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return tryStartDrag(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!tryStartDrag(ev.getY())) {
                    return true;
                }
                float offset = (ev.getY() - mDownY) * DRAG_RATE;
                if (mState == STATE_PULL_DOWN) {
                    moveSpinner(Math.max(0, offset));
                    int headerHeight = Math.max(1, mHeader.getMeasuredHeight());
                    mHeader.onPulling(mSpinner / headerHeight);
                } else {
                    moveSpinner(Math.min(0, offset));
                    mFooter.setText(-mSpinner >= mFooter.getMeasuredHeight() ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == STATE_PULL_DOWN) {
                    if (mSpinner >= mHeader.getMeasuredHeight()) {
                        startRefresh();
                    } else {
                        mState = STATE_NONE;
                        animateSpinner(0);
                    }
                } else if (mState == STATE_PULL_UP) {
                    if (-mSpinner >= mFooter.getMeasuredHeight()) {
                        startLoadMore();
                    } else {
                        mState = STATE_NONE;
                        animateSpinner(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.measure(childWidth, wrap);
        mFooter.measure(childWidth, wrap);
        int contentHeight = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            contentHeight = mContent.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        mHeader.layout(left, top - mHeader.getMeasuredHeight(), right, top);
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        mFooter.layout(left, bottom, right, bottom + mFooter.getMeasuredHeight());
        if (mState == STATE_REFRESHING && mSpinner < mHeader.getMeasuredHeight()
                && (mAnimator == null || !mAnimator.isRunning())) {
            // autoRefresh before the first layout: open the header now that its height is known
            animateSpinner(mHeader.getMeasuredHeight());
        }
    }
}
