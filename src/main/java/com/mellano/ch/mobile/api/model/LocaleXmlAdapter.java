/*
 * Converts between java.util.Locale and the UserLocale XML type, copying only the language and the
 * country in both directions.
 */
package com.mellano.ch.mobile.api.model;

import java.util.Locale;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class LocaleXmlAdapter extends XmlAdapter<UserLocale, Locale> {

  @Override
  public UserLocale marshal (Locale l) throws Exception {
    UserLocale xmlAdapted = new UserLocale();
    xmlAdapted.setLanguage(l.getLanguage());
    xmlAdapted.setCountry(l.getCountry());
    return xmlAdapted;
  }

  @Override
  public Locale unmarshal (UserLocale v) throws Exception {
    // The Locale is built from these two parts alone, so language "fr" with country "CA" becomes
    // fr_CA.
    final String language = v.getLanguage();
    final String country = v.getCountry();
    return new Locale(language, country);
  }
  
}
