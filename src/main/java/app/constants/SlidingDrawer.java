package app.constants;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Side menu laid over the left of an activity's screen. The menu layout joins the activity's own
 * view tree, hidden until toggled, so findViewById finds both menu and content ids.
 */
public class SlidingDrawer {
    private final Activity activity;
    private View menu;

    public SlidingDrawer(Activity activity) {
        this.activity = activity;
    }

    public void setLeftBehindContentView(int layout) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        menu = activity.getLayoutInflater().inflate(layout, content, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                menu.getLayoutParams().width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT);
        menu.setVisibility(View.GONE);
        content.addView(menu, params);
    }

    public void toggleLeftDrawer() {
        menu.setVisibility(isClosed() ? View.VISIBLE : View.GONE);
    }

    public boolean isClosed() {
        return menu.getVisibility() != View.VISIBLE;
    }
}
