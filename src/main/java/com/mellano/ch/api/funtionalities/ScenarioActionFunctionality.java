package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.ScenarioTriggerDetails;
import com.mellano.ch.api.model.enums.ScenarioActionType;

import java.util.Map;
import java.util.TreeMap;

/**
 * Functionality that determines scenario action types, that are used for trigger details.
 *
 */
public class ScenarioActionFunctionality extends AbstractFunctionality {

    /**
     * Generated serial id.
     */
    private static final long serialVersionUID = -173772364081895654L;

    /**
     * Map that contains {@link ScenarioActionType} as key and {@link ScenarioTriggerDetails} as value.
     */
    private Map<ScenarioActionType, ScenarioTriggerDetails> typeToDetailsMap;

    /** {@inheritDoc} */
    @Override
    public Object clone() {
        // The id is passed to the constructor because reset does not copy it. The copy gets its
        // own TreeMap.
        ScenarioActionFunctionality cloned = new ScenarioActionFunctionality(getId());

        cloned.reset(this);

        return cloned;
    }

    /** {@inheritDoc} */
    @Override
    public void reset(Object model) {
        if (model instanceof ScenarioActionFunctionality) {
            // Keys and detail objects are shared with the source, not cloned. If both objects hold
            // the same map, clearing it first leaves it empty.
            typeToDetailsMap.clear();
            typeToDetailsMap.putAll(((ScenarioActionFunctionality) model).getTypeToDetailsMap());
        }
    }

    /**
     * Creates a new ScenarioActionFunctionality instance with empty map.
     */
    public ScenarioActionFunctionality() {
        // A TreeMap keeps entries in the enum's declaration order and rejects null keys.
        typeToDetailsMap = new TreeMap<ScenarioActionType, ScenarioTriggerDetails>();
    }

    /**
     * Creates a new ScenarioActionFunctionality instance with the provided id.
     * 
     * @param id
     *            the ID of the functionality
     */
    public ScenarioActionFunctionality(Id id) {
        super(id);
        typeToDetailsMap = new TreeMap<ScenarioActionType, ScenarioTriggerDetails>();
    }

    /**
     * Creates a new ScenarioActionFunctionality instance with the provided scenario types.
     * 
     * @param typeToDetailsMap
     *            the scenario types
     */
    public ScenarioActionFunctionality(Map<ScenarioActionType, ScenarioTriggerDetails> typeToDetailsMap) {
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
    public void setTypeToDetailsMap(Map<ScenarioActionType, ScenarioTriggerDetails> typeToDetailsMap) {
        // Replaces the map by reference; the caller and this object then share it.
        this.typeToDetailsMap = typeToDetailsMap;
    }

    /**
     * @return the scenario types of this functionality
     */
    public Map<ScenarioActionType, ScenarioTriggerDetails> getTypeToDetailsMap() {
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
    public void addEntryToTypeToDetailsMap(ScenarioActionType type, ScenarioTriggerDetails details) {
        // An existing entry for the same type is replaced. With the default TreeMap, a null type
        // throws NullPointerException.
        this.typeToDetailsMap.put(type, details);
    }

    /**
     * Retrieves items from the types map.
     * 
     * @param type
     *            to use it as key to retrieve information
     * @return the corresponding value from the details map
     */
    public ScenarioTriggerDetails getScenarioTriggerDetails(ScenarioActionType type) {
        // Returns null when the type has no entry.
        return typeToDetailsMap.get(type);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "ScenarioActionFunctionality [typeToDetailsMap=" + typeToDetailsMap + ", " + super.toString() + "]";
    }

}
