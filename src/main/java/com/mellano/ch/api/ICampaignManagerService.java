package com.mellano.ch.api;

import com.mellano.ch.api.exception.CampaignAlreadyExistException;
import com.mellano.ch.api.exception.FailedToReadFileException;
import com.mellano.ch.api.exception.InvalidFileFormatException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.model.Campaign;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.search.CampaignSearchCriteria;
import com.mellano.ch.api.search.CampaignSearchResult;
import com.mellano.ch.api.search.CampaignUsersSearchCriteria;

import java.io.IOException;
import java.util.List;

/**
 * Campaign APIs
 *
 */
public interface ICampaignManagerService {

    /**
     * Handle Function for creating a new Campaign in DB
     * 
     * @param context - provides user, session detail
     * @param campaign - A Campaign object with the needed user IDs
     * @throws MissingMandatoryParameterException - In case the caller didn't provide the needed details.
     * @throws CampaignAlreadyExistException - Campaign name is already in use. And therefore an additional creation can not be done.
     */
    public void saveNewCampaign(Context context, Campaign campaign) throws MissingMandatoryParameterException, CampaignAlreadyExistException;

    /**
     * Handle Function for updating an existing Campaign in DB
     * 
     * @param context - provides user, session detail
     * @param campaign - A Campaign object with the updated user IDs
     * @throws MissingMandatoryParameterException - In case the caller didn't provide the needed details.
     * @throws CampaignAlreadyExistException - Campaign name is already in use.
     */
    public void updateCampaign(Context context, Campaign campaign) throws MissingMandatoryParameterException, CampaignAlreadyExistException;

    /**
     * Handle Function for getting a Campaign from DB
     * 
     * @param context - provides user, session detail
     * @param campaignId - long - the campaign id
     * @return A Campaign object with the needed user IDs
     */
    public Campaign getCampaignById(Context context, long campaignId);

    /**
     * Handle Function for getting a Campaign from DB by name
     * 
     * @param campaignName - String - the campaign name
     * @return A Campaign object with the needed user IDs
     */
    public Campaign getCampaignByName(String campaignName);

    /**
     * Handle Function for deleting a Campaign from DB
     * 
     * @param campaignId - the id of the campaign to delete
     * @throws MissingMandatoryParameterException if the campaignId is null.
     */
    public void deleteCampaign(Long campaignId) throws MissingMandatoryParameterException;

    /**
     * Handle Function for searching Campaigns in DB according the filters and returns the results
     * 
     * @param context - provides user, session detail
     * @param searchCriteria - the filter criteria values - may include all the tenants or special tenant only, campaign name, roles and users -
     *        and pagination criteria!
     * @return {@link CampaignSearchResult} - results of the search!
     */
    public CampaignSearchResult searchCampaigns(Context context, CampaignSearchCriteria searchCriteria);

    /**
     * Method to get the usernames from uploaded CSV file => byte array.
     *
     * @param csvContent - the UI inserted usernames as byte array.
     * @return List<String> - the user names.
     */
    public List<String> getUsernamesFromCsv(byte[] csvContent);

    /**
     * Method to validate the user names (validate they are valid users and support the selected tenant).
     *
     * @param fileContent - the CSV content with the user names as byte array.
     * @return the list of users names with error message to prompt to the UI according !
     */
    public List<String> validateUsernamesInCsv(byte[] fileContent);

    /**
     * Method to create a file from the users in the tenant according the given criteria!
     * 
     * @param logicalCondition - the logical condition to apply on the criteria.
     * @param usersSearchCriteria - the criteria to select the users.
     * @return the users names as byte array!!!
     */
    public byte[] createFileFromCriteria(String logicalCondition, CampaignUsersSearchCriteria usersSearchCriteria) throws MissingMandatoryParameterException, IOException;

    /**
     * Method that write the given file content into directory.
     *
     * @param newFileName - the name of this new file => after validation. Can be same as uploaded one or new name. Includes the absolute file system path
     * @param content - the file content as a byte array
     *
     * @return boolean - true if succeeded to save this file.
     */
    public boolean writeFile(String newFileName, byte[] content) throws IOException;

    /**
     * Method that returns the file content from the file system.
     *
     * @param fileName - the name of the file with the absolute path inside the file system.
     *
     * @return byte array - the file content
     */
    byte[] getFileByName(String fileName) throws IOException;

    /**
     * Method that deletes the file given by its name from the file system.
     *
     * @param nextFileName - the name of the file with the absolute path inside the file system.
     * @return true if succeeded to delete the file!!!
     */
    boolean deleteFile(String nextFileName) throws IOException;

    /**
     * Method that checks the file content, e.g. validates the needed headers exist.
     *
     * @param fileName - the file content as a byte array.
     */
    void validateInputFile(byte[] fileName) throws InvalidFileFormatException, FailedToReadFileException;

}
