package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * The basic information of a user.
 */
public class UserBaseInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
