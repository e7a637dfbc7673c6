package com.mellano.ch.api.search;

import com.mellano.ch.api.model.health.BaseAlertDetails;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This subclass of AbstractSearchResult is used when having to return intermediate results which are BaseAlertsDetails elements
 */
@XmlRootElement(name="searchResult")
@XmlJavaTypeAdapter(value = AnyTypeAdapter.class)
public class BaseAlertsSearchResult extends AbstractSearchResult<BaseAlertDetails> {

    private static final long serialVersionUID = 1L;

    /**
     * Wraps the base text in its own label, so logs show which result type produced it.
     */
    @Override
    public String toString() {
	return "BaseAlertsSearchResult [" + super.toString() + "]";
    }

}
