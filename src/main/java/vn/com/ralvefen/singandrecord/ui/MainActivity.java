/*
 * Inflates activity_main through data binding, gives its ViewPager an adapter that creates the
 * three tab fragments by position, and lets the TabLayout mirror those pages. The titles array
 * sets both the page count and each tab's label, so it must stay in step with getItem.
 */
package vn.com.ralvefen.singandrecord.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.databinding.layouts.TabbedMainBinding;
import app.recorded.FavoriteFragment;
import app.recorded.RecordedFragment;
import app.recorded.SearchFragment;

import vn.com.ralvefen.singandrecord.R;

/**
 * Launcher screen: the Search, Favorite and Recorded tabs in the view pager; the FAB opens the
 * settings.
 */
public final class MainActivity extends AppCompatActivity {

    public TabbedMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        final int[] titles = {R.string.tab_search, R.string.tab_favorite, R.string.tab_recorded};
        // With this behaviour only the visible tab's fragment reaches the resumed state; the other
        // tabs stop at started.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is Search, 1 is Favorite, and any other position, here only 2, is
                // Recorded.
                if (position == 0) {
                    return SearchFragment.Companion.newInstance();
                } else if (position == 1) {
                    return FavoriteFragment.Companion.newInstance();
                }
                return RecordedFragment.COMPANION.newInstance();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        // setupWithViewPager builds one tab per page, labelled through getPageTitle.
        binding.tabs.setupWithViewPager(binding.viewPager);

        binding.fab.setOnClickListener(view ->
                startActivity(new Intent(this, SettingsActivity.class)));
    }
}
