package com.mellano.ch.api;

import com.mellano.ch.api.exception.DialedPrefixAlreadyExistException;
import com.mellano.ch.api.exception.DialedPrefixConstraintException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.DialedPrefix;
import com.mellano.ch.api.search.DialedPrefixSearchCriteria;
import com.mellano.ch.api.search.DialedPrefixSearchResult;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * CRUD APIs for dialed prefix
 *
 */
@WebService(name = "DialedPrefixService")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.WRAPPED, style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface IDialedPrefixService {

    /**
     * create new Dialed Prefix if not already exist and all required filed are set
     * 
     * @param dialedPrefix - to check for existence and create if needed
     * @throws DialedPrefixAlreadyExistException - if exists throw {@link DialedPrefixAlreadyExistException} exception
     * @throws MissingMandatoryParameterException - if mandatory filed are missing
     */
    @WebMethod
    void createDialedPrefix(@WebParam(name = "dialedPrefix") DialedPrefix dialedPrefix) throws DialedPrefixAlreadyExistException, MissingMandatoryParameterException;

    /**
     * get all Dialed Prefixes
     * 
     * @param context - need for possible validations
     * @return a list of all Dialed Prefixes.
     */
    @WebMethod
    List<DialedPrefix> getAllDialedPrefixes(Context context);

    /**
     * get all Dialed Prefixes for translation
     * 
     * @param context - need for possible validations
     * @return a list of all Dialed Prefixes for translation.
     */
    @WebMethod
    List<DialedPrefix> getAllDialedPrefixesForTranslation(Context context);

    /**
     * get one Dialed Prefix using country code and local prefix
     * 
     * @param countryCode - a dial prefix is related to
     * @param localPrefix - the local prefix the search
     * @return a single Dialed Prefix if it found otherwise it will return a null.
     */
    @WebMethod
    DialedPrefix getDialedPrefixByCountryAndLocalPrefix(@WebParam(name = "countryCode") String countryCode, @WebParam(name = "localPrefix") String localPrefix);

    /**
     * get one Dialed Prefix using name
     * 
     * @param context - need for possible validations
     * @param name - the name of the dial prefix
     * @return a single Dialed Prefix if it found otherwise it will return a null.
     */
    @WebMethod
    DialedPrefix getDialedPrefixByName(Context context, @WebParam(name = "name") String name);

    /**
     * get one Dialed Prefix using id
     * 
     * @param context - need for possible validations
     * @param id - the unique id of the dial prefix
     * @return a single Dialed Prefix if it found otherwise it will return a null.
     */
    @WebMethod
    DialedPrefix getDialedPrefixById(Context context, @WebParam(name = "id") Long id);

    /**
     * delete a single Dialed Prefix with id
     * 
     * @param dialedPrefixId - the unique id of the dialed prefix
     * @throws DialedPrefixConstraintException - if the prefix cannot be deleted
     */
    @WebMethod
    void deleteDialedPrefix(@WebParam(name = "dialedPrefixId") Long dialedPrefixId) throws DialedPrefixConstraintException;

    /**
     * search Dialed Prefixes which match the given criteria
     * 
     * @param context - need for possible validations
     * @param searchCriteria - which contains details for filtering the search result
     * @return DialedPrefixSearchResult which contains the Dialed Prefixes that match the given criteria
     */
    @WebMethod
    DialedPrefixSearchResult searchDialedPrefixes(Context context, @WebParam(name = "searchCriteria") DialedPrefixSearchCriteria searchCriteria);
}
