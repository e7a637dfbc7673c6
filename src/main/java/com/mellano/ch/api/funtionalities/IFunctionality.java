package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableEntityKey;

import java.io.Serializable;

@LocalizableEntity
public interface IFunctionality extends Serializable, Cloneable {
	
    /**
     * @return
     * a copy of the functionality. The implementation of this method is the responsibility of the implementing classes.
     */
    public Object clone();
    
    /**
     * @return
     * the XML representation of the functionality.
     */
	public String getFunctionalityAsXml();
	
	@LocalizableEntityKey
	public Id getId();
	
	/**
	 * Implementations copy state from a model of their own type and ignore any other.
	 */
	public void reset(Object model);
}
