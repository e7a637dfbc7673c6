package com.zaldevo.ch.mobile.android.metadata;

import com.mellano.ch.mobile.api.model.response.ProductCharacteristic;
import com.mellano.ch.mobile.api.model.response.ProductMetadata;

import java.util.HashMap;
import java.util.Set;

/**
 * An easy-to-use wrapper for a product metadata's list of characteristics.
 *
 */
public final class CharacteristicMap extends ProductMetadata {

    /**
     * Mapped characteristics.
     */
    private final HashMap characteristics;

    /**
     * Creates an empty instance.
     */
    public CharacteristicMap() {
        super();
        characteristics = new HashMap();
    }

    /**
     * Wraps a given metadata instance.
     */
    public CharacteristicMap(ProductMetadata productMetadata) {
        this();
        characteristics.clear();
        // A metadata with a null characteristics list yields an empty map; the other fields below
        // are still copied.
        if (productMetadata.getCharacteristics() != null) {
            java.util.Iterator it = productMetadata.getCharacteristics().iterator();
            // iterate over the characteristics and map each name to its value
            for (; it.hasNext(); ) {
                ProductCharacteristic pch = (ProductCharacteristic)it.next();
                // Names are the keys, so a repeated name keeps the value of its last occurrence.
                characteristics.put(pch.getCharacteristicName(), pch.getValue());
            }
        }
        // Only these fields of the wrapped metadata are copied; the characteristics are held in
        // the map instead.
        setHasPairingFunctionality(productMetadata.isHasPairingFunctionality());
        setHasUnpairingFunctionality(productMetadata.isHasUnpairingFunctionality());
        setPairingFunctionalityType(productMetadata.getPairingFunctionalityType());
        setPairingTimeout(productMetadata.getPairingTimeout());
        setUnpairingTimeout(productMetadata.getUnpairingTimeout());
        setType(productMetadata.getType());
        setStatus(productMetadata.getStatus());
    }

    /**
     * Adds a characteristic to the map.
     *
     * @param characteristicName the name of the characteristic.
     * @param characteristicValue the value of the characteristic.
     */
    public final void setCharacteristic(final String characteristicName, final String characteristicValue) {
        characteristics.put(characteristicName, characteristicValue);
    }

    /**
     * Returns the characteristic names.
     */
    public final Set getCharacteristicNames() {
        // This is a live view of the map: removing a name here removes it from the map. Iteration
        // order is unspecified.
        return characteristics.keySet();
    }

    /**
     * Returns the string value of the given characteristic.
     *
     * @param pch the characteristic.
     *
     * @return the string value for the characteristic.
     */
    public final String getCharacteristic(String pch) {
        // Null both for an absent name and for a name stored with a null value; hasCharacteristic
        // tells the two apart.
        return (String)characteristics.get(pch);
    }

    /**
     * Returns the converted value of the characteristic defined by the given
     * {@link com.mellano.ch.api.model.enums.ProductCharacteristic}.
     * <P>
     * Returns <i>null</i> if the key does not have a matching value in the map.
     *
     * @param pch the characteristic.
     *
     * @return The converted value of the characteristic. Or null if the key does not exist in the characteristic map
     */
    public final Object getConvertedCharacteristic(final com.mellano.ch.api.model.enums.ProductCharacteristic pch) {
        String contents = (String)characteristics.get(pch.getCharacteristicName());
        // convert is never called for an absent or null value.
        return contents != null ? pch.convert(contents) : null;
    }

    /**
     * Returns true if this metadata has a characteristic with
     * the given name.
     *
     * @param pch the name.
     *
     * @return true if a characteristic with the given name is in the map.
     */
    public final boolean hasCharacteristic(String pch) {
        return characteristics.containsKey(pch);
    }
}
