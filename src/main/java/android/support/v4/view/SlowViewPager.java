package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A ViewPager whose smooth page turns take a fixed, slower time, for the intro slideshow.
 */
public class SlowViewPager extends ViewPager {

    private static final int SCROLL_DURATION = 1000;

    public SlowViewPager(Context context) {
        this(context, null);
    }

    public SlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new SlowScroller(context));
        } catch (ReflectiveOperationException e) {
            // Keeps ViewPager's own scroller and speed.
        }
    }

    private static class SlowScroller extends Scroller {

        SlowScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
        }
    }
}
