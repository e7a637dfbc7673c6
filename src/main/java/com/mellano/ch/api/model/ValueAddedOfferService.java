/*
 * Extends a value-added service with a map from parameter name to a chosen value, and copies
 * services field by field. The validity check first adds FALSE for absent boolean parameters and
 * drops blank values, then requires the remaining names to match the service's parameter names
 * exactly. Because that check rewrites the map, calling it changes what getParamNameToValueMap
 * returns.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.utils.localization.LocalizableEntity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@LocalizableEntity(id="ValueAddedService")
public class ValueAddedOfferService extends ValueAddedService {
	private static final long serialVersionUID = 2091949717835125020L;
	private Map<String,Object> paramNameToValueMap  = new HashMap<String, Object>();
	
	public ValueAddedOfferService(){}
	
	/**
	 * Copies the id here and everything else in init; the conditions list is then shared with the
	 * source, not copied.
	 */
	public ValueAddedOfferService(final ValueAddedOfferService valueAddedService){
		this.setId(valueAddedService.getId());
		init(valueAddedService);
	}
	
	/**
	 * Mirrors init without chosen values, which a plain service does not have.
	 */
	public ValueAddedOfferService(final ValueAddedService valueAddedService){
		this.setId(valueAddedService.getId());
		this.setType(valueAddedService.getOriginalType());
		this.setDescription(valueAddedService.getDescription());
		this.serviceCode = valueAddedService.getServiceCode();
		this.verticalName = valueAddedService.getVerticalName();
		this.displayName = valueAddedService.getDisplayName();
		this.conditions = valueAddedService.getConditions();
		
		this.addAllServiceParameters(valueAddedService.getServiceParameters());
	}
	
	public void init(final ValueAddedOfferService valueAddedService){
		// getOriginalType, not getType: getType returns the display name when one is set, which
		// would then be stored as the base type.
		this.setType(valueAddedService.getOriginalType());
		this.setDescription(valueAddedService.getDescription());
		this.serviceCode = valueAddedService.getServiceCode();
		this.verticalName = valueAddedService.getVerticalName();
		this.displayName = valueAddedService.getDisplayName();
		this.conditions = valueAddedService.getConditions();
		
		this.addAllServiceParameters(valueAddedService.getServiceParameters());
		this.paramNameToValueMap.putAll(valueAddedService.getParamNameToValueMap());
	}

	public void addParamValue(String paramName, Object value){
		paramNameToValueMap.put(paramName, value);
	}

	public void addAllParamValues(Map<String, Object> inMap){
		paramNameToValueMap.putAll(inMap);
	}

	/**
	 * @return the paramNameToValueMap
	 */
	public Map<String, Object> getParamNameToValueMap() {
		return paramNameToValueMap;
	}

	/**
	 * @param paramNameToValueMap the paramNameToValueMap to set
	 */
	public void setParamNameToValueMap(Map<String, Object> paramNameToValueMap) {
		this.paramNameToValueMap = paramNameToValueMap;
	}

	/**
	 * No-op setter; the validity is always computed.
	 */
	public void setParamNameToValueMapValid(boolean bool) {
	}

	/**
	 * @return whether the set values cover exactly the service parameter names
	 */
	public boolean isParamNameToValueMapValid() {
		// default missing boolean parameters to false
		for(ServiceParameter s : serviceParameters.values()){
			if(s.getParameterType().equals(ServiceParameterType.BOOLEAN) && paramNameToValueMap.containsKey(s.getParameterName()) == false){
				paramNameToValueMap.put(s.getParameterName(), Boolean.FALSE);
			}
		}
		
		Iterator<Map.Entry<String, Object>> i = paramNameToValueMap.entrySet().iterator();
		Set<String> removeKeys = new HashSet<String>();
		while(i.hasNext()){
			Map.Entry<String, Object> next = i.next();
			// Keys are gathered first and removed after the loop, because removing from the map
			// while iterating its entry set would throw ConcurrentModificationException.
			if(next.getValue() == null || next.getValue().toString().equals("")){
				removeKeys.add(next.getKey());
			}
		}
		for(String key : removeKeys){
			paramNameToValueMap.remove(key);
		}
		// Example: names {a, b} with b boolean and values {a: "x", c: ""} become {a: "x", b:
		// false}, which matches, so true; with {a: ""} only {b: false} is left and the result is
		// false.
		return paramNameToValueMap.keySet().equals(names);
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("ValueAddedOfferService [");
		if (paramNameToValueMap != null) {
			builder.append("paramNameToValueMap=");
			builder.append(paramNameToValueMap);
			builder.append(", ");
		}
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
	
}
