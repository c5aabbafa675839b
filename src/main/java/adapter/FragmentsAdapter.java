/*
 * Pages a caller-supplied list of fragments, with matching tab titles, through a
 * FragmentStatePagerAdapter. The two lists are read in parallel by position, so titles needs at
 * least as many entries as fragments. getItemPosition always returns POSITION_NONE, so a data-set
 * change rebuilds every page.
 */
package adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import java.util.List;

public class FragmentsAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentsAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        return titles.get(position);
    }
    /**
     * Empties the very lists passed to the constructor, which the caller still holds, and then
     * drops the references. The null checks make a repeated call do nothing.
     */
    public void clearData() {
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }

        if (titles != null) {
            titles.clear();
            titles = null;
        }
    }
    /**
     * A NullPointerException from the base finishUpdate is logged under the tag "amtf" and
     * swallowed; any other exception still propagates.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            Log.e("amtf", "adapter异常：" + nullPointerException.getMessage());
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;//刷新时让所有页面重新创建
    }
}
