package com.mellano.ch.utils.localization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tag a LocalizableEntity field that represents a complex type, i.e. a type that is itself a 
 * LocalizableEntity, as an <i>LocalizableComplexField</i> if it should be considered for localized data,
 * i.e. if its sub-type has fields that are to be localized.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LocalizableComplexField {
	
	/**
	 * When non-empty, used as the child entity's type id instead of its own, and the child is then
	 * marked to use the parent key.
	 */
	String fieldId() default "";
}
