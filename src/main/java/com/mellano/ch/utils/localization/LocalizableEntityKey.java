package com.mellano.ch.utils.localization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * tag a field or method of type <code>Object</code> as the <i>LocalizableEntityKey</i> for a particular instance
 * of an <i>LocalizableEntity</i>, i.e. denotes the key of an entity, used to distinguish between entity instances of the same type 
 * (e.g., PD Code or Message Id used to distinguish between different messages, PD Variant used to distinguish between PDs of the same type etc.)
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface LocalizableEntityKey {
	
	
}
