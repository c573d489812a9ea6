package com.pellania.medicine.article;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.MainActivity;
import com.pellania.medicine.databinding.ActivityMainBinding;

import java.util.ArrayList;
import java.util.List;

/** Opens the main screen's 学术百科 tab and finds rows of lists by their texts. */
abstract class ArticleTestBase extends AppTestBase {

    protected ArticleFragment articleTab() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        TabLayout tabs = AppTestBase.<ActivityMainBinding>field(main, "mBinding").tabLayout;
        waitFor(() -> tabs.getTabCount() == 4);
        tabs.selectTab(tabs.getTabAt(2));
        settle();
        return (ArticleFragment) AppTestBase.<Fragment[]>field(main, "tabFragments")[2];
    }

    /** The texts of the rows a list shows, one string per row. */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    /** The row of a list that shows the text. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /** Does what a user does, then waits until the app has asked the path again (a reload after a write). */
    protected void then(String path, Runnable action) {
        int asked = backend.requests(path).size();
        action.run();
        waitFor(() -> backend.requests(path).size() > asked);
        settle();
    }

    /** Scrolls a list to its end, as a user does, and waits for the next page it asks the path for. */
    protected void scrollToEnd(RecyclerView list, String path) {
        then(path, () -> list.scrollToPosition(list.getAdapter().getItemCount() - 1));
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }
}
