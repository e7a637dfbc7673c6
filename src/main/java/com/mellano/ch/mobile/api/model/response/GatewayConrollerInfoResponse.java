/*
 * Returns controller information as a list of GeneralParameter entries along with the inherited
 * success and fault fields. It declares its own root element and field access, so JAXB binds its
 * fields directly and can write it as a document by itself. Each entry appears as an attribute
 * element inside contollerInfoAttributes.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.mobile.api.model.GeneralParameter;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 *Controller Info Response Object
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class GatewayConrollerInfoResponse extends MobileHomeServiceResponse{

	private static final long serialVersionUID = 1L;
	
	/**
	 * When the list is null, no wrapper element is written, and toString leaves out the label as
	 * well.
	 */
	@XmlElement(name = "attribute")
	@XmlElementWrapper(name = "contollerInfoAttributes")
	private List<GeneralParameter> contollerInfoAttributes;

	public List<GeneralParameter> getContollerInfoAttributes() {
		return contollerInfoAttributes;
	}

	public void setContollerInfoAttributes(
			List<GeneralParameter> contollerInfoAttributes) {
		this.contollerInfoAttributes = contollerInfoAttributes;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GatewayConrollerInfoResponse [");
		// With a null list the output goes straight from "GatewayConrollerInfoResponse [" to the
		// parent's text.
		if (contollerInfoAttributes != null) {
			builder.append("contollerInfoAttributes=");
			builder.append(contollerInfoAttributes);
			builder.append(", ");
		}
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
