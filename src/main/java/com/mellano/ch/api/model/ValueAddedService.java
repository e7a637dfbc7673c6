/*
 * Product that adds a service code, a vertical name, an optional display name, a set of service
 * parameters and a list of conditions. Parameters are kept in a map keyed by id, while a separate
 * set collects their names for the subclass's validity check; both are filled only through the add
 * methods. getType returns the display name when it is set, and getOriginalType gives the
 * product's own type.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ServiceCode;
import com.mellano.ch.utils.localization.LocalizableComplexField;
import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@LocalizableEntity
public class ValueAddedService extends Product {

	private static final long serialVersionUID = 1L;
	protected ServiceCode serviceCode;
	protected ProductGroup verticalName;
	
	@LocalizableField(fieldId="type")
	protected String displayName;
	/**
	 * Grows only: names are never removed, even when a parameter with the same id is replaced.
	 */
	protected Set<String> names = new HashSet<String>(); 
	protected Map<Long, ServiceParameter> serviceParameters = new HashMap<Long, ServiceParameter>();
	@LocalizableComplexField
	protected List<ServiceCondition> conditions = new ArrayList<ServiceCondition>();

	public ValueAddedService(){
		
	}

	public ServiceCode getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(ServiceCode serviceCode) {
		this.serviceCode = serviceCode;
	}

	public void setVerticalName(ProductGroup verticalName) {
		this.verticalName = verticalName;
	}

	public ProductGroup getVerticalName() {
		return verticalName;
	}

	public List<ServiceParameter> getServiceParameters() {
		// Builds a new list on each call, sorted by the parameters' natural order, so callers
		// cannot alter the stored map through it.
		ArrayList<ServiceParameter> params = new ArrayList<ServiceParameter>(this.serviceParameters.values());
		Collections.sort(params);
		return params;
	}

	public Set<String> getServiceParametersNames(){
		return names;
	}
	
	public void addServiceParameters(ServiceParameter serviceParameter) {
		// A parameter with the same id replaces the earlier one; the loop then re-adds every
		// stored name, not only the new one.
		this.serviceParameters.put(serviceParameter.getId(), serviceParameter);
		for (ServiceParameter sp: serviceParameters.values()){
			names.add(sp.getParameterName());
		}
	}

	public void addAllServiceParameters(
			List<ServiceParameter> serviceParameters) {
		// An empty list leaves both collections unchanged; with duplicate ids the last parameter
		// from the list is kept.
		for (ServiceParameter serviceParam : serviceParameters) {
			this.serviceParameters.put(serviceParam.getId(), serviceParam);
		}
		
		for (ServiceParameter sp: serviceParameters){
			names.add(sp.getParameterName());
		}
	}

	@Override
	public String getType() {
	  return displayName != null ? displayName : super.getType();
	}
	
	public String getOriginalType() {
	 return super.getType();
	}
	
	public String getDisplayName() {
	  return displayName;
	}
	
	public void setDisplayName(String displayName) {
	 this.displayName = displayName;
	}
	
	public List<ServiceCondition> getConditions() {
		return conditions;
	}

	public void setConditions(List<ServiceCondition> conditions) {
		this.conditions = conditions;
	}

	public boolean isParametersExists() {
			return !serviceParameters.isEmpty();
	}

	

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((serviceCode == null) ? 0 : serviceCode.hashCode());
		result = prime * result + ((verticalName != null) ? verticalName.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
		{
			return true;
		}
		if (!super.equals(obj))
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}
		ValueAddedService other = (ValueAddedService) obj;
		// Service code and vertical name are compared by reference; display name, parameters and
		// conditions do not affect equality or the hash.
		if (serviceCode != other.serviceCode)
		{
			return false;
		}
		else if (verticalName != other.verticalName)
		{
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "ValueAddedService [servcieCode=" + serviceCode + ", verticalName=" + verticalName + ", displayName="
				+ displayName + ", " + super.toString() + "]";
	}
}
