/*
 * Builds and caches per-class localization metadata by reading annotations. A class marked
 * LocalizableEntity gets a type id, its String fields marked LocalizableField become FieldInfo
 * entries, and fields marked LocalizableComplexField whose element type is itself a
 * LocalizableEntity become ChildEntityInfo entries built by recursing into the same cached lookup.
 * At most one field or no-arg method marked LocalizableEntityKey supplies the key getter.
 * Malformed classes raise IllegalArgumentException and are removed from the cache.
 */
package com.mellano.ch.utils.localization;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ReflectionUtils;
import org.springframework.util.ReflectionUtils.FieldCallback;

import com.mellano.ch.utils.localization.EntityClassInfo.ChildEntityInfo;
import com.mellano.ch.utils.localization.EntityClassInfo.FieldInfo;

/**
 * 
 * Scan for the localized fields of an POJO.
 */
public class EntityIntrospector {
	
	/**
	 * Keyed by class alone, so whichever call builds an entry first fixes its type id and
	 * useParentKey for every later lookup, whether that call was top-level or came from a parent's
	 * complex field.
	 */
	private Map<Class<?>, EntityClassInfo> infoCache = Collections.synchronizedMap(new HashMap<Class<?>, EntityClassInfo>());
	
	private boolean deepSearchEnabled = true; 
	
	public void setDeepSearchEnabled(boolean deepSearchEnabled) {
		this.deepSearchEnabled = deepSearchEnabled;
	}
	
	public boolean isDeepSearchEnabled() {
		return deepSearchEnabled;
	}
	
	public void clearCache() {
		infoCache.clear();
	}
	
	public <T> EntityClassInfo getEntityClassInfo(Class<T> clazz) {
		return getEntityClassInfo(clazz, null);
	}
	
	/**
	 * Returns a class info object that matches the given class type
	 * @param clazz The class type 
	 * @param fieldId optional arg used for holding the field id. This arg will override the entity type id assignment logic and will force use of the 
	 * parent field ID instead of the entity id.
	 */
	private EntityClassInfo getEntityClassInfo(Class<?> clazz, String fieldId) {
		EntityClassInfo info = infoCache.get(clazz);
		if (info == null) {
			info = new EntityClassInfo();
			info.setEntityClass(clazz);
			
			// Cached before the fields are scanned, so a type that reaches itself through a
			// complex field gets this partly built object back instead of recursing without end.
			infoCache.put(clazz, info);
			
			LocalizableEntity entityAnnotation = clazz.getAnnotation(LocalizableEntity.class);
			if (entityAnnotation != null) {
				
				String typeId = fieldId;
				
				if (fieldId != null && !fieldId.isEmpty()) {
					//in case we have a not empty fieldId then we will use it as the entity type ID since it was explicitly declared via a parent field
					//(in effect it indicates that we are dealing with a child complex field)
					info.setUseParentKey(true);
				}
				else if (entityAnnotation.id().isEmpty()) {
					// For example, an @LocalizableEntity with no id on class Message gives the
					// type id Message.
					typeId = clazz.getSimpleName();
				}
				else {
					typeId = entityAnnotation.id();
				}
				// Must be set before the scan, because default global ids are built from it.
				info.setEntityTypeId(typeId);
				info.setLocalizeWholeObject(entityAnnotation.localizeWholeObject());
				try {
					setLocalizableFieldsAndKeyMethod(clazz, info);
				} catch (RuntimeException e) {
					infoCache.remove(clazz);
					throw e;
				}
			}
		}
		return info;
	}
	
	/**
	 * Joins the two parts with a dot, e.g. Message and title give Message.title; the result is an
	 * Object, so callers call toString on it.
	 */
	public Object buildFieldGlobalId(String entityTypeId, String fieldId) {
		return entityTypeId + "." + fieldId;
	}
	
	/*
	 * if we are dealing with a LocalizableEntity, sets the localizable fields info and key methods info
	 */
	private <T> void setLocalizableFieldsAndKeyMethod(Class<T> clazz, EntityClassInfo info) {
		List<FieldInfo> localizableFields = new ArrayList<FieldInfo>();
		List<ChildEntityInfo> localizableChilds = new ArrayList<>();
						
		// Includes fields inherited from superclasses, so annotations there count too.
		Field[] allFields = getAllDeclaredFields(clazz);

		
		Method keyAccessMethod = null;
		for (Field field : allFields) {
			
			LocalizableField fieldAnnotation = field.getAnnotation(LocalizableField.class);
			LocalizableEntityKey keyAnnotation = field.getAnnotation(LocalizableEntityKey.class);
			
			if (fieldAnnotation != null) {
				// Compares class names, so only fields declared exactly as java.lang.String pass;
				// any other type throws.
				if (field.getType().getName().equals(String.class.getName())) {
					String fieldId = (fieldAnnotation.fieldId().isEmpty() ?  field.getName() : fieldAnnotation.fieldId());
					String globalId = (fieldAnnotation.globalId().isEmpty()
										? buildFieldGlobalId(info.getEntityTypeId(), fieldId).toString()
										: (fieldAnnotation.globalId()));
					
					
					PropertyDescriptor fieldDescriptor  = BeanUtils.getPropertyDescriptor(clazz, field.getName());
					
					// A localizable field must be a bean property with a setter; this and every
					// other exception in the scan reach the catch in getEntityClassInfo, which
					// removes the class from the cache.
					if (fieldDescriptor == null || fieldDescriptor.getWriteMethod() == null) {
						throw new IllegalArgumentException("field " + field.getName() + " in type " + clazz + 
													" is annotated as <" + LocalizableField.class.getSimpleName() + 
													"> but " + "it does not have a corresponding 'set' method");
					}
					
					
					localizableFields.add(new FieldInfo(info, fieldDescriptor, fieldId, globalId));
				}
				else {
					throw new IllegalArgumentException("field " + field.getName() + " in type " + clazz + 
							" is annotated as <" + LocalizableField.class.getSimpleName() + 
							"> but " + "it is of type " + "<" + field.getType() + "> and not java.lang.String. Only string localization is supported");
				}
				
			}
			else {
				LocalizableComplexField complexFieldAnnotation = field.getAnnotation(LocalizableComplexField.class);
				if (complexFieldAnnotation != null) {
					Class<?> childEntityType = field.getType();
					// For example, List<Item> and Map<String, Item> both give Item; a plain field
					// keeps its declared type.
					childEntityType = getChildEntityTypeForComplexEntity(childEntityType, field.getGenericType());
					
					if (childEntityType.getAnnotation(LocalizableEntity.class) != null) {
						// The child's metadata is built and cached even when the getter check
						// below then skips this field.
						EntityClassInfo childClassInfo = getEntityClassInfo(childEntityType, complexFieldAnnotation.fieldId());
						PropertyDescriptor fieldDescriptor = BeanUtils.getPropertyDescriptor(clazz, field.getName());
						
						// Unlike simple fields, a child without a getter is skipped silently
						// instead of throwing.
						if (fieldDescriptor != null && fieldDescriptor.getReadMethod() != null) {
							localizableChilds.add(new ChildEntityInfo(info, childClassInfo, fieldDescriptor));
						}
					}
				}
			}
			

			if (keyAnnotation != null) {
				// A single running keyAccessMethod covers both fields and, further down, methods,
				// so any second key annotation of either kind throws.
				if (keyAccessMethod == null) {
					keyAccessMethod = BeanUtils.getPropertyDescriptor(clazz, field.getName()).getReadMethod();
					if (keyAccessMethod == null) {
						throw new IllegalArgumentException("field " + field.getName() + " in type " + clazz + 
								" is annotated as <" + LocalizableEntityKey.class.getSimpleName() + 
								"> but " + "it does not have a corresponding 'get' method");
					}
				}
				else {
					throw new IllegalArgumentException("more than one field/method in class " + clazz 
							+ " are annotated as <" + LocalizableEntityKey.class.getSimpleName() + ">");
				}
			}
			
		}
		
		info.setLocalizableFields(localizableFields);
		info.setLocalizableChilds(localizableChilds);
		
		// look for an annotated key method; only one key field or method is allowed
		Method[] allMethods = ReflectionUtils.getAllDeclaredMethods(clazz);
		for (Method method : allMethods) {
			LocalizableEntityKey methodAnnotation = method.getAnnotation(LocalizableEntityKey.class);
			
			if (methodAnnotation != null) {
				if (keyAccessMethod == null) {
					keyAccessMethod = method;
					
					if (keyAccessMethod.getReturnType() == void.class) {
						throw new IllegalArgumentException("method " + method.getName() + " in type " + clazz + 
								" is annotated as <" + LocalizableEntityKey.class.getSimpleName() + 
								"> but " + "it does not have a return value");
					}
					
					if (keyAccessMethod.getParameterTypes().length > 0) {
						throw new IllegalArgumentException("method " + method.getName() + " in type " + clazz + 
								" is annotated as <" + LocalizableEntityKey.class.getSimpleName() + 
								"> cannot accept input arguments");
					}
				}
				else {
					throw new IllegalArgumentException("more than one field/method in class " + clazz +
                            " are annotated as <" + LocalizableEntityKey.class.getSimpleName() + ">");
				}
			}
		}
		
		// A class with no key is still accepted when it has at least one localizable child,
		// leaving keyAccessMethod null.
		if (keyAccessMethod == null && CollectionUtils.isEmpty(localizableChilds)) {
			throw new IllegalArgumentException("no fields or methods in type " + clazz + 
													" are annotated as <" + LocalizableEntityKey.class.getSimpleName() + 
													"> - therefore it is not a valid localizable entity");
		}
		
		info.setKeyAccessMethod(keyAccessMethod);
	}
	
	/**
	 * Only the Map branch recurses: Map<String, List<Item>> gives Item, while List<List<Item>>
	 * gives List. A raw List or Map has no type arguments, comes back unchanged and then fails the
	 * LocalizableEntity check.
	 */
	private Class<?> getChildEntityTypeForComplexEntity(Class<?> childEntityType, Type genericType) {
		if (List.class.isAssignableFrom(childEntityType)) {
			if (genericType instanceof ParameterizedType) {
				ParameterizedType parameterizedListType = (ParameterizedType) genericType;
				if (parameterizedListType.getActualTypeArguments().length > 0) {
					Type type = parameterizedListType.getActualTypeArguments()[0];
					return (type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type);						
				}
			}
		}
		else if (Map.class.isAssignableFrom(childEntityType)) { 
			if (genericType instanceof ParameterizedType) {
				ParameterizedType parameterizedListType = (ParameterizedType) genericType;
				if (parameterizedListType.getActualTypeArguments().length > 1) {
					Type type = parameterizedListType.getActualTypeArguments()[1];
					if (type instanceof ParameterizedType) {
						Class<?> rawChildEntityType = (Class<?>) ((ParameterizedType) type).getRawType();
						return getChildEntityTypeForComplexEntity(rawChildEntityType, type); 
					}
					return (Class<?>) type;						
				}
			}
		}
		return childEntityType;
	}
	
	/*
	 * Helper method to get all fields (including those of the super classes)
	 */
	private static Field[] getAllDeclaredFields(Class<?> leafClass) throws IllegalArgumentException {
        // doWithFields is given no filter, so every field of the class and its superclasses is
        // collected, static ones included.
        final List<Field> fields = new ArrayList<Field>();
        ReflectionUtils.doWithFields(leafClass, new FieldCallback() {

            @Override
            public void doWith(Field field) throws IllegalArgumentException, IllegalAccessException {
                fields.add(field);
            }
        });
        return fields.toArray(new Field[fields.size()]);
    }

}
