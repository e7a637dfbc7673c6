/*
 * Response that carries a single view-on-demand mode next to the inherited service response
 * status; toString prints the mode first, then the parent's own text.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.enums.ViewOnDemandMode;

public class MobileViewOnDemandResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = -507095588739455887L;

	/**
	 * Stays null until setViewOnDemandMode is called, and toString then prints it as null.
	 */
	private ViewOnDemandMode viewOnDemandMode = null;

	public ViewOnDemandMode getViewOnDemandMode() {
		return viewOnDemandMode;
	}

	public void setViewOnDemandMode(ViewOnDemandMode viewOnDemandMode) {
		this.viewOnDemandMode = viewOnDemandMode;
	}

	@Override
	public String toString() {
		return "MobileViewOnDemandResponse [viewOnDemandMode=" + viewOnDemandMode + ", "
				+ super.toString() + "]";
	}
}
