/*
 * Lets the box executor run a product metadata fetch for the given types, as used by
 * fetchMetadataAsync. execute delegates to the cache's requestMetadata, which stores any returned
 * metadata itself.
 */
package com.zaldevo.ch.mobile.android.consent;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

import java.util.List;

final class MetadataAsyncFetchCallback implements M2MBoxAsyncCallback {

    private ProductMetadataCache cache = null;
    private List types = null;

    MetadataAsyncFetchCallback(ProductMetadataCache cache, List types) {
        this.cache = cache;
        this.types = types;
    }

    @Override
    public M2MBoxResponse execute() throws GenericServiceException {
        return this.cache.requestMetadata(types);
    }

    /**
     * Nothing is left to do here, because requestMetadata has already stored what arrived. A
     * failed response is not acted on.
     */
    @Override
    public void onExecutionFinished(M2MBoxResponse response) {
    }

}
