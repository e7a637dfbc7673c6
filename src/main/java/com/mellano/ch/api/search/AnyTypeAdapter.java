package com.mellano.ch.api.search;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Passes any object through unchanged, so JAXB binds it by its runtime type.
 */
public class AnyTypeAdapter extends XmlAdapter<Object, Object> {

	@Override
	public Object unmarshal(Object v) {
		return v;
	}

	@Override
	public Object marshal(Object v) {
		return v;
	}
}
