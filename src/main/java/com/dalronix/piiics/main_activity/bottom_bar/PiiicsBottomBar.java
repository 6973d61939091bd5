/*
 * Draws a four-tab bottom navigation bar whose selected tab sits under a round highlight that
 * slides and pulses between tabs. A click on a tab's transparent touch view, or a call to setData,
 * goes through setActiveTab. That method notifies the listener, stores the position, requests
 * layout and animates the shared roundLeft and scaleF fields that dispatchDraw reads. onMeasure
 * swaps icons and hides the active label based on currentPosition, and onLayout places every child
 * upward from the bottom edge. The view is 25dp taller than its white card and pulls itself up by
 * that amount through a negative top margin, so the highlight can rise above the card.
 */
package com.dalronix.piiics.main_activity.bottom_bar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalronix.piiics.R;

public final class PiiicsBottomBar extends ViewGroup implements RoundedRectShadowOwner {

    /**
     * Holds only one listener; addTabListener replaces any earlier one.
     */
    private IOPiiicsBottomBarListener mListener;

    public interface IOPiiicsBottomBarListener{
        void onTabSelected(int position);
    }

    /**
     * Extra space above the card: onMeasure adds it to the height and uses it as a negative top
     * margin, and dispatchDraw starts the card this far down.
     */
    private final int heightAboveBottomBar = dpToPx(25);

    private RectF rect;
    private Path cardBordersPath;

    private Paint paint;

    private int headerColor;
    private int headerTextColor;
    private int primaryTextColor;
    private int cardBackgroundColor;

    private float primaryTextSize;
    private float secondaryTextSize;

    private int paddingHorizontal;
    private int paddingVertical;

    private int paddingInner;
    private int dividerHeight;
    private int dividerColor;

    private int cornerRadius;

    private View tab1, tab2, tab3, tab4;
    private ImageView tabIcon1, tabIcon2, tabIcon3, tabIcon4;
    private Drawable tabIconActive1, tabIconActive2, tabIconActive3, tabIconActive4;
    private Drawable tabIconInactive1, tabIconInactive2, tabIconInactive3, tabIconInactive4;
    private TextView tabText1, tabText2, tabText3, tabText4, tabText4Notifications;

    /**
     * Tab number from 1 to 4; it starts at 0, which matches no switch case in onMeasure, so every
     * tab shows as inactive until one is chosen.
     */
    private int currentPosition;

    private int countTabs = 4;
    /**
     * A first guess from the display width, used before any measure pass; onMeasure replaces it
     * with the measured width divided by four.
     */
    private int tabWidth = getDisplayWidth() / countTabs;
    /**
     * Left x of the 58dp highlight, centred in a tab: with a 270px tab and 58dp = 174px, (270 -
     * 174) / 2 = 48.
     */
    private int roundLeft = (tabWidth - dpToPx(58)) / 2;
    /**
     * Animated shrink amount, 0 at rest and peaking near 90 mid-animation; dispatchDraw turns it
     * into inset padding.
     */
    private float scaleF = 0f;

    private Drawable roundIconDrawable;
    /**
     * Kept so that a new tab change can cancel an animation still running.
     */
    private ValueAnimator valueAnimator;

    public PiiicsBottomBar(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PiiicsBottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PiiicsBottomBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull Context context) {
        setClipToPadding(false);

        headerTextColor = ContextCompat.getColor(context, R.color.color_grey);
        primaryTextColor = ContextCompat.getColor(context, R.color.color_black);
        cardBackgroundColor = ContextCompat.getColor(context, R.color.color_white);

        // From API 24 on, the highlight uses one drawable resource; below that, a different one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            roundIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_bottom_bar_active_icon_svg);
        } else {
            roundIconDrawable = ContextCompat.getDrawable(context, R.drawable.rectangle_round);
        }

        tabIconActive1 = ContextCompat.getDrawable(context, R.drawable.ic_bottom_bar_home_active);
        tabIconInactive1 = ContextCompat.getDrawable(context, R.drawable.ic_bottom_bar_home_inactive);

        tabIconActive2 = ContextCompat.getDrawable(context, R.drawable.ic_bottom_bar_referral_active);
        tabIconInactive2 = ContextCompat.getDrawable(context, R.drawable.ic_bottom_bar_referral_inactive);

        tabIconActive3 = ContextCompat.getDrawable(context, R.drawable.ic_bottom_bar_account_active);
        tabIconInactive3 = ContextCompat.getDrawable(context, R.drawable.ic_bottom_bar_account_inactive);

        tabIconActive4 = ContextCompat.getDrawable(context, R.drawable.ic_bottom_bar_notification_active);
        tabIconInactive4 = ContextCompat.getDrawable(context, R.drawable.ic_bottom_bar_notification_inactive);

        paddingHorizontal = dpToPx(8);
        paddingVertical = dpToPx(8);

        paddingInner = dpToPx(8);
        dividerHeight = dpToPx(1);

        cornerRadius = dpToPx(0);

        // TextView.setTextSize(float) reads these as sp, so the labels are 11sp.
        primaryTextSize = 24;
        secondaryTextSize = 11;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);

        rect = new RectF();
        cardBordersPath = new Path();

        // Plain Views with no content that act as full-size click targets for each tab; onLayout
        // lays them over the bottom 54dp.
        tab1 = new View(context);
        addView(tab1);

        tab2 = new View(context);
        addView(tab2);

        tab3 = new View(context);
        addView(tab3);

        tab4 = new View(context);
        addView(tab4);

        tabIcon1 = new ImageView(context);
        tabIcon1.setImageResource(R.drawable.ic_bottom_bar_home_inactive);
        addView(tabIcon1);

        tabIcon2 = new ImageView(context);
        tabIcon2.setImageResource(R.drawable.ic_bottom_bar_referral_inactive);
        addView(tabIcon2);

        tabIcon3 = new ImageView(context);
        tabIcon3.setImageResource(R.drawable.ic_bottom_bar_account_inactive);
        addView(tabIcon3);

        tabIcon4 = new ImageView(context);
        tabIcon4.setImageResource(R.drawable.ic_bottom_bar_notification_inactive);
        addView(tabIcon4);

        tabText1 = new TextView(context);
        tabText1.setText(R.string.BOTTOM_BAR_TAB_HOME);
        tabText1.setTextSize(secondaryTextSize);
        tabText1.setTextColor(ContextCompat.getColor(context, R.color.color_grey));
        addView(tabText1);

        tabText2 = new TextView(context);
        tabText2.setText(R.string.BOTTOM_BAR_TAB_REFERRAL);
        tabText2.setTextSize(secondaryTextSize);
        tabText2.setTextColor(ContextCompat.getColor(context, R.color.color_grey));
        addView(tabText2);

        tabText3 = new TextView(context);
        tabText3.setText(R.string.BOTTOM_BAR_TAB_ACCOUNT);
        tabText3.setTextSize(secondaryTextSize);
        tabText3.setTextColor(ContextCompat.getColor(context, R.color.color_grey));
        addView(tabText3);

        tabText4 = new TextView(context);
        tabText4.setText(R.string.BOTTOM_BAR_TAB_NOTIFICATIONS);
        tabText4.setTextSize(secondaryTextSize);
        tabText4.setTextColor(ContextCompat.getColor(context, R.color.color_grey));
        addView(tabText4);

        tabText4Notifications = new TextView(context);
        // Hidden until setUnreadNotificationsCount gets a positive count.
        tabText4Notifications.setVisibility(View.INVISIBLE);
        tabText4Notifications.setTextSize(secondaryTextSize);
        tabText4Notifications.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        tabText4Notifications.setBackground(
                getResources().getDrawable(R.drawable.bottom_bar_count_notifications_background, null)
        );
        tabText4Notifications.setGravity(Gravity.CENTER);
        // Keeps the badge at least 14dp in each direction, even for a single digit.
        tabText4Notifications.setMinWidth(dpToPx(14));
        tabText4Notifications.setMinHeight(dpToPx(14));
        addView(tabText4Notifications);

        tab1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setActiveTab(1);
            }
        });

        tab2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setActiveTab(2);
            }
        });

        tab3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setActiveTab(3);
            }
        });

        tab4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setActiveTab(4);
            }
        });

        // With currentPosition still 0, this puts the highlight one tab width left of the first
        // tab (48 - 270 = -222 in the example above), so the first selection slides it in from the
        // left.
        roundLeft = ((tabWidth - dpToPx(58)) / 2) + (tabWidth * (currentPosition - 1));

    }

    private void setActiveTab(int position) {

        // Reselecting the current tab does nothing: no listener call, no animation.
        if (currentPosition == position) return;

        // The listener runs before currentPosition changes, so getCurrentPosition still returns
        // the old tab inside the callback.
        if(mListener != null){
            mListener.onTabSelected(position);
        }

        currentPosition = position;
        invalidate();
        // A new layout is needed because onMeasure swaps the icons and label visibility and
        // onLayout moves inactive icons 4dp lower.
        requestLayout();

        // Cancelling first stops two animators from writing roundLeft at once; the new one starts
        // from wherever the highlight currently is.
        if(valueAnimator != null) valueAnimator.cancel();

        float newRoundLeft = ((tabWidth - dpToPx(58)) / 2f) + (tabWidth * (currentPosition - 1));
        // These names are only keys read back in the update listener; the animator has no target
        // object. With a 270px tab and 48px inset, moving to tab 3 runs from the current roundLeft
        // to 48 + 540 = 588.
        PropertyValuesHolder pvhMove = PropertyValuesHolder.ofFloat("move", roundLeft, newRoundLeft);
        // Scale rises to 90 and returns to 0, so the highlight shrinks mid-move and ends at full
        // size.
        PropertyValuesHolder pvhScale = PropertyValuesHolder.ofFloat("scale", 0, 90, 0);

        valueAnimator = new ValueAnimator();
        valueAnimator.setValues(pvhMove, pvhScale);
        // The overshoot interpolator carries the highlight past the target tab before it settles.
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // roundLeft is an int, so the float animated position is rounded on each frame.
                roundLeft = Math.round((float) animation.getAnimatedValue("move"));
                scaleF = (float) animation.getAnimatedValue("scale");
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
        valueAnimator.start();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        // Requires the parent to supply MarginLayoutParams; any other LayoutParams type makes this
        // cast throw.
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) getLayoutParams();
        // The negative top margin lets the 25dp strip above the card overlap whatever sits above
        // the bar.
        marginLayoutParams.topMargin = -heightAboveBottomBar;
        marginLayoutParams.bottomMargin = 0;
        marginLayoutParams.leftMargin = 0;
        marginLayoutParams.rightMargin = 0;
        setLayoutParams(marginLayoutParams);

        tabWidth = w / countTabs;

        // Every icon is reset to inactive and every hidden label restored before the active tab is
        // applied. Otherwise the previous tab would keep its active look.
        tabIcon1.setImageDrawable(tabIconInactive1);
        tabIcon2.setImageDrawable(tabIconInactive2);
        tabIcon3.setImageDrawable(tabIconInactive3);
        tabIcon4.setImageDrawable(tabIconInactive4);

        if (tabText1.getVisibility() == View.GONE) tabText1.setVisibility(View.VISIBLE);
        if (tabText2.getVisibility() == View.GONE) tabText2.setVisibility(View.VISIBLE);
        if (tabText3.getVisibility() == View.GONE) tabText3.setVisibility(View.VISIBLE);
        if (tabText4.getVisibility() == View.GONE) tabText4.setVisibility(View.VISIBLE);

        // The active tab gets its active icon and loses its label; positions other than 1 to 4
        // leave all tabs inactive.
        switch (currentPosition) {
            case 1:
                tabIcon1.setImageDrawable(tabIconActive1);
                tabText1.setVisibility(View.GONE);
                break;

            case 2:
                tabIcon2.setImageDrawable(tabIconActive2);
                tabText2.setVisibility(View.GONE);
                break;

            case 3:
                tabIcon3.setImageDrawable(tabIconActive3);
                tabText3.setVisibility(View.GONE);
                break;

            case 4:
                tabIcon4.setImageDrawable(tabIconActive4);
                tabText4.setVisibility(View.GONE);
                break;
        }

        measureChild(tab1, tabWidth, heightMeasureSpec);
        measureChild(tab2, tabWidth, heightMeasureSpec);
        measureChild(tab3, tabWidth, heightMeasureSpec);
        measureChild(tab4, tabWidth, heightMeasureSpec);

        measureChild(tabIcon1, tabWidth, heightMeasureSpec);
        measureChild(tabIcon2, tabWidth, heightMeasureSpec);
        measureChild(tabIcon3, tabWidth, heightMeasureSpec);
        measureChild(tabIcon4, tabWidth, heightMeasureSpec);

        measureChild(tabText1, tabWidth, heightMeasureSpec);
        measureChild(tabText2, tabWidth, heightMeasureSpec);
        measureChild(tabText3, tabWidth, heightMeasureSpec);
        measureChild(tabText4, tabWidth, heightMeasureSpec);

        measureChild(tabText4Notifications, tabWidth, heightMeasureSpec);

        // Height is the 54dp tab row plus the 25dp strip above the card, so 79dp in all.
        setMeasuredDimension(w, dpToPx(54) + heightAboveBottomBar);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Children are placed in this view's own coordinates, so every left edge is measured
        // from 0 rather than from l.
        int tabWidth = (r - l) / countTabs;
        // Tabs fill the bottom 54dp, which is the card area below the 25dp strip.
        int tabHeight = dpToPx(54);
        int tabTop = b - t - tabHeight; // top of tab

        tab1.layout(0, tabTop, tabWidth, b - t);
        tab2.layout(tabWidth, tabTop, (tabWidth * 2), b - t);
        tab3.layout((tabWidth * 2), tabTop, (tabWidth * 3), b - t);
        tab4.layout((tabWidth * 3), tabTop, (tabWidth * 4), b - t);

        // positions for tab labels

        int tabTextBottom = b - t - dpToPx(8);
        // Each label is centred in its tab column: the tab's left edge plus half the spare width.
        int tabText1Left = (tabWidth - tabText1.getMeasuredWidth()) / 2;
        int tabText2Left = tabWidth + (tabWidth - tabText2.getMeasuredWidth()) / 2;
        int tabText3Left = (tabWidth * 2) + (tabWidth - tabText3.getMeasuredWidth()) / 2;
        int tabText4Left = (tabWidth * 3) + (tabWidth - tabText4.getMeasuredWidth()) / 2;

        tabText1.layout(
                tabText1Left,
                tabTextBottom - tabText1.getMeasuredHeight(),
                tabText1.getMeasuredWidth() + tabText1Left,
                tabTextBottom
        );

        tabText2.layout(
                tabText2Left,
                tabTextBottom - tabText2.getMeasuredHeight(),
                tabText2.getMeasuredWidth() + tabText2Left,
                tabTextBottom
        );

        tabText3.layout(
                tabText3Left,
                tabTextBottom - tabText3.getMeasuredHeight(),
                tabText3.getMeasuredWidth() + tabText3Left,
                tabTextBottom
        );

        tabText4.layout(
                tabText4Left,
                tabTextBottom - tabText4.getMeasuredHeight(),
                tabText4.getMeasuredWidth() + tabText4Left,
                tabTextBottom
        );

        // positions for tab icons

        int tabIconSize = dpToPx(58);
        int shiftIconUp = dpToPx(6);
        // Icons are centred inside a 58dp box whose bottom sits 6dp above the view's bottom, which
        // is the same box dispatchDraw uses for the highlight.
        int tabIconTop = b - t - tabIconSize - shiftIconUp;

        int tabIcon1Left = (tabWidth - tabIcon1.getMeasuredWidth()) / 2;
        // Inactive icons are pushed 4dp lower than the active one, so the selected icon sits
        // higher in its highlight.
        int tabIcon1Top = tabIconTop + ((tabIconSize - tabIcon1.getMeasuredHeight()) / 2) +
                ((currentPosition == 1) ? 0 : dpToPx(4));
        int tabIcon1Right = tabIcon1Left + tabIcon1.getMeasuredWidth();
        int tabIcon1Bottom = tabIcon1Top + tabIcon1.getMeasuredHeight();
        tabIcon1.layout(tabIcon1Left, tabIcon1Top, tabIcon1Right, tabIcon1Bottom);

        int tabIcon2Left = tabWidth + (tabWidth - tabIcon2.getMeasuredWidth()) / 2;
        int tabIcon2Top = tabIconTop + ((tabIconSize - tabIcon2.getMeasuredHeight()) / 2) +
                ((currentPosition == 2) ? 0 : dpToPx(4));
        int tabIcon2Right = tabIcon2Left + tabIcon2.getMeasuredWidth();
        int tabIcon2Bottom = tabIcon2Top + tabIcon2.getMeasuredHeight();
        tabIcon2.layout(tabIcon2Left, tabIcon2Top, tabIcon2Right, tabIcon2Bottom);

        int tabIcon3Left = (tabWidth * 2) + (tabWidth - tabIcon3.getMeasuredWidth()) / 2;
        int tabIcon3Top = tabIconTop + ((tabIconSize - tabIcon3.getMeasuredHeight()) / 2) +
                ((currentPosition == 3) ? 0 : dpToPx(4));
        int tabIcon3Right = tabIcon3Left + tabIcon3.getMeasuredWidth();
        int tabIcon3Bottom = tabIcon3Top + tabIcon3.getMeasuredHeight();
        tabIcon3.layout(tabIcon3Left, tabIcon3Top, tabIcon3Right, tabIcon3Bottom);

        int tabIcon4Left = (tabWidth * 3) + (tabWidth - tabIcon4.getMeasuredWidth()) / 2;
        int tabIcon4Top = tabIconTop + ((tabIconSize - tabIcon4.getMeasuredHeight()) / 2) +
                ((currentPosition == 4) ? 0 : dpToPx(4));
        int tabIcon4Right = tabIcon4Left + tabIcon4.getMeasuredWidth();
        int tabIcon4Bottom = tabIcon4Top + tabIcon4.getMeasuredHeight();
        tabIcon4.layout(tabIcon4Left, tabIcon4Top, tabIcon4Right, tabIcon4Bottom);

        // position for tabText4Notifications
        int tabText4NotificationsLeft = tabIcon4Right - (tabText4Notifications.getMeasuredWidth() / 2);
        // The badge is centred on the top-right corner of the fourth icon.
        int tabText4NotificationsTop = tabIcon4Top - (tabText4Notifications.getMeasuredHeight() / 2);
        int tabText4NotificationsRight = tabText4NotificationsLeft + tabText4Notifications.getMeasuredWidth();
        int tabText4NotificationsBottom = tabText4NotificationsTop + tabText4Notifications.getMeasuredHeight();
        tabText4Notifications.layout(
                tabText4NotificationsLeft,
                tabText4NotificationsTop,
                tabText4NotificationsRight,
                tabText4NotificationsBottom
        );
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        int w = canvas.getWidth();
        int h = canvas.getHeight();

        int tabWidth = canvas.getWidth() / countTabs;

        paint.setColor(cardBackgroundColor);

        int tabIconSize = dpToPx(58);
        int shiftIconUp = dpToPx(6);
        // With h = 79dp, the highlight spans 15dp to 73dp from the top, so its top 10dp rises
        // above the card edge at 25dp.
        int roundTop = h - tabIconSize - shiftIconUp;
        int roundBottom = h - shiftIconUp;
        int roundRight = roundLeft + tabIconSize;

        // The card background starts 25dp down; the strip above it stays transparent.
        rect.set(0, heightAboveBottomBar, w, h);
        canvas.drawRect(rect, paint);

        // shrink the round highlight by up to half its size while scaling
        int padding = Math.round((float) tabIconSize / 2 / 100 * scaleF);
        // Worked example at density 3: the size is 174px, and 174 / 2 / 100 * 90 = 78.3, which
        // rounds to 78px per side, so at its peak the highlight is only 18px wide.
        roundIconDrawable.setBounds(
                roundLeft + padding,
                roundTop + padding,
                roundRight - padding,
                roundBottom - padding
        );
        // The highlight is drawn before the clip is set, so its part above the card stays visible,
        // and before the children, so the icons paint over it.
        roundIconDrawable.draw(canvas);

        rect.set(0, heightAboveBottomBar, w, h);
        cardBordersPath.addRoundRect(rect, 0, 0, Path.Direction.CCW);
        // Children drawn by super are clipped to the card rectangle, so anything above the 25dp
        // line is cut off.
        canvas.clipPath(cardBordersPath);

        super.dispatchDraw(canvas);
    }

    public void setUnreadNotificationsCount(int count) {

        // INVISIBLE rather than GONE, so the badge keeps its measured size and onLayout still
        // places it.
        int visibility = View.INVISIBLE;

        // Counts of 100 or more show as 99, so the badge never needs a third digit.
        if (count >= 100) {
            count = 99;
        }

        if (count > 0) {
            visibility = View.VISIBLE;
        }

        tabText4Notifications.setVisibility(visibility);
        // The text is set even when hidden; for example, a count of -3 stays invisible but holds
        // the text "-3".
        tabText4Notifications.setText(String.valueOf(count));
        tabText4Notifications.requestLayout();

    }

    private int dpToPx(int dp) {
        // The cast truncates, so 25dp at density 2.625 gives 65.625, which becomes 65px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }

    public void setData(int tabPosition) {
        // This takes the same path as a tap, so it also fires the listener and animates, and
        // repeating the current position is ignored.
        setActiveTab(tabPosition);
    }

    public void addTabListener(IOPiiicsBottomBarListener listener){
        mListener = listener;
    }

    @Override
    public Rect cardBackgroundRect() {
        // Matches the card drawn in dispatchDraw, so an outline built from it starts below the
        // transparent strip.
        return new Rect(0, heightAboveBottomBar, getWidth(), getHeight());
    }

    @Override
    public float cardCornerRadius() {
        // Set to 0dp in init, so the card is a plain rectangle.
        return cornerRadius;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private int getDisplayWidth() {
        // Uses the whole display width, so the initial tab width is only right when the bar spans
        // the screen.
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
