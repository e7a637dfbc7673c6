package com.zaldevo.ch.mobile.android.adapter;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zaldevo.ch.mobile.android.fragment.EnergyChartFragment;

import java.util.ArrayList;

public final class StringPagerAdapter extends FragmentStatePagerAdapter {

	private ArrayList tokens;
	private Handler handler;
	private EnergyChartFragment[] fragments;

	/**
	 * s must be non-null. An empty string gives no pages, and "ab" gives two pages, "a" and "b".
	 */
	public StringPagerAdapter(FragmentManager fm, String s, Handler handler) {
		super(fm);
		this.handler = handler;
		tokens = new ArrayList<String>();
		// one page per character of s
		for (int i = 0; i < s.length(); i++)
			tokens.add(s.substring(i, i + 1));
		fragments = new EnergyChartFragment[tokens.size()];
	}

	public final EnergyChartFragment getFragment(int index) {
		// An index past the end returns null. The first call for an index creates its fragment.
		if (index < tokens.size() && fragments[index] == null)
			fragments[index] = EnergyChartFragment.create((String) tokens.get(index), handler);
		return index < tokens.size() ? fragments[index] : null;
	}

	/**
	 * The pager shows the page the platform restored, if any, in place of a new one, so that page
	 * is the one getFragment returns.
	 */
	@Override
	public final Object instantiateItem(ViewGroup container, int index) {
		fragments[index] = (EnergyChartFragment) super.instantiateItem(container, index);
		return fragments[index];
	}

	@Override
	public final Fragment getItem(int index) {
		return getFragment(index);
	}

	@Override
	public final int getCount() {
		return tokens.size();
	}
}
