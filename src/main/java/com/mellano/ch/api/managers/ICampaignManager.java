package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.CampaignAlreadyExistException;
import com.mellano.ch.api.exception.FailedToReadFileException;
import com.mellano.ch.api.exception.InvalidFileFormatException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.model.Campaign;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.enums.CampaignNotificationStatus;
import com.mellano.ch.api.model.enums.CampaignType;
import com.mellano.ch.api.search.AbstractSearchResult;
import com.mellano.ch.api.search.CampaignSearchCriteria;
import com.mellano.ch.api.search.CampaignUsersSearchCriteria;

import java.io.IOException;
import java.util.List;

/**
 * The <code>ICampaignManager</code> provides the campaign methods
 */
public interface ICampaignManager {
	
	/**
	 * Searches for a subset of campaign string values in comply to given search criteria
	 * 
	 * @param context
	 * @param criteria
	 * @return search result contains searched campaigns
	 */
	public AbstractSearchResult<Campaign> searchCampaigns(Context context, CampaignSearchCriteria criteria);
	
	/**
	 * Create new campaign
	 * 
	 * @param campaign
	 * @throws MissingMandatoryParameterException
	 * @throws CampaignAlreadyExistException
	 */
	public void saveCampaign(Campaign campaign) 
			throws MissingMandatoryParameterException, CampaignAlreadyExistException;
	
	/**
	 * check if campaign sending via notification or email is supported
	 * @return boolean
	 */
	public boolean getIsMarketingSupported();
	
	/**
	 * Update existing campaign
	 * 
	 * @param campaign
	 * @throws MissingMandatoryParameterException
	 * @throws CampaignAlreadyExistException
	 */
	public void updateCampaign(Campaign campaign) 
			throws MissingMandatoryParameterException, CampaignAlreadyExistException;
			
	/**
	 * Delete campaign
	 * 
	 * @param campaignId
	 * @throws MissingMandatoryParameterException
	 */
	public void deleteCampaign(Long campaignId)
			throws MissingMandatoryParameterException;
	
	/**
	 * Get all campaigns
	 * 
	 * @return list of campaign
	 */
	public List<Campaign> getAllCampaigns();
	
	/**
	 * Returns campaign found with given campaignId. If not found, null returned
	 * 
	 * @param campaignId
	 * @return campaign
	 */
	public Campaign getCampaignById(long campaignId);
	
	/**
	 * Campaign name must be uniuqe, in create/update case returned campaign by this nane must be compared with its id
	 * 
	 * @param name
	 * @return campaign
	 */
	public Campaign getCampaignByName(String name);   
	
	/**
	 * This function checks if the list of the usernames of the customers in the csv represent real logged in users with accounts which are not primary and are not already in the campaign.
	 * assuming the data is saved as :
	 * usernames are stored in the csv in a single column starting from index 0 of the row. if any other data stored in the same row, it will be ignored
	 * 
	 * @param csv
	 * @return list
	 */
	public List<String> validateUsernamesInCsv(byte[] csv);
	
	/**
	 * This function retrieve list of the usernames of the customers in the csv
	 * assuming the data is saved as :
	 * usernames are stored in the csv in a single column starting from index 0 of the row. if any other data stored in the same row, it will be ignored
	 * 
	 * @param csv
	 * @return list
	 */
	public List<String> getUsernamesFromCsv(byte[] csv);
	
	/**
	 * 
	 * @param fileName
	 * @param criteria
	 * @return
	 * @throws IOException
	 */
	public byte[] createFileFromCriteria(String fileName, CampaignUsersSearchCriteria criteria) throws IOException;
	
	/**
	 * 
	 * @param filePath
	 * @param newCsvLines
	 */
	public void updateCSV(String filePath, List<String[]> newCsvLines);
	
	/**
	 * this function creates a notification in the system for each username in the csv provided
	 * 
	 * @param message
	 * @param subject
	 * @param sender
	 * @param notificationList
	 * @param type
	 * @return
	 */
	public CampaignNotificationStatus sendNotifications(String message, String subject, String sender, String notificationList, CampaignType type);
	
	/**
	 * Validate the file to ensure it is a valid to be used in campaigns
	 * assuming the data is saved as :
	 * usernames are stored in the csv in a single column starting from index 0 of the row. if any other data stored in the same row, it will be ignored
	 * @param file
	 * @throws FailedToReadFileException
	 * @throws InvalidFileFormatException
	 */
	public void validateInputFile(byte[] file) throws FailedToReadFileException, InvalidFileFormatException;
	
	/**
	 * 
	 * @param fileName
	 * @param fileContent
	 * @return
	 * @throws IOException
	 */
	public boolean writeFileToDisk(String fileName, byte[] fileContent) throws IOException;
	
	/**
	 * returns a file in byte array format saved in the file system. handles exceptions
	 * 
	 * @param fileName
	 * @return
	 */
	public byte[] getFileByNameFromDisk(String fileName) throws IOException;
	
	/**
	 * 
	 * @param fileName
	 * @return
	 * @throws IOException
	 */
	public boolean deleteFile(String fileName) throws IOException;
    
}
