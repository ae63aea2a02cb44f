// Stand-in for CalendarView (com.haibin, not served here): a month grid that marks each day's scheme in its colour,
// selects days by tap, pages months by swipe and shows a year view of twelve months.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which has no minimum or maximum date; the library calls it
         * when a tapped day lies outside the range set for the calendar.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /**
     * Weeks always start on Sunday here, with fixed titles; the library lets the first day of the
     * week be set to Sunday, Monday or Saturday.
     */
    private static final String[] WEEK_TITLES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int DEFAULT_SCHEME_COLOR = 0xFF2196F3;

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;

    /**
     * The month on show, month 1 to 12.
     */
    private int mShowYear;
    private int mShowMonth;
    private Calendar mSelected;
    private final Map<String, Calendar> mSchemes = new HashMap<>();

    /**
     * Fix mode always shows six rows; otherwise only the rows the month needs.
     */
    private boolean mFixMode = false;
    /**
     * Set by CalendarLayout when collapsed: only the week of the selected day is shown.
     */
    private boolean mWeekMode = false;
    private boolean mYearMode = false;
    private int mYearViewYear;

    private int mMonthBackground = 0;
    private int mWeekBackground = 0;
    private int mLineBackground = 0xFFEEEEEE;
    private int mYearTextColor = 0xFF333333;
    private int mYearMonthTextColor = 0xFF333333;
    private int mYearSchemeColor = DEFAULT_SCHEME_COLOR;

    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearChangeListener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private final float mDensity;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mShowYear = mCurYear;
        mShowMonth = mCurMonth;
        mYearViewYear = mCurYear;
        mSelected = newCalendar(mCurYear, mCurMonth, mCurDay);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(dp(3));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                page(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    /**
     * Marks days: each value's day is drawn with its scheme colour and text. The keys are the
     * values' toString().
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // The map's keys are ignored and each value is stored again under its own toString(), so a
        // wrong key still marks the day here; the library looks days up by the keys as given.
        mSchemes.clear();
        if (schemeDates != null) {
            for (Calendar calendar : schemeDates.values()) {
                mSchemes.put(calendar.toString(), calendar);
            }
        }
        invalidate();
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    /**
     * The month view always shows six rows.
     */
    public void setFixMode() {
        mFixMode = true;
        requestLayout();
        invalidate();
    }

    /**
     * Colours of the month area, the week title bar and the line under it.
     */
    public void setBackground(int monthViewBackground, int weekBackground, int lineBg) {
        mMonthBackground = monthViewBackground;
        mWeekBackground = weekBackground;
        mLineBackground = lineBg;
        invalidate();
    }

    /**
     * Colours of the year view: the year title, the month names and the dot of months with marks.
     */
    public void setYearViewTextColor(int yearTextColor, int monthTextColor, int schemeColor) {
        mYearTextColor = yearTextColor;
        mYearMonthTextColor = monthTextColor;
        mYearSchemeColor = schemeColor;
        invalidate();
    }

    public void scrollToCurrent() {
        select(mCurYear, mCurMonth, mCurDay, false);
    }

    /**
     * Any date is accepted and selected here; the library first checks the date against its range
     * and does nothing for one outside it.
     */
    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    /**
     * Shows the twelve months of the year; a tap on a month goes back to that month.
     */
    public void showYearSelectLayout(int year) {
        mYearViewYear = year;
        mYearMode = true;
        requestLayout();
        invalidate();
    }

    public void closeYearSelectLayout() {
        if (!mYearMode) {
            return;
        }
        mYearMode = false;
        requestLayout();
        invalidate();
    }

    public boolean isYearSelectLayoutVisible() {
        return mYearMode;
    }

    void setWeekMode(boolean weekMode) {
        if (mWeekMode != weekMode) {
            mWeekMode = weekMode;
            requestLayout();
            invalidate();
        }
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    private void select(int year, int month, int day, boolean isClick) {
        mSelected = newCalendar(year, month, day);
        mShowYear = year;
        mShowMonth = month;
        requestLayout();
        invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, isClick);
        }
    }

    private void page(int step) {
        if (mYearMode) {
            mYearViewYear += step;
            invalidate();
            // Only paging the year view reports a year here; the library also reports a new year
            // when paging the month view crosses into another year.
            if (mYearChangeListener != null) {
                mYearChangeListener.onYearChange(mYearViewYear);
            }
            return;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mSelected.getYear(), mSelected.getMonth() - 1, 1);
        if (mWeekMode) {
            c.set(java.util.Calendar.DAY_OF_MONTH, mSelected.getDay());
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
        } else {
            c.add(java.util.Calendar.MONTH, step);
            int max = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            c.set(java.util.Calendar.DAY_OF_MONTH, Math.min(mSelected.getDay(), max));
        }
        select(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH), false);
    }

    private void onTap(float x, float y) {
        if (mYearMode) {
            float top = dp(40);
            if (y < top) {
                return;
            }
            int col = (int) (x / (getWidth() / 3f));
            int row = (int) ((y - top) / dp(56));
            int month = row * 3 + col + 1;
            if (col < 0 || col > 2 || month < 1 || month > 12) {
                return;
            }
            mYearMode = false;
            int max = daysInMonth(mYearViewYear, month);
            select(mYearViewYear, month, Math.min(mSelected.getDay(), max), true);
            return;
        }
        float top = dp(32);
        if (y < top) {
            return;
        }
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - top) / dp(48));
        if (col < 0 || col > 6 || row < 0 || row >= rowCount()) {
            return;
        }
        java.util.Calendar c = cellDate(row + firstRow(), col);
        select(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH), true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) dp(48 * 7) : MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (mYearMode) {
            height = (int) (dp(40) + dp(56) * 4);
        } else {
            height = (int) (dp(32) + dp(48) * rowCount());
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mYearMode) {
            drawYear(canvas);
        } else {
            drawMonth(canvas);
        }
    }

    private void drawMonth(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float weekH = dp(32);
        float rowH = dp(48);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(mWeekBackground);
        canvas.drawRect(0, 0, getWidth(), weekH, mFillPaint);
        mFillPaint.setColor(mMonthBackground);
        canvas.drawRect(0, weekH, getWidth(), getHeight(), mFillPaint);
        mFillPaint.setColor(mLineBackground);
        canvas.drawRect(0, weekH - dp(1), getWidth(), weekH, mFillPaint);

        mTextPaint.setTextSize(dp(12));
        mTextPaint.setColor(0xFF666666);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_TITLES[i], cellW * i + cellW / 2, weekH / 2 + dp(4), mTextPaint);
        }

        int rows = rowCount();
        int first = firstRow();
        float radius = Math.min(cellW, rowH) / 2 - dp(4);
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 7; col++) {
                java.util.Calendar c = cellDate(row + first, col);
                int year = c.get(java.util.Calendar.YEAR);
                int month = c.get(java.util.Calendar.MONTH) + 1;
                int day = c.get(java.util.Calendar.DAY_OF_MONTH);
                float cx = cellW * col + cellW / 2;
                float cy = weekH + rowH * row + rowH / 2;
                boolean inMonth = year == mShowYear && month == mShowMonth;
                boolean selected = year == mSelected.getYear() && month == mSelected.getMonth() && day == mSelected.getDay();
                boolean today = year == mCurYear && month == mCurMonth && day == mCurDay;

                if (selected) {
                    mFillPaint.setColor(0x22000000);
                    canvas.drawCircle(cx, cy, radius + dp(2), mFillPaint);
                }
                boolean filled = false;
                Calendar scheme = mSchemes.get(newCalendar(year, month, day).toString());
                if (scheme != null && scheme.hasScheme()) {
                    filled = drawScheme(canvas, scheme, cx, cy, radius);
                }

                mTextPaint.setTextSize(dp(14));
                if (filled) {
                    mTextPaint.setColor(0xFFFFFFFF);
                } else if (today) {
                    mTextPaint.setColor(0xFFE53935);
                } else if (inMonth) {
                    mTextPaint.setColor(0xFF333333);
                } else {
                    mTextPaint.setColor(0xFFBBBBBB);
                }
                canvas.drawText(String.valueOf(day), cx, cy + dp(5), mTextPaint);
            }
        }
    }

    /**
     * A text that is a number from 0 to 100 is a progress: a ring filled that far, a full circle
     * at 100. Any other text is a small badge with its first letter. Extra schemes are dots below.
     *
     * @return whether the day's circle is filled (the number is then drawn in white)
     */
    private boolean drawScheme(Canvas canvas, Calendar scheme, float cx, float cy, float radius) {
        // Drawing is fixed in this stub; the library draws each day with a month view class named
        // in the layout attributes, so the progress ring and letter badge come from this stub
        // alone.
        int color = scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : DEFAULT_SCHEME_COLOR;
        boolean filled = false;
        String text = scheme.getScheme();
        if (text != null && !text.isEmpty()) {
            Integer progress = null;
            try {
                progress = Integer.parseInt(text.trim());
            } catch (NumberFormatException ignored) {
            }
            if (progress != null && progress >= 0 && progress <= 100) {
                if (progress >= 100) {
                    mFillPaint.setColor(color);
                    canvas.drawCircle(cx, cy, radius, mFillPaint);
                    filled = true;
                } else {
                    RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
                    mStrokePaint.setColor((color & 0x00FFFFFF) | 0x33000000);
                    canvas.drawArc(oval, 0, 360, false, mStrokePaint);
                    mStrokePaint.setColor(color);
                    canvas.drawArc(oval, -90, progress * 3.6f, false, mStrokePaint);
                }
            } else {
                float r = dp(7);
                float bx = cx + radius - r / 2;
                float by = cy - radius + r / 2;
                mFillPaint.setColor(color);
                canvas.drawCircle(bx, by, r, mFillPaint);
                mTextPaint.setTextSize(dp(9));
                mTextPaint.setColor(0xFFFFFFFF);
                canvas.drawText(text.substring(0, 1), bx, by + dp(3), mTextPaint);
            }
        }
        if (scheme.getSchemes() != null) {
            int n = scheme.getSchemes().size();
            float gap = dp(6);
            float startX = cx - gap * (n - 1) / 2;
            for (int i = 0; i < n; i++) {
                int dotColor = scheme.getSchemes().get(i).getShcemeColor();
                mFillPaint.setColor(dotColor != 0 ? dotColor : color);
                canvas.drawCircle(startX + gap * i, cy + radius + dp(2), dp(2), mFillPaint);
            }
        }
        return filled;
    }

    private void drawYear(Canvas canvas) {
        float titleH = dp(40);
        float cellW = getWidth() / 3f;
        float cellH = dp(56);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(mMonthBackground);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mFillPaint);
        mTextPaint.setTextSize(dp(18));
        mTextPaint.setColor(mYearTextColor);
        canvas.drawText(mYearViewYear + "年", getWidth() / 2f, titleH / 2 + dp(6), mTextPaint);
        for (int month = 1; month <= 12; month++) {
            int row = (month - 1) / 3;
            int col = (month - 1) % 3;
            float cx = cellW * col + cellW / 2;
            float cy = titleH + cellH * row + cellH / 2;
            if (mYearViewYear == mSelected.getYear() && month == mSelected.getMonth()) {
                mFillPaint.setColor(0x22000000);
                canvas.drawCircle(cx, cy, dp(22), mFillPaint);
            }
            mTextPaint.setTextSize(dp(15));
            mTextPaint.setColor(mYearMonthTextColor);
            canvas.drawText(month + "月", cx, cy + dp(5), mTextPaint);
            if (monthHasScheme(mYearViewYear, month)) {
                mFillPaint.setColor(mYearSchemeColor);
                canvas.drawCircle(cx, cy + dp(14), dp(3), mFillPaint);
            }
        }
    }

    private boolean monthHasScheme(int year, int month) {
        for (Calendar calendar : mSchemes.values()) {
            if (calendar.getYear() == year && calendar.getMonth() == month && calendar.hasScheme()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Column of the 1st of the shown month, Sunday being 0.
     */
    private int monthOffset() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int rowCount() {
        if (mWeekMode) {
            return 1;
        }
        if (mFixMode) {
            return 6;
        }
        return (monthOffset() + daysInMonth(mShowYear, mShowMonth) + 6) / 7;
    }

    /**
     * In week mode the only row drawn is the one that holds the selected day.
     */
    private int firstRow() {
        if (!mWeekMode) {
            return 0;
        }
        if (mSelected.getYear() == mShowYear && mSelected.getMonth() == mShowMonth) {
            return (monthOffset() + mSelected.getDay() - 1) / 7;
        }
        return 0;
    }

    private java.util.Calendar cellDate(int row, int col) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + col - monthOffset());
        return c;
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private static Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        LunarCalendar.setupLunarCalendar(calendar);
        return calendar;
    }

    private float dp(float value) {
        return value * mDensity;
    }
}
