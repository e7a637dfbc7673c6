package com.zaldevo.ch.mobile.android.consent;

import com.zaldevo.ch.mobile.android.AppHelper;
import com.mellano.ch.api.model.Site;

/**
 * Singleton holding the current site.
 */
public final class SiteHolder
{
	private static SiteHolder instance = null;
	private Site site = null;

	/**
	 * Singleton pattern.
	 * 
	 * @return An instance of this class.
	 */
	public static SiteHolder getInstance()
	{
		// Lazy creation is not synchronized, so the first call should come from a single thread.
		if (instance == null)
		{
			instance = new SiteHolder();
		}
		return instance;
	}

	/**
	 * Returns a string representation of the site in a human-readable way.
	 * 
	 * @return A string containing the site, or null if no site is set.
	 */
	public final String getFormattedSite()
	{
		// Null until a non-null site is set. The display name is rebuilt on every call.
		return (site != null) ? AppHelper.getSiteDisplayName(site, true) : null;
	}

	/**
	 * Sets the current site.
	 * 
	 * @param site The site.
	 */
	public final void setSite(Site site)
	{
		this.site = site;
	}
}
