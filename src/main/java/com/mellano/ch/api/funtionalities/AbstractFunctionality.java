/*
 * Base for the functionality models: it holds the Id that serves as the localization key and an
 * optional raw XML string, and leaves clone and reset to subclasses. The subclasses' clone methods
 * pass getId() to a new instance and then copy their own fields through reset, so the XML string
 * set here is not carried into a clone.
 */
package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableEntityKey;

import javax.xml.bind.annotation.XmlTransient;

@LocalizableEntity(id = "Functionality", localizeWholeObject = true)
public abstract class AbstractFunctionality implements IFunctionality {

	private static final long serialVersionUID = -173772364081895654L;

	/**
	 * The field is transient, so Java serialization drops it and getFunctionalityAsXml then
	 * returns "".
	 */
	private transient String functionalityXml;

	@LocalizableEntityKey
	private Id id;
	
	public AbstractFunctionality() {
	}
	
	public AbstractFunctionality(Id id) {
		this.id = id;
	}

	@Override
	public abstract Object clone();

	public void setFunctionalityAsXml(String functionalityXml) {
		this.functionalityXml = functionalityXml;
	}

	// Indented XML has its tabs and double spaces stripped
	@Override
	@XmlTransient
	public String getFunctionalityAsXml() {
		// Stripping happens only when the text contains ten spaces followed by '<' or five tabs in
		// a row. The double-space replace removes spaces in pairs, so three spaces leave one.
		// Every non-null result starts with a newline, so "\t\t\t\t\t<a/>" gives "\n<a/>".
		return functionalityXml == null ? "" : (functionalityXml.contains("          <") || functionalityXml.contains("\t\t\t\t\t") ? "\n" + functionalityXml.replace("\t", "").replace("  ", "") : "\n" + functionalityXml);
	}

	@Override
	public Id getId() {
		return id;
	}
	
	public void setId(Id id) {
		this.id = id;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AbstractFunctionality [");
		if (id != null) {
			builder.append("id=");
			builder.append(id);
			builder.append(", ");
		}
		if (functionalityXml != null) {
			builder.append("functionalityXml=");
			builder.append(functionalityXml);
		}
		builder.append("]");
		return builder.toString();
	}
	
}
