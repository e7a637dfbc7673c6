package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.ScenarioTriggerDetails;
import com.mellano.ch.api.model.enums.ScenarioTriggerType;

import java.util.HashMap;
import java.util.Map;

/**
 * Functionality that determines scenario types, that are used for trigger details.
 *
 */
public class ScenarioTriggeredFunctionality extends AbstractFunctionality {

    /**
     * Generated serial id.
     */
    private static final long serialVersionUID = -173772364081895654L;

    /**
     * Map that contains {@link ScenarioTriggerType} as key and {@link ScenarioTriggerDetails} as value.
     */
    private Map<ScenarioTriggerType, ScenarioTriggerDetails> typeToDetailsMap;

    /** {@inheritDoc} */
    @Override
    public Object clone() {
        // The id is passed to the constructor because reset does not copy it. The copy gets its
        // own HashMap.
        ScenarioTriggeredFunctionality cloned = new ScenarioTriggeredFunctionality(getId());

        cloned.reset(this);

        return cloned;
    }

    /** {@inheritDoc} */
    @Override
    public void reset(Object model) {
        if (model instanceof ScenarioTriggeredFunctionality) {
            // Keys and detail objects are shared with the source, not cloned. If both objects hold
            // the same map, clearing it first leaves it empty.
            typeToDetailsMap.clear();
            typeToDetailsMap.putAll(((ScenarioTriggeredFunctionality) model).getTypeToDetailsMap());
        }
    }

    /**
     * Creates a new ScenarioTriggeredFunctionality instance with empty map.
     */
    public ScenarioTriggeredFunctionality() {
        // A HashMap keeps no entry order and, unlike the action variant's TreeMap, allows a null
        // key.
        typeToDetailsMap = new HashMap<ScenarioTriggerType, ScenarioTriggerDetails>();
    }

    /**
     * Creates a new ScenarioTriggeredFunctionality instance with the provided id.
     *
     * @param id
     *            the ID of the functionality
     */
    public ScenarioTriggeredFunctionality(Id id) {
        super(id);
        typeToDetailsMap = new HashMap<ScenarioTriggerType, ScenarioTriggerDetails>();
    }

    /**
     * Creates a new ScenarioTriggeredFunctionality instance with the provided scenario types.
     *
     * @param typeToDetailsMap
     *            the scenario types
     */
    public ScenarioTriggeredFunctionality(Map<ScenarioTriggerType, ScenarioTriggerDetails> typeToDetailsMap) {
        // The map is stored by reference and may be of any kind or null. reset and
        // addEntryToTypeToDetailsMap need it non-null. No id is set here.
        this.typeToDetailsMap = typeToDetailsMap;
    }

    /**
     * Sets scenario types for this functionality instance.
     *
     * @param typeToDetailsMap
     *            the scenario types to set
     */
    public void setTypeToDetailsMap(Map<ScenarioTriggerType, ScenarioTriggerDetails> typeToDetailsMap) {
        // Replaces the map by reference; the caller and this object then share it.
        this.typeToDetailsMap = typeToDetailsMap;
    }

    /**
     * @return the scenario types of this functionality
     */
    public Map<ScenarioTriggerType, ScenarioTriggerDetails> getTypeToDetailsMap() {
        return typeToDetailsMap;
    }

    /**
     * Adds entry to types map.
     *
     * @param type
     *            the type to be added
     * @param details
     *            the details to be added
     */
    public void addEntryToTypeToDetailsMap(ScenarioTriggerType type, ScenarioTriggerDetails details) {
        // An existing entry for the same type is replaced.
        this.typeToDetailsMap.put(type, details);
    }

    /**
     * Retrieves items from the types map.
     *
     * @param type
     *            to use it as key to retrieve information
     * @return the corresponding value from the details map
     */
    public ScenarioTriggerDetails getScenarioTriggerDetails(ScenarioTriggerType type) {
        // Returns null when the type has no entry or is mapped to null.
        return typeToDetailsMap.get(type);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "ScenarioTriggeredFunctionality [typeToDetailsMap=" + typeToDetailsMap + ", " + super.toString() + "]";
    }
}
