// Small replacement for the alarm list's page indicator, whose library Maven Central does not
// serve: a row of dots, one per page, the selected one in a darker colour, following a
// RecyclerView.
package com.arindicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ARIndicatorView extends View {

    private static final float DOT_DIAMETER_DP = 6f;
    private static final float DOT_GAP_DP = 6f;
    private static final int SELECTED_COLOR = 0xFF464C54;
    private static final int UNSELECTED_COLOR = 0xFFC4C7CC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotDiameter;
    private final float dotGap;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            followRecycler();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            followRecycler();
        }
    };

    private RecyclerView recyclerView;
    private int numberOfIndicators;
    private int selectedPosition;

    public ARIndicatorView(Context context) {
        this(context, null);
    }

    public ARIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotDiameter = DOT_DIAMETER_DP * density;
        dotGap = DOT_GAP_DP * density;
    }

    /**
     * Follows recyclerView's scrolling from now on (and no longer an earlier one's): the selected
     * dot becomes the first completely visible item of its LinearLayoutManager, when it has one.
     * With isSnapped the list pages one item at a time: a PagerSnapHelper is attached, which
     * becomes the recycler's fling listener, unless the recycler already has a fling listener.
     */
    public void attachTo(RecyclerView recyclerView, boolean isSnapped) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        if (isSnapped && recyclerView.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        }
    }

    /** How many dots to draw; a negative count draws none. */
    public void setNumberOfIndicators(int numberOfIndicators) {
        this.numberOfIndicators = Math.max(0, numberOfIndicators);
        requestLayout();
        invalidate();
    }

    /** Which dot is drawn as selected; a position outside the dots selects none. */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        invalidate();
    }

    private void followRecycler() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
            setSelectedPosition(position);
        }
    }

    private float dotsWidth() {
        if (numberOfIndicators == 0) {
            return 0f;
        }
        return numberOfIndicators * dotDiameter + (numberOfIndicators - 1) * dotGap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = getPaddingLeft() + getPaddingRight() + (int) Math.ceil(dotsWidth());
        int desiredHeight = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(dotDiameter);
        setMeasuredDimension(
                resolveSize(Math.max(desiredWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(desiredHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (numberOfIndicators == 0) {
            return;
        }
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = dotDiameter / 2;
        float centerY = getPaddingTop() + contentHeight / 2f;
        float x = getPaddingLeft() + (contentWidth - dotsWidth()) / 2 + radius;
        for (int i = 0; i < numberOfIndicators; i++) {
            paint.setColor(i == selectedPosition ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(x, centerY, radius, paint);
            x += dotDiameter + dotGap;
        }
    }
}
