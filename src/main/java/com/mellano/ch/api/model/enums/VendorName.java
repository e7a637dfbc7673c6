/*
 * Lists vendors and resolves one from a string regardless of its letter case.
 */
package com.mellano.ch.api.model.enums;

public enum VendorName{
		UnUsed,
		PROSYST,
		TYCO_POWER_MANAGE;
     public static VendorName getVendorName(String input){
		// Null input stays null and matches nothing, while "prosyst" is uppercased and matches
		// PROSYST.
		String uppercased = input!=null?input.toUpperCase():null;
		for(VendorName name:VendorName.values()){
			if(uppercased!= null && uppercased.equals(name.name())){
				return name;
			}
		}
		return null;
	}
	
}
