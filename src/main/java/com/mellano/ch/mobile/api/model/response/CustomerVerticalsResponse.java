/*
 * Returns a list of vertical names alongside the inherited success and fault fields, written as
 * vertical elements inside a verticalsList wrapper. Entries can be set as a whole list or added
 * one at a time.
 */
package com.mellano.ch.mobile.api.model.response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class CustomerVerticalsResponse extends MobileHomeServiceResponse{
    private static final long serialVersionUID = 1L;
    
    @XmlElement(name = "vertical")
    @XmlElementWrapper(name = "verticalsList")
    private List<String> verticals;

    public List<String> getVerticals() {
        return verticals;
    }

    public void setVerticals(List<String> verticals) {
        this.verticals = verticals;
    }
    
    /**
     * Creates the list on the first add, so a response made with the no-argument constructor can
     * be filled by repeated calls; duplicates and nulls are appended as given.
     */
    public void addVertical(String vertcial){
    	if(verticals == null){
    		verticals = new ArrayList<String>();
    	}
    	verticals.add(vertcial);
    }

	@Override
	public String toString() {
		return "CustomerVerticalsResponse [verticals=" + verticals + ", "
				+ super.toString() + "]";
	}
}
