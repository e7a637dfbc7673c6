/*
 * Asks an EntityIntrospector, fresh for each test, for the class info of real model classes and of
 * small annotated fixtures. It checks type ids, key access methods, the localizable fields with
 * their global ids and setters, and the child entities beneath them. The fixtures at the end each
 * break one rule and are expected to be refused with IllegalArgumentException.
 */
package com.mellano.ch.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mellano.ch.api.funtionalities.AbstractFunctionality;
import com.mellano.ch.api.model.Accessory;
import com.mellano.ch.api.model.Descriptor;
import com.mellano.ch.api.model.ProductMetadata;
import com.mellano.ch.utils.localization.EntityClassInfo;
import com.mellano.ch.utils.localization.EntityClassInfo.ChildEntityInfo;
import com.mellano.ch.utils.localization.EntityClassInfo.FieldInfo;
import com.mellano.ch.utils.localization.EntityIntrospector;
import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableEntityKey;
import com.mellano.ch.utils.localization.LocalizableField;
import com.mellano.ch.utils.refdata.ProductRegistry;

import org.junit.Test;

import java.util.List;

/**
 * Entity localisation: the introspector finds the localizable texts of an entity, their global
 * ids and the key of each instance, down through its localizable children.
 */
public class EntityIntrospectorTest {

    private final EntityIntrospector introspector = new EntityIntrospector();

    /**
     * Looks up the child info whose entity class is exactly the given class, compared by identity,
     * and fails the test naming the parent when none matches.
     */
    private static EntityClassInfo child(EntityClassInfo parent, Class<?> childClass) {
        for (ChildEntityInfo child : parent.getLocalizableChilds()) {
            if (child.getInfo().getEntityClass() == childClass) {
                return child.getInfo();
            }
        }
        throw new AssertionError(childClass + " is no child of " + parent.getEntityClass());
    }

    /**
     * Returns the sole localizable field, failing the test unless there is exactly one.
     */
    private static FieldInfo onlyField(EntityClassInfo info) {
        List<FieldInfo> fields = info.getLocalizableFields();
        assertEquals(1, fields.size());
        return fields.get(0);
    }

    @Test
    public void theProductRegistryLocalizesProductNamesAndDescriptionsByProductId() {
        EntityClassInfo registry = introspector.getEntityClassInfo(ProductRegistry.class);

        assertEquals("ProductRegistry", registry.getEntityTypeId());
        assertNull(registry.getKeyAccessMethod());

        EntityClassInfo product = child(registry, ProductMetadata.class);
        assertEquals(Constants.PRODUCT_LOCALIZATION_ENTITY_KEY, product.getEntityTypeId());
        assertEquals("getId", product.getKeyAccessMethod().getName());
        assertEquals(Constants.PRODUCT_NAME_LOCALIZATION_ENTITY_KEY, onlyField(product).getGlobalId());
        // The field is written back through its setter, reached from the field's property
        // descriptor.
        assertEquals("setName", onlyField(product).getDescriptor().getWriteMethod().getName());

        EntityClassInfo descriptor = child(product, Descriptor.class);
        // The descriptor has no key of its own and takes the product's, so a description is keyed
        // by the same product id as the name.
        assertTrue(descriptor.isUseParentKey());
        assertEquals(Constants.PRODUCT_DESCRIPTION_LOCALIZATION_ENTITY_KEY, onlyField(descriptor).getGlobalId());

        EntityClassInfo functionality = child(registry, AbstractFunctionality.class);
        assertEquals(Constants.LOCALIZATION_FUNCTIONALITY_ENTITY_KEY, functionality.getEntityTypeId());
        assertTrue(functionality.isUseParentKey());
        // Functionalities also take the product's key, and are flagged to be localized as a whole
        // object.
        assertTrue(functionality.isLocalizeWholeObject());
    }

    @Test
    public void aFieldIdRenamesTheFieldAndTheKeyMayComeFromTheSuperclass() {
        EntityClassInfo accessory = introspector.getEntityClassInfo(Accessory.class);

        // The global id is the product-name one while the field id stays "name", and the entity is
        // keyed through getId rather than by its parent.
        assertEquals(Constants.PRODUCT_NAME_LOCALIZATION_ENTITY_KEY, onlyField(accessory).getGlobalId());
        assertEquals("name", onlyField(accessory).getFieldId());
        assertEquals("getId", accessory.getKeyAccessMethod().getName());
        assertFalse(accessory.isUseParentKey());
    }

    @Test
    public void aClassThatIsNoLocalizableEntityHasNoInfo() {
        EntityClassInfo info = introspector.getEntityClassInfo(String.class);

        // A class without the entity annotation still gets an info object, but with type id,
        // fields and key method all null.
        assertNull(info.getEntityTypeId());
        assertNull(info.getLocalizableFields());
        assertNull(info.getKeyAccessMethod());
    }

    @Test
    public void infoIsCachedPerClassUntilTheCacheIsCleared() {
        EntityClassInfo first = introspector.getEntityClassInfo(KeyedByMethod.class);

        // A second call returns the very same object; after clearCache the next call builds a new
        // one.
        assertSame(first, introspector.getEntityClassInfo(KeyedByMethod.class));
        introspector.clearCache();
        assertNotSame(first, introspector.getEntityClassInfo(KeyedByMethod.class));
    }

    @Test
    public void aKeyMayBeAMethodAndAGlobalIdMayBeGiven() {
        EntityClassInfo info = introspector.getEntityClassInfo(KeyedByMethod.class);

        assertEquals("code", info.getKeyAccessMethod().getName());
        // The annotation's global id is used as given; built from type and field it would be
        // "Message.title".
        assertEquals("Messages.title", onlyField(info).getGlobalId());
        assertEquals("Message", info.getEntityTypeId());
    }

    @Test
    public void invalidEntitiesAreRefused() {
        Class<?>[] invalid = { NumberField.class, WithoutKey.class, WithoutSetter.class, TwoKeys.class,
                KeyMethodWithArgument.class };
        // fail throws AssertionError, which this catch of IllegalArgumentException lets through,
        // so an accepted fixture fails the test.
        for (Class<?> entity : invalid) {
            try {
                introspector.getEntityClassInfo(entity);
                fail(entity.getSimpleName() + " was accepted");
            } catch (IllegalArgumentException expected) {
                // refused
            }
        }
    }

    @Test
    public void globalIdsJoinTypeAndField() {
        // The type id, a dot, then the field id.
        assertEquals("Order.title", introspector.buildFieldGlobalId("Order", "title"));
    }

    /**
     * Valid entity whose type id comes from the annotation and whose key is read by calling a
     * no-argument method.
     */
    @LocalizableEntity(id = "Message")
    public static class KeyedByMethod {
        @LocalizableField(globalId = "Messages.title")
        private String title;

        @LocalizableEntityKey
        public String code() {
            return "greeting";
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Refused: key, getter and setter are present, so only the Integer type of the localizable
     * field breaks the rules.
     */
    @LocalizableEntity
    public static class NumberField {
        @LocalizableEntityKey
        private String id;
        @LocalizableField
        private Integer count;

        public String getId() {
            return id;
        }

        public void setCount(Integer count) {
            this.count = count;
        }
    }

    /**
     * Refused: a localizable field with a setter, but no member carries the key annotation.
     */
    @LocalizableEntity
    public static class WithoutKey {
        @LocalizableField
        private String text;

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Refused: key and getters exist, but the localizable text has no setter to write it back.
     */
    @LocalizableEntity
    public static class WithoutSetter {
        @LocalizableEntityKey
        private String id;
        @LocalizableField
        private String text;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Refused: two fields carry the key annotation.
     */
    @LocalizableEntity
    public static class TwoKeys {
        @LocalizableEntityKey
        private String id;
        @LocalizableEntityKey
        private String code;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }
    }

    @LocalizableEntity
    public static class KeyMethodWithArgument {
        @LocalizableEntityKey
        public String key(int index) {
            return String.valueOf(index);
        }
    }
}
