package com.mellano.ch.api.funtionalities;

import java.util.List;

/**
 * Separate from IFunctionality, so validation is opt-in per class.
 */
public interface IValidatableFunctionality {
    /**
     * Validates the instance of the implementing class, and in case of errors, puts them in the given list.
     * @param errors - the container into which errors will be put.
     * @return - true if there are errors, false otherwise.
     */
    boolean containsErrors(List<String> errors);
}
