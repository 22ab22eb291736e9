/*
 * Serves a fixed list of fragments as pager pages, with optional titles taken by the same index.
 * The page count comes from the fragment list alone, so a title list passed in must be at least as
 * long, or getPageTitle throws for the missing index. Without titles, every page title is null.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;

import java.util.List;

public class EnergyFragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private List<String> titles;

    public EnergyFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public EnergyFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles.get(position) : null;
    }
}
