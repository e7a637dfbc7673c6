package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.UnpairingStep;
import com.mellano.ch.api.model.enums.UnpairingFunctionalityType;
import com.mellano.ch.utils.localization.LocalizableEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unpairing functionality with the possible steps to do during unpairing.
 */
@LocalizableEntity(localizeWholeObject = true)
public class UnpairingFunctionality extends AbstractFunctionality {

    /**
     * The generated serial ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The image URL to show during unpairing.
     */
    private String imgUrl;

    /**
     * The type of the unpairing functionality.
     */
    private UnpairingFunctionalityType type;

    /**
     * The unpairing timeout.
     */
    private long timeout = 30;

    /**
     * The possible steps to confirm.
     */
    private List<UnpairingStep> steps = new CopyOnWriteArrayList<UnpairingStep>();

    /**
     * Creates a new UnpairingFunctionality instance.
     */
    public UnpairingFunctionality() {
        super();
    }

    /**
     * Creates a new UnpairingFunctionality instance with the provided id.
     * 
     * @param id
     *            the ID of the functionality
     */
    public UnpairingFunctionality(Id id) {
        super(id);
    }

    /**
     * Initializes the current object with the given model.
     * 
     * @param model
     *            the model that will be copied
     */
    @Override
    public void reset(Object model) {

        // Copies type, imgUrl, timeout and steps. Models of other types are ignored.
        if (model instanceof UnpairingFunctionality) {
            UnpairingFunctionality unpairingFunctionality = (UnpairingFunctionality) model;
            this.type = unpairingFunctionality.getType();
            this.imgUrl = unpairingFunctionality.getImgUrl();
            this.timeout = unpairingFunctionality.getTimeout();
            // A null list, possible after setSteps(null), is replaced by a new copy-on-write list.
            // Otherwise the existing list, of whatever kind, is refilled in place.
            if (this.steps == null) {
                this.steps = new CopyOnWriteArrayList<UnpairingStep>();
            } else {
                this.steps.clear();
            }
            // A null or empty source leaves this list empty. Step objects are shared, not cloned.
            if (unpairingFunctionality.getSteps() != null && !unpairingFunctionality.getSteps().isEmpty()) {
                this.steps.addAll(unpairingFunctionality.getSteps());
            }

        }
    }

    /** {@inheritDoc} */
    @Override
    public Object clone() {
        // The id is passed to the constructor because reset does not copy it.
        UnpairingFunctionality unpairingFunctionality = new UnpairingFunctionality(getId());

        unpairingFunctionality.reset(this);

        return unpairingFunctionality;
    }

    /**
     * @return the type
     */
    public UnpairingFunctionalityType getType() {
        return type;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(UnpairingFunctionalityType type) {
        this.type = type;
    }

    /**
     * @return the imgUrl
     */
    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * @param imgUrl
     *            the imgUrl to set
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * @return the timeout
     */
    public long getTimeout() {
        return timeout;
    }

    /**
     * @param timeout
     *            the timeout to set
     */
    public void setTimeout(long timeout) {
        // Stored as given with no range check; zero and negative values are kept.
        this.timeout = timeout;
    }

    /**
     * @return the steps
     */
    public List<UnpairingStep> getSteps() {
        // Returns the live list. While it is the default CopyOnWriteArrayList, iterators see a
        // snapshot and do not fail on concurrent changes.
        return steps;
    }

    /**
     * @param steps
     *            the steps to set
     */
    public void setSteps(List<UnpairingStep> steps) {
        // Stored by reference; the list need not be copy-on-write, and reset later refills this
        // same list.
        this.steps = steps;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "UnpairingFunctionality [type=" + type + ", imgUrl=" + imgUrl + ", timeout=" + timeout + ", " + super.toString() + "]";
    }
}
