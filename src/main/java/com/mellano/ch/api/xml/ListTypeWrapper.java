/*
 * JAXB binding that marshals any list as repeated "return" elements under the XML type
 * ListTypeResponse. Because field access is used, JAXB reads the field directly and not the getter
 * or setter.
 */
package com.mellano.ch.api.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListTypeResponse")
public class ListTypeWrapper {

	@SuppressWarnings("rawtypes")
	@XmlElement(name = "return", nillable = false)
	private List result = new ArrayList<Object>();

	@SuppressWarnings("rawtypes")
	public void setResult(List result) {
		this.result = result;
	}

	@SuppressWarnings("rawtypes")
	public List getResult() {
		return result;
	}
}
