package com.mellano.ch.utils.localization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tag a LocalizableEntity String field as an <i>LocalizableField</i> if it should be considered for localized data
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LocalizableField {
	
	/**
	 * Empty means the Java field name is used.
	 */
	String fieldId() default "";
	/**
	 * Empty means entity type id + "." + field id.
	 */
	String globalId() default "";
}
