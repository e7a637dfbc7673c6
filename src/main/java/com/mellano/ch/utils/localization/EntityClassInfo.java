/*
 * Holds the localization metadata EntityIntrospector builds for one class: its type id, its key
 * getter, the String fields to localize, the nested entity fields to descend into, and two flags.
 * FieldInfo and ChildEntityInfo each point back to the EntityClassInfo that owns them. A
 * ChildEntityInfo also points to the cached metadata of the child type, so a type that contains
 * itself makes the graph loop.
 */
package com.mellano.ch.utils.localization;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 
 * Define those fields and their localization metadata properties, which should be translated
 *
 */
public class EntityClassInfo {
	
	private Class<?> entityClass;
	/**
	 * Taken from the parent's complex field id when that is non-empty, otherwise the
	 * LocalizableEntity id, otherwise the simple class name.
	 */
	private String entityTypeId; //unique identifier of the type
	/**
	 * A no-argument, non-void getter; left null when the class declares no key but has localizable
	 * children.
	 */
	private Method keyAccessMethod; //method to get the key of a unique instance of the the entity
	/**
	 * Stays null for classes without LocalizableEntity, which the introspector caches with only
	 * entityClass set.
	 */
	private List<FieldInfo> localizableFields;
	private List<ChildEntityInfo> localizableChilds;
	/**
	 * Becomes true only when the type id came from a parent's non-empty complex field id.
	 */
	private boolean useParentKey = false;
	private boolean localizeWholeObject = false;
	
	/*
	 * Class representing those annotations for a field
	 */
	public static final class FieldInfo {
		
		private EntityClassInfo enclosingEntityClass;
		private PropertyDescriptor descriptor;
		private String fieldId;
		/**
		 * Either the annotation's globalId or, when that is empty, the type id, a dot and the
		 * field id, e.g. Message.title.
		 */
		private String globalId; 
		/**
		 * Not set by the constructor; stays null until setParentKey is called.
		 */
		private String parentKey;
		
		public FieldInfo(EntityClassInfo enclosingEntityClass, PropertyDescriptor descriptor, String fieldId, String globalId) {
			this.enclosingEntityClass = enclosingEntityClass;
			this.descriptor = descriptor;
			this.fieldId = fieldId;
			this.globalId = globalId;
		}
		
		public EntityClassInfo getEnclosingEntityClass() {
			return enclosingEntityClass;
		}
		
		public String getFieldId() {
			return fieldId;
		}
		
		public PropertyDescriptor getDescriptor() {
			return descriptor;
		}
		
		public String getGlobalId() {
			return globalId;
		}
		
		public String getParentKey() {
			return parentKey;
		}
		
		public void setParentKey(String parentKey) {
			this.parentKey = parentKey;
		}
	}
	
	public static final class ChildEntityInfo {
		
		private EntityClassInfo enclosingEntityClass;
		private PropertyDescriptor fieldDescriptor;
		/**
		 * Metadata of the child's type, taken from the introspector cache, so it is the same
		 * object as enclosingEntityClass when a type contains itself.
		 */
		private EntityClassInfo info;
		
		
		public ChildEntityInfo(EntityClassInfo enclosingEntityClass, EntityClassInfo info, PropertyDescriptor fieldDescriptor) {
			super();
			this.enclosingEntityClass = enclosingEntityClass;
			this.info = info;
			this.fieldDescriptor = fieldDescriptor;
		}
		
		public EntityClassInfo getEnclosingEntityClass() {
			return enclosingEntityClass;
		}
		
		public PropertyDescriptor getFieldDescriptor() {
			return fieldDescriptor;
		}
		
		public EntityClassInfo getInfo() {
			return info;
		}

		@Override
		public String toString() {
			return "ChildEntityInfo [enclosingEntityClass=" + enclosingEntityClass + ", info=" + info
					+ ", fieldDescriptor=" + fieldDescriptor + "]";
		}
		
		
	}
	
	public Class<?> getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(Class<?> entityClass) {
		this.entityClass = entityClass;
	}

	public String getEntityTypeId() {
		return entityTypeId;
	}
	
	public void setEntityTypeId(String entityTypeId) {
		this.entityTypeId = entityTypeId;
	}

	public Method getKeyAccessMethod() {
		return keyAccessMethod;
	}

	public void setKeyAccessMethod(Method keyAccessMethod) {
		this.keyAccessMethod = keyAccessMethod;
	}

	public List<FieldInfo> getLocalizableFields() {
		return localizableFields;
	}
	
	public void setLocalizableFields(List<FieldInfo> localizableFields) {
        this.localizableFields = localizableFields;
    }

	public List<ChildEntityInfo> getLocalizableChilds() {
        return localizableChilds;
    }
	
	public void setLocalizableChilds(List<ChildEntityInfo> localizableChilds) {
        this.localizableChilds = localizableChilds;
    }
	
	public boolean isUseParentKey() {
        return useParentKey;
    }
	
	public void setUseParentKey(boolean useParentKey) {
        this.useParentKey = useParentKey;
    }

	public boolean isLocalizeWholeObject() {
		return localizeWholeObject;
	}

	public void setLocalizeWholeObject(boolean localizeWholeObject) {
		this.localizeWholeObject = localizeWholeObject;
	}
	
	public boolean localizeWholeObject() {
		return false;
	}

	/**
	 * Leaves out the field and child lists because their entries point back to this object;
	 * ChildEntityInfo.toString prints both ends and stays finite only because of that.
	 */
	@Override
	public String toString() {
		return "EntityClassInfo [entityClass=" + entityClass + ", entityTypeId=" + entityTypeId + ", keyAccessMethod="
				+ keyAccessMethod + ", useParentKey=" + useParentKey + ", localizeWholeObject=" + localizeWholeObject
				+ "]";
	}

}
