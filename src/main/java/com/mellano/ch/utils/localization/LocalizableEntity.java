package com.mellano.ch.utils.localization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tag a POJO type as a <i>LocalizableEntity</i> if it needs Localized entry
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LocalizableEntity {
	
	/**
	 * An id for this entity type. If not provided, the type's simple name will be used instead.
	 */
	String id() default "";
    
    /**
     * Copied into EntityClassInfo by the introspector when the class info is first built.
     */
    boolean localizeWholeObject() default false; 
}
