/*
 * Declares two demo calls: activate from a serial and skuId, and inactivate by userId.
 */
package com.mellano.ch.mobile.api;

import com.mellano.ch.mobile.api.model.response.MobileHomeServiceResponse;

public interface IDemoService
{
	MobileHomeServiceResponse activate(String serial, long skuId);

	MobileHomeServiceResponse inactivate(long userId);

}
