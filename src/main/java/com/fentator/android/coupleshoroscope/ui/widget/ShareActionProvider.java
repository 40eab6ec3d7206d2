/*
 * Builds a share submenu. set() creates a share intent with text, MIME type and stream URI, finds
 * the activities that accept it, and adds a Facebook entry when none is found, then sorts them by
 * label. onPrepareSubMenu rebuilds the submenu from that list, and each item's listener keeps its
 * index into it. Picking Facebook opens ShareActivity with the same intent; any other entry sends
 * the intent to the chosen activity. set() must come first, since the context, list and intent
 * come only from it.
 */
package com.fentator.android.coupleshoroscope.ui.widget;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.ShareCompat;
import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.ShareActivity;

import java.util.Collections;
import java.util.List;

public class ShareActionProvider extends ActionProvider {
	private static final String TAG = "ShareActionProvider";
    private static final String FACEBOOK_NAME = "Facebook";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
	private List<ResolveInfo> list; 
	private Activity context;
    private PackageManager pm;

	public ShareActionProvider(Context context) {
		super(context);
		pm = context.getPackageManager();
	}
	
	public void set(Activity context, String type, String text, Uri imageUri) {
		this.context = context;
        shareIntent = ShareCompat.IntentBuilder.from(context)
            .setText(text)
            .setType(type)
            .setStream(imageUri)
            .getIntent();
        list = pm.queryIntentActivities(shareIntent, 0);
        // Facebook is always offered; it is handled by ShareActivity
        if (!hasFacebook()) {
            // The added entry carries only a name and the Facebook package, enough for the menu
            // and click code, which both branch on that package.
            ResolveInfo ri = new ResolveInfo();
            ri.activityInfo = new ActivityInfo();
            ri.activityInfo.name = FACEBOOK_NAME;
            ri.activityInfo.applicationInfo = new ApplicationInfo();
            ri.activityInfo.applicationInfo.packageName = FACEBOOK_PACKAGE;
            list.add(ri);
        }
        try {
            // Any exception from sorting is swallowed, leaving the list in query order with an
            // added Facebook entry last.
            Collections.sort (list, new ResolveInfo.DisplayNameComparator(pm));
        } catch (Exception e) {
        }
	}

	@Override
	public View onCreateActionView() {
		// No action view; the item works through its submenu alone.
		return null;
	}
	
	@Override
	public boolean hasSubMenu() { return true; }
	
	@Override
	public void onPrepareSubMenu(SubMenu subMenu) {
		// Cleared each time so entries are not added twice.
		subMenu.clear();
        String err;
		if (pm != null && list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				ResolveInfo info = list.get(i);
				String packageName = info.activityInfo.applicationInfo.packageName;
				if (FACEBOOK_PACKAGE.equals(packageName)) {
                    subMenu.add(FACEBOOK_NAME)
                        .setIcon(R.drawable.ic_katana)
                        .setOnMenuItemClickListener(new OnItemClickListener(i));
				} else {
				    subMenu.add(info.loadLabel(pm))
				        .setIcon(info.loadIcon(pm))
				        .setOnMenuItemClickListener(new OnItemClickListener(i));
				}
			}
		} else {
            // error_occurred when entries exist but pm is missing; error_share when the list is
            // absent or empty.
            if (list != null && list.size() > 0) {
                err = context.getString(R.string.error_occurred);
            } else {
                err = context.getString(R.string.error_share);
            }
			Toast.makeText(context, err, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * position indexes list as it stood when the submenu was built.
	 */
	public class OnItemClickListener implements MenuItem.OnMenuItemClickListener {
		private int position;

		public OnItemClickListener(int position) {
			this.position = position;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			ResolveInfo resolveInfo = list.get(position);
			ActivityInfo info = resolveInfo.activityInfo;
			if (info.applicationInfo.packageName.equals(FACEBOOK_PACKAGE)) {
                // Both branches change the one shared intent, each setting its own target, so
                // earlier clicks do not change where a later one goes.
                shareIntent.setClass(context, ShareActivity.class);
                context.startActivity(shareIntent);
                context.overridePendingTransition(R.anim.slide_in_up, R.anim.fake_fade);
			} else {
			    ComponentName name = new ComponentName(info.applicationInfo.packageName, info.name);
                // setFlags replaces all flags. The flag drops the shared-to activity from the task
                // when the task is reset.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                shareIntent.setComponent(name); 
                context.startActivity(shareIntent);
			}
            FlurryAgent.logEvent("share");
			return true;
		}
	}
	
	private Intent shareIntent;
    /**
     * Linear scan by package name; needs list to be set.
     */
    private boolean hasFacebook() {
        for (int i = 0; i < list.size(); i++) {
            ResolveInfo ri = list.get(i);
            String packageName = ri.activityInfo.applicationInfo.packageName;
            if (FACEBOOK_PACKAGE.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
