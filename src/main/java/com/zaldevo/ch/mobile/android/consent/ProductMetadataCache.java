/*
 * Keeps product metadata per product type in memory, seeded from ProductMetadataStore when created
 * and written back to it as new metadata arrives. fetchMetadata and fetchMetadataAsync first work
 * out which requested types are missing. If any are missing, or no filter is given, they hand a
 * callback to the box executor, which calls requestMetadata to ask the server and store each
 * returned entry. Every map read and write is done under one static lock.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.content.Context;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.metadata.CharacteristicMap;
import com.zaldevo.ch.mobile.android.storage.ProductMetadataStore;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.ProductCharacteristic;
import com.mellano.ch.mobile.api.model.ProductMetadataSetRequest;
import com.mellano.ch.mobile.api.model.response.ProductMetadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ProductMetadataCache {

    /**
     * getInstance creates this lazily without locking. reset drops it, so the next getInstance
     * builds a new instance that reloads from the store.
     */
    private static ProductMetadataCache instance = null;
    private static final Object lock = new Object();

    private M2MBox box = null;
    private HashMap metadataByType = new HashMap<String, CharacteristicMap>();
    private ProductMetadataStore store = null;

    public static ProductMetadataCache getInstance(Context context) {
        if (instance == null) {
            instance = new ProductMetadataCache(context);
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    /**
     * store is always null in a fresh instance. The initial empty map is therefore always replaced
     * by what the store holds.
     */
    private ProductMetadataCache(Context context) {
        box = M2MBoxSingleton.getInstance(context);
        if (store == null) {
            store = new ProductMetadataStore(context);
            this.metadataByType = store.getProductMetadata();
        }
    }

    public final void fetchMetadata(List filterTypes) {
        List productTypes = this.filterMissingTypes(filterTypes);
        // A null filter means fetch every type; otherwise a fetch happens only if at least one
        // type is uncached. For example, filter [a, b] with a cached still fetches, and it sends
        // the whole filter [a, b], not just [b].
        if ((productTypes == null) || (productTypes.size() > 0)) {
            box.executor(true, new MetadataFetchCallback(this, filterTypes));
        }
    }

    public final void fetchMetadataAsync(List filterTypes) {
        List productTypes = this.filterMissingTypes(filterTypes);
        if ((productTypes == null) || (productTypes.size() > 0)) {
            box.executorAsync(true, new MetadataAsyncFetchCallback(this, filterTypes));
        }
    }

    /**
     * Returns the server response unchanged. On failure or an empty body the cache is left alone;
     * otherwise each returned entry replaces any cached entry of the same type and is also saved
     * to the store.
     */
    final M2MBoxResponse requestMetadata(List filterTypes) throws GenericServiceException {
        ProductMetadataSetRequest request = new ProductMetadataSetRequest();

        // Without a filter, the request sets no product types.
        if (filterTypes != null) {
            request.setProductTypes(filterTypes);
        }

        M2MBoxResponse response = box.getProductMetadataSet(request);
        if (response.mSuccess) {
            if (response.mResponse != null) {
                ProductMetadata metadata;
                for (Iterator<ProductMetadata> it = ((List<ProductMetadata>) response.mResponse)
                        .iterator(); it.hasNext(); ) {
                    metadata = it.next();
                    // The lock is held across both the put and the store save, so getters wait
                    // until both finish.
                    synchronized (lock) {
                        CharacteristicMap map = new CharacteristicMap(metadata);
                        // Keyed by the type as given, as the store keys it and as devices name it.
                        this.metadataByType.put(metadata.getType(), map);
                        this.store.saveProductMetadata(map);
                    }
                }
            }
        }

        return response;
    }

    /**
     * Returns null when no filter is given. Otherwise it returns the filter's types that are not
     * yet in the map, in order and keeping duplicates: [a, b, a] with nothing cached gives [a, b,
     * a].
     */
    private List filterMissingTypes(List filterTypes) {
        List productTypes = null;

        if (filterTypes != null) {
            productTypes = new ArrayList();
            String type;
            for (Iterator<String> it = filterTypes.iterator(); it.hasNext(); ) {
                type = it.next();
                synchronized (lock) {
                    if (!this.metadataByType.containsKey(type)) {
                        productTypes.add(type);
                    }
                }
            }
        }

        return productTypes;
    }

    /**
     * Collects each device's type once, in first-seen order, so devices of types x, y, x give [x,
     * y]. A null list gives an empty list.
     */
    public static List distinctDeviceTypes(List devices) {
        List deviceTypes = new ArrayList();

        if (devices != null) {
            CustomerDevice device;
            for (Iterator<CustomerDevice> it = devices.iterator(); it.hasNext(); ) {
                device = it.next();
                if (!deviceTypes.contains(device.getType())) {
                    deviceTypes.add(device.getType());
                }
            }
        }

        return deviceTypes;
    }

    public final CharacteristicMap getMetadata(String productType) {
        synchronized (lock) {
            return (CharacteristicMap) this.metadataByType.get(productType);
        }
    }

    /**
     * Returns Boolean.FALSE when the type has no metadata or lacks the characteristic, and
     * otherwise the converted value. Only the map lookup runs under the lock; the
     * CharacteristicMap queries run outside it.
     */
    public final Object getCharacteristicValue(String productType, ProductCharacteristic charName) {
        Object result = Boolean.FALSE;

        CharacteristicMap cm = null;
        synchronized (lock) {
            cm = (CharacteristicMap) metadataByType.get(productType);
        }
        if (cm != null) {
            if (cm.hasCharacteristic(charName.getCharacteristicName())) {
                result = cm.getConvertedCharacteristic(charName);
            }
        }

        return result;
    }
}
