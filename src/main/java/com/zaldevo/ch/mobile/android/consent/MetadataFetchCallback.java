/*
 * Blocking-style counterpart of MetadataAsyncFetchCallback, used by fetchMetadata through
 * box.executor. execute asks the cache to fetch metadata for the given types, and the cache stores
 * the results before the response returns.
 */
package com.zaldevo.ch.mobile.android.consent;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

import java.util.List;

final class MetadataFetchCallback implements M2MBoxCallback {
    private ProductMetadataCache cache = null;
    private List types = null;

    MetadataFetchCallback(ProductMetadataCache cache, List types) {
        this.cache = cache;
        this.types = types;
    }

    @Override
    public M2MBoxResponse execute() throws GenericServiceException {
        return cache.requestMetadata(types);
    }
}
