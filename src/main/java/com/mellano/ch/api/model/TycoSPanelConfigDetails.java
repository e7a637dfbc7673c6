/*
 * Holds one stored panel configuration: an ID, the panel version, the configuration as an XML
 * string, creation and update dates, and a list of further entries of the same type under
 * historyTracks. It has only accessors and toString, with no equals or hashCode, so instances
 * compare by identity.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TycoSPanelConfigDetails implements Serializable
{
	private static final long serialVersionUID = 1344377918789117336L;
	
	/**
	 * A primitive long, so an unset ID reads as 0 rather than null.
	 */
	private long tycoSPanelConfId;
	private String panelVersion;
	private String xmlConfiguration;
	private Date creationDate;
	private Date updatedDate;
	private List<TycoSPanelConfigDetails> historyTracks ;
	
	public long getTycoSPanelConfId()
	{
		return tycoSPanelConfId;
	}
	
	public void setTycoSPanelConfId(long tycoSPanelConfId)
	{
		this.tycoSPanelConfId = tycoSPanelConfId;
	}
	
	public String getPanelVersion()
	{
		return panelVersion;
	}
	
	public void setPanelVersion(String panelVersion)
	{
		this.panelVersion = panelVersion;
	}
	
	public String getXmlConfiguration()
	{
		return xmlConfiguration;
	}
	
	public void setXmlConfiguration(String xmlConfiguration)
	{
		this.xmlConfiguration = xmlConfiguration;
	}
	
	public Date getCreationDate()
	{
		return creationDate;
	}
	
	public void setCreationDate(Date creationDate)
	{
		this.creationDate = creationDate;
	}
	
	public Date getUpdatedDate()
	{
		return updatedDate;
	}
	
	public void setUpdatedDate(Date updatedDate)
	{
		this.updatedDate = updatedDate;
	}

	@Override
	public String toString()
	{
		// historyTracks is left out, so nested entries never print and a list that contains this
		// object cannot make this method recurse.
		return "TycoSPanelConfigDetails [tycoSPanelConfId=" +
		 this.tycoSPanelConfId + ", panelVersion=" + this.panelVersion + ", xmlConfiguration=" + this.xmlConfiguration + ", creationDate=" +
		 this.creationDate + ", updatedDate=" + this.updatedDate + "]";
	}

    public List<TycoSPanelConfigDetails> getHistoryTracks()
    {
        return historyTracks;
    }

    public void setHistoryTracks(List<TycoSPanelConfigDetails> historyTracks)
    {
        this.historyTracks = historyTracks;
    }

	
    
}
