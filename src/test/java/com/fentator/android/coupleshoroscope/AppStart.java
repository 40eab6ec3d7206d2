/*
 * Builds LoginActivity through Robolectric from a launcher-style MAIN intent and prints its title.
 * It then walks the decor view tree depth-first and prints the text of every TextView that is
 * visible on screen, in layout order.
 */
package com.fentator.android.coupleshoroscope;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does (its MAIN/LAUNCHER activity) and prints what the screen
 * shows. Not part of the test suite: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.fentator.android.coupleshoroscope", LoginActivity.class.getName());
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before they are printed.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        System.out.println("== " + activity.getTitle() + " ==");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view, or one with no on-screen area, ends the walk for its whole subtree, even
        // if a child is marked visible.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped so that they add no blank lines to the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
