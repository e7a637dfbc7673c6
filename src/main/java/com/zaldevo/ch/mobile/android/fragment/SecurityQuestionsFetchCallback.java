package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

/**
 * Helper class to execute security questions fetch request to backend.
 */
final class SecurityQuestionsFetchCallback implements M2MBoxCallback
{
    /**
     * Reference to {@link M2MBox} for making backend calls.
     */
    private M2MBox box;

    /**
     * Constructor.
     * 
     * @param box Reference to {@link M2MBox} for making backend calls.
     */
    SecurityQuestionsFetchCallback(M2MBox box)
    {
        this.box = box;
    }

    /**
     * Sends a users security questions fetch request to backend.
     * 
     * @return Response from backend.
     */
    @Override
    public M2MBoxResponse execute() throws GenericServiceException
    {
        // SecurityQuestionsSaveTask casts this response's mResponse to a List and stores it on the
        // fragment.
        return box.getUserSecurityQuestions();
    }
}
