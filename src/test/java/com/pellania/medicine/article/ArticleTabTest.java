/*
 * Opens the 学术百科 tab through articleTab and checks its inner tab strip: exactly three tabs, 关注
 * then 心血管 then 内分泌, with an ArticleFocusFragment first among the child fragments and an
 * ArticleSecondFragment at index 2.
 */
package com.pellania.medicine.article;

import static org.junit.Assert.assertEquals;

import com.google.android.material.tabs.TabLayout;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.databinding.FragmentAcademicBinding;

import org.junit.Test;

public class ArticleTabTest extends ArticleTestBase {

    @Test
    public void theTabListsFocusAndOneTabPerTopCategory() {
        ArticleFragment fragment = articleTab();
        TabLayout tabs = AppTestBase.<FragmentAcademicBinding>field(fragment, "mBinding").tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("关注", tabs.getTabAt(0).getText().toString());
        assertEquals("心血管", tabs.getTabAt(1).getText().toString());
        assertEquals("内分泌", tabs.getTabAt(2).getText().toString());
        // Both fragment checks read the child fragment manager's list by position, so they depend
        // on the order in which those fragments were added.
        assertEquals(ArticleFocusFragment.class, fragment.getChildFragmentManager().getFragments().get(0).getClass());
        assertEquals(ArticleSecondFragment.class, fragment.getChildFragmentManager().getFragments().get(2).getClass());
    }
}
