/*
 * Fills a fresh ProductRegistry per test with ProductMetadata built by two helpers and checks the
 * look-ups by id key, type key, type string, group, box protocols and status. It also covers
 * duplicate and null registration, how functionalities resolve, cloning, removal by type and the
 * parent look-up. Identity is checked with assertSame because the registry is expected to hand
 * back the very objects registered.
 */
package com.mellano.ch.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mellano.ch.api.funtionalities.AbstractFunctionality;
import com.mellano.ch.api.funtionalities.CameraFunctionality;
import com.mellano.ch.api.funtionalities.ProsystDeviceClassFunctionality;
import com.mellano.ch.api.funtionalities.ProsystGeneralZwaveDeviceClassFunctionality;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.ProductMetadata;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ProductStatus;
import com.mellano.ch.api.model.enums.ProductType;
import com.mellano.ch.api.model.enums.ProtocolName;
import com.mellano.ch.utils.refdata.ProductRegistry;
import com.mellano.ch.utils.refdata.ProductRegistryKey;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Product registry look-ups: products are registered under their id (or type when they have none)
 * and found again by key, by type, by group and by protocol.
 */
public class ProductRegistryTest {

    private final ProductRegistry registry = new ProductRegistry();

    private static ProductMetadata product(Long id, ProductType type, ProductStatus status, ProtocolName... protocols) {
        // No protocols given means a null list, not an empty one; a null id means the product has
        // no Id and is keyed by its type.
        List<ProtocolName> list = protocols.length == 0 ? null : Arrays.asList(protocols);
        return new ProductMetadata(id == null ? null : new Id(id), type.getType(), status, list);
    }

    /**
     * Adds the group only when one is given and returns the registered object so tests can compare
     * identity.
     */
    private ProductMetadata register(Long id, ProductType type, ProductGroup group, ProtocolName... protocols) {
        // Always ACTIVE; tests that need another status build with product() and add directly.
        ProductMetadata metadata = product(id, type, ProductStatus.ACTIVE, protocols);
        if (group != null) {
            metadata.addProductGroup(group);
        }
        registry.addProductMetaData(metadata);
        return metadata;
    }

    @Test
    public void findsARegisteredProductByIdByTypeAndByGroup() {
        ProductMetadata camera = register(1L, ProductType.CAM_SERCOMM, ProductGroup.Cameras);

        // The same product is reached by its id key, by its type key and, as a one-element set, by
        // its type string.
        assertSame(camera, registry.getProductMetaData(new ProductRegistryKey(new Id(1))));
        assertSame(camera, registry.getProductMetaData(new ProductRegistryKey("CAM_SERCOMM")));
        assertEquals(Collections.singleton(camera), registry.getProductMetaData("CAM_SERCOMM"));
        assertTrue(registry.isProductBelongToGroup(ProductGroup.Cameras, new ProductRegistryKey(new Id(1))));
        assertEquals(Collections.singleton(camera), registry.getAllGroupProducts(ProductGroup.Cameras));
    }

    @Test
    public void aProductIsRegisteredOnlyOnce() {
        register(1L, ProductType.CAM_SERCOMM, null);
        try {
            // Any RuntimeException counts; a different type under the same id must still be
            // refused.
            register(1L, ProductType.TYCO_SMOKE, null);
            fail("a second product with id 1 was registered");
        } catch (RuntimeException expected) {
            // the first registration stays
        }
        // The type read back is still CAM_SERCOMM, so the refused call left the first entry in
        // place.
        assertEquals("CAM_SERCOMM", registry.getProductMetaData(new ProductRegistryKey(new Id(1))).getType());

        try {
            registry.addProductMetaData(null);
            fail("null metadata was registered");
        } catch (RuntimeException expected) {
            // nothing to register
        }
    }

    @Test
    public void aProductWithoutIdIsKeyedByItsType() {
        ProductMetadata smoke = register(null, ProductType.TYCO_SMOKE, null);

        // The map holds a type key for it, and an id key that was never registered finds nothing.
        assertTrue(registry.getProductKeyToMetadata().containsKey(new ProductRegistryKey("TYCO_SMOKE")));
        assertSame(smoke, registry.getProductMetaData(new ProductRegistryKey("TYCO_SMOKE")));
        assertNull(registry.getProductMetaData(new ProductRegistryKey(new Id(5))));
    }

    @Test
    public void aTypeKeyFallsBackToTheFirstRegisteredProductOfThatType() {
        ProductMetadata first = register(1L, ProductType.CAM_SERCOMM, null);
        ProductMetadata second = register(2L, ProductType.CAM_SERCOMM, null);

        // A type key matches products 1 and 2; the one registered first wins, while the string
        // look-up returns both.
        assertSame(first, registry.getProductMetaData(new ProductRegistryKey("CAM_SERCOMM")));
        assertEquals(new HashSet<>(Arrays.asList(first, second)), registry.getProductMetaData("CAM_SERCOMM"));
        // An unregistered type gives an empty set, not null.
        assertTrue(registry.getProductMetaData("TYCO_SMOKE").isEmpty());
    }

    @Test
    public void groupMembershipIsFoundByIdOrType() {
        register(1L, ProductType.CAM_SERCOMM, ProductGroup.Cameras);
        register(2L, ProductType.TYCO_SMOKE, ProductGroup.SafetySensors);

        // Membership can be asked with a type key or with the bare type string.
        assertTrue(registry.isProductBelongToGroup(ProductGroup.Cameras, new ProductRegistryKey("CAM_SERCOMM")));
        assertTrue(registry.isProductBelongToGroup(ProductGroup.Cameras, "CAM_SERCOMM"));
        assertFalse(registry.isProductBelongToGroup(ProductGroup.Cameras, new ProductRegistryKey(new Id(2))));
        assertFalse(registry.isProductBelongToGroup(ProductGroup.Dimmers, new ProductRegistryKey(new Id(1))));
        // A group with no products gives null rather than an empty set.
        assertNull(registry.getAllGroupProducts(ProductGroup.Dimmers));
    }

    @Test
    public void aProductsOwnFunctionalityWinsOverItsGroups() {
        ProductMetadata own = register(1L, ProductType.CAM_SERCOMM, ProductGroup.Cameras);
        ProductMetadata other = register(2L, ProductType.MOVABLE_CAM_SERCOMM, ProductGroup.Cameras);
        CameraFunctionality ownCamera = new CameraFunctionality(true);
        CameraFunctionality groupCamera = new CameraFunctionality(false);
        registry.addFunctionality(own, ownCamera);
        registry.addGroupFunctionality(ProductGroup.Cameras, groupCamera);

        // Product 1 has its own camera functionality and gets it, both from the registry and from
        // the metadata, which addFunctionality also filled; product 2 has none and falls back to
        // the Cameras group's.
        assertSame(ownCamera, registry.getFunctionality(own, CameraFunctionality.class));
        assertSame(ownCamera, own.getFunctionality(CameraFunctionality.class));
        assertSame(groupCamera, registry.getFunctionality(other, CameraFunctionality.class));
        // a subclass answers for the class asked for
        assertSame(ownCamera, registry.getFunctionality(own, AbstractFunctionality.class));
        // The type key resolves to product 2, the only MOVABLE_CAM_SERCOMM, which has just the
        // group functionality.
        assertSame(groupCamera,
                registry.getFunctionalityByProductType(new ProductRegistryKey("MOVABLE_CAM_SERCOMM"), CameraFunctionality.class));
        // A null class asked for gives null.
        assertNull(registry.getFunctionality(own, null));
    }

    /** A copy of a product keeps its functionalities' ids, which their localization is keyed by. */
    @Test
    public void aProductCopyKeepsTheIdsOfItsDeviceClassFunctionalities() {
        ProductMetadata sensor = register(1L, ProductType.GENERAL_MOTION_SENSOR_ZWAVE, ProductGroup.Sensors, ProtocolName.ZWAVE);
        registry.addFunctionality(sensor, new ProsystDeviceClassFunctionality(new Id(7)));
        registry.addFunctionality(sensor, new ProsystGeneralZwaveDeviceClassFunctionality(new Id(8)));

        ProductMetadata copy = sensor.clone();

        assertEquals(new Id(7), copy.getFunctionality(ProsystDeviceClassFunctionality.class).getId());
        assertEquals(new Id(8), copy.getFunctionality(ProsystGeneralZwaveDeviceClassFunctionality.class).getId());
    }

    @Test
    public void productTypesMapBackAndRemovalDropsEveryProductOfAType() {
        register(1L, ProductType.CAM_SERCOMM, null);
        register(2L, ProductType.CAM_SERCOMM, null);
        register(3L, ProductType.TYCO_SMOKE, null);

        // Three products map back to two ProductType values, the two CAM_SERCOMM products counting
        // once.
        assertEquals(new HashSet<>(Arrays.asList(ProductType.CAM_SERCOMM, ProductType.TYCO_SMOKE)),
                registry.getAllProductTypes());

        // Removal by type drops products 1 and 2 together, leaving only TYCO_SMOKE.
        registry.removeProductMetadata(ProductType.CAM_SERCOMM);

        assertTrue(registry.getProductMetaData("CAM_SERCOMM").isEmpty());
        assertEquals(Collections.singleton(ProductType.TYCO_SMOKE), registry.getAllProductTypes());
    }

    @Test
    public void groupProductsAreFilteredByTheProtocolsOfTheBox() {
        // Box 10 speaks ZWAVE; box 11 gets a null protocol list.
        register(10L, ProductType.SERCOMM_BOX, null, ProtocolName.ZWAVE);
        register(11L, ProductType.NETGEAR_ASG1001_BOX, null);
        ProductMetadata zwave = register(1L, ProductType.GENERAL_MOTION_SENSOR_ZWAVE, ProductGroup.Sensors, ProtocolName.ZWAVE);
        ProductMetadata zigbee = register(2L, ProductType.GENERAL_MOTION_SENSOR_ZIGBEE, ProductGroup.Sensors, ProtocolName.ZIGBEE);
        ProductMetadata none = register(3L, ProductType.GENERAL_UNLISTED_ZWAVE, ProductGroup.Sensors);

        // Against box 10 only the ZWAVE sensor stays: the ZIGBEE sensor and the sensor with no
        // protocols are both dropped.
        assertEquals(Collections.singleton(zwave), registry.getAllGroupProductsFilteredByProductTypeProtocols(
                ProductGroup.Sensors, new ProductRegistryKey(new Id(10))));
        // a box without protocols keeps the whole group
        assertEquals(new HashSet<>(Arrays.asList(zwave, zigbee, none)), registry
                .getAllGroupProductsFilteredByProductTypeProtocols(ProductGroup.Sensors, new ProductRegistryKey(new Id(11))));
        // An unregistered box key gives null instead of the unfiltered group.
        assertNull(registry.getAllGroupProductsFilteredByProductTypeProtocols(ProductGroup.Sensors,
                new ProductRegistryKey(new Id(99))));
    }

    @Test
    public void onlyActiveProductsOfAProtocolAreListed() {
        // Built with product() since register() would force ACTIVE; product 2 is NEW and must be
        // left out.
        ProductMetadata active = product(1L, ProductType.ZWAVE_DIMMER, ProductStatus.ACTIVE, ProtocolName.ZWAVE);
        ProductMetadata fresh = product(2L, ProductType.ZWAVE_DIMMER_GE, ProductStatus.NEW, ProtocolName.ZWAVE);
        ProductMetadata zigbee = product(3L, ProductType.ZIGBEE_DOOR_CLEODE, ProductStatus.ACTIVE, ProtocolName.ZIGBEE);
        registry.addProductMetaData(active);
        registry.addProductMetaData(fresh);
        registry.addProductMetaData(zigbee);

        assertEquals(Collections.singletonList(active), registry.getAllActiveProductsFilteredByProtocol(ProtocolName.ZWAVE));
        // A null protocol lists every active product whatever its protocol, compared as sets so
        // their order does not matter.
        assertEquals(new HashSet<>(Arrays.asList(active, zigbee)),
                new HashSet<>(registry.getAllActiveProductsFilteredByProtocol(null)));
    }

    @Test
    public void parentsAreTheProductsListingTheTypeAsChild() {
        ProductMetadata box = register(10L, ProductType.TYCO_POWERMASTER360_BOX, null);
        // The child is added after registration, on the same object the registry holds, and the
        // look-up still sees it.
        box.addChildProduct("TYCO_SECURITY_PANEL");
        register(11L, ProductType.SERCOMM_BOX, null);

        // The result holds the parent's type string; SERCOMM_BOX lists no children and is left
        // out.
        assertEquals(Collections.singleton("TYCO_POWERMASTER360_BOX"), registry.getParentProducts("TYCO_SECURITY_PANEL"));
        assertNull(registry.getParentProducts(null));
    }
}
