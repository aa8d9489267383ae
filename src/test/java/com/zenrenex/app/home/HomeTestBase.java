package com.zenrenex.app.home;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenrenex.app.AppTest;
import com.zenrenex.app.R;
import com.zenrenex.app.home.model.SearchJobBean;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home area's tests: job lists, rows, popups and pages. */
abstract class HomeTestBase extends AppTest {

    /** The job list of a screen. */
    static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.myListView);
    }

    /** The names of the jobs a list shows, in order. */
    static List<String> jobs(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((SearchJobBean) adapter.getItem(i)).pname);
        }
        return names;
    }

    /** Waits until the list shows these jobs. */
    void waitForJobs(ListView list, List<String> expected) {
        waitUntil("jobs " + expected + ", shown " + jobs(list), () -> jobs(list).equals(expected));
    }

    /** Taps the row of a list (or of a popup's list) whose text is given. */
    void tapRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).startsWith(text + "|")) {
                list.performItemClick(row, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + list);
    }

    /** The content of the popup now showing that holds the view id, once it shows. */
    View popupWith(int id) {
        waitUntil("a popup with " + id, () -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(id) != null;
        });
        return latestPopup();
    }

    /** Taps a tag of a popup's tag group. */
    void tapTag(View popup, int group, int index) {
        click(((ViewGroup) popup.findViewById(group)).getChildAt(index));
    }

    /** Scrolls the layout's content back to its top, as a finger does, then pulls it down. */
    void pullFromTop(SwipeRefreshLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (!layout.getChildAt(i).getClass().getName().startsWith("android.support.v4.widget.")) {
                layout.getChildAt(i).scrollTo(0, 0);
            }
        }
        idle();
        pullToRefresh(layout);
    }

    /** A page of the stand-in, as a browser reads it. */
    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
